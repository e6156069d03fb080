// Stand-in for MPAndroidChart (not served by the registry): only the members the step charts call.
// Settings that only change the look are accepted and ignored.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    private int circleColor = 0xFF8CEAFF;
    /** In pixels. */
    private float lineWidth = 2.5f;
    /** In pixels. */
    private float circleRadius = 4f;
    private int fillAlpha = 85;
    private int fillColor = 0xFF8CEAFF;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    /** One colour for every circle. */
    @Override
    public int getCircleColor(int index) {
        return circleColor;
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
    }

    @Override
    public float getLineWidth() {
        return lineWidth;
    }

    /** In dp. */
    public void setLineWidth(float lineWidth) {
        this.lineWidth = Utils.convertDpToPixel(lineWidth);
    }

    @Override
    public float getCircleRadius() {
        return circleRadius;
    }

    /** In dp. */
    public void setCircleRadius(float circleRadius) {
        this.circleRadius = Utils.convertDpToPixel(circleRadius);
    }

    public int getFillAlpha() {
        return fillAlpha;
    }

    public void setFillAlpha(int fillAlpha) {
        this.fillAlpha = fillAlpha;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    /**
     * Ignored here, while MPAndroidChart stores the flag and draws circle holes by default.
     */
    public void setDrawCircleHole(boolean drawCircleHole) {
    }
}
