// Stand-in for MPAndroidChart (not served by the registry): only the members the step charts call.
// Draws the bar data set by set through drawDataSet, which the app's renderer gives.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public abstract class BarChartRenderer extends DataRenderer {
    protected final BarDataProvider mChart;
    protected final RectF mBarRect = new RectF();

    public BarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        List<IBarDataSet> sets = mChart.getBarData().getDataSets();
        // Every set is drawn here, while MPAndroidChart skips sets that are not visible.
        for (int i = 0; i < sets.size(); i++) {
            drawDataSet(c, sets.get(i), i);
        }
    }

    protected abstract void drawDataSet(Canvas c, IBarDataSet dataSet, int index);
}
