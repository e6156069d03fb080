// Stand-in for MPAndroidChart (not served by the registry): only the members the step charts call.
// The chart's size and the content area inside the axis labels.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    private final RectF mContentRect = new RectF();
    private float mChartWidth;
    private float mChartHeight;

    /**
     * Only stores the size; the library also refits the content area.
     */
    public void setChartDimens(float width, float height) {
        mChartWidth = width;
        mChartHeight = height;
    }

    /** Sets the content area by its distances from the chart's edges. */
    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        // Clamped so the area never has a negative size, unlike the library.
        mContentRect.set(offsetLeft, offsetTop, Math.max(offsetLeft, mChartWidth - offsetRight),
                Math.max(offsetTop, mChartHeight - offsetBottom));
    }

    public RectF getContentRect() {
        return mContentRect;
    }

    /** Whether the pixel x is within the content area, give or take a pixel. */
    public boolean isInBoundsX(float x) {
        return mContentRect.left <= x + 1 && x - 1 <= mContentRect.right;
    }
}
