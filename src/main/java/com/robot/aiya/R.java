package com.robot.aiya;

/** @noinspection all*/
public final class R {
  private R() {}

  public static final class anim {
    public static final int slide_in_bottom = 2130772028;

    public static final int slide_out_bottom = 2130772029;

    private anim() {}
  }

  public static final class attr {
    public static final int arcBgColor = 2130903096;

    public static final int arcControlFactor = 2130903097;

    public static final int arcHeight = 2130903098;

    public static final int batteryBackground = 2130903147;

    public static final int batteryCornerRadius = 2130903148;

    public static final int ce_maxLength = 2130903219;

    public static final int contentPadding = 2130903367;

    public static final int contentRightPadding = 2130903374;

    public static final int enableGradient = 2130903466;

    public static final int endColor = 2130903467;

    public static final int gradientEndColor = 2130903576;

    public static final int gradientStartColor = 2130903577;

    public static final int replaceSpacesWithNewline = 2130903981;

    public static final int startColor = 2130904052;

    public static final int stateImage = 2130904060;

    public static final int stateText = 2130904061;

    public static final int strokeColor = 2130904074;

    public static final int strokeWidth = 2130904075;

    private attr() {}
  }

  public static final class color {
    public static final int black = 2131034145;

    public static final int calendar_content_color = 2131034154;

    public static final int calendar_selected_bg_color = 2131034155;

    public static final int color_guide_bg = 2131034162;

    public static final int color_guide_button = 2131034163;

    public static final int color_guide_jump = 2131034164;

    public static final int color_home_power = 2131034165;

    public static final int color_line = 2131034166;

    public static final int color_login_bg = 2131034167;

    public static final int color_login_exit_hint = 2131034168;

    public static final int color_main_bar = 2131034169;

    public static final int color_main_bar_2 = 2131034170;

    public static final int color_mine_line = 2131034171;

    public static final int color_primary = 2131034172;

    public static final int color_ritual_highlight = 2131034173;

    public static final int color_splash_title = 2131034174;

    public static final int color_text_hint_2 = 2131034175;

    public static final int color_text_hint_3 = 2131034176;

    public static final int color_text_hint_4 = 2131034177;

    public static final int color_text_hint_5 = 2131034178;

    public static final int color_text_hint_6 = 2131034179;

    public static final int color_text_hint_7 = 2131034180;

    public static final int color_text_hint_8 = 2131034181;

    public static final int color_text_hint_9 = 2131034182;

    public static final int gray = 2131034230;

    public static final int green = 2131034231;

    public static final int light_green = 2131034234;

    public static final int primary = 2131034888;

    public static final int purple_200 = 2131034940;

    public static final int purple_500 = 2131034941;

    public static final int purple_700 = 2131034942;

    public static final int step_circle_active = 2131034949;

    public static final int step_circle_inactive = 2131034950;

    public static final int step_text_active = 2131034951;

    public static final int step_text_inactive = 2131034952;

    public static final int teal_200 = 2131034959;

    public static final int teal_700 = 2131034960;

    public static final int text_primary = 2131034961;

    public static final int text_secondary = 2131034962;

    public static final int transparent = 2131034965;

    public static final int white = 2131034966;

    private color() {}
  }

  public static final class drawable {
    public static final int back_button = 2131165305;

    public static final int battery_bg_gradient_border = 2131165306;

    public static final int bg_add_print_voice = 2131165307;

    public static final int bg_add_print_voice_in = 2131165308;

    public static final int bg_calendar_selected = 2131165309;

    public static final int bg_calendar_selected_no = 2131165310;

    public static final int bg_calendar_selected_while = 2131165311;

    public static final int bg_chat_assistant = 2131165312;

    public static final int bg_chat_send = 2131165313;

    public static final int bg_chat_user = 2131165314;

    public static final int bg_circle_blue = 2131165315;

    public static final int bg_custom_toast = 2131165316;

    public static final int bg_dialog_btn_forward = 2131165317;

    public static final int bg_dialog_forward = 2131165318;

    public static final int bg_diary_btn_light = 2131165319;

    public static final int bg_diary_btn_time = 2131165320;

    public static final int bg_diary_btn_warm = 2131165321;

    public static final int bg_glass = 2131165322;

    public static final int bg_gradient_border = 2131165323;

    public static final int bg_gradient_left_to_right_pink = 2131165324;

    public static final int bg_guide_jump = 2131165325;

    public static final int bg_guide_jump_while = 2131165326;

    public static final int bg_home_circle_two = 2131165327;

    public static final int bg_loading_dialog = 2131165328;

    public static final int bg_main_color = 2131165329;

    public static final int bg_message_left = 2131165330;

    public static final int bg_message_right = 2131165331;

    public static final int bg_point_top_radius = 2131165332;

    public static final int bg_points_count = 2131165333;

    public static final int bg_points_selected = 2131165334;

    public static final int bg_popup_logout_rounded = 2131165335;

    public static final int bg_popup_rounded = 2131165336;

    public static final int bg_popup_rounded_top = 2131165337;

    public static final int bg_progress_bar_bg = 2131165338;

    public static final int bg_progress_fill = 2131165339;

    public static final int bg_rectangle_right_0 = 2131165340;

    public static final int bg_rectangle_right_line = 2131165341;

    public static final int bg_settings_white_rectangle = 2131165342;

    public static final int bg_sound_title = 2131165343;

    public static final int bg_status_offline = 2131165344;

    public static final int bg_step_circle_active = 2131165345;

    public static final int bg_step_circle_inactive = 2131165346;

    public static final int bg_step_circle_while = 2131165347;

    public static final int bg_step_line_active = 2131165348;

    public static final int bg_step_line_inactive = 2131165349;

    public static final int bg_worries_bg = 2131165350;

    public static final int border_scan_frame = 2131165351;

    public static final int btn_bg_rounded = 2131165352;

    public static final int btn_border_primary = 2131165353;

    public static final int btn_robot_primary = 2131165362;

    public static final int chart_gradient = 2131165363;

    public static final int custom_thumb = 2131165365;

    public static final int custom_track = 2131165366;

    public static final int dot_red = 2131165372;

    public static final int giant_background = 2131165373;

    public static final int giant_background_red = 2131165374;

