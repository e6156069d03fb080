/*
 * Sends log lines to Logcat when openLog is on and, separately, appends them to a file in the app
 * cache directory named for the date init ran. init must run first to set the file path.
 * logToFile(true) then starts a looper thread whose handler appends each queued line, and
 * logToFile(false) quits that thread. print formats a timestamped line and posts it to the
 * handler, or uses a one-off thread while the handler does not yet exist.
 */
package com.mellalia.basiclibrary.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.concurrent.thread

object LogUtil {
    private const val TAG = "FAMILY:"

    private var mLogOpen: Boolean = false

    private var mLogToFile = false
    /**
     * Stays empty until init finds a cache directory. While it is empty, file writes do nothing
     * and logToFile refuses to start.
     */
    private var mLogPath = ""
    private var mLogHandler: LogHandler? = null
    private var mLogThread: Thread? = null

    private fun writeToFile(text: String) {
        if (mLogPath.isNotEmpty()) {
            try {
                File(mLogPath).appendText(text)
            } catch (e: Exception) {
                Log.e("LogUtil", "log write error", e)
            }
        }
    }

    fun init(context: Context): LogUtil {
        context.cacheDir?.let { cacheDir ->
            val logCacheDir = File(cacheDir, "app-log")
            logCacheDir.mkdirs()
            // The date is fixed when init runs, so a process that runs past midnight keeps
            // appending to the earlier day's file until init is called again.
            val logName =
                "log_" + SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date()) + ".log"
            mLogPath = File(logCacheDir, logName).absolutePath
        }
        return this
    }

    fun logToFile(open: Boolean): LogUtil {
        if (mLogPath.isEmpty()) {
            Log.e("LogUtil", "mLogPath is empty")
            return this
        }
        // Repeating the current value returns early, so a second logToFile(true) does not start
        // another looper thread.
        if (mLogToFile == open) {
            return this
        }
        mLogToFile = open
        if (open) {
            // Background looper thread that owns the file-writing handler
            mLogThread = thread {
                Looper.prepare()
                // The handler is assigned on the new thread, so right after logToFile(true)
                // returns it can still be null, and print then writes through its fallback thread.
                mLogHandler = LogHandler(Looper.myLooper()!!)
                Looper.loop()
            }
        } else {
            mLogHandler?.removeCallbacksAndMessages(null)
            mLogHandler?.looper?.quit()
            mLogHandler = null
            mLogThread?.interrupt()
        }
        return this
    }

    fun openLog(open: Boolean): LogUtil {
        mLogOpen = open
        return this
    }

    fun d(tag: String, msg: String) {
        print(Log.DEBUG, tag, msg)
    }

    fun e(tag: String, msg: String, error: Throwable?) {
        print(Log.ERROR, tag, msg + '\n' + Log.getStackTraceString(error))
    }

    internal fun print(priority: Int, tag: String, msg: String) {
        val tagText = "$TAG$tag"
        // File output ignores mLogOpen. The priority is written as its number, so a d call gives
        // "<time> : 3-FAMILY:tag: msg".
        if (mLogToFile) {
            if (mLogHandler != null) {
                Message.obtain().let {
                    it.obj =
                        "${DateUtil.DATE_FORMAT_LOG.format(Date())} : $priority-$tagText: $msg \n"
                    mLogHandler?.sendMessage(it)
                }
            } else {
                thread {
                    writeToFile(
                        "${DateUtil.DATE_FORMAT_LOG.format(Date())} : $priority-$tagText: $msg \n"
                    )
                }
            }
        }

        if (mLogOpen) {
            // Priorities not listed here, such as WARN, are logged with Log.d.
            when (priority) {
                Log.ERROR -> Log.e(tagText, msg)
                Log.DEBUG -> Log.d(tagText, msg)
                Log.VERBOSE -> Log.v(tagText, msg)
                Log.INFO -> Log.i(tagText, msg)
                else -> Log.d(tagText, msg)
            }
        }
    }

    fun isLogOpen(): Boolean {
        return mLogOpen
    }

    private class LogHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            if (mLogPath.isNotEmpty()) {
                try {
                    File(mLogPath).appendText(msg.obj.toString())
                } catch (e: Exception) {
                    Log.e("LogUtil", "log write error", e)
                }
            }
        }
    }
}
