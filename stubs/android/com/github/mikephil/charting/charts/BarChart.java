// Stand-in for MPAndroidChart (not served by the registry): only the members the step charts call.
// Settings that only change the look are accepted and ignored.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;

public class BarChart extends Chart<BarData> implements BarDataProvider {
    private boolean mFitBars;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Room for the first and last bar. */
    @Override
    float getXPadding() {
        // Without setFitBars this still leaves half a unit on each side, unlike MPAndroidChart,
        // which then leaves no room, so the first and last bars show only half.
        return mFitBars && mData != null ? mData.getBarWidth() / 2f : 0.5f;
    }

    @Override
    public BarData getBarData() {
        return mData;
    }

    public void setDrawBarShadow(boolean enabled) {
    }

    public void setDrawValueAboveBar(boolean enabled) {
    }

    public void setFitBars(boolean enabled) {
        mFitBars = enabled;
        notifyDataSetChanged();
    }
}
