// Stand-in for MPAndroidChart (not served by the registry): only the members the step charts call.
// Draws the x labels below the content area: one per granularity step (fewer when more than
// labelCount would be in view), each through drawLabel with its top centre at (x, y).
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class XAxisRenderer {
    protected final ViewPortHandler mViewPortHandler;
    protected final XAxis mXAxis;
    protected final Transformer mTrans;
    protected final Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        mViewPortHandler = viewPortHandler;
        mXAxis = xAxis;
        mTrans = trans;
    }

    public void renderAxisLabels(Canvas c) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        mAxisLabelPaint.setTextSize(Utils.convertDpToPixel(mXAxis.getTextSize()));
        mAxisLabelPaint.setColor(mXAxis.getTextColor());
        RectF content = mViewPortHandler.getContentRect();
        float[] inView = {content.left, 0f, content.right, 0f};
        mTrans.pixelsToValue(inView);
        float from = inView[0];
        float to = inView[2];
        float granularity = mXAxis.getGranularity() > 0 ? mXAxis.getGranularity() : 1f;
        // The step is the per-label span rounded up to a multiple of granularity: 0 to 30 in view
        // with 6 labels gives 5, so labels fall at 0, 5 … 30. MPAndroidChart instead rounds to
        // significant digits and steps of 1, 2, 5 or 10.
        float step = granularity * (float) Math.ceil((to - from) / Math.max(1, mXAxis.getLabelCount()) / granularity);
        step = Math.max(step, granularity);
        MPPointF anchor = new MPPointF(0.5f, 0f);
        // MPAndroidChart's default label offset is 5 dp, not 4.
        float y = content.bottom + Utils.convertDpToPixel(4f);
        float[] position = new float[2];
        for (float value = (float) Math.ceil(from / step) * step; value <= to + step / 1000f; value += step) {
            position[0] = value;
            mTrans.pointValuesToPixel(position);
            drawLabel(c, mXAxis.getValueFormatter().getFormattedValue(value, mXAxis), position[0], y, anchor, 0f);
        }
    }

    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
        float width = mAxisLabelPaint.measureText(formattedLabel);
        Paint.FontMetrics metrics = mAxisLabelPaint.getFontMetrics();
        float height = metrics.descent - metrics.ascent;
        c.save();
        c.rotate(angleDegrees, x, y);
        c.drawText(formattedLabel, x - width * anchor.x, y - height * anchor.y - metrics.ascent, mAxisLabelPaint);
        c.restore();
    }
}
