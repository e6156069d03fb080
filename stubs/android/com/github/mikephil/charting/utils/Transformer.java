// Stand-in for MPAndroidChart (not served by the registry): only the members the step charts call.
// Turns values into pixels of the chart's content area, and back.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class Transformer {
    private final ViewPortHandler viewPortHandler;
    private float xMin;
    private float xRange = 1f;
    private float yMin;
    private float yRange = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }

    public void setValueRange(float xMin, float xMax, float yMin, float yMax) {
        this.xMin = xMin;
        this.xRange = xMax > xMin ? xMax - xMin : 1f;
        this.yMin = yMin;
        this.yRange = yMax > yMin ? yMax - yMin : 1f;
    }

    public float getXMin() {
        return xMin;
    }

    public float getXMax() {
        return xMin + xRange;
    }

    public float getYMin() {
        return yMin;
    }

    public float getYMax() {
        return yMin + yRange;
    }

    public float pixelX(float x) {
        RectF content = viewPortHandler.getContentRect();
        float fraction = (x - xMin) / xRange - viewPortHandler.getLeftFraction();
        return content.left + fraction * content.width() * viewPortHandler.getScaleX();
    }

    public float pixelY(float y) {
        RectF content = viewPortHandler.getContentRect();
        return content.bottom - (y - yMin) / yRange * content.height();
    }

    public float valueX(float pixelX) {
        RectF content = viewPortHandler.getContentRect();
        float width = content.width() * viewPortHandler.getScaleX();
        float fraction = width > 0 ? (pixelX - content.left) / width : 0f;
        return xMin + (fraction + viewPortHandler.getLeftFraction()) * xRange;
    }
}
