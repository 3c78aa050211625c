/*
 * Holds one digital cycle record with its optional bound device, and passes it between Android
 * components as a Parcelable. It also derives the bind state, a status text and a display label
 * from its fields. The Parcel constructor reads the ten strings in exactly the order writeToParcel
 * writes them, so both must change together.
 */
package com.robot.aiya.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 数字周期实体类
 * 表示一个数字周期以及可能绑定的设备
 */
data class DigitalCycleBean(
    val clientId: String,
    val serialNumber: String,
    val digitalCycleId: String,
    val cycleName: String,
    val createTime: String,
    val deviceId: String? = null,
    val deviceName: String? = null,
    val bindStatus: String, // "0"-未绑定，"1"-已绑定
    val nickName: String? = null,
    val appVersion: String? = null
) : Parcelable {

    /**
     * Non-null fields fall back to an empty string when the parcel holds a null string, while the
     * five nullable fields keep null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString(),
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(clientId)
        parcel.writeString(serialNumber)
        parcel.writeString(digitalCycleId)
        parcel.writeString(cycleName)
        parcel.writeString(createTime)
        parcel.writeString(deviceId)
        parcel.writeString(deviceName)
        parcel.writeString(bindStatus)
        parcel.writeString(nickName)
        parcel.writeString(appVersion)
    }

    override fun describeContents(): Int = 0

    /**
     * 检查设备是否已绑定
     */
    fun isBound(): Boolean = bindStatus == "1"

    /**
     * 获取绑定状态描述
     */
    fun getBindStatusDescription(): String {
        // Any code other than "1" or "0", for example "2", makes fromCode return null, so the
        // description becomes "未知状态".
        return BindStatus.fromCode(bindStatus)?.desc ?: "未知状态"
    }

    /**
     * 检查是否有设备信息
     */
    fun hasDevice(): Boolean = !deviceId.isNullOrBlank()

    /**
     * 获取显示名称
     */
    fun getDisplayName(): String {
        // A blank deviceId such as "  " counts as no device, so the label is then just cycleName.
        return if (hasDevice()) {
            "$cycleName - $deviceName"
        } else {
            cycleName
        }
    }

    /**
     * The companion is named CREATOR so Android finds the static CREATOR field when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<DigitalCycleBean> {
        override fun createFromParcel(parcel: Parcel): DigitalCycleBean {
            return DigitalCycleBean(parcel)
        }

        override fun newArray(size: Int): Array<DigitalCycleBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * 绑定状态枚举
     */
    enum class BindStatus(val code: String, val desc: String) {
        BOUND("1", "已绑定"),
        UNBOUND("0", "未绑定");

        companion object {
            fun fromCode(code: String): BindStatus? {
                // Scans the two constants in order and compares codes as exact strings, so " 1"
                // matches nothing.
                return values().find { it.code == code }
            }
        }
    }
}
