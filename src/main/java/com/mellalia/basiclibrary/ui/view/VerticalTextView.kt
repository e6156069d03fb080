/*
 * Shows text vertically by rewriting every assigned string so that each character sits on its own
 * line before TextView stores it.
 */
package com.mellalia.basiclibrary.ui.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class VerticalTextView : AppCompatTextView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    // 重写设置文本
    override fun setText(text: CharSequence?, type: BufferType?) {
        val content = text?.toString() ?: ""

        // Null and empty text pass through unchanged, so there is no trailing newline to strip.
        if (TextUtils.isEmpty(content)) {
            super.setText(text, type)
        } else {
            val result = StringBuilder()

            // 将String转换成char数组
            val chars = content.toCharArray()
            // For "ab" the loop builds "a\nb\n", and the delete below leaves "a\nb".
            for (c in chars) {
                result.append(c).append("\n")
            }

            // 最后一个转行不需要，将其删除
            result.delete(result.length - 1, result.length)
            super.setText(result.toString(), type)
        }
    }

}
