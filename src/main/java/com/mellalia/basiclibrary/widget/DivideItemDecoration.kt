/*
 * A divider decoration. getItemOffsets reserves one pixel after each item, and onDraw paints a
 * line in that gap, so the lines do not cover item content.
 */
package com.mellalia.basiclibrary.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * One-pixel line of the given colour between the items of a list, inset by paddingStart and
 * paddingEnd (px) along it. orientation is the list's: LinearLayout.VERTICAL or HORIZONTAL.
 */
open class DivideItemDecoration(
    private val orientation: Int,
    color: Int,
    private val paddingStart: Float,
    private val paddingEnd: Float
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (orientation == LinearLayout.VERTICAL) outRect.set(0, 0, 0, 1) else outRect.set(0, 0, 1, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Stops before the last laid-out child, so with 5 children 4 lines are drawn.
        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)
            if (orientation == LinearLayout.VERTICAL) {
                val top = child.bottom.toFloat()
                // The line spans the list's inner width, minus paddingStart and paddingEnd. For
                // example, width 400, padding 16 on each side, and insets 20 and 0 give a line
                // from 36 to 384.
                c.drawRect(parent.paddingLeft + paddingStart, top, parent.width - parent.paddingRight - paddingEnd, top + 1, paint)
            } else {
                val left = child.right.toFloat()
                c.drawRect(left, parent.paddingTop + paddingStart, left + 1, parent.height - parent.paddingBottom - paddingEnd, paint)
            }
        }
    }
}
