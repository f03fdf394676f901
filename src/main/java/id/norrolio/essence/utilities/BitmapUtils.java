package id.norrolio.essence.utilities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class BitmapUtils {

    /**
     * Decodes the picture scaled down to at most maxPixels pixels, keeping its proportions. The
     * file is first decoded at the coarsest power-of-two sample still above the limit, then scaled
     * down to it exactly.
     *
     * @throws IOException when the file is not a picture
     */
    public static Bitmap compressToResolution(File file, long maxPixels) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("Not a picture: " + file.getPath());
        }

        long pixels = (long) options.outWidth * options.outHeight;
        int sample = 1;
        while (pixels / (4L * sample * sample) >= maxPixels) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) {
            throw new IOException("Not a picture: " + file.getPath());
        }

        long decoded = (long) bitmap.getWidth() * bitmap.getHeight();
        if (decoded <= maxPixels) {
            return bitmap;
        }
        double scale = Math.sqrt((double) maxPixels / decoded);
        int width = Math.max(1, (int) (bitmap.getWidth() * scale));
        int height = Math.max(1, (int) (bitmap.getHeight() * scale));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }

    /**
     * Cuts the on-screen frame out of the shot. The frame lies right of the dark strip (wDark wide)
     * and right under the title (hTitle high), all in pixels of a portrait screen of
     * screenWidth × screenHeight. The camera shoots landscape (preview turned 90°), so the
     * picture's x runs along the screen's height: w is the frame's length along the picture's x
     * (its on-screen height) and h along the picture's y (its on-screen width). A portrait shot is
     * cut along the screen's own axes. Without sizes (layout not measured) the shot is kept whole.
     */
    public static Bitmap crop(Bitmap bmp, int screenWidth, int screenHeight, int w, int h, int wDark, int hTitle) {
        if (screenWidth <= 0 || screenHeight <= 0 || w <= 0 || h <= 0) {
            return bmp;
        }
        int left, top, width, height;
        if (bmp.getWidth() >= bmp.getHeight()) {
            float scaleX = (float) bmp.getWidth() / screenHeight;
            float scaleY = (float) bmp.getHeight() / screenWidth;
            left = Math.round(hTitle * scaleX);
            top = Math.round(wDark * scaleY);
            width = Math.round(w * scaleX);
            height = Math.round(h * scaleY);
        } else {
            float scaleX = (float) bmp.getWidth() / screenWidth;
            float scaleY = (float) bmp.getHeight() / screenHeight;
            left = Math.round(wDark * scaleX);
            top = Math.round(hTitle * scaleY);
            width = Math.round(h * scaleX);
            height = Math.round(w * scaleY);
        }

        left = clamp(left, 0, bmp.getWidth() - 1);
        top = clamp(top, 0, bmp.getHeight() - 1);
        width = clamp(width, 1, bmp.getWidth() - left);
        height = clamp(height, 1, bmp.getHeight() - top);

        Bitmap cropped = Bitmap.createBitmap(bmp, left, top, width, height);
        if (cropped != bmp) {
            bmp.recycle();
        }
        return cropped;
    }

    /**
     * Writes the bitmap as a JPEG named fileName in the "images" folder of the app's cache (the
     * folder of CommonUtils.createImageFile; on Android java.io.tmpdir is the app's cache dir).
     */
    public static File writeBitmapToFile(Bitmap bitmap, String fileName) throws IOException {
        File dir = new File(System.getProperty("java.io.tmpdir"), "images");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir.getPath());
        }
        File file = new File(dir, fileName);
        OutputStream out = new FileOutputStream(file);
        try {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException("Cannot write " + file.getPath());
            }
        } finally {
            out.close();
        }
        return file;
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
