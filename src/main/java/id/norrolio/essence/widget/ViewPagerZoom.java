/*
 * ViewPager that lets a zoomed ImageViewTouch page pan sideways before the pager turns the page.
 * At minimum scale, the normal check applies. Once zoomed, the image counts as scrollable until
 * its edge reaches the view edge on the side it is moving toward.
 */
package id.norrolio.essence.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public class ViewPagerZoom extends ViewPager {

    public ViewPagerZoom(Context context) {
        super(context);
    }

    public ViewPagerZoom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        if (v instanceof ImageViewTouch) {
            ImageViewTouch ivt = (ImageViewTouch) v;
            if (ivt.getScale() == ivt.getMinScale())
                return super.canScroll(v, checkV, dx, x, y);
            else
                return imageViewTouchCanScroll(ivt, dx);
        } else
            return super.canScroll(v, checkV, dx, x, y);
    }

    /**
     * Compares the image's on-screen bounds with the view's own bounds, allowing one pixel of
     * slack. For example, with a 1080-wide view and the image's right edge at 1080.6, a negative
     * dx returns false and the pager may turn the page. A null rectangle also returns false.
     */
    private boolean imageViewTouchCanScroll(ImageViewTouch v, int dx) {

        RectF rf = v.getBitmapRect();
        Rect rect = new Rect();

        rect.set(0, 0, v.getWidth(), v.getHeight());

        if (rf == null) {
            return false;
        }

        float correction = 1;

        // If dx is negative we know we are going to be going right
        if (dx < 0) {
            if (Math.abs(rf.right - rect.right) <= correction)
                return false;
            return true; // Allow image to scroll
        } else {
            if (Math.abs(rf.left - rect.left) <= correction)
                return false;
            return true; // Allow image to scroll
        }
    }
}
