/*
 * Null-tolerant collection helpers: an emptiness check, an order-free id comparison and
 * bounds-checked access.
 */
package com.mellalia.basiclibrary.util

import kotlin.jvm.JvmStatic

object ListUtil {
    @JvmStatic
    fun isEmpty(list: Collection<*>?): Boolean {
        return list == null || list.isEmpty()
    }

    /**
     * 验证新旧列表数据是否一致
     */
    @JvmStatic
    fun isDataEquals(lastIds: List<String>?, ids: List<String>): Boolean {
        // True only for a non-null lastIds of equal size whose every id occurs in ids; order is
        // ignored, and because only membership is checked, [a, a] and [a, b] compare equal.
        var flag = false
        if (lastIds != null && lastIds.size == ids.size) {

            flag = true
            for (lastId in lastIds) {
                if (!ids.contains(lastId)) {
                    flag = false
                    break
                }
            }
        }
        return flag
    }

    @JvmStatic
    fun <T> get(list: List<T>, positon: Int): T? {
        // An out-of-range index gives null instead of throwing, and a stored null element also
        // gives null.
        return if (positon in 0 until list.size) {
            list[positon]
        } else null

    }


}
