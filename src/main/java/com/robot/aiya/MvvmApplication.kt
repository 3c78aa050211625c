package com.robot.aiya

import com.robot.aiya.utils.AutoUtils
import com.robot.aiya.utils.ToastUtils
import com.tencent.mmkv.MMKV
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class MvvmApplication : Hilt_MvvmApplication() {

    companion object {
        /**
         * Set in onCreate. @JvmField keeps it a plain field, so it does not clash with getInstance().
         */
        @JvmField
        var instance: MvvmApplication? = null

        fun getInstance(): MvvmApplication = instance!!
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        // KVUtils reads MMKV.defaultMMKV() when first used, so MMKV must be ready before any page
        MMKV.initialize(this)
        ToastUtils.init(this)
        AutoUtils.initAutoSize(this)
    }
}
