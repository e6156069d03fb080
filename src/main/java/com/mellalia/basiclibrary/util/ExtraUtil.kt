/*
 * Parses and builds query-style strings of key=value pairs joined by &. getData reads one key
 * through getExtraData, and mapToExtraString does the reverse, with no encoding in either
 * direction.
 */
package com.mellalia.basiclibrary.util

import android.text.TextUtils
import kotlin.jvm.JvmStatic

object ExtraUtil {

    /**
     * 解析URL参数，取出key对应的值
     */
    @JvmStatic
    fun getData(extra: String, key: String): String?{
        return getExtraData(extra)[key]
    }

    /**
     * 解析URL参数
     */
    @JvmStatic
    fun getExtraData(extra: String): MutableMap<String, String> {
        // LinkedHashMap keeps pair order, and a repeated key keeps its last value.
        val dataMap: MutableMap<String, String> = LinkedHashMap()
        try {
            val datas = extra.split("&")
            for (data in datas) {
                if (TextUtils.isEmpty(data)) {
                    continue
                }
                val keyValue = data.split("=")
                // Pairs without exactly one = sign, such as a or a=b=c, are dropped.
                if (keyValue.size == 2) {
                    dataMap[keyValue[0]] = keyValue[1]
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return dataMap
    }

    @JvmStatic
    fun mapToExtraString(extra: Map<String, String>): String{
        val builder = StringBuilder()
        // Keys and values are written as they are, so a value holding & or = will not parse back
        // the same.
        for ((k, v) in extra) {
            builder.append(k).append("=").append(v).append("&")
        }
        // 去掉末尾多余的 &
        if (builder.isNotEmpty()) {
            builder.deleteCharAt(builder.length -1)
        }
        return builder.toString()
    }
}
