package com.robot.aiya

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import com.google.gson.Gson
import com.robot.aiya.data.AppDataStore
import com.robot.aiya.data.state.UserState
import com.robot.aiya.model.BindDigitalCycleBean
import com.robot.aiya.model.DigitalCycleBean
import com.robot.aiya.mqtt.MQTTManager
import com.robot.aiya.network.RetrofitClient
import com.robot.aiya.network.repository.NetworkRepository
import com.robot.aiya.ui.main.MainActivity
import java.time.Duration
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import stubs.StandIns
import stubs.backend.Robot
import stubs.backend.Life

/** What the screen tests share: the stand-ins, a logged-in user, launching screens, finding and clicking views. */
object TestSupport {

    val stand: StandIns get() = StandIns.start()

    /** The app's own store, as a fresh process would read it (the app's Hilt singleton reads the same store). */
    fun store() = AppDataStore(Gson())

    /** Runs the main looper for [ms] of simulated time. */
    fun idle(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Idles the main looper until [condition] holds, while network and MQTT threads work (10 s at most). */
    fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            idle(50)
            Thread.sleep(20)
        }
    }

    /** Logs [phone] in through the backend stand-in (SMS code) and stores the user as the login screen does. */
    fun login(phone: String = "13800000000"): UserState.LoggedIn = runBlocking {
        stand
        val network = NetworkRepository(RetrofitClient.apiService)
        network.getVerificationCode(phone)
        val user = network.loginByVerificationCode(phone, StandIns.backend.lastSmsCode(phone)!!, "", "1.1.8").data
        UserState.LoggedIn(user.accountId, user.phone, user.accountNickname, user.accountGender, user.birthday ?: "", user.avatar)
            .also { store().updateUserState(it) }
    }

    /**
     * Logs [phone] in and binds robot [serial] (added to the backend when it has none by that number) to a new
     * digital life, its growth stage fixed at [stage] when given; stores the bound lives as MainViewModel does.
     */
    fun bind(phone: String, serial: String, stage: String? = null): DigitalCycleBean = runBlocking {
        val user = login(phone)
        synchronized(stand.backend.state) {
            if (stand.backend.state.robot(serial) == null) stand.backend.state.robots += Robot(serial, "dev-$serial", "02:00:00:00:01:00")
        }
        val network = NetworkRepository(RetrofitClient.apiService)
        val bind = BindDigitalCycleBean(user.accountId, null, serial, "", "12345678", if (stage == null) "0" else "1", stage)
        network.bindDigitalCycle(bind).also { check(it.isSuccess) { it.errorMsg } }
        network.getDigitalCycleList(user.accountId).data.digitalCycleList.filter { it.isBound() && it.serialNumber == serial }
            .also { store().setDeviceHasBound(it) }.single()
    }

    /** The text of the latest toast (ToastUtils' custom view or a plain one). */
    fun lastToast(): String? = ShadowToast.getLatestToast()?.let { toast ->
        toast.view?.findViewById<TextView>(R.id.tv_toast_message)?.text?.toString() ?: ShadowToast.getTextOfLatestToast()
    }

    /**
     * FileProvider keeps the paths of the first context that asked, for the whole process; each test has its own
     * cache dir, so a test that hands the camera a file forgets them first.
     */
    fun forgetFileProviderPaths() =
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

    private val launched = mutableListOf<ActivityController<*>>()

    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T = controller(type, intent).get()

    /** Starts [type] as [launch] does and gives its controller, to stop and restart it. */
    fun <T : Activity> controller(type: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(type, intent ?: Intent(RuntimeEnvironment.getApplication(), type))
            .also { launched += it }.setup()
            .also { idle() }

    /** Destroys the launched activities that have finished, as Android does once they are gone from the screen. */
    fun closeFinished() {
        launched.filter { it.get().isFinishing }.forEach { it.pause().stop().destroy(); launched -= it }
        idle()
    }

    /**
     * Destroys every activity [launch] started, newest first, so none stays registered on EventBus, and drops the
     * MQTT link (also one still connecting) and its cached messages, and lets the robot end an upgrade, so none
     * reaches into the next test (call it from @After).
     */
    fun finishAll() {
        launched.reversed().forEach { runCatching { it.pause() }; runCatching { it.stop() }; runCatching { it.destroy() } }
        launched.clear()
        MQTTManager.getInstance(RuntimeEnvironment.getApplication()).run { disconnect(); clearAllCachedMessages() }
        idle()
        waitUntil("the robot's upgrade to end") { stand.robot.otaState == 0 }
    }

    /** The texts of every toast shown so far, oldest first (plain and custom-view toasts). */
    fun toasts(): List<String> = shadowOf(RuntimeEnvironment.getApplication()).shownToasts.map { toast ->
        toast.view?.let { allTexts(it).joinToString(" ") }
            ?: ShadowToast::class.java.getDeclaredField("text").apply { isAccessible = true }.get(shadowOf(toast)).toString()
    }

    private fun allTexts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { allTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Backend state: a new digital life [name] of [accountId], created [daysAgo] days ago, bound to the robot
     * [serial] (which any other life lets go of first), or unbound for a null [serial]. Returns the life's id.
     */
    fun giveRobot(accountId: String, serial: String? = "SN0001", name: String = "小芽", daysAgo: Long = 0): String {
        val s = StandIns.start().backend.state
        return synchronized(s) {
            serial?.let { s.robot(it) }?.let { s.lifeOf(it) }?.serialNumber = null
            Life(s.nextId(), accountId, LocalDateTime.now().minusDays(daysAgo)).also {
                it.nickName = name
                it.serialNumber = serial
                if (serial != null) it.defaultRank = s.nextNumber()
                s.lives[it.id] = it
            }.id
        }
    }

    /** Pauses and stops [activity], as Android does once another screen covers it. */
    fun cover(activity: Activity) {
        launched.first { it.get() === activity }.pause().stop()
        idle()
    }

    /** Launches the screen [from] started last, with the intent it was started with. */
    @Suppress("UNCHECKED_CAST")
    fun openNext(from: Activity): Activity {
        val intent = checkNotNull(nextStarted(from)) { "${from.javaClass.simpleName} started nothing" }
        return launch(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    /**
     * Logs [phone] in with a new digital life bound to the stand-in robot SN0001 (let go by whoever held it), opens
     * Main and waits until Main has linked to the robot over MQTT (no link or robot status left from earlier tests).
     */
    fun linkedHome(phone: String): MainActivity {
        val s = stand.backend.state
        synchronized(s) { s.robot("SN0001")?.let { s.lifeOf(it) }?.serialNumber = null }
        bind(phone, "SN0001")
        val mqtt = MQTTManager.getInstance(RuntimeEnvironment.getApplication())
        mqtt.disconnect()
        mqtt.clearAllCachedMessages()
        return launch(MainActivity::class.java).also {
            // Connected comes after the client is set and its topics subscribed; Main hands Home its topic on it.
            waitUntil("the MQTT link") { mqtt.connectionState.value is MQTTManager.ConnectionState.Connected }
            idle()
        }
    }

    /** The root views of every window shown: activities and their popups, newest last. */
    fun roots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<*>
        // Windows of an earlier test's application may linger in the window manager: only this test's count.
        return views.filterIsInstance<View>().filter { it.isShown && it.context.applicationContext === RuntimeEnvironment.getApplication() }
    }

    /** The visible texts of a view tree (every window when [root] is null). */
    fun texts(root: View? = null): List<String> = (root?.let { listOf(it) } ?: roots()).flatMap { textsOf(it) }

    private fun textsOf(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { textsOf(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The shown view whose text is [text], in any window (the newest window first). */
    fun viewWithText(text: String): View =
        roots().reversed().firstNotNullOfOrNull { find(it) { v -> v is TextView && v.text?.toString() == text } }
            ?: error("no view shows \"$text\"; shown: ${texts()}")

    /** The shown view with [id] in the newest window that has one. */
    fun viewWithId(id: Int): View = roots().reversed().firstNotNullOfOrNull { find(it) { v -> v.id == id } }
        ?: error("no shown view has id $id")

    fun clickId(id: Int) {
        check(viewWithId(id).performClick()) { "view $id has no click listener" }
        idle()
    }

    /** Taps [text] as a finger would: a check box or radio button itself, else the view or its nearest ancestor with a listener. */
    fun clickText(text: String) {
        val view = generateSequence(viewWithText(text)) { it.parent as? View }.firstOrNull { it is CompoundButton || it.hasOnClickListeners() }
        checkNotNull(view) { "\"$text\" has no click listener" }.performClick()
        idle()
    }

    /** Taps [text] where a finger would: on the nearest view around it that takes clicks (a row, a menu entry). */
    fun tap(text: String) {
        var view: View? = viewWithText(text)
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        checkNotNull(view) { "nothing around \"$text\" takes clicks" }.performClick()
        idle()
    }

    fun find(view: View, test: (View) -> Boolean): View? = when {
        !view.isShown -> null
        test(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), test) }
        else -> null
    }

    fun nextStarted(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity
}
