/*
 * Shows step counts either as a week bar chart or as a month line chart, plus text lines for total
 * distance, daily average and refresh time. Construction reads the chartType attribute, inflates
 * the layout and configures both charts once, binding each chart's data set to a member list.
 * showWeekData and showMonthData later refill those lists and the matching x-axis formatter's
 * labels. They then point the data set at the list again and make the chart recompute and redraw.
 */
package com.galderel.family.ui.view.stepchart

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.utils.Fill
import com.mellalia.basiclibrary.util.DateUtil
import com.galderel.family.R
import java.text.SimpleDateFormat
import java.util.Calendar

class StepChartView@JvmOverloads constructor(context: Context, attrs: AttributeSet?= null, defStyleAttr: Int =0): FrameLayout(context, attrs, defStyleAttr){

    /**
     * Defaults to week. init overwrites it only when the chartType attribute is exactly TYPE_MONTH
     * or TYPE_WEEK.
     */
    private var mType: Int = TYPE_WEEK

    private var mBarChartView: BarChart?=null
    /**
     * Backing list of the bar data set built in configBarChartView. showWeekData replaces its
     * contents in place, so the same set sees the new bars.
     */
    private val mDataList: MutableList<BarEntry> = mutableListOf()
    private val mXAxisFormatter = XValueFormatter()
    /**
     * Bar width in x-axis units, so each bar fills 35% of the one-unit step that granularity 1
     * puts between days.
     */
    private var mBarWidth = 0.35f
    private var mColorFill: RoundFill? = null
    private var mRoundRadius = 25f
    private var mDescTv: TextView? = null
    private var mDescTv2: TextView? = null
    private var mTimeTv: TextView? = null

    private var mLineChartView: LineChart? = null
    private val mLineXAxisFormatter = XValueFormatter()
    private val mLineDataList: MutableList<Entry> = mutableListOf()
    /**
     * Set until the first showMonthData call, which is the only call that scrolls the line chart
     * toward today.
     */
    private var mFirst = true


    init {
        init(context, attrs)
    }

    /**
     * Must run before any show call, because it creates both charts and their data sets, which the
     * show methods only refill. Chart visibility is not switched here; only setType does that.
     */
    fun init(context: Context, attrs: AttributeSet?){
        // 获取主题中定义的自定义属性的值
        val arr = context.obtainStyledAttributes(attrs, R.styleable.StepChartView)
        val attrType = arr.getInt(R.styleable.StepChartView_chartType, -1)
        arr.recycle()

        // Any other value, including -1 from a missing attribute, keeps the week default.
        if (attrType == TYPE_MONTH || attrType == TYPE_WEEK){
            mType = attrType
        }

        inflate(context, R.layout.view_step_chart, this)
        mBarChartView = findViewById(R.id.chartView)
        configBarChartView()
        mLineChartView = findViewById(R.id.lineChartView)
        configLineChartView()
        mDescTv = findViewById(R.id.descTv)
        mTimeTv = findViewById(R.id.timeTv)
        mDescTv2 = findViewById(R.id.descTv2)
    }

