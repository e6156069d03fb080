// Stand-in for the LikeQQCropView crop widget (JitPack only, not served by the registry): shows the
// picture scaled to the given width, centred, with the square crop frame over it; clip() returns
// that centre square of the picture.
package com.github.cropbitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.io.FileDescriptor;

public class LikeQQCropView extends View {
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF dst = new RectF();
    private Bitmap bitmap;

    public LikeQQCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        framePaint.setColor(Color.WHITE);
    }

    /** Decodes the picture and scales it to width pixels wide, keeping its proportions. */
    public void setBitmapForWidth(FileDescriptor fd, BitmapFactory.Options options, int width) {
        Bitmap decoded = BitmapFactory.decodeFileDescriptor(fd, null, options);
        if (decoded == null || width <= 0) {
            bitmap = decoded;
        } else {
            int height = Math.max(1, Math.round(decoded.getHeight() * (float) width / decoded.getWidth()));
            bitmap = Bitmap.createScaledBitmap(decoded, width, height, true);
        }
        invalidate();
    }

    /** The centre square of the picture, or null when none is set. */
    public Bitmap clip() {
        if (bitmap == null) {
            return null;
        }
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        float left = (getWidth() - bitmap.getWidth()) / 2f;
        float top = (getHeight() - bitmap.getHeight()) / 2f;
        dst.set(left, top, left + bitmap.getWidth(), top + bitmap.getHeight());
        canvas.drawBitmap(bitmap, null, dst, null);
        float side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        canvas.drawRect(cx - side / 2, cy - side / 2, cx + side / 2, cy + side / 2, framePaint);
    }
}
