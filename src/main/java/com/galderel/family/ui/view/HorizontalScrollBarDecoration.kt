/*
 * Draws a small horizontal scroll indicator centred along the bottom edge of a RecyclerView, on
 * top of its items. Each onDrawOver paints a track in indicatorBgColor, then a slider in
 * scrollBgColor. The slider's left edge moves along the track in proportion to the list's scroll
 * offset, using the RecyclerView's own offset, extent and range.
 */
package com.galderel.family.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.mellalia.basiclibrary.widget.vcode.DensityUtils
import com.galderel.family.App
import com.galderel.family.R

class HorizontalScrollBarDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    val paint: Paint = Paint()

    //绘制区域的高度
    val barHeight = DensityUtils.dp2px(App.get(), 6f).toFloat()

    //滑块的颜色
    val scrollBgColor = ContextCompat.getColor(context, R.color.color_FF8A09)

    //滚动条的总宽度
    val scrollWidth = DensityUtils.dp2px(App.get(), 40f).toFloat()

    //滚动条的背景颜色
    val indicatorBgColor = ContextCompat.getColor(context, R.color.color_E8E8E8)

    //滑块的宽度
    val indicatorWidth = DensityUtils.dp2px(App.get(), 18f).toFloat()

    /**
     * This is zero, so the bar sits flush with the bottom edge; onDrawOver subtracts it and
     * barHeight from the parent height to get the line's y.
     */
    val paddingBottom = DensityUtils.dp2px(App.get(), 0f).toFloat()

    /**
     * 添加绘制的内容覆盖在item之上
     */
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        // 左边位置
        val startX = parent.width / 2 - scrollWidth / 2
        // 顶部位置
        val top = parent.height - paddingBottom - barHeight

        paint.isAntiAlias = true
        paint.color = indicatorBgColor
        paint.strokeCap = Paint.Cap.ROUND
        // With a round cap and a stroke as wide as barHeight, each drawLine becomes a pill-shaped
        // bar whose rounded ends reach half the height past its endpoints.
        paint.strokeWidth = barHeight

        // 绘制未选中字段
        c.drawLine(startX, top, startX + scrollWidth, top, paint)

        // 当前的偏移量
        val horizontalOffset = parent.computeHorizontalScrollOffset()
        // 可见区域的宽度
        val horizontalScrollExtent = parent.computeHorizontalScrollExtent()
        // 总宽度
        val horizontalScrollRange = parent.computeHorizontalScrollRange()
        // 最大的滑动距离
        val scrollMax = (horizontalScrollRange - horizontalScrollExtent).toFloat()
        // The slider can travel scrollWidth - indicatorWidth, which is 22dp here. With range 1000,
        // extent 400 and offset 300, scrollMax is 600 and progress is 22 * 0.5 = 11dp. The offset
        // is an Int but scrollMax is a Float, so the division keeps the fraction.
        if (scrollMax > 0) {
            val progress = (scrollWidth - indicatorWidth) * (horizontalOffset / scrollMax)
            paint.color = scrollBgColor
            c.drawLine(
                startX + progress,
                top,
                startX + progress + indicatorWidth,
                top,
                paint
            )

        } else {
            // When the content fits and cannot scroll, the whole track is painted in the slider
            // colour instead.
            paint.color = scrollBgColor
            c.drawLine(startX, top, startX + scrollWidth, top, paint)
        }
    }
}
