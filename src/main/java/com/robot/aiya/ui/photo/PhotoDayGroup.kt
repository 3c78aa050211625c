package com.robot.aiya.ui.photo

import com.robot.aiya.model.AlbumItemBean

/**
 * 按天分组的相册数据
 */
data class PhotoDayGroup(
    val date: String,           // 日期
    val photos: List<AlbumItemBean>  // 该天的所有照片
)
