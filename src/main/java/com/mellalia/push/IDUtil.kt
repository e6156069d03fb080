/*
 * Hashes package name, ANDROID_ID and uid, joined with colons, into the push client id; it stays
 * stable until one of them changes.
 */
package com.mellalia.push

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

object IDUtil {
    /** One client id per device, app and user. */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getClientId(context: Context, uid: String): String {
        // A missing ANDROID_ID still yields an id.
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
        return MD5.md5("${context.packageName}:$androidId:$uid")
    }
}
