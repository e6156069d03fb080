/*
 * A bar fill for RoundBarChartRenderer. A data set holds it among its fills, and the renderer asks
 * it to paint each bar's pixel rect.
 */
package com.galderel.family.ui.view.stepchart

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import com.github.mikephil.charting.utils.Fill

/**
 * Bar fill: a vertical gradient from topColor to bottomColor, whatever the direction asked, with
 * round corners of xRadius/yRadius pixels.
 */
class RoundFill(topColor: Int, bottomColor: Int) : Fill(topColor, bottomColor) {
    var xRadius = 0f
    var yRadius = 0f

    override fun fillRect(
        c: Canvas, paint: Paint, left: Float, top: Float, right: Float, bottom: Float,
        gradientDirection: Fill.Direction,
    ) {
        // The gradient spans the rect's own top and bottom, so every bar shows the full colour
        // range whatever its height.
        paint.shader = LinearGradient(0f, top, 0f, bottom, gradientColors, null, Shader.TileMode.CLAMP)
        c.drawRoundRect(left, top, right, bottom, xRadius, yRadius, paint)
        // The shader is cleared because the paint is the renderer's shared one; if it stayed set,
        // it would tint later draws.
        paint.shader = null
    }
}
