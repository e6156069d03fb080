// Stand-in for MPAndroidChart (not served by the registry): only the members the step charts call.
// Draws the line data set by set through drawDataSet, which the app's renderer gives, straight to
// the chart's canvas.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class LineChartRenderer extends DataRenderer {
    protected final LineDataProvider mChart;

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        // Every set is drawn here, while MPAndroidChart skips invisible sets and draws through an
        // offscreen bitmap.
        for (ILineDataSet set : mChart.getLineData().getDataSets()) {
            drawDataSet(c, set);
        }
    }

    protected abstract void drawDataSet(Canvas c, ILineDataSet dataSet);

    /** No offscreen bitmap is held here, so there is none to release. */
    public void releaseBitmap() {
    }
}
