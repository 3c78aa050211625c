/*
 * Edits the profile on the user info screen and checks that nickname, gender, birthday and avatar
 * reach the backend account and show again when the screen reopens. Gallery and camera results are
 * answered by hand through shadowOf(activity), and the birthday is picked with MaterialDatePicker.
 * The default time zone is set to UTC when each test instance is created and restored in tearDown.
 */
package com.robot.aiya.userinfo

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.util.Base64
import android.view.View
import android.widget.EditText
import android.widget.GridView
import android.widget.RadioButton
import android.widget.TextView
import com.google.android.material.datepicker.MaterialDatePicker
import com.robot.aiya.R
import com.robot.aiya.TestSupport
import com.robot.aiya.TestSupport.clickText
import com.robot.aiya.TestSupport.lastToast
import com.robot.aiya.TestSupport.waitUntil
import com.robot.aiya.data.state.UserState
import com.robot.aiya.ui.userinfo.UserInfoActivity
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.TimeZone
import javax.imageio.ImageIO
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StandIns

/** The user info screen (from Mine): nickname, gender, birthday and avatar saved through updateAccount. */
@RunWith(RobolectricTestRunner::class)
class UserInfoTest {

    // The date picker answers in UTC and the screen formats in local time; the dates below hold where the two agree.
    private val zone = TimeZone.getDefault().also { TimeZone.setDefault(TimeZone.getTimeZone("UTC")) }

    @After
    fun tearDown() {
        TimeZone.setDefault(zone)
        TestSupport.finishAll()
    }

    /**
     * Encodes an 8x8 RGB image as PNG or JPEG so the avatar is real image data; the same bytes are
     * later compared with what the backend stored.
     */
    private fun image(format: String) = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), format, it) }.toByteArray()

    /**
     * Returns RESULT_OK with the given data to the request the activity most recently started for
     * a result, then idles so the screen can handle it.
     */
    private fun answer(activity: Activity, result: Intent?) = shadowOf(activity).run {
        receiveResult(nextStartedActivityForResult.intent, Activity.RESULT_OK, result)
        TestSupport.idle()
    }

    /**
     * Found as the EditText hinted 请输入昵称; the cast throws if no such field exists.
     */
    private fun nickname(activity: Activity) = TestSupport.find(activity.window.decorView) { it is EditText && it.hint == "请输入昵称" } as EditText

    private fun avatar(activity: Activity) {
        activity.findViewById<View>(R.id.avatarImage).performClick()
        TestSupport.waitUntil("the popup") { TestSupport.roots().size > 1 }
    }

    /** Opens the birthday picker from the default 2000-01-01, picks the 15th and confirms. */
    private fun pickThe15th() {
        // Clicking the text of the default date 2000-01-01 opens the picker on January 2000.
        clickText("2000-01-01")
        // The day cell is searched in the newest window root, which is the picker dialog.
        val day = TestSupport.find(TestSupport.roots().last()) { it is TextView && it.text == "15" }!!
        val grid = day.parent as GridView
        // A day is selected through the grid's item click, not the cell's own click.
        grid.performItemClick(day, grid.getPositionForView(day), 0)
        TestSupport.idle()
        TestSupport.find(TestSupport.roots().last()) { it.id == com.google.android.material.R.id.confirm_button }!!.performClick()
        TestSupport.idle()
    }

    @Test
    fun theProfileIsSavedAndShownAgain() {
        val phone = "13700000051"
        TestSupport.login(phone)
        val activity = TestSupport.launch(UserInfoActivity::class.java)
        nickname(activity).setText("小明")
        clickText("女")
        pickThe15th()
        // Written to the cache directory so Uri.fromFile gives a file the screen can read.
        val png = File(RuntimeEnvironment.getApplication().cacheDir, "picked.png").apply { writeBytes(image("png")) }
        avatar(activity)
        clickText("从相册选择")
        answer(activity, Intent().setData(Uri.fromFile(png)))
        assertEquals("头像已更新", lastToast())
        clickText("保存")
        waitUntil("the save") { activity.isFinishing }

        val account = StandIns.backend.state.accountByPhone(phone)!!
        // Choosing 女 stores gender "0", and the birthday is stored as yyyy-MM-dd.
        assertEquals(listOf("小明", "0", "2000-01-15"), listOf(account.nickname, account.gender, account.birthday))
        // The avatar path ends in the file key, and the stored bytes must match the picked PNG
        // byte for byte.
        assertArrayEquals(png.readBytes(), StandIns.backend.state.files[account.avatar.substringAfterLast('/')]!!.bytes)
        val again = TestSupport.launch(UserInfoActivity::class.java)
        assertEquals("小明", nickname(again).text.toString())
        assertTrue(again.findViewById<RadioButton>(R.id.rb_female).isChecked)
        assertEquals("2000-01-15", again.findViewById<TextView>(R.id.tvBirthday).text.toString())
        // The phone's store keeps the same bytes as Base64 with no line breaks.
        assertEquals(Base64.encodeToString(png.readBytes(), Base64.NO_WRAP), (TestSupport.store().getUserState() as UserState.LoggedIn).avatar)
    }

    @Test
    fun thePickedBirthdayKeepsItsDayWestAndEastOfUtc() {
        TestSupport.login("13700000053")
        // UTC midnight on the 15th is still the 14th, at 19:00, in New York, so seeing the 15th
        // proves the screen keeps the picked day.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        val activity = TestSupport.launch(UserInfoActivity::class.java)
        pickThe15th()
        assertEquals("2000-01-15", activity.findViewById<TextView>(R.id.tvBirthday).text.toString())

        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"))
        clickText("2000-01-15")
        val picker = activity.supportFragmentManager.findFragmentByTag("DATE_PICKER") as MaterialDatePicker<*>
        // 947894400000 ms is 2000-01-15 00:00 UTC: 10957 days to 2000-01-01, plus 14 more, times
        // 86400000 ms. Reopened in Shanghai, east of UTC, the picker still preselects the 15th.
        assertEquals(947894400000L, picker.selection)
    }

    @Test
    fun aCameraPhotoBecomesTheAvatar() {
        TestSupport.login("13700000052")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        TestSupport.forgetFileProviderPaths()
        val activity = TestSupport.launch(UserInfoActivity::class.java)
        val jpeg = image("jpg")
        avatar(activity)
        clickText("拍照")
        // peek leaves the request queued, so answer() can still take it with
        // nextStartedActivityForResult.
        val capture = shadowOf(activity).peekNextStartedActivityForResult().intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        // The JPEG is written to the output URI named in the capture intent, and the result then
        // carries no data.
        activity.contentResolver.openOutputStream(capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!)!!.use { it.write(jpeg) }
        answer(activity, null)

        assertEquals("头像已更新", lastToast())
    }
}
