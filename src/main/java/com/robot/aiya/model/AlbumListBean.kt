package com.robot.aiya.model

/**
 * 相册列表数据
 *  @param digitalCycleId 数字循环id
 *  @param recordTime 最后一次记录时间
 */
data class AlbumListBean(
    val digitalCycleId: String,  // 数字循环id
    val recordTime: String // 记录时间
)
