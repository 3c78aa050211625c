package com.robot.aiya

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.Gson
import com.robot.aiya.data.AppDataStore
import com.robot.aiya.data.state.UserState
import com.robot.aiya.network.RetrofitClient
import com.robot.aiya.network.repository.NetworkRepository
import java.time.Duration
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import stubs.StandIns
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

    private val launched = mutableListOf<ActivityController<*>>()

    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent ?: Intent(RuntimeEnvironment.getApplication(), type))
            .also { launched += it }.setup().get()
            .also { idle() }

    /** Destroys the launched activities that have finished, as Android does once they are gone from the screen. */
    fun closeFinished() {
        launched.filter { it.get().isFinishing }.forEach { it.pause().stop().destroy(); launched -= it }
        idle()
    }

    /**
     * Destroys every activity [launch] started, newest first, so none stays registered on EventBus or keeps its
     * MQTT link into the next test (call it from @After).
     */
    fun finishAll() {
        launched.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        launched.clear()
        idle()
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

    /** The root views of every window shown: activities and their popups, newest last. */
    fun roots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<*>
        return views.filterIsInstance<View>().filter { it.isShown }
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

    fun clickText(text: String) {
        check(viewWithText(text).performClick()) { "\"$text\" has no click listener" }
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
