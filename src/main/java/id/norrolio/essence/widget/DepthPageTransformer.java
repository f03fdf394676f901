/*
 * Page transformer that leaves the outgoing left page untouched. The incoming right page appears
 * from behind it, fading in and growing from MIN_SCALE to full size.
 */
package id.norrolio.essence.widget;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class DepthPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();

        if (position < -1f) {
            view.setAlpha(0f);
        } else if (position <= 0f) {
            view.setAlpha(1);
            view.setTranslationX(0f);
            view.setScaleX(1f);
            view.setScaleY(1f);
        } else if (position <= 1f) {
            view.setAlpha(1f - position);
            // Cancels the slide so the page stays behind the current one. At position 0.5, alpha
            // is 0.5 and scale is 0.75 + 0.25 * 0.5 = 0.875.
            view.setTranslationX(pageWidth * -position);
            float scaleFactor = MIN_SCALE + (1f - MIN_SCALE) * (1f - Math.abs(position));
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
        } else {
            view.setAlpha(0f);
        }
    }
}
