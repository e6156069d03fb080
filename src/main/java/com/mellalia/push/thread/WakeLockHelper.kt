/*
 * Wraps one partial wake lock per helper, tagged with lockTag and held for at most timeOut
 * milliseconds.
 */
package com.mellalia.push.thread

import android.content.Context
import android.os.PowerManager
import com.mellalia.push.PushLog

class WakeLockHelper(private val lockTag: String) {
    private var wakelock: PowerManager.WakeLock? = null

    /**
     * Releases any lock this helper holds first, so repeated calls replace it rather than stack;
     * any error leaves no lock held.
     */
    fun acquireWakeLock(context: Context, timeOut: Long) = apply {
        releaseWakeLock()
        try {
            wakelock = context.applicationContext.getSystemService(Context.POWER_SERVICE)?.let {
                (it as PowerManager).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, lockTag)
            }
            wakelock?.acquire(timeOut)
            PushLog.d(lockTag, "acquireWakeLock:$timeOut")
        } catch (e: Exception) {
        }
    }

    fun releaseWakeLock() {
        try {
            // Only a lock that is still held is released; once its timeout has passed, wakelock
            // keeps its old reference.
            if (true == wakelock?.isHeld) {
                wakelock?.release()
                PushLog.d(lockTag, "releaseWakeLock")
                wakelock = null
            }
        } catch (e: Exception) {
        }
    }
}
