/*
 * A LinearLayout with the same press feedback as the other Anim views. It scales to the configured
 * values and fades to the configured alpha on touch down, then resets to 1 on up or cancel. The
 * values are read once in init from the shared AnimButton attributes. The class is open for
 * subclassing.
 */
package com.mellalia.basiclibrary.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout
import com.mellalia.basiclibrary.R

open class AnimLinearLayout : LinearLayout {

    /**
     * Pressed-state values; a negative attribute value, or one that is missing, keeps these
     * defaults.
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
        // Attribute names are shared with AnimButton because the same styleable is read.
        val t = context.obtainStyledAttributes(attrs, R.styleable.AnimButton)
        var scale = t.getFloat(R.styleable.AnimButton_animScale, -1f)
        var x = t.getFloat(R.styleable.AnimButton_animScaleX, -1f)
        var y = t.getFloat(R.styleable.AnimButton_animScaleY, -1f)
        val alpha = t.getFloat(R.styleable.AnimButton_animAlpha, -1f)
        t.recycle()
        // For example, animScaleX=0.9 alone gives a pressed scale of 0.9 × 0.94.
        mScaleX = if (x >= 0) x else if (scale >= 0) scale else mScaleX
        mScaleY = if (y >= 0) y else if (scale >= 0) scale else mScaleY
        mAlpha = if (alpha >= 0) alpha else mAlpha
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            // There is no isEnabled check here, unlike AnimButton.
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
        // The base class result is passed through untouched, so click behaviour follows the normal
        // view rules.
        return super.onTouchEvent(event)

    }

}
