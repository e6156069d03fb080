/*
 * Holds one installed package's details, read from a PackageInfo. The label, version and system
 * flag are read once when the object is built. The icon is loaded fresh on each getIcon call.
 * trafficInfo starts as null, and nothing in this class sets it.
 */
package com.galderel.family.bean

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.drawable.Drawable
import android.os.Build

class DeviceAppInfo(context: Context, private val packageInfo: PackageInfo) {
    val packageName: String = packageInfo.packageName
    val name: String? = packageInfo.applicationInfo.name
    val label: String = packageInfo.applicationInfo.loadLabel(context.packageManager).toString()
    val versionName: String? = packageInfo.versionName
    /**
     * From Android P on, the long version code is used; older releases only have the int code,
     * which is widened to Long.
     */
    val versionCode: Long? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) packageInfo.longVersionCode else packageInfo.versionCode.toLong()
    /**
     * True only when the FLAG_SYSTEM bit is set in the application flags.
     */
    val system: Boolean = packageInfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM == 1

    /**
     * No Drawable is cached, so each call asks the PackageManager again.
     */
    fun getIcon(context: Context): Drawable {
        return packageInfo.applicationInfo.loadIcon(context.packageManager)
    }

    override fun toString(): String {
        return "AppInfo(packageName='" + packageName + '\'' +
                ", name=" + name +
                ", label=" + label +
                ", versionName=" + versionName +
                ", versionCode=" + versionCode +
                ')'
    }
    val uid: Int = packageInfo.applicationInfo.uid
    var trafficInfo:TrafficInfo? = null



}