    public static final int gradient_rect_32dp = 2131165375;

    public static final int growth_feed_one = 2131165376;

    public static final int growth_feed_three = 2131165377;

    public static final int growth_feed_two = 2131165378;

    public static final int home_background_red = 2131165379;

    public static final int home_diary = 2131165380;

    public static final int home_personality = 2131165381;

    public static final int home_personality_hint = 2131165382;

    public static final int home_personality_hint_dialog = 2131165383;

    public static final int ic_check_circle = 2131165391;

    public static final int ic_hangup = 2131165394;

    public static final int ic_mic_off = 2131165399;

    public static final int ic_mic_on = 2131165400;

    public static final int ic_pause_audio = 2131165405;

    public static final int ic_play_audio = 2131165406;

    public static final int ic_selected = 2131165408;

    public static final int ic_vertical_dots = 2131165409;

    public static final int ic_vertical_dots_while = 2131165410;

    public static final int ic_visibility_off = 2131165411;

    public static final int ic_visibility_on = 2131165412;

    public static final int login_exit = 2131165413;

    public static final int progress_growth_growth = 2131165486;

    public static final int progress_home_growth = 2131165487;

    public static final int rect_while = 2131165550;

    public static final int rect_white_pink_soure = 2131165551;

    public static final int rect_white_pink_stroke = 2131165552;

    public static final int rect_white_pink_stroke_32 = 2131165553;

    public static final int rect_white_pink_top_while = 2131165554;

    public static final int rect_white_pink_while = 2131165555;

    public static final int rounded_top_rectangle = 2131165556;

    public static final int seekbar_thumb = 2131165557;

    public static final int seekbar_track = 2131165558;

    public static final int seekbar_track_voice = 2131165559;

    public static final int shape_triangle_left = 2131165560;

    public static final int shape_triangle_right = 2131165561;

    public static final int voice_white_pink_stroke = 2131165565;

    private drawable() {}
  }

  public static final class id {
    public static final int addRobotBtn = 2131230791;

    public static final int add_equipment = 2131230792;

    public static final int avatarImage = 2131230809;

    public static final int barcodeView = 2131230810;

    public static final int basic_info_form_layout = 2131230814;

    public static final int batteryView = 2131230815;

    public static final int btnAddOtherNetwork = 2131230827;

    public static final int btnCancel = 2131230828;

    public static final int btnClose = 2131230830;

    public static final int btnHangup = 2131230831;

    public static final int btnMicToggle = 2131230832;

    public static final int btnRecord = 2131230834;

    public static final int btnRefresh = 2131230835;

    public static final int btnReplay = 2131230836;

    public static final int btnSend = 2131230837;

    public static final int btnUpdate = 2131230838;

    public static final int btnUpdateNew = 2131230839;

    public static final int btnVoice = 2131230840;

    public static final int btn_action = 2131230841;

    public static final int btn_back = 2131230842;

    public static final int btn_cancel = 2131230843;

    public static final int btn_confirm = 2131230845;

    public static final int btn_customer = 2131230846;

    public static final int btn_delete_bottom = 2131230847;

    public static final int btn_manage = 2131230848;

    public static final int btn_play = 2131230849;

    public static final int btn_save = 2131230850;

    public static final int btn_select_date = 2131230851;

    public static final int btn_skip = 2131230852;

    public static final int cardView = 2131230857;

    public static final int card_container = 2131230858;

    public static final int card_desc = 2131230859;

    public static final int card_feed1 = 2131230860;

    public static final int card_feed2 = 2131230861;

    public static final int card_feed3 = 2131230862;

    public static final int card_stage = 2131230863;

    public static final int card_title = 2131230864;

    public static final int cbAgreement = 2131230866;

    public static final int contentLayout = 2131230891;

    public static final int content_view = 2131230893;

    public static final int custom_bottom_nav = 2131230903;

    public static final int dateInfo = 2131230906;

    public static final int dialog_root = 2131230920;

    public static final int diary_lock_overlay = 2131230921;

    public static final int diary_need_value = 2131230922;

    public static final int divider = 2131230930;

    public static final int dotsView = 2131230931;

    public static final int emotionIcon = 2131230950;

    public static final int emotionItem = 2131230951;

    public static final int emotionName = 2131230952;

    public static final int errorLayout = 2131230957;

    public static final int etBirthday = 2131230958;

    public static final int etMessage = 2131230959;

    public static final int et_content = 2131230960;

    public static final int et_input = 2131230961;

    public static final int et_introduce = 2131230962;

    public static final int et_memorial_date = 2131230963;

    public static final int et_name = 2131230964;

    public static final int et_wifi_name = 2131230965;

    public static final int et_wifi_password = 2131230966;

    public static final int face_memory = 2131230970;

    public static final int family_memory = 2131230972;

    public static final int firmware_update_cancel = 2131230977;

    public static final int firmware_update_confirm = 2131230978;

    public static final int firmware_update_content = 2131230979;

    public static final int firmware_update_title = 2131230980;

    public static final int fl_progress_container = 2131230988;

    public static final int floating_container = 2131230991;

    public static final int fragmentContainer = 2131230994;

    public static final int fragment_container = 2131230995;

    public static final int growth_curious_baby = 2131231008;

    public static final int growth_curious_conditions = 2131231009;

    public static final int growth_progress_bar = 2131231010;

    public static final int growth_score = 2131231011;

    public static final int growth_score_card = 2131231012;

    public static final int growth_unlock_btn = 2131231013;

    public static final int growth_unlock_btn_text = 2131231014;

    public static final int growth_unlock_title = 2131231015;

    public static final int guide_button_choose = 2131231016;

    public static final int guide_button_jump = 2131231017;

    public static final int guide_button_next = 2131231018;

    public static final int guide_button_skip = 2131231019;

    public static final int guide_button_sore = 2131231020;

    public static final int guide_edit_choose = 2131231021;

    public static final int guide_imageview_center = 2131231022;

    public static final int guide_imageview_left = 2131231023;

    public static final int guide_imageview_logo = 2131231024;

    public static final int guide_imageview_right = 2131231025;

    public static final int guide_layout_1 = 2131231026;

    public static final int guide_layout_2 = 2131231027;

    public static final int guide_text_ritual = 2131231028;

    public static final int guide_textview_title = 2131231029;

