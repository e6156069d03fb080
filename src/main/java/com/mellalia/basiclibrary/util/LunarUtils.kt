/*
 * A thin wrapper over the lunar calendar library's day-name table.
 */
package com.mellalia.basiclibrary.util

import com.nlf.calendar.util.LunarUtil

object LunarUtils {

    /** The lunar name of a day of the month, 1 to 30: 初一 … 三十. */
    fun getDayStr(day: Int): String = LunarUtil.DAY[day]
}
