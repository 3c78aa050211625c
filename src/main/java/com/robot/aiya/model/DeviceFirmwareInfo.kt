/*
 * Carries a device's firmware details so they can travel between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must keep the same field order, or fields
 * will be read into the wrong properties.
 */
package com.robot.aiya.model

import android.os.Parcel
import android.os.Parcelable

data class DeviceFirmwareInfo(
    val serialNumber: String,
    val firmwareVersion: String,
    val showUpdateDialog: Boolean = true,
    val deviceId: String? = null,
    val fileUrl: String? = null,
    val updateContent: String? = null
) : Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them. A null serial number or version
     * becomes an empty string, and the flag byte maps 0 to false and any other value to true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serialNumber)
        parcel.writeString(firmwareVersion)
        parcel.writeByte(if (showUpdateDialog) 1 else 0)
        parcel.writeString(deviceId)
        parcel.writeString(fileUrl)
        parcel.writeString(updateContent)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DeviceFirmwareInfo> {
        override fun createFromParcel(parcel: Parcel): DeviceFirmwareInfo {
            return DeviceFirmwareInfo(parcel)
        }

        override fun newArray(size: Int): Array<DeviceFirmwareInfo?> {
            return arrayOfNulls(size)
        }
    }
}
