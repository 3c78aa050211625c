/*
 * Binds a robot per phone, puts photos with chosen timestamps into its life in the backend state,
 * and then drives PhotoListActivity. The first test switches months through the picker, expects
 * days grouped newest first, opens and closes the preview, and deletes two photos picked by long
 * press and click. The second checks that deleting with nothing selected is refused on screen, and
 * that an empty month shows the empty state. photosAt reads the backend afterwards to see which
 * photos were really deleted.
 */
package com.robot.aiya.photo

import android.app.Activity
import android.view.View
import android.widget.NumberPicker
import androidx.recyclerview.widget.RecyclerView
import com.robot.aiya.R
import com.robot.aiya.TestSupport
import com.robot.aiya.TestSupport.clickText
import com.robot.aiya.TestSupport.idle
import com.robot.aiya.TestSupport.launch
import com.robot.aiya.TestSupport.texts
import com.robot.aiya.TestSupport.waitUntil
import com.robot.aiya.ui.photo.PhotoListActivity
import java.time.LocalDate
import java.time.LocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendState
import stubs.backend.Media
import stubs.backend.Photo

/** The robot's album (PhotoListActivity), as Home's album card or the growth popup opens it. */
@RunWith(RobolectricTestRunner::class)
class PhotoAlbumTest {

    @After
    fun tearDown() = TestSupport.finishAll()

    /**
     * Read through TestSupport on every access rather than held in a field.
     */
    private val state get() = TestSupport.stand.backend.state

    /** A bound life whose album holds photos taken at [times]; returns its id. */
    private fun lifeWithPhotos(phone: String, vararg times: String): String {
        // The serial is SN plus the phone's last four digits, so each test gets its own robot.
        val id = TestSupport.bind(phone, "SN" + phone.takeLast(4)).digitalCycleId
        synchronized(state) {
            for (t in times) {
                // Either the word now or an ISO local date-time, as in the calls below.
                val time = if (t == "now") LocalDateTime.now() else LocalDateTime.parse(t)
                state.life(id).photos += Photo(state.nextId(), "照片", "", state.files.put(Media.circlePng(0x3366CC)), time)
            }
        }
        return id
    }

    /**
     * Each photo's date as yyyy-MM-dd, taken as the first ten characters of BackendState.text, in
     * album order and read under the lock.
     */
    private fun photosAt(id: String) = synchronized(state) { state.life(id).photos.map { BackendState.text(it.time).take(10) } }

    /**
     * Only photo cells: mapNotNull drops rows without iv_photo, such as day headers, and only the
     * RecyclerView's laid-out children are seen.
     */
    private fun photoViews(album: Activity): List<View> = album.findViewById<RecyclerView>(R.id.recyclerView)
        .let { rv -> (0 until rv.childCount).mapNotNull { rv.getChildAt(it).findViewById(R.id.iv_photo) } }

    private fun pickMonth(year: Int, month: Int) {
        clickText(texts().first { it.endsWith("▼") })
        // The picker is the newest window root, opened by tapping the header text that ends in ▼.
        val picker = TestSupport.roots().last()
        picker.findViewById<NumberPicker>(R.id.year_picker).value = year
        picker.findViewById<NumberPicker>(R.id.month_picker).value = month
        clickText("确定")
    }

    @Test
    fun monthAlbumGroupedByDayWithPreviewAndMultiSelectDelete() {
        val today = LocalDate.now().toString()
        // One photo now and three in March 2024, two of them on the same day.
        val id = lifeWithPhotos("13800001201", "now", "2024-03-05T09:00", "2024-03-20T08:00", "2024-03-20T10:00")
        val album = launch(PhotoListActivity::class.java)
        waitUntil("this month's photo") { texts().contains(today) && photoViews(album).size == 1 }

        pickMonth(2024, 3)
        waitUntil("March by day, newest day first") { texts().filter { it.startsWith("2024-03-") } == listOf("2024-03-20", "2024-03-05") }
        assertEquals(3, photoViews(album).size)

        photoViews(album)[0].performClick()
        idle()
        assertNotNull(album.supportFragmentManager.findFragmentByTag("ImagePreview"))
        TestSupport.roots().last().findViewById<View>(R.id.photo_view).performClick()
        idle()
        assertNull(album.supportFragmentManager.findFragmentByTag("ImagePreview"))

        // The long click enters selection with the first photo, one of the 20th, and the click
        // adds the second. The delete button then shows a count of 2 and asks for confirmation.
        photoViews(album)[0].performLongClick()
        idle()
        photoViews(album)[1].performClick()
        idle()
        clickText("删除(2)")
        clickText("删除")
        waitUntil("the two photos of the 20th deleted") { photosAt(id) == listOf(today, "2024-03-05") }
        waitUntil("the album reloaded") { texts().filter { it.startsWith("2024-03-") } == listOf("2024-03-05") }
        assertEquals("管理", texts()[1])
    }

    @Test
    fun deleteWithNothingSelectedSendsNothingAndAnEmptyMonthShowsTheEmptyState() {
        val today = LocalDate.now().toString()
        val id = lifeWithPhotos("13800001202", "now")
        val album = launch(PhotoListActivity::class.java)
        waitUntil("this month's photo") { photoViews(album).size == 1 }
        assertFalse(texts().contains("这个月还没有照片哦"))

        clickText("管理")
        clickText("删除")
        assertEquals("请先选择照片", TestSupport.lastToast())
        assertFalse(texts().any { it.startsWith("确定删除") })
        assertEquals(listOf(today), photosAt(id))

        // A month holding none of the life's photos, so the list is hidden and the empty text
        // shows.
        pickMonth(2024, 1)
        waitUntil("the empty state") { texts().contains("这个月还没有照片哦") }
        assertFalse(album.findViewById<View>(R.id.recyclerView).isShown)
    }
}
