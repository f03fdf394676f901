/*
 * Collects a new maintenance request and sends it through the presenter. On creation it binds the
 * views, sets up a four-column photo grid backed by imageList, and asks the presenter for the
 * maintenance categories, which arrive in onSuccess and fill rateList. The category and area
 * fields open choice dialogs that set rate and area, and the resident field starts another screen
 * whose result sets resident. The photo button adds file paths through the camera or a picker, and
 * both return in onActivityResult. Submit checks the three choices and the description and then
 * calls maintenanceReq; the presenter's callbacks drive the overlay, the progress dialog and the
 * closing success dialog.
 */
package id.norrolio.essence.feature.maintenance;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TableLayout;
import android.widget.TextView;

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
import id.norrolio.essence.feature.dialog.DialogMaintenArea;
import id.norrolio.essence.feature.dialog.DialogMaintenRate;
import id.norrolio.essence.feature.dialog.DialogOptionPhoto;
import id.norrolio.essence.feature.login.LoginActivity;
import id.norrolio.essence.holder.FotoMaintenBindView;
import id.norrolio.essence.pojos.DefaultResponsePojos;
import id.norrolio.essence.pojos.maintenance.MaintenanceRateResponse;
import id.norrolio.essence.pojos.reseident.ResidentialResponse;
import id.norrolio.essence.presenter.maintenane.MaintenPresenter;
import id.norrolio.essence.widget.LoadingView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * New maintenance request: a category with its rate, an area, the unit, a priority, a description
 * and optional photos, sent through MaintenPresenter. On success the caller gets RESULT_OK.
 */
