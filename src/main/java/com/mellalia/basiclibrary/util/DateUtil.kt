/*
 * Converts between epoch milliseconds, Date, Calendar and text in fixed patterns, always using the
 * default locale and time zone. Two shared formatters serve the plain and millisecond patterns,
 * while most other methods build a fresh SimpleDateFormat on each call. Same-day checks work
 * either on Calendar fields or on local day numbers made by shifting millis by the zone offset.
 * getAutoTime chooses a relative label by measuring the date against today's local midnight.
 * loadWeekList builds Monday-to-Sunday WeekInfo entries whose week text comes from getWeek.
 */
package com.mellalia.basiclibrary.util

import android.text.TextUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.jvm.JvmStatic

object DateUtil {

    /**
     * Shared by parseDateUseNormal and both formatDateUseNormal overloads.
     */
    private val DATE_FORMAT_NORMAL = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    /**
     * Same layout as the plain pattern plus milliseconds.
     */
    val DATE_FORMAT_LOG = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault())

    /**
     * 一天的秒数
     */
    const val SECONDS_IN_DAY = 60 * 60 * 24

    /**
     * 一天的毫秒数
     */
    const val MILLIS_IN_DAY = 1000L * SECONDS_IN_DAY

    /**
     * 一小时的毫秒数
     */
    const val HOUR = 60 * 60 * 1000

    /**
     * 分钟转为毫秒数
     */
    const val MINUTE = 60 * 1000

    /**
     * The interval test rejects pairs 24 hours or more apart before any zone lookup; toDay then
     * compares local day numbers, so 23:00 and 01:00 the next day give false even though they are
     * only 2 hours apart.
     */
    fun isSameDayOfMillis(ms1: Long, ms2: Long): Boolean {
        val interval = ms1 - ms2
        return interval < MILLIS_IN_DAY
                && interval > -1L * MILLIS_IN_DAY
                && toDay(ms1) == toDay(ms2)
    }

    /**
     * 判断是否是同一天
     */
    fun isSameDay(cal: Calendar, cal1: Calendar): Boolean {
        // Each Calendar's fields are read in its own time zone.
        return (cal.get(Calendar.YEAR) == cal1.get(Calendar.YEAR)
                && cal.get(Calendar.MONTH) == cal1.get(Calendar.MONTH)
                && cal.get(Calendar.DAY_OF_MONTH) == cal1.get(Calendar.DAY_OF_MONTH))
    }

    /**
     * 模式：yyyy-MM-dd HH:mm:ss
     *
     * @param dateString 时间文本
     * @return 时间
     */
    fun parseDateUseNormal(dateString: String): Date? {
        try {
            // DateFormat.parse(String) only needs a match at the start of the text, so trailing
            // characters after the seconds are ignored.
            return DATE_FORMAT_NORMAL.parse(dateString)
        } catch (e: Exception) {
            // Parse failures are logged and turned into null.
            LogUtil.e("Utils", "错误：", e)
        }
        return null
    }

    /**
     * 日期转为时间文本，日期格式：yyyy-MM-dd HH:mm:ss
     */
    fun formatDateUseNormal(date: Date): String {
        try {
            return DATE_FORMAT_NORMAL.format(date)
        } catch (e: Exception) {
            // Failures are logged and turned into an empty string.
            LogUtil.e("Utils", "错误：", e)
        }
        return ""
    }

    /**
     * 毫秒时间转为时间文本，日期格式：yyyy-MM-dd HH:mm:ss
     */
    fun formatDateUseNormal(time: Long): String {
        try {
            // Format accepts the boxed Long as a millisecond instant.
            return DATE_FORMAT_NORMAL.format(time)
        } catch (e: Exception) {
            LogUtil.e("Utils", "错误：", e)
        }
        return ""
    }

    /**
     * Formatting to yyyy-MM-dd and parsing back strips the time of day, so both values become
     * local midnights and the signed result is date2 minus date1; Jan 1 23:00 to Jan 2 01:00 gives
     * 1. Any exception yields -1.
     */
    @JvmStatic
    fun daysBetween(date1: Date, date2: Date): Int {
        return try {
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val cal = Calendar.getInstance()
            // If parse returns null, the current time is used instead.
            cal.time = format.parse(format.format(date1)) ?: Date()
            val countDate1: Long = cal.timeInMillis
            cal.time = format.parse(format.format(date2)) ?: Date()
            val countDate2: Long = cal.timeInMillis
            // Rounded, as a day across a daylight-saving change lasts 23 or 25 hours.
            Math.round((countDate2 - countDate1) / (1000.0 * 3600 * 24)).toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            -1
        }
    }

    /**
     * 根据毫秒时间转换时间字符串
     * @param time 毫秒
     * @return 时间字符串
     */
    @JvmStatic
    fun getTimeStr(time: Long): String {
        // Each unit is the remainder below the next larger one: 90061000 ms gives 1 day, 1 hour, 1
        // minute and 1 second. Once a larger unit is shown, smaller zero units still appear, so
        // 86405000 ms shows 0 hours and 0 minutes.
        val builder = StringBuilder()
        val days = time / MILLIS_IN_DAY
        val hours = time % MILLIS_IN_DAY / HOUR
        val minutes = time % HOUR / MINUTE
        val seconds = time % MINUTE / 1000
        //从最大的非零单位开始显示，秒总是显示
        if(days > 0){
            builder.append(days).append("天")
        }
        if(days > 0 || hours > 0){
            builder.append(hours).append("小时")
        }
        if(days > 0 || hours > 0 || minutes > 0){
            builder.append(minutes).append("分")
        }
        return builder.append(seconds).append("秒").toString()
    }

    /**
     * 毫秒时间戳转天
     */
    private fun toDay(millis: Long): Long {
        // Adding the zone offset at that instant, including daylight saving, before dividing
        // counts local days since the epoch; at UTC+8, 72000000 ms plus 28800000 gives 100800000,
        // which is day 1.
        return (millis + TimeZone.getDefault().getOffset(millis)) / MILLIS_IN_DAY
    }


    /**
     * Month, day and time without a year; getAutoTime uses it for dates in the current year.
     */
    private fun getDate(date: Date): String {
        val df = SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault())
        return df.format(date)
    }

    /**
     * Null or empty text gives null; otherwise a ParseException propagates to the caller.
     */
    @Throws(ParseException::class)
    fun getDateOfYMD(date: String): Date?{
        if(TextUtils.isEmpty(date))
            return null
        val df = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return df.parse(date)
    }

    /**
     * Returns epoch millis; unlike getDateOfYMD, empty text reaches the parser and throws.
     */
    @Throws(ParseException::class)
    fun getDate(date: String): Long? {

        val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

        return df.parse(date)?.time

    }

    /**
     * Full date with year; getAutoTime uses it when the year differs from the current one.
     */
    fun getDateOneYear(date: Date): String {
        val df = SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault())
        return df.format(date)
    }


    fun getTime(date: Date): String {
        val df = SimpleDateFormat("HH:mm", Locale.getDefault())
        return df.format(date)
    }

    /**
     * All thresholds are offsets from today's local midnight, computed in Int and kept below
     * Int.MAX_VALUE (the largest, 15 days, is 1296000000 ms). A date 3.5 days before midnight
     * falls in the 2-to-15-day band and yields 3 whole days before the suffix. Dates more than 15
     * days back or 72 hours or more past midnight fall back to getDate or getDateOneYear.
     */
    fun getAutoTime(date: Date): String {
        var cal = Calendar.getInstance()
        cal.time = date

        // Starts from now, then the time fields are zeroed to give today's local midnight.
        var calStart = Calendar.getInstance()
        calStart[Calendar.HOUR_OF_DAY] = 0
        calStart[Calendar.MINUTE] = 0
        calStart[Calendar.SECOND] = 0
        calStart[Calendar.MILLISECOND] = 0

        if (cal.timeInMillis  < calStart.timeInMillis-15 * 24 * 60 * 60 * 1000 )
            return if (cal[Calendar.YEAR] == calStart[Calendar.YEAR])  getDate(date)  else getDateOneYear(date)
        else if (cal.timeInMillis  < calStart.timeInMillis-2 * 24 * 60 * 60 * 1000)
            return (  (calStart.timeInMillis-cal.timeInMillis ) / ( 24 * 60 * 60 * 1000)).toString() + "天前"
        else if (cal.timeInMillis  < calStart.timeInMillis- 24 * 60 * 60 * 1000)
            return "前天" + ' ' + getTime(date)
        else if (cal.timeInMillis  < calStart.timeInMillis)
            return "昨天" + ' ' + getTime(date)
        else if (cal.timeInMillis  < calStart.timeInMillis+6 * 60 * 60 * 1000)
            return "凌晨" + ' ' + getTime(date)
        else if (cal.timeInMillis  < calStart.timeInMillis+ 12 * 60 * 60 * 1000)
            return "今天" + ' ' + getTime(date)
        else if (cal.timeInMillis  < calStart.timeInMillis+18 * 60 * 60 * 1000)
            return "今天" + ' ' + getTime(date)
        else if (cal.timeInMillis  < calStart.timeInMillis+24 * 60 * 60 * 1000)
            return "晚上" + ' ' + getTime(date)
        else if (cal.timeInMillis  < calStart.timeInMillis+48 * 60 * 60 * 1000)
            return "明天" + ' ' + getTime(date)
        else if (cal.timeInMillis  < calStart.timeInMillis+72 * 60 * 60 * 1000)
            return "后天" + ' ' + getTime(date)
        else
            return if (cal[Calendar.YEAR] == calStart[Calendar.YEAR])  getDate(date)  else getDateOneYear(date)
    }

    /**
     * month is the zero-based Calendar.MONTH, so March 5 2024 gets key 2024-2-5; week is a
     * Calendar.DAY_OF_WEEK value.
     */
    class WeekInfo(val year: Int, val month: Int, val day: Int, val week: Int) {
        val key = "$year-$month-$day"
        val weekText = getWeek(week)
    }

    /**
     * 获取以time所在的这周为准的周一至周日日期
     */
    @JvmStatic
    fun loadWeekList(timeInMillis: Long): List<WeekInfo> {
        val dateList = arrayListOf<WeekInfo>()
        val today = Calendar.getInstance()
        today.timeInMillis = timeInMillis
        // With Monday as first day, setting DAY_OF_WEEK to Monday moves back within the same week,
        // so a Sunday maps to the preceding Monday.
        today.firstDayOfWeek = Calendar.MONDAY
        today.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        for (i in 0..6) {
            dateList.add(
                WeekInfo(
                    today.get(Calendar.YEAR),
                    today.get(Calendar.MONTH),
                    today.get(Calendar.DATE),
                    today.get(Calendar.DAY_OF_WEEK)
                )
            )
            if (i == 6) {
                today.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
            } else
                today.add(Calendar.DATE, 1)
        }
        return dateList
    }

    /**
     * Strips one leading zero from month and day and switches to slashes: 2024-03-05 becomes
     * 2024/3/5. Anything after the day, such as a time, stays attached. Fewer than three parts
     * throws, which is logged and returns an empty string.
     */
    fun changeDateStr(createdTime: String?): String {
        if (createdTime.isNullOrEmpty())
            return ""
        try {
            val arr = createdTime.split("-")
            val month:String
            val day:String
            if(arr[1].startsWith("0")){
                month = arr[1].substring(1,arr[1].length)
            }else{
                month = arr[1]
            }
            if(arr[2].startsWith("0")){
                day = arr[2].substring(1,arr[2].length)
            }else{
                day = arr[2]
            }
            return "${arr[0]}/$month/$day"
        }catch (e: Exception) {
            LogUtil.e("Utils", "错误：", e)
        }
        return ""
    }

    /**
     * Keeps only the text before the first space and keeps dashes: 2024-03-05 10:20:30 becomes
     * 2024-3-5.
     */
    fun changeDateStr1(createTime: String?): String {
        if (createTime.isNullOrEmpty())
            return ""
        try {
            val arr = createTime.split(" ")[0].split("-")
            val month:String
            val day:String
            if(arr[1].startsWith("0")){
                month = arr[1].substring(1,arr[1].length)
            }else{
                month = arr[1]
            }
            if(arr[2].startsWith("0")){
                day = arr[2].substring(1,arr[2].length)
            }else{
                day = arr[2]
            }
            return "${arr[0]}-$month-$day"
        }catch (e: Exception) {
            LogUtil.e("Utils", "错误：", e)
        }
        return ""
    }


    /**
     * Maps Calendar.DAY_OF_WEEK values, where 1 is Sunday; 7 and any value outside 1 to 6 give the
     * Saturday label.
     */
    fun getWeek(value: Int): String {
        return when (value) {
            2 -> "周一"
            3 -> "周二"
            4 -> "周三"
            5 -> "周四"
            6 -> "周五"
            1 -> "周日"
            else -> "周六"
        }
    }
}
