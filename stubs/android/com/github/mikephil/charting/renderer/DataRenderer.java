// Stand-in for MPAndroidChart (not served by the registry): only the members the step charts call.
// What draws a chart's data: the chart calls drawData with the canvas clipped to its content
// area, then drawExtras unclipped.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class DataRenderer {
    protected final ChartAnimator mAnimator;
    protected final ViewPortHandler mViewPortHandler;
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DataRenderer(ChartAnimator animator, ViewPortHandler viewPortHandler) {
        mAnimator = animator;
        mViewPortHandler = viewPortHandler;
    }

    public abstract void drawData(Canvas c);

    /** Draws what goes over the data, e.g. the dots of a line; nothing here. */
    public void drawExtras(Canvas c) {
    }
}
