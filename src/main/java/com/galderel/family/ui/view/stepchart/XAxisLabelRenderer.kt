/*
 * MPAndroidChart's x-axis renderer calls drawLabel for each label with its pixel position and
 * anchor. Here that call goes to drawXAxisValue, which works out the text offset from the font
 * metrics and text bounds, picks the colour, draws the text straight or rotated, and then restores
 * the paint's alignment.
 */
package com.galderel.family.ui.view.stepchart

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.FSize
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * Axis renderer that draws every x label itself, so that one label can take a different color from
 * the rest.
 */
class XAxisLabelRenderer(
    private val color: Int,
    private val selectColor: Int,
    viewPortHandler: ViewPortHandler,
    xAxis: XAxis,
    trans: Transformer,
) : XAxisRenderer(viewPortHandler, xAxis, trans) {

    /**
     * These are reused on each label draw, so no Rect or FontMetrics is allocated per frame.
     */
    private val mDrawTextRectBuffer = Rect()
    private val mFontMetricsBuffer = Paint.FontMetrics()

    override fun drawLabel(
        c: Canvas?,
        formattedLabel: String?,
        x: Float,
        y: Float,
        anchor: MPPointF?,
        angleDegrees: Float,
    ) {
        // The base renderer's label paint is passed on, so the axis's text size and typeface apply
        // to every label.
        drawXAxisValue(c, formattedLabel, x, y, mAxisLabelPaint, anchor, angleDegrees)
    }

    /**
     * Places one label relative to (x, y) by its anchor. Unrotated text is shifted by the anchor
     * times its size. Rotated text is turned about its own centre, and its box is moved by the
     * rotated size.
     */
    fun drawXAxisValue(
        c: Canvas?, text: String?, x: Float, y: Float, paint: Paint,
        anchor: MPPointF?, angleDegrees: Float,
    ) {
        // Returns the line height and fills mFontMetricsBuffer; the -ascent below puts the
        // baseline so the top of the text sits at y.
        val lineHeight = paint.getFontMetrics(mFontMetricsBuffer)
        paint.getTextBounds(text, 0, text?.length ?: 0, mDrawTextRectBuffer)
        val width = mDrawTextRectBuffer.left.toFloat()
        // The offset starts at minus the bounds' left edge, which is the glyphs' inset from the
        // draw origin, so the ink rather than the origin lines up with x.
        var drawOffsetX = 0f - width
        var drawOffsetY = -mFontMetricsBuffer.ascent + 0f
        val originalTextAlign = paint.textAlign
        // The offsets below assume left alignment; the paint's own alignment is put back at the
        // end.
        paint.textAlign = Paint.Align.LEFT
        // Only the label exactly equal to "今天" gets selectColor; the paint keeps whichever color
        // was set after the call.
        if (text == "今天") {
            paint.color = selectColor
        } else {
            paint.color = color
        }
        if (angleDegrees != 0f) {
            // Move the text drawing rect in a way that it always rotates around its center
            drawOffsetX -= mDrawTextRectBuffer.width() * 0.5f
            // Subtracting half the text box centres the text on the translated origin, so the
            // rotation turns it about its middle.
            drawOffsetY -= lineHeight * 0.5f
            var translateX = x
            var translateY = y
            // Move the "outer" rect relative to the anchor, assuming its centered
            if (anchor?.x != 0.5f || anchor.y != 0.5f) {
                val rotatedSize = Utils.getSizeOfRotatedRectangleByDegrees(
                    mDrawTextRectBuffer.width().toFloat(),
                    lineHeight,
                    angleDegrees
                )
                // Shifts from the center by the rotated box size times the anchor offset, e.g.
                // anchor x 1.0 with a 40px wide box moves 20px left.
                translateX -= rotatedSize.width * ((anchor?.x ?: 0f) - 0.5f)
                translateY -= rotatedSize.height * ((anchor?.y ?: 0f) - 0.5f)
                // The FSize comes from the library's pool, so it goes back once its width and
                // height have been read.
                FSize.recycleInstance(rotatedSize)
            }
            // save and restore confine the translate and rotate to this one label; without them,
            // later draws on the canvas would stay turned.
            c?.save()
            c?.translate(translateX, translateY)
            c?.rotate(angleDegrees)
            c?.drawText(text ?: "", drawOffsetX, drawOffsetY, paint)
            c?.restore()
        } else {
            // Anchor (0.5, 1) moves the text left by half its width and up by one line height.
            if (anchor?.x != 0f || anchor.y != 0f) {
                drawOffsetX -= mDrawTextRectBuffer.width() * (anchor?.x ?: 0f)
                drawOffsetY -= lineHeight * (anchor?.y ?: 0f)
            }
            // Up to here the offsets are relative; adding x and y makes them canvas coordinates.
            // For example, a 40 px wide label at x 100 with anchor (0.5, 0) starts at 80, less the
            // bounds' left edge.
            drawOffsetX += x
            drawOffsetY += y
            c?.drawText(text ?: "", drawOffsetX, drawOffsetY, paint)
        }
        paint.textAlign = originalTextAlign
    }
}
