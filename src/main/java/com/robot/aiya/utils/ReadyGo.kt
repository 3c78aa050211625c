package com.robot.aiya.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * 页面跳转工具类
 */
object ReadyGo {

    /**
     * 打开 Activity
     * @param bundle 作为 Intent 的 extras 传给目标页面（可选）
     */
    fun openActivity(context: Context, clazz: Class<*>, bundle: Bundle? = null) {
        val intent = Intent(context, clazz)
        bundle?.let { intent.putExtras(it) }
        // 非 Activity 的 Context 启动页面需要新任务栈
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
