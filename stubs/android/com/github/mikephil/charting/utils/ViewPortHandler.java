// Stand-in for MPAndroidChart (not served by the registry): only the members the step charts call.
// The chart's size, the content area inside the axis labels, and the horizontal zoom: scaleX times
// the data width, of which the part from leftFraction on is in view.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    private final RectF content = new RectF();
    private float chartWidth;
    private float chartHeight;
    private float scaleX = 1f;
    private float leftFraction;

    public void setChartDimens(float width, float height, float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        chartWidth = width;
        chartHeight = height;
        content.set(offsetLeft, offsetTop, Math.max(offsetLeft, width - offsetRight), Math.max(offsetTop, height - offsetBottom));
    }

    public RectF getContentRect() {
        return content;
    }

    public float getChartWidth() {
        return chartWidth;
    }

    public float getChartHeight() {
        return chartHeight;
    }

    public float getScaleX() {
        return scaleX;
    }

    public void setMinimumScaleX(float minScaleX) {
        scaleX = Math.max(scaleX, minScaleX);
        setLeftFraction(leftFraction);
    }

    public float getLeftFraction() {
        return leftFraction;
    }

    public void setLeftFraction(float fraction) {
        leftFraction = Math.max(0f, Math.min(fraction, 1f - 1f / scaleX));
    }

    /** Moves the view with a finger that went dx pixels to the right. */
    public void dragBy(float dx) {
        if (content.width() > 0) {
            setLeftFraction(leftFraction - dx / (content.width() * scaleX));
        }
    }
}
