package com.galderel.family.ui.view.stepchart

import android.graphics.Canvas
import android.graphics.Paint
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.renderer.DataRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * Draws each bar from 0 up to its value, barWidth wide, with round corners: through the data set's
 * fills in turn when it has any, else in its colour. Values of 0 or less draw no bar.
 */
class RoundBarChartRenderer(
    private val chart: BarChart,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler,
) : DataRenderer(animator, viewPortHandler) {

    private var mXRadius = 0f
    private var mYRadius = 0f
    private val mBarPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setXRadius(radius: Float) {
        mXRadius = radius
    }

    fun setYRadius(radius: Float) {
        mYRadius = radius
    }

    override fun drawData(c: Canvas) {
        val data = chart.data ?: return
        val trans = chart.getTransformer(YAxis.AxisDependency.LEFT)
        val half = data.barWidth / 2f
        val bottom = trans.pixelY(0f)
        for (set in data.dataSets) {
            val fills = set.fills
            mBarPaint.color = set.color
            set.entries.forEachIndexed { index, entry ->
                if (entry.y <= 0f) return@forEachIndexed
                val left = trans.pixelX(entry.x - half)
                val right = trans.pixelX(entry.x + half)
                val top = trans.pixelY(entry.y)
                if (fills.isNotEmpty()) {
                    fills[index % fills.size].fillRect(c, mBarPaint, left, top, right, bottom)
                } else {
                    c.drawRoundRect(left, top, right, bottom, mXRadius, mYRadius, mBarPaint)
                }
            }
        }
    }
}
