package com.robot.aiya.model

/**
 * 家庭纪念记忆响应实体类
 */
data class FamilyMemoryResponse(
    val familyMemoryList: List<FamilyMemory>
)
