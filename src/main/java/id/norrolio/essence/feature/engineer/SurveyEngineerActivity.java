/*
 * Collects a survey note and a set of photos for one maintenance task and submits them through
 * SurveyPresenter. The task arrives as the serializable "data" intent extra. Photos come from the
 * camera or an image picker, are kept as file paths in imageList, and appear four per row with a
 * delete action. surveyComplete reports back through the View callbacks: progress show and hide,
 * error, session expiry, or success, which returns RESULT_OK to the caller and closes the screen.
 */
package id.norrolio.essence.feature.engineer;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.bradetro.appmodule.base.activities.BaseActivity;
import com.bradetro.appmodule.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.bradetro.appmodule.base.dialog.DialogPesan;
import com.bradetro.appmodule.base.dialog.ProgressDialogLoading;
import com.robydarmansyah.simplepermission.SimplePermission;
import com.vincent.filepicker.activity.ImagePickActivity;
import com.vincent.filepicker.filter.entity.ImageFile;

import id.norrolio.essence.R;
import id.norrolio.essence.feature.dialog.DialogOptionPhoto;
import id.norrolio.essence.feature.login.LoginActivity;
import id.norrolio.essence.holder.FotoMaintenBindView;
import id.norrolio.essence.pojos.engineer.TaskResponseResponse;
import id.norrolio.essence.presenter.engineer.SurveyPresenter;
import id.norrolio.essence.utilities.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class SurveyEngineerActivity extends BaseActivity<SurveyPresenter> implements SurveyPresenter.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.notesEdit)
    EditText notesEdit;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.addPhotoBtn)
    ImageView addPhotoBtn;
    @BindView(R.id.submitBtn)
    Button submitBtn;
    @BindView(R.id.msgInput)
    TextInputLayout msgInput;

    /**
     * Request codes for the camera and the gallery. The image picker uses 256, so all three codes
     * stay distinct for onActivityResult.
     */
    private final int REQUEST_CAMERA = 11;
    private final int REQUEST_GALLERY = 12;
    private BaseRecyclerAdapter adapter;
    private List<String> imageList;
    private TaskResponseResponse.Datum data;

    private ProgressDialog progressDialog;

    /**
     * Folder and name of the photo the camera writes. openCamera sets them, the camera result
     * reads them, and onSaveInstanceState keeps them so a recreated activity still knows them.
     */
    String path, fileName;

    @Override
    protected SurveyPresenter initPresenter() {
        return new SurveyPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey_engineer);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.survey));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initSetup();

        // Restored after initSetup. Only path and fileName survive recreation, while imageList
        // starts empty again.
        if (savedInstanceState != null) {
            path = savedInstanceState.getString("path");
            fileName = savedInstanceState.getString("fileName");
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("path", path);
        outState.putString("fileName", fileName);
    }

    private void initSetup(){
        toolbarTransTxtBlack();
        // Precondition: this extra must be present, because onSubmit calls data.getMaintenanceId()
        // directly.
        data = (TaskResponseResponse.Datum) getIntent().getSerializableExtra("data");
        progressDialog = new ProgressDialogLoading(this);
        imageList = new ArrayList<>();

        // Delete removes the path at the clicked position from imageList, which the adapter
        // displays directly, then redraws the whole list.
        adapter = new BaseRecyclerAdapter(imageList).onCreateVHolder(new FotoMaintenBindView().setOnDeleteListener((view, position, data, type) -> {
            imageList.remove(position);
            adapter.notifyDataSetChanged();
        }));
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(adapter);

    }

    @OnClick({R.id.submitBtn, R.id.addPhotoBtn})
    void onSubmit(View view){
        if (view.getId() == R.id.submitBtn){
            // Notes are the only required input. An empty note sets the error and sends nothing,
            // while zero photos are allowed.
            if (notesEdit.getText().toString().isEmpty()){
                msgInput.setError(getString(R.string.please_field_all_required_fields));
            }else {
                // The maintenance id becomes text by concatenation, so 42 becomes "42". The whole
                // path list is sent along with the notes.
                presenter.surveyComplete(""+data.getMaintenanceId(),notesEdit.getText().toString(),imageList);
            }
        }else if (view.getId() == R.id.addPhotoBtn){
            DialogOptionPhoto dialog = new DialogOptionPhoto(this);
            dialog.setOnOptionClickedListener(new DialogOptionPhoto.OnOptionClickedListener() {
                @Override
                public void onClicked(int value) {
                    // Option 2 requests camera and storage permissions and then opens the camera.
                    // Option 1 requests storage only and opens the image picker. A denial does
                    // nothing.
                    if (value == 2){
                        SimplePermission.with(SurveyEngineerActivity.this)
                                .request(Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .onRequestResultListener(new SimplePermission.OnRequestResult() {
                                    @Override
                                    public void onGranted() {
                                        openCamera();
                                    }

                                    @Override
                                    public void onDenied() {

                                    }
                                });
                    }else if (value == 1){
                        SimplePermission.with(SurveyEngineerActivity.this)
                                .request(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .onRequestResultListener(new SimplePermission.OnRequestResult() {
                                    @Override
                                    public void onGranted() {
                                        Intent maxnumber = new Intent(SurveyEngineerActivity.this, ImagePickActivity.class);
                                        // Asks the picker, through its MaxNumber extra, for up to
                                        // 9 images per pick. Each pick adds to the images already
                                        // chosen, so the list can grow past 9.
                                        maxnumber.putExtra("MaxNumber", 9);
                                        // 256: image picker request
                                        startActivityForResult(maxnumber, 256);
                                    }

                                    @Override
                                    public void onDenied() {

                                    }
                                });

                    }
                }
            });

            dialog.show();
        }
    }

    private void openCamera(){
        // A random UUID name gives each photo its own file.
        fileName=UUID.randomUUID().toString()+".jpeg";

        // The path ends with a slash, so path + fileName later forms the full path, for example
        // <external storage>/id.norrolio.essence/<uuid>.jpeg.
        path = Environment.getExternalStorageDirectory() + "/id.norrolio.essence/";
        File folder = new File(path); //folder name
        if(!folder.exists()) {
            folder.mkdirs();
        }
        File file = new File(path, fileName); //file name
        try {
            // An IOException is only printed, and the camera is still launched with the same
            // target file.
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        Uri photoFile = Uri.fromFile(file);

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes its image to this file, so on success only path + fileName is recorded
        // and no image data is read from the result.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoFile);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results add nothing to the list.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CAMERA) {
                imageList.add(path + fileName);
                adapter.notifyDataSetChanged();
                Log.d("SurveyEngineerActivity", path + fileName);
            }else if (requestCode == 256) {
                // Each picked ImageFile adds its path after the existing entries.
                ArrayList<ImageFile> list = data.getParcelableArrayListExtra("ResultPickImage");
                for (ImageFile imageFile : list) {
                    imageList.add(imageFile.getPath());
                }
                adapter.notifyDataSetChanged();

            }else if (requestCode == REQUEST_GALLERY && data != null){
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor;
                // Multiple selections arrive as ClipData and a single one as getData. Each item's
                // Uri is resolved to a file path by FileUtils.getPath.
                if (data.getClipData() != null) {

                    ClipData mClipData=data.getClipData();
                    ArrayList<Uri> mArrayUri= new ArrayList<Uri>();
                    for (int i = 0; i < mClipData.getItemCount(); i++) {

                        ClipData.Item item = mClipData.getItemAt(i);
                        Uri uri = item.getUri();
                        String realPath = FileUtils.getPath(SurveyEngineerActivity.this, uri);
                        imageList.add(realPath);
                        cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
                        cursor.moveToFirst();
                        cursor.close();
                    }
                } else if (data.getData() != null) {
                    Uri uri = data.getData();
                    cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
                    cursor.moveToFirst();
                    // For a single pick, the path is read from the MediaStore DATA column, parsed
                    // back into a Uri, and then resolved with FileUtils.getPath.
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    String realPath = FileUtils.getPath(SurveyEngineerActivity.this, Uri.parse(cursor.getString(columnIndex)));
                    imageList.add(realPath);
                    cursor.close();

                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onSuccess() {
        // The dialog cannot be cancelled, so its submit button is the only exit. That button sets
        // RESULT_OK before finishing, so a screen that started this one for a result can react.
        DialogPesan pesan = new DialogPesan(this);
        pesan.setCancelable(false);
        pesan.setTipePesan(DialogPesan.SUKSES);
        pesan.setPesan(getString(R.string.survey_complete_success));
        pesan.onSubmit(view -> {
            pesan.dismiss();
            setResult(RESULT_OK);
            finish();
        });

        pesan.show();
    }

    @Override
    public void onShowProgress() {
        // screenKeepOn here pairs with screenKeepOff in onHideProgress, both alongside the
        // progress dialog, so each show needs a matching hide.
        screenKeepOn();
        progressDialog.show();
    }

    @Override
    public void onErrorMsg(String message) {
        // Errors appear as a failure dialog. The notes and imageList stay as they were, so the
        // user can submit again.
        showMessage(DialogPesan.GAGAL, message);
    }

    @Override
    public void onUpdateApp() {

    }

    @Override
    public void onHideProgress() {
        screenKeepOff();
        progressDialog.dismiss();
    }

    @Override
    public void onSessionExpired() {
        // Passes LoginActivity to the base class's expired-session handling.
        showLoginExpired(LoginActivity.class);
    }
}