    public static final int historyIcon = 2131231033;

    public static final int historyName = 2131231034;

    public static final int historyTime = 2131231035;

    public static final int home_diary_layout = 2131231038;

    public static final int home_diary_layout_inner = 2131231039;

    public static final int home_diary_new_tag = 2131231040;

    public static final int home_growth_layout = 2131231041;

    public static final int home_growth_stage = 2131231042;

    public static final int home_growth_value = 2131231043;

    public static final int home_head_img = 2131231044;

    public static final int home_head_img2 = 2131231045;

    public static final int home_head_img_text = 2131231046;

    public static final int home_logo = 2131231047;

    public static final int home_personality_layout = 2131231048;

    public static final int home_progress_bar = 2131231049;

    public static final int integralLayout = 2131231065;

    public static final int ivActionIcon = 2131231070;

    public static final int ivAvatar = 2131231071;

    public static final int ivBack = 2131231072;

    public static final int ivBackButton = 2131231073;

    public static final int ivBg = 2131231074;

    public static final int ivFaceIcon = 2131231076;

    public static final int ivIcon = 2131231077;

    public static final int ivMicIcon = 2131231079;

    public static final int ivMore = 2131231080;

    public static final int ivPhone = 2131231081;

    public static final int ivPlay = 2131231083;

    public static final int ivPlayPause = 2131231084;

    public static final int ivSelected = 2131231085;

    public static final int ivVoicePrintIcon = 2131231086;

    public static final int iv_avatar = 2131231087;

    public static final int iv_back = 2131231088;

    public static final int iv_cancel = 2131231089;

    public static final int iv_check_update = 2131231090;

    public static final int iv_clone_lock = 2131231091;

    public static final int iv_face_lock = 2131231092;

    public static final int iv_face_preview = 2131231093;

    public static final int iv_family_lock = 2131231094;

    public static final int iv_feed_item1 = 2131231095;

    public static final int iv_feed_item2 = 2131231096;

    public static final int iv_feed_item3 = 2131231097;

    public static final int iv_friend = 2131231098;

    public static final int iv_growth = 2131231099;

    public static final int iv_growth_progress = 2131231100;

    public static final int iv_hardware = 2131231101;

    public static final int iv_home = 2131231102;

    public static final int iv_icon = 2131231103;

    public static final int iv_lock = 2131231104;

    public static final int iv_logout = 2131231105;

    public static final int iv_message = 2131231106;

    public static final int iv_mine = 2131231107;

    public static final int iv_person_info = 2131231108;

    public static final int iv_personality = 2131231109;

    public static final int iv_personality_image = 2131231110;

    public static final int iv_photo = 2131231111;

    public static final int iv_privacy = 2131231115;

    public static final int iv_reward_icon = 2131231116;

    public static final int iv_rod = 2131231117;

    public static final int iv_selected = 2131231118;

    public static final int iv_stage_bg = 2131231119;

    public static final int iv_state_image = 2131231120;

    public static final int iv_unlock = 2131231121;

    public static final int iv_user_agreement = 2131231122;

    public static final int iv_voice_lock = 2131231123;

    public static final int iv_welcome_robot = 2131231124;

    public static final int layoutAction = 2131231129;

    public static final int layoutDayItem = 2131231130;

    public static final int layoutDelete = 2131231131;

    public static final int layoutEdit = 2131231132;

    public static final int layoutEmpty = 2131231133;

    public static final int layoutRecordResult = 2131231134;

    public static final int layout_bottom_delete = 2131231135;

    public static final int layout_call_name = 2131231136;

    public static final int layout_nick_name = 2131231137;

    public static final int lineChart = 2131231143;

    public static final int llGrowthStage = 2131231147;

    public static final int llInputContainer = 2131231148;

    public static final int llPlay = 2131231149;

    public static final int llRobotItem = 2131231150;

    public static final int llTextInput = 2131231151;

    public static final int ll_buttons = 2131231152;

    public static final int ll_continue_layout = 2131231153;

    public static final int ll_desc_and_progress = 2131231154;

    public static final int ll_feed_container = 2131231155;

    public static final int ll_item = 2131231156;

    public static final int ll_reward_content = 2131231158;

    public static final int ll_stage = 2131231159;

    public static final int ll_user_info = 2131231160;

    public static final int menuContainer = 2131231189;

    public static final int menu_friend = 2131231190;

    public static final int menu_growth = 2131231191;

    public static final int menu_home = 2131231192;

    public static final int menu_message = 2131231193;

    public static final int menu_mine = 2131231194;

    public static final int message_popup_logout = 2131231196;

    public static final int month_picker = 2131231204;

    public static final int nav_button = 2131231232;

    public static final int nav_friend = 2131231233;

    public static final int nav_growth = 2131231234;

    public static final int nav_home = 2131231235;

    public static final int nav_message = 2131231236;

    public static final int nav_mine = 2131231237;

    public static final int nav_next = 2131231238;

    public static final int nav_to_profile = 2131231239;

    public static final int one_key_network_configuration = 2131231263;

    public static final int option_add_robot = 2131231278;

    public static final int option_baba = 2131231279;

    public static final int option_cancel_account = 2131231280;

    public static final int option_change_password = 2131231281;

    public static final int option_check_update = 2131231282;

    public static final int option_didi = 2131231283;

    public static final int option_feedback = 2131231284;

    public static final int option_gege = 2131231285;

    public static final int option_hardware_info = 2131231286;

    public static final int option_help_center = 2131231287;

    public static final int option_jiejie = 2131231288;

    public static final int option_logout = 2131231289;

    public static final int option_mama = 2131231290;

    public static final int option_meimei = 2131231291;

    public static final int option_my_devices = 2131231292;

    public static final int option_privacy_center = 2131231293;

    public static final int option_secret_manual = 2131231294;

    public static final int option_user_center = 2131231295;

    public static final int option_user_person = 2131231296;

    public static final int pbChartLoading = 2131231309;

    public static final int personality_content_layout = 2131231312;

    public static final int personality_lock_overlay = 2131231313;

    public static final int personality_need_value = 2131231314;

    public static final int photo_view = 2131231315;

    public static final int poemContainer = 2131231317;

    public static final int popup_logout_content = 2131231318;

    public static final int popup_unlock_layout = 2131231319;

