// Stand-in for MPAndroidChart (not served by the registry): only the members the step charts call.
// Turns values into pixels of the chart's content area, and back: the value window set by
// prepareMatrixValuePx fills the content rect, y growing upwards.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class Transformer {
    private final ViewPortHandler mViewPortHandler;
    private float mXMin;
    private float mYMin;
    /** Pixels per value unit. */
    private float mScaleX;
    private float mScaleY;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    /**
     * The library sets an infinite scale to 0 when a delta is 0; here it stays infinite.
     */
    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        RectF content = mViewPortHandler.getContentRect();
        mXMin = xChartMin;
        mYMin = yChartMin;
        mScaleX = content.width() / deltaX;
        mScaleY = content.height() / deltaY;
    }

    /** Points as x, y, x, y... */
    public void pointValuesToPixel(float[] pts) {
        // No zoom or pan is applied here, unlike the library's view port touch matrix.
        RectF content = mViewPortHandler.getContentRect();
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = content.left + (pts[i] - mXMin) * mScaleX;
            pts[i + 1] = content.bottom - (pts[i + 1] - mYMin) * mScaleY;
        }
    }

    public void rectValueToPixel(RectF r) {
        float[] pts = {r.left, r.top, r.right, r.bottom};
        pointValuesToPixel(pts);
        r.set(Math.min(pts[0], pts[2]), Math.min(pts[1], pts[3]),
                Math.max(pts[0], pts[2]), Math.max(pts[1], pts[3]));
    }

    /** Pixels as x, y, x, y... */
    public void pixelsToValue(float[] pixels) {
        RectF content = mViewPortHandler.getContentRect();
        for (int i = 0; i + 1 < pixels.length; i += 2) {
            pixels[i] = mXMin + (pixels[i] - content.left) / mScaleX;
            pixels[i + 1] = mYMin + (content.bottom - pixels[i + 1]) / mScaleY;
        }
    }
}
