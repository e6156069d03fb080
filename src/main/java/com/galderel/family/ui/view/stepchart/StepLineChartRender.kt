package com.galderel.family.ui.view.stepchart

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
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
 * x animation has reached is drawn. The frame is drawn into a bitmap of the chart's size, kept
 * for the next frames until releaseBitmap.
 */
class StepLineChartRender(
    private val provider: LineDataProvider,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler,
) : DataRenderer(animator, viewPortHandler) {

    private var mDrawBitmap: Bitmap? = null
    private var mBitmapCanvas: Canvas? = null
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mPath = Path()

    override fun drawData(c: Canvas) {
        val data = provider.lineData ?: return
        val width = mViewPortHandler.chartWidth.toInt()
        val height = mViewPortHandler.chartHeight.toInt()
        if (width <= 0 || height <= 0) return
        var bitmap = mDrawBitmap
        if (bitmap == null || bitmap.width != width || bitmap.height != height) {
            releaseBitmap()
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            mDrawBitmap = bitmap
            mBitmapCanvas = Canvas(bitmap)
        }
        bitmap!!.eraseColor(Color.TRANSPARENT)
        for (set in data.dataSets) {
            drawDataSet(mBitmapCanvas!!, set)
        }
        c.drawBitmap(bitmap, 0f, 0f, null)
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

    fun releaseBitmap() {
        mBitmapCanvas = null
        mDrawBitmap?.recycle()
        mDrawBitmap = null
    }
}
