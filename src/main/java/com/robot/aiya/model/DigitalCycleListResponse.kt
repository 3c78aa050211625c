/*
 * Wraps a list of DigitalCycleBean so the whole list can cross Android components as one
 * Parcelable.
 */
package com.robot.aiya.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 数字周期列表响应实体类
 */
data class DigitalCycleListResponse(
    val digitalCycleList: List<DigitalCycleBean>
) : Parcelable {

    /**
     * A null list read from the parcel becomes an empty list, so digitalCycleList is non-null
     * after unparceling.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(DigitalCycleBean.CREATOR) ?: emptyList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each element is written through DigitalCycleBean.writeToParcel.
        parcel.writeTypedList(digitalCycleList)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DigitalCycleListResponse> {
        override fun createFromParcel(parcel: Parcel): DigitalCycleListResponse {
            return DigitalCycleListResponse(parcel)
        }

        override fun newArray(size: Int): Array<DigitalCycleListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
