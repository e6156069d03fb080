/*
 * Draws a half-transparent black layer over the whole view and cuts a rounded-corner hole wherever
 * a Mask passed to setMask lies, so the content beneath shows through there. setMask swaps the
 * list and asks for a redraw. onDraw does all its painting inside an offscreen layer.
 */
package com.galderel.family.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

class MaskView : View {
    private val mPaint: Paint
    private var mBgRect: Rect?
    private val mClearMode: PorterDuffXfermode
    private var mMaskList: List<Mask>
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0) {}

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        mPaint = Paint()
        mBgRect = null
        mClearMode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        mMaskList = emptyList<Mask>()
    }

    fun setMask(maskList: List<Mask>) {
        mMaskList = maskList
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // The backdrop rect is made only once, and only when the view is taller than it is wide;
        // until then nothing is drawn.
        if (mBgRect == null && width < height) {
            mBgRect = Rect(0, 0, width, height)
        }
        if (mBgRect == null) {
            return
        }
        // CLEAR erases pixels in the current layer, so the saved layer keeps the holes from
        // erasing whatever lies under this view; restoreToCount composites the layer back.
        val restoreCount = canvas.saveLayer(0F, 0F, width.toFloat(), height.toFloat(), null)
        mPaint.color =Color.BLACK
        // An alpha of 125 out of 255 gives a backdrop a little under half opaque.
        mPaint.alpha = 125
        canvas.drawRect(mBgRect!!, mPaint) // 画背景矩形
        if (!mMaskList.isEmpty()) {
            mPaint.xfermode = mClearMode
            for (mask in mMaskList) {
                canvas.drawRoundRect(
                    mask.left,
                    mask.top,
                    mask.right,
                    mask.bottom,
                    30f,
                    30f,
                    mPaint
                )
            }
            // Resets the xfermode so the next pass draws the backdrop normally.
            mPaint.xfermode = null
        }
        canvas.restoreToCount(restoreCount)
    }

    /**
     * Holds a hole's bounds in view pixels; onDraw reads only left, top, right and bottom and
     * draws every hole with a fixed 30-pixel corner radius.
     */
    class Mask {
        companion object {
            const val TYPE_ROUND_RECT = 1
            const val TYPE_RECT = 2
        }




        var left = 0f
        var top = 0f
        var right = 0f
        var bottom = 0f
        val type = TYPE_ROUND_RECT
        val radius = 25f

        constructor() {}
        constructor(left: Float, top: Float, right: Float, bottom: Float) {
            this.left = left
            this.top = top
            this.right = right
            this.bottom = bottom
        }
    }
}
