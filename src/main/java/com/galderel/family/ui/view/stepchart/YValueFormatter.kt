/*
 * Formats y-axis values as whole-number labels.
 */
package com.galderel.family.ui.view.stepchart

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter

class YValueFormatter : IAxisValueFormatter {

    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
        // Adding 0.5 before truncating rounds non-negative values to the nearest whole number,
        // halves going up: 2.5 shows "3" and 2.4 shows "2".
        return (value+0.5f).toInt().toString()
    }

}
