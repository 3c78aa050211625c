/*
 * Holds fifteen string fields of basic settings and makes them Parcelable by hand. The secondary
 * constructor and writeToParcel must handle the fields in the same declaration order, because a
 * Parcel stores values by position. CREATOR uses that constructor to rebuild instances. Nulls read
 * back from the parcel become empty strings, matching the defaults.
 */
package com.robot.aiya.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 数字生命基础信息（getDigitalCycleBasic 接口返回）
 * 开关类字段 "1" 为开启；成长值与阈值为数字字符串。
 * 全部字段有默认值，Gson 会使用无参构造，JSON 中缺少的字段为 ""。
 */
data class DigitalCycleBasicReturnBean(
    val nickName: String = "",
    val callName: String = "",
    val interruptFunction: String = "",
    val smartInterrupt: String = "",
    val privacyMode: String = "",
    val growthStage: String = "", // newborn / curious_baby / close_friend / soul_partner
    val growthStageInChinese: String = "",
    val totalPoints: String = "",
    val growthRewardDiary: String = "",
    val growthRewardAlbum: String = "",
    val growthRewardMax: String = "",
    val diaryFunction: String = "",
    val albumFunction: String = "",
    val newbieGuideStatus: String = "", // "0"-新手引导未完成
    val macAddress: String = ""
) : Parcelable {

    /**
     * 读取顺序必须与 writeToParcel 一致
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    /**
     * Writes the fields in declaration order. Worked case: a bean with nickName "a", callName "b"
     * and the rest at their defaults writes fifteen strings. The parcel constructor reads them
     * back into an equal bean, since data class equality compares all fifteen fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nickName)
        parcel.writeString(callName)
        parcel.writeString(interruptFunction)
        parcel.writeString(smartInterrupt)
        parcel.writeString(privacyMode)
        parcel.writeString(growthStage)
        parcel.writeString(growthStageInChinese)
        parcel.writeString(totalPoints)
        parcel.writeString(growthRewardDiary)
        parcel.writeString(growthRewardAlbum)
        parcel.writeString(growthRewardMax)
        parcel.writeString(diaryFunction)
        parcel.writeString(albumFunction)
        parcel.writeString(newbieGuideStatus)
        parcel.writeString(macAddress)
    }

    /**
     * Returning 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android's
     * Parcelable lookup expects.
     */
    companion object CREATOR : Parcelable.Creator<DigitalCycleBasicReturnBean> {
        override fun createFromParcel(parcel: Parcel): DigitalCycleBasicReturnBean {
            return DigitalCycleBasicReturnBean(parcel)
        }

        /**
         * Returns a typed array of nulls of the requested size for the platform to fill.
         */
        override fun newArray(size: Int): Array<DigitalCycleBasicReturnBean?> {
            return arrayOfNulls(size)
        }
    }
}
