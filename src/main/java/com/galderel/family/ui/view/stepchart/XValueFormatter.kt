/*
 * Turns chart x-axis positions into labels taken from the list given to setData. The chart calls
 * getFormattedValue for each position on the axis.
 */
package com.galderel.family.ui.view.stepchart

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.mellalia.basiclibrary.util.ListUtil

class XValueFormatter : IAxisValueFormatter {

    private var mXValueList: List<String> = emptyList()
    fun setData(value: List<String>) {
        mXValueList = value
    }

    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
        val position = value.toInt()
        // The float position is truncated, so 2.9 reads entry 2. When ListUtil.get yields null,
        // the index itself is shown, for example "5".
        return ListUtil.get(mXValueList, position) ?: position.toString()
    }

}
