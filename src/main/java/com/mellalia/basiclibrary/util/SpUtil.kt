/*
 * Reads and writes string, long, int and boolean values in one private SharedPreferences file
 * obtained from BaseLib.application. Each getter returns the stored value, or the caller's default
 * when the key is absent or the read throws. Each setter queues its write with apply. Any
 * Exception is caught and logged under the "Utils" tag, so callers never get one from these
 * methods.
 */
package com.mellalia.basiclibrary.util

import android.content.Context
import android.content.SharedPreferences
import com.mellalia.basiclibrary.BaseLib

object SpUtil {

    const val SP_FILE_NAME = "SP_FILE_COMMON_CACHE"

    /**
     * A custom getter with no backing field, so every call looks up the preferences again;
     * BaseLib.application must be usable before the first call, or the resulting exception is
     * logged and swallowed.
     */
    private val sp: SharedPreferences
        get() = BaseLib.application.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun getString(key: String, defValue: String): String {
        try {
            // The platform may return null for a stored null string; the elvis operator turns that
            // into defValue.
            return sp.getString(key, defValue) ?: defValue
        } catch (e: Exception) {
            LogUtil.e("Utils", "错误：", e)
        }
        // Reached only after an exception, for example a ClassCastException when the key holds a
        // value of another type.
        return defValue
    }

    @JvmStatic
    fun getLong(key: String, defValue: Long): Long {
        try {
            // A key written with putInt makes getLong throw ClassCastException, so the call falls
            // through and returns defValue.
            return sp.getLong(key, defValue)
        } catch (e: Exception) {
            LogUtil.e("Utils", "错误：", e)
        }
        return defValue
    }

    @JvmStatic
    fun getInt(key: String, defValue: Int): Int {
        try {
            return sp.getInt(key, defValue)
        } catch (e: Exception) {
            LogUtil.e("Utils", "错误：", e)
        }
        return defValue
    }

    @JvmStatic
    fun getBoolean(key: String, defValue: Boolean): Boolean {
        try {
            return sp.getBoolean(key, defValue)
        } catch (e: Exception) {
            LogUtil.e("Utils", "错误：", e)
        }
        return defValue
    }

    @JvmStatic
    fun putString(key: String, value: String) {
        try {
            // apply updates the in-memory copy at once and writes to disk in the background, so a
            // failed disk write is not caught here.
            sp.edit().putString(key, value).apply()
        } catch (e: Exception) {
            LogUtil.e("Utils", "错误：", e)
        }
    }

    @JvmStatic
    fun putLong(key: String, value: Long) {
        try {
            sp.edit().putLong(key, value).apply()
        } catch (e: Exception) {
            LogUtil.e("Utils", "错误：", e)
        }
    }

    @JvmStatic
    fun putInt(key: String, value: Int) {
        try {
            sp.edit().putInt(key, value).apply()
        } catch (e: Exception) {
            LogUtil.e("Utils", "错误：", e)
        }
    }

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        try {
            sp.edit().putBoolean(key, value).apply()
        } catch (e: Exception) {
            LogUtil.e("Utils", "错误：", e)
        }
    }
}
