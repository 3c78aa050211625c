/*
 * Bundles image text with account and cycle ids; imgName and remark default to null when omitted.
 */
package com.robot.aiya.model

data class UploadAlbumInfoBean(
    val accountId: String,
    val digitalCycleId: String,
    val imgBase64: String,
    val imgName: String? = null,
    val remark: String? = null
)
