/*
 * Sends all library logs to Logcat under one tag; e accepts an optional throwable.
 */
package io.belvinor.android.push.core

import android.util.Log

object PushLog {
    private const val TAG = "ifpush"

    fun d(msg: String) {
        Log.d(TAG, msg)
    }

    fun i(msg: String) {
        Log.i(TAG, msg)
    }

    fun w(msg: String) {
        Log.w(TAG, msg)
    }

    fun e(msg: String = "", throwable: Throwable? = null) {
        Log.e(TAG, msg, throwable)
    }
}
