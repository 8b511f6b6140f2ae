/*
 * Writes info-level messages to Android's log under the tag MyLog.
 */
package com.helloandroid.base

import android.util.Log

/**
 * 日志
 */
object MyLog {
    @JvmStatic
    fun info(msg: String) {
        Log.i("MyLog", msg)
    }
}
