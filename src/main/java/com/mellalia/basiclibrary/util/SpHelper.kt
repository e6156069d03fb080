/*
 * Wraps one named SharedPreferences file of the application held by BaseLib, with typed getters
 * and setters that never let an exception escape. Reads fall back to the given default. Writes are
 * queued with apply, so a put returns before the value reaches disk. Any failure is logged through
 * LogUtil and otherwise ignored.
 */
package com.mellalia.basiclibrary.util

import android.content.Context
import android.content.SharedPreferences
import com.mellalia.basiclibrary.BaseLib

class SpHelper(private val fileName: String) {
    /**
     * The file is looked up again on every access, inside each method's try block, so a failure to
     * reach it is caught like any other error.
     */
    private val sp: SharedPreferences
        get() = BaseLib.application.getSharedPreferences(fileName, Context.MODE_PRIVATE)

    fun getString(key: String, defValue: String): String {
        return try {
            // If the key holds a value of another type, getString throws, and the catch returns
            // defValue. A null result is also mapped to defValue.
            sp.getString(key, defValue) ?: defValue
        } catch (e: Exception) {
            LogUtil.e("Utils", "错误：", e)
            defValue
        }
    }

    fun getLong(key: String, defValue: Long): Long {
        return try {
            sp.getLong(key, defValue)
        } catch (e: Exception) {
            LogUtil.e("Utils", "错误：", e)
            defValue
        }
    }

    fun getInt(key: String, defValue: Int): Int {
        return try {
            sp.getInt(key, defValue)
        } catch (e: Exception) {
            LogUtil.e("Utils", "错误：", e)
            defValue
        }
    }

    fun getBoolean(key: String, defValue: Boolean): Boolean {
        return try {
            sp.getBoolean(key, defValue)
        } catch (e: Exception) {
            LogUtil.e("Utils", "错误：", e)
            defValue
        }
    }

    fun putString(key: String, value: String) {
        try {
            sp.edit().putString(key, value).apply()
        } catch (e: Exception) {
            LogUtil.e("Utils", "错误：", e)
        }
    }

    fun putLong(key: String, value: Long) {
        try {
            sp.edit().putLong(key, value).apply()
        } catch (e: Exception) {
            LogUtil.e("Utils", "错误：", e)
        }
    }

    fun putInt(key: String, value: Int) {
        try {
            sp.edit().putInt(key, value).apply()
        } catch (e: Exception) {
            LogUtil.e("Utils", "错误：", e)
        }
    }

    fun putBoolean(key: String, value: Boolean) {
        try {
            sp.edit().putBoolean(key, value).apply()
        } catch (e: Exception) {
            LogUtil.e("Utils", "错误：", e)
        }
    }

    /**
     * Removes every key in this named file only.
     */
    fun clear() {
        try {
            sp.edit().clear().apply()
        } catch (e: Exception) {
            LogUtil.e("Utils", "错误：", e)
        }
    }
}
