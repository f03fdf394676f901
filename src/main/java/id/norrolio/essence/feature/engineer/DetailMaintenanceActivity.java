/*
 * Shows one maintenance request passed in the launching Intent. It fills read-only fields, then
 * picks which sections and buttons to show from the request's status codes and the user level
 * stored in PrefManager. initSetup runs once from onCreate and builds the photo grids through
 * initAdapterFoto and initAdapterFotoSurvey. Assigning takes two taps: assignBtn first opens
 * AssignEngineerActivity, and onActivityResult stores the picked people in engineerSign and
 * relabels the button to submit. The second tap sends them through the presenter, and
 * onAssignSuccess closes the screen with RESULT_OK. An OK result from the done or survey screens
 * also closes it with RESULT_OK.
 */
package id.norrolio.essence.feature.engineer;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.bradetro.appmodule.base.activities.BaseActivity;
import com.bradetro.appmodule.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.bradetro.appmodule.base.dialog.DialogPesan;
import com.bradetro.appmodule.base.dialog.ProgressDialogLoading;

import id.norrolio.essence.R;
import id.norrolio.essence.feature.home.engineer.AssignEngineerActivity;
import id.norrolio.essence.feature.imageview.ImageViewerActivity;
import id.norrolio.essence.feature.login.LoginActivity;
import id.norrolio.essence.holder.FotoMaintenBindView;
import id.norrolio.essence.pojos.engineer.EngineerDevisionPojos;
import id.norrolio.essence.pojos.engineer.TaskResponseResponse;
import id.norrolio.essence.preference.PrefManager;
import id.norrolio.essence.presenter.engineer.AssignEngineerPresenter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's View, so AssignEngineerPresenter reports progress, errors, session
 * expiry and assignment success back through the callbacks below.
 */
