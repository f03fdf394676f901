// Stand-in for the support library's android.support.v4.view.AccessibilityDelegateCompat
// (support-v4 22 is not served): the callbacks the daimajia slider's pager overrides.
package android.support.v4.view;

import android.os.Bundle;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

/** Each callback's default is the view's own behaviour (View.AccessibilityDelegate's). */
public class AccessibilityDelegateCompat {

    public AccessibilityDelegateCompat() {
    }

    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        new View.AccessibilityDelegate().onInitializeAccessibilityEvent(host, event);
    }

    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        new View.AccessibilityDelegate().onInitializeAccessibilityNodeInfo(host, info.unwrap());
    }

    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        return new View.AccessibilityDelegate().performAccessibilityAction(host, action, args);
    }
}
