package id.norrolio.essence.utilities;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import id.norrolio.essence.R;

public class OnboardingPageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();
        float alpha = Math.abs(position);

        // Only pages partly on screen fade; the centered page is shown fully and off-screen pages are left as they are
        if (!(position <= -1f || position >= 1f) && position != 0f) {
            View view1 = view.findViewById(R.id.mainLayout);
            if(view1!=null){
                // The fade runs at twice the page offset. For example, position 0.25 gives alpha
                // 0.5, and alpha reaches 0 at half a page.
                view1.setAlpha(1-alpha*2);
            }
        } else if (position == 0f) {
            View view1 = view.findViewById(R.id.mainLayout);
            if (view1 != null) {
                view1.setAlpha(1f);
            }
        }
    }
}