public class DetailMaintenanceActivity extends BaseActivity<AssignEngineerPresenter> implements
        AssignEngineerPresenter.View {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.surveyTxt)
    TextView surveyTxt;
    @BindView(R.id.statusTxt)
    TextView statusTxt;
    @BindView(R.id.categoryTxt)
    TextView categoryTxt;
    @BindView(R.id.areaTxt)
    TextView areaTxt;
    @BindView(R.id.woTxt)
    TextView woTxt;
    @BindView(R.id.priorotyTxt)
    TextView priorotyTxt;
    @BindView(R.id.deskTxt)
    TextView deskTxt;
    @BindView(R.id.deskSurveyTxt)
    TextView deskSurveyTxt;
    @BindView(R.id.engineerTxt)
    TextView engineerTxt;
    @BindView(R.id.dateTxt)
    TextView dateTxt;
    @BindView(R.id.userTxt)
    TextView userTxt;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerSurveyView)
    RecyclerView recyclerSurveyView;
    @BindView(R.id.surveyLayout)
    LinearLayout surveyLayout;
    @BindView(R.id.engineerLayout)
    LinearLayout engineerLayout;
    @BindView(R.id.doneBtn)
    Button doneBtn;
    @BindView(R.id.surveyBtn)
    Button surveyBtn;
    @BindView(R.id.assignBtn)
    Button assignBtn;
    @BindView(R.id.surveyPhotoLayout)
    LinearLayout surveyPhotoLayout;
    @BindView(R.id.noPhotoTxt)
    TextView noPhotoTxt;
    @BindView(R.id.cidTxt)
    TextView cidTxt;
    @BindView(R.id.towerTxt)
    TextView towerTxt;
    @BindView(R.id.locationTxt)
    TextView locationTxt;
    @BindView(R.id.roomNoTxt)
    TextView roomNoTxt;
    @BindView(R.id.floorTxt)
    TextView floorTxt;
    @BindView(R.id.cancelBtn)
    Button cancelBtn;
    @BindView(R.id.sparatorLayout)
    View sparatorLayout;
    @BindView(R.id.correctiveEnginerLayout)
    LinearLayout correctiveEnginerLayout;
    @BindView(R.id.correctiveStatusTxt)
    TextView correctiveStatusTxt;
    @BindView(R.id.correctiveEnginerTxt)
    TextView correctiveEnginerTxt;
    @BindView(R.id.correctiveLayout)
    LinearLayout correctiveLayout;
    @BindView(R.id.adminDeskLayout)
    LinearLayout adminDeskLayout;
    @BindView(R.id.adminDeskTxt)
    TextView adminDeskTxt;
    @BindView(R.id.typeTxt)
    TextView typeTxt;

    /**
     * Shared by the done and survey screens, so an OK result from either one closes this screen
     * the same way.
     */
    private final int REQUEST_TASK = 11;
    private final int REQUEST_ASSIGN_ENGINEER = 111;
    /**
     * Read from the "data" extra in initSetup and used by every later method, so nothing may touch
     * it before initSetup has run. onActivityResult has an Intent parameter with the same name,
     * which is why it reaches this field as this.data.
     */
    private TaskResponseResponse.Datum data;
    private ProgressDialog progressDialog;
    private BaseRecyclerAdapter adapter, adapterSurvey;
    private ArrayList<String> imageList, imageSurveyList;
    /**
     * Stays null until an OK result comes back from the engineer picker; the submit tap in
     * onSubmit hands this list to the presenter.
     */
    private List<EngineerDevisionPojos.Datum> engineerSign;

    @Override
    protected AssignEngineerPresenter initPresenter() {
        return new AssignEngineerPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_maintenance);
        // Must run before initSetup, because every @BindView field is null until ButterKnife binds
        // it.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // getSupportActionBar only returns the toolbar-backed bar after setSupportActionBar, so
        // these two calls depend on the line above.
        getSupportActionBar().setTitle(getString(R.string.request_details));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initSetup();
    }

    private void initSetup() {
        toolbarTransTxtBlack();
        progressDialog = new ProgressDialogLoading(this);

        // Hidden here and shown again by initAdapterFoto only when the request has no photos.
        noPhotoTxt.setVisibility(View.GONE);

        // data
        data = (TaskResponseResponse.Datum) getIntent().getSerializableExtra("data");
        // Dumps the whole request as JSON to logcat so the status codes that drive the branches
        // below can be checked.
        Log.d("DetailMaintenanceActivity", new Gson().toJson(data));

        priorotyTxt.setText(data.getPriority());
        deskTxt.setText(data.getComplaintDescription());
        userTxt.setText(data.getSenderNama());
        areaTxt.setText(data.getArea());
        woTxt.setText(data.getWoNumber());
        // Optional fields show "-" when null instead of an empty label; priority, description,
        // sender, area and work order number are set as they come.
        categoryTxt.setText((data.getMaintenanceCategory() == null) ? "-" : data.getMaintenanceCategory());

        cidTxt.setText((data.getCidInitial() == null) ? "-" : data.getCidInitial());
        towerTxt.setText((data.getTower() == null) ? "-" : data.getTower());
        locationTxt.setText((data.getLocation() == null) ? "-" : data.getLocation());
        roomNoTxt.setText((data.getRoomNo() == null) ? "-" : data.getRoomNo());
        floorTxt.setText((data.getFloor() == null) ? "-" : data.getFloor());
        typeTxt.setText((data.getType() == null) ? "-" : data.getType());

        // hide engineer
        doneBtn.setVisibility(View.GONE);
        surveyBtn.setVisibility(View.GONE);
        surveyLayout.setVisibility(View.GONE);
        surveyPhotoLayout.setVisibility(View.GONE);
        engineerLayout.setVisibility(View.GONE);
        assignBtn.setVisibility(View.GONE);
        sparatorLayout.setVisibility(View.GONE);
        cancelBtn.setVisibility(View.GONE);
        correctiveLayout.setVisibility(View.GONE);
        correctiveEnginerLayout.setVisibility(View.GONE);
        // The admin description section is the only optional section that every level and status
        // sees.
        adminDeskLayout.setVisibility(View.VISIBLE);
        adminDeskTxt.setText((data.getAdminDescription() == null) ? "-" : data.getAdminDescription());

        // engineer survey
        StringBuilder receiverSurveyName = new StringBuilder();
        for (TaskResponseResponse.SurveyReceiverName engineer : data.getSurveyReceiverName()) {
            if (engineer.getName() != null) {
                receiverSurveyName.append(engineer.getName() + "\n");
            }
        }
        engineerTxt.setText((receiverSurveyName.length() > 0) ? receiverSurveyName.substring(0, receiverSurveyName.length() - 1) : receiverSurveyName.toString());

        // engineer
        StringBuilder receiverName = new StringBuilder();
        // Same joining for the corrective engineers, shown in correctiveEnginerTxt.
        for (TaskResponseResponse.ReceiverName engineer : data.getReceiverName()) {
            if (engineer.getName() != null) {
                receiverName.append(engineer.getName() + "\n");
            }
        }
        correctiveEnginerTxt.setText((receiverName.length() > 0) ? receiverName.substring(0, receiverName.length() - 1) : receiverName.toString());

        // status corrective
        correctiveStatusTxt.setText((data.getActionStatus() == 1) ? getString(R.string.done) : (data.getActionStatus() == 2) ? "-" : getString(R.string.on_progress));
        // Action status 1 shows done in green, 2 shows "-" in black, and any other value shows on
        // progress in black.
        int colorCorrective = (data.getActionStatus() == 1) ? ContextCompat.getColor(this, R.color.md_green_500) : ContextCompat.getColor(this, R.color.black);
        correctiveStatusTxt.setTextColor(colorCorrective);


        // jika supervior
        if (PrefManager.grabString("level").equalsIgnoreCase("Supervisor_Engineering")) {
            engineerLayout.setVisibility(View.VISIBLE);

            // Checked in order, the first match wins. A status 3 request whose survey status is 2
            // offers assign surveyor and blanks the surveyor names. A status 1 request with action
            // status 2 offers assign engineer. The button text set here is what onSubmit later
            // reads to choose between opening the picker and submitting.
            if (data.getSurveyStatus() != null && data.getSurveyStatus() == 2 && data.getStatus() == 3) {
                assignBtn.setVisibility(View.VISIBLE);
                assignBtn.setText(getString(R.string.assign_surveyor));
                engineerTxt.setText("-");
            } else if (data.getActionStatus() == 2 && data.getStatus() == 1) {
                correctiveLayout.setVisibility(View.VISIBLE);
                assignBtn.setVisibility(View.VISIBLE);
                correctiveEnginerLayout.setVisibility(View.VISIBLE);
                correctiveEnginerTxt.setText("-");
                assignBtn.setText(getString(R.string.assign_engineer));
            } else if (data.getActionStatus() == 1 && data.getStatus() == 1) {
                assignBtn.setVisibility(View.GONE);
                correctiveLayout.setVisibility(View.VISIBLE);
                correctiveEnginerLayout.setVisibility(View.VISIBLE);
            } else {
                correctiveLayout.setVisibility(View.VISIBLE);
                correctiveEnginerLayout.setVisibility(View.VISIBLE);
            }
        }

        // STATUS
        if (data.getStatus() == 0) {
            // Status 0 and status 3 both read on schedule; only the text color (black or amber)
            // tells them apart.
            statusTxt.setTextColor(ContextCompat.getColor(this, R.color.black));
            statusTxt.setText(R.string.on_schedule);
        } else if (data.getStatus() == 1) {
            //0 belum, 1 proses, 2 selesai, 3 Survei
            statusTxt.setTextColor(ContextCompat.getColor(this, R.color.md_blue_500));
            statusTxt.setText(R.string.on_progress);

            // The done button appears only for the Engineering and Technician levels, compared
            // without case, and only while the request is in progress.
            if (PrefManager.grabString("level").equalsIgnoreCase("Engineering")
                    || PrefManager.grabString("level").equalsIgnoreCase("Technician")) {
                doneBtn.setVisibility(View.VISIBLE);
            }
            surveyLayout.setVisibility(View.VISIBLE);
            surveyPhotoLayout.setVisibility(data.getSurveyStatus() == 1 ? View.VISIBLE : View.GONE);
            deskSurveyTxt.setText((data.getSurveyActionDescription() != null) ? data.getSurveyActionDescription() : "");
            // Survey status 1 maps to done, 2 to "-", and any other value to on progress. Only
            // done is colored green on the next lines.
            surveyTxt.setText(data.getSurveyStatus() == 1 ? getString(R.string.done) : (data.getSurveyStatus() != 2) ? getString(R.string.on_progress) : "-");
            int color = data.getSurveyStatus() == 1 ? ContextCompat.getColor(this, R.color.md_green_500) : ContextCompat.getColor(this, R.color.black);
            surveyTxt.setTextColor(color);

            // Safe to call for every survey status, because initAdapterFotoSurvey builds the grid
            // only when the survey status is 1.
            initAdapterFotoSurvey();
        } else if (data.getStatus() == 2) {
            statusTxt.setTextColor(ContextCompat.getColor(this, R.color.md_green_500));
            statusTxt.setText(R.string.done);

            // For finished requests the survey section appears only when the request carries a
            // survey status at all.
            if (data.getSurveyStatus() != null) {
                surveyLayout.setVisibility(View.VISIBLE);
                surveyPhotoLayout.setVisibility(data.getSurveyStatus() == 1 ? View.VISIBLE : View.GONE);
                deskSurveyTxt.setText((data.getSurveyActionDescription() != null) ? data.getSurveyActionDescription() : "");
                initAdapterFotoSurvey();
            }
        } else if (data.getStatus() == 3) {
            statusTxt.setTextColor(ContextCompat.getColor(this, R.color.md_amber_800));
            statusTxt.setText(R.string.on_schedule);

            // Because && binds tighter than ||, a Technician always gets the survey button, while
            // Engineering gets it only when the survey status is 0.
            if ((data.getSurveyStatus() == 0 && PrefManager.grabString("level").equalsIgnoreCase("Engineering"))
                    || PrefManager.grabString("level").equalsIgnoreCase("Technician")) {
                surveyBtn.setVisibility(View.VISIBLE);
            } else {
                surveyBtn.setVisibility(View.GONE);
            }
            surveyLayout.setVisibility(View.VISIBLE);
            surveyPhotoLayout.setVisibility(data.getSurveyStatus() == 1 ? View.VISIBLE : View.GONE);
            surveyTxt.setText(data.getSurveyStatus() == 1 ? getString(R.string.done) : (data.getSurveyStatus() != 2) ? getString(R.string.on_progress) : "-");
            deskSurveyTxt.setText((data.getSurveyActionDescription() != null) ? data.getSurveyActionDescription() : "");

            int color = data.getSurveyStatus() == 1 ? ContextCompat.getColor(this, R.color.md_green_500) : ContextCompat.getColor(this, R.color.black);
            surveyTxt.setTextColor(color);
            initAdapterFotoSurvey();
        } else if (data.getStatus() == 4) {
            // Status 4 shows no survey section. Any status outside 0 to 4 leaves statusTxt at its
            // layout default.
            statusTxt.setTextColor(ContextCompat.getColor(this, R.color.md_cyan_600));
            statusTxt.setText(R.string.waiting_for_payment);
        }

        // foto
        initAdapterFoto();
        // date
        try {
            // Converts the server's "yyyy-MM-dd'T'HH:mm:ss" string to "dd/MMM/yyyy, HH:mm" for
            // display. On a ParseException the stack trace is printed and the date label keeps its
            // layout text.
            dateTxt.setText(sdf1.format(sdf.parse(data.getDateRequest())));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private void initAdapterFoto() {
        // Copies the request's photo list into a field so the click lambda below sends
        // ImageViewerActivity the same list, under "images", along with the tapped index under
        // "posisi".
        imageList = new ArrayList<>(data.getListGambar());
        if (imageList.isEmpty()) {
            noPhotoTxt.setVisibility(View.VISIBLE);
        }
        adapter = new BaseRecyclerAdapter<>(imageList)
                .onCreateVHolder(new FotoMaintenBindView().showDelete(false).setOnImgClickListener((view, currentPosition, action, objs) -> startActivity(getIntent(ImageViewerActivity.class)
                .putExtra("images", imageList).putExtra("posisi", currentPosition))));
        // Photos are laid out four per row; the survey grid below uses the same layout.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(adapter);
    }

    private void initAdapterFotoSurvey() {
        // The survey grid is built only when the survey is done; otherwise recyclerSurveyView
        // keeps no adapter.
        if (data.getSurveyStatus() == 1) {
            imageSurveyList = new ArrayList<>();

            // A null survey photo list is treated as empty, so the grid is created with no items.
            if (data.getListSurveyActionGambar() != null) {
                // foto survey Survey
                imageSurveyList.addAll(data.getListSurveyActionGambar());
            }

            adapterSurvey = new BaseRecyclerAdapter<>(imageSurveyList)
                    .onCreateVHolder(new FotoMaintenBindView().showDelete(false).setOnImgClickListener((view, currentPosition, action, objs) -> startActivity(getIntent(ImageViewerActivity.class)
                    .putExtra("images", imageSurveyList).putExtra("posisi", currentPosition))));
            recyclerSurveyView.setLayoutManager(new GridLayoutManager(this, 4));
            recyclerSurveyView.setAdapter(adapterSurvey);
        }
    }

    /**
     * One handler serves all four buttons and branches on the clicked view's id.
     */
    @OnClick({R.id.doneBtn, R.id.surveyBtn, R.id.assignBtn, R.id.cancelBtn})
    void onSubmit(View v) {
        if (v.getId() == R.id.doneBtn) {
            startActivityForResult(getIntent(TaskDoneActivity.class).putExtra("data", data), REQUEST_TASK);
        } else if (v.getId() == R.id.surveyBtn) {
            startActivityForResult(getIntent(SurveyEngineerActivity.class).putExtra("data", data), REQUEST_TASK);
        } else if (v.getId() == R.id.assignBtn) {
            // The button label is the only state that tells the two taps apart. An assign surveyor
            // or assign engineer label opens the picker, and any other label (submit after a pick)
            // sends engineerSign. A status 1 request sends "1"; every other status sends "3". The
            // maintenance id is turned into text by concatenating it with "".
            if (assignBtn.getText().toString().equalsIgnoreCase(getString(R.string.assign_surveyor)) || assignBtn.getText().toString().equalsIgnoreCase(getString(R.string.assign_engineer))) {
                startActivityForResult(getIntent(AssignEngineerActivity.class).putExtra("data", data), REQUEST_ASSIGN_ENGINEER);
            } else {
                presenter.assignEngineer(data.getMaintenanceId() + "", engineerSign, data.getStatus() == 1 ? "1" : "3");
            }
        } else if (v.getId() == R.id.cancelBtn) {
            // Cancel hides itself and the separator, blanks the shown names and restores the
            // assign label for the current status. engineerSign is kept, but the next assign tap
            // opens the picker again, so the old list is not sent.
            sparatorLayout.setVisibility(View.GONE);
            cancelBtn.setVisibility(View.GONE);
            if (data.getStatus() == 1) {
                correctiveEnginerTxt.setText("-");
                assignBtn.setText(getString(R.string.assign_engineer));
            } else {
                engineerTxt.setText("-");
                assignBtn.setText(getString(R.string.assign_surveyor));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results from any request code are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_TASK) {
                // Passes the OK result on to the screen that launched this one and closes, since
                // the request has changed.
                setResult(RESULT_OK);
                finish();
            } else if (requestCode == REQUEST_ASSIGN_ENGINEER) {
                // Copies the picked list out of the returned Intent, whose "data" extra is
                // expected to hold a serializable list of engineers. Relabelling to submit arms
                // the second assign tap.
                engineerSign = new ArrayList<>((List<EngineerDevisionPojos.Datum>) data.getSerializableExtra("data"));
                assignBtn.setText(getString(R.string.submit));
                cancelBtn.setVisibility(View.VISIBLE);
                sparatorLayout.setVisibility(View.VISIBLE);

                if (this.data.getStatus() == 1) {
                    //  tampilakan engineernya
                    String sigList = "";
                    // Builds a comma-separated name list and cuts the last two characters. For
                    // example, picks A and B build "A, B, ", which is shown as "A, B". An empty
                    // pick shows an empty label. Status 1 requests show the names in the
                    // corrective engineer field, and all others in the surveyor field.
                    for (EngineerDevisionPojos.Datum datum : engineerSign) {
                        sigList += datum.getNama() + ", ";
                    }
                    correctiveEnginerTxt.setText((sigList.length() > 0) ? sigList.substring(0, sigList.length() - 2) : sigList);
                } else {
                    //  tampilakan engineernya
                    String sigList = "";
                    for (EngineerDevisionPojos.Datum datum : engineerSign) {
                        sigList += datum.getNama() + ", ";
                    }
                    engineerTxt.setText((sigList.length() > 0) ? sigList.substring(0, sigList.length() - 2) : sigList);
                }
            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow behaves like the back button before the default navigation handling runs.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onShowProgress() {
        // The loading dialog is created in initSetup, so the presenter must not report progress
        // before onCreate has finished.
        progressDialog.show();
    }

    @Override
    public void onHideProgress() {
        progressDialog.dismiss();
    }

    @Override
    public void onSessionExpired() {
        // An expired session sends the user to LoginActivity through the base class helper.
        showLoginExpired(LoginActivity.class);
    }

    @Override
    public void onUpdateApp() {

    }

    @Override
    public void onErrorMsg(String error) {
        // Presenter errors appear in a failure-type message dialog with the text the presenter
        // supplies.
        showMessage(DialogPesan.GAGAL, error);
    }

    @Override
    public void onAssignSuccess() {
        // The success dialog cannot be cancelled, so the only way out is its submit action, which
        // sets RESULT_OK and finishes the screen.
        DialogPesan dialogPesan = new DialogPesan(this);
        dialogPesan.setTipePesan(DialogPesan.SUKSES);
        dialogPesan.setPesan(getString(R.string.assign_success));
        dialogPesan.setCancelable(false);
        dialogPesan.onSubmit(v -> {
                    dialogPesan.dismiss();
                    setResult(RESULT_OK);
                    finish();
                }
        );
        dialogPesan.show();
    }

    /**
     * Field initializers run when the activity is constructed, before onCreate, so initSetup can
     * use both formats even though they are declared last. The input pattern has no time zone, so
     * it is parsed in the device's default zone.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    private SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MMM/yyyy, HH:mm");

}