    public static final int power_container = 2131231322;

    public static final int power_percent = 2131231323;

    public static final int progressBar = 2131231327;

    public static final int progressBarTop = 2131231328;

    public static final int progress_bar = 2131231329;

    public static final int progress_container = 2131231331;

    public static final int rb_female = 2131231351;

    public static final int rb_male = 2131231352;

    public static final int rb_secret = 2131231353;

    public static final int recyclerView = 2131231356;

    public static final int recyclerViewDays = 2131231357;

    public static final int recyclerViewPoints = 2131231358;

    public static final int recyclerViewTimeline = 2131231359;

    public static final int recyclerView_tasks = 2131231360;

    public static final int recycler_view = 2131231361;

    public static final int rlPhoneCall = 2131231368;

    public static final int rlPointsItemOne = 2131231369;

    public static final int rlVoiceRecord = 2131231370;

    public static final int rl_content = 2131231371;

    public static final int rl_personality_bg = 2131231372;

    public static final int rl_reward_lock = 2131231373;

    public static final int rl_user_info = 2131231375;

    public static final int robot_home_chat = 2131231376;

    public static final int robot_home_chat_img = 2131231377;

    public static final int robot_home_emblem = 2131231378;

    public static final int robot_home_settings = 2131231379;

    public static final int robot_name = 2131231380;

    public static final int robot_status = 2131231381;

    public static final int robot_status_icon = 2131231382;

    public static final int root_layout = 2131231385;

    public static final int rvEmotions = 2131231389;

    public static final int rvHistory = 2131231390;

    public static final int rvWifiList = 2131231391;

    public static final int rv_personality_detail = 2131231392;

    public static final int rv_rewards = 2131231393;

    public static final int scanContainer = 2131231398;

    public static final int scanLine = 2131231399;

    public static final int seekBar = 2131231416;

    public static final int sound_tv_tip = 2131231435;

    public static final int spinner_memorial_type = 2131231439;

    public static final int statusLayout = 2131231456;

    public static final int swipeLayout = 2131231463;

    public static final int swipeRefreshLayout = 2131231464;

    public static final int switch_interrupt = 2131231465;

    public static final int switch_remind = 2131231466;

    public static final int switch_smart_interrupt = 2131231467;

    public static final int tabLayoutMonths = 2131231468;

    public static final int tabLayoutWeeks = 2131231469;

    public static final int titleBar = 2131231503;

    public static final int title_bar = 2131231505;

    public static final int title_popup_logout = 2131231507;

    public static final int title_text = 2131231509;

    public static final int toolbar = 2131231511;

    public static final int tvAction = 2131231525;

    public static final int tvAgreement = 2131231526;

    public static final int tvBirthday = 2131231527;

    public static final int tvBirthdayDate = 2131231528;

    public static final int tvCallDuration = 2131231529;

    public static final int tvCallStatus = 2131231530;

    public static final int tvCallTip = 2131231531;

    public static final int tvChartMonth = 2131231533;

    public static final int tvContent = 2131231535;

    public static final int tvCreateTime = 2131231536;

    public static final int tvCurrentEmotionIcon = 2131231537;

    public static final int tvCurrentEmotionName = 2131231538;

    public static final int tvCurrentVersion = 2131231539;

    public static final int tvDate = 2131231540;

    public static final int tvDay = 2131231541;

    public static final int tvDeviceSn = 2131231542;

    public static final int tvDuration = 2131231543;

    public static final int tvEmpty = 2131231544;

    public static final int tvEmptyPoints = 2131231545;

    public static final int tvEmptyTimeline = 2131231546;

    public static final int tvFaceIntroduce = 2131231547;

    public static final int tvFaceName = 2131231548;

    public static final int tvGainMethod = 2131231549;

    public static final int tvHint = 2131231550;

    public static final int tvIntroduce = 2131231551;

    public static final int tvLatestVersion = 2131231552;

    public static final int tvMessage = 2131231553;

    public static final int tvMessageContent = 2131231554;

    public static final int tvMicStatus = 2131231555;

    public static final int tvMinRecordTime = 2131231556;

    public static final int tvName = 2131231557;

    public static final int tvNickName = 2131231558;

    public static final int tvNoHistory = 2131231559;

    public static final int tvPermissionHint = 2131231560;

    public static final int tvPointsType = 2131231561;

    public static final int tvPointsValue = 2131231562;

    public static final int tvRecordText = 2131231563;

    public static final int tvRemindStatus = 2131231564;

    public static final int tvRobotName = 2131231565;

    public static final int tvRobotStatus = 2131231566;

    public static final int tvSelectedDate = 2131231567;

    public static final int tvSn = 2131231568;

    public static final int tvSnNumber = 2131231569;

    public static final int tvStageDesc = 2131231570;

    public static final int tvStageName = 2131231571;

    public static final int tvStagePrompt = 2131231572;

    public static final int tvStatus = 2131231573;

    public static final int tvTime = 2131231574;

    public static final int tvTimelineRange = 2131231575;

    public static final int tvTip = 2131231576;

    public static final int tvTitle = 2131231577;

    public static final int tvTotalPoints = 2131231578;

    public static final int tvType = 2131231579;

    public static final int tvTypeTag = 2131231580;

    public static final int tvTypingIndicator = 2131231581;

    public static final int tvVersion = 2131231582;

    public static final int tvVoiceName = 2131231583;

    public static final int tvWeekDay = 2131231584;

    public static final int tv_agree = 2131231585;

    public static final int tv_agreement_content = 2131231586;

    public static final int tv_call_name = 2131231588;

    public static final int tv_cancel = 2131231589;

    public static final int tv_check_update_text = 2131231590;

    public static final int tv_choose_gallery = 2131231591;

    public static final int tv_close = 2131231592;

    public static final int tv_compliance = 2131231593;

    public static final int tv_confirm = 2131231594;

    public static final int tv_content = 2131231595;

    public static final int tv_continue = 2131231596;

    public static final int tv_count = 2131231597;

    public static final int tv_current_version = 2131231600;

    public static final int tv_date_header = 2131231602;

    public static final int tv_description = 2131231603;

    public static final int tv_disagree = 2131231604;

    public static final int tv_face_memory = 2131231606;

    public static final int tv_family_memory = 2131231607;

