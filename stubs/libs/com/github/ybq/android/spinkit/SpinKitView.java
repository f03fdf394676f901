// Stand-in for SpinKit's com.github.ybq.android.spinkit.SpinKitView (SpinKit is not served): an
// indeterminate ProgressBar that shows the ThreeBounce dots.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.github.ybq.android.spinkit.style.ThreeBounce;

/**
 * Inflated from layouts, which set no SpinKit attributes; callers use only ProgressBar's own
 * members (setIndeterminate, setVisibility).
 */
public class SpinKitView extends ProgressBar {

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminateDrawable(new ThreeBounce());
        setIndeterminate(true);
    }
}
