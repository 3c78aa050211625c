/*
 * Holds a publish topic and a subscribe topic and makes the pair Parcelable, so it can be passed
 * through Android Parcels.
 */
package com.robot.aiya.ui.main

import android.os.Parcel
import android.os.Parcelable

data class MqttTopics(
    val publishTopic: String,
    val subscribeTopic: String
) : Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them; a null string becomes an empty
     * topic.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(publishTopic)
        parcel.writeString(subscribeTopic)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MqttTopics> = object : Parcelable.Creator<MqttTopics> {
            override fun createFromParcel(parcel: Parcel): MqttTopics {
                return MqttTopics(parcel)
            }

            override fun newArray(size: Int): Array<MqttTopics?> {
                return arrayOfNulls(size)
            }
        }
    }
}
