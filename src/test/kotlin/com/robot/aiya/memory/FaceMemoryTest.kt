/*
 * Tests face memories across their screens under Robolectric. TestSupport.bind creates the user
 * and robot, and the backend's faces list for that life shows what was saved. Screens are chained
 * by taking the intent each one started and launching the next activity with it. FaceListActivity
 * is kept as a controller so that pause and resume can make it reload after a child screen
 * finishes. The camera and the gallery are faked by writing photo() bytes to the output URI or to
 * a cache file and returning the result through the activity's shadow.
 */
package com.robot.aiya.memory

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.robot.aiya.R
import com.robot.aiya.TestSupport
import com.robot.aiya.TestSupport.clickId
import com.robot.aiya.TestSupport.clickText
import com.robot.aiya.TestSupport.lastToast
import com.robot.aiya.TestSupport.texts
import com.robot.aiya.TestSupport.waitUntil
import com.robot.aiya.ui.face.FaceListActivity
import com.robot.aiya.ui.face.add.AddFaceActivity
import com.robot.aiya.ui.guide.GuideActivity
import com.robot.aiya.ui.settings.SettingsActivity
import com.robot.aiya.ui.settings.SettingsViewModel
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.LocalDateTime
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Face memories: Settings' menu → face list; add with a camera photo; edit; rename; delete; the guide's face step. */
@RunWith(RobolectricTestRunner::class)
class FaceMemoryTest {

    @After
    fun tearDown() = TestSupport.finishAll()

