package com.galderel.family.ui.view.stepchart;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.galderel.family.R;

/**
 * Custom implementation of the MarkerView.
 *
 */
public class XYMarkerView extends MarkerView {
    private final TextView tvContent;
    private final XValueFormatter xFormatter;
    private final YValueFormatter yFormatter;
    /**
     * @param context The context.
     * @param xFormatter The formatter used for the x-value.
     * @param yFormatter The formatter used for the y-values.
     */
    public XYMarkerView(Context context, XValueFormatter xFormatter, YValueFormatter yFormatter) {
        super(context, R.layout.custom_marker_view);
        tvContent = findViewById(R.id.tvContent);
        this.xFormatter = xFormatter;
        this.yFormatter = yFormatter;
    }

    @Override
    public void refreshContent(Entry entry, Highlight highlight) {


        // Both formatters are called with a null axis, so they must not depend on the axis
        // argument.
        tvContent.setText(String.format("%s您行走了%s步", xFormatter.getFormattedValue(entry.getX(), null),
                yFormatter.getFormattedValue(entry.getY(), null)));


        // this will perform necessary layouting
        super.refreshContent(entry, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifts the marker left by half its width and up by its full height, so it sits centered
        // directly above the highlighted point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
