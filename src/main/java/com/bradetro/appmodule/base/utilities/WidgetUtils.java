package com.bradetro.appmodule.base.utilities;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class WidgetUtils {

    /**
     * Transparent status bar over the toolbar, with dark icons for a light toolbar. Before API 23
     * the icons cannot be dark, so the bar is tinted instead to keep the white icons readable.
     */
    public static void transparentTxtBlackToolbar(Activity activity) {
        transparentStatusBar(activity, true);
    }

    /**
     * Transparent status bar over the toolbar, with light icons for a dark toolbar or a picture.
     */
    public static void transparentTxtWhiteTToolbar(Activity activity) {
        transparentStatusBar(activity, false);
    }

    private static void transparentStatusBar(Activity activity, boolean darkIcons) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // The layout runs under the status bar, so the toolbar's colour shows through it.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (darkIcons && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (darkIcons) {
            window.setStatusBarColor(0x33000000);
        } else {
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }
}
