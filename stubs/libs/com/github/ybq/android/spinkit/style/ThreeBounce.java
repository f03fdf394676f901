// Stand-in for SpinKit's com.github.ybq.android.spinkit.style.ThreeBounce (SpinKit is not served):
// a plain drawable of three dots in a row.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * The dots grow and shrink one after another with the drawable's level, which an indeterminate
 * ProgressBar sweeps from 0 to 10000 while it animates. At rest every dot still shows.
 */
public class ThreeBounce extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color = Color.GRAY;
    private int alpha = 255;

    public ThreeBounce() {
        updatePaint();
    }

    public void setColor(int color) {
        this.color = color;
        updatePaint();
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (bounds.isEmpty()) {
            return;
        }
        float slot = bounds.width() / 3f;
        float maxRadius = Math.min(slot, bounds.height()) / 2f;
        float phase = getLevel() / 10000f;
        for (int i = 0; i < 3; i++) {
            double scale = (1 - Math.cos(2 * Math.PI * (phase - i / 6f))) / 2;
            float radius = maxRadius * (float) (0.3 + 0.7 * scale);
            canvas.drawCircle(bounds.left + slot * (i + 0.5f), bounds.exactCenterY(), radius, paint);
        }
    }

    @Override
    protected boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        updatePaint();
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    private void updatePaint() {
        paint.setColor(color);
        paint.setAlpha(Color.alpha(color) * alpha / 255);
    }
}
