package com.robot.aiya.utils

import android.app.Activity
import java.util.Stack

/**
 * Activity 栈管理类
 * BaseActivity 在 onCreate 时入栈，在 onDestroy 时出栈
 */
class AppManager private constructor() {

    // 已创建且未销毁的 Activity，栈顶为最近创建的一个
    private val activityStack = Stack<Activity>()

    /**
     * 添加 Activity 到栈
     */
    fun addActivity(activity: Activity) {
        activityStack.add(activity)
    }

    /**
     * 从栈中移除 Activity
     */
    fun removeActivity(activity: Activity) {
        activityStack.remove(activity)
    }

    companion object {

        @Volatile
        private var instance: AppManager? = null

        fun getInstance(): AppManager {
            return instance ?: synchronized(this) {
                instance ?: AppManager().also { instance = it }
            }
        }
    }
}
