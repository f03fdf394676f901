package id.norrolio.essence.utilities;

import android.app.Activity;

public class WidgetUtils {

    /**
     * Full-screen pictures under a transparent status bar with light icons. Same as the base
     * module's helper, which does the work.
     */
    public static void transparentToolbar(Activity activity) {
        com.bradetro.appmodule.base.utilities.WidgetUtils.transparentTxtWhiteTToolbar(activity);
    }
}
