/*
 * Logs under one tag, optionally prefixing each message with logPre and a colon. Depending on
 * androidLog, each message goes either straight to android.util.Log or to LogUtil.
 */
package com.mellalia.basiclibrary.util

import android.util.Log

class ALogger(private val tag: String, private val androidLog: Boolean = false, private val logPre: String? = null) {

    /**
     * Always writes at DEBUG to android.util.Log, whatever androidLog is set to.
     */
    fun androidLog(msg: String){
        Log.println(Log.DEBUG, tag, getMsg(msg))
    }

    fun v(msg: String) {
        if (androidLog) {
            Log.println(Log.VERBOSE, tag, getMsg(msg))
        } else {
            LogUtil.print(Log.VERBOSE, tag, getMsg(msg))
        }
    }

    fun i(msg: String) {
        if (androidLog) {
            Log.println(Log.INFO, tag, getMsg(msg))
        } else {
            LogUtil.print(Log.INFO, tag, getMsg(msg))
        }
    }

    fun d(msg: String) {
        if (androidLog) {
            Log.println(Log.DEBUG, tag, getMsg(msg))
        } else {
            LogUtil.print(Log.DEBUG, tag, getMsg(msg))
        }
    }

    fun e(msg: String, e: Throwable? = null) {
        if (androidLog) {
            Log.println(Log.ERROR, tag, getMsg(msg))
        } else {
            // The throwable's stack trace is appended only on the LogUtil path; the
            // android.util.Log branch above prints the message alone.
            LogUtil.print(Log.ERROR, tag, getMsg(msg) + "\n" + Log.getStackTraceString(e))
        }
    }

    private fun getMsg(msg: String): String {
        // For example, logPre "net" and msg "ok" give "net:ok".
        return if (logPre != null) {
            "$logPre:$msg"
        } else {
            msg
        }
    }
}
