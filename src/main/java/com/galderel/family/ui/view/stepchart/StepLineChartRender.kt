package com.galderel.family.ui.view.stepchart

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.renderer.DataRenderer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler
import kotlin.math.ceil

/**
 * Draws the month's steps: a line through the days that have a record, with a dot on each. Days
 * with a value below 0 have no record, so they get no dot and break the line. Only the part the
 * x animation has reached is drawn.
 */
class StepLineChartRender(
    private val provider: LineDataProvider,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler,
) : DataRenderer(animator, viewPortHandler) {

    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mPath = Path()

    override fun drawData(c: Canvas) {
        val data = provider.lineData ?: return
        for (set in data.dataSets) {
            drawDataSet(c, set)
        }
    }

    private fun drawDataSet(canvas: Canvas, set: LineDataSet) {
        val trans = provider.getTransformer(set.axisDependency)
        val entries = set.entries
        val count = ceil(entries.size * mAnimator.phaseX).toInt().coerceAtMost(entries.size)

        mPath.reset()
        var lineOpen = false
        for (i in 0 until count) {
            val entry = entries[i]
            if (entry.y < 0f) {
                lineOpen = false
                continue
            }
            val x = trans.pixelX(entry.x)
            val y = trans.pixelY(entry.y)
            if (lineOpen) mPath.lineTo(x, y) else mPath.moveTo(x, y)
            lineOpen = true
        }
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeWidth = Utils.convertDpToPixel(set.lineWidth)
        mPaint.color = set.color
        canvas.drawPath(mPath, mPaint)

        mPaint.style = Paint.Style.FILL
        mPaint.color = set.circleColor
        val radius = Utils.convertDpToPixel(set.circleRadius)
        for (i in 0 until count) {
            val entry = entries[i]
            if (entry.y >= 0f) {
                canvas.drawCircle(trans.pixelX(entry.x), trans.pixelY(entry.y), radius, mPaint)
            }
        }
    }

    /** Called when the chart leaves the window; frames go straight to its canvas, so none is held. */
    fun releaseBitmap() {
    }
}
