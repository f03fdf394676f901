package com.bradetro.appmodule.base.utilities;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class HideKeyboardUtility {

    private static HideKeyboardUtility instance;

    private HideKeyboardUtility() {
    }

    public static synchronized HideKeyboardUtility getInstance() {
        if (instance == null) {
            instance = new HideKeyboardUtility();
        }
        return instance;
    }

    /**
     * Hides the soft keyboard of the activity's window. The focused view's token is used, or the
     * decor view's when nothing has focus. A null activity (a detached fragment) is ignored.
     */
    public void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null && activity.getWindow() != null) {
            view = activity.getWindow().peekDecorView();
        }
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
