/*
 * ViewPager that ignores both swipes and scroll animation. Pages change only through
 * setCurrentItem, and each change jumps straight to the target page.
 */
package id.norrolio.essence.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class ViewPagerNoSwipe2 extends ViewPager {

    public ViewPagerNoSwipe2(@NonNull Context context) {
        super(context);
    }

    public ViewPagerNoSwipe2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false); // Always set smoothScroll to false;
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, false); // Always set smoothScroll to false;
    }

    /**
     * Returning false here and in onTouchEvent means the pager neither takes touches from its
     * pages nor handles drags itself. Children still receive their taps.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