public class MaintenceActivity extends BaseActivity<MaintenPresenter> implements MaintenPresenter.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.addPhotoBtn)
    ImageView addPhotoBtn;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loadingView)
    LoadingView loadingView;
    @BindView(R.id.categoryTxt)
    TextView categoryTxt;
    @BindView(R.id.residentTxt)
    TextView residentTxt;
    @BindView(R.id.msgInput)
    TextInputLayout msgInput;
    @BindView(R.id.radioBtn1)
    RadioButton radioBtn1;
    @BindView(R.id.radioBtn2)
    RadioButton radioBtn2;
    @BindView(R.id.deskripsiEdit)
    EditText deskripsiEdit;
    @BindView(R.id.residentLayout)
    TableLayout residentLayout;
    @BindView(R.id.unitNoTxt)
    TextView unitNoTxt;
    @BindView(R.id.floorTxt)
    TextView floorTxt;
    @BindView(R.id.towerTxt)
    TextView towerTxt;
    @BindView(R.id.areaTxt)
    TextView areaTxt;

    /**
     * Request codes that onActivityResult uses to tell the camera, picker and resident results
     * apart; all three must differ.
     */
    private final int REQUEST_CAMERA = 11;
    private final int REQUEST_RESIDENT = 13;
    /**
     * The image picker's request code, as SurveyEngineerActivity uses it.
     */
    private final int REQUEST_PICK_IMAGE = 256;

    private ProgressDialog progressDialog;
    private BaseRecyclerAdapter adapter;
    /**
     * Local file paths of the chosen photos, shared with the adapter, so every change is followed
     * by notifyDataSetChanged.
     */
    private List<String> imageList;
    /**
     * Filled only by onSuccess and handed to the category dialog; whether it is empty also tells
     * onMsgOnly if categories have loaded.
     */
    private List<MaintenanceRateResponse.Datum> rateList;

    /**
     * Each stays null until the user picks one; submit requires all three.
     */
    private MaintenanceRateResponse.Datum rate;
    private String area;
    private ResidentialResponse.Datum resident;

    /**
     * The camera writes the photo to path + fileName; the result intent does not carry it.
     */
    String path, fileName;

    @Override
    protected MaintenPresenter initPresenter() {
        return new MaintenPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintence);
        // Must follow setContentView, because binding looks views up in that layout, and must
        // precede initSetup, which uses them.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.maintenance_request));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initSetup();

        // Restores the pending capture file after the activity is recreated, for example while the
        // camera app is in front, so onActivityResult can still build path + fileName.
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

    private void initSetup() {
        toolbarTransTxtBlack();
        progressDialog = new ProgressDialogLoading(this);
        // The unit details stay hidden until a resident location comes back from the resident
        // screen.
        residentLayout.setVisibility(View.GONE);
        // Normal priority by default; submit sends "Urgent" only when radioBtn2 is checked.
        radioBtn1.setChecked(true);

        rateList = new ArrayList<>();
        imageList = new ArrayList<>();
        // The delete listener removes by adapter position, which matches the index in imageList;
        // the full refresh then renumbers the remaining photos.
        adapter = new BaseRecyclerAdapter(imageList).onCreateVHolder(new FotoMaintenBindView().setOnDeleteListener((view, position, data, type) -> {
            imageList.remove(position);
            adapter.notifyDataSetChanged();
        }));
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(adapter);

        // The categories are needed before the form can be sent, so they load at once and the
        // overlay covers the form until they arrive.
        presenter.getMaintenanceList();
        // The overlay's load-again action repeats the category request.
        loadingView.setOnLoadAgain(view -> presenter.getMaintenanceList());
    }

    @OnClick({R.id.addPhotoBtn, R.id.categoryTxt, R.id.residentTxt, R.id.areaTxt, R.id.submitBtn})
    void onSubmit(View v) {
        if (v.getId() == R.id.categoryTxt) {
            DialogMaintenRate dialog = new DialogMaintenRate(this);
            dialog.setTitle(getString(R.string.maintenance_category_title));
            // The dialog gets rateList as it stands, which is empty until onSuccess has run.
            dialog.setupData(rateList);
            dialog.setOnPilihListsner((d, pos, datum) -> {
                d.dismiss();
                rate = datum;
                categoryTxt.setText(datum.getMaintenanceCategory());
            });
            dialog.show();
        } else if (v.getId() == R.id.areaTxt) {
            DialogMaintenArea dialog = new DialogMaintenArea(this);
            dialog.setTitle(getString(R.string.maintenance_area_title));
            // Area choices come from a string-array resource, and the chosen string is later sent
            // unchanged.
            dialog.setupData(Arrays.asList(getResources().getStringArray(R.array.maintenance_area)));
            dialog.setOnPilihListsner((d, pos, value) -> {
                d.dismiss();
                area = value;
                areaTxt.setText(value);
            });
            dialog.show();
        } else if (v.getId() == R.id.residentTxt) {
            // The resident screen returns its choice as the "data" extra, which onActivityResult
            // reads.
            startActivityForResult(getIntent(ResidentLocationActivity.class), REQUEST_RESIDENT);
        } else if (v.getId() == R.id.addPhotoBtn) {
            DialogOptionPhoto dialog = new DialogOptionPhoto(this);
            dialog.setOnOptionClickedListener(value -> {
                // 2 is the camera, 1 the picker.
                if (value == 2) {
                    SimplePermission.with(MaintenceActivity.this)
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
                } else if (value == 1) {
                    SimplePermission.with(MaintenceActivity.this)
                            .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .onRequestResultListener(new SimplePermission.OnRequestResult() {
                                @Override
                                public void onGranted() {
                                    Intent intent = new Intent(MaintenceActivity.this, ImagePickActivity.class);
                                    // Caps a single pick at 9 images; each pick and each capture
                                    // appends to imageList, and nothing here caps the total.
                                    intent.putExtra("MaxNumber", 9);
                                    startActivityForResult(intent, REQUEST_PICK_IMAGE);
                                }

                                @Override
                                public void onDenied() {

                                }
                            });
                }
            });
            dialog.show();
        } else if (v.getId() == R.id.submitBtn) {
            // Clears an earlier description error before validating again.
            msgInput.setErrorEnabled(false);
            // The selections are checked first: if any is missing, a warning dialog shows and the
            // description field gets no error.
            if (rate == null || area == null || resident == null) {
                showMessage(DialogPesan.WARNING, getString(R.string.please_field_all_required_fields));
            } else if (deskripsiEdit.getText().toString().trim().isEmpty()) {
                msgInput.setError(getString(R.string.please_field_all_required_fields));
            } else {
                // Numbers are turned into text by concatenation; with radioBtn2 checked, rate id 5
                // and rate 150000, the call gets "Urgent", "5" and "150000".
                presenter.maintenanceReq(radioBtn2.isChecked() ? "Urgent" : "Normal",
                        deskripsiEdit.getText().toString().trim(),
                        rate.getMaintenanceRateId() + "",
                        rate.getMaintenanceCategory(),
                        rate.getRate() + "",
                        imageList, area, resident.getTowerId());
            }
        }
    }

    private void openCamera() {
        // A fresh name for every capture, so earlier photos are never overwritten.
        fileName = UUID.randomUUID().toString() + ".jpeg";

        // Photos go to a folder on external storage, and mkdirs creates any missing parent
        // folders.
        path = Environment.getExternalStorageDirectory() + "/id.norrolio.essence/";
        File folder = new File(path);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File file = new File(path, fileName);
        try {
            // The file is created empty before the camera fills it; an IOException here is only
            // printed, and the capture still starts.
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT makes the camera write the full-size image into this file.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so nothing is added to the list and no
        // selection changes.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CAMERA) {
                // path already ends with "/", so plain concatenation gives the full file path.
                imageList.add(path + fileName);
                adapter.notifyDataSetChanged();
            } else if (requestCode == REQUEST_PICK_IMAGE) {
                // The picker returns its ImageFile list under "ResultPickImage", and each path is
                // appended in pick order.
                ArrayList<ImageFile> list = data.getParcelableArrayListExtra("ResultPickImage");
                for (ImageFile imageFile : list) {
                    imageList.add(imageFile.getPath());
                }
                adapter.notifyDataSetChanged();
            } else if (requestCode == REQUEST_RESIDENT) {
                resident = (ResidentialResponse.Datum) data.getSerializableExtra("data");
                // A null location shows "-", while tower, floor and room are shown as returned;
                // the unit rows are then revealed.
                residentTxt.setText(resident.getLocation() == null ? "-" : resident.getLocation());
                towerTxt.setText(resident.getTower());
                floorTxt.setText(resident.getFloor());
                unitNoTxt.setText(resident.getRoomNo());
                residentLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onSuccess(MaintenanceRateResponse pojos) {
        // Clearing before adding keeps a repeated load from duplicating categories.
        rateList.clear();
        rateList.addAll(pojos.getData());
    }

    @Override
    public void onMaintenSuccess(DefaultResponsePojos pojos) {
        DialogPesan pesan = new DialogPesan(this);
        // The success dialog cannot be cancelled, so the only way out is its button, which sets
        // RESULT_OK and closes the screen.
        pesan.setCancelable(false);
        pesan.setTipePesan(DialogPesan.SUKSES);
        pesan.setPesan(getString(R.string.maintenance_request_sent));
        pesan.onSubmit(view -> {
            pesan.dismiss();
            setResult(RESULT_OK);
            finish();
        });
        pesan.show();
    }

    @Override
    public void onEmpty() {
        // An empty category list becomes a message on the overlay, which leaves the form covered.
        loadingView.showMsgOnly(getString(R.string.no_maintenance_category));
    }

    @Override
    public void onShowLoading() {
        loadingView.show();
    }

    @Override
    public void onHideLoading() {
        loadingView.hide();
    }

    /**
     * Both calls end here on an unexpected status. Until categories have loaded the message goes
     * on the overlay that covers the form; after that it comes from the request and shows in a
     * dialog.
     */
    @Override
    public void onMsgOnly(String s) {
        if (rateList.isEmpty()) {
            loadingView.showMsgOnly(s);
        } else {
            showMessage(DialogPesan.GAGAL, s);
        }
    }

    @Override
    public void onFailure(String s) {
        // A failed call puts the overlay into its error state, where the load-again action calls
        // getMaintenanceList.
        loadingView.onError(s);
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onShowProgress() {
        // The screen stays on while the request runs; onHideProgress undoes both steps, so the two
        // calls must come in pairs.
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
        // An expired session sends the user to the login screen.
        showLoginExpired(LoginActivity.class);
    }

    @Override
    public void onUpdateApp() {

    }
}
