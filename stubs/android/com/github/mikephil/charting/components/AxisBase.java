// Stand-in for MPAndroidChart (not served by the registry): only the members the step charts call.
// Settings that only change the look are accepted and ignored.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private int labelCount = 6;
    private float granularity = 1f;
    private IAxisValueFormatter valueFormatter;
    /** NaN: from the data. */
    private float axisMinimum = Float.NaN;

    public int getLabelCount() {
        return labelCount;
    }

    public void setLabelCount(int labelCount) {
        this.labelCount = labelCount;
    }

    /**
     * The force flag is ignored here and the count is never clamped, while MPAndroidChart clamps
     * it to 2 to 25 and can force labels to spread evenly.
     */
    public void setLabelCount(int labelCount, boolean force) {
        this.labelCount = labelCount;
    }

    public float getGranularity() {
        return granularity;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    /** The formatter set, or one that rounds to whole numbers. */
    public IAxisValueFormatter getValueFormatter() {
        // MPAndroidChart's default formatter instead keeps as many decimals as the axis range
        // needs.
        return valueFormatter != null ? valueFormatter : (value, axis) -> String.valueOf(Math.round(value));
    }

    public void setValueFormatter(IAxisValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    /**
     * Both draw settings are ignored here, while MPAndroidChart stores them and draws grid and
     * axis lines.
     */
    public void setDrawGridLines(boolean drawGridLines) {
    }

    public void setDrawAxisLine(boolean drawAxisLine) {
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public void setAxisMinimum(float axisMinimum) {
        this.axisMinimum = axisMinimum;
    }
}
