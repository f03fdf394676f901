/*
 * Binds the form, reads the task from the "data" extra and shows a loader while the presenter
 * reports progress. Tapping the photo opens a chooser. The camera path asks for camera and storage
 * permissions, creates an empty file on external storage and hands its URI to the camera; the
 * gallery path asks for storage permissions and opens a one-image picker. Both results go through
 * setPhoto, which stores photoPath and shows a preview. Submit checks the note, then the photo,
 * and calls the presenter with the task's maintenance id. The camera target survives recreation
 * through the saved state.
 */
package id.norrolio.essence.feature.engineer;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.textfield.TextInputLayout;
import com.bradetro.appmodule.base.activities.BaseActivity;
import com.bradetro.appmodule.base.dialog.DialogPesan;
import com.bradetro.appmodule.base.dialog.ProgressDialogLoading;
import com.robydarmansyah.simplepermission.SimplePermission;
import com.vincent.filepicker.activity.ImagePickActivity;
import com.vincent.filepicker.filter.entity.ImageFile;

import id.norrolio.essence.R;
import id.norrolio.essence.feature.dialog.DialogOptionPhoto;
import id.norrolio.essence.feature.login.LoginActivity;
import id.norrolio.essence.pojos.engineer.TaskResponseResponse;
import id.norrolio.essence.presenter.engineer.TaskCompletePresenter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;

/**
 * The engineer closes the task in the "data" extra with a note and one photo of the finished work
 * (both required), sent through TaskCompletePresenter. On success the caller gets RESULT_OK.
 */
