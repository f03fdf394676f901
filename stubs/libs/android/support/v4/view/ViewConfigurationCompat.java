// Stand-in for the support library's android.support.v4.view.ViewConfigurationCompat (support-v4
// 22 is not served): the member the daimajia slider calls.
package android.support.v4.view;

import android.view.ViewConfiguration;

public class ViewConfigurationCompat {

    public static int getScaledPagingTouchSlop(ViewConfiguration config) {
        return config.getScaledPagingTouchSlop();
    }
}
