/*
 * A vertical picker view. onDraw places each entry at the centre shifted by whole rows from
 * currentIndex and by dragOffset, which onTouchEvent grows while the finger moves. On release the
 * offset is rounded to whole rows, cleared and passed to select. select clamps the index, redraws
 * and notifies the listener only when the index really changed. setEntries clamps without
 * notifying, and every change to currentIndex or dragOffset is followed by invalidate, because
 * onDraw reads both each frame.
 */
package com.mellalia.basiclibrary.widget.wheelview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.mellalia.basiclibrary.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Vertical picker: wheelItemCount rows (5 by default) with the selected entry in the middle row,
 * between two divider lines. Dragging moves the entries; on release the nearest one is selected and
 * the listener hears the change, as it does for setCurrentIndex.
 */
public class WheelView extends View {

    public interface OnWheelChangedListener {
        void onChanged(WheelView view, int oldIndex, int newIndex);
    }

    private final List<CharSequence> entries = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int itemCount;
    private final int itemHeight;
    private final int textColor;
    private final int selectedTextColor;
    private final int dividerColor;
    /**
     * Kept within 0..size-1, and 0 while entries is empty.
     */
    private int currentIndex;
    /**
     * Pixels the rows are shifted by the current drag; positive when the finger moved down, which
     * shows earlier entries.
     */
    private float dragOffset;
    private float lastY;
    private OnWheelChangedListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WheelView);
        int count = a.getInteger(R.styleable.WheelView_wheelItemCount, 5);
        // An even count has no middle row, so it is raised by one: 4 becomes 5.
        itemCount = count % 2 == 0 ? count + 1 : count;
        itemHeight = a.getDimensionPixelSize(R.styleable.WheelView_wheelItemHeight, (int) (40 * density));
        paint.setTextSize(a.getDimension(R.styleable.WheelView_wheelTextSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics())));
        textColor = a.getColor(R.styleable.WheelView_wheelTextColor, Color.GRAY);
        selectedTextColor = a.getColor(R.styleable.WheelView_wheelSelectedTextColor, Color.BLACK);
        dividerColor = a.getColor(R.styleable.WheelView_wheelDividerColor, Color.LTGRAY);
        a.recycle();
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** Replaces the entries; the selection stays where it was, moved into the new range. */
    public void setEntries(Collection<? extends CharSequence> items) {
        entries.clear();
        entries.addAll(items);
        // With no entries the upper bound is -1, which Math.max lifts back to 0; index 8 with
        // three new entries becomes 2. The listener is not told.
        currentIndex = Math.max(0, Math.min(currentIndex, entries.size() - 1));
        invalidate();
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int index) {
        select(index);
    }

    /** The selected entry, or "" when there are none. */
    public CharSequence getCurrentItem() {
        return entries.isEmpty() ? "" : entries.get(currentIndex);
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        this.listener = listener;
    }

    private void select(int index) {
        // Out-of-range requests land on the first or last entry: -3 gives 0, and 99 with ten
        // entries gives 9.
        int newIndex = Math.max(0, Math.min(index, entries.size() - 1));
        int oldIndex = currentIndex;
        currentIndex = newIndex;
        invalidate();
        // Compared after clamping, so asking for the row already selected, or asking past the end
        // while already on it, notifies nobody.
        if (oldIndex != newIndex && listener != null) {
            listener.onChanged(this, oldIndex, newIndex);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight * itemCount + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        // ascent is negative, so this moves the baseline down by half the glyph height and centres
        // the text on its row's y.
        float textOffset = -(paint.descent() + paint.ascent()) / 2;
        for (int i = 0; i < entries.size(); i++) {
            // With itemHeight 120, index 3 selected and dragOffset 30, row 5 is drawn at centre +
            // 2*120 + 30 = centre + 270.
            float y = centerY + (i - currentIndex) * itemHeight + dragOffset;
            if (y < -itemHeight || y > getHeight() + itemHeight) {
                continue;
            }
            // Follows the drawn position, not currentIndex, so during a drag whichever row is
            // within half a row of the centre shows as selected.
            paint.setColor(Math.abs(y - centerY) < itemHeight / 2f ? selectedTextColor : textColor);
            canvas.drawText(entries.get(i).toString(), x, y + textOffset, paint);
        }
        paint.setColor(dividerColor);
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Keeps scrolling parents from taking over the drag once it has started here.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Dragging down shows earlier rows, hence the minus. With itemHeight 120, a drag
                // of +250 rounds to 2 and index 5 becomes 3, while -70 rounds to -1 and index 5
                // becomes 6.
                int target = currentIndex - Math.round(dragOffset / itemHeight);
                // Cleared before select so that its redraw shows the new index at the centre
                // without the old shift.
                dragOffset = 0;
                select(target);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
