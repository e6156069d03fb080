/*
 * Reacts to power connect and disconnect broadcasts by holding a wake lock while it starts
 * SuperJobService with "power_changed". It does this only for a logged-in account. A disconnect
 * also stores its time in preferences. The companion's register adds the receiver at runtime for
 * exactly these two actions.
 */
package com.galderel.family.ui.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.mellalia.basiclibrary.util.LogUtil
import com.mellalia.basiclibrary.util.SpUtil
import com.galderel.family.AccountUtil
import com.galderel.family.App
import com.galderel.family.helper.WakeLockHelper
import com.galderel.family.ui.services.SuperJobService

class BatteryReceiver : BroadcastReceiver()  {

    override fun onReceive(
        context: Context?,
        intent: Intent?
    ) {
        // The current time in the tag gives each broadcast its own distinct lock tag.
        val wakeLockHelper = WakeLockHelper("br_" + System.currentTimeMillis())
        wakeLockHelper.acquireWakeLock(App.get(),5000)

        // When not logged in, the lock is acquired and released with nothing done in between.
        if(AccountUtil.isLogin()) {
            // A null intent or any other action matches no branch.
            when (intent?.action) {
                Intent.ACTION_POWER_CONNECTED -> {
                    LogUtil.d("BR_", "power connected")
                    SuperJobService.start(App.get(), "power_changed",30)
                }
                Intent.ACTION_POWER_DISCONNECTED -> {
                    LogUtil.d("BR_", "power disconnected")
                    SuperJobService.start(App.get(), "power_changed",30)
                    // Stores the disconnect time in epoch milliseconds; connecting does not clear
                    // it.
                    SpUtil.putLong("battery_power_disconnect", System.currentTimeMillis())
                }
            }
        }
        // Reached after either branch or none, so a normal return always releases the lock.
        wakeLockHelper.releaseWakeLock()
    }

    companion object {
        @JvmStatic
        fun register(context: Context?) {
            val intentFilter = IntentFilter()
            intentFilter.addAction(Intent.ACTION_POWER_CONNECTED)
            intentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED)
            // A null context registers nothing; each call registers a new receiver instance.
            context?.registerReceiver(BatteryReceiver(), intentFilter)
        }
    }
}
