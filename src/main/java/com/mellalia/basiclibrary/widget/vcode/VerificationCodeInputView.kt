/*
 * Builds its UI in init from styled attributes: a centred row of boxes, with the EditText stacked
 * on top at full size so every tap lands on it. One watcher copies each character into its box and
 * calls the listener, so setVCode, clearCode and typing all report the same way.
 */
package com.mellalia.basiclibrary.widget.vcode

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.mellalia.basiclibrary.R

/**
 * A row of digit boxes (vciv_et_number, 4 by default) over one transparent EditText that takes the
 * typing. The listener hears every change through onInput and the full code through onComplete.
 */
class VerificationCodeInputView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnInputListener {
        fun onComplete(code: String?)
        fun onInput(code: String?)
    }

    val editText: EditText = EditText(context)
    private val boxes = mutableListOf<TextView>()
    private var onInputListener: OnInputListener? = null

    val code: String
        get() = editText.text.toString()

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.VerificationCodeInputView)
        val number = a.getInteger(R.styleable.VerificationCodeInputView_vciv_et_number, 4)
        // When the layout leaves them out, the boxes default to 48 dp squares 12 dp apart, with 24
        // dp text.
        val width = a.getDimensionPixelSize(R.styleable.VerificationCodeInputView_vciv_et_width, DensityUtils.dp2px(context, 48f))
        val height = a.getDimensionPixelSize(R.styleable.VerificationCodeInputView_vciv_et_height, DensityUtils.dp2px(context, 48f))
        val spacing = a.getDimensionPixelSize(R.styleable.VerificationCodeInputView_vciv_et_spacing, DensityUtils.dp2px(context, 12f))
        val textColor = a.getColor(R.styleable.VerificationCodeInputView_vciv_et_text_color, Color.BLACK)
        val textSize = a.getDimension(R.styleable.VerificationCodeInputView_vciv_et_text_size, DensityUtils.dp2px(context, 24f).toFloat())
        val background = a.getDrawable(R.styleable.VerificationCodeInputView_vciv_et_background)
        a.recycle()

        val row = LinearLayout(context).apply { gravity = Gravity.CENTER }
        for (i in 0 until number) {
            val box = TextView(context).apply {
                gravity = Gravity.CENTER
                setTextColor(textColor)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                // Each box gets its own mutated copy of the drawable, so the boxes do not share
                // drawable state.
                this.background = background?.constantState?.newDrawable()?.mutate()
            }
            // Every box but the first gets a start margin, so 4 boxes of 48 px with spacing 12
            // take 228 px.
            row.addView(box, LinearLayout.LayoutParams(width, height).apply { if (i > 0) marginStart = spacing })
            boxes.add(box)
        }
        addView(row, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))

        editText.apply {
            inputType = InputType.TYPE_CLASS_NUMBER
            // The length filter caps the text at the box count, so the code never has more
            // characters than there are boxes.
            filters = arrayOf(InputFilter.LengthFilter(number))
            // The field's text and background are transparent, so only the boxes show the digits.
            setTextColor(Color.TRANSPARENT)
            setBackgroundColor(Color.TRANSPARENT)
            isCursorVisible = false
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    val text = s.toString()
                    // Boxes past the text length are blanked, so "12" in 4 boxes shows 1, 2 and
                    // two empty boxes; this also handles deletion.
                    boxes.forEachIndexed { i, box -> box.text = text.getOrNull(i)?.toString() ?: "" }
                    onInputListener?.onInput(text)
                    // onComplete follows onInput on the same change once every box is filled;
                    // setting the same full code again fires it again.
                    if (text.length == boxes.size) {
                        onInputListener?.onComplete(text)
                    }
                }
            })
        }
        // It is added after the row, so it sits on top and receives the touches.
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setOnInputListener(listener: OnInputListener?) {
        onInputListener = listener
    }

    fun clearCode() {
        editText.setText("")
    }

    fun setVCode(code: String) {
        editText.setText(code)
        // Moves the cursor to the end, so further typing or deletion works from the last digit.
        editText.setSelection(editText.length())
    }
}
