/*
 * Reads the battery charge percentage and the charging state, returned as Pair(level, charging)
 * with charging 1 or 0. On O and later both values come from BatteryManager properties; earlier
 * releases read the sticky ACTION_BATTERY_CHANGED broadcast. A value stays -1 when it can't be
 * read, including when an exception is caught and logged.
 */
package com.galderel.family.util

import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.mellalia.basiclibrary.util.LogUtil
import com.mellalia.basiclibrary.util._selectNotNull
import com.galderel.family.App

object BatteryUtil {

    @JvmStatic
    fun getBatteryInfo() : Pair<Int,Int> {
        var level = -1
        var charging = -1
        try {
            // power
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // battery level
                val batteryManager =
                    ContextCompat.getSystemService(App.get(), BatteryManager::class.java)!!
                level = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
                // 充电
                val status = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_STATUS)
                // Charging means the status is charging or full, so a full battery still on the
                // charger reports 1.
                charging =
                    (status == BatteryManager.BATTERY_STATUS_CHARGING
                            || status == BatteryManager.BATTERY_STATUS_FULL)._selectNotNull(1, 0)
            } else {
                // read from the sticky battery broadcast
                val intent = ContextWrapper(App.get()).registerReceiver(
                    null,
                    IntentFilter(Intent.ACTION_BATTERY_CHANGED)
                )
                // Registering a null receiver only returns the last sticky battery intent and
                // leaves nothing registered; a null intent keeps both values at -1.
                if (intent != null) {
                    // battery level
                    val rawlevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                    val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
                    // Converts the raw level to a percentage, e.g. rawlevel 45 with scale 50 gives
                    // 90.
                    level = rawlevel * 100 / scale
                    // 充电
                    val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
                    val health = status == BatteryManager.BATTERY_STATUS_CHARGING
                            || status == BatteryManager.BATTERY_STATUS_FULL
                    val pluggedInExtra = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
                    // On this path charging is 1 if the device is plugged into AC, USB or wireless
                    // power, or if the status is charging or full.
                    charging = (
                            pluggedInExtra == BatteryManager.BATTERY_PLUGGED_AC
                                    || pluggedInExtra == BatteryManager.BATTERY_PLUGGED_USB
                                    || pluggedInExtra == BatteryManager.BATTERY_PLUGGED_WIRELESS
                                    || health)._selectNotNull(1, 0)
                }
            }
        }catch (e:Exception){
            LogUtil.e("Utils", "错误：", e)
        }
        return Pair(level, charging)
    }

}
