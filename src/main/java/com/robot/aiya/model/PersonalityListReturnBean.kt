/*
 * Pairs an overall personality description and image fields with per-trait details.
 */
package com.robot.aiya.model

data class PersonalityListReturnBean(
    val personalityDesc: String,
    val personalityImgNumber: String,
    val personalityImgName: String,
    val personalityDetailList: List<PersonalityDetailBean>
)
