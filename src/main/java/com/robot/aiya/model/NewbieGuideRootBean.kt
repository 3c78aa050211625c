package com.robot.aiya.model

/**
 * 新手引导响应根类
 */
data class NewbieGuideRootBean(
    val getNewbieGuideRecordList: List<NewbieGuideRecord>
)
