package com.galderel.family.helper

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.mellalia.basiclibrary.util.LogUtil
import com.galderel.family.util.AppOpsManagerUtil

/**
 * The checks of the permission wizard.
 */
object RequestPermissionHelper {
    private const val GET_INSTALLED_APPS = "com.android.permission.GET_INSTALLED_APPS"

    private fun isGranted(context: Context, permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    fun hasLocationPermission(context: Context) = isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)

    /**
     * Activity recognition is a runtime permission from Android 10 (Q) on; before that it is given.
     */
    fun hasRecognitionPermission(context: Context) =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || isGranted(context, Manifest.permission.ACTIVITY_RECOGNITION)

    fun hasAppOpsPermission(context: Context) = AppOpsManagerUtil.hasPermission(context, context.packageName, true)

    /**
     * Only systems that define the app-list permission gate the list; elsewhere it is open.
     */
    fun hasGetAppListPermission(context: Context): Boolean {
        val defined = try {
            context.packageManager.getPermissionInfo(GET_INSTALLED_APPS, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
        return !defined || isGranted(context, GET_INSTALLED_APPS)
    }

    fun hasBatteryPermission(context: Context): Boolean {
        val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        return pm.isIgnoringBatteryOptimizations(context.packageName)
    }

    /**
     * Opens the system's ask to ignore battery optimisation; false when it could not be opened.
     */
    @SuppressLint("BatteryLife")
    fun startBatteryIgnore(activity: Activity): Boolean {
        return try {
            activity.startActivity(
                Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:" + activity.packageName))
            )
            true
        } catch (e: Exception) {
            LogUtil.e("Utils", "错误：", e)
            false
        }
    }
}
