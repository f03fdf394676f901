// Stand-in for the support library's AccessibilityNodeInfoCompat (support-v4 22 is not served):
// the setters the daimajia slider's pager calls, on the wrapped platform node.
package android.support.v4.view.accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

public class AccessibilityNodeInfoCompat {

    private final AccessibilityNodeInfo info;

    public AccessibilityNodeInfoCompat(Object info) {
        this.info = (AccessibilityNodeInfo) info;
    }

    public AccessibilityNodeInfo unwrap() {
        return info;
    }

    public void addAction(int action) {
        info.addAction(action);
    }

    public void setClassName(CharSequence className) {
        info.setClassName(className);
    }

    public void setScrollable(boolean scrollable) {
        info.setScrollable(scrollable);
    }
}