    private fun configBarChartView(){

        mBarChartView?.let { barChart ->

            val topColor = ContextCompat.getColor(context, R.color.color_FE7E12)
            val bottomColor = ContextCompat.getColor(context, R.color.color_FFB87C)
            // The fill gets both colours and the same corner radius as the renderer, so bar
            // corners match.
            mColorFill = RoundFill(topColor, bottomColor)
            mColorFill?.xRadius = mRoundRadius
            mColorFill?.yRadius = mRoundRadius

            barChart.setTouchEnabled(false)

            // Custom renderers replace the library ones for the bars and for the x-axis labels.
            // The label renderer receives two colours and the left-axis transformer.
            val renderer = RoundBarChartRenderer(barChart, barChart.animator, barChart.viewPortHandler)
            renderer.setXRadius(mRoundRadius)
            renderer.setYRadius(mRoundRadius)
            barChart.renderer = renderer
            barChart.setXAxisRenderer(XAxisLabelRenderer(ContextCompat.getColor(context, R.color.color_333333),
                ContextCompat.getColor(context, R.color.color_F06100), barChart.viewPortHandler, barChart.xAxis, barChart.getTransformer(
                    YAxis.AxisDependency.LEFT)))

            barChart.setDrawBarShadow(false)
            barChart.setDrawValueAboveBar(true)

            barChart.description.isEnabled = false

            barChart.setMaxVisibleValueCount(30)

            barChart.setPinchZoom(false)

            barChart.setDrawGridBackground(false)
            val xAxis = barChart.xAxis
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.setDrawGridLines(false)
            xAxis.granularity = 1f
            xAxis.labelCount = 7
            xAxis.valueFormatter = mXAxisFormatter

            val yLeftAxisFormatter = YValueFormatter()

            val leftAxis =  barChart.axisLeft
            // The left axis is hidden and the visible value labels sit on the right axis. Both
            // axes start at 0, so bars rise from the baseline.
            leftAxis.isEnabled = false
            leftAxis.setLabelCount(5,false)
            leftAxis.valueFormatter = yLeftAxisFormatter
            leftAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
            leftAxis.spaceTop = 15f
            leftAxis.axisMinimum = 0f

            val rightAxis = barChart.axisRight
            rightAxis.isEnabled = true
            rightAxis.setLabelCount(5,false)
            rightAxis.valueFormatter = yLeftAxisFormatter
            rightAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
            rightAxis.spaceTop = 15f
            rightAxis.spaceBottom = 0f
            rightAxis.axisMinimum = 0f
            rightAxis.textSize = 12f
            rightAxis.textColor = ContextCompat.getColor(context, R.color.color_999999)
            rightAxis.setDrawAxisLine(false)

            barChart.setDrawMarkers(false)

            barChart.legend.isEnabled = false
        }

        // The data set wraps mDataList, which is empty at this point, so the chart has no bars
        // until showWeekData fills the list.
        val set1 = BarDataSet(mDataList, "图例说明")
        val list: MutableList<Fill> = mutableListOf()
        list.add(mColorFill!!)
        set1.setFills(list)
        set1.setDrawValues(false)
        val dataSets = mutableListOf<IBarDataSet>()
        dataSets.add(set1)
        val data = BarData(dataSets)
        data.barWidth = mBarWidth

        mBarChartView?.let {
            it.data = data
            it.setFitBars(false)
            it.isVerticalScrollBarEnabled = false
            it.isHorizontalScrollBarEnabled = false
            it.invalidate()
        }
    }

    private fun configLineChartView(){
        mLineChartView?.run {

            renderer = StepLineChartRender(this, animator, viewPortHandler)

            setXAxisRenderer(XAxisLabelRenderer(ContextCompat.getColor(context, R.color.color_333333),
                ContextCompat.getColor(context, R.color.color_F06100), viewPortHandler, xAxis, getTransformer(
                    YAxis.AxisDependency.LEFT)))

            description.isEnabled = false

            isDoubleTapToZoomEnabled = false

            setDrawBorders(false)

            setMaxVisibleValueCount(7)

            isDragEnabled = true
            isScaleXEnabled = true
            isScaleYEnabled = false

            // Forces at least 4.5x horizontal zoom. With a month's x range of about 31 units,
            // roughly seven days are visible and the rest are reached by dragging.
            setScaleMinima(4.5f, 1f)

            setDrawGridBackground(false)

            isHighlightPerDragEnabled = false

            // This animation runs once here, while the data list is still empty.
            animateX(1000)

            setDrawMarkers(false)

            legend.isEnabled = false

            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.setDrawGridLines(false)
            xAxis.granularity = 1f
            xAxis.labelCount = 31
            xAxis.valueFormatter = mLineXAxisFormatter

            val yLeftAxisFormatter = YValueFormatter()

            val leftAxis =  axisLeft
            leftAxis.isEnabled = false
            leftAxis.setLabelCount(5,false)
            leftAxis.valueFormatter = yLeftAxisFormatter
            leftAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
            leftAxis.spaceTop = 15f
            leftAxis.axisMinimum = 0f

            val rightAxis = axisRight
            rightAxis.isEnabled = true
            rightAxis.setLabelCount(5,false)
            rightAxis.valueFormatter = yLeftAxisFormatter
            rightAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
            rightAxis.spaceTop = 15f
            rightAxis.spaceBottom = 0f
            rightAxis.axisMinimum = 0f
            rightAxis.textSize = 12f
            rightAxis.textColor = ContextCompat.getColor(context, R.color.color_999999)
            rightAxis.setDrawAxisLine(false)

            // create a dataset
            val set1 = LineDataSet(mLineDataList, "DataSet 1")

            // The set wraps mLineDataList, which showMonthData refills. Value labels are turned
            // off below, so only the line and circles show.
            set1.axisDependency = YAxis.AxisDependency.LEFT
            set1.color = ContextCompat.getColor(context, R.color.color_F06100)
            set1.setCircleColor(ContextCompat.getColor(context, R.color.color_FE7E12))
            set1.lineWidth = 1f
            set1.circleRadius = 3f
            set1.fillAlpha = 65
            set1.fillColor = ContextCompat.getColor(context, R.color.color_F06100)
            set1.isHighlightEnabled = false
            set1.setDrawCircleHole(false)

            // create a data object with the data sets
            val data = LineData(set1)
            data.setValueTextColor(ContextCompat.getColor(context, R.color.color_F06100))
            data.setValueTextSize(9f)
            data.setDrawValues(false)

            // set data
            this.data = data
        }
    }

