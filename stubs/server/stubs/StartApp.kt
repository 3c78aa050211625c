// The start command (README): starts the stand-ins, boots the app from its manifest in Robolectric (the host that
// runs it here), launches the launcher activity and follows the screens it opens, printing each screen's visible
// texts and saving a PNG of it under target/screens/. Run with: mvn -B test -Dtest=StartApp -Daiya.quietTests=false
package stubs

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.robot.aiya.ui.splash.SplashActivity
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        StandIns.start()
        println("Stand-ins: backend ${StandIns.backend.url}, MQTT broker ${StandIns.broker.url}")
        val shots = File("target/screens").apply { mkdirs() }
        var next: Intent? = Intent(org.robolectric.RuntimeEnvironment.getApplication(), SplashActivity::class.java)
        var count = 0
        while (next != null && count < 10) {
            val activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            count++
            val name = activity.javaClass.simpleName
            println("== screen $count: $name")
            roots().forEach { root -> texts(root).forEach { println("   $it") } }
            save(File(shots, "%02d-%s.png".format(count, name)))
            next = shadowOf(activity).nextStartedActivity
        }
    }

    /** Every window's root view: the activity and its popups. */
    private fun roots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<*>
        return views.filterIsInstance<View>().filter { it.isShown }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun save(file: File) {
        val bitmap = Bitmap.createBitmap(480, 960, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap).apply { drawColor(Color.WHITE) }
        roots().forEach { root ->
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 480, 960)
            root.draw(canvas)
        }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   (saved ${file.path})")
    }
}
