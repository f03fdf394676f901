/*
 * Page transformer that pins each page in place and flips it about its vertical axis while the
 * pager scrolls. Only the page within half a page of the center is shown.
 */
package id.norrolio.essence.utilities.screen;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class VerticalFlipTransformation implements ViewPager.PageTransformer {

    public void transformPage(View view, float position) {

        int pageWidth = view.getWidth();

        // Cancels the pager's horizontal slide, so pages rotate in place instead of moving
        // sideways.
        view.setTranslationX(-position * (float)pageWidth);

        view.setCameraDistance(12000);

        // One page shows at a time: at position 0.3 the page is VISIBLE (0), and at 0.6 it is
        // INVISIBLE (4).
        if ((double)position < 0.5 && (double)position > -0.5) {
            view.setVisibility(0);
        } else {
            view.setVisibility(4);
        }

        if (position < -1.0F) { // [-Infinity,-1)

            view.setAlpha(0.0F);

        } else if (position <= 0.0F) { // [-1,0]

            view.setAlpha(1.0F);
            // The rotation runs from 180 degrees at -1, through 270 at -0.5, to 360 at 0. A full
            // turn looks the same as no rotation.
            view.setRotationY((1.0f - Math.abs(position) + 1f) * 180f);
        } else if (position <= 1.0F) { // (0,1]

            view.setAlpha(1.0F);
            view.setRotationY((1.0f - Math.abs(position) + 1f) * -180f);

        } else { // (1,+Infinity]

            // This page is way off-screen to the right.
            view.setAlpha(0.0F);
        }
    }
}