    /**
     * The renderer's bitmap is released before the superclass detach. The safe cast skips a chart
     * that has another renderer.
     */
    override fun onDetachedFromWindow() {
        (mLineChartView?.renderer as? StepLineChartRender)?.releaseBitmap()
        super.onDetachedFromWindow()
    }

    fun getType(): Int{
        return mType;
    }

    /**
     * TYPE_MONTH shows the line chart; every other value shows the bar chart.
     */
    fun setType(type: Int){
        mType = type

        if (mType == TYPE_MONTH){
            mBarChartView?.visibility = View.GONE
            mLineChartView?.visibility = View.VISIBLE
        }else{
            mBarChartView?.visibility = View.VISIBLE
            mLineChartView?.visibility = View.GONE
        }
    }

    /**
     * Bars take x positions 0, 1, 2 and so on in the map's iteration order, so the caller's map
     * order decides the left-to-right order of days.
     */
    fun showWeekData(map: Map<DateUtil.WeekInfo, Int>){
        val dataList = mutableListOf<BarEntry>()
        val xStringList = mutableListOf<String>()
        val today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        var index = 0
        var totalStep = 0
        var sumDay = 0
        for ((key, value) in map){
            totalStep += value
            dataList.add(BarEntry(index++.toFloat(), value.toFloat()))
            // Only the day of month is compared. sumDay becomes the number of entries up to and
            // including today: if today is the third entry, index is already 3 after the
            // increment, so sumDay is 3.
            if (today == key.day){
                xStringList.add("今天")
                sumDay = index
            }else{
                xStringList.add(key.weekText)
            }
        }
        mDataList.clear()
        mDataList.addAll(dataList)
        mXAxisFormatter.setData(xStringList)

        mBarChartView?.let {

            // Reassigning the list and notifying makes the chart recompute its ranges from the new
            // values.
            if ((it.data?.dataSetCount ?: 0) > 0) {
                val set1 = it.data.getDataSetByIndex(0) as BarDataSet
                set1.entries = mDataList
            }
            it.data?.notifyDataChanged()
            it.notifyDataSetChanged()
            it.invalidate()

            // At half a metre per step, 10000 steps print as 5.00 km.
            mDescTv?.run {
                text =  String.format("本周共行走了%s步  %.2f公里", totalStep, totalStep/2f/1000f) //根据步数 粗略计算公里
            }

            // When today is missing from the map, the average line is hidden instead of dividing
            // by zero. For example, 9000 steps with today as the third entry shows 3000.
            if (sumDay > 0){
                mDescTv2?.visibility = View.VISIBLE
                mDescTv2?.run {
                    text =  String.format("平均每天行走%s步", (totalStep/sumDay).toString())
                }
            }else{
                mDescTv2?.visibility = View.GONE
            }

            mTimeTv?.run {
                text =  "统计时间：" + SimpleDateFormat("yyyy/MM/dd HH:mm").format(System.currentTimeMillis())
            }
        }
    }

