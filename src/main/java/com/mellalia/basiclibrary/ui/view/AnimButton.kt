/*
 * A text view that gives press feedback. On touch down, and only while enabled, it shrinks to a
 * configured scale and fades to a configured alpha. On release or cancel it returns to full size
 * and opacity. Every constructor passes through init, which reads the AnimButton styleable
 * attributes once before any touch arrives.
 */
package com.mellalia.basiclibrary.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView
import com.mellalia.basiclibrary.R

class AnimButton : AppCompatTextView {
    /**
     * Scale and alpha for the pressed state; init replaces them only with attribute values that
     * are non-negative.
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

    fun init(context: Context?, attrs: AttributeSet?) {
        // The !! would throw if context were null, but every constructor here passes a non-null
        // one.
        val t = context!!.obtainStyledAttributes(attrs, R.styleable.AnimButton)
        // -1 is the "not set" sentinel, so any negative value given in XML is treated as absent
        // and the default is kept.
        var scale = t.getFloat(R.styleable.AnimButton_animScale, -1f)
        var x = t.getFloat(R.styleable.AnimButton_animScaleX, -1f)
        var y = t.getFloat(R.styleable.AnimButton_animScaleY, -1f)
        val alpha = t.getFloat(R.styleable.AnimButton_animAlpha, -1f)
        t.recycle()
        // A per-axis value wins over animScale, which wins over 0.94. For example, animScale=0.9
        // with animScaleX unset gives mScaleX 0.9, and adding animScaleX=0.8 gives 0.8.
        mScaleX = if (x >= 0) x else if (scale >= 0) scale else mScaleX
        mScaleY = if (y >= 0) y else if (scale >= 0) scale else mScaleY
        mAlpha = if (alpha >= 0) alpha else mAlpha
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // A disabled button does not shrink, but the reset below runs regardless of the
                // enabled state.
                if (isEnabled) {
                    scaleX = mScaleX
                    scaleY = mScaleY
                    alpha = mAlpha
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                scaleX = 1f
                scaleY = 1f
                alpha = 1f
            }
        }
        // The base class still handles the event, so click handling and the return value are
        // unchanged; the code above only changes the view's appearance.
        return super.onTouchEvent(event)
    }


}
