/*
 * Holds account id, phone, phone code and password together as plain non-null strings.
 */
package com.robot.aiya.model

data class UpdatePasswordBean(
    val accountId: String,
    val phone: String,
    val phoneCode: String,
    val accountPassword: String
)