    /**
     * month is zero-based, as Calendar.MONTH uses it, and the label month is month + 1. Map keys
     * are days of the month starting at 1. day must be positive because the average divides by it.
     */
    fun showMonthData(year: Int, month: Int, day: Int, map: Map<Int, Int>){
        val dataList = mutableListOf<BarEntry>()
        val xStringList = mutableListOf<String>()
        val now = Calendar.getInstance()
        // 0, which matches no day, unless the requested month is the current one.
        val today = if (now.get(Calendar.YEAR) == year && now.get(Calendar.MONTH) == month) now.get(Calendar.DAY_OF_MONTH) else 0

        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(year, month, day)
        val currentMonth = month + 1
        // calendar.clear() before set leaves only the given date, so this is that month's length,
        // for example 29 for a leap-year February.
        val dateCount: Int = calendar.getActualMaximum(Calendar.DATE) //当前月的天数
        var totalStep = 0
        for (index in 0 until dateCount){
            val stepValue = map[index + 1]
            totalStep += stepValue ?: 0
            // A day missing from the map gets y = -1 rather than being left out, so each x
            // position stays equal to day - 1.
            if (stepValue != null){
                dataList.add(BarEntry(index.toFloat(), stepValue.toFloat()) )
            }else{
                dataList.add(BarEntry(index.toFloat(), -1f))
            }
            // Labels read month/day, for example 3/15. Since today is 0 for other months, no label
            // becomes 今天 there.
            if (index + 1 == today ){
                xStringList.add("今天")
            }else{
                xStringList.add("$currentMonth" + "/" + "${index + 1}")
            }
        }
        mLineDataList.clear()
        // One extra point follows the last day at x = dateCount, with y -1 and an empty label. For
        // a 30-day month the list therefore ends at x 30.
        dataList.add(BarEntry(dateCount.toFloat(), -1f))
        xStringList.add("")
        mLineDataList.addAll(dataList)
        mLineXAxisFormatter.setData(xStringList)

        mLineChartView?.let {

            // configLineChartView has already set it.data, so the set is normally present and is
            // repointed at the refilled list before the chart recomputes.
            if (it.data != null &&  it.data.dataSetCount > 0) {
                val set1 = it.data.getDataSetByIndex(0) as LineDataSet
                set1.entries = mLineDataList
            }
            it.data.notifyDataChanged()
            it.notifyDataSetChanged()
            it.invalidate()

            if (mFirst){
                mFirst = false
                // Scrolls so the left edge sits seven days before today: today 20 gives x 13,
                // which is day 14. A value of 7 or less, including today 0 for other months,
                // leaves the chart at its start.
                val firstVisibleX = today - 7f
                if (firstVisibleX > 0){
                    it.moveViewToX(firstVisibleX)
                }
            }

            mDescTv?.run {
                text =  String.format("本月共行走了%s步  %.2f公里", totalStep, totalStep/2f/1000f) //根据步数 粗略计算公里
            }

            // Unlike the week view, the average line is always shown. For example, 93000 steps
            // with day 31 prints 3000, and integer division drops any remainder.
            mDescTv2?.visibility = View.VISIBLE
            mDescTv2?.run {
                // Divides by day, the last day of the requested month that the data covers.
                text =  String.format("平均每天行走%s步", (totalStep/day).toString())
            }

            mTimeTv?.run {
                text =  "统计时间：" + SimpleDateFormat("yyyy/MM/dd HH:mm").format(System.currentTimeMillis())
            }

        }
    }

    fun destroy(){

    }

    /**
     * Values of the chartType attribute. init accepts only TYPE_WEEK and TYPE_MONTH, so TYPE_NONE
     * falls back to week there.
     */
    companion object{
        const val TYPE_NONE = 0
        const val TYPE_WEEK = 1
        const val TYPE_MONTH = 2
    }
}
