/*
 * Lets the user crop a profile picture and hands the result back to the caller. On start it
 * resolves a source URI (restored state, the stored "photo" preference, or the bundled user_icon
 * drawable), decodes it with Glide and shows it in a CropImageView. One click listener maps every
 * button to a crop mode, a rotation, picking a new image, or finishing. Picking goes through
 * DialogOptionPhoto, a runtime permission request and EasyImage, and onActivityResult reloads the
 * crop view from the picked file. Done asks for write permission, then crops and saves into a
 * fresh MediaStore entry from createNewUri, and saveCallback returns the file path as the "path"
 * extra.
 */
package id.norrolio.essence.feature.profile;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.isseiaoki.simplecropview.CropImageView;
import com.isseiaoki.simplecropview.callback.CropCallback;
import com.isseiaoki.simplecropview.callback.LoadCallback;
import com.isseiaoki.simplecropview.callback.SaveCallback;
import com.bradetro.appmodule.base.activities.BaseActivity;
import com.bradetro.appmodule.base.dialog.DialogPesan;
import com.bradetro.appmodule.base.dialog.ProgressDialogLoading;
import com.bradetro.appmodule.base.presenter.Presenter;
import com.robydarmansyah.simplepermission.SimplePermission;

import id.norrolio.essence.R;
import id.norrolio.essence.feature.dialog.DialogOptionPhoto;
import id.norrolio.essence.preference.PrefManager;
import id.norrolio.essence.utilities.FileUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

public class EditFotoActivity extends BaseActivity<Presenter> {
    @BindView(R.id.cropImageView)
    CropImageView cropImageView;
    @BindView(R.id.buttonPickImage)
    ImageButton buttonPickImage;
    @BindView(R.id.buttonRotateLeft)
    ImageButton buttonRotateLeft;
    @BindView(R.id.buttonRotateRight)
    ImageButton buttonRotateRight;
    @BindView(R.id.buttonDone)
    ImageButton buttonDone;
    @BindView(R.id.buttonFitImage)
    Button buttonFitImage;
    @BindView(R.id.button1_1)
    Button button1_1;
    @BindView(R.id.button3_4)
    Button button3_4;
    @BindView(R.id.button4_3)
    Button button4_3;
    @BindView(R.id.button9_16)
    Button button9_16;
    @BindView(R.id.button16_9)
    Button button16_9;
    @BindView(R.id.buttonFree)
    Button buttonFree;
    @BindView(R.id.buttonCustom)
    Button buttonCustom;
    @BindView(R.id.buttonCircle)
    Button buttonCircle;
    @BindView(R.id.buttonShowCircleButCropAsSquare)
    Button buttonShowCircleButCropAsSquare;

    /**
     * Request codes passed to EasyImage, which reports them back as the type value in
     * onImagePicked so only camera or gallery picks are loaded.
     */
    private final int REQUEST_CAMERA = 2;
    private final int REQUEST_GALLERY = 1;
    private final int REQUEST_FINISH_FOTO = 3;

    /**
     * Bundle keys written in onSaveInstanceState and read back in onCreate.
     */
    private static final String KEY_SOURCE_URI = "SourceUri";
    private static final String KEY_FRAME_RECT = "FrameRect";

    /**
     * Shown when a crop starts; every crop or save outcome dismisses it, so the spinner never
     * outlives the operation.
     */
    private ProgressDialog progressDialog;
    /**
     * Set to JPEG in onCreate; it decides both the file extension and the MIME type of the saved
     * crop via getMimeType.
     */
    private Bitmap.CompressFormat mCompressFormat;

