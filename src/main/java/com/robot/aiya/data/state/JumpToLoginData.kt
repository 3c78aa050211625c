/*
 * Carries an account id and token as a Parcelable, written and read as two strings in that fixed
 * order.
 */
package com.robot.aiya.data.state

import android.os.Parcel
import android.os.Parcelable

data class JumpToLoginData(
    val accountId: String,
    val token: String
): Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accountId)
        dest.writeString(token)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as JumpToLoginData

        if (accountId != other.accountId) return false
        // Equality compares both strings, and hashCode below combines the same two fields so equal
        // objects hash alike.
        if (token != other.token) return false

        return true
    }

    override fun hashCode(): Int {
        var result = accountId.hashCode()
        result = 31 * result + token.hashCode()
        return result
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JumpToLoginData> = object : Parcelable.Creator<JumpToLoginData> {
            override fun createFromParcel(parcel: Parcel): JumpToLoginData {
                // Arguments are read positionally, accountId then token, matching writeToParcel; a
                // null string read back becomes an empty string, so neither field is ever null
                // after a round trip.
                return JumpToLoginData(parcel.readString() ?: "", parcel.readString() ?: "")
            }

            override fun newArray(size: Int): Array<JumpToLoginData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
