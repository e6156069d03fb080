/*
 * Lets a layout set this TextView's letter spacing and text through custom attributes, which are
 * read once in init after the superclass has applied the standard ones.
 */
package com.galderel.family.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.galderel.family.R

/**
 * A TextView whose letter spacing (in ems, attribute letteSrpacing) and text (spacingText) can be
 * set from the layout.
 */
class LetterSpacingTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.LetterSpacingTextView)
        // The current letterSpacing is the default, so leaving the attribute out keeps the spacing
        // that the style or android:letterSpacing gave.
        letterSpacing = ta.getFloat(R.styleable.LetterSpacingTextView_letteSrpacing, letterSpacing)
        ta.getString(R.styleable.LetterSpacingTextView_spacingText)?.let { text = it }
        ta.recycle()
    }
}