    /**
     * Image currently in the crop view: null until restored from state, filled with a default in
     * initSetup, or replaced by a picked file, and saved on recreation.
     */
    private Uri mSourceUri = null;
    private Uri saveUri = null;
    /**
     * Crop frame restored from saved state; it is only applied as initialFrameRect when a picked
     * image is loaded, and stays null on a fresh start.
     */
    private RectF mFrameRect = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_foto);
        ButterKnife.bind(this);
        getSupportActionBar().setTitle(getString(R.string.foto_ptofil));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Restoring before initSetup matters: a non-null mSourceUri makes initSetup keep the
        // restored image instead of resetting to the stored photo.
        if (savedInstanceState != null) {
            mFrameRect = savedInstanceState.getParcelable(KEY_FRAME_RECT);
            mSourceUri = savedInstanceState.getParcelable(KEY_SOURCE_URI);
        }
        progressDialog = new ProgressDialogLoading(this);
        mCompressFormat = Bitmap.CompressFormat.JPEG;
        toolbarTransTxtBlack();
        initSetup();
    }

    /**
     * This screen uses no presenter, so BaseActivity receives null.
     */
    @Override
    protected Presenter initPresenter() {
        return null;
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the crop view's current crop rectangle so the next picked image can start with
        // the same frame.
        outState.putParcelable(KEY_FRAME_RECT, cropImageView.getActualCropRect());
        outState.putParcelable(KEY_SOURCE_URI, mSourceUri);
    }

    private void initSetup() {
        // Defaults apply only when nothing was restored: the stored "photo" string wins, otherwise
        // the user_icon drawable is turned into a URI.
        if (mSourceUri == null) {
            if (PrefManager.checkExist("photo")) {
                mSourceUri = Uri.parse(PrefManager.grabString("photo"));
            } else {
                mSourceUri = FileUtils.getUriFromDrawableResId(this, R.drawable.user_icon);
            }
        }
        // Starts in the same mode that buttonShowCircleButCropAsSquare selects.
        cropImageView.setCropMode(CropImageView.CropMode.CIRCLE_SQUARE);
        // Glide decodes the URI off the main thread and the bitmap is pushed with setImageBitmap,
        // so mFrameRect is not used on this path.
        Glide.with(this)
                .asBitmap()
                .load(mSourceUri)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        cropImageView.setImageBitmap(bitmap);
                    }
                });

        // All buttons share btnListener, which dispatches on the view id.
        buttonPickImage.setOnClickListener(btnListener);
        buttonRotateLeft.setOnClickListener(btnListener);
        buttonRotateRight.setOnClickListener(btnListener);
        buttonDone.setOnClickListener(btnListener);
        buttonFitImage.setOnClickListener(btnListener);
        button1_1.setOnClickListener(btnListener);
        button3_4.setOnClickListener(btnListener);
        button4_3.setOnClickListener(btnListener);
        button9_16.setOnClickListener(btnListener);
        button16_9.setOnClickListener(btnListener);
        buttonFree.setOnClickListener(btnListener);
        buttonCustom.setOnClickListener(btnListener);
        buttonCircle.setOnClickListener(btnListener);
        buttonShowCircleButCropAsSquare.setOnClickListener(btnListener);
    }

    /**
     * First stage of startCrop: a successful crop hands the bitmap to cropImageView.save, whose
     * outcome arrives in saveCallback; the progress dialog stays up until then.
     */
    private CropCallback cropbackListener = new CropCallback() {

        @Override
        public void onSuccess(Bitmap cropped) {
            cropImageView.save(cropped);
        }

        @Override
        public void onError(Throwable e) {
            // Dismisses the dialog opened in onGranted and shows the exception message to the
            // user.
            e.printStackTrace();
            progressDialog.dismiss();
            showPesanGagal("Crop failed\n" + e.getMessage());
        }
    };

    /**
     * Shows a message dialog of type GAGAL; both callbacks use it for crop and save errors.
     */
    private void showPesanGagal(String pesan) {
        new DialogPesan(this)
                .setTipePesan(DialogPesan.GAGAL)
                .setPesan(pesan)
                .show();
    }

    /**
     * Final stage of the crop flow, run after cropbackListener has passed the bitmap on.
     */
    private SaveCallback saveCallback = new SaveCallback() {

        @Override
        public void onSuccess(Uri outputUri) {
            progressDialog.dismiss();
            // The output is a MediaStore content URI, so FileUtils converts it to a file path
            // before it is returned.
            String path = FileUtils.getPath(EditFotoActivity.this, outputUri);
            // putExtra on getIntent keeps any extras the caller sent and adds "path"; RESULT_OK
            // tells the caller a new photo exists.
            setResult(RESULT_OK, getIntent().putExtra("path", path));
            finish();
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            progressDialog.dismiss();
            showPesanGagal("Crop failed\n" + e.getMessage());
        }
    };

    /**
     * An if/else chain on view id; ids not listed are ignored.
     */
    private final View.OnClickListener btnListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.buttonDone) {
                // Cropping waits until write permission is granted; createSaveUri inserts a new
                // MediaStore row at that moment, so each confirmed Done makes a new entry.
                SimplePermission
                        .with(EditFotoActivity.this)
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .onRequestResultListener(new SimplePermission.OnRequestResult() {
                            @Override
                            public void onGranted() {
                                progressDialog.show();
                                cropImageView.startCrop(createSaveUri(), cropbackListener, saveCallback);
                            }

                            @Override
                            public void onDenied() {

                            }
                        });

            } else if (id == R.id.buttonFitImage) {
                cropImageView.setCropMode(CropImageView.CropMode.FIT_IMAGE);
            } else if (id == R.id.button1_1) {
                cropImageView.setCropMode(CropImageView.CropMode.SQUARE);
            } else if (id == R.id.button3_4) {
                cropImageView.setCropMode(CropImageView.CropMode.RATIO_3_4);
            } else if (id == R.id.button4_3) {
                cropImageView.setCropMode(CropImageView.CropMode.RATIO_4_3);
            } else if (id == R.id.button9_16) {
                cropImageView.setCropMode(CropImageView.CropMode.RATIO_9_16);
            } else if (id == R.id.button16_9) {
                cropImageView.setCropMode(CropImageView.CropMode.RATIO_16_9);
            } else if (id == R.id.buttonCustom) {
                // Custom always means a fixed 7:5 frame.
                cropImageView.setCustomRatio(7, 5);
            } else if (id == R.id.buttonFree) {
                cropImageView.setCropMode(CropImageView.CropMode.FREE);
            } else if (id == R.id.buttonCircle) {
                cropImageView.setCropMode(CropImageView.CropMode.CIRCLE);
            } else if (id == R.id.buttonShowCircleButCropAsSquare) {
                cropImageView.setCropMode(CropImageView.CropMode.CIRCLE_SQUARE);
            } else if (id == R.id.buttonRotateLeft) {
                // Each press rotates the image by 90 degrees in the button's direction.
                cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
            } else if (id == R.id.buttonRotateRight) {
                cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
            } else if (id == R.id.buttonPickImage) {
                cariFileFoto();
            }
        }
    };

    /**
     * Position 1 opens the gallery after storage permissions, position 2 the camera after storage
     * and CAMERA permissions; other positions do nothing.
     */
    private void cariFileFoto() {
        DialogOptionPhoto option = new DialogOptionPhoto(this);
        option.setOnOptionClickedListener(new DialogOptionPhoto.OnOptionClickedListener() {
            @Override
            public void onClicked(int position) {
                if (position == 1) {
                    SimplePermission.with(EditFotoActivity.this)
                            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                            .onRequestResultListener(new SimplePermission.OnRequestResult() {
                                @Override
                                public void onGranted() {
                                    EasyImage.openGallery(EditFotoActivity.this, REQUEST_GALLERY);
                                }

                                @Override
                                public void onDenied() {
                                }
                            });

                } else if (position == 2) {
                    SimplePermission.with(EditFotoActivity.this)
                            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                            .onRequestResultListener(new SimplePermission.OnRequestResult() {
                                @Override
                                public void onGranted() {
                                    EasyImage.openCamera(EditFotoActivity.this, REQUEST_CAMERA);
                                }

                                @Override
                                public void onDenied() {

                                }
                            });
                }
            }
        });
        option.show();
    }

    /**
     * Passed to the crop view's load; its callbacks take no action, so a load result changes
     * nothing on screen.
     */
    private final LoadCallback mLoadCallback = new LoadCallback() {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onError(Throwable e) {

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_FINISH_FOTO) {
                // The "uri" extra is parsed to a URI and converted to a file path before being
                // returned as "path".
                String path = data.getStringExtra("uri");
                path = FileUtils.getPath(EditFotoActivity.this, Uri.parse(path));
                setResult(RESULT_OK, getIntent().putExtra("path", path));
                finish();
            }

            // EasyImage turns the returned intent into a File; type carries the request code given
            // to openGallery or openCamera.
            EasyImage.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {
                @Override
                public void onImagePicked(File imageFile, EasyImage.ImageSource source, int type) {
                    if (type == REQUEST_CAMERA || type == REQUEST_GALLERY) {
                        // Replacing mSourceUri means a later recreation restores the picked image
                        // rather than the old one.
                        mSourceUri = Uri.fromFile(imageFile);
                        // useThumbnail speeds up the preview, and initialFrameRect reuses any
                        // restored frame.
                        cropImageView.load(mSourceUri)
                                .initialFrameRect(mFrameRect)
                                .useThumbnail(true)
                                .execute(mLoadCallback);
                    }
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Uses the activity's chosen format, JPEG as set in onCreate.
     */
    public Uri createSaveUri() {
        return createNewUri(mCompressFormat);
    }

    /**
     * Builds a timestamped name, e.g. IMG_<yyyyMMdd_HHmmss>.jpeg with MIME image/jpeg, and inserts
     * an Images row on external storage, returning the new content URI. Two calls in the same
     * second get the same title and file name.
     */
    public Uri createNewUri(Bitmap.CompressFormat format) {
        long currentTimeMillis = System.currentTimeMillis();
        Date today = new Date(currentTimeMillis);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String title = dateFormat.format(today);
        // If getDirPath returns "", path becomes "/" + fileName; the path only feeds the file-size
        // check below.
        String dirPath = getDirPath();
        String fileName = "IMG_" + title + "." + getMimeType(format);
        String path = dirPath + "/" + fileName;
        File file = new File(path);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, title);
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/" + getMimeType(format));
        // MediaStore date columns are in seconds, e.g. 1234567 ms becomes 1234 s by integer
        // division.
        long dateSeconds = currentTimeMillis / 1000;
        values.put(MediaStore.Images.Media.DATE_ADDED, dateSeconds);
        values.put(MediaStore.Images.Media.DATE_MODIFIED, dateSeconds);
        // SIZE is set only if a file already exists at that path; nothing here creates the file.
        if (file.exists()) values.put(MediaStore.Images.ImageColumns.SIZE, file.length());

        ContentResolver resolver = getContentResolver();
        return resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * The returned word serves as both file extension and MIME subtype; any format other than JPEG
     * or PNG maps to "png".
     */
    public String getMimeType(Bitmap.CompressFormat compressFormat) {
        switch (compressFormat) {
            case JPEG:
                return "jpeg";
            case PNG:
                return "png";
        }
        return "png";
    }

    // Returns the writable "norrolio" folder on external storage, or "" if unavailable
    public static String getDirPath() {
        String dirPath = "";
        File imageDir;
        File extStorageDir = Environment.getExternalStorageDirectory();
        // The folder is only attempted when the storage root is writable; the canWrite check after
        // mkdirs decides whether a path comes back.
        if (extStorageDir.canWrite()) {
            imageDir = new File(extStorageDir.getPath() + "/norrolio");
        } else {
            imageDir = null;
        }
        if (imageDir != null) {
            if (!imageDir.exists()) {
                imageDir.mkdirs();
            }
            if (imageDir.canWrite()) dirPath = imageDir.getPath();
        }
        return dirPath;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow behaves like Back, finishing without setting a result.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
