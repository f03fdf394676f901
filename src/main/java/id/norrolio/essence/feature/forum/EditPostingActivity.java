/*
 * Edits an existing forum post that arrives as the serializable extra "data". The text goes into
 * an EditText, and the images fill a four-column grid where they can be removed or added to. New
 * images come either from the camera, which writes into a file prepared by openCamera, or from an
 * image picker activity. Both results reach onActivityResult and are appended to imageList as
 * paths. The posting menu item sends the message id, the trimmed text and imageList to
 * EditPostPresenter, and both its success and session-expired callbacks set RESULT_OK and close
 * the screen.
 */
package id.norrolio.essence.feature.forum;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.bradetro.appmodule.base.activities.BaseActivity;
import com.bradetro.appmodule.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.bradetro.appmodule.base.dialog.DialogPesan;
import com.bradetro.appmodule.base.dialog.ProgressDialogLoading;
import com.bradetro.appmodule.base.widget.ImageRounded;
import com.robydarmansyah.simplepermission.SimplePermission;
import com.vincent.filepicker.activity.ImagePickActivity;
import com.vincent.filepicker.filter.entity.ImageFile;

import id.norrolio.essence.R;
import id.norrolio.essence.feature.dialog.DialogOptionPhoto;
import id.norrolio.essence.holder.FotoMaintenBindView;
import id.norrolio.essence.pojos.forum.GroupFeedResponse;
import id.norrolio.essence.presenter.forum.EditPostPresenter;
import id.norrolio.essence.utilities.FileUtils;
import id.norrolio.essence.utilities.glidemod.GlideApp;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class EditPostingActivity extends BaseActivity<EditPostPresenter> implements EditPostPresenter.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.userImageView)
    ImageRounded userImageView;

    @BindView(R.id.userNameTxt)
    TextView userNameTxt;

    @BindView(R.id.postingEdit)
    EditText postingEdit;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private BaseRecyclerAdapter adapter;
    /**
     * Mixes the post's remote image URLs, which start with "http", with local file paths added on
     * this screen.
     */
    private List<String> imageList;
    /**
     * Collects the remote URLs the user removed. Removed local paths are not recorded here.
     */
    private List<String> imageToDelete;
    private GroupFeedResponse.Datum postData;
    private ProgressDialog progressDialog;
    private final int REQUEST_CAMERA = 11;
    private final int REQUEST_GALLERY = 12;

    /**
     * These fields are saved in onSaveInstanceState because the activity may be recreated while
     * the camera app is in front, and onActivityResult needs both values to build the photo's
     * path.
     */
    String path, fileName;

    @Override
    protected EditPostPresenter initPresenter() {
        return new EditPostPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_posting);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.edit_post));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initSetup();

        // Restoring these values lets a camera result that arrives after recreation still point at
        // the right file.
        if (savedInstanceState != null) {
            path = savedInstanceState.getString("path");
            fileName = savedInstanceState.getString("fileName");
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("path", path);
        outState.putString("fileName", fileName);
    }

    private void initSetup() {
        toolbarTransTxtBlack();
        imageToDelete = new ArrayList();
        postingEdit.requestFocus();
        // Precondition: the caller must pass the post under "data", because the following lines
        // dereference it directly.
        postData = (GroupFeedResponse.Datum) getIntent().getSerializableExtra("data");
        progressDialog = new ProgressDialogLoading(this);

        userNameTxt.setText(postData.getSenderNama());
        // The content is parsed as HTML, so tags are rendered and entities decoded before editing.
        // The cursor is then placed at the end of the text.
        postingEdit.setText(Html.fromHtml(postData.getContent()));
        postingEdit.setSelection(postingEdit.getText().length());

        GlideApp.with(this).asBitmap()
                .load("")
                .apply(new RequestOptions()
                        .placeholder(R.drawable.user_icon)
                        .error(R.drawable.user_icon))
                .into(userImageView);

        // The copy into a new ArrayList means that removals and additions on this screen do not
        // touch the list held by postData.
        imageList = new ArrayList<>(postData.getListGambar());
        adapter = new BaseRecyclerAdapter(imageList).onCreateVHolder(new FotoMaintenBindView()
                .setOnDeleteListener((view, position, flag, other) -> {
                    imageList.remove(position);
                    adapter.notifyDataSetChanged();
                }).showDelete(true)
                .setOnDeleteListener((view, position, flag, other) -> {
                    // Only remote URLs are queued for deletion. A path added here, for example
                    // from the camera, is simply dropped from the grid.
                    if (imageList.get(position).startsWith("http")) {
                        imageToDelete.add(imageList.get(position));
                    }

                    imageList.remove(position);
                    adapter.notifyDataSetChanged();
                }));

        // The grid shows four images per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.addPhotoBtn)
    void onSubmit(View view) {
        if (view.getId() == R.id.addPhotoBtn) {
            DialogOptionPhoto photo = new DialogOptionPhoto(this);
            photo.setOnOptionClickedListener(new DialogOptionPhoto.OnOptionClickedListener() {
                @Override
                public void onClicked(int helpId) {
                    // Option 2 opens the camera once camera and storage permissions are granted.
                    // Option 1 opens the multi-select picker once storage permissions are granted.
                    if (helpId == 2) {
                        SimplePermission.with(EditPostingActivity.this)
                                .request(Manifest.permission.CAMERA,
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .onRequestResultListener(new SimplePermission.OnRequestResult() {
                                    @Override
                                    public void onGranted() {
                                        openCamera();
                                    }

                                    // A denied permission request does nothing, and the dialog
                                    // choice is simply lost.
                                    @Override
                                    public void onDenied() {

                                    }
                                });
                    } else if (helpId == 1) {
                        SimplePermission.with(EditPostingActivity.this)
                                .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .onRequestResultListener(new SimplePermission.OnRequestResult() {
                                    @Override
                                    public void onGranted() {
                                        Intent picker = new Intent(EditPostingActivity.this, ImagePickActivity.class);
                                        // The picker receives 9 through the MaxNumber extra. Its
                                        // result comes back under request code 256, which
                                        // onActivityResult handles.
                                        picker.putExtra("MaxNumber", 9);
                                        startActivityForResult(picker, 256);
                                    }

                                    @Override
                                    public void onDenied() {

                                    }
                                });
                    }
                }
            });

            photo.show();
        }
    }

    private void openCamera() {
        // A random UUID name keeps each capture from overwriting an earlier one.
        fileName = UUID.randomUUID().toString() + ".jpeg";
        // The trailing slash matters because onActivityResult joins path + fileName by plain
        // concatenation to reach the same file that File(path, fileName) creates below.
        path = Environment.getExternalStorageDirectory() + "/id.norrolio.essence/";

        File dir = new File(path);
        if (!dir.exists()){
            dir.mkdirs();
        }

        File photo = new File(path, fileName);
        try {
            // A failure to create the file is only logged, and the capture intent is still
            // launched.
            photo.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // With EXTRA_OUTPUT set, the camera app writes the full-size photo to this file instead of
        // returning a thumbnail.
        Uri photoUri = Uri.fromFile(photo);

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);

        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_posting) {
            // Blank text sends nothing, but the menu item still counts as handled.
            if (!postingEdit.getText().toString().trim().isEmpty()) {
                // The whole imageList is sent, containing both the kept remote URLs and the new
                // local paths.
                presenter.posting(postData.getForumMessageId() + "", postingEdit.getText().toString().trim(), imageList);
            }

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_posting, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancel, leaves the list unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CAMERA) {
                // This depends on path and fileName having been set by openCamera or restored in
                // onCreate.
                imageList.add(path + fileName);
                adapter.notifyDataSetChanged();
                Log.d("EditPostingActivity", path + fileName);
            } else if (requestCode == REQUEST_GALLERY) {
                if (data != null) {
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};

                    if (data.getClipData() != null) {
                        ClipData mClipData = data.getClipData();
                        List<Uri> mArrayUri = new ArrayList<>();
                        for (int i = 0; i < mClipData.getItemCount(); i++) {
                            Uri uri = mClipData.getItemAt(i).getUri();
                            String path = FileUtils.getPath(this, uri);
                            imageList.add(path);
                            Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
                            cursor.moveToFirst();
                            cursor.close();
                        }
                    } else if (data.getData() != null) {
                        Uri selectedImage = data.getData();
                        Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                        cursor.moveToFirst();
                        String path = FileUtils.getPath(this, Uri.parse(cursor.getString(cursor.getColumnIndex(filePathColumn[0]))));
                        imageList.add(path);
                        cursor.close();
                    }

                    adapter.notifyDataSetChanged();
                }
            } else if (requestCode == 256) {
                // Each ImageFile returned under ResultPickImage contributes its path, appended in
                // the order received.
                List<ImageFile> imageFiles = data.getParcelableArrayListExtra("ResultPickImage");
                for (ImageFile imageFile : imageFiles) {
                    imageList.add(imageFile.getPath());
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
        // RESULT_OK tells the opening screen the post changed before this screen closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onShowProgress() {
        // The screen stays on while the request runs, and onHideProgress turns this off again.
        screenKeepOn();
        progressDialog.show();
    }

    @Override
    public void onErrorMsg(String msg) {
        showMessage(DialogPesan.GAGAL, msg);
    }

    @Override
    public void onHideProgress() {
        screenKeepOff();
        progressDialog.dismiss();
    }

    @Override
    public void onSessionExpired() {
        // An expired session closes the screen in the same way as a success, also with RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onUpdateApp() {

    }
}
