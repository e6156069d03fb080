// Stand-in for MPAndroidChart (not served by the registry): only the members the step charts call.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet extends IDataSet<Entry> {
    /** In pixels. */
    float getLineWidth();

    int getCircleColor(int index);

    /** In pixels. */
    float getCircleRadius();
}
