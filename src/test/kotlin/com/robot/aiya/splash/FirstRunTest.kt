/*
 * Walks the app start. After a delay the splash opens either the guide on a first run, or Main on
 * later runs once the guide flag is stored. On the guide, agreeing stores first entry and starts
 * the guide music fetched from the backend's bj.mp3. Four intro pages then lead to a welcome text
 * and, 2000 ms later, to Main. setUp installs StreamedMedia so fetched URLs are recorded, and
 * finishAll closes activities after each test.
 */
package com.robot.aiya.splash

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.robot.aiya.R
import com.robot.aiya.TestSupport
import com.robot.aiya.ui.main.MainActivity
import com.robot.aiya.ui.navigation.NavigationContainerActivity
import com.robot.aiya.ui.splash.SplashActivity
import com.robot.aiya.utils.music.BackgroundMusicManager
import com.robot.aiya.utils.music.MusicPlayer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.media.StreamedMedia

/** The splash, the first-run guide (privacy consent, intro pages, guide music, welcome) and later starts. */
@RunWith(RobolectricTestRunner::class)
class FirstRunTest {

    @After
    fun tearDown() = TestSupport.finishAll()

    @Before
    fun setUp() {
        // Read only for its effect, before StreamedMedia is installed or any activity is launched.
        TestSupport.stand
        StreamedMedia.install()
    }

    @Test
    fun firstRunGoesFromTheSplashThroughConsentAndIntroPagesIntoMain() {
        val splash = TestSupport.launch(SplashActivity::class.java)
        // Nothing has started at 1300 ms, but the guide has started 200 ms later. This puts the
        // splash delay between 1300 and 1500 ms.
        TestSupport.idle(1300)
        assertNull(TestSupport.nextStarted(splash))
        TestSupport.idle(200)
        val toGuide = TestSupport.nextStarted(splash)!!
        assertEquals(NavigationContainerActivity::class.java.name, toGuide.component!!.className)
        assertTrue(splash.isFinishing)

        // The guide is built from the splash's intent through a controller, so it can be paused,
        // stopped and destroyed at the end.
        val controller = TestSupport.controller(NavigationContainerActivity::class.java, toGuide)
        val guide = controller.get()
        TestSupport.idle()
        TestSupport.clickText("同意")
        // getIsFirstEnter turning true records the consent; the disagree test expects it to stay
        // false.
        assertTrue(TestSupport.store().getIsFirstEnter())
        TestSupport.waitUntil("the guide music") { MusicPlayer.getInstance().isPlaying() }
        assertEquals("${TestSupport.stand.backend.url}/business/open/files/bj.mp3", StreamedMedia.fetched.last())

        val pager = guide.findViewById<ViewPager2>(R.id.viewPager)
        // Pages 0 to 3 must each be current before they are pressed. Each page has one of three
        // buttons, and firstNotNullOf throws if a page has none. The tags f0 to f3 are how
        // ViewPager2's fragment adapter names its fragments.
        for (page in 0..3) {
            assertEquals(page, pager.currentItem)
            val shown = guide.supportFragmentManager.findFragmentByTag("f$page")!!.requireView()
            listOf(R.id.nav_button, R.id.nav_to_profile, R.id.nav_next).firstNotNullOf { shown.findViewById<View>(it) }.performClick()
            TestSupport.idle(500)
        }
        assertTrue(TestSupport.texts().contains("欢迎回家！"))
        assertNull(TestSupport.nextStarted(guide))
        // Main starts only after another 2000 ms on the welcome page.
        TestSupport.idle(2000)
        assertEquals(MainActivity::class.java.name, TestSupport.nextStarted(guide)!!.component!!.className)
        assertTrue(guide.isFinishing)
        // Destroying the guide must stop the music.
        controller.pause().stop().destroy()
        assertFalse(MusicPlayer.getInstance().isPlaying())
    }

    @Test
    fun disagreeClosesTheGuideWithoutConsentOrMusic() {
        val guide = TestSupport.launch(NavigationContainerActivity::class.java)
        TestSupport.clickText("不同意")
        assertTrue(guide.isFinishing)
        assertFalse(TestSupport.store().getIsFirstEnter())
        // The music manager was never set up, which shows no music was played.
        assertFalse(BackgroundMusicManager.isInitialized())
    }

    @Test
    fun aLaterStartSkipsTheConsentAndGoesToMainOnceARobotWasFound() {
        TestSupport.store().setIsFirstEnter(true)
        TestSupport.store().updateShowGuide(true) // what MainViewModel stores once a bound robot is found
        val splash = TestSupport.launch(SplashActivity::class.java)
        // 1500 ms is past the splash delay bounded in the first test.
        TestSupport.idle(1500)
        assertEquals(MainActivity::class.java.name, TestSupport.nextStarted(splash)!!.component!!.className)

        // The guide is launched directly to check that consent is skipped while the music still
        // plays.
        val controller = TestSupport.controller(NavigationContainerActivity::class.java)
        TestSupport.idle()
        assertFalse(TestSupport.texts().contains("同意"))
        TestSupport.waitUntil("the guide music") { MusicPlayer.getInstance().isPlaying() }
        controller.pause().stop().destroy()
    }
}
