/*
 * Builds a year/month/day wheel-picker dialog limited to dates from a hundred years back up to
 * today. init must run first: it records today's date, fills the three shared label lists and
 * picks start indices from a requested date, clamping it so nothing after today is offered. show
 * binds those lists to three wheels, rebuilds the month and day lists in place as the year or
 * month wheel turns, and on OK strips the 月/日 suffixes and hands the numbers to the listener.
 */
package com.galderel.family.ui

import android.app.Dialog
import android.content.Context
import android.view.View
import com.mellalia.basiclibrary.ui.dialog.dialogview.DialogHelper
import com.mellalia.basiclibrary.widget.wheelview.WheelView
import com.galderel.family.R
import com.galderel.family.databinding.DialogViewDatePickerBinding
import java.util.Calendar
import java.util.regex.Pattern

class DatePickerDialog {

    /**
     * Years are stored as bare digit strings, while month and day labels carry a suffix; these
     * lists are shared with the wheels and replaced in place by the update methods.
     */
    val yearData = mutableListOf<String>()
    val monthData = mutableListOf<String>()
    val dayData = mutableListOf<String>()
    /**
     * Positions into the three lists, set by init and then kept in step by the wheel listeners.
     */
    var yearIndex = 0
    var monthIndex = 0
    var dayIndex = 0
    /**
     * Today's date captured by init, with the month 1-based; show's listeners compare against
     * these, so they are zero until init runs.
     */
    var currentYear = 0
    var currentMonth = 0
    var currentDay = 0

    /**
     * Example: today 2024-05-20 and init(2025, 3, 1) gives finalYear 2024 and yearIndex 100,
     * months 1..5 with monthIndex 2, then 31 days for March with dayIndex 0.
     */
    fun init(year: Int, month: Int, day: Int): DatePickerDialog {
        // 获取当前年月日
        val calendar = Calendar.getInstance()
        currentYear = calendar.get(Calendar.YEAR)
        currentMonth = calendar.get(Calendar.MONTH) + 1
        currentDay = calendar.get(Calendar.DAY_OF_MONTH)

        // 生成从当前年份往前100年到当前年份的年份数据
        yearData.clear()
        val startYear = currentYear - 100
        val endYear = currentYear // 设置结束年份为当前年份
        // A future year is pulled back to this year; a year before the range matches no entry and
        // leaves yearIndex at its previous value.
        val finalYear = if (year > currentYear) currentYear else year // 如果年份大于当前年份，使用当前年份
        var currentYearIndex = 0
        for (i in startYear..endYear) {
            yearData.add(i.toString())
            if (i == finalYear) {
                yearIndex = currentYearIndex
            }
            currentYearIndex++
        }

        // 如果指定年份正好是当前年份，则月份最大值为当前月份，否则为12。
        monthData.clear()
        // In the current year, months after today's month are left out.
        val finalMonth =
            if (finalYear == currentYear) {
                currentMonth
            } else {
                12
            }
        // 如果指定月份大于可选的最大月份，使用当前月份
        val monthValue = if (month > finalMonth) currentMonth else month

        var currentMonthIndex = 0
        for (i in 1..finalMonth) {
            monthData.add("${i}月")
            if (i == monthValue) {
                monthIndex = currentMonthIndex
            }
            currentMonthIndex++
        }

        // 如果指定年份、月份是当前年份、月份，则根据当前日期来设定天数所能显示的最大值。
        dayData.clear()
        // The current month stops at today; any other month uses its real length, so leap years
        // give February 29 days.
        val finalDay =
            if (finalYear == currentYear && monthValue == currentMonth) {
                currentDay
            } else {
                val monthCalendar = Calendar.getInstance()
                monthCalendar.clear()
                // 设置年月日
                monthCalendar.set(Calendar.YEAR, year)
                monthCalendar.set(Calendar.MONTH, month - 1) // 0-indexing for months
                monthCalendar.set(Calendar.DAY_OF_MONTH, 1) // Set to first day of the month
                // 获取该月的天数，根据年月份来设定
                monthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            }
        // 如果指定日期大于可选的最大天数，使用当前日期
        val dayValue = if (day > finalDay) currentDay else day
        var currentDayIndex = 0
        for (i in 1..finalDay) {
            dayData.add("${i}日")
            if (i == dayValue) {
                dayIndex = currentDayIndex
            }
            currentDayIndex++
        }
        return this
    }

    private fun initYearIndex(year: Int) {
        for ((index, item) in yearData.withIndex()) {
            if (item == year.toString()) {
                yearIndex = index
                return
            }
        }
    }

