// Stand-in for MPAndroidChart (not served by the registry): only the members the step charts call.
// A bar's gradient fill; the app's subclass (RoundFill) draws it, so fillRect is left abstract.
package com.github.mikephil.charting.utils;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * The library's Fill draws itself; this stub only keeps two gradient colors.
 */
public abstract class Fill {
    public enum Direction { DOWN, UP, RIGHT, LEFT }

    private final int[] mGradientColors;

    public Fill(int startColor, int endColor) {
        mGradientColors = new int[]{startColor, endColor};
    }

    public int[] getGradientColors() {
        return mGradientColors;
    }

    public abstract void fillRect(Canvas c, Paint paint, float left, float top, float right, float bottom,
                                  Direction gradientDirection);
}
