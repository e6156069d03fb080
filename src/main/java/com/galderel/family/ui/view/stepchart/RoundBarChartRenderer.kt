/*
 * Replaces MPAndroidChart's bar drawing. The chart calls drawDataSet once per data set, and each
 * entry becomes a rect in value space that the set's transformer turns into pixels before the rect
 * is drawn.
 */
package com.galderel.family.ui.view.stepchart

import android.graphics.Canvas
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.Fill
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * Draws each bar from 0 up to its value, barWidth wide, with round corners: through the data set's
 * fills in turn when it has any, else in its colour. Values of 0 or less draw no bar.
 */
class RoundBarChartRenderer(
    chart: BarDataProvider,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler,
) : BarChartRenderer(chart, animator, viewPortHandler) {

    /**
     * Corner radii in pixels, set through setXRadius and setYRadius before drawing. Only the
     * plain-colour branch uses them; a fill draws its own corners.
     */
    private var mXRadius = 0f
    private var mYRadius = 0f

    fun setXRadius(radius: Float) {
        mXRadius = radius
    }

    fun setYRadius(radius: Float) {
        mYRadius = radius
    }

    override fun drawDataSet(c: Canvas, dataSet: IBarDataSet, index: Int) {
        val trans = mChart.getTransformer(dataSet.axisDependency)
        // Bars are centred on entry.x: with barWidth 0.6, an entry at x 3 spans 2.7 to 3.3 in
        // value space.
        val half = mChart.barData.barWidth / 2f
        mRenderPaint.color = dataSet.color
        for (i in 0 until dataSet.entryCount) {
            val entry = dataSet.getEntryForIndex(i)
            if (entry.y <= 0f) continue
            // The top is the value and the bottom is 0, so after conversion the bar rises from the
            // axis baseline.
            mBarRect.set(entry.x - half, entry.y, entry.x + half, 0f)
            trans.rectValueToPixel(mBarRect)
            if (dataSet.fills.isNullOrEmpty()) {
                c.drawRoundRect(mBarRect, mXRadius, mYRadius, mRenderPaint)
            } else {
                dataSet.getFill(i).fillRect(c, mRenderPaint, mBarRect.left, mBarRect.top, mBarRect.right,
                    mBarRect.bottom, Fill.Direction.DOWN)
            }
        }
    }
}
