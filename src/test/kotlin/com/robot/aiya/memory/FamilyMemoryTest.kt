/*
 * Tests family memories across their screens under Robolectric, with the backend's memories list
 * for the bound life used to check what was saved. The main test opens the list from Settings,
 * adds a memory with the date picker, the type spinner, a note and the reminder switch, then edits
 * it and deletes it. The list is kept as a controller, and pause and resume make it reload after
 * each child screen finishes. Other tests check that a missing date is refused, that only one row
 * menu stays open at a time, and that a delete the backend refuses leaves the row in place.
 */
package com.robot.aiya.memory

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.Spinner
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.robot.aiya.R
import com.robot.aiya.TestSupport
import com.robot.aiya.TestSupport.clickId
import com.robot.aiya.TestSupport.clickText
import com.robot.aiya.TestSupport.lastToast
import com.robot.aiya.TestSupport.texts
import com.robot.aiya.TestSupport.waitUntil
import com.robot.aiya.memory.FaceMemoryTest.Companion.edit
import com.robot.aiya.ui.family.FamilyMemoryListActivity
import com.robot.aiya.ui.family.add.AddFamilyMemoryActivity
import com.robot.aiya.ui.settings.SettingsActivity
import com.robot.aiya.ui.settings.SettingsViewModel
import com.robot.aiya.view.SwipeLayout
import java.time.LocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import stubs.backend.Memory

/** Family memories: Settings' menu → memory list; add (date picker, type, note, reminder); edit; delete. */
@RunWith(RobolectricTestRunner::class)
class FamilyMemoryTest {

    @After
    fun tearDown() = TestSupport.finishAll()

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun memoryIsAddedThenEditedAndDeleted() {
        val life = TestSupport.bind("13811000011", "SNFAMILY1", "close_friend")
        val memories = TestSupport.stand.backend.state.life(life.digitalCycleId).memories
        val settings = TestSupport.launch(SettingsActivity::class.java,
            Intent(app, SettingsActivity::class.java).putExtra("publishTopic", "devices/dev-SNFAMILY1/down"))
        // The test waits until Settings shows the family memory entry before it clicks it.
        waitUntil("menu switches") { ViewModelProvider(settings)[SettingsViewModel::class.java].showFamilyMemory.value }
        settings.findViewById<View>(R.id.family_memory).performClick()
        val list = TestSupport.controller(FamilyMemoryListActivity::class.java, TestSupport.nextStarted(settings))
        val shown = { texts(list.get().window.decorView) }
        waitUntil("empty list") { "您还没有添加家庭记忆哦" in shown() }

        clickId(R.id.btn_action)
        val add = TestSupport.launch(AddFamilyMemoryActivity::class.java, TestSupport.nextStarted(list.get()))
        edit(add, "请输入称呼").setText("妈妈")
        add.findViewById<View>(R.id.et_memorial_date).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
            // DatePicker months start at zero, so month 4 is May and the date is saved as
            // 2020-05-17.
            updateDate(2020, 4, 17)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // Spinner position 1 is saved as type "2" and listed under its type name.
        add.findViewById<Spinner>(R.id.spinner_memorial_type).setSelection(1)
        edit(add, "写下这个日子的意义").setText("结婚纪念日")
        // Turning the switch on saves remind as "1".
        add.findViewById<SwitchCompat>(R.id.switch_remind).performClick()
        TestSupport.idle()
        clickText("保存")
        waitUntil("memory saved") { add.isFinishing }
        assertEquals("保存成功", lastToast())
        // The fields are checked in this order: name, date, type, note, reminder.
        memories.single().run { assertEquals(listOf("妈妈", "2020-05-17", "2", "结婚纪念日", "1"), listOf(name, date, type, description, remind)) }
        list.pause().resume()
        waitUntil("memory listed") { shown().containsAll(listOf("妈妈", "纪念日", "2020-05-17", "结婚纪念日", "已开启提醒")) }

        clickId(R.id.ivMore)
        clickId(R.id.layoutEdit)
        val edit = TestSupport.launch(AddFamilyMemoryActivity::class.java, TestSupport.nextStarted(list.get()))
        assertTrue("修改记忆" in texts(edit.window.decorView))
        edit(edit, "请输入称呼").setText("母亲")
        // Toggling the switch again turns the reminder off, so the list shows it as off.
        edit.findViewById<SwitchCompat>(R.id.switch_remind).performClick()
        clickText("保存")
        waitUntil("memory updated") { edit.isFinishing }
        assertEquals("修改成功", lastToast())
        list.pause().resume()
        waitUntil("change listed") { shown().containsAll(listOf("母亲", "纪念日", "结婚纪念日", "未开启提醒")) }

        clickId(R.id.ivMore)
        clickId(R.id.layoutDelete)
        clickId(R.id.tv_confirm)
        waitUntil("memory deleted") { "您还没有添加家庭记忆哦" in shown() }
        assertEquals("删除成功", lastToast())
        assertTrue(memories.isEmpty())
    }

    @Test
    fun memoryWithoutADateIsRefused() {
        val life = TestSupport.bind("13811000012", "SNFAMILY2", "close_friend")
        val add = TestSupport.launch(AddFamilyMemoryActivity::class.java)
        edit(add, "请输入称呼").setText("爸爸")
        clickText("保存")
        // The date is checked after the name, and nothing reaches the backend.
        assertEquals("请选择纪念日日期", lastToast())
        assertFalse(add.isFinishing)
        assertTrue(TestSupport.stand.backend.state.life(life.digitalCycleId).memories.isEmpty())
    }

    /** The rows' menus: opening one row's menu closes the other's; a delete the backend refuses leaves the row. */
    @Test
    fun oneRowMenuOpensAtATimeAndAFailedDeleteLeavesTheRow() {
        val life = TestSupport.bind("13811000013", "SNFAMILY3", "close_friend")
        val memories = TestSupport.stand.backend.state.life(life.digitalCycleId).memories
        synchronized(TestSupport.stand.backend.state) {
            // Two memories are placed directly in the backend, each with an ID, a date, type "1"
            // and the reminder off.
            memories += Memory("m-1", "爷爷", "1950-01-02", "1", "", "0", LocalDateTime.now())
            memories += Memory("m-2", "奶奶", "1952-03-04", "1", "", "0", LocalDateTime.now())
        }
        val list = TestSupport.launch(FamilyMemoryListActivity::class.java)
        waitUntil("rows listed") { texts(list.window.decorView).containsAll(listOf("爷爷", "奶奶")) }
        // Both rows are on screen, so the RecyclerView children map one to one onto the memories.
        val rows = list.findViewById<RecyclerView>(R.id.recyclerView).let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) as SwipeLayout } }
        rows[0].findViewById<View>(R.id.ivMore).performClick()
        // The idle time lets the swipe animation finish before the next row's menu is opened.
        TestSupport.idle(1000)
        rows[1].findViewById<View>(R.id.ivMore).performClick()
        TestSupport.idle(1000)
        // Opening the second row's menu closed the first.
        assertEquals(listOf(false, true), rows.map { it.isOpen })

        // m-2 is removed from the backend first, so deleting it in the app is refused.
        synchronized(TestSupport.stand.backend.state) { memories.removeIf { it.id == "m-2" } }
        rows[1].findViewById<View>(R.id.layoutDelete).performClick()
        TestSupport.idle()
        clickId(R.id.tv_confirm)
        waitUntil("refusal shown") { lastToast() == "记录不存在" }
        // After the refusal, the row is still listed.
        assertTrue("奶奶" in texts(list.window.decorView))
    }
}
