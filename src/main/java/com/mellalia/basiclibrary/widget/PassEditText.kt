/*
 * An EditText that draws an eye icon as its right compound drawable; tapping the icon switches the
 * text between hidden and visible password. Construction loads both icons and shows the one that
 * matches the current inputType. A touch released inside the right drawable area flips inputType,
 * restores the cursor and swaps the icon. When the view is disabled, the icon is removed.
 */
package com.mellalia.basiclibrary.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.InputType
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.mellalia.basiclibrary.R

/**
 * @Description 输入密码时可见
 */
class PassEditText : AppCompatEditText {

    private var eyeDrawable: Drawable? = null
    private var eyeHiddenDrawable: Drawable? = null
    private var mFocused = true

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    fun init(attrs: AttributeSet?) {
        // Bounds are set here because setCompoundDrawables draws with existing bounds; the !!
        // makes construction throw if a drawable cannot be loaded.
        eyeDrawable = ContextCompat.getDrawable(context, R.mipmap.ic_eye_show)!!.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
        eyeHiddenDrawable = ContextCompat.getDrawable(context, R.mipmap.ic_eye_hidden)!!.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
        setEyeVisible()
    }

    /**
     * 密码显示与隐藏切换动作监听
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // The icon area runs from width - totalPaddingRight to width - paddingRight. With
            // width 500, totalPaddingRight 80 and paddingRight 20, a tap with x between 420 and
            // 480 counts.
            val isDrawableClicked = event.x > width - totalPaddingRight && event.x < width - paddingRight
            if (isDrawableClicked) {
                // Changing inputType resets the selection, so the cursor position is saved here
                // and restored after the switch.
                val selectStartPos = selectionStart
                // Only the class and variation bits are compared, so other flags do not matter.
                // Any type other than text plus password, including a plain text field, becomes
                // text plus password.
                if ((inputType and (InputType.TYPE_MASK_CLASS or InputType.TYPE_MASK_VARIATION)) == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                    inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
                } else {
                    inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                }
                setSelection(selectStartPos)
                setEyeVisible()
            }
        }
        // The event is always passed on, so normal EditText touch handling still runs after a
        // toggle.
        return super.onTouchEvent(event)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Re-enabling does not bring the icon back by itself; setEyeVisible has to run again for
        // that.
        if (!enabled) {
            setCompoundDrawables(
                    compoundDrawables[0], compoundDrawables[1],
                    null, compoundDrawables[3]
            )
            invalidate()
        }
    }

    protected fun setEyeVisible() {
        // A disabled view gets null, which clears the right drawable slot.
        val showDrawable = if (isEnabled) getDrawable() else null
        setCompoundDrawables(
                compoundDrawables[0], compoundDrawables[1],
                showDrawable, compoundDrawables[3]
        )
        invalidate()
    }

    private fun getDrawable(): Drawable {
        // Only text plus visible password shows the open-eye icon; every other type shows the
        // hidden one.
        return if (isVisiblePassword()) {
            eyeDrawable!!
        } else {
            eyeHiddenDrawable!!
        }
    }

    private fun isVisiblePassword(): Boolean {
        return (inputType and (InputType.TYPE_MASK_CLASS or InputType.TYPE_MASK_VARIATION)) == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
    }
}
