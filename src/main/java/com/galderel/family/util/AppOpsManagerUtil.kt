/*
 * Reports whether the usage-stats app op is granted. Android Q and later read the mode with a
 * non-throwing check; earlier releases use a check that may throw and is caught. A definite mode
 * decides the answer directly. MODE_DEFAULT is resolved either by probing for recent usage events
 * or by reusing the last probe result, cached in SpUtil under "AppOpsManager_open".
 */
package com.galderel.family.util

import android.app.AppOpsManager
import android.app.usage.UsageStatsManager
import android.content.Context
import android.os.Build
import android.os.Process
import com.mellalia.basiclibrary.util.LogUtil
import com.mellalia.basiclibrary.util.SpUtil

object AppOpsManagerUtil {

    @JvmStatic
    fun hasPermission(
        context: Context,
        packageName: String,
        checkDefault: Boolean = false
    ): Boolean {
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager

        val mode: Int  = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            appOps.unsafeCheckOpNoThrow(
                AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), packageName
            )
        } else {
            // If the check throws, the mode becomes -2, which matches neither MODE_DEFAULT nor
            // MODE_ALLOWED, so the method returns false.
            try {
                appOps.checkOp(
                    AppOpsManager.OPSTR_GET_USAGE_STATS,
                    Process.myUid(), packageName
                )
            } catch (e: Exception) {
                LogUtil.d("AppOpsManager", "checkOp err:"+e)
                -2
            }
        }
        LogUtil.d("AppOpsManager", "mode:" + mode)
        return if (mode == AppOpsManager.MODE_DEFAULT) {
            // With checkDefault, the probe window is the last three hours (3 * 3600 * 1000 =
            // 10,800,000 ms), and any event in it counts as granted. The answer is stored, so
            // later calls without checkDefault return it, and false until a probe has stored true.
            if (checkDefault) {
                val usageStatsManager = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
                val now = System.currentTimeMillis()
                // get the usage stats for the given time range
                val queryEvents = usageStatsManager.queryEvents(now - 3 * 3600 * 1000, now)
                val hasNextEvent = queryEvents.hasNextEvent()
                LogUtil.d("AppOpsManager", hasNextEvent.toString())
                SpUtil.putBoolean("AppOpsManager_open", hasNextEvent)
                hasNextEvent
            } else {
                SpUtil.getBoolean("AppOpsManager_open", false)
            }
        } else {
            // Any other mode, such as ignored or errored, yields false.
            mode == AppOpsManager.MODE_ALLOWED
        }
    }
}
