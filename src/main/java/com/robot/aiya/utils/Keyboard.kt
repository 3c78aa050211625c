/*
 * Hides the soft keyboard of a view's window.
 */
package com.robot.aiya.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * 软键盘工具类
 */
object Keyboard {

    /**
     * 隐藏软键盘
     * @param view 当前窗口中的任意 View，用于取得窗口令牌
     */
    fun hideSoftKeyboard(context: Context, view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Passing 0 as the flags omits HIDE_IMPLICIT_ONLY, so the keyboard closes even when the
        // user opened it explicitly.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