public class TaskDoneActivity extends BaseActivity<TaskCompletePresenter> implements TaskCompletePresenter.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.msgInput)
    TextInputLayout msgInput;
    @BindView(R.id.notesEdit)
    EditText notesEdit;
    @BindView(R.id.photoImg)
    ImageView photoImg;
    @BindView(R.id.submitBtn)
    Button submitBtn;

    /**
     * Request codes that tell camera results apart from picker results in onActivityResult.
     */
    private final int REQUEST_CAMERA = 11;
    private final int REQUEST_PICK = 256;

    /**
     * Set from the intent in onCreate; submit reads its maintenance id, so the extra must be
     * present by then.
     */
    private TaskResponseResponse.Datum data;
    private ProgressDialog progressDialog;

    /**
     * The chosen photo; null until one is taken or picked.
     */
    private String photoPath;

    /**
     * The camera target between openCamera and onActivityResult; the result intent does not carry
     * it.
     */
    private String path, fileName;

    @Override
    protected TaskCompletePresenter initPresenter() {
        return new TaskCompletePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_done);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.complete_task);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbarTransTxtBlack();
        data = (TaskResponseResponse.Datum) getIntent().getSerializableExtra("data");
        progressDialog = new ProgressDialogLoading(this);
        // Restores the camera target if the activity was recreated while the camera was open, so
        // the result can still be found.
        if (savedInstanceState != null) {
            path = savedInstanceState.getString("path");
            fileName = savedInstanceState.getString("fileName");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved even when null; restoring then gives null again.
        outState.putString("path", path);
        outState.putString("fileName", fileName);
    }

    @OnClick({R.id.submitBtn, R.id.photoImg})
    void onSubmit(View view) {
        if (view.getId() == R.id.submitBtn) {
            // The note is checked first, so an empty note shows the field error even when the
            // photo is also missing.
            if (notesEdit.getText().toString().isEmpty()) {
                msgInput.setError(getString(R.string.please_field_all_required_fields));
            } else if (photoPath == null) {
                // Clears an earlier note error before warning about the missing photo.
                msgInput.setError(null);
                showMessage(DialogPesan.WARNING, getString(R.string.please_add_photo));
            } else {
                msgInput.setError(null);
                // Concatenation turns the id into a string, for example 57 becomes "57".
                presenter.tastComplete("" + data.getMaintenanceId(), notesEdit.getText().toString(), photoPath);
            }
        } else if (view.getId() == R.id.photoImg) {
            DialogOptionPhoto dialog = new DialogOptionPhoto(this);
            // 2 is the camera, 1 the gallery picker.
            dialog.setOnOptionClickedListener(value -> {
                if (value == 2) {
                    // openCamera writes a file to external storage, so the storage permissions are
                    // asked for together with CAMERA.
                    SimplePermission.with(TaskDoneActivity.this)
                            .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .onRequestResultListener(new SimplePermission.OnRequestResult() {
                                @Override
                                public void onGranted() {
                                    openCamera();
                                }

                                // A denial is ignored: no message is shown, and the current photo
                                // stays as it was.
                                @Override
                                public void onDenied() {

                                }
                            });
                } else if (value == 1) {
                    SimplePermission.with(TaskDoneActivity.this)
                            .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .onRequestResultListener(new SimplePermission.OnRequestResult() {
                                @Override
                                public void onGranted() {
                                    Intent picker = new Intent(TaskDoneActivity.this, ImagePickActivity.class);
                                    // A "MaxNumber" of 1 limits the picker to the single photo
                                    // this form sends.
                                    picker.putExtra("MaxNumber", 1);
                                    startActivityForResult(picker, REQUEST_PICK);
                                }

                                @Override
                                public void onDenied() {

                                }
                            });
                }
            });
            dialog.show();
        }
    }

    private void openCamera() {
        // A random UUID name keeps each capture from overwriting an earlier one.
        fileName = UUID.randomUUID().toString() + ".jpeg";
        // path ends in a slash so onActivityResult can join it to fileName by plain concatenation,
        // for example ".../id.norrolio.essence/" + "x.jpeg".
        path = Environment.getExternalStorageDirectory() + "/id.norrolio.essence/";
        File folder = new File(path);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File file = new File(path, fileName);
        try {
            // Creates the empty target file first; a failure here is only logged, and the camera
            // still starts.
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the image to this file, so the result is found by rebuilding the path
        // from path and fileName, not from the returned intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the camera or picker is cancelled, photoPath is left as it was, so an earlier photo
        // is kept.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CAMERA) {
                setPhoto(path + fileName);
            } else if (requestCode == REQUEST_PICK && data != null) {
                // The picker returns a list under "ResultPickImage"; only its first entry is used.
                ArrayList<ImageFile> list = data.getParcelableArrayListExtra("ResultPickImage");
                if (list != null && !list.isEmpty()) {
                    setPhoto(list.get(0).getPath());
                }
            }
        }
    }

    private void setPhoto(String filePath) {
        // Set before loading, so submit accepts the path even if the preview fails and shows the
        // default picture.
        photoPath = filePath;
        Glide.with(this)
                .load(new File(filePath))
                .apply(new RequestOptions()
                        .placeholder(R.drawable.default_picture)
                        .error(R.drawable.default_picture))
                .into(photoImg);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onSuccess() {
        DialogPesan pesan = new DialogPesan(this);
        pesan.setCancelable(false);
        pesan.setTipePesan(DialogPesan.SUKSES);
        pesan.setPesan(getString(R.string.task_complete_success));
        pesan.onSubmit(view -> {
            pesan.dismiss();
            // RESULT_OK is set only when the user confirms the success dialog, which cannot be
            // cancelled.
            setResult(RESULT_OK);
            finish();
        });
        pesan.show();
    }

    @Override
    public void onShowProgress() {
        // Keeps the screen on while the upload runs; onHideProgress turns this off again.
        screenKeepOn();
        progressDialog.show();
    }

    @Override
    public void onHideProgress() {
        screenKeepOff();
        progressDialog.dismiss();
    }

    @Override
    public void onErrorMsg(String message) {
        showMessage(DialogPesan.GAGAL, message);
    }

    @Override
    public void onSessionExpired() {
        showLoginExpired(LoginActivity.class);
    }

    /**
     * Left empty, so this screen does nothing when an update is signalled.
     */
    @Override
    public void onUpdateApp() {

    }
}