    /**
     * Returns the helper after show has been called on it; the listener, when given, is called
     * only from the OK button.
     */
    fun show(context: Context, onDateSelectListener: OnDateSelectListener? = null): DialogHelper =
        DialogHelper(context)
            .setView(R.layout.dialog_view_date_picker) { view: View, dialog: Dialog ->
                val binding = DialogViewDatePickerBinding.bind(view)
                val listener = onDateSelectListener

                binding.wvYear.setEntries(yearData)
                binding.wvMonth.setEntries(monthData)
                binding.wvDay.setEntries(dayData)
                binding.wvYear.currentIndex = yearIndex
                binding.wvMonth.currentIndex = monthIndex
                binding.wvDay.currentIndex = dayIndex
                // The year is read from the first four characters of its label, which holds for
                // four-digit years.
                binding.wvYear.setOnWheelChangedListener { view, oldValue, newValue ->
                    yearIndex = newValue
                    val year = binding.wvYear.currentItem.toString().substring(0, 4)
                    val month = binding.wvMonth.currentItem.toString().replace("月", "")
                    if (isInteger(year) && isInteger(month)) {
                        val y = Integer.parseInt(year)
                        var m = Integer.parseInt(month)
                        if(y == currentYear) {
                            // Switching to the current year shortens the month list to today's
                            // month; any other year restores all twelve.
                            updateMonthData(currentMonth,binding.wvMonth)
                        }else {
                            updateMonthData(12,binding.wvMonth)
                        }
                        // The month wheel may have moved into the shorter list, so it is read again.
                        m = Integer.parseInt(binding.wvMonth.currentItem.toString().replace("月", ""))
                        updateDayData(binding.wvDay,y,m, true)
                    }
                }
                // A month change can alter the day count, so the day list is rebuilt for the
                // chosen year and month.
                binding.wvMonth.setOnWheelChangedListener { view, oldValue, newValue ->
                    monthIndex = newValue
                    val year = binding.wvYear.currentItem.toString().substring(0, 4)
                    val month = binding.wvMonth.currentItem.toString().replace("月", "")
                    if (isInteger(year) && isInteger(month)) {
                        val y = Integer.parseInt(year)
                        val m = Integer.parseInt(month)
                        updateDayData(binding.wvDay,y,m)
                    }
                }
                binding.wvDay.setOnWheelChangedListener { view, oldValue, newValue ->
                    dayIndex = newValue
                }

                binding.cancelBt.setOnClickListener {
                    dialog.dismiss()
                }

                // Each label is parsed after its suffix is removed; a label that is not numeric
                // makes toInt throw.
                binding.okBt.setOnClickListener {
                    val year = binding.wvYear.currentItem.toString().substring(0, 4).toInt()//年
                    val month = binding.wvMonth.currentItem.toString().replace("月", "").toInt()//月
                    val day = binding.wvDay.currentItem.toString().replace("日", "").toInt()//日
                    listener?.onDateSelect(year, month, day)
                    dialog.dismiss()}
            }
            .show()

    /**
     * Nothing happens when the list already has maxMonth entries. Example: with August at index 7
     * and maxMonth 5, the list becomes 1..5 and index 7 is not restored, leaving the wheel
     * wherever setEntries puts it.
     */
    private fun updateMonthData(maxMonth: Int,wheelView: WheelView) {
        if (monthData.size == maxMonth) {
            return
        }
        val oldMonth = wheelView.getCurrentIndex();
        monthData.clear()
        for (i in 1.. maxMonth) {
            monthData.add(i.toString()+"月")
        }
        wheelView.setEntries(monthData)
        if (oldMonth < maxMonth) {
            wheelView.setCurrentIndex(oldMonth)
        }
    }

    /**
     * Example: February 2023 gives maxDay 28. The list is rebuilt only when its size differs, and
     * the old index is kept only if it is still in range.
     */
    private fun updateDayData(wvDay: WheelView, year: Int, month: Int, yearChanged: Boolean = false) {
        val calendar = Calendar.getInstance()
        calendar.clear()
        // 设置年月日
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month - 1) // 0-indexing for months
        calendar.set(Calendar.DAY_OF_MONTH, 1) // Set to first day of the month
        // 获取该月的天数，根据年月份来设定
        val maxDay = if (year == currentYear && month == currentMonth) {
            currentDay
        } else {
            calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        }
        if (dayData.size == maxDay) {
            return
        }
        val oldDay = wvDay.getCurrentIndex();
        dayData.clear()
        for (i in 1.. maxDay) {
            dayData.add(i.toString()+"日")
        }
        wvDay.setEntries(dayData)
        if (oldDay < maxDay) {
            wvDay.setCurrentIndex(oldDay)
        }

    }

    private fun isInteger(str: String): Boolean {
        // Accepts an optional leading plus or minus sign followed by digits.
        val pattern = Pattern.compile("^[-\\+]?[\\d]*$")
        return pattern.matcher(str).matches()
    }

    /**
     * Declared as a fun interface, so callers can pass a lambda.
     */
    fun interface OnDateSelectListener {
        fun onDateSelect(year: Int, month: Int, day: Int)
    }
}
