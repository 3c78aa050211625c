/*
 * Navigation targets, each carrying the robot id it needs.
 */
package com.robot.aiya.ui.qrcode

// 导航事件
sealed class NavigationEvent {
    data class GoToDigitalCycleList(val robotId: String) : NavigationEvent()

    data class GoToSound(val robotId: String) : NavigationEvent()
}
