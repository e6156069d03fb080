/*
 * A date picker shown as a dialog at the bottom of the screen, full width, with solar
 * year/month/day wheels and lunar wheels that a checkbox switches between. build() must run before
 * show(). It creates the dialog once, parses the optional date into mCalendar, looks up the views,
 * clears the lists, installs the solar confirm handler and fills both wheel sets from mCalendar.
 * Lunar data comes from the com.nlf.calendar library. The fields lunarYear, lunarMonths and lunar
 * are kept in step by the lunar wheel listeners and read by the lunar confirm handler. Confirm
 * rejects days before today with a toast; otherwise it dismisses the dialog and reports the solar
 * year with a zero-padded month and day.
 */
package com.mellalia.basiclibrary.widget.date

import android.app.Dialog
import android.content.Context
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.mellalia.basiclibrary.R
import com.mellalia.basiclibrary.util.LogUtil
import com.mellalia.basiclibrary.util.LunarUtils
import com.mellalia.basiclibrary.widget.wheelview.WheelView
import com.nlf.calendar.Lunar
import com.nlf.calendar.LunarMonth
import com.nlf.calendar.LunarYear
import com.nlf.calendar.util.LunarUtil
import java.util.Calendar
import java.util.regex.Pattern
import kotlin.math.abs

const val range = 1;

/**
 * date is read by fixed positions: year at characters 0-3, month at 5-6 and day at 8-9, as in a
 * yyyy-MM-dd string.
 */
