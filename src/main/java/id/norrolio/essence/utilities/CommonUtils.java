/*
 * Converts between dp and pixels using the app's display density, and returns paths for files in
 * an "images" folder under the cache directory.
 */
package id.norrolio.essence.utilities;

import id.norrolio.essence.app.AppReflection;

import java.io.File;

public class CommonUtils {
    /**
     * Convert dp to px
     *
     * @param dipValue dp value to be convert into pixels
     * @return pixel value
     */
    public static int dp2px(float dipValue) {
        float scale = AppReflection.getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest value instead of truncating. For
        // example, 10.3 dp at density 2.0 gives 20.6 + 0.5 = 21.1, so 21.
        return (int) (dipValue * scale + 0.5f);
    }
    public static int px2dp(float dipValue) {
        float scale = AppReflection.getContext().getResources().getDisplayMetrics().density;
        return (int) (dipValue / scale + 0.5f);
    }


    /**
     * Only the folder is created, and only if it is missing; the returned File is a path and is
     * not created on disk.
     */
    public static File createImageFile(String fileName) {
        File imagePath = new File(AppReflection.getContext().getCacheDir(), "images");
        if (!imagePath.exists())
            imagePath.mkdirs();
        return new File(imagePath, fileName);
    }
}
