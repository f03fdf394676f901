// Stand-in for the support library's android.support.v4.view.VelocityTrackerCompat (support-v4 22
// is not served): the member the daimajia slider calls.
package android.support.v4.view;

import android.view.VelocityTracker;

public class VelocityTrackerCompat {

    public static float getXVelocity(VelocityTracker tracker, int pointerId) {
        return tracker.getXVelocity(pointerId);
    }
}
