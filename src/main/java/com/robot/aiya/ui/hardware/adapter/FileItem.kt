/*
 * Holds one robot's firmware entry for the hardware list, pairing its installed and offered
 * versions with online state and battery level.
 */
package com.robot.aiya.ui.hardware.adapter

import com.robot.aiya.model.DigitalCycleBean

/**
 * displayLatestVersion prefers firmwareVersion. If firmwareVersion is empty and currentVersion is
 * null, it shows 未知版本.
 */
data class FileItem(
    val fileId: String,
    val fileName: String,
    val filePath: String,
    val firmwareVersion: String,
    val needUpdate: Boolean?,        // 按需求用于显示更新按钮
    val nickName: String?,           // 设备备注（可为空）
    val currentVersion: String?,     // 设备当前固件版本
    val robot: DigitalCycleBean,     // 绑定的机器人
    val isOnline: Boolean = false,   // 设备是否在线
    val batteryLevel: Int = 0,       // 设备电量
    val updateContent: String? = null // 升级更新内容
) {
    // 在 UI/逻辑层统一计算“最新版本”展示值
    val displayLatestVersion: String
        get() = if (firmwareVersion.isNotEmpty()) firmwareVersion else (currentVersion ?: "未知版本")
}