    public static final int tv_feed_count1 = 2131231608;

    public static final int tv_feed_count2 = 2131231609;

    public static final int tv_feed_count3 = 2131231610;

    public static final int tv_feed_item1 = 2131231611;

    public static final int tv_feed_item2 = 2131231612;

    public static final int tv_feed_item3 = 2131231613;

    public static final int tv_feed_title = 2131231614;

    public static final int tv_fixed_stage_tag = 2131231615;

    public static final int tv_growth = 2131231617;

    public static final int tv_growth_score_title = 2131231618;

    public static final int tv_growth_title = 2131231619;

    public static final int tv_hardware_info_version = 2131231620;

    public static final int tv_login_hint1 = 2131231621;

    public static final int tv_login_hint2 = 2131231622;

    public static final int tv_message = 2131231624;

    public static final int tv_name = 2131231625;

    public static final int tv_name_title = 2131231626;

    public static final int tv_network = 2131231627;

    public static final int tv_new_version = 2131231628;

    public static final int tv_nick_name = 2131231629;

    public static final int tv_nickname = 2131231630;

    public static final int tv_personality = 2131231631;

    public static final int tv_personality_analysis = 2131231632;

    public static final int tv_personality_desc = 2131231633;

    public static final int tv_personality_name = 2131231634;

    public static final int tv_privacy_content = 2131231635;

    public static final int tv_progress_name = 2131231636;

    public static final int tv_reward_lock = 2131231637;

    public static final int tv_reward_name = 2131231638;

    public static final int tv_reward_value = 2131231639;

    public static final int tv_skill = 2131231641;

    public static final int tv_skill_des = 2131231642;

    public static final int tv_stage_desc = 2131231643;

    public static final int tv_stage_description = 2131231644;

    public static final int tv_stage_name = 2131231645;

    public static final int tv_stage_title = 2131231646;

    public static final int tv_state_text = 2131231647;

    public static final int tv_take_photo = 2131231648;

    public static final int tv_tip = 2131231649;

    public static final int tv_tip_message = 2131231650;

    public static final int tv_title = 2131231651;

    public static final int tv_title_2 = 2131231652;

    public static final int tv_title_growth_path = 2131231653;

    public static final int tv_toast_message = 2131231654;

    public static final int tv_unlock = 2131231656;

    public static final int tv_unlock_message = 2131231657;

    public static final int tv_unlock_title = 2131231658;

    public static final int tv_update_content = 2131231659;

    public static final int tv_version = 2131231660;

    public static final int tv_voice_clone = 2131231661;

    public static final int tv_voice_list = 2131231662;

    public static final int userMessageContainer = 2131231668;

    public static final int viewPager = 2131231672;

    public static final int viewPagerMonths = 2131231673;

    public static final int viewPagerWeeks = 2131231674;

    public static final int view_progress_fill = 2131231676;

    public static final int view_reward_lock = 2131231677;

    public static final int view_space_mine_top = 2131231678;

    public static final int voiceRecordButton = 2131231686;

    public static final int voiceRecordView = 2131231687;

    public static final int voice_broadcast = 2131231688;

    public static final int voice_clone = 2131231689;

    public static final int voice_in_agreement = 2131231690;

    public static final int voice_in_btn_view = 2131231691;

    public static final int voice_in_confirm = 2131231692;

    public static final int voice_in_reRecord = 2131231693;

    public static final int voice_in_skip = 2131231694;

    public static final int voice_in_title = 2131231695;

    public static final int voice_in_view = 2131231696;

    public static final int voice_list = 2131231697;

    public static final int vp_stages = 2131231698;

    public static final int webView = 2131231699;

    public static final int worriesLayout = 2131231704;

    public static final int year_picker = 2131231710;

    private id() {}
  }

  public static final class layout {
    public static final int activity_add_face = 2131427356;

    public static final int activity_add_family_memory = 2131427357;

    public static final int activity_add_voice_cloning = 2131427358;

    public static final int activity_add_voice_print = 2131427359;

    public static final int activity_calendar = 2131427360;

    public static final int activity_change_password = 2131427361;

    public static final int activity_chat = 2131427362;

    public static final int activity_diary_detail = 2131427363;

    public static final int activity_digital_cycle_list = 2131427364;

    public static final int activity_edit_name = 2131427365;

    public static final int activity_face_list = 2131427366;

    public static final int activity_family_memory_list = 2131427367;

    public static final int activity_feedback = 2131427368;

    public static final int activity_growth_stage_select = 2131427369;

    public static final int activity_guide = 2131427370;

    public static final int activity_hardware_info = 2131427371;

    public static final int activity_integral = 2131427372;

    public static final int activity_login = 2131427373;

    public static final int activity_main = 2131427374;

    public static final int activity_monologue_detail = 2131427375;

    public static final int activity_navigation_container = 2131427376;

    public static final int activity_password_login = 2131427377;

    public static final int activity_personality = 2131427378;

    public static final int activity_photo_list = 2131427379;

    public static final int activity_points = 2131427380;

    public static final int activity_qr_code_scan = 2131427381;

    public static final int activity_robot_list = 2131427382;

    public static final int activity_settings = 2131427383;

    public static final int activity_sound = 2131427384;

    public static final int activity_sound_simple = 2131427385;

    public static final int activity_splash = 2131427386;

    public static final int activity_system = 2131427387;

    public static final int activity_update = 2131427388;

    public static final int activity_user_info = 2131427389;

    public static final int activity_voice_broadcast = 2131427390;

    public static final int activity_voice_cloning_list = 2131427391;

    public static final int activity_voice_print_list = 2131427392;

    public static final int activity_voice_select = 2131427393;

    public static final int activity_webview = 2131427394;

    public static final int activity_worries = 2131427395;

    public static final int dialog_add_robot = 2131427412;

    public static final int dialog_avatar_select = 2131427413;

    public static final int dialog_cancel = 2131427414;

    public static final int dialog_delete_hint = 2131427415;

    public static final int dialog_delete_name = 2131427416;

    public static final int dialog_diary = 2131427417;

    public static final int dialog_digital_delete = 2131427418;

    public static final int dialog_digital_list = 2131427419;

    public static final int dialog_distribution = 2131427420;

    public static final int dialog_edit_name = 2131427421;

