// The start command (README): starts the stand-ins, boots the app from its manifest in Robolectric (the host that
// runs it here), launches the launcher activity and follows the screens it opens as a first-time user goes through
// them (the privacy popup: agree; the four intro pages; the welcome popup; MainActivity and its tabs), printing each
// screen's visible texts and saving a PNG of it under target/screens/.
// Run with: mvn -B test -Dtest=StartApp -Daiya.quietTests=false
package stubs

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.robot.aiya.R
import com.robot.aiya.ui.main.MainActivity
import com.robot.aiya.ui.navigation.NavigationContainerActivity
import com.robot.aiya.ui.splash.SplashActivity
import com.robot.aiya.utils.music.MusicPlayer
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import stubs.media.StreamedMedia

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    private val shots = File("target/screens")
    private var count = 0

    @Test
    fun start() {
        StandIns.start()
        StreamedMedia.install()
        println("Stand-ins: backend ${StandIns.backend.url}, MQTT broker ${StandIns.broker.url}")
        shots.deleteRecursively()
        shots.mkdirs()
        RuntimeEnvironment.setQualifiers("w400dp-h860dp-hdpi")
        var controller = open(Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java))
        while (count < 20) {
            val activity = controller.get()
            when (activity) {
                is SplashActivity -> {
                    show("SplashActivity")
                    idle(1500) // the splash's countdown
                }
                is NavigationContainerActivity -> onboarding(activity)
                is MainActivity -> {
                    show("MainActivity: Home")
                    for ((tab, name) in listOf(R.id.nav_growth to "Growth", R.id.nav_mine to "Mine")) {
                        activity.findViewById<View>(tab).performClick()
                        idle(1000)
                        show("MainActivity: $name")
                    }
                    return
                }
                else -> show(activity.javaClass.simpleName)
            }
            val next = shadowOf(activity).nextStartedActivity ?: return
            if (activity.isFinishing) controller.pause().stop().destroy() // as the system ends a finished activity
            controller = open(next)
        }
    }

    /** The first-run guide: the privacy popup (agree), the intro pages, the welcome popup. */
    private fun onboarding(activity: NavigationContainerActivity) {
        val agree = roots().drop(1).firstNotNullOfOrNull { it.findViewById<View>(R.id.tv_agree) }
        if (agree != null) {
            show("NavigationContainerActivity: privacy popup")
            agree.performClick()
            repeat(30) { if (!MusicPlayer.getInstance().isPlaying()) idle(100) }
            println("   (agreed; guide music playing: ${MusicPlayer.getInstance().isPlaying()}, from ${StreamedMedia.fetched.lastOrNull()})")
        }
        val pager = activity.findViewById<ViewPager2>(R.id.viewPager)
        while (!activity.isFinishing) {
            show("NavigationContainerActivity: intro page ${pager.currentItem + 1}")
            val page = (activity as FragmentActivity).supportFragmentManager.findFragmentByTag("f${pager.currentItem}")!!.requireView()
            listOf(R.id.nav_button, R.id.nav_to_profile, R.id.nav_next).firstNotNullOf { page.findViewById<View>(it) }.performClick()
            idle(500)
            if (roots().size > 1) {
                show("NavigationContainerActivity: welcome popup")
                idle(2000) // the popup closes itself
            }
        }
    }

    private fun open(intent: Intent): ActivityController<Activity> {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().also { idle(1000) }
    }

    private fun idle(ms: Long) {
        // lets the network and MQTT threads answer while the main looper runs
        repeat((ms / 100).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun show(name: String) {
        count++
        println("== screen $count: $name")
        roots().forEach { root -> texts(root).forEach { println("   $it") } }
        save(File(shots, "%02d-%s.png".format(count, name.replace(Regex("[^A-Za-z0-9]+"), "-").trim('-'))))
    }

    /** Every window's root view: the activity and its popups, oldest first. */
    private fun roots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<*>
        return views.filterIsInstance<View>().filter { it.isShown }
    }

    /** The texts of the views shown on screen (a pager's neighbouring pages are laid out off screen). */
    private fun texts(view: View): List<String> = when {
        !view.isShown || !view.getGlobalVisibleRect(Rect()) -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Draws every window where it lies on the screen, dimming behind popups that ask for it. */
    private fun save(file: File) {
        val screen = roots().first()
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap).apply { drawColor(Color.WHITE) }
        roots().forEach { root ->
            val params = root.layoutParams as? WindowManager.LayoutParams
            if (root !== screen && params != null && params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
            }
            val at = Rect()
            if (root !== screen && params != null && params.gravity != 0) {
                Gravity.apply(params.gravity, root.width, root.height, Rect(0, 0, screen.width, screen.height), params.x, params.y, at)
            }
            canvas.save()
            canvas.translate(at.left.toFloat(), at.top.toFloat())
            root.draw(canvas)
            canvas.restore()
        }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   (saved ${file.path})")
    }
}
