package id.norrolio.essence.utilities;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardUtils {

    /**
     * Height, in dp, the window must lose at the bottom before the keyboard counts as shown; the
     * navigation bar alone stays below it.
     */
    private static final int KEYBOARD_MIN_DP = 100;

    /**
     * Watches the activity's layout and tells the listener each time the soft keyboard appears or
     * goes away. It starts from "hidden" and reports changes only.
     */
    public static void addKeyboardToggleListener(Activity activity, final SoftKeyboardToggleListener listener) {
        final View rootView = activity.findViewById(android.R.id.content);
        final int minHeight = (int) (KEYBOARD_MIN_DP * activity.getResources().getDisplayMetrics().density);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean visible = false;

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                rootView.getWindowVisibleDisplayFrame(rect);
                boolean isVisible = rootView.getRootView().getHeight() - rect.bottom > minHeight;
                if (isVisible != visible) {
                    visible = isVisible;
                    listener.onToggleSoftKeyboard(isVisible);
                }
            }
        });
    }

    public interface SoftKeyboardToggleListener {
        void onToggleSoftKeyboard(boolean isVisible);
    }
}
