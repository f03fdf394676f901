package id.norrolio.essence.widget;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Shows the preview of a camera that is already open. The owner keeps the camera and releases
 * it; this view only starts the preview when its surface exists and stops it when it goes.
 */
@SuppressWarnings("deprecation")
public class CameraPreview2 extends SurfaceView implements SurfaceHolder.Callback {

    private final Camera camera;
    private final Callback callback;
    private boolean errorReported;

    public CameraPreview2(Context context, Camera camera, Callback callback) {
        super(context);
        this.camera = camera;
        this.callback = callback;
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        startPreview(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (holder.getSurface() == null) {
            return;
        }
        // The preview has to be stopped before the display can be set again.
        try {
            camera.stopPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
        startPreview(holder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // By now the owner may have released the camera, which makes stopPreview throw.
        try {
            camera.stopPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startPreview(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
            reportError("Camera preview failed: " + e.getMessage());
        }
    }

    /**
     * Reports once: the owner ends the screen on the first report.
     */
    private void reportError(String msg) {
        if (errorReported || callback == null) {
            return;
        }
        errorReported = true;
        // A preview that cannot start leaves the screen useless, so every failure is fatal.
        callback.onError(msg, true);
    }

    public interface Callback {
        /**
         * @param fatalError true when the preview could not run at all
         */
        void onError(String msg, boolean fatalError);
    }
}
