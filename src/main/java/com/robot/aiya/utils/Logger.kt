/*
 * Forwards each call to the android.util.Log method of the same level, gated by the constant flag
 * isAvailable.
 */
package com.robot.aiya.utils

import android.util.Log

object Logger {
    private const val isAvailable: Boolean = true

    fun v(tag: String?, message: String?) {
        if (isAvailable) {
            // The !! makes a null message throw NullPointerException instead of logging.
            Log.v(tag, message!!)
        }
    }

    fun i(tag: String?, message: String?) {
        if (isAvailable) {
            Log.i(tag, message!!)
        }
    }

    fun w(tag: String?, message: String?) {
        if (isAvailable) {
            Log.w(tag, message!!)
        }
    }

    fun d(tag: String?, message: String?) {
        if (isAvailable) {
            Log.d(tag, message!!)
        }
    }

    fun e(tag: String?, message: String?) {
        if (isAvailable) {
            Log.e(tag, message!!)
        }
    }

    fun e(tag: String?, message: String?, tr: Throwable?) {
        if (isAvailable) {
            // Here a null throwable throws as well, so callers must pass one.
            Log.e(tag, message!!, tr!!)
        }
    }
}
