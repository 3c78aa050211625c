/*
 * Shows short on-screen messages through one shared application Context that init() must store
 * first. Each display path cancels the Toast kept in the shared toast field, then stores the new
 * one, so a new message replaces the previous one. String messages sent to showShort use a custom
 * layout centered on screen. The resource-ID overloads and showLong use a plain system Toast, and
 * showAtPosition and showCenter use a system Toast with explicit gravity. Paths that need the
 * Context throw IllegalStateException when init() has not run, except showAtPosition, which then
 * does nothing.
 */
package com.robot.aiya.utils

import android.content.Context
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.robot.aiya.R

/**
 * Toast工具类
 * 需要在Application中通过init()方法初始化
 */
class ToastUtils private constructor() {

    companion object {

        /**
         * Holds the application context, so the shared holder never keeps an Activity alive; it is
         * null until init() runs.
         */
        private var context: Context? = null
        /**
         * The most recent Toast shown. cancelPrevious() cancels it but keeps the reference, while
         * cancel() also clears it.
         */
        private var toast: Toast? = null

        /**
         * 初始化ToastUtils
         * 通常在Application的onCreate中调用
         */
        fun init(appContext: Context) {
            context = appContext.applicationContext
        }

        /**
         * 显示短时长Toast（LENGTH_SHORT）- 使用自定义样式居中显示
         * 注意：使用自定义Toast，如需系统Toast请使用showLong()
         */
        fun showShort(message: String) {
            // The String overload shows the custom layout, whereas the resource-ID overload below
            // uses the system style.
            showCustomCenter(message)
        }

        /**
         * 显示短时长Toast（LENGTH_SHORT）- 资源ID - 使用系统Toast
         */
        fun showShort(resId: Int) {
            // With no Context the message becomes empty, but show() then throws, so an
            // uninitialized call still fails rather than showing a blank toast.
            val message = context?.getString(resId) ?: ""
            show(message, Toast.LENGTH_SHORT)
        }

        /**
         * 显示长时长Toast（LENGTH_LONG）- 保留系统Toast选项
         */
        fun showLong(message: String) {
            show(message, Toast.LENGTH_LONG)
        }

        /**
         * 显示长时长Toast（LENGTH_LONG）- 资源ID - 保留系统Toast选项
         */
        fun showLong(resId: Int) {
            val message = context?.getString(resId) ?: ""
            show(message, Toast.LENGTH_LONG)
        }

        /**
         * 显示指定位置的Toast
         * @param message 显示内容
         * @param gravity 显示位置（Gravity常量，如Gravity.CENTER、Gravity.TOP等）
         * @param xOffset 水平偏移量
         * @param yOffset 垂直偏移量
         */
        fun showAtPosition(message: String, gravity: Int, xOffset: Int = 0, yOffset: Int = 0) {
            // Unlike the other display paths, an uninitialized call is silently ignored here
            // instead of throwing.
            context?.let { ctx ->
                // 取消之前的Toast，避免重复显示
                cancelPrevious()
                toast = Toast.makeText(ctx, message, Toast.LENGTH_SHORT).apply {
                    setGravity(gravity, xOffset, yOffset)
                    show()
                }
            }
        }

        /**
         * 在屏幕中央显示Toast（使用系统样式）
         * 如需自定义样式，请使用 showCustomCenter()
         */
        fun showCenter(message: String) {
            showAtPosition(message, Gravity.CENTER)
        }

        /**
         * 使用自定义样式在屏幕中央显示Toast
         * API 30之前通过setGravity设置居中
         */
        fun showCustomCenter(message: String) {
            val ctx = context ?: throw IllegalStateException("ToastUtils未初始化，请在Application中调用init方法")

            // 取消之前的Toast，避免重复显示
            cancelPrevious()

            // 创建自定义Toast
            val customToast = Toast(ctx)
            customToast.duration = Toast.LENGTH_SHORT

            // 对于API 30之前的版本，尝试使用setGravity设置居中显示
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                customToast.setGravity(Gravity.CENTER, 0, 0)
            }

            // 加载自定义布局
            val layoutInflater = LayoutInflater.from(ctx)
            // No parent is passed, so the inflated view is attached to the Toast only through the
            // view property set below.
            val customView = layoutInflater.inflate(R.layout.layout_custom_toast, null)

            // 设置消息内容
            val textView = customView.findViewById<TextView>(R.id.tv_toast_message)
            textView.text = message

            customToast.view = customView
            customToast.show()

            // Kept after show() so the next display call or cancel() can dismiss it.
            toast = customToast
        }

        /**
         * 使用自定义样式在屏幕中央显示Toast - 资源ID
         */
        fun showCustomCenter(resId: Int) {
            // An uninitialized call reaches the String overload with an empty message and throws
            // there.
            val message = context?.getString(resId) ?: ""
            showCustomCenter(message)
        }

        /**
         * 立即取消当前显示的Toast
         */
        fun cancel() {
            toast?.cancel()
            // Clearing the reference means a later cancelPrevious() has nothing to cancel until
            // another toast is shown.
            toast = null
        }

        /**
         * 内部方法：显示Toast
         */
        private fun show(message: String, duration: Int) {
            val ctx = context ?: throw IllegalStateException("ToastUtils未初始化，请在Application中调用init方法")

            // 取消之前的Toast，避免重复显示
            cancelPrevious()

            toast = Toast.makeText(ctx, message, duration).apply {
                show()
            }
        }

        /**
         * 取消之前的Toast
         */
        private fun cancelPrevious() {
            // The reference is left in place because every caller overwrites toast right
            // afterwards.
            toast?.cancel()
        }
    }
}
