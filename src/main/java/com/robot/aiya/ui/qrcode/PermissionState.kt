/*
 * Three singleton permission states, so they compare by identity.
 */
package com.robot.aiya.ui.qrcode

// 权限状态
sealed class PermissionState {
    object Idle : PermissionState()
    object Granted : PermissionState()
    object Denied : PermissionState()
}
