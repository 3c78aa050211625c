/*
 * Hosts the main screen: a custom bottom bar that switches between home, growth and mine fragments
 * by hiding and showing them, plus the app-wide MQTT link to the device. Fragments are built only
 * after the bar's height is measured in a posted callback, because the home and growth fragments
 * receive that height. Flows from MainViewModel and AppDataStore drive refreshes, login and logout
 * handling, the update popup and the loading indicator. EventBus events from other screens become
 * MQTT publishes through the view model. Incoming device-status messages update isDeviceOnline,
 * which gates most outgoing device commands, and are forwarded to the HomeFragment found by its
 * tag.
 */
package com.robot.aiya.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.google.gson.Gson
import com.robot.aiya.R
import com.robot.aiya.base.BaseActivity
import com.robot.aiya.data.AppDataStore
import com.robot.aiya.data.state.DeviceBindState
import com.robot.aiya.data.state.UserState
import com.robot.aiya.databinding.ActivityMainBinding
import com.robot.aiya.dialog.UpdatePopup
import com.robot.aiya.eventBean.FeedEventBean
import com.robot.aiya.eventBean.FirmwareUpgradeEvent
import com.robot.aiya.eventBean.GuideFinishedEvent
import com.robot.aiya.eventBean.MqttEventBean
import com.robot.aiya.eventBean.MqttEventHelloBean
import com.robot.aiya.eventBean.MqttGuideEventBean
import com.robot.aiya.eventBean.MqttStateEventBean
import com.robot.aiya.eventBean.PlayEventBean
import com.robot.aiya.eventBean.StageEventBean
import com.robot.aiya.mqtt.BaseMQTTViewModel
import com.robot.aiya.mqtt.MQTTManager
import com.robot.aiya.mqtt.MQTTMessageParser
import com.robot.aiya.mqtt.model.FirmwareAction
import com.robot.aiya.mqtt.model.FirmwareActionArguments
import com.robot.aiya.mqtt.model.FirmwareSequenceItem
import com.robot.aiya.mqtt.model.FirmwareUpgradeArguments
import com.robot.aiya.mqtt.model.FirmwareUpgradeMessage
import com.robot.aiya.mqtt.model.FirmwareUpgradeParams
import com.robot.aiya.mqtt.model.FirmwareUpgradePayload
import com.robot.aiya.network.bean.Result
import com.robot.aiya.ui.growth.GrowthFragment
import com.robot.aiya.ui.home.HomeFragment
import com.robot.aiya.ui.mine.MineFragment
import com.robot.aiya.utils.Logger
import com.robot.aiya.utils.MarketUtils
import com.robot.aiya.utils.StateFlowExtensions
import com.robot.aiya.utils.TextViewGradientUtils
import com.robot.aiya.utils.ToastUtils

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<ActivityMainBinding>() {
    /**
     * Hands the superclass the same MainViewModel instance this activity observes and calls, so
     * MQTT setup in the base and here share one connection state.
     */
    override fun getMQTTViewModel(): BaseMQTTViewModel = viewModel
    override fun inflateBinding(inflater: LayoutInflater): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    /**
     * Hilt injects this during super.onCreate, so it must not be read before that call; onCreate
     * uses it only afterwards.
     */
    @Inject
    lateinit var appDataStore: AppDataStore

    // Fragment管理
    private var currentFragment: Fragment? = null
    /**
     * Keyed by bottom-bar menu id, but only home, growth and mine get entries in initFragments, so
     * switchFragment returns early for the message and friend ids.
     */
    private val fragmentMap = mutableMapOf<Int, Fragment>()

    // ViewModel
    private val viewModel: MainViewModel by viewModels()

    // 是否已处理过网络结果
    private var hasHandledNetworkResult = false

    // 设备是否在线
    private var isDeviceOnline = false

    // 导航项视图映射
    private val navItemMap = mutableMapOf<Int, Pair<LinearLayout, ImageView>>()
    /**
     * Holds the label of each nav item, taken as child index 1 of its layout by initNavMap.
     */
    private val navTextMap = mutableMapOf<Int, TextView>()

    // 底部导航栏高度（px）
    private var bottomNavHeight = 0
    /**
     * Set only inside the posted callback in onCreate; initView and handleNavItemSelected build
     * fragments only once this is true, so a zero height is never passed to fragment factories.
     */
    private var hasGotHeight = false  // 高度是否已获取

    // 上次的用户状态（用于检测状态变化）
    private var lastUserState: UserState? = null

    // 更新弹窗
    private lateinit var updatePopup: UpdatePopup

    // 当前版本号
    private var currentVersion = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // post defers the read until the bar has been laid out; reading height directly in
        // onCreate would give 0, and that value is forwarded to HomeFragment and GrowthFragment.
        binding.customBottomNav.post {
            bottomNavHeight = binding.customBottomNav.height
            hasGotHeight = true
            Logger.d("MainActivity", "底部导航栏高度: $bottomNavHeight")
            
            // The map is empty unless another path already built the fragments; initFragments also
            // shows the home tab when nothing is visible yet.
            if (fragmentMap.isEmpty()) {
                initFragments()
            }
        }
        // Starts every launch with the device marked offline in the shared store until a status
        // message reports otherwise.
        appDataStore.updateDeviceOnline(false)
    }

    override fun initObserver() {
        super.initObserver()

        // 1. 观察网络结果 - 只处理一次，忽略后续状态变化
        StateFlowExtensions.observeStateFlow(this, viewModel.networkResult)
        { result ->
            result?.let {
                // 如果是Loading状态，随时处理
                if (!hasHandledNetworkResult || it is Result.Loading) {
                    // Loading results are always forwarded, but only the first Success or Error is
                    // handled; later ones are ignored until the flag is reset on login or a forced
                    // refresh. Example: Success, then another Success, handles only the first.
                    viewModel.handleNetworkResult(it)

                    // 标记为已处理（成功或失败时标记）
                    if (it is Result.Success || it is Result.Error) {
                        // Loading does not set the flag, so a following Success or Error is still
                        // processed.
                        hasHandledNetworkResult = true
                    }
                }
            }
        }

        // 2. 观察用户登录状态（只在状态变化时刷新数字列表）
        StateFlowExtensions.observeStateFlow(this, appDataStore.userState)
        { userState ->
            if (userState != lastUserState) {
                // Equal repeated emissions are skipped, so the digital list is fetched only when
                // the state actually changes, such as logging in or switching accounts.
                lastUserState = userState
                
                when (userState) {
                    is UserState.LoggedIn -> {
                        // 用户登录时(从未登录到登录，或切换账号时)，刷新数字列表
                        viewModel.getDigitalCycleList()
                        // Cleared so the network result produced by the new fetch is handled
                        // again.
                        hasHandledNetworkResult = false // 重置标志
                    }
                    is UserState.LoggedOut -> {
                        // 用户退出时，重置状态并断开MQTT
                        appDataStore.updateDeviceBindState(DeviceBindState.NotLoggedIn)
                        // On logout the bind state goes back to not-logged-in before the MQTT link
                        // is dropped.
                        disconnectMQTT()
                    }
                    else -> {
                        // 其他状态不处理
                    }
                }
            }
        }

        // 3. 观察数字列表刷新标记
        StateFlowExtensions.observeStateFlow(this, appDataStore.shouldRefreshDigitalCycles)
        { shouldRefresh ->
            if (shouldRefresh && appDataStore.isUserLoggedIn()) {
                // 登录完成后，断开旧的MQTT连接
                disconnectMQTT()
                // 执行数字列表刷新
                viewModel.getDigitalCycleList()
                // 完成刷新，重置标记
                appDataStore.completeDigitalCycleRefresh()
                // 重置网络结果处理标志，允许重新处理网络结果
                hasHandledNetworkResult = false
            }
        }

        // 4. 观察设备基础信息状态变化
        StateFlowExtensions.observeStateFlow(this, viewModel.basicInfoState)
        { result ->
            when (result) {
                is Result.Success -> {
                    // 获取当前显示的HomeFragment
                    val homeFragment =
                        supportFragmentManager.findFragmentByTag(R.id.menu_home.toString()) as? HomeFragment
                    // The fragment is looked up by the tag given in switchFragment; if home has
                    // never been added, the result is dropped. The view model's first device name
                    // is passed together with the fetched data.
                    homeFragment?.setRobotName(viewModel.firstDeviceName.value!!, result.data)
                }

                is Result.Error -> {
                    // Errors are only shown as a toast; no retry is started here.
                    ToastUtils.showCustomCenter("获取设备基础信息失败: ${result.message}")
                }

                is Result.Loading -> {
                    // 可以显示加载状态
                }

                // Null is the flow's initial value and needs no action.
                null -> {}
            }
        }
        // Compares each update result against currentVersion, which initView sets before calling
        // checkUpdate.
        StateFlowExtensions.observeStateFlow(this, viewModel.updateData)
        { result ->
            result?.let { updateData ->
                // 如果有新版本
                if (updateData.isNewerThan(currentVersion)) {
                    // The popup receives the installed and offered versions, the release notes and
                    // the force flag before being shown.
                    updatePopup.setUpdateData(
                        currentVersion,
                        updateData.apkVersion,
                        updateData.updateContent,
                        updateData.isForceUpdate() // 强制更新参数
                    )
                    // Shown only when the offered version is newer; otherwise nothing happens.
                    updatePopup.showPopup()
                }
            }
        }
    }

    override fun initView() {
        super.initView()
        // 注册事件总线
        EventBus.getDefault().register(this)

        // 初始化导航项映射
        initNavMap()

        // 设置底部导航点击监听
        setupBottomNavListeners()
        // Connection, message and loading observers are attached here, after EventBus
        // registration, so device events and MQTT state are both wired before any fragment is
        // shown.
        setupMQTTListeners()

        // True only if the posted height callback already ran; otherwise that callback builds the
        // fragments and selects home itself.
        if (hasGotHeight) {
            initFragments()
            switchFragment(R.id.menu_home)
            updateBottomNavState(R.id.menu_home)
        }
        // 检查更新
        currentVersion = "1.1.8" // 当前版本号
        // The update check is asynchronous; its result arrives through the updateData observer,
        // which compares it with the version set just above.
        viewModel.checkUpdate(currentVersion)

        // Created after checkUpdate is started; the updateData observer uses this popup once a
        // result comes back.
        updatePopup = UpdatePopup(this)
        updatePopup.setOnUpdateClickListener(object : UpdatePopup.OnUpdateClickListener {
            // Sends the user to the app market page for this package instead of downloading inside
            // the app.
            override fun onUpdateClick() {
                // 跳转到应用市场
                MarketUtils.openMarket(this@MainActivity, packageName)
            }
        })

    }

    /**
     * Links each menu id to its layout, icon and label; the casts assume the second child of every
     * nav layout is a TextView and throw otherwise.
     */
    private fun initNavMap() {
        // 首页
        navItemMap[R.id.menu_home] = binding.navHome to binding.ivHome
        navTextMap[R.id.menu_home] = binding.navHome.getChildAt(1) as TextView

        // 成长
        navItemMap[R.id.menu_growth] = binding.navGrowth to binding.ivGrowth
        navTextMap[R.id.menu_growth] = binding.navGrowth.getChildAt(1) as TextView

        // 消息
        navItemMap[R.id.menu_message] = binding.navMessage to binding.ivMessage
        navTextMap[R.id.menu_message] = binding.navMessage.getChildAt(1) as TextView

        // 好友
        navItemMap[R.id.menu_friend] = binding.navFriend to binding.ivFriend
        navTextMap[R.id.menu_friend] = binding.navFriend.getChildAt(1) as TextView

        // 我的
        navItemMap[R.id.menu_mine] = binding.navMine to binding.ivMine
        navTextMap[R.id.menu_mine] = binding.navMine.getChildAt(1) as TextView

    }

    private fun setupBottomNavListeners() {
        binding.navHome.setOnClickListener {
            // Every home click, even when home is already shown, queries the device status and
            // refetches basic device info before switching.
            sendQueryMQTTMessage()
            viewModel.refreshDeviceBasicInfo() // 每次点击首页都获取一次设备基础信息
            handleNavItemSelected(R.id.menu_home)
        }
        binding.navGrowth.setOnClickListener {
            handleNavItemSelected(R.id.menu_growth)
        }
        binding.navMessage.setOnClickListener {
            handleNavItemSelected(R.id.menu_message)
        }
        // Friend and message clicks only restyle the bar, since no fragment is mapped to those
        // ids.
        binding.navFriend.setOnClickListener { handleNavItemSelected(R.id.menu_friend) }
        binding.navMine.setOnClickListener {
            handleNavItemSelected(R.id.menu_mine)
        }
    }

    // 底部导航栏渐变文字和图片
    private fun updateBottomNavState(selectedMenuId: Int) {
        // Walks all five nav entries: the selected one gets its checked icon and gradient label,
        // every other one gets its plain icon and plain color. Example: selecting growth
        // highlights growth and resets home, message, friend and mine.
        navItemMap.forEach { (menuId, pair) ->
            val (_, imageView) = pair
            // A missing label is skipped through the safe calls below instead of failing.
            val textView = navTextMap[menuId]

            // Ids that are not among the five listed branches are left unchanged.
            when (menuId) {
                R.id.menu_home -> {
                    if (menuId == selectedMenuId) {
                        imageView.setImageResource(R.mipmap.icon_main_home_check)
                        textView?.let { TextViewGradientUtils.setGradientTextColor(it) }
                    } else {
                        imageView.setImageResource(R.mipmap.icon_main_home)
                        textView?.let { clearTextViewGradient(it) }
                    }
                }

                R.id.menu_growth -> {
                    if (menuId == selectedMenuId) {
                        imageView.setImageResource(R.mipmap.icon_main_growth_check)
                        textView?.let { TextViewGradientUtils.setGradientTextColor(it) }
                    } else {
                        imageView.setImageResource(R.mipmap.icon_main_growth)
                        textView?.let { clearTextViewGradient(it) }
                    }
                }

                R.id.menu_message -> {
                    if (menuId == selectedMenuId) {
                        imageView.setImageResource(R.mipmap.icon_main_message_check)
                        textView?.let { TextViewGradientUtils.setGradientTextColor(it) }
                    } else {
                        imageView.setImageResource(R.mipmap.icon_main_message)
                        textView?.let { clearTextViewGradient(it) }
                    }
                }

                R.id.menu_friend -> {
                    if (menuId == selectedMenuId) {
                        imageView.setImageResource(R.mipmap.icon_main_friend_check)
                        textView?.let { TextViewGradientUtils.setGradientTextColor(it) }
                    } else {
                        imageView.setImageResource(R.mipmap.icon_main_friend)
                        textView?.let { clearTextViewGradient(it) }
                    }
                }

                R.id.menu_mine -> {
                    if (menuId == selectedMenuId) {
                        imageView.setImageResource(R.mipmap.icon_main_mine_check)
                        textView?.let { TextViewGradientUtils.setGradientTextColor(it) }
                    } else {
                        imageView.setImageResource(R.mipmap.icon_main_mine)
                        textView?.let { clearTextViewGradient(it) }
                    }
                }
            }
        }
    }

    /**
     * 清除 TextView 的渐变色，恢复为普通颜色
     */
    private fun clearTextViewGradient(textView: TextView) {
        // 清除着色器
        textView.paint.shader = null
        // 恢复普通颜色 - 使用颜色资源
        textView.setTextColor(ContextCompat.getColor(this, R.color.color_main_bar))
        // 刷新视图
        textView.invalidate()
    }

    private fun setupMQTTListeners() {
        // 观察连接状态
        viewModel.observeConnectionState { state ->
            when (state) {
                is MQTTManager.ConnectionState.Connected -> {
                    // Topics are subscribed again on every transition to Connected, including
                    // reconnects.
                    viewModel.subscribeToTopics()

                    // MQTT连接成功后，更新HomeFragment的MQTT主题
                    val homeFragment =
                        supportFragmentManager.findFragmentByTag(R.id.menu_home.toString()) as? HomeFragment
                    // The home fragment learns the subscribe topic only if it exists when the
                    // connection completes.
                    homeFragment?.let { fragment ->
                        val topics = viewModel.mqttTopics.value!!
                        fragment.setMQTTTopic(topics.subscribeTopic)
                    }
                }

                is MQTTManager.ConnectionState.Connecting -> {
                    Logger.d("MQTT_DEBUG", "🔄 MQTT连接中...")
                }

                is MQTTManager.ConnectionState.Disconnected -> {
                    Logger.d("MQTT_DEBUG", "❌ MQTT已断开")
                    // Clearing the remembered MAC address lets a later connect request for the
                    // same device go through.
                    viewModel.clearLastMacAddress() // 清除MAC地址，允许重新连接
                }

                is MQTTManager.ConnectionState.Error -> {
                    Logger.e("MQTT_DEBUG", "❌ MQTT连接错误: ${state.message}")
                    // Errors are handled like a disconnect, so a new attempt is allowed.
                    viewModel.clearLastMacAddress() // 清除MAC地址，允许重新连接
                }
            }
        }

        // 观察所有消息 - 通过HomeFragment显示
        viewModel.observeAllMessages { messages ->
            messages.forEach { (topic, jsonString) ->

                // 解析MQTT消息
                val deviceStatus = MQTTMessageParser.parseDeviceStatusMessage(jsonString)
                // Messages the parser cannot read as a device status are ignored; for the rest,
                // isDeviceOnline is updated even when the home fragment is absent, which decides
                // whether feed, play, hello and stage events are sent.
                deviceStatus?.let { status ->
                    isDeviceOnline = status.isOnline
                    // 获取当前显示的HomeFragment
                    val homeFragment =
                        supportFragmentManager.findFragmentByTag(R.id.menu_home.toString()) as? HomeFragment
                    // The home fragment receives every parsed status so it can refresh its device
                    // display.
                    homeFragment?.onMQTTMessageReceived(status)
                }
            }
        }

        // 观察加载状态
        StateFlowExtensions.observeStateFlow(this, viewModel.loadingState) { result ->
            when (result) {
                is Result.Loading -> {
                    // Only Loading shows the indicator; Success, Error and null all hide it.
                    showLoading()
                }

                is Result.Success -> {
                    hideLoading()
                }

                is Result.Error -> {
                    hideLoading()
                }

                else -> {
                    hideLoading()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The MQTT link is dropped before leaving the event bus, so no device command is published
        // after the activity is gone.
        disconnectMQTT() // 断开MQTT连接
        EventBus.getDefault().unregister(this)
    }

    // region==================== Fragment管理 ====================

    /**
     * 初始化Fragment（复用逻辑）
     */
    private fun initFragments() {
        // Fragments restored by the FragmentManager after recreation are reused by tag; otherwise
        // new ones are created with the measured bar height, so no duplicates are added to the
        // container.
        fragmentMap[R.id.menu_home] = supportFragmentManager.findFragmentByTag(R.id.menu_home.toString())
            ?: HomeFragment.newInstance(bottomNavHeight)
        fragmentMap[R.id.menu_growth] = supportFragmentManager.findFragmentByTag(R.id.menu_growth.toString())
            ?: GrowthFragment.newInstance(bottomNavHeight)
        fragmentMap[R.id.menu_mine] = supportFragmentManager.findFragmentByTag(R.id.menu_mine.toString())
            ?: MineFragment()
        
        // 如果fragmentManager为空，设置默认显示首页
        if (currentFragment == null && supportFragmentManager.backStackEntryCount == 0) {
            // After recreation a restored fragment may already be visible; picking it as current
            // lets switchFragment hide it before showing home.
            currentFragment = fragmentMap.values.firstOrNull { it.isAdded && !it.isHidden }
            // Selects home both in the container and in the bar's styling.
            switchFragment(R.id.menu_home)
            updateBottomNavState(R.id.menu_home)
        }
    }

    /**
     * 处理底部导航栏选中事件
     */
    private fun handleNavItemSelected(menuId: Int) {
        // 确保Fragment已初始化
        if (fragmentMap.isEmpty() && hasGotHeight) {
            // Covers a click that arrives after measuring but before the posted callback built the
            // fragments.
            initFragments()
        }
        
        // Before the height is known, clicks do nothing.
        if (fragmentMap.isNotEmpty()) {
            switchFragment(menuId)
            updateBottomNavState(menuId)
        }
    }

    /**
     * 切换Fragment
     */
    private fun switchFragment(menuId: Int) {
        // Ids with no mapped fragment return here, leaving the current fragment on screen.
        val targetFragment = fragmentMap[menuId] ?: return

        val transaction = supportFragmentManager.beginTransaction()

        // 隐藏当前fragment
        currentFragment?.let {
            // Fragments are hidden instead of removed, so each tab keeps its state and view
            // between switches.
            transaction.hide(it)
        }

        // 显示或添加目标fragment
        if (!targetFragment.isAdded) {
            // The tag is the menu id as a string, which is the key every findFragmentByTag lookup
            // in this activity uses.
            transaction.add(com.robot.aiya.R.id.fragment_container, targetFragment, menuId.toString())
        } else {
            transaction.show(targetFragment)
        }

        // commit schedules the transaction rather than running it at once; currentFragment is
        // updated immediately after.
        transaction.commit()
        // getCurrentMenuId and the next switch rely on this field to know which fragment to hide.
        currentFragment = targetFragment
    }

    /**
     * 返回键处理：非首页时返回首页，首页时退出应用
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back from any tab other than home returns to home; only from home does the default back
        // behavior run.
        val currentId = getCurrentMenuId()
        if (currentId != R.id.menu_home) {
            // 非首页时切换到首页
            switchFragment(R.id.menu_home)
            updateBottomNavState(R.id.menu_home)
        } else {
            // 首页时退出应用
            super.onBackPressed()
        }
    }

    /**
     * 获取当前选中的菜单ID
     */
    private fun getCurrentMenuId(): Int {
        // Derives the id from the type of the current fragment; null or any other type counts as
        // home.
        return when (currentFragment) {
            is HomeFragment -> R.id.menu_home
            is GrowthFragment -> R.id.menu_growth
            is MineFragment -> R.id.menu_mine
            else -> R.id.menu_home
        }
    }

    // endregion

    private fun sendMQTTMessage() {
        // 调用ViewModel发送消息
        viewModel.sendNetWorkMode()
    }

    /**
     * Public so callers outside this class can also ask the device for its current status.
     */
    fun sendQueryMQTTMessage() {
        // 调用ViewModel发送消息
        viewModel.queryDeviceStatus()
    }

    // region ==================== EventBus事件处理 ====================

    /**
     * 处理MQTT连接事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainActionEvent(event: MqttEventBean) {
        // Sent when the device to connect changes; an empty robot id is logged and then ignored.
        Logger.d("MQTT - MainActivity", "收到MQTT连接消息: ${event.robotId}")
        // 处理事件
        if (event.robotId.isNotEmpty()) {
            // Order matters: the old link is dropped, the connection state is reset, and only then
            // is the new network request started for the new robot id.
            disconnectMQTT() // 断开旧的MQTT连接
            // 重置MQTT连接状态，确保新数字可以重新连接
            viewModel.setConnectedMqtt()
            // 使用新的robotId发起网络请求
            viewModel.initNetworkRequest(event.robotId)
        }
    }

    /**
     * 处理固件升级事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFirmwareUpgradeEvent(event: FirmwareUpgradeEvent) {
        // 构建JSON消息
        val firmwareMessage = FirmwareUpgradeMessage(
            payload = FirmwareUpgradePayload(
                params = FirmwareUpgradeParams(
                    arguments = FirmwareUpgradeArguments(
                        sequence = listOf(
                            FirmwareSequenceItem(
                                actions = listOf(
                                    FirmwareAction(
                                        arguments = FirmwareActionArguments(
                                            newVersion = event.newVersion,
                                            fileUrl = event.fileUrl
                                        )
                                    )
                                )
                            )
                        )
                    )
                )
            )
        )

        // 转换为JSON字符串
        val jsonString = Gson().toJson(firmwareMessage)
        
        // 通过MQTT发送
        viewModel.publishToMqttTopic(jsonString)
    }

    /**
     * 处理喂食事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFeedEvent(event: FeedEventBean) {
        // 如果设备在线，发送喂食消息
        if (isDeviceOnline) {
            // Feed commands are sent only while the last status said online; otherwise the event
            // is dropped without feedback.
            viewModel.sendFeedMessage(event)
        }
    }

    /**
     * 处理播放事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFeedEvent(event: PlayEventBean) {
        // 如果设备在线，发送TTS消息
        if (isDeviceOnline) {
            // This overload takes PlayEventBean; EventBus picks the handler by parameter type, so
            // sharing the name with the feed handler is fine. The event text is sent as TTS.
            viewModel.sendTtsMessage(event.text)
        }
    }

    /**
     * 处理收到hello事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHelloEvent(event: MqttEventHelloBean) {
        // 如果设备在线，发送获取网络模式消息
        if (isDeviceOnline) {
            // A hello from the device triggers the network-mode message, but only when the device
            // is online.
            sendMQTTMessage()
        }
    }

    /**
     * 处理成长阶段变化事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPhaseEvent(event: StageEventBean) {
        // 如果设备在线，发送成长阶段消息
        if (isDeviceOnline) {
            // The new growth stage is forwarded to the device only when it is online.
            viewModel.sendGrowthStage(event.stage)
        }
    }

    /**
     * 处理引导完成事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGuideFinished(event: GuideFinishedEvent) {
        // Once the guide finishes, basic device info is fetched again, and the basicInfoState
        // observer pushes it to the home fragment.
        viewModel.refreshDeviceBasicInfo() // 重新获取设备基础信息
    }

    /**
     * 处理模拟设备状态事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGuideFinished(stateEventBean: MqttStateEventBean) {
        // This overload takes MqttStateEventBean; its isOnline value goes through the same parser
        // as a received MQTT payload.
        Logger.d("MainActivity", "收到模拟状态消息: ${stateEventBean.isOnline}")
        val deviceStatus = MQTTMessageParser.parseDeviceStatusMessage(stateEventBean.isOnline)
        // Handled exactly like a real status message: the online flag is updated and the home
        // fragment is notified.
        deviceStatus?.let { status ->
            isDeviceOnline = status.isOnline
            // 获取当前显示的HomeFragment
            val homeFragment =
                supportFragmentManager.findFragmentByTag(R.id.menu_home.toString()) as? HomeFragment
            homeFragment?.onMQTTMessageReceived(status)
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGuideStart(event: MqttGuideEventBean) {
        // Starts or ends the guide according to the state carried by the event.
        viewModel.startOrEndGuide(event.state)
    }
    // endregion

}
