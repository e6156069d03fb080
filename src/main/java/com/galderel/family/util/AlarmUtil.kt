/*
 * Schedules broadcast alarms through AlarmManager that may fire while the device is idle. One
 * method fires after a delay counted on the boot-relative elapsed clock, the other at an absolute
 * wall-clock time. Both build a broadcast PendingIntent from the application context with
 * FLAG_UPDATE_CURRENT, so a later call with the same requestCode and a matching intent updates the
 * extras and replaces the earlier alarm instead of adding a second one. Both return silently when
 * the alarm service is unavailable.
 */
package com.galderel.family.util

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import androidx.core.app.AlarmManagerCompat
import com.galderel.family.App

object AlarmUtil {

    @JvmStatic
    fun addAlarmElapsed(requestCode: Int, intent: Intent, delayTime: Long, exact: Boolean = true) {
        val application = App.get()
        // The trigger is relative to elapsedRealtime, so wall-clock changes don't move it; for
        // example, delayTime 60000 fires one minute from now, counting time spent asleep.
        var triggerTime = SystemClock.elapsedRealtime() + delayTime

        val alarmManager = application.getSystemService(Context.ALARM_SERVICE) as? AlarmManager ?:return
        val operation =
            PendingIntent.getBroadcast(
                application, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT
                        or PendingIntent.FLAG_IMMUTABLE
            )
        // exact uses setExactAndAllowWhileIdle; otherwise the system may defer the inexact alarm
        // to batch it with others.
        if (exact) {
            AlarmManagerCompat.setExactAndAllowWhileIdle(alarmManager, AlarmManager.ELAPSED_REALTIME_WAKEUP,
                triggerTime, operation)
        } else {
            AlarmManagerCompat.setAndAllowWhileIdle(alarmManager, AlarmManager.ELAPSED_REALTIME_WAKEUP,
                triggerTime, operation)
        }
    }

    /**
     * Here time is an absolute wall-clock value in epoch milliseconds (RTC_WAKEUP), not a delay as
     * in addAlarmElapsed.
     */
    @JvmStatic
    fun addAlarmWakeup(requestCode: Int, intent: Intent, time: Long, exact: Boolean = true) {
        val application = App.get()
        val alarmManager = application.getSystemService(Context.ALARM_SERVICE) as? AlarmManager ?:return
        val operation =
            PendingIntent.getBroadcast(
                application, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT
                        or PendingIntent.FLAG_IMMUTABLE
            )
        if (exact) {
            AlarmManagerCompat.setExactAndAllowWhileIdle(alarmManager, AlarmManager.RTC_WAKEUP,
                time, operation)
        } else {
            AlarmManagerCompat.setAndAllowWhileIdle(alarmManager, AlarmManager.RTC_WAKEUP,
                time, operation)
        }
    }

}
