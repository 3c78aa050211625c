package com.robot.aiya.model

/**
 * 账号信息
 * @param accountId 账号ID
 */
data class AccountBean(
    val accountId: String
)
