// Stand-in for MPAndroidChart (not served by the registry): only the members the step charts call.
// A chart is a View that keeps the data, axes, legend, description and renderers it is given and
// draws simply: the y labels beside the content area, the data through its renderer, the x labels
// through its x-axis renderer. With a zoom (setScaleMinima) a finger drags it along x.
// Settings that only change the look are accepted and ignored.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Chart<T extends ChartData<?>> extends View {
    protected T mData;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    /**
     * The legend and description are kept but never drawn here, unlike MPAndroidChart, which draws
     * both by default.
     */
    private final Legend mLegend = new Legend();
    private final Description mDescription = new Description();
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private final Transformer mTransformer = new Transformer(mViewPortHandler);
    private final ChartAnimator mAnimator = new ChartAnimator(a -> postInvalidateOnAnimation());
    private XAxisRenderer mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mTransformer);
    private DataRenderer mRenderer;
    private final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private boolean mTouchEnabled = true;
    private boolean mDragEnabled = true;
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;
    private boolean mDoubleTapToZoomEnabled = true;
    private boolean mHighlightPerDragEnabled = true;
    private float mLastTouchX;
    /** The values drawn: the data's bounds with the axes' room. */
    private float mXMin;
    private float mXMax;
    private float mYMin;
    private float mYMax;
    /** The zoom along x: the data is this many content widths wide. */
    private float mScaleX = 1f;
    /** The part of the x range left of the view, 0 to 1 - 1 / mScaleX. */
    private float mViewLeft;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public T getData() {
        return mData;
    }

    public void setData(T data) {
        mData = data;
        notifyDataSetChanged();
    }

    /** Takes up changed data: bounds and drawing. */
    public void notifyDataSetChanged() {
        calcMinMax();
        invalidate();
    }

    /** Half a unit of room on each side of the data along x, e.g. for bars; none by default. */
    float getXPadding() {
        return 0f;
    }

    private void calcMinMax() {
        if (mData == null) {
            return;
        }
        float yMin = Float.isNaN(mAxisLeft.getAxisMinimum()) ? mData.getYMin() : mAxisLeft.getAxisMinimum();
        float range = Math.max(mData.getYMax() - yMin, 1f);
        if (Float.isNaN(mAxisLeft.getAxisMinimum())) {
            yMin -= range * mAxisLeft.getSpaceBottom() / 100f;
        }
        mYMin = yMin;
        mYMax = yMin + range + range * mAxisLeft.getSpaceTop() / 100f;
        mXMin = mData.getXMin() - getXPadding();
        mXMax = Math.max(mData.getXMax() + getXPadding(), mXMin + 1f);
    }

    private void setViewLeft(float fraction) {
        mViewLeft = Math.max(0f, Math.min(fraction, 1f - 1f / mScaleX));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            return;
        }
        calcMinMax();
        float pad = Utils.convertDpToPixel(8f);
        float left = mAxisLeft.isEnabled() ? labelWidth(mAxisLeft) + pad : pad;
        float right = mAxisRight.isEnabled() ? labelWidth(mAxisRight) + pad : pad;
        mLabelPaint.setTextSize(Utils.convertDpToPixel(mXAxis.getTextSize()));
        float bottom = mXAxis.isEnabled() ? mLabelPaint.getFontSpacing() + pad : pad;
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        mViewPortHandler.restrainViewPort(left, pad, right, bottom);
        float xRange = mXMax - mXMin;
        mTransformer.prepareMatrixValuePx(mXMin + mViewLeft * xRange, xRange / mScaleX, mYMax - mYMin, mYMin);

        RectF content = mViewPortHandler.getContentRect();
        if (mAxisLeft.isEnabled()) {
            drawYLabels(canvas, mAxisLeft, content.left - pad / 2, Paint.Align.RIGHT);
        }
        if (mAxisRight.isEnabled()) {
            drawYLabels(canvas, mAxisRight, content.right + pad / 2, Paint.Align.LEFT);
        }
        if (mRenderer != null) {
            canvas.save();
            canvas.clipRect(content);
            mRenderer.drawData(canvas);
            canvas.restore();
            mRenderer.drawExtras(canvas);
        }
        if (mXAxisRenderer != null) {
            mXAxisRenderer.renderAxisLabels(canvas);
        }
    }

    /** The value of the index-th of the axis' evenly spaced labels, bottom first. */
    private float yLabelValue(YAxis axis, int index) {
        int count = Math.max(2, axis.getLabelCount());
        return mYMin + (mYMax - mYMin) * index / (count - 1);
    }

    private float labelWidth(YAxis axis) {
        mLabelPaint.setTextSize(Utils.convertDpToPixel(axis.getTextSize()));
        float width = 0f;
        for (int i = 0; i < Math.max(2, axis.getLabelCount()); i++) {
            String label = axis.getValueFormatter().getFormattedValue(yLabelValue(axis, i), axis);
            width = Math.max(width, mLabelPaint.measureText(label));
        }
        return width;
    }

    private void drawYLabels(Canvas canvas, YAxis axis, float x, Paint.Align align) {
        mLabelPaint.setTextSize(Utils.convertDpToPixel(axis.getTextSize()));
        mLabelPaint.setColor(axis.getTextColor());
        mLabelPaint.setTextAlign(align);
        float[] position = new float[2];
        for (int i = 0; i < Math.max(2, axis.getLabelCount()); i++) {
            float value = yLabelValue(axis, i);
            position[1] = value;
            mTransformer.pointValuesToPixel(position);
            float y = position[1] + mLabelPaint.getTextSize() / 3f;
            canvas.drawText(axis.getValueFormatter().getFormattedValue(value, axis), x, y, mLabelPaint);
        }
        mLabelPaint.setTextAlign(Paint.Align.LEFT);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a one-finger drag along x is handled. Pinch zoom, double-tap zoom and highlighting
        // are not, and their flags are stored but never read. MPAndroidChart's touch listener, by
        // contrast, zooms and highlights.
        if (!mTouchEnabled || mData == null) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mLastTouchX = event.getX();
            getParent().requestDisallowInterceptTouchEvent(mScaleX > 1f);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && mDragEnabled) {
            float width = mViewPortHandler.getContentRect().width() * mScaleX;
            if (width > 0) {
                setViewLeft(mViewLeft - (event.getX() - mLastTouchX) / width);
            }
            mLastTouchX = event.getX();
            invalidate();
        }
        return true;
    }

    /** Zooms along x to at least scaleX (scaleY is kept). */
    public void setScaleMinima(float scaleX, float scaleY) {
        // The zoom here only ever grows and scaleY is dropped. MPAndroidChart instead sets minimum
        // scales on both axes and lets the user zoom back out to them.
        mScaleX = Math.max(mScaleX, scaleX);
        setViewLeft(mViewLeft);
        invalidate();
    }

    /** Scrolls so that the value x is at the left edge, as far as the zoom allows. */
    public void moveViewToX(float x) {
        calcMinMax();
        setViewLeft((x - mXMin) / (mXMax - mXMin));
        invalidate();
    }

    public void animateX(int durationMillis) {
        mAnimator.animateX(durationMillis);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    /** One value-to-pixel mapping serves both axes. */
    public Transformer getTransformer(YAxis.AxisDependency axis) {
        // MPAndroidChart gives each axis its own transformer and range. Here both axes use bounds
        // worked out from the left axis alone, so right-axis data and labels follow the left
        // axis's minimum and spacing.
        return mTransformer;
    }

    public DataRenderer getRenderer() {
        return mRenderer;
    }

    public void setRenderer(DataRenderer renderer) {
        mRenderer = renderer;
        invalidate();
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        mXAxisRenderer = renderer;
        invalidate();
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public boolean isScaleXEnabled() {
        return mScaleXEnabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public boolean isScaleYEnabled() {
        return mScaleYEnabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return mDoubleTapToZoomEnabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public boolean isHighlightPerDragEnabled() {
        return mHighlightPerDragEnabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setDrawBorders(boolean enabled) {
    }

    public void setDrawMarkers(boolean enabled) {
    }

    public void setMaxVisibleValueCount(int count) {
    }
}
