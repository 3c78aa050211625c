package com.robot.aiya.model

/**
 * Only serialNumber is required; deviceId may be omitted and defaults to null.
 */
data class EquipmentBean(
  val deviceId: String? = null, // 设备 id
  val serialNumber: String // 序列号
)
