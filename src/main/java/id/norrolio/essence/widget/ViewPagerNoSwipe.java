/*
 * Gives ViewPagerNoSwipe2 a second class name; both constructors pass straight to the parent, so
 * it adds no behaviour of its own.
 */
package id.norrolio.essence.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The name RegisterActivity and AddMemberActivity use for {@link ViewPagerNoSwipe2}.
 */
public class ViewPagerNoSwipe extends ViewPagerNoSwipe2 {

    public ViewPagerNoSwipe(@NonNull Context context) {
        super(context);
    }

    public ViewPagerNoSwipe(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