    public static final int dialog_edit_voice = 2131427422;

    public static final int dialog_feed_error = 2131427423;

    public static final int dialog_firmware_list_update = 2131427424;

    public static final int dialog_firmware_update = 2131427425;

    public static final int dialog_firmware_update_bar = 2131427426;

    public static final int dialog_forward = 2131427427;

    public static final int dialog_growth = 2131427428;

    public static final int dialog_growth_stage = 2131427429;

    public static final int dialog_guide_continue = 2131427430;

    public static final int dialog_guide_error = 2131427431;

    public static final int dialog_guide_success = 2131427432;

    public static final int dialog_guide_title = 2131427433;

    public static final int dialog_hint = 2131427434;

    public static final int dialog_image_preview = 2131427435;

    public static final int dialog_loading_default = 2131427436;

    public static final int dialog_logout = 2131427437;

    public static final int dialog_network = 2131427438;

    public static final int dialog_nickname_choice = 2131427439;

    public static final int dialog_permission_hint = 2131427440;

    public static final int dialog_personality = 2131427441;

    public static final int dialog_privacy_policy = 2131427442;

    public static final int dialog_simple_card_continue = 2131427443;

    public static final int dialog_simple_tip = 2131427444;

    public static final int dialog_unlock_reminder = 2131427445;

    public static final int dialog_update = 2131427446;

    public static final int dialog_voice_clone_agreement = 2131427447;

    public static final int dialog_welcome_robot = 2131427448;

    public static final int dialog_wifi_input = 2131427449;

    public static final int dialog_year_month_picker_bottom = 2131427450;

    public static final int fragment_dashboard = 2131427451;

    public static final int fragment_emotion = 2131427452;

    public static final int fragment_friend = 2131427453;

    public static final int fragment_growth = 2131427454;

    public static final int fragment_guide_fifth = 2131427455;

    public static final int fragment_guide_first = 2131427456;

    public static final int fragment_guide_fourth = 2131427457;

    public static final int fragment_guide_second = 2131427458;

    public static final int fragment_guide_third = 2131427459;

    public static final int fragment_home = 2131427460;

    public static final int fragment_message_list = 2131427461;

    public static final int fragment_mine = 2131427462;

    public static final int fragment_notifications = 2131427463;

    public static final int fragment_profile = 2131427464;

    public static final int fragment_tasks = 2131427465;

    public static final int header_custom_growth_stage = 2131427466;

    public static final int item_calendar_day = 2131427469;

    public static final int item_calendar_month = 2131427470;

    public static final int item_device = 2131427471;

    public static final int item_digital_cycle = 2131427472;

    public static final int item_emotion = 2131427473;

    public static final int item_emotion_history = 2131427474;

    public static final int item_face = 2131427475;

    public static final int item_family_memory = 2131427476;

    public static final int item_growth_reward = 2131427477;

    public static final int item_growth_stage = 2131427478;

    public static final int item_hardware_file_list = 2131427479;

    public static final int item_message_assistant = 2131427480;

    public static final int item_message_audio_assistant = 2131427481;

    public static final int item_message_audio_user = 2131427482;

    public static final int item_message_simple = 2131427483;

    public static final int item_message_user = 2131427484;

    public static final int item_personality_detail = 2131427485;

    public static final int item_photo = 2131427486;

    public static final int item_photo_date_header = 2131427487;

    public static final int item_points_detail = 2131427488;

    public static final int item_robot_list = 2131427489;

    public static final int item_stage_card = 2131427490;

    public static final int item_task_stage = 2131427491;

    public static final int item_timeline = 2131427492;

    public static final int item_voice_cloning = 2131427493;

    public static final int item_voice_list = 2131427494;

    public static final int item_voice_print = 2131427495;

    public static final int item_wifi = 2131427496;

    public static final int item_worries_day = 2131427497;

    public static final int item_worries_week = 2131427498;

    public static final int layout_custom_toast = 2131427499;

    public static final int layout_state_loading = 2131427500;

    public static final int layout_state_not_bound = 2131427501;

    public static final int layout_state_not_logged_in = 2131427502;

    public static final int personality_progress_item = 2131427560;

    public static final int popup_wifi_list = 2131427561;

    public static final int section_title_growth_stage = 2131427584;

    public static final int view_state_no = 2131427589;

    public static final int view_voice_record = 2131427590;

    public static final int voice_record_button = 2131427591;

    private layout() {}
  }

  public static final class menu {
    public static final int menu_bottom_nav = 2131558400;

    private menu() {}
  }

  public static final class mipmap {
    public static final int bg_diary_content_os = 2131623936;

    public static final int bg_diary_detail = 2131623937;

    public static final int bg_fixed_stage_tag = 2131623938;

    public static final int bg_hard_item = 2131623939;

    public static final int bg_integral_viewpager = 2131623940;

    public static final int bg_points_item_for = 2131623941;

    public static final int bg_points_item_one = 2131623942;

    public static final int bg_points_item_three = 2131623943;

    public static final int bg_points_item_two = 2131623944;

    public static final int bg_voice_item = 2131623945;

    public static final int bg_worries_bg = 2131623946;

    public static final int growth_digital_bg = 2131623947;

    public static final int growth_icon_baby_talk = 2131623948;

    public static final int growth_icon_continuous = 2131623949;

    public static final int growth_icon_face_memory = 2131623950;

    public static final int growth_icon_family_memory = 2131623951;

    public static final int growth_icon_memory_star = 2131623952;

    public static final int growth_icon_mutual_need = 2131623953;

    public static final int growth_icon_soothing = 2131623954;

    public static final int growth_icon_soul_diary = 2131623955;

    public static final int growth_icon_time_photo = 2131623956;

    public static final int growth_icon_visual_window = 2131623957;

    public static final int growth_icon_voice_clone = 2131623958;

    public static final int growth_icon_voiceprint = 2131623959;

    public static final int growth_reward000 = 2131623960;

    public static final int growth_reward001 = 2131623961;

    public static final int growth_reward002 = 2131623962;

    public static final int growth_reward003 = 2131623963;

    public static final int growth_reward004 = 2131623964;

    public static final int ic_battery_charging = 2131623965;

    public static final int ic_lock = 2131623966;

    public static final int ic_pause = 2131623967;

