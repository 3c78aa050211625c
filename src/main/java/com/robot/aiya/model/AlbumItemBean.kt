package com.robot.aiya.model

/**
 * 相册列表中的一项
 */
data class AlbumItemBean(
    val digitalCycleId: String,  // 数字循环id
    val imgName: String,  // 图片名
    val remark: String,  // 简介
    val recordTime: String, //记录时间
    val generateImgUrl: String,
    val id: String  // 相册id
)
