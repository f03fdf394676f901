package id.norrolio.essence.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * Pager for the two sides of a card. Only code turns it, never a swipe; unlike ViewPagerNoSwipe2
 * it keeps smooth scrolling, so the page transformer animates the flip.
 */
public class CardViewPager extends ViewPager {

    public CardViewPager(@NonNull Context context) {
        super(context);
    }

    public CardViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
