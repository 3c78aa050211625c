/*
 * Bundles account id, phone, nickname, gender, birthday and image text as one immutable value.
 */
package com.robot.aiya.model

data class UpdateAccountBean(
    val accountId: String,
    val phone: String,
    val accountNickname: String,
    val accountGender: String,
    val birthday: String,
    val imgBase64: String
)
