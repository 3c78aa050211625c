/*
 * Represents a device binding status as one of four cases and carries it across Android Parcel
 * boundaries. writeToParcel writes an int tag first and, only for the bound case, the device list
 * after it. CREATOR reads the tag back and rebuilds the matching case, so the writer and reader
 * must agree on tag values and field order.
 */
package com.robot.aiya.data.state

import android.os.Parcel
import android.os.Parcelable
import com.robot.aiya.model.DigitalCycleBean

sealed class DeviceBindState : Parcelable {
    object NotLoggedIn : DeviceBindState()           // 未登录
    object NoBoundDevice : DeviceBindState()         // 登录态，无绑定设备
    object Loading : DeviceBindState()               // 正在加载中
    data class HasBoundDevice(val devices: List<DigitalCycleBean>) : DeviceBindState()  // 登录态，已绑定

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        when (this) {
            is NotLoggedIn -> dest.writeInt(TYPE_NOT_LOGGED_IN)
            is NoBoundDevice -> dest.writeInt(TYPE_NO_BOUND_DEVICE)
            is Loading -> dest.writeInt(TYPE_LOADING)
            is HasBoundDevice -> {
                dest.writeInt(TYPE_HAS_BOUND_DEVICE)
                // writeTypedList writes the list size and then each device through its own
                // writeToParcel; createFromParcel reads it back with readTypedList in the same
                // position.
                dest.writeTypedList(devices)
            }
        }
    }

    companion object {
        // Type tags written ahead of each state in the parcel
        private const val TYPE_NOT_LOGGED_IN = 0
        /**
         * The tag values only need to match between writeToParcel and createFromParcel; changing
         * one side alone breaks decoding.
         */
        private const val TYPE_NO_BOUND_DEVICE = 1
        private const val TYPE_LOADING = 2
        private const val TYPE_HAS_BOUND_DEVICE = 3

        @JvmField
        val CREATOR: Parcelable.Creator<DeviceBindState> = object : Parcelable.Creator<DeviceBindState> {
            override fun createFromParcel(parcel: Parcel): DeviceBindState {
                val type = parcel.readInt()
                // A tag outside 0..3 throws rather than falling back to some default state.
                return when (type) {
                    TYPE_NOT_LOGGED_IN -> NotLoggedIn
                    TYPE_NO_BOUND_DEVICE -> NoBoundDevice
                    TYPE_LOADING -> Loading
                    TYPE_HAS_BOUND_DEVICE -> {
                        // An empty device list round-trips as HasBoundDevice with zero devices,
                        // not as NoBoundDevice.
                        val devices = ArrayList<DigitalCycleBean>()
                        parcel.readTypedList(devices, DigitalCycleBean.CREATOR)
                        HasBoundDevice(devices)
                    }
                    else -> throw IllegalArgumentException("Unknown DeviceBindState type: $type")
                }
            }

            override fun newArray(size: Int): Array<DeviceBindState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
