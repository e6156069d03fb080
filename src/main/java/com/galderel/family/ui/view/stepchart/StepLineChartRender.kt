/*
 * A line-chart renderer that MPAndroidChart calls in two passes: drawDataSet draws each set's
 * line, then drawExtras draws the dots. Both passes rebuild the same pixel points through
 * points(), so the line and the dots line up and follow the same animation phase.
 */
package com.galderel.family.ui.view.stepchart

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.renderer.LineChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler
import kotlin.math.ceil

/**
 * Draws the month's steps: a line through the days that have a record, with a dot on each. Days
 * with a value below 0 have no record, so they get no dot and break the line. Only the part the
 * x animation has reached is drawn.
 */
class StepLineChartRender(
    chart: LineDataProvider,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler,
) : LineChartRenderer(chart, animator, viewPortHandler) {

    /**
     * One path is reused for every data set; drawDataSet resets it first, so an earlier set's line
     * is not drawn again.
     */
    private val mPath = Path()

    /** The pixel point of each day the x animation has reached; null for a day with no record. */
    private fun points(set: ILineDataSet): List<FloatArray?> {
        val trans = mChart.getTransformer(set.axisDependency)
        // phaseX runs from 0 to 1 during the x animation. With 30 entries and phase 0.5, the first
        // 15 are taken, and ceil makes any phase above 0 show at least one day (0.01 × 30 = 0.3 →
        // 1).
        val count = ceil(set.entryCount * mAnimator.phaseX).toInt().coerceAtMost(set.entryCount)
        return (0 until count).map { i ->
            val entry = set.getEntryForIndex(i)
            if (entry.y < 0f) null else floatArrayOf(entry.x, entry.y).also { trans.pointValuesToPixel(it) }
        }
    }

    override fun drawDataSet(c: Canvas, dataSet: ILineDataSet) {
        mPath.reset()
        var lineOpen = false
        for (point in points(dataSet)) {
            if (point != null) {
                if (lineOpen) mPath.lineTo(point[0], point[1]) else mPath.moveTo(point[0], point[1])
            }
            // A null point clears the flag, so the next recorded day starts a new segment with
            // moveTo instead of joining across the gap.
            lineOpen = point != null
        }
        mRenderPaint.style = Paint.Style.STROKE
        mRenderPaint.strokeWidth = dataSet.lineWidth
        mRenderPaint.color = dataSet.color
        c.drawPath(mPath, mRenderPaint)
    }

    /** The dots. The chart draws these unclipped, so those beside the content area are left out. */
    override fun drawExtras(c: Canvas) {
        mRenderPaint.style = Paint.Style.FILL
        for (set in mChart.lineData.dataSets) {
            // All of a set's dots take its first circle colour.
            mRenderPaint.color = set.getCircleColor(0)
            for (point in points(set)) {
                if (point != null && mViewPortHandler.isInBoundsX(point[0])) {
                    c.drawCircle(point[0], point[1], set.circleRadius, mRenderPaint)
                }
            }
        }
    }
}
