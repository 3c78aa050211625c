/*
 * Maps the app's layout resources to their data binding classes, using three lookup tables that
 * must stay in step. A static table turns each layout resource id into a private index from 1 to
 * 61. getDataBinder uses that index to choose one of two switch helpers, and the helper checks the
 * root view's tag against an exact string before building the binding. getLayoutId runs the other
 * way, turning the tag string back into the layout resource id, and convertBrIdToString turns
 * bindable-property ids 0 to 13 into names. collectDependencies gives the runtime one more mapper
 * to consult, and every table is filled by a static initializer before any method reads it.
 */
package com.robot.aiya;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.robot.aiya.databinding.ActivityAddFaceBindingImpl;
import com.robot.aiya.databinding.ActivityAddFamilyMemoryBindingImpl;
import com.robot.aiya.databinding.ActivityAddVoiceCloningBindingImpl;
import com.robot.aiya.databinding.ActivityAddVoicePrintBindingImpl;
import com.robot.aiya.databinding.ActivityCalendarBindingImpl;
import com.robot.aiya.databinding.ActivityChangePasswordBindingImpl;
import com.robot.aiya.databinding.ActivityDiaryDetailBindingImpl;
import com.robot.aiya.databinding.ActivityDigitalCycleListBindingImpl;
import com.robot.aiya.databinding.ActivityEditNameBindingImpl;
import com.robot.aiya.databinding.ActivityFaceListBindingImpl;
import com.robot.aiya.databinding.ActivityFamilyMemoryListBindingImpl;
import com.robot.aiya.databinding.ActivityGrowthStageSelectBindingImpl;
import com.robot.aiya.databinding.ActivityGuideBindingImpl;
import com.robot.aiya.databinding.ActivityHardwareInfoBindingImpl;
import com.robot.aiya.databinding.ActivityIntegralBindingImpl;
import com.robot.aiya.databinding.ActivityLoginBindingImpl;
import com.robot.aiya.databinding.ActivityMainBindingImpl;
import com.robot.aiya.databinding.ActivityMonologueDetailBindingImpl;
import com.robot.aiya.databinding.ActivityNavigationContainerBindingImpl;
import com.robot.aiya.databinding.ActivityPasswordLoginBindingImpl;
import com.robot.aiya.databinding.ActivityPersonalityBindingImpl;
import com.robot.aiya.databinding.ActivityPhotoListBindingImpl;
import com.robot.aiya.databinding.ActivityPointsBindingImpl;
import com.robot.aiya.databinding.ActivityQrCodeScanBindingImpl;
import com.robot.aiya.databinding.ActivityRobotListBindingImpl;
import com.robot.aiya.databinding.ActivitySettingsBindingImpl;
import com.robot.aiya.databinding.ActivitySoundBindingImpl;
import com.robot.aiya.databinding.ActivitySoundSimpleBindingImpl;
import com.robot.aiya.databinding.ActivitySplashBindingImpl;
import com.robot.aiya.databinding.ActivitySystemBindingImpl;
import com.robot.aiya.databinding.ActivityUpdateBindingImpl;
import com.robot.aiya.databinding.ActivityUserInfoBindingImpl;
import com.robot.aiya.databinding.ActivityVoiceBroadcastBindingImpl;
import com.robot.aiya.databinding.ActivityVoiceCloningListBindingImpl;
import com.robot.aiya.databinding.ActivityVoicePrintListBindingImpl;
import com.robot.aiya.databinding.ActivityVoiceSelectBindingImpl;
import com.robot.aiya.databinding.ActivityWebviewBindingImpl;
import com.robot.aiya.databinding.ActivityWorriesBindingImpl;
import com.robot.aiya.databinding.FragmentEmotionBindingImpl;
import com.robot.aiya.databinding.FragmentFriendBindingImpl;
import com.robot.aiya.databinding.FragmentGrowthBindingImpl;
import com.robot.aiya.databinding.FragmentHomeBindingImpl;
import com.robot.aiya.databinding.FragmentMessageListBindingImpl;
import com.robot.aiya.databinding.FragmentMineBindingImpl;
import com.robot.aiya.databinding.FragmentTasksBindingImpl;
import com.robot.aiya.databinding.HeaderCustomGrowthStageBindingImpl;
import com.robot.aiya.databinding.ItemDeviceBindingImpl;
import com.robot.aiya.databinding.ItemDigitalCycleBindingImpl;
import com.robot.aiya.databinding.ItemFaceBindingImpl;
import com.robot.aiya.databinding.ItemFamilyMemoryBindingImpl;
import com.robot.aiya.databinding.ItemGrowthStageBindingImpl;
import com.robot.aiya.databinding.ItemMessageSimpleBindingImpl;
import com.robot.aiya.databinding.ItemPhotoBindingImpl;
import com.robot.aiya.databinding.ItemRobotListBindingImpl;
import com.robot.aiya.databinding.ItemVoiceCloningBindingImpl;
import com.robot.aiya.databinding.ItemVoiceListBindingImpl;
import com.robot.aiya.databinding.ItemVoicePrintBindingImpl;
import com.robot.aiya.databinding.ItemWifiBindingImpl;
import com.robot.aiya.databinding.PopupWifiListBindingImpl;
import com.robot.aiya.databinding.SectionTitleGrowthStageBindingImpl;
import com.robot.aiya.databinding.ViewVoiceRecordBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps no instance state: all the tables are static, so every instance shares them. The binding
 * runtime reaches this class only through the overridden DataBinderMapper methods below. Adding a
 * layout touches four places that must agree: a constant, an entry in INTERNAL_LAYOUT_ID_LOOKUP, a
 * case in the helper for that constant's range, and a tag entry in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private layout indexes run from 1 to 61 with no gaps, in the same order as the static table
   * and the switch cases. Zero is never used, because SparseIntArray.get returns 0 for an
   * unregistered key and getDataBinder reads 0 as "not handled here". The number also decides
   * which helper builds the layout: indexes 1 to 50 go to internalGetViewDataBinding0 and 51 to
   * 100 go to internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ACTIVITYADDFACE = 1;

  private static final int LAYOUT_ACTIVITYADDFAMILYMEMORY = 2;

  private static final int LAYOUT_ACTIVITYADDVOICECLONING = 3;

  private static final int LAYOUT_ACTIVITYADDVOICEPRINT = 4;

  private static final int LAYOUT_ACTIVITYCALENDAR = 5;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 6;

  private static final int LAYOUT_ACTIVITYDIARYDETAIL = 7;

  private static final int LAYOUT_ACTIVITYDIGITALCYCLELIST = 8;

  private static final int LAYOUT_ACTIVITYEDITNAME = 9;

  private static final int LAYOUT_ACTIVITYFACELIST = 10;

  private static final int LAYOUT_ACTIVITYFAMILYMEMORYLIST = 11;

  private static final int LAYOUT_ACTIVITYGROWTHSTAGESELECT = 12;

  private static final int LAYOUT_ACTIVITYGUIDE = 13;

  private static final int LAYOUT_ACTIVITYHARDWAREINFO = 14;

  private static final int LAYOUT_ACTIVITYINTEGRAL = 15;

  private static final int LAYOUT_ACTIVITYLOGIN = 16;

  private static final int LAYOUT_ACTIVITYMAIN = 17;

  private static final int LAYOUT_ACTIVITYMONOLOGUEDETAIL = 18;

  private static final int LAYOUT_ACTIVITYNAVIGATIONCONTAINER = 19;

  private static final int LAYOUT_ACTIVITYPASSWORDLOGIN = 20;

  private static final int LAYOUT_ACTIVITYPERSONALITY = 21;

  private static final int LAYOUT_ACTIVITYPHOTOLIST = 22;

  private static final int LAYOUT_ACTIVITYPOINTS = 23;

  private static final int LAYOUT_ACTIVITYQRCODESCAN = 24;

  private static final int LAYOUT_ACTIVITYROBOTLIST = 25;

  private static final int LAYOUT_ACTIVITYSETTINGS = 26;

  private static final int LAYOUT_ACTIVITYSOUND = 27;

  private static final int LAYOUT_ACTIVITYSOUNDSIMPLE = 28;

  private static final int LAYOUT_ACTIVITYSPLASH = 29;

  private static final int LAYOUT_ACTIVITYSYSTEM = 30;

  private static final int LAYOUT_ACTIVITYUPDATE = 31;

  private static final int LAYOUT_ACTIVITYUSERINFO = 32;

  private static final int LAYOUT_ACTIVITYVOICEBROADCAST = 33;

  private static final int LAYOUT_ACTIVITYVOICECLONINGLIST = 34;

  private static final int LAYOUT_ACTIVITYVOICEPRINTLIST = 35;

  private static final int LAYOUT_ACTIVITYVOICESELECT = 36;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 37;

  private static final int LAYOUT_ACTIVITYWORRIES = 38;

  /**
   * Fragment layouts continue the same numbering at 39. They are built by the same helper as the
   * activity layouts because the whole range 1 to 50 belongs to one switch.
   */
  private static final int LAYOUT_FRAGMENTEMOTION = 39;

  private static final int LAYOUT_FRAGMENTFRIEND = 40;

  private static final int LAYOUT_FRAGMENTGROWTH = 41;

  private static final int LAYOUT_FRAGMENTHOME = 42;

  private static final int LAYOUT_FRAGMENTMESSAGELIST = 43;

  private static final int LAYOUT_FRAGMENTMINE = 44;

  private static final int LAYOUT_FRAGMENTTASKS = 45;

  /**
   * The header layout sits between the fragments and the items at 46, so it still falls in the
   * first helper's range.
   */
  private static final int LAYOUT_HEADERCUSTOMGROWTHSTAGE = 46;

  /**
   * Item layouts start at 47. Only the first four, up to item_family_memory at 50, fall in the
   * first helper's range; the rest spill into the second.
   */
  private static final int LAYOUT_ITEMDEVICE = 47;

  private static final int LAYOUT_ITEMDIGITALCYCLE = 48;

  private static final int LAYOUT_ITEMFACE = 49;

  private static final int LAYOUT_ITEMFAMILYMEMORY = 50;

  /**
   * Index 51 is the first of the second range: (51 - 1) / 50 is 1, so item_growth_stage and every
   * later index are handled by internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ITEMGROWTHSTAGE = 51;

  private static final int LAYOUT_ITEMMESSAGESIMPLE = 52;

  private static final int LAYOUT_ITEMPHOTO = 53;

  private static final int LAYOUT_ITEMROBOTLIST = 54;

  private static final int LAYOUT_ITEMVOICECLONING = 55;

  private static final int LAYOUT_ITEMVOICELIST = 56;

  private static final int LAYOUT_ITEMVOICEPRINT = 57;

  private static final int LAYOUT_ITEMWIFI = 58;

  /**
   * The popup layout at 59 is numbered after the items, so its case also sits in the second
   * helper.
   */
  private static final int LAYOUT_POPUPWIFILIST = 59;

  private static final int LAYOUT_SECTIONTITLEGROWTHSTAGE = 60;

  /**
   * 61 is the highest index and equals the capacity given to both layout tables. A layout added
   * after it would take 62, which still lands in the second helper's range.
   */
  private static final int LAYOUT_VIEWVOICERECORD = 61;

  /**
   * Maps layout resource ids, whose values come from R, to the private indexes above. A lookup for
   * a layout not in this table returns 0, which is how getDataBinder tells that it has no binding
   * for a layout and returns null instead of checking tags or throwing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(61);

  static {
    // Filled once when the class loads, so it is complete before any getDataBinder call reads it.
    // SparseIntArray.put replaces an existing key, so if two layouts shared a resource id the
    // later index would silently win.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_face, LAYOUT_ACTIVITYADDFACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_family_memory, LAYOUT_ACTIVITYADDFAMILYMEMORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_voice_cloning, LAYOUT_ACTIVITYADDVOICECLONING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_voice_print, LAYOUT_ACTIVITYADDVOICEPRINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_calendar, LAYOUT_ACTIVITYCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_diary_detail, LAYOUT_ACTIVITYDIARYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_digital_cycle_list, LAYOUT_ACTIVITYDIGITALCYCLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_name, LAYOUT_ACTIVITYEDITNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_face_list, LAYOUT_ACTIVITYFACELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_family_memory_list, LAYOUT_ACTIVITYFAMILYMEMORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_growth_stage_select, LAYOUT_ACTIVITYGROWTHSTAGESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hardware_info, LAYOUT_ACTIVITYHARDWAREINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_integral, LAYOUT_ACTIVITYINTEGRAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_monologue_detail, LAYOUT_ACTIVITYMONOLOGUEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_navigation_container, LAYOUT_ACTIVITYNAVIGATIONCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_password_login, LAYOUT_ACTIVITYPASSWORDLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personality, LAYOUT_ACTIVITYPERSONALITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_list, LAYOUT_ACTIVITYPHOTOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_points, LAYOUT_ACTIVITYPOINTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qr_code_scan, LAYOUT_ACTIVITYQRCODESCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_robot_list, LAYOUT_ACTIVITYROBOTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sound, LAYOUT_ACTIVITYSOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sound_simple, LAYOUT_ACTIVITYSOUNDSIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_system, LAYOUT_ACTIVITYSYSTEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update, LAYOUT_ACTIVITYUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_voice_broadcast, LAYOUT_ACTIVITYVOICEBROADCAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_voice_cloning_list, LAYOUT_ACTIVITYVOICECLONINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_voice_print_list, LAYOUT_ACTIVITYVOICEPRINTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_voice_select, LAYOUT_ACTIVITYVOICESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_worries, LAYOUT_ACTIVITYWORRIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_emotion, LAYOUT_FRAGMENTEMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_friend, LAYOUT_FRAGMENTFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_growth, LAYOUT_FRAGMENTGROWTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_list, LAYOUT_FRAGMENTMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tasks, LAYOUT_FRAGMENTTASKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_custom_growth_stage, LAYOUT_HEADERCUSTOMGROWTHSTAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device, LAYOUT_ITEMDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_digital_cycle, LAYOUT_ITEMDIGITALCYCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_face, LAYOUT_ITEMFACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_family_memory, LAYOUT_ITEMFAMILYMEMORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_growth_stage, LAYOUT_ITEMGROWTHSTAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_simple, LAYOUT_ITEMMESSAGESIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_photo, LAYOUT_ITEMPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_robot_list, LAYOUT_ITEMROBOTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_voice_cloning, LAYOUT_ITEMVOICECLONING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_voice_list, LAYOUT_ITEMVOICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_voice_print, LAYOUT_ITEMVOICEPRINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wifi, LAYOUT_ITEMWIFI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_wifi_list, LAYOUT_POPUPWIFILIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_title_growth_stage, LAYOUT_SECTIONTITLEGROWTHSTAGE);
    // The last entry maps view_voice_record to 61, closing the unbroken run of indexes that the
    // range split in getDataBinder relies on.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_voice_record, LAYOUT_VIEWVOICERECORD);
  }

  /**
   * Builds the binding for a single inflated root view. It turns layoutId into the private index,
   * requires the root view to carry a tag, then picks a helper by dividing the index minus one by
   * 50, so each helper covers fifty indexes. For example, index 17 (activity_main) gives 16 / 50 =
   * 0 and goes to the first helper, while index 58 (item_wifi) gives 57 / 50 = 1 and goes to the
   * second. Unknown layouts return null, and a known layout on an untagged view throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive indexes belong to this mapper. 0 is the missing-key result, so foreign layouts
    // skip the tag check and fall through to the null return.
    if(localizedLayoutId > 0) {
      // The tag is read once here and passed down, so the helpers compare the same object the null
      // check saw.
      final Object tag = view.getTag();
      // A null tag throws before any helper runs, because the helpers identify a layout's root
      // only by comparing its tag string.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      boolean isLayoutIdInRange1;
      // Subtracting one first keeps index 50 in the first range: (50 - 1) / 50 is 0, whereas 50 /
      // 50 would be 1 and would send item_family_memory to a helper with no case for it.
      isLayoutIdInRange1 = (localizedLayoutId - 1) / 50 == 0;
      if (isLayoutIdInRange1) {
        return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
      }
      // The same flag is reused for the second range test. Since table indexes stop at 61, this
      // test passes whenever the first failed for a registered layout.
      isLayoutIdInRange1 = (localizedLayoutId - 1) / 50 == 1;
      if (isLayoutIdInRange1) {
        return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for layouts missing from the table and for an index beyond 100. Each of the 61
    // registered indexes has a case in the helper for its range, so none of them ends here.
    return null;
  }

  /**
   * Builds bindings for indexes 1 to 50. Each case accepts only the exact tag string for its
   * layout; the literal is on the left, so a non-String tag fails the match instead of causing a
   * cast. On a mismatch the case throws IllegalArgumentException naming the layout and the tag it
   * received. The caller has already rejected a null tag.
   */
  private  ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // A view tagged "layout/activity_add_face_0" gets an ActivityAddFaceBindingImpl built from
      // the given component and view. Any other tag throws, so a layout id paired with the wrong
      // root view never yields a binding.
      case  LAYOUT_ACTIVITYADDFACE: {
        if ("layout/activity_add_face_0".equals(tag)) {
          return new ActivityAddFaceBindingImpl(component, view);
        }
        // The message includes the received tag, so the log shows which root view actually reached
        // this case.
        throw new IllegalArgumentException("The tag for activity_add_face is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDFAMILYMEMORY: {
        if ("layout/activity_add_family_memory_0".equals(tag)) {
          return new ActivityAddFamilyMemoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_family_memory is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDVOICECLONING: {
        if ("layout/activity_add_voice_cloning_0".equals(tag)) {
          return new ActivityAddVoiceCloningBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_voice_cloning is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDVOICEPRINT: {
        if ("layout/activity_add_voice_print_0".equals(tag)) {
          return new ActivityAddVoicePrintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_voice_print is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCALENDAR: {
        if ("layout/activity_calendar_0".equals(tag)) {
          return new ActivityCalendarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_calendar is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
        if ("layout/activity_change_password_0".equals(tag)) {
          return new ActivityChangePasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDIARYDETAIL: {
        if ("layout/activity_diary_detail_0".equals(tag)) {
          return new ActivityDiaryDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_diary_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDIGITALCYCLELIST: {
        if ("layout/activity_digital_cycle_list_0".equals(tag)) {
          return new ActivityDigitalCycleListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_digital_cycle_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITNAME: {
        if ("layout/activity_edit_name_0".equals(tag)) {
          return new ActivityEditNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_name is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFACELIST: {
        if ("layout/activity_face_list_0".equals(tag)) {
          return new ActivityFaceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_face_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFAMILYMEMORYLIST: {
        if ("layout/activity_family_memory_list_0".equals(tag)) {
          return new ActivityFamilyMemoryListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_family_memory_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGROWTHSTAGESELECT: {
        if ("layout/activity_growth_stage_select_0".equals(tag)) {
          return new ActivityGrowthStageSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_growth_stage_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGUIDE: {
        if ("layout/activity_guide_0".equals(tag)) {
          return new ActivityGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHARDWAREINFO: {
        if ("layout/activity_hardware_info_0".equals(tag)) {
          return new ActivityHardwareInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hardware_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINTEGRAL: {
        if ("layout/activity_integral_0".equals(tag)) {
          return new ActivityIntegralBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_integral is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // activity_main follows the same pattern: index 17, first helper, and the tag must match
      // exactly, including the "_0" ending.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMONOLOGUEDETAIL: {
        if ("layout/activity_monologue_detail_0".equals(tag)) {
          return new ActivityMonologueDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_monologue_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNAVIGATIONCONTAINER: {
        if ("layout/activity_navigation_container_0".equals(tag)) {
          return new ActivityNavigationContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_navigation_container is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPASSWORDLOGIN: {
        if ("layout/activity_password_login_0".equals(tag)) {
          return new ActivityPasswordLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_password_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERSONALITY: {
        if ("layout/activity_personality_0".equals(tag)) {
          return new ActivityPersonalityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_personality is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHOTOLIST: {
        if ("layout/activity_photo_list_0".equals(tag)) {
          return new ActivityPhotoListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_photo_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOINTS: {
        if ("layout/activity_points_0".equals(tag)) {
          return new ActivityPointsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_points is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQRCODESCAN: {
        if ("layout/activity_qr_code_scan_0".equals(tag)) {
          return new ActivityQrCodeScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qr_code_scan is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYROBOTLIST: {
        if ("layout/activity_robot_list_0".equals(tag)) {
          return new ActivityRobotListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_robot_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGS: {
        if ("layout/activity_settings_0".equals(tag)) {
          return new ActivitySettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSOUND: {
        if ("layout/activity_sound_0".equals(tag)) {
          return new ActivitySoundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sound is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSOUNDSIMPLE: {
        if ("layout/activity_sound_simple_0".equals(tag)) {
          return new ActivitySoundSimpleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sound_simple is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSYSTEM: {
        if ("layout/activity_system_0".equals(tag)) {
          return new ActivitySystemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_system is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPDATE: {
        if ("layout/activity_update_0".equals(tag)) {
          return new ActivityUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_update is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERINFO: {
        if ("layout/activity_user_info_0".equals(tag)) {
          return new ActivityUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVOICEBROADCAST: {
        if ("layout/activity_voice_broadcast_0".equals(tag)) {
          return new ActivityVoiceBroadcastBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_voice_broadcast is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVOICECLONINGLIST: {
        if ("layout/activity_voice_cloning_list_0".equals(tag)) {
          return new ActivityVoiceCloningListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_voice_cloning_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVOICEPRINTLIST: {
        if ("layout/activity_voice_print_list_0".equals(tag)) {
          return new ActivityVoicePrintListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_voice_print_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVOICESELECT: {
        if ("layout/activity_voice_select_0".equals(tag)) {
          return new ActivityVoiceSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_voice_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_webview_0".equals(tag)) {
          return new ActivityWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWORRIES: {
        if ("layout/activity_worries_0".equals(tag)) {
          return new ActivityWorriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_worries is invalid. Received: " + tag);
      }
      // Fragment cases match tags exactly as the activity cases do. Nothing in this switch depends
      // on whether the view belongs to an activity or a fragment.
      case  LAYOUT_FRAGMENTEMOTION: {
        if ("layout/fragment_emotion_0".equals(tag)) {
          return new FragmentEmotionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_emotion is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFRIEND: {
        if ("layout/fragment_friend_0".equals(tag)) {
          return new FragmentFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGROWTH: {
        if ("layout/fragment_growth_0".equals(tag)) {
          return new FragmentGrowthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_growth is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGELIST: {
        if ("layout/fragment_message_list_0".equals(tag)) {
          return new FragmentMessageListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINE: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new FragmentMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTASKS: {
        if ("layout/fragment_tasks_0".equals(tag)) {
          return new FragmentTasksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tasks is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERCUSTOMGROWTHSTAGE: {
        if ("layout/header_custom_growth_stage_0".equals(tag)) {
          return new HeaderCustomGrowthStageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_custom_growth_stage is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEVICE: {
        if ("layout/item_device_0".equals(tag)) {
          return new ItemDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDIGITALCYCLE: {
        if ("layout/item_digital_cycle_0".equals(tag)) {
          return new ItemDigitalCycleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_digital_cycle is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFACE: {
        if ("layout/item_face_0".equals(tag)) {
          return new ItemFaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_face is invalid. Received: " + tag);
      }
      // Index 50 is the last case here. getDataBinder sends every higher index to
      // internalGetViewDataBinding1 before this switch is reached.
      case  LAYOUT_ITEMFAMILYMEMORY: {
        if ("layout/item_family_memory_0".equals(tag)) {
          return new ItemFamilyMemoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_family_memory is invalid. Received: " + tag);
      }
    }
    // Returned only for an index with no case above. For every registered layout, getDataBinder's
    // range test keeps such an index out of this helper.
    return null;
  }

  /**
   * Builds bindings for indexes 51 to 61, using the same exact-tag rule as the first helper. Its
   * cases must track the constants: renumbering a layout below 51 without moving its case to the
   * first helper would make getDataBinder return null for it.
   */
  private  ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // item_growth_stage is index 51, the first one this helper receives.
      case  LAYOUT_ITEMGROWTHSTAGE: {
        if ("layout/item_growth_stage_0".equals(tag)) {
          return new ItemGrowthStageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_growth_stage is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGESIMPLE: {
        if ("layout/item_message_simple_0".equals(tag)) {
          return new ItemMessageSimpleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_simple is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPHOTO: {
        if ("layout/item_photo_0".equals(tag)) {
          return new ItemPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMROBOTLIST: {
        if ("layout/item_robot_list_0".equals(tag)) {
          return new ItemRobotListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_robot_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVOICECLONING: {
        if ("layout/item_voice_cloning_0".equals(tag)) {
          return new ItemVoiceCloningBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_voice_cloning is invalid. Received: " + tag);
      }
      // The list-item cases here are reached from the same single-view getDataBinder path as the
      // activity layouts, with the same tag check.
      case  LAYOUT_ITEMVOICELIST: {
        if ("layout/item_voice_list_0".equals(tag)) {
          return new ItemVoiceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_voice_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVOICEPRINT: {
        if ("layout/item_voice_print_0".equals(tag)) {
          return new ItemVoicePrintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_voice_print is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWIFI: {
        if ("layout/item_wifi_0".equals(tag)) {
          return new ItemWifiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wifi is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPWIFILIST: {
        if ("layout/popup_wifi_list_0".equals(tag)) {
          return new PopupWifiListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_wifi_list is invalid. Received: " + tag);
      }
      case  LAYOUT_SECTIONTITLEGROWTHSTAGE: {
        if ("layout/section_title_growth_stage_0".equals(tag)) {
          return new SectionTitleGrowthStageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for section_title_growth_stage is invalid. Received: " + tag);
      }
      // view_voice_record is index 61, the highest case in either switch.
      case  LAYOUT_VIEWVOICERECORD: {
        if ("layout/view_voice_record_0".equals(tag)) {
          return new ViewVoiceRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_voice_record is invalid. Received: " + tag);
      }
    }
    // Reached only if an index from 51 to 100 has no case above; for the registered indexes 51 to
    // 61 this never happens.
    return null;
  }

  /**
   * Handles a layout whose root is given as several views, reading the tag only from the first
   * one. It returns null for a null or empty array and for an unregistered layout. It throws when
   * a registered layout's first view has no tag. Every other path also returns null, because no
   * case here builds a binding from an array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, since indexing an empty array would throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view overload, so 0 again means the layout is not handled
    // here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; any other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // A tagged first view of a registered layout also ends here with null.
    return null;
  }

  /**
   * Runs the lookup in reverse: the tag string on an inflated root view becomes the layout
   * resource id. For example, "layout/item_wifi_0" gives R.layout.item_wifi. Both a null tag and
   * an unknown tag give 0, the same not-found value the forward table uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early for a null tag means InnerLayoutIdLookup is never loaded just to answer a
    // null query.
    if (tag == null) {
      return 0;
    }
    // The first call to reach this line initializes InnerLayoutIdLookup, so its map is built on
    // the first tag lookup and not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check; unboxing the result for a missing tag
    // directly would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a bindable-property id into its name using InnerBrLookup. Ids 0 to 13 are known; for
   * example, 12 gives "viewModel". Any other id, negative ones included, yields null, because
   * SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes InnerBrLookup, so its table is built only when a property name is
    // first needed.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers the runtime should also consult; here there is exactly one, the base
   * adapters library's mapper. A new list and a new mapper are created on every call, so changing
   * a returned list does not affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single entry added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Fully qualified because that mapper's simple name is the same as this class's.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the property-name table in its own nested class, so it is built on first use by
   * convertBrIdToString and not when the mapper loads. Keys run from 0 to 13 with no gaps, and the
   * capacity of 14 matches that count.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      // Key 0 is "_all", the data binding library's catch-all property id. The other names appear
      // in alphabetical order, and their ids follow that order.
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "device");
      sKeys.put(3, "hasRobotId");
      sKeys.put(4, "isBindButtonEnabled");
      sKeys.put(5, "isDefault");
      sKeys.put(6, "isEmpty");
      sKeys.put(7, "isSelected");
      sKeys.put(8, "item");
      sKeys.put(9, "position");
      sKeys.put(10, "showAddButton");
      sKeys.put(11, "showEmptyState");
      sKeys.put(12, "viewModel");
      // wifiName at 13 is the highest id, so convertBrIdToString(14) returns null.
      sKeys.put(13, "wifiName");
    }
  }

  /**
   * The reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag text instead of private index. It must
   * list the same 61 layouts with the same tag strings the helper switches compare against.
   * Otherwise getLayoutId would name a layout that getDataBinder rejects, or the reverse.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 61 matches the number of entries put below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(61);

    static {
      // Keys are the full tag string a root view carries, including the "layout/" prefix and the
      // "_0" ending. Each maps straight to an R.layout id, not to the private 1 to 61 indexes.
      sKeys.put("layout/activity_add_face_0", com.robot.aiya.R.layout.activity_add_face);
      sKeys.put("layout/activity_add_family_memory_0", com.robot.aiya.R.layout.activity_add_family_memory);
      sKeys.put("layout/activity_add_voice_cloning_0", com.robot.aiya.R.layout.activity_add_voice_cloning);
      sKeys.put("layout/activity_add_voice_print_0", com.robot.aiya.R.layout.activity_add_voice_print);
      sKeys.put("layout/activity_calendar_0", com.robot.aiya.R.layout.activity_calendar);
      sKeys.put("layout/activity_change_password_0", com.robot.aiya.R.layout.activity_change_password);
      sKeys.put("layout/activity_diary_detail_0", com.robot.aiya.R.layout.activity_diary_detail);
      sKeys.put("layout/activity_digital_cycle_list_0", com.robot.aiya.R.layout.activity_digital_cycle_list);
      sKeys.put("layout/activity_edit_name_0", com.robot.aiya.R.layout.activity_edit_name);
      sKeys.put("layout/activity_face_list_0", com.robot.aiya.R.layout.activity_face_list);
      sKeys.put("layout/activity_family_memory_list_0", com.robot.aiya.R.layout.activity_family_memory_list);
      sKeys.put("layout/activity_growth_stage_select_0", com.robot.aiya.R.layout.activity_growth_stage_select);
      sKeys.put("layout/activity_guide_0", com.robot.aiya.R.layout.activity_guide);
      sKeys.put("layout/activity_hardware_info_0", com.robot.aiya.R.layout.activity_hardware_info);
      sKeys.put("layout/activity_integral_0", com.robot.aiya.R.layout.activity_integral);
      sKeys.put("layout/activity_login_0", com.robot.aiya.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.robot.aiya.R.layout.activity_main);
      sKeys.put("layout/activity_monologue_detail_0", com.robot.aiya.R.layout.activity_monologue_detail);
      sKeys.put("layout/activity_navigation_container_0", com.robot.aiya.R.layout.activity_navigation_container);
      sKeys.put("layout/activity_password_login_0", com.robot.aiya.R.layout.activity_password_login);
      sKeys.put("layout/activity_personality_0", com.robot.aiya.R.layout.activity_personality);
      sKeys.put("layout/activity_photo_list_0", com.robot.aiya.R.layout.activity_photo_list);
      sKeys.put("layout/activity_points_0", com.robot.aiya.R.layout.activity_points);
      sKeys.put("layout/activity_qr_code_scan_0", com.robot.aiya.R.layout.activity_qr_code_scan);
      sKeys.put("layout/activity_robot_list_0", com.robot.aiya.R.layout.activity_robot_list);
      sKeys.put("layout/activity_settings_0", com.robot.aiya.R.layout.activity_settings);
      sKeys.put("layout/activity_sound_0", com.robot.aiya.R.layout.activity_sound);
      sKeys.put("layout/activity_sound_simple_0", com.robot.aiya.R.layout.activity_sound_simple);
      sKeys.put("layout/activity_splash_0", com.robot.aiya.R.layout.activity_splash);
      sKeys.put("layout/activity_system_0", com.robot.aiya.R.layout.activity_system);
      sKeys.put("layout/activity_update_0", com.robot.aiya.R.layout.activity_update);
      sKeys.put("layout/activity_user_info_0", com.robot.aiya.R.layout.activity_user_info);
      sKeys.put("layout/activity_voice_broadcast_0", com.robot.aiya.R.layout.activity_voice_broadcast);
      sKeys.put("layout/activity_voice_cloning_list_0", com.robot.aiya.R.layout.activity_voice_cloning_list);
      sKeys.put("layout/activity_voice_print_list_0", com.robot.aiya.R.layout.activity_voice_print_list);
      sKeys.put("layout/activity_voice_select_0", com.robot.aiya.R.layout.activity_voice_select);
      sKeys.put("layout/activity_webview_0", com.robot.aiya.R.layout.activity_webview);
      sKeys.put("layout/activity_worries_0", com.robot.aiya.R.layout.activity_worries);
      // Fragment tags use the same prefix and ending as the activity tags, so getLayoutId does not
      // distinguish the two kinds.
      sKeys.put("layout/fragment_emotion_0", com.robot.aiya.R.layout.fragment_emotion);
      sKeys.put("layout/fragment_friend_0", com.robot.aiya.R.layout.fragment_friend);
      sKeys.put("layout/fragment_growth_0", com.robot.aiya.R.layout.fragment_growth);
      sKeys.put("layout/fragment_home_0", com.robot.aiya.R.layout.fragment_home);
      sKeys.put("layout/fragment_message_list_0", com.robot.aiya.R.layout.fragment_message_list);
      sKeys.put("layout/fragment_mine_0", com.robot.aiya.R.layout.fragment_mine);
      sKeys.put("layout/fragment_tasks_0", com.robot.aiya.R.layout.fragment_tasks);
      sKeys.put("layout/header_custom_growth_stage_0", com.robot.aiya.R.layout.header_custom_growth_stage);
      sKeys.put("layout/item_device_0", com.robot.aiya.R.layout.item_device);
      sKeys.put("layout/item_digital_cycle_0", com.robot.aiya.R.layout.item_digital_cycle);
      sKeys.put("layout/item_face_0", com.robot.aiya.R.layout.item_face);
      sKeys.put("layout/item_family_memory_0", com.robot.aiya.R.layout.item_family_memory);
      sKeys.put("layout/item_growth_stage_0", com.robot.aiya.R.layout.item_growth_stage);
      sKeys.put("layout/item_message_simple_0", com.robot.aiya.R.layout.item_message_simple);
      sKeys.put("layout/item_photo_0", com.robot.aiya.R.layout.item_photo);
      sKeys.put("layout/item_robot_list_0", com.robot.aiya.R.layout.item_robot_list);
      sKeys.put("layout/item_voice_cloning_0", com.robot.aiya.R.layout.item_voice_cloning);
      sKeys.put("layout/item_voice_list_0", com.robot.aiya.R.layout.item_voice_list);
      sKeys.put("layout/item_voice_print_0", com.robot.aiya.R.layout.item_voice_print);
      sKeys.put("layout/item_wifi_0", com.robot.aiya.R.layout.item_wifi);
      sKeys.put("layout/popup_wifi_list_0", com.robot.aiya.R.layout.popup_wifi_list);
      sKeys.put("layout/section_title_growth_stage_0", com.robot.aiya.R.layout.section_title_growth_stage);
      // The final entry pairs with index 61 in the forward table; a layout added to either table
      // needs a matching entry here.
      sKeys.put("layout/view_voice_record_0", com.robot.aiya.R.layout.view_voice_record);
    }
  }
}
