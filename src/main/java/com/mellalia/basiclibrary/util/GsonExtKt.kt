/*
 * Null-tolerant JSON helpers over GsonExt.gson that log failures and return null instead of
 * throwing.
 */
@file:JvmName("GsonExtKt")

package com.mellalia.basiclibrary.util

import com.google.gson.reflect.TypeToken

inline fun <reified T> _fromJson(json: String?): T? {
    if (json == null) return null
    try {
        // The reified anonymous TypeToken keeps generic arguments such as List<Foo> at runtime.
        return GsonExt.gson.fromJson(json, object : TypeToken<T>() {}.type)
    } catch (ex: Exception) {
        LogUtil.d("err", "_fromJson:" + ex)
    }
    return null
}

fun <T> _toJson(data: T?): String? {
    if(data == null) return null
    try {
        return GsonExt.gson.toJson(data)
    } catch (ex: Exception) {
        LogUtil.d("err", "_toJson:" + ex)
    }
    return null
}
