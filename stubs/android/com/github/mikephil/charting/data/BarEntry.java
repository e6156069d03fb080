// Stand-in for MPAndroidChart (not served by the registry): only the members the step charts call.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
