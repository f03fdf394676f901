// Stand-in for the support library's android.support.v4.view.KeyEventCompat (support-v4 22 is not
// served): the modifier checks the daimajia slider calls, on KeyEvent's own methods.
package android.support.v4.view;

import android.view.KeyEvent;

public class KeyEventCompat {

    public static boolean hasModifiers(KeyEvent event, int modifiers) {
        return event.hasModifiers(modifiers);
    }

    public static boolean hasNoModifiers(KeyEvent event) {
        return event.hasNoModifiers();
    }
}
