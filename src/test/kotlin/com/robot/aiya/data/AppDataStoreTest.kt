/*
 * Checks that AppDataStore keeps its values in MMKV: each test writes through one instance and
 * reads through a new one. Only what was persisted can pass. MMKV is initialized with the
 * Robolectric application before any store is built, and the second test checks that logging out
 * clears the stored unbound list.
 */
package com.robot.aiya.data

import org.robolectric.RuntimeEnvironment
import com.google.gson.Gson
import com.robot.aiya.data.state.UserState
import com.robot.aiya.model.DigitalCycleBean
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppDataStoreTest {

    /**
     * Equal arguments give beans that assertEquals treats as equal, which is how the lists read
     * back are compared.
     */
    private fun robot(id: String, bound: String) =
        DigitalCycleBean("c$id", "SN$id", id, "Life $id", "2026-01-01", "dev$id", null, bound)

    @Test
    fun userAndBoundRobotsSurviveAFreshInstance() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        val user = UserState.LoggedIn("7", "13800000000", "Ann", "1", "2000-01-01", "")
        AppDataStore(Gson()).apply {
            updateUserState(user)
            updateDigitalCycleList(listOf(robot("1", "1")))
            updateUnboundDigitalCycleList(listOf(robot("2", "0")))
        }

        val fresh = AppDataStore(Gson())

        assertEquals(user, fresh.getUserState())
        assertTrue(fresh.isUserLoggedIn())
        assertEquals(listOf(robot("1", "1")), fresh.digitalCycleList.value)
        assertEquals(listOf(robot("2", "0")), fresh.getUnboundDigitalCycleList())
    }

    @Test
    fun logoutLeavesNoUnboundRobotsForAFreshInstance() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        AppDataStore(Gson()).apply {
            updateUserState(UserState.LoggedIn("7", "13800000000", "Ann", "1", "2000-01-01", ""))
            updateUnboundDigitalCycleList(listOf(robot("2", "0")))
            // Logout runs after the unbound list was stored, and a new instance must read it back
            // as empty.
            updateUserStateLogout()
        }

        assertEquals(emptyList<DigitalCycleBean>(), AppDataStore(Gson()).getUnboundDigitalCycleList())
    }
}
