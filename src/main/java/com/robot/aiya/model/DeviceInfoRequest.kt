/*
 * Pairs application and board details into one device-information request.
 */
package com.robot.aiya.model

data class DeviceInfoRequest(
    val application: ApplicationInfo,
    val board: BoardInfo
)
