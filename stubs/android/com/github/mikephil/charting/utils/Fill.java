// Stand-in for MPAndroidChart (not served by the registry): only the members the step charts call.
// A bar's fill: a vertical gradient from startColor (top) to endColor (bottom).
package com.github.mikephil.charting.utils;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

public class Fill {
    protected final int mStartColor;
    protected final int mEndColor;

    public Fill(int startColor, int endColor) {
        mStartColor = startColor;
        mEndColor = endColor;
    }

    public void fillRect(Canvas c, Paint paint, float left, float top, float right, float bottom) {
        paint.setShader(new LinearGradient(0f, top, 0f, bottom, mStartColor, mEndColor, Shader.TileMode.CLAMP));
        c.drawRect(left, top, right, bottom, paint);
        paint.setShader(null);
    }
}
