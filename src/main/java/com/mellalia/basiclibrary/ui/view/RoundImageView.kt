/*
 * An image view that clips its content to a rounded rectangle with a separate radius for each
 * corner. The constructor reads the radii from the RoundImageView attributes, and each one falls
 * back to the SIZE_8 dimension. onLayout caches the view size whenever it changes, and onDraw
 * builds the clip path from that cached size. Clipping is skipped until both dimensions exceed 12
 * pixels.
 */
package com.mellalia.basiclibrary.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.os.Build
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.mellalia.basiclibrary.R

/**
 * 圆角 ImageView
 */
class RoundImageView: AppCompatImageView {

    /**
     * Size in pixels cached by onLayout; it is 0 until the first layout that reports a change, and
     * onDraw reads it.
     */
    var width = 0f
    var height = 0f
    // 四个圆角半径初始值
    var defaultRadius = 25
    var radius = 0

    /**
     * Per-corner radii in pixels; they are set once in the constructor and are not changed later
     * in this class.
     */
    private var leftTopRadius = 0
    private var rightTopRadius = 0
    private var leftBottomRadius = 0
    private var rightBottomRadius = 0

    /**
     * Both shorter constructors delegate to the three-argument one, so the attributes are read
     * exactly once.
     */
    constructor(context: Context) : this(context, null) {}
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Canvas.clipPath is not hardware-accelerated before API 18, so software rendering is
        // forced on those versions.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            this.setLayerType(View.LAYER_TYPE_SOFTWARE, null)// 关闭硬件加速功能
        }
        // This replaces the initial value of 25 with the SIZE_8 dimension converted to whole
        // pixels.
        defaultRadius = resources.getDimensionPixelOffset(R.dimen.SIZE_8)
        val a = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView)
        // Any corner attribute that is missing falls back to defaultRadius.
        radius = a.getDimensionPixelOffset(R.styleable.RoundImageView_radius, defaultRadius)
        leftTopRadius =
            a.getDimensionPixelOffset(R.styleable.RoundImageView_left_top_radius, defaultRadius)
        rightTopRadius =
            a.getDimensionPixelOffset(R.styleable.RoundImageView_right_top_radius, defaultRadius)
        leftBottomRadius =
            a.getDimensionPixelOffset(R.styleable.RoundImageView_left_bottom_radius, defaultRadius)
        rightBottomRadius =
            a.getDimensionPixelOffset(R.styleable.RoundImageView_right_bottom_radius, defaultRadius)
        a.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        // Before the first layout both values are 0, and a view 12 pixels or smaller in either
        // dimension draws without clipping.
        if (width > 12 && height > 12) {
            // A new path is built on every draw from the cached size and the four radii.
            val path = Path()
            val rtl = leftTopRadius.toFloat()
            val rtr = rightTopRadius.toFloat()
            val rbl = leftBottomRadius.toFloat()
            // The radii array takes x/y pairs clockwise from top-left, so the bottom-right pair
            // comes before the bottom-left pair.
            val rbr = rightBottomRadius.toFloat()
            // 圆角顺序：左上、右上、右下、左下
            path.addRoundRect(
                0f,
                0f,
                width,
                height,
                floatArrayOf(rtl, rtl, rtr, rtr, rbr, rbr, rbl, rbl),
                Path.Direction.CW
            )
            // The clip only affects what super.onDraw paints, which is the image. The background
            // is drawn earlier by View.draw, so it is not rounded.
            canvas.clipPath(path)
        }
        super.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The size is refreshed only when the layout bounds actually change, which avoids repeated
        // reads on unchanged layout passes.
        if (changed) {
            width = getWidth().toFloat()
            height = getHeight().toFloat()
        }
    }
}
