/*
 * Four states of one QR scan; Error carries the failure message.
 */
package com.robot.aiya.ui.qrcode

sealed class ScanState {
    object Idle : ScanState() // 空闲状态
    object Scanning : ScanState() // 扫码中
    object Success : ScanState() // 扫码成功
    data class Error(val message: String) : ScanState() // 扫码失败
}
