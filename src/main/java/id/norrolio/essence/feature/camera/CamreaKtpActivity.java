/*
 * Full-screen camera capture for an e-KTP photo. Camera 0 is opened off the main thread and a
 * preview is attached. Preview and picture sizes are chosen, then flash and focus settings are
 * applied once both sizes are known. A capture writes the JPEG to a temporary file, downsamples
 * it, crops it to the on-screen frame and writes a new file. That file's path is returned under
 * "uri" with result code 12. Open or preview failures end the screen, while save or crop failures
 * restart the preview for another try.
 */
package id.norrolio.essence.feature.camera;

import android.hardware.Camera;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.bradetro.appmodule.base.activities.BaseActivity;
import com.bradetro.appmodule.base.presenter.Presenter;

import id.norrolio.essence.R;
import id.norrolio.essence.utilities.BitmapUtils;
import id.norrolio.essence.utilities.CameraUtils;
import id.norrolio.essence.utilities.CommonUtils;
import id.norrolio.essence.widget.CameraPreview2;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

@SuppressWarnings("deprecation")
public class CamreaKtpActivity extends BaseActivity<Presenter> {
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.captureBtn)
    ImageView captureBtn;
    @BindView(R.id.mainFrame)
    FrameLayout mainFrame;
    @BindView(R.id.titleTxt)
    TextView titleTxt;
    @BindView(R.id.view_camera_dark0)
    View view_camera_dark0;

    /**
     * Stays null until the background open delivers a camera, and is nulled again after release in
     * onPause.
     */
    private Camera mCamera;
    private long mMaxPicturePixels;
    /**
     * Marks that finish has already been requested, so onPause does not request it a second time.
     */
    private boolean mFinishCalled;
    private CameraPreview2 mPreview;
    /**
     * Both flags must be true before focus settings are applied; whichever size callback runs
     * second triggers initFocusParams.
     */
    private boolean mPreviewBestFound, mPictureBestFound;

    /**
     * Screen size in pixels from getScreenResolution, passed to the crop step.
     */
    private int scWidth, scHeight;
    private File mFile;
    private Disposable focusTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camrea_ktp);
        ButterKnife.bind(this);
        initSetup();
    }

    @Override
    protected Presenter initPresenter() {
        return null;
    }

    private void initSetup() {
        screenKeepOn();
        getScreenResolution();

        // Upper bound on picture size: 3840 × 2160 = 8,294,400 pixels.
        mMaxPicturePixels = (3840L * 2160L);
        initCamera();
        onCapture();
    }

    void initCamera() {
        // The camera is opened on a fresh thread so the UI doesn't block, and the result is
        // handled on the main thread, where views can be touched.
        Observable.create(CameraUtils.getCameraOnSubscribe(0))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(camera -> {
                    // onPause always ends the screen; a camera that opens after it is released.
                    if (isFinishing()) {
                        camera.release();
                        return;
                    }
                    mCamera = camera;
                    // Rotates the preview 90° for a portrait layout.
                    mCamera.setDisplayOrientation(90);

                    // Any preview callback ends the screen; the toast appears only when the error
                    // is fatal.
                    mPreview = new CameraPreview2(this, mCamera, (msg, fatalError) -> {
                        if (fatalError) {
                            Toast.makeText(CamreaKtpActivity.this, "Gagal mengaktifkan pratinjau kamera, silahkan coba lagi", Toast.LENGTH_LONG).show();
                        }
                        mFinishCalled = true;
                        finish();
                    });
                    frameLayout.addView(mPreview);
                    initParams();
                }, err -> {
                    err.printStackTrace();
                    Toast.makeText(this, "Kamera gagal dibuka, silahkan coba lagi.", Toast.LENGTH_LONG).show();
                    mFinishCalled = true;
                    finish();
                });
    }

    private void onCapture() {
        // One file is reused for every shot, and the old content is deleted before each write.
        mFile = CommonUtils.createImageFile("mFile");
        RxView.clicks(captureBtn)
                .throttleFirst(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        aVoid -> {
                            // Taps that arrive before the camera has opened, or after it has been
                            // released, do nothing.
                            if (mCamera == null) {
                                return;
                            }
                            // Only the JPEG callback, the third argument, is supplied; the file
                            // write is moved to the io scheduler off the callback thread.
                            mCamera.takePicture(null, null, (data, camera) ->
                                    Observable.create((ObservableOnSubscribe<Integer>) e -> {
                                        try {
                                            if (mFile.exists()) {
                                                mFile.delete();
                                            }

                                            FileOutputStream out = new FileOutputStream(mFile);
                                            out.write(data);
                                            try {
                                                out.close();
                                            } catch (Exception exc) {
                                            }
                                            // The emitted 200 only signals success; its value is
                                            // not read.
                                            e.onNext(200);
                                        } catch (Exception exc) {
                                            e.onError(exc);
                                        }
                                    }).subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(integer -> {
                                                copyFile(mFile.getPath());
                                            }, err -> {
                                                err.printStackTrace();
                                                // The preview stops after takePicture, so it must be
                                                // restarted before another shot is possible.
                                                mCamera.startPreview();
                                            }));
                        }
                );
    }

    private void copyFile(String path) {
        // Sizes are read at capture time, after layout. h takes mainFrame's width and w its
        // height; they are passed with the dark strip's width and the title's height to crop.
        int h = mainFrame.getWidth(), w = mainFrame.getHeight(), wDark = view_camera_dark0.getWidth(), hTitle = titleTxt.getHeight();
        Log.d("width", w + "");
        Log.d("height", h + "");
        Log.d("scHeigh", scHeight + "");
        Log.d("scWidth", scWidth + "");

        // First downsample to about 1920 × 1080 = 2,073,600 pixels, then crop, then write under a
        // random UUID name so each capture gets a distinct file.
        Observable.just(new File(path))
                .map(f -> BitmapUtils.compressToResolution(f, 1920L * 1080L))
                .map(bmp -> BitmapUtils.crop(bmp, scWidth, scHeight, w, h, wDark, hTitle))
                .map(bitmap -> BitmapUtils.writeBitmapToFile(bitmap, UUID.randomUUID().toString() + ".jpeg"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(f -> {
                    // Result code 12 with the cropped file's path under "uri" tells the caller
                    // that a photo was taken.
                    setResult(12, getIntent()
                            .putExtra("uri", f.getPath())
                    );
                    finish();
                    mFinishCalled = true;
                    finish();
                }, err -> {
                    err.printStackTrace();
                    // As when the write fails, the preview is restarted so another shot can be
                    // taken.
                    mCamera.startPreview();
                });
    }

    private void getScreenResolution(){
        // Reads the current display size, and runs before the camera opens so crop has the values
        // ready.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        scHeight = displayMetrics.heightPixels;
        scWidth = displayMetrics.widthPixels;
    }


    /**
     * Flash is set to auto only when the device lists it. Preview size is capped at 1920 × 1080
     * pixels and picture size at mMaxPicturePixels. The flags are reset first so neither old value
     * can trigger focus setup early.
     */
    void initParams() {
        Camera.Parameters params = mCamera.getParameters();
        List<String> listFlash = params.getSupportedFlashModes();
        if (listFlash != null && listFlash.contains(Camera.Parameters.FLASH_MODE_AUTO)) {
            params.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
        }
        mPreviewBestFound = false;
        mPictureBestFound = false;
        CameraUtils bestPreviewSizeFinder = new CameraUtils();
        bestPreviewSizeFinder.findBestSize(false, params.getSupportedPreviewSizes(),
                bestPreviewSizeFinder.new OnBestSizeFoundCallback() {
                    @Override
                    public void onBestSizeFound(Camera.Size size) {
                        //Set preview size.
                        mPreviewBestFound = true;
                        params.setPreviewSize(size.width, size.height);
                        if (mPictureBestFound) {
                            initFocusParams(params);
                        }
                    }
                }, (1920L * 1080L));

        CameraUtils bestPictureSizeFinder = new CameraUtils();
        bestPictureSizeFinder.findBestSize(true, params.getSupportedPictureSizes(),
                bestPictureSizeFinder.new OnBestSizeFoundCallback() {
                    @Override
                    public void onBestSizeFound(Camera.Size size) {
                        //Set picture size.
                        mPictureBestFound = true;
                        params.setPictureSize(size.width, size.height);
                        if (mPreviewBestFound) {
                            initFocusParams(params);
                        }
                    }
                }, mMaxPicturePixels);
    }

    /**
     * Continuous-picture focus is preferred, with auto focus as the fallback. If neither mode is
     * listed, setParameters isn't called here, so the chosen sizes and flash mode are not applied.
     */
    void initFocusParams(Camera.Parameters params) {
        List<String> focusModes = params.getSupportedFocusModes();
        if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            //Set the focus mode to continuous.
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            setParameters(params);
        } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            //Set the focus mode to auto focus
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            setParameters(params);
            // With auto focus only, tapping the preview triggers focus, and a timer triggers it
            // after 4 s and then every 8 s until the screen is destroyed.
            frameLayout.setOnClickListener(v -> CameraUtils.autoFocus(mCamera));
            // Observable.timer runs on RxJava's computation scheduler by default, so these
            // autoFocus calls happen off the main thread.
            focusTimer = Observable.timer(4, TimeUnit.SECONDS)
                    .flatMap(aLong -> {
                        CameraUtils.autoFocus(mCamera);
                        return Observable.interval(8, TimeUnit.SECONDS);
                    })
                    .subscribe(aLong -> CameraUtils.autoFocus(mCamera));
        }
    }

    /**
     * Tries the parameters as given. If the camera rejects them, it forces a 1920 × 1080 preview
     * size and retries. If that also fails, it forces a 1920 × 1080 picture size and tries once
     * more, and a final failure is swallowed.
     */
    void setParameters(Camera.Parameters params) {
        try {
            mCamera.setParameters(params);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                params.setPreviewSize(1920, 1080);
                mCamera.setParameters(params);
            } catch (Exception e1) {
                e1.printStackTrace();
                try {
                    params.setPictureSize(1920, 1080);
                    mCamera.setParameters(params);
                } catch (Exception e2) {
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        screenKeepOff();
        // Each step has its own try, so a camera that never opened, with mCamera still null, only
        // logs instead of crashing the pause.
        try {
            mCamera.stopPreview();
            mCamera.setPreviewDisplay(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            mCamera.release();
            mCamera = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!mFinishCalled) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer exists only on the auto-focus path, so it may still be null here.
        if (focusTimer != null) {
            focusTimer.dispose();
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes with no result set, so the caller receives RESULT_CANCELED.
        mFinishCalled = true;
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
