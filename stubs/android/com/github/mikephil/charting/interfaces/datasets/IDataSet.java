// Stand-in for MPAndroidChart (not served by the registry): only the members the step charts call.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;

public interface IDataSet<E extends Entry> {
    int getEntryCount();

    E getEntryForIndex(int index);

    int getColor();

    YAxis.AxisDependency getAxisDependency();

    void setDrawValues(boolean drawValues);

    void setValueTextColor(int color);

    void setValueTextSize(float size);
}
