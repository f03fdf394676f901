package id.norrolio.essence.utilities;

import android.content.res.Resources;
import android.hardware.Camera;
import android.util.DisplayMetrics;

import io.reactivex.ObservableOnSubscribe;

import java.util.List;

@SuppressWarnings("deprecation")
public class CameraUtils {

    /**
     * Opens the camera when subscribed and emits it once. Opening fails with an error, for example
     * when the camera is missing or held by another app. A camera opened after the subscriber
     * left is released again.
     */
    public static ObservableOnSubscribe<Camera> getCameraOnSubscribe(int cameraId) {
        return emitter -> {
            Camera camera;
            try {
                camera = Camera.open(cameraId);
            } catch (RuntimeException e) {
                emitter.tryOnError(e);
                return;
            }
            if (camera == null) {
                emitter.tryOnError(new RuntimeException("Camera " + cameraId + " cannot be opened"));
                return;
            }
            if (emitter.isDisposed()) {
                camera.release();
                return;
            }
            emitter.onNext(camera);
            emitter.onComplete();
        };
    }

    /**
     * Starts one focus run. The camera may be null, released or not previewing (the focus timer
     * runs until the screen is destroyed, after onPause has released the camera), so any failure
     * is ignored.
     */
    public static void autoFocus(Camera camera) {
        if (camera == null) {
            return;
        }
        try {
            camera.autoFocus(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the largest size of at most maxPixels pixels, preferring sizes shaped like the
     * screen (the preview fills it and the shot is cropped by screen proportions). Sizes are
     * landscape while the screen is portrait, so the long sides are compared. Nothing is
     * reported when the list is empty or every size is larger than maxPixels.
     *
     * @param pictureSize true for picture sizes, false for preview sizes; both are chosen alike
     */
    public void findBestSize(boolean pictureSize, List<Camera.Size> sizes, OnBestSizeFoundCallback callback, long maxPixels) {
        if (sizes == null || sizes.isEmpty()) {
            return;
        }
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float screenRatio = ratio(metrics.widthPixels, metrics.heightPixels);

        Camera.Size best = null;
        boolean bestMatches = false;
        for (Camera.Size size : sizes) {
            long pixels = (long) size.width * size.height;
            if (pixels > maxPixels) {
                continue;
            }
            boolean matches = screenRatio > 0 && Math.abs(ratio(size.width, size.height) - screenRatio) < 0.05f;
            if (best == null
                    || (matches && !bestMatches)
                    || (matches == bestMatches && pixels > (long) best.width * best.height)) {
                best = size;
                bestMatches = matches;
            }
        }
        if (best != null) {
            callback.onBestSizeFound(best);
        }
    }

    private static float ratio(int a, int b) {
        if (a <= 0 || b <= 0) {
            return 0;
        }
        return (float) Math.max(a, b) / Math.min(a, b);
    }

    /**
     * Inner (not static) class: callers write {@code finder.new OnBestSizeFoundCallback() {...}}.
     */
    public abstract class OnBestSizeFoundCallback {
        public abstract void onBestSizeFound(Camera.Size size);
    }
}
