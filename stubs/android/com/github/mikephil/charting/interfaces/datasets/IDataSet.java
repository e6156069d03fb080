// Stand-in for MPAndroidChart (not served by the registry): only the members the step charts call.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public interface IDataSet<E extends Entry> {
    List<E> getEntries();

    int getColor();

    void setDrawValues(boolean drawValues);

    void setValueTextColor(int color);

    void setValueTextSize(float size);
}