class LunarDatePickerDialog(
    private val context: Context,
    val date: String? = null,
    var onChange: ((year: String, month: String, day: String, time: String) -> Unit)? = null
) {
    private var dialog: Dialog? = null
    private lateinit var mView: View
    private lateinit var wvYear: WheelView
    private lateinit var wvMonth: WheelView
    private lateinit var wvDay: WheelView
    private lateinit var wvYearLunar: WheelView
    private lateinit var wvMonthLunar: WheelView
    private lateinit var wvDayLunar: WheelView
    private lateinit var confirmBtn: TextView
    private lateinit var cancelBtn: TextView
    private lateinit var cbLunar: CheckBox
    private lateinit var lLunar: LinearLayout
    private lateinit var lSolar: LinearLayout

    /**
     * Lunar year whose months are currently listed on the lunar month wheel.
     */
    private lateinit var lunarYear: LunarYear
    /**
     * Months of lunarYear in wheel order, so a month wheel index maps straight to a LunarMonth.
     */
    private lateinit var lunarMonths: List<LunarMonth>
    /**
     * Currently selected lunar date; day lists and wheel positions are derived from it.
     */
    private lateinit var lunar: Lunar

    /**
     * Wheel positions kept by the solar listeners; the confirm handlers read the wheels directly
     * instead.
     */
    private var yearIndex = 0
    private var monthIndex = 0
    private var dayIndex = 0

    private val yearData = mutableListOf<String>()
    private val monthData = mutableListOf<String>()
    private val dayData = mutableListOf<String>()

    private val yearDataLunar = mutableListOf<String>()
    private val monthDataLunar = mutableListOf<String>()
    private val dayDataLunar = mutableListOf<String>()

    // 当前选择时间
    private var mCalendar = Calendar.getInstance()

    fun build(): LunarDatePickerDialog {
        // The dialog and its window are created on the first build only; later calls reuse them
        // but still redo parsing and wheel setup.
        if (dialog == null) {
            val inflater = LayoutInflater.from(context)
            mView = inflater.inflate(R.layout.dialog_date_picker_lunar, null)
            dialog = Dialog(context, R.style.AlertDialogStyle).apply {
                setCanceledOnTouchOutside(false)
                setCancelable(true)
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setContentView(mView)

                val window = this.window!!
                window.setGravity(Gravity.BOTTOM)
                val dm = DisplayMetrics()
                (this@LunarDatePickerDialog.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(dm)
                val lp = window.attributes
                // Setting the window width to the screen width in pixels makes the dialog span the
                // whole bottom edge.
                lp.width = dm.widthPixels
                window.attributes = lp
            }
        }

        if (!date.isNullOrBlank()) {
            // 初始化时间
            try {
                // The month is stored 0-based, so "03" becomes Calendar month 2. A short or
                // non-numeric string throws and is only logged, leaving the fields set so far and
                // now for the rest.
                mCalendar.set(Calendar.YEAR, date.substring(0, 4).toInt())
                mCalendar.set(Calendar.MONTH, date.substring(5, 7).toInt() - 1)
                mCalendar.set(Calendar.DAY_OF_MONTH, date.substring(8, 10).toInt())
            } catch (e: Exception) {
                LogUtil.d(this::class.java.simpleName, "--------->$e")
            }
        }

        // initView must come first because the lateinit views are assigned there. switchLunar()
        // with its default false shows the solar wheels and installs the solar confirm handler.
        // The two init calls then fill both wheel sets from mCalendar.
        initView()
        resetData()
        switchLunar()
        initSolar()
        initLunar()
        return this
    }

    private fun initView() {
        lSolar = mView.findViewById(R.id.lSolar)
        lLunar = mView.findViewById(R.id.lLunar)
        wvYear = mView.findViewById(R.id.wvYear)
        wvMonth = mView.findViewById(R.id.wvMonth)
        wvDay = mView.findViewById(R.id.wvDay)
        wvYearLunar = mView.findViewById(R.id.wvYearLunar)
        wvMonthLunar = mView.findViewById(R.id.wvMonthLunar)
        wvDayLunar = mView.findViewById(R.id.wvDayLunar)
        confirmBtn = mView.findViewById(R.id.confirmBtn)
        cancelBtn = mView.findViewById(R.id.cancelBtn)
        cbLunar = mView.findViewById(R.id.cbLunar)
        // Each toggle swaps the visible wheel set and replaces the confirm listener, so confirm
        // always reads the visible wheels.
        cbLunar.setOnCheckedChangeListener { _, isChecked ->
            switchLunar(isChecked)
        }
    }

    private fun initSolar() {
        //获取开始和结束的时间
        val startYear = Calendar.getInstance().get(Calendar.YEAR)
        val endYear = startYear + 1 // 年份范围到明年

        yearData.clear()
        monthData.clear()
        dayData.clear()

        for (i in startYear..endYear) {
            yearData.add(i.toString())
        }

        for (i in 1..12) {
            monthData.add("${i}月")
        }

        // Day count of mCalendar's month, for example 29 for February in a leap year.
        val maxDay = mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        for (i in 1..maxDay) {
            dayData.add("${i}日")
        }

        wvYear.setEntries(yearData)
        wvMonth.setEntries(monthData)
        wvDay.setEntries(dayData)

        // Year index is the offset from the current year. Calendar's 0-based month equals the
        // index into the 1月..12月 list, and days shift down by one.
        yearIndex = mCalendar.get(Calendar.YEAR) - startYear
        monthIndex = mCalendar.get(Calendar.MONTH)
        dayIndex = mCalendar.get(Calendar.DAY_OF_MONTH) - 1

        wvYear.setCurrentIndex(yearIndex)
        wvMonth.setCurrentIndex(monthIndex)
        wvDay.setCurrentIndex(dayIndex)

        wvYear.setOnWheelChangedListener { view, oldValue, newValue ->
            this.yearIndex = newValue
            // Year labels are plain digits. The month label loses its 月 suffix, for example "3月"
            // becomes 3, before the day list is rebuilt.
            val year = wvYear.currentItem.toString().substring(0, 4)
            val month = wvMonth.currentItem.toString().replace("月", "")
            if (isInteger(year) && isInteger(month)) {
                updateDayData(year.toInt(), month.toInt(), true)
            }
        }

        wvMonth.setOnWheelChangedListener { view, oldValue, newValue ->
            this.monthIndex = newValue
            val year = wvYear.currentItem.toString().substring(0, 4)
            val month = wvMonth.currentItem.toString().replace("月", "")
            if (isInteger(year) && isInteger(month)) {
                updateDayData(year.toInt(), month.toInt())
            }
        }

        wvDay.setOnWheelChangedListener { view, oldValue, newValue ->
            this.dayIndex = newValue
        }

        cancelBtn.setOnClickListener {
            dialog?.dismiss()
        }
    }

    /**
     * Rebuilds the day list for the given 1-based month; for example, year 2024 month 2 yields 29
     * entries.
     */
    private fun updateDayData(year: Int, month: Int, isYearWv: Boolean = false) {
        val cal = Calendar.getInstance()
        cal.set(Calendar.YEAR, year)
        cal.set(Calendar.MONTH, month - 1)
        dayData.clear()
        val maxDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
        for (i in 1..maxDay) {
            dayData.add("${i}日")
        }
        wvDay.setEntries(dayData)
    }

    fun show() {
        dialog?.show()
    }

    private fun initLunar() {
        // Converts the selected solar day to its lunar date, which sets the initial lunar wheel
        // positions.
        lunar = Lunar(mCalendar.time)

        // 年
        val startYear = Calendar.getInstance().get(Calendar.YEAR)
        val endYear = startYear + 1 // 年份范围到明年
        yearDataLunar.clear()
        monthDataLunar.clear()
        dayDataLunar.clear()

        for (i in startYear..endYear) {
            val cal = Calendar.getInstance()
            // January 1 at midnight of each year in range supplies the ganzhi text. The label
            // takes the form "year(ganzhi年)", and its first four characters are later read back as
            // the year.
            cal.set(i, 0, 1, 0, 0, 0)
            val time = cal.time
            val yearStr = "${i}(" + Lunar(time).yearInGanZhi + "年)"
            yearDataLunar.add(yearStr)
        }

        // 月
        lunarYear = LunarYear.fromYear(lunar.year)
        // Only months whose year equals the lunar year are kept, in the same order as the month
        // labels.
        val months = lunarYear.months.filter { it.year == lunar.year }
        lunarMonths = months.toMutableList()
        months.forEach {
            // Leap months carry a negative month number, hence abs when indexing the month names,
            // and their label gets a 润 prefix.
            val monthStr = "${if (it.isLeap) "润" else ""}${LunarUtil.MONTH[abs(it.month)]}月"
            monthDataLunar.add(monthStr)
        }

        // 日
        val month = lunarYear.getMonth(lunar.month)
        for (i in 1..month.dayCount) {
            val dayStr = LunarUtils.getDayStr(i)
            dayDataLunar.add(dayStr)
        }

        wvYearLunar.setEntries(yearDataLunar)
        wvMonthLunar.setEntries(monthDataLunar)
        wvDayLunar.setEntries(dayDataLunar)

        // A normal month m sits at index m-1. A leap month -m follows month m, so it sits at index
        // m. For example, in the list 1,2,3,4,leap 4,5…, leap 4 is at index 4.
        wvYearLunar.currentIndex = lunar.year - startYear
        val monthCurrentIndex = if (lunar.month > 0) {
            lunar.month - 1
        } else {
            abs(lunar.month)
        }
        wvMonthLunar.currentIndex = monthCurrentIndex
        wvDayLunar.currentIndex = lunar.day - 1

        wvYearLunar.setOnWheelChangedListener { view, oldValue, newValue ->
            val year = wvYearLunar.currentItem.subSequence(0, 4).toString()
            val month = lunarMonths[wvMonthLunar.currentIndex].month
            val day = wvDayLunar.currentIndex + 1
            if (isInteger(year)) {
                updateLunarDayData(year.toInt(), month, day, true)
            }
        }

        wvMonthLunar.setOnWheelChangedListener { view, oldValue, newValue ->
            val year = wvYearLunar.currentItem.subSequence(0, 4).toString()
            // newValue is the new month wheel index, used directly as an index into lunarMonths.
            val month = lunarMonths[newValue].month
            val day = wvDayLunar.currentIndex + 1

            if (isInteger(year)) {
                updateLunarDayData(year.toInt(), month, day)
            }
        }

        cancelBtn.setOnClickListener {
            dialog?.dismiss()
        }
    }

    /**
     * On a year change, this reloads the months for the new year, rebuilds and repositions the
     * month wheel, and rebuilds the lunar date. Otherwise it only rebuilds the lunar date. In both
     * cases the day list is then rebuilt for lunar.month and the day wheel moves to lunar.day.
     */
    private fun updateLunarDayData(year: Int, month: Int, day: Int, yearChange: Boolean = false) {
        val validDay: Int
        if (yearChange) {
            lunarYear = LunarYear.fromYear(year)
            val months = lunarYear.months.filter { it.year == year }
            lunarMonths = months.toMutableList()
            // A day beyond the target month's length falls back to 1; for example, day 30 in a
            // 29-day month becomes day 1.
            validDay = if (lunarYear.getMonth(abs(month)).dayCount < day) 1 else day
            // abs drops the leap sign, so after a year change the selection lands on the normal
            // month with that number.
            lunar = Lunar(year, abs(month), validDay)

            monthDataLunar.clear()
            lunarMonths.forEach {
                val monthStr = "${if (it.isLeap) "润" else ""}${LunarUtil.MONTH[abs(it.month)]}月"
                monthDataLunar.add(monthStr)
            }
            wvMonthLunar.setEntries(monthDataLunar)

            val monthCurrentIndex = if (lunar.month < 0) {
                abs(lunar.month)
            } else {
                lunar.month - 1
            }
            wvMonthLunar.currentIndex = monthCurrentIndex

        } else {
            validDay = if (lunarYear.getMonth(abs(month)).dayCount < day) 1 else day
            // Here the month keeps its sign, so a selected leap month stays selected.
            lunar = Lunar(year, month, validDay)
        }
        // 天
        dayDataLunar.clear()
        val lunarMonth = lunarYear.getMonth(lunar.month)
        for (i in 1..lunarMonth.dayCount) {
            val dayStr = LunarUtils.getDayStr(i)
            dayDataLunar.add(dayStr)
        }
        wvDayLunar.setEntries(dayDataLunar)
        wvDayLunar.currentIndex = lunar.day - 1
    }

    private fun resetData() {
        yearData.clear()
        monthData.clear()
        dayData.clear()

        yearDataLunar.clear()
        monthDataLunar.clear()
        dayDataLunar.clear()
    }

    /**
     * Matches an optional + or - followed only by digits: "12" and "-3" pass, while "3月" fails.
     */
    fun isInteger(str: String): Boolean {
        val pattern = Pattern.compile("^[-\\+]?[\\d]*$")
        return pattern.matcher(str).matches()
    }

    private fun switchLunar(isLunar: Boolean = false) {
        if (isLunar) {
            lSolar.visibility = View.GONE
            lLunar.visibility = View.VISIBLE
            confirmBtn.setOnClickListener {
                // Rebuilds the lunar date from the wheels and converts it to solar with
                // lunar.solar for the past-date check and the result.
                val year = wvYearLunar.currentItem.subSequence(0, 4).toString().toInt()
                val month = lunarMonths[wvMonthLunar.currentIndex].month
                val day = wvDayLunar.currentIndex + 1

                lunar = Lunar(year, month, day)
                val solar = lunar.solar

                var thatDay = Calendar.getInstance();
                thatDay.set(solar.year, solar.month - 1, solar.day, 0, 0, 0);

                //获取今天的日期
                var today = Calendar.getInstance();
                // today is truncated to midnight so that choosing today itself passes the check.
                today[Calendar.HOUR_OF_DAY] = 0;
                today[Calendar.MINUTE] = 0;
                today[Calendar.SECOND] = 0;

                //不能选择今天之前的日期
                if (thatDay.timeInMillis < today.timeInMillis) {
                    Toast.makeText(context, "不能选择过去的日期", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }

                dialog?.dismiss()

                onChange?.invoke(
                    solar.year.toString(),
                    if (solar.month < 10) "0${solar.month}" else "${solar.month}",
                    if (solar.day < 10) "0${solar.day}" else "${solar.day}",
                    "${wvYearLunar.currentItem}${wvMonthLunar.currentItem}${wvDayLunar.currentItem}"
                )
            }
        } else {
            lLunar.visibility = View.GONE
            lSolar.visibility = View.VISIBLE
            confirmBtn.setOnClickListener {
                // Month and day labels lose their 月 and 日 suffixes, for example "5日" becomes "5",
                // before parsing.
                val year = wvYear.currentItem.toString().replace("年", "")
                val month = wvMonth.currentItem.toString().replace("月", "")
                val day = wvDay.currentItem.toString().replace("日", "")
                var thatDay = Calendar.getInstance();
                thatDay.set(year.toInt(), month.toInt() - 1, day.toInt(), 0, 0, 0);

                //获取今天的日期
                var today = Calendar.getInstance();
                today[Calendar.HOUR_OF_DAY] = 0;
                today[Calendar.MINUTE] = 0;
                today[Calendar.SECOND] = 0;

                //不能选择今天之前的日期
                if (thatDay.timeInMillis < today.timeInMillis) {
                    Toast.makeText(context, "不能选择过去的日期", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }

                dialog?.dismiss()

                onChange?.invoke(
                    year,
                    if (month.length < 2) "0$month" else month,
                    if (day.length < 2) "0$day" else day,
                    ""
                )
            }
        }
    }
}
