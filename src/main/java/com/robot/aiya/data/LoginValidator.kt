/*
 * Gates features on AppDataStore's login state. validate runs the callback only when
 * isUserLoggedIn is true; otherwise it shows a dialog whose confirm button opens LoginActivity.
 */
package com.robot.aiya.data

import android.app.AlertDialog
import android.content.Context
import com.robot.aiya.ui.login.LoginActivity
import com.robot.aiya.utils.ReadyGo

/**
 * 登录验证工具类
 * 统一处理需要登录的功能验证
 */
object LoginValidator {
    
    /**
     * 验证登录状态，如果未登录则显示登录提示
     * @param context 上下文
     * @param dataStore 应用数据存储
     * @param message 自定义提示消息
     * @param action 已登录时的回调
     */
    fun validate(
        context: Context,
        dataStore: AppDataStore,
        message: String = "此功能需要登录后才能使用",
        action: () -> Unit
    ) {
        if (dataStore.isUserLoggedIn()) {
            action()
        } else {
            // The action is dropped, not queued; the user must trigger the feature again after
            // logging in.
            showLoginDialog(context, message)
        }
    }
    
    /**
     * 检查用户是否已登录
     */
    fun checkLogin(dataStore: AppDataStore): Boolean {
        return dataStore.isUserLoggedIn()
    }
    
    /**
     * 显示登录提示对话框
     */
    private fun showLoginDialog(context: Context, message: String) {
        // Needs a Context that can show a dialog; the cancel button has no listener and just
        // dismisses.
        AlertDialog.Builder(context)
            .setTitle("需要登录")
            .setMessage(message)
            .setPositiveButton("立即登录") { _, _ ->
                ReadyGo.openActivity(context, LoginActivity::class.java)
            }
            .setNegativeButton("取消", null)
            .show()
    }
}