    public static final int ic_play = 2131623968;

    public static final int icon_accompany = 2131623969;

    public static final int icon_add_voice = 2131623970;

    public static final int icon_aiya_mom = 2131623971;

    public static final int icon_aiya_mom_four = 2131623972;

    public static final int icon_aiya_mom_three = 2131623973;

    public static final int icon_aiya_mom_two = 2131623974;

    public static final int icon_battery = 2131623975;

    public static final int icon_bottom = 2131623976;

    public static final int icon_brightness = 2131623977;

    public static final int icon_calendar_bg = 2131623978;

    public static final int icon_calendar_bg_dark = 2131623979;

    public static final int icon_calendar_dark = 2131623980;

    public static final int icon_cancel_account = 2131623981;

    public static final int icon_center_hand = 2131623982;

    public static final int icon_chat = 2131623983;

    public static final int icon_check_update = 2131623984;

    public static final int icon_coexistence = 2131623985;

    public static final int icon_collision = 2131623986;

    public static final int icon_dash_board_text = 2131623987;

    public static final int icon_dash_rectangle = 2131623988;

    public static final int icon_dash_rectangle_two = 2131623989;

    public static final int icon_delete = 2131623990;

    public static final int icon_delete_bg = 2131623991;

    public static final int icon_delete_bg_long = 2131623992;

    public static final int icon_delete_logo = 2131623993;

    public static final int icon_dialog_error = 2131623994;

    public static final int icon_dialog_error_logo = 2131623995;

    public static final int icon_dialog_forward = 2131623996;

    public static final int icon_dialog_forward_center = 2131623997;

    public static final int icon_dialogue = 2131623998;

    public static final int icon_diary = 2131623999;

    public static final int icon_diary_detail = 2131624000;

    public static final int icon_diary_logo = 2131624001;

    public static final int icon_diary_os = 2131624002;

    public static final int icon_diary_time = 2131624003;

    public static final int icon_eat_cream = 2131624004;

    public static final int icon_eat_noodles = 2131624005;

    public static final int icon_eat_tea = 2131624006;

    public static final int icon_edit = 2131624007;

    public static final int icon_emblem = 2131624008;

    public static final int icon_exit_bg = 2131624009;

    public static final int icon_exit_logo = 2131624010;

    public static final int icon_extroversion_bg = 2131624011;

    public static final int icon_face_logo = 2131624012;

    public static final int icon_face_phone = 2131624013;

    public static final int icon_finish = 2131624014;

    public static final int icon_freely = 2131624015;

    public static final int icon_gp = 2131624016;

    public static final int icon_gp_bg = 2131624017;

    public static final int icon_growth_right = 2131624018;

    public static final int icon_guide_bg = 2131624019;

    public static final int icon_guide_cradle = 2131624020;

    public static final int icon_guide_first_text = 2131624021;

    public static final int icon_guide_gif_bg = 2131624022;

    public static final int icon_guide_success_bg = 2131624023;

    public static final int icon_guide_success_logo = 2131624024;

    public static final int icon_home_add = 2131624025;

    public static final int icon_home_bg = 2131624026;

    public static final int icon_home_diary = 2131624027;

    public static final int icon_home_head = 2131624028;

    public static final int icon_home_head_bg = 2131624029;

    public static final int icon_home_head_new = 2131624030;

    public static final int icon_home_main_logo = 2131624031;

    public static final int icon_home_personality = 2131624032;

    public static final int icon_incomplete = 2131624033;

    public static final int icon_integral_g = 2131624034;

    public static final int icon_interaction = 2131624035;

    public static final int icon_keyboard = 2131624036;

    public static final int icon_left_hand = 2131624037;

    public static final int icon_listen_wave = 2131624038;

    public static final int icon_listen_wave_success = 2131624039;

    public static final int icon_login_password = 2131624040;

    public static final int icon_login_phone = 2131624041;

    public static final int icon_logo = 2131624042;

    public static final int icon_logo_mine = 2131624043;

    public static final int icon_logo_null = 2131624044;

    public static final int icon_logoin_logo = 2131624045;

    public static final int icon_main_friend = 2131624046;

    public static final int icon_main_friend_check = 2131624047;

    public static final int icon_main_growth = 2131624048;

    public static final int icon_main_growth_check = 2131624049;

    public static final int icon_main_home = 2131624050;

    public static final int icon_main_home_check = 2131624051;

    public static final int icon_main_message = 2131624052;

    public static final int icon_main_message_check = 2131624053;

    public static final int icon_main_mine = 2131624054;

    public static final int icon_main_mine_check = 2131624055;

    public static final int icon_mine_devices = 2131624056;

    public static final int icon_mine_feedback = 2131624057;

    public static final int icon_mine_help = 2131624058;

    public static final int icon_mine_logout = 2131624059;

    public static final int icon_mine_password = 2131624060;

    public static final int icon_mine_person = 2131624061;

    public static final int icon_mine_robot = 2131624062;

    public static final int icon_mine_user = 2131624063;

    public static final int icon_mine_user_bg = 2131624064;

    public static final int icon_mood = 2131624065;

    public static final int icon_nav_dash_bg = 2131624066;

    public static final int icon_open_bg = 2131624067;

    public static final int icon_password = 2131624068;

    public static final int icon_personality_1 = 2131624069;

    public static final int icon_personality_10 = 2131624070;

    public static final int icon_personality_11 = 2131624071;

    public static final int icon_personality_12 = 2131624072;

    public static final int icon_personality_13 = 2131624073;

    public static final int icon_personality_14 = 2131624074;

    public static final int icon_personality_15 = 2131624075;

    public static final int icon_personality_16 = 2131624076;

    public static final int icon_personality_17 = 2131624077;

    public static final int icon_personality_18 = 2131624078;

    public static final int icon_personality_19 = 2131624079;

    public static final int icon_personality_2 = 2131624080;

    public static final int icon_personality_20 = 2131624081;

    public static final int icon_personality_21 = 2131624082;

    public static final int icon_personality_22 = 2131624083;

    public static final int icon_personality_23 = 2131624084;

    public static final int icon_personality_24 = 2131624085;

    public static final int icon_personality_25 = 2131624086;

    public static final int icon_personality_26 = 2131624087;