    /**
     * The Robolectric application, used for permissions, files and intents.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun faceIsAddedFromTheCameraThenEditedRenamedAndDeleted() {
        // The robot is bound at the close_friend stage, and the test then waits until Settings
        // shows the face memory entry.
        val life = TestSupport.bind("13811000001", "SNFACE1", "close_friend")
        val faces = TestSupport.stand.backend.state.life(life.digitalCycleId).faces
        val settings = TestSupport.launch(SettingsActivity::class.java,
            Intent(app, SettingsActivity::class.java).putExtra("publishTopic", "devices/dev-SNFACE1/down"))
        waitUntil("menu switches") { ViewModelProvider(settings)[SettingsViewModel::class.java].showFaceMemory.value }
        settings.findViewById<View>(R.id.face_memory).performClick()
        // Kept as a controller, not as an activity, so it can be paused and resumed later to make
        // the list reload.
        val list = TestSupport.controller(FaceListActivity::class.java, TestSupport.nextStarted(settings))
        waitUntil("empty list") { "您还没有添加面容哦" in texts() }

        clickId(R.id.btn_action)
        val add = TestSupport.launch(AddFaceActivity::class.java, TestSupport.nextStarted(list.get()))
        // The camera permission is granted before the photo is taken.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        TestSupport.forgetFileProviderPaths()
        add.findViewById<View>(R.id.iv_face_preview).performClick()
        clickId(R.id.tv_take_photo)
        // The camera intent is started asynchronously. peek waits for it without taking it, and
        // the next line takes it.
        waitUntil("the camera") { shadowOf(add).peekNextStartedActivityForResult() != null }
        val capture = shadowOf(add).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        // The camera writes to this URI, so the test writes the JPEG here itself before it reports
        // success.
        val output = capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        app.contentResolver.openOutputStream(output)!!.use { it.write(photo()) }
        // The result carries no data; the photo is found through the output URI given above.
        shadowOf(add).receiveResult(capture, Activity.RESULT_OK, null)
        assertEquals("照片已选择", lastToast())
        edit(add, "请输入称呼").setText("奶奶")
        edit(add, "介绍一下TA吧").setText("最疼我的人")
        add.findViewById<CheckBox>(R.id.cbAgreement).performClick()
        clickText("提交")
        waitUntil("face saved") { add.isFinishing }
        assertEquals("新增面容成功", lastToast())
        // single() also fails if more than one face was saved.
        assertEquals("奶奶", faces.single().name)
        // Pausing and resuming makes the list load its data again.
        list.pause().resume()
        val shown = { texts(list.get().window.decorView) }
        waitUntil("face listed") { "奶奶" in shown() && "最疼我的人" in shown() }

        clickId(R.id.ivMore)
        clickId(R.id.layoutEdit)
        val edit = TestSupport.launch(AddFaceActivity::class.java, TestSupport.nextStarted(list.get()))
        assertTrue("修改面容" in texts(edit.window.decorView))
        edit(edit, "请输入称呼").setText("外婆")
        clickText("提交")
        waitUntil("face updated") { edit.isFinishing }
        assertEquals("修改面容成功", lastToast())
        list.pause().resume()
        waitUntil("new name listed") { "外婆" in shown() }

        // A long press opens the rename dialog. The idle lets it show before its name field is
        // looked up.
        list.get().findViewById<View>(R.id.contentLayout).performLongClick()
        TestSupport.idle()
        (TestSupport.viewWithId(R.id.et_name) as EditText).setText("姥姥")
        clickId(R.id.tv_confirm)
        waitUntil("face renamed") { "姥姥" in shown() }
        assertEquals("姥姥", faces.single().name)

        // Delete goes through the row menu and then a confirmation dialog.
        clickId(R.id.ivMore)
        clickId(R.id.layoutDelete)
        clickId(R.id.tv_confirm)
        waitUntil("face deleted") { "您还没有添加面容哦" in shown() }
        assertEquals("删除成功", lastToast())
        assertTrue(faces.isEmpty())
    }

    @Test
    fun faceWithoutTheAgreementANameOrAPhotoIsRefused() {
        val life = TestSupport.bind("13811000002", "SNFACE2", "close_friend")
        val add = TestSupport.launch(AddFaceActivity::class.java)
        // The checks come in a fixed order: the agreement first, then the name, then the photo.
        // Each submit fixes only the one thing that was refused.
        clickText("提交")
        assertEquals("请先阅读并同意面容克隆服务协议", lastToast())
        add.findViewById<CheckBox>(R.id.cbAgreement).performClick()
        clickText("提交")
        assertEquals("请输入称呼", lastToast())
        edit(add, "请输入称呼").setText("爷爷")
        clickText("提交")
        assertEquals("请选择照片", lastToast())
        assertFalse(add.isFinishing)
        // None of the refused submits saved a face in the backend.
        assertTrue(TestSupport.stand.backend.state.life(life.digitalCycleId).faces.isEmpty())
    }

    /** The guide's face step opens the add screen without its form: skip, or a gallery photo saved under the guide's name. */
    @Test
    fun guideFaceStepSkipsOrSavesAGalleryPhotoUnderTheGuideName() {
        val life = TestSupport.bind("13811000003", "SNFACE3")
        val faces = TestSupport.stand.backend.state.life(life.digitalCycleId).run {
            // Steps 1 to 4 are marked done, so the guide opens on page index 4, which is the face
            // step.
            synchronized(TestSupport.stand.backend.state) { (1..4).forEach { guideSteps[it] = LocalDateTime.now() } }
            faces
        }
        val guide = TestSupport.launch(GuideActivity::class.java)
        waitUntil("face step") { guide.findViewById<ViewPager2>(R.id.viewPager).currentItem == 4 }
        clickText("去录入面容")
        // The guide started AddFaceActivity for a result. The same intent is launched twice, once
        // to skip and once to save.
        val step = shadowOf(guide).nextStartedActivityForResult.intent

        val skip = TestSupport.launch(AddFaceActivity::class.java, step)
        // In guide mode the form is hidden.
        assertEquals(View.GONE, skip.findViewById<View>(R.id.content_view).visibility)
        clickText("跳过")
        assertEquals(AddFaceActivity.RESULT_SKIP, shadowOf(skip).resultCode)

        val add = TestSupport.launch(AddFaceActivity::class.java, step)
        add.findViewById<View>(R.id.iv_face_preview).performClick()
        clickId(R.id.tv_choose_gallery)
        val pick = shadowOf(add).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        val file = File(app.cacheDir, "gallery.jpg").apply { writeBytes(photo()) }
        // The gallery result returns the file's URI as its data.
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        add.findViewById<CheckBox>(R.id.cbAgreement).performClick()
        clickText("提交")
        waitUntil("face saved") { add.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
        // The test never types a name; the saved name is the one that the guide mode uses.
        assertEquals("妈妈", faces.single().name)
    }

    companion object {
        /** The photo the camera or gallery hands back: a JPEG over 100 KB, so Luban compresses it. */
        fun photo(): ByteArray {
            // 1600 × 1200 pixels of seeded random colour produce the same bytes on each run. Such
            // noise does not compress well, so the JPEG stays large.
            val image = BufferedImage(1600, 1200, BufferedImage.TYPE_INT_RGB)
            val random = java.util.Random(7)
            for (y in 0 until 1200) for (x in 0 until 1600) image.setRGB(x, y, random.nextInt())
            return ByteArrayOutputStream().also { ImageIO.write(image, "jpg", it) }.toByteArray()
        }

        /**
         * hint is a CharSequence and can be null, so it is compared as a String and views without
         * a hint do not match.
         */
        fun edit(activity: Activity, hint: String) =
            TestSupport.find(activity.window.decorView) { it is EditText && it.hint?.toString() == hint } as EditText
    }
}
