/*
 * Represents a user as either logged out or logged in with six profile strings, and makes it a
 * Parcelable. writeToParcel writes an int tag, then for LoggedIn the six strings in declaration
 * order. CREATOR reads the tag and rebuilds the state, reading strings positionally, so both sides
 * must keep the same field order.
 */
package com.robot.aiya.data.state

import android.os.Parcel
import android.os.Parcelable

sealed class UserState : Parcelable {
    object LoggedOut : UserState()                                        // 未登录
    data class LoggedIn(
        val accountId: String,
        val phone: String,
        val accountNickname: String,
        val accountGender: String,
        val birthday: String,
        val avatar: String
    ) : UserState()                                                      // 已登录

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        when (this) {
            is LoggedOut -> dest.writeInt(TYPE_LOGGED_OUT)
            is LoggedIn -> {
                dest.writeInt(TYPE_LOGGED_IN)
                // Because all six fields are strings, reordering these writes without reordering
                // the reads would silently swap values rather than fail.
                dest.writeString(accountId)
                dest.writeString(phone)
                dest.writeString(accountNickname)
                dest.writeString(accountGender)
                dest.writeString(birthday)
                dest.writeString(avatar)
            }
        }
    }

    companion object {
        // Type tags written ahead of each state in the parcel
        private const val TYPE_LOGGED_OUT = 0
        private const val TYPE_LOGGED_IN = 1

        @JvmField
        val CREATOR: Parcelable.Creator<UserState> = object : Parcelable.Creator<UserState> {
            override fun createFromParcel(parcel: Parcel): UserState {
                val type = parcel.readInt()
                // An unknown tag throws IllegalArgumentException instead of yielding LoggedOut.
                return when (type) {
                    TYPE_LOGGED_OUT -> LoggedOut
                    // Each readString result that is null becomes an empty string; the six reads
                    // fill accountId, phone, accountNickname, accountGender, birthday and avatar
                    // in that order.
                    TYPE_LOGGED_IN -> LoggedIn(
                        parcel.readString() ?: "",
                        parcel.readString() ?: "",
                        parcel.readString() ?: "",
                        parcel.readString() ?: "",
                        parcel.readString() ?: "",
                        parcel.readString() ?: ""
                    )
                    else -> throw IllegalArgumentException("Unknown UserState type: $type")
                }
            }

            override fun newArray(size: Int): Array<UserState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
