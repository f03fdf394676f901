/*
 * Lets the user write a post for a forum group, attach images and send it. Text, the group id and
 * the image file paths go to CreatePostingPresenter. Images come from two sources: the camera
 * writes to a file whose directory and name are kept in path and fileName, which survive activity
 * recreation; the ImagePickActivity picker returns request 256. Both sources append file paths to
 * imageList, which also backs the grid adapter, and the adapter's delete listener removes entries
 * from it. The posting menu action submits only non-blank text. The presenter reports back through
 * the View callbacks for progress, errors, session expiry and success, and on success the activity
 * finishes with RESULT_OK.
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

import com.bumptech.glide.Glide;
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
import id.norrolio.essence.feature.login.LoginActivity;
import id.norrolio.essence.holder.FotoMaintenBindView;
import id.norrolio.essence.pojos.forum.GroupForumResponse;
import id.norrolio.essence.preference.PrefManager;
import id.norrolio.essence.presenter.forum.CreatePostingPresenter;
import id.norrolio.essence.utilities.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PostingForumActivity extends BaseActivity<CreatePostingPresenter> implements CreatePostingPresenter.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.userNameTxt)
    TextView userNameTxt;
    @BindView(R.id.userImageView)
    ImageRounded userImageView;
    @BindView(R.id.postingEdit)
    EditText postingEdit;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Shown and dismissed by the presenter through onShowProgress and onHideProgress.
     */
    private ProgressDialog progressDialog;
    /**
     * Ordered file paths shared by the adapter, onActivityResult and createPost. Because the
     * adapter holds this same list, any change must be followed by a notify call.
     */
    private List<String> imageList;
    private BaseRecyclerAdapter     adapter;
    private GroupForumResponse.Datum forum;
    /**
     * These request codes are matched in onActivityResult. The multi-image picker uses the literal
     * 256 instead and is handled in its own branch.
     */
    private final int REQUEST_CAMERA = 11, REQUEST_GALLERY = 12;
    /**
     * fileName and path together describe the camera's output file. openCamera sets them, and they
     * are read when the camera result arrives.
     */
    String fileName;
    String path;
    @Override
    protected CreatePostingPresenter initPresenter() {
        return new CreatePostingPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_posting_forum);
        // The activity may be recreated while the camera app is in front. Restoring path and
        // fileName here lets onActivityResult rebuild the file path after that happens.
        if (savedInstanceState != null) {
            path = savedInstanceState.getString("path");
            fileName = savedInstanceState.getString("fileName");
        }
        // Binding must come after setContentView so that the view ids can be found.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.create_post));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initSetup();
    }


    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("path", path);
        outState.putString("fileName", fileName);
    }

    private void initSetup() {
        toolbarTransTxtBlack();
        postingEdit.requestFocus();
        // The forum group passed in by the caller. Only its group id is used, when the post is
        // submitted.
        forum = (GroupForumResponse.Datum) getIntent().getSerializableExtra("forum");
        this.progressDialog = new ProgressDialogLoading(this);
        userNameTxt.setText(PrefManager.grabString("fullname"));
        // Glide shows user_icon while the stored photo URL loads and also when loading fails.
        Glide.with(this).asBitmap()
                .load(PrefManager.grabString("photo"))
                .apply(new RequestOptions().placeholder(R.drawable.user_icon).error(R.drawable.user_icon))
                .into(userImageView);
        imageList = new ArrayList<>();
        // The delete listener removes position i from the same list the adapter displays, then
        // refreshes the whole grid.
        adapter = new BaseRecyclerAdapter<>(imageList).onCreateVHolder(new FotoMaintenBindView().setOnDeleteListener((view, i, object, viewHolder) -> {
            imageList.remove(i);
            adapter.notifyDataSetChanged();
        }));
        // Thumbnails are laid out four per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(adapter);
    }

    @OnClick({
            R.id.addPhotoBtn
    })
    void onSubmit(View view) {
        // addPhotoBtn is the only id bound to this handler; the check guards against any other id.
        if(view.getId() == R.id.addPhotoBtn) {
            DialogOptionPhoto dialogOptionPhoto = new DialogOptionPhoto(this);
            dialogOptionPhoto.setOnOptionClickedListener(new DialogOptionPhoto.OnOptionClickedListener() {
                @Override
                public void onClicked(int option) {
                    // Option 2 is the camera. It needs storage permissions as well as the camera
                    // permission, because the photo is written to a file on external storage.
                    if(option == 2) {
                        SimplePermission.with(PostingForumActivity.this)
                                .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .onRequestResultListener(new SimplePermission.OnRequestResult() {
                                    @Override
                                    public void onGranted() {
                                        openCamera();
                                    }

                                    @Override
                                    public void onDenied() {

                                    }
                                });
                    }else if(option == 1) {
                        SimplePermission.with(PostingForumActivity.this)
                                .request(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .onRequestResultListener(new SimplePermission.OnRequestResult() {
                                    @Override
                                    public void onGranted() {
                                        Intent intent = new Intent(PostingForumActivity.this, ImagePickActivity.class);
                                        intent.putExtra("MaxNumber", 9);
                                        startActivityForResult(intent, 256);
                                    }

                                    @Override
                                    public void onDenied() {

                                    }
                                });
                    }
                }
            });
            dialogOptionPhoto.show();
        }
    }

    private void openCamera() {
        // A random UUID gives each capture a new file name, so earlier photos in the list are not
        // overwritten.
        fileName = UUID.randomUUID().toString()+ ".jpeg";
        // The trailing slash matters because onActivityResult joins path+fileName directly. For
        // example, ".../id.norrolio.essence/" plus "abc.jpeg" gives the full file path.
        path = Environment.getExternalStorageDirectory() +"/id.norrolio.essence/";
        File Images = new File(path);
        if (!Images.exists()) {
            // mkdirs also creates any missing parent directories. Its boolean result is not
            // checked.
            Images.mkdirs();
        }
        File output=new File(path, fileName);
        try {
            // A failure here is only logged, and the camera intent is still started.
            output.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The file URI goes in as EXTRA_OUTPUT so that the camera app writes the full image to
        // this file.
        Uri uri = Uri.fromFile(output);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK leaves imageList unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CAMERA) {
                // This uses the fields set in openCamera, or the ones restored in onCreate if the
                // activity was recreated.
                imageList.add(path+fileName);
                adapter.notifyDataSetChanged();
                Log.d("PostingForumActivity",path+fileName );
            }else if (requestCode == REQUEST_GALLERY) {
                if (data != null) {
                    Cursor cursor;
                    String[] filePath = { MediaStore.Images.Media.DATA };
                    String path;
                    // A multi-selection arrives as ClipData, and a single selection arrives
                    // through getData; the branches below handle each form.
                    if (data.getClipData() != null) {
                        ClipData mClipData = data.getClipData();
                        ArrayList<Uri> mArrayUri = new ArrayList<>();

                        for (int i = 0; i < mClipData.getItemCount(); i++) {

                            ClipData.Item item = mClipData.getItemAt(i);
                            Uri uri = item.getUri();
                            // In case you need image's absolute path
                            path = FileUtils.getPath(this, uri);
                            imageList.add(path);
                            cursor = getContentResolver().query(uri, filePath, null, null, null);
                            cursor.moveToFirst();
                            cursor.close();


                        }
                    } else {
                        if (data.getData() != null) {
                            Uri mImageUri = data.getData();

                            // Get the cursor
                            cursor = getContentResolver().query(mImageUri, filePath, null, null, null);
                            // Move to first row
                            cursor.moveToFirst();

                            // The single-image case reads the MediaStore DATA column and passes
                            // it, parsed as a Uri, to FileUtils.getPath.
                            int columnIndex = cursor.getColumnIndex(filePath[0]);
                            String imgDecodableString = cursor.getString(columnIndex);
                            path = FileUtils.getPath(this, Uri.parse(imgDecodableString));
                            imageList.add(path);
                            cursor.close();
                        }
                    }
                    // One refresh is done after all additions instead of one per image.
                    adapter.notifyDataSetChanged();

                }
            }else if(requestCode == 256) {
                // The picker returns ImageFile objects under "ResultPickImage", and their paths
                // are appended in the order returned.
                ArrayList<ImageFile> imageFileList = data.getParcelableArrayListExtra("ResultPickImage");
                for (int i = 0; i < imageFileList.size(); i++) {
                    imageList.add(imageFileList.get(i).getPath());
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if(item.getItemId() == R.id.action_posting) {
            // Text that is blank after trimming sends nothing. The event is still consumed by the
            // return true below. The group id becomes a string by concatenating it with "".
            if(!postingEdit.getText().toString().trim().isEmpty()) {
                presenter.createPost(forum.getForumGroupId() + "", postingEdit.getText().toString().trim(), imageList);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow behaves like the back button.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onShowProgress() {
        // The screen is kept on while the request runs. onHideProgress undoes this with
        // screenKeepOff.
        screenKeepOn();
        progressDialog.show();
    }

    @Override
    public void onErrorMsg(String error) {
        showMessage(DialogPesan.GAGAL, error);
    }

    @Override
    public void onHideProgress() {
        screenKeepOff();
        progressDialog.dismiss();
    }

    @Override
    public void onUpdateApp() {
    }

    @Override
    public void onSessionExpired() {
        // An expired session sends the user to LoginActivity through the base class helper.
        showLoginExpired(LoginActivity.class);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // menu_posting supplies the action_posting item that onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.menu_posting, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onSuccess() {
        // RESULT_OK tells the calling screen that a post was created, so it can refresh.
        setResult(RESULT_OK);
        finish();
    }
}
