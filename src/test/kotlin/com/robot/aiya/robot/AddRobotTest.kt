package com.robot.aiya.robot

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Message
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.robot.aiya.R
import com.robot.aiya.TestSupport
import com.robot.aiya.TestSupport.clickText
import com.robot.aiya.TestSupport.finishAll
import com.robot.aiya.TestSupport.launch
import com.robot.aiya.TestSupport.nextStarted
import com.robot.aiya.TestSupport.openNext
import com.robot.aiya.TestSupport.texts
import com.robot.aiya.TestSupport.toasts
import com.robot.aiya.TestSupport.waitUntil
import com.robot.aiya.ui.main.MainActivity
import com.robot.aiya.ui.qrcode.QrCodeScanActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** Add a robot from Home: QR scan, bind check, Wi-Fi pairing by sound, a new digital life, bound. */
@RunWith(RobolectricTestRunner::class)
class AddRobotTest {

    private val stand = TestSupport.stand
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        finishAll()
        if (!stand.robot.online) stand.robot.start()
    }

    /** Answers every pending permission request of [activity] as the system dialog does when the user allows. */
    private fun allowPermissions(activity: Activity) {
        while (true) {
            val request = shadowOf(activity).nextStartedActivityForResult ?: break
            val names = request.intent.getStringArrayExtra(EXTRA_NAMES) ?: continue
            shadowOf(app).grantPermissions(*names)
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
                Intent().putExtra(EXTRA_NAMES, names).putExtra(EXTRA_RESULTS, IntArray(names.size)))
        }
        TestSupport.idle()
    }

    /** The QR code [text] as the camera's decoder hands it to the scanner view. */
    private fun scan(screen: QrCodeScanActivity, text: String) {
        val view = screen.findViewById<DecoratedBarcodeView>(R.id.barcodeView).barcodeView
        val handler = BarcodeView::class.java.getDeclaredField("resultHandler").apply { isAccessible = true }.get(view)
        Message.obtain(handler as android.os.Handler, com.google.zxing.client.android.R.id.zxing_decode_succeeded,
            BarcodeResult(Result(text, null, null, BarcodeFormat.QR_CODE), null)).sendToTarget()
        TestSupport.idle()
    }

    @Test
    fun aRobotIsAddedFromHomeByScanAndSoundPairing() {
        val played = mutableListOf<DataSource>()
        ShadowMediaPlayer.setMediaInfoProvider { played += it; ShadowMediaPlayer.MediaInfo(1000, 0) }
        val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        shadowOf(wifi).setScanResults(listOf(ScanResult().apply { SSID = "MyHome" }, ScanResult().apply { SSID = "Cafe" }))
        val s = stand.backend.state
        synchronized(s) { s.robot("SN0001")?.let { s.lifeOf(it) }?.serialNumber = null }
        stand.robot.goOffline() // a robot out of its box is on no network yet

        val main = launch(MainActivity::class.java)
        val user = TestSupport.login("13800000018")
        TestSupport.giveRobot(user.accountId, serial = null, name = "阿三")
        main.appDataStore.updateUserState(user)
        waitUntil("the not-bound page") { "去绑定" in texts() }
        clickText("去绑定")
        clickText("添加机器人")

        val scanner = openNext(main) as QrCodeScanActivity
        clickText("确定")
        allowPermissions(scanner)
        scan(scanner, "SN0001")
        waitUntil("the bind check") { scanner.isFinishing }

        val sound = openNext(scanner)
        allowPermissions(sound)
        waitUntil("the Wi-Fi list") { texts().containsAll(listOf("MyHome", "Cafe")) }
        clickText("MyHome")
        (TestSupport.viewWithId(R.id.et_wifi_password) as EditText).setText("pass1234")
        clickText("确定")
        waitUntil("the pairing sound") { played.isNotEmpty() }
        val wav = File(DataSource::class.java.getDeclaredField("dataSource").apply { isAccessible = true }.get(played[0]) as String)
        assertEquals("RIFF", String(wav.readBytes(), 0, 4))
        assertEquals("pass1234", TestSupport.store().getWifiPassword("MyHome"))
        // The app's own status query, echoed by the broker on the robot's topic, is no sign of the robot.
        repeat(3) { TestSupport.idle(1000); Thread.sleep(100) }
        assertFalse(sound.isFinishing)
        stand.robot.start() // it hears the sound and joins the Wi-Fi
        waitUntil("the robot online") { sound.isFinishing }

        // The account has an unbound life, so the list comes first; a new life is created instead.
        val lives = openNext(sound)
        clickText("我知道了")
        waitUntil("the unbound lives") { "阿三" in texts() }
        clickText("创建并进入")
        val stages = openNext(lives)
        val rows = stages.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil("the growth stages") { rows.adapter!!.itemCount == 6 }
        rows.scrollToPosition(5)
        TestSupport.idle()
        clickText("共鸣期")
        // Main sends the stage only to a robot it sees online (the list screen marked it offline until it answered).
        waitUntil("Main sees the robot online") { main.appDataStore.getDeviceOnline() }
        val asked = stand.robot.commands.size
        clickText("下一步")
        waitUntil("the new life bound") { stages.isFinishing }
        assertTrue("绑定成功" in toasts())
        waitUntil("Home with the robot") { "小芽" in texts(main.window.decorView) && "共鸣期" in texts(main.window.decorView) }
        // An earlier test may have left the robot on this stage: the command must come too.
        waitUntil("the stage on the robot") { "self.growth_stage.set" in synchronized(stand.robot.commands) { stand.robot.commands.drop(asked) } && stand.robot.growthStage == "close_friend" }
    }

    @Test
    fun aBoundOrAnUnknownSerialIsRefusedWithTheBackendsMessage() {
        TestSupport.giveRobot(TestSupport.login("13800000021").accountId, serial = "SN0002")
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        for ((serial, message) in listOf("SN0002" to "该设备已被绑定", "SN9999" to "未找到该设备，请确认二维码")) {
            val scanner = launch(QrCodeScanActivity::class.java)
            scan(scanner, serial)
            waitUntil("the refusal") { scanner.isFinishing }
            assertEquals(message, toasts().last())
            assertEquals(null, nextStarted(scanner))
        }
    }

    private companion object {
        const val EXTRA_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"
        const val EXTRA_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS"
    }
}
