/*
 * An image view that acts as a button by shrinking and fading while pressed and returning to
 * normal on release or cancel. The pressed values come from the AnimButton attributes that init
 * reads during construction. The class is open, so subclasses inherit this touch behaviour as long
 * as they call through to onTouchEvent.
 */
package com.mellalia.basiclibrary.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import com.mellalia.basiclibrary.R

/**
 * ImageView 按钮
 * 按下时缩小并降低透明度
 */
open class AnimImgButton : AppCompatImageView {

    /**
     * Defaults of 0.94 scale and 0.8 alpha, replaced only by attributes that are set to
     * non-negative values.
     */
    private var mScaleX = 0.94f
    private var mScaleY = 0.94f
    private var mAlpha = 0.8f

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    fun init(context: Context, attrs: AttributeSet?) {
        // The AnimButton styleable is shared with the other pressable views, so the same XML
        // attributes configure this one.
        val t = context.obtainStyledAttributes(attrs, R.styleable.AnimButton)
        var scale = t.getFloat(R.styleable.AnimButton_animScale, -1f)
        var x = t.getFloat(R.styleable.AnimButton_animScaleX, -1f)
        var y = t.getFloat(R.styleable.AnimButton_animScaleY, -1f)
        val alpha = t.getFloat(R.styleable.AnimButton_animAlpha, -1f)
        t.recycle()
        // A per-axis scale takes priority over animScale. If neither is set, the 0.94 default
        // remains.
        mScaleX = if (x >= 0) x else if (scale >= 0) scale else mScaleX
        mScaleY = if (y >= 0) y else if (scale >= 0) scale else mScaleY
        mAlpha = if (alpha >= 0) alpha else mAlpha
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            // This is applied whether or not the view is enabled.
            MotionEvent.ACTION_DOWN -> {
                scaleX = mScaleX
                scaleY = mScaleY
                alpha = mAlpha
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                scaleX = 1f
                scaleY = 1f
                alpha = 1f
            }
        }
        // Touch handling still goes to the base class, which decides the return value and performs
        // any clicks.
        return super.onTouchEvent(event)

    }
}
