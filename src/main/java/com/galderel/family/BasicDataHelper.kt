package com.galderel.family

import android.provider.Settings

/**
 * Values of the common request headers. None is null, as OkHttp refuses null header values.
 */
object BasicDataHelper {
    fun getSn(): String =
        Settings.Secure.getString(App.get().contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    fun getAppPackageName(): String = App.get().packageName

    fun getAppVersionName(): String = BuildConfig.VERSION_NAME

    fun getTenantId(): String = BuildConfig.FLAVOR
}