    public static final int icon_personality_27 = 2131624088;

    public static final int icon_personality_28 = 2131624089;

    public static final int icon_personality_29 = 2131624090;

    public static final int icon_personality_3 = 2131624091;

    public static final int icon_personality_30 = 2131624092;

    public static final int icon_personality_31 = 2131624093;

    public static final int icon_personality_32 = 2131624094;

    public static final int icon_personality_4 = 2131624095;

    public static final int icon_personality_5 = 2131624096;

    public static final int icon_personality_6 = 2131624097;

    public static final int icon_personality_7 = 2131624098;

    public static final int icon_personality_8 = 2131624099;

    public static final int icon_personality_9 = 2131624100;

    public static final int icon_personality_bg = 2131624101;

    public static final int icon_phone = 2131624102;

    public static final int icon_pleasant_bg = 2131624103;

    public static final int icon_privacy = 2131624104;

    public static final int icon_progress_bar = 2131624105;

    public static final int icon_rectangle_updata = 2131624106;

    public static final int icon_responsible_bg = 2131624107;

    public static final int icon_right_hand = 2131624108;

    public static final int icon_robot_chat = 2131624109;

    public static final int icon_robot_item = 2131624110;

    public static final int icon_rod = 2131624111;

    public static final int icon_secret = 2131624112;

    public static final int icon_setting_network = 2131624113;

    public static final int icon_setting_phone = 2131624114;

    public static final int icon_setting_right = 2131624115;

    public static final int icon_setting_robot = 2131624116;

    public static final int icon_settings = 2131624117;

    public static final int icon_sound_wifi = 2131624118;

    public static final int icon_splash = 2131624119;

    public static final int icon_stable_bg = 2131624120;

    public static final int icon_state_no = 2131624121;

    public static final int icon_system = 2131624122;

    public static final int icon_touch = 2131624123;

    public static final int icon_voice = 2131624124;

    public static final int icon_volume = 2131624125;

    public static final int icon_welcome_robot = 2131624126;

    public static final int icon_wifi = 2131624127;

    public static final int icon_wifi_name_bg = 2131624128;

    public static final int icon_wifi_no = 2131624129;

    public static final int logo_ai_hint = 2131624130;

    public static final int logo_wifi = 2131624131;

    private mipmap() {}
  }

  public static final class raw {
    public static final int battery = 2131755008;

    public static final int level_completed = 2131755009;

    public static final int level_failure = 2131755010;

    public static final int level_success = 2131755011;

    private raw() {}
  }

  public static final class string {
    public static final int app_name = 2131820572;

    public static final int avatar = 2131820575;

    public static final int current_emotion = 2131820603;

    public static final int emotion_control = 2131820605;

    public static final int emotion_selection = 2131820606;

    public static final int friend = 2131820612;

    public static final int growth = 2131820613;

    public static final int help_center = 2131820614;

    public static final int home = 2131820616;

    public static final int login_edit_hint = 2131820628;

    public static final int message = 2131820667;

    public static final int mine = 2131820668;

    public static final int my_devices = 2131820731;

    public static final int no_history = 2131820732;

    public static final int normal = 2131820733;

    public static final int not_logged_in = 2131820734;

    public static final int offline = 2131820735;

    public static final int recent_changes = 2131820817;

    public static final int refresh_emotion = 2131820818;

    public static final int robot_status = 2131820819;

    public static final int secret_manual = 2131820824;

    public static final int select_birthday = 2131820825;

    public static final int unknown_network = 2131820829;

    public static final int user_feedback = 2131820830;

    private string() {}
  }

  public static final class style {
    public static final int BottomDialogAnimation = 2131886368;

    public static final int FullScreenDialog = 2131886372;

    public static final int NicknameOptionStyle = 2131886393;

    public static final int Theme_AIYA = 2131886614;

    public static final int Theme_RH_desktop = 2131886717;

    public static final int Widget_AIYA_CardView = 2131886832;

    private style() {}
  }

  public static final class styleable {
    public static final int[] ArcTopView = {
      2130903096, 2130903097, 2130903098, 2130904074, 2130904075
    };

    public static final int ArcTopView_arcBgColor = 0;

    public static final int ArcTopView_arcControlFactor = 1;

    public static final int ArcTopView_arcHeight = 2;

    public static final int ArcTopView_strokeColor = 3;

    public static final int ArcTopView_strokeWidth = 4;

    public static final int[] BatteryView = {2130903147, 2130903148, 2130903367, 2130903374};

    public static final int BatteryView_batteryBackground = 0;

    public static final int BatteryView_batteryCornerRadius = 1;

    public static final int BatteryView_contentPadding = 2;

    public static final int BatteryView_contentRightPadding = 3;

    public static final int[] ChineseEnglishEditText = {2130903219};

    public static final int ChineseEnglishEditText_ce_maxLength = 0;

    public static final int[] GradientVerticalTextView = {2130903467, 2130903981, 2130904052};

    public static final int GradientVerticalTextView_endColor = 0;

    public static final int GradientVerticalTextView_replaceSpacesWithNewline = 1;

    public static final int GradientVerticalTextView_startColor = 2;

    public static final int[] HorizontalGradientStrokeTextView = {
      2130903466, 2130903576, 2130903577, 2130904074, 2130904075
    };

    public static final int HorizontalGradientStrokeTextView_enableGradient = 0;

    public static final int HorizontalGradientStrokeTextView_gradientEndColor = 1;

    public static final int HorizontalGradientStrokeTextView_gradientStartColor = 2;

    public static final int HorizontalGradientStrokeTextView_strokeColor = 3;

    public static final int HorizontalGradientStrokeTextView_strokeWidth = 4;

    public static final int[] StateNoView = {2130904060, 2130904061};

    public static final int StateNoView_stateImage = 0;

    public static final int StateNoView_stateText = 1;

    public static final int[] StrokeTextView = {2130904074, 2130904075};

    public static final int StrokeTextView_strokeColor = 0;

    public static final int StrokeTextView_strokeWidth = 1;

    private styleable() {}
  }

  public static final class xml {
    public static final int backup_rules = 2132017152;

    public static final int data_extraction_rules = 2132017153;

    public static final int file_paths = 2132017154;

    public static final int network_security_config = 2132017156;

    private xml() {}
  }
}
