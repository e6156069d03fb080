/*
 * Helpers for reaching system screens; the settings opener logs a failed launch instead of letting
 * it reach the caller.
 */
package com.mellalia.basiclibrary.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

object IntentUtil {

    /** True when some activity on the device can take the intent. */
    fun isIntentAvailable(context: Context, intent: Intent): Boolean {
        // Flags 0 asks for every matching activity, not only those that accept the default
        // category.
        return context.packageManager.queryIntentActivities(intent, 0).isNotEmpty()
    }

    /**
     * Opens this app's page in the system settings, where its permissions are granted. False when
     * it could not be opened.
     */
    fun goAppSecuritySetting(activity: Activity): Boolean {
        return try {
            // The package: Uri names this app, so the settings screen opens on its own page rather
            // than on a list.
            activity.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
            )
            true
        } catch (e: Exception) {
            LogUtil.e("IntentUtil", "goAppSecuritySetting", e)
            false
        }
    }
}
