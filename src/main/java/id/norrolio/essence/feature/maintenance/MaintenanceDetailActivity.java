/*
 * Fills a read-only detail view from the request passed in: text fields, status label and color,
 * photo grid and quotation section, with each null or empty text shown as "-". setupStatus decides
 * which actions appear. The buttons lead either to the presenter's quotation call or to the
 * payment screen, and both routes finish with RESULT_OK only on success. A tap on a photo opens
 * ImageViewerActivity, and a tap on a quotation file opens any app that can view its URL.
 */
package id.norrolio.essence.feature.maintenance;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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

import com.bradetro.appmodule.base.activities.BaseActivity;
import com.bradetro.appmodule.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.bradetro.appmodule.base.dialog.DialogPesan;
import com.bradetro.appmodule.base.dialog.ProgressDialogLoading;

import id.norrolio.essence.R;
import id.norrolio.essence.feature.imageview.ImageViewerActivity;
import id.norrolio.essence.feature.login.LoginActivity;
import id.norrolio.essence.feature.tagihan.TagihanDetailActivity;
import id.norrolio.essence.holder.FotoMaintenBindView;
import id.norrolio.essence.holder.QuotationMaintenBindView;
import id.norrolio.essence.pojos.maintenance.MaintenanceListResponse;
import id.norrolio.essence.pojos.tagihan.TagihanListResponse;
import id.norrolio.essence.presenter.maintenane.QuotationPresenter;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * A resident's own maintenance request, from the "data" extra. A quoted request that is on
 * schedule (status "3") can have its quotation accepted or rejected; one waiting for payment
 * (status "4") is paid through TagihanDetailActivity. Either ends with RESULT_OK.
 */
public class MaintenanceDetailActivity extends BaseActivity<QuotationPresenter> implements QuotationPresenter.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.woTxt)
    TextView woTxt;
    @BindView(R.id.dateTxt)
    TextView dateTxt;
    @BindView(R.id.statusTxt)
    TextView statusTxt;
    @BindView(R.id.categoryTxt)
    TextView categoryTxt;
    @BindView(R.id.areaTxt)
    TextView areaTxt;
    @BindView(R.id.priorotyTxt)
    TextView priorotyTxt;
    @BindView(R.id.deskTxt)
    TextView deskTxt;
    @BindView(R.id.towerTxt)
    TextView towerTxt;
    @BindView(R.id.floorTxt)
    TextView floorTxt;
    @BindView(R.id.roomNoTxt)
    TextView roomNoTxt;
    @BindView(R.id.locationTxt)
    TextView locationTxt;
    @BindView(R.id.engineerTxt)
    TextView engineerTxt;
    @BindView(R.id.correctiveEnginerTxt)
    TextView correctiveEnginerTxt;
    @BindView(R.id.actionLayout)
    LinearLayout actionLayout;
    @BindView(R.id.actionDeskTxt)
    TextView actionDeskTxt;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.noPhotoTxt)
    TextView noPhotoTxt;
    @BindView(R.id.quotationLayout)
    LinearLayout quotationLayout;
    @BindView(R.id.quotationDeskTxt)
    TextView quotationDeskTxt;
    @BindView(R.id.quotationRateTxt)
    TextView quotationRateTxt;
    @BindView(R.id.recyclerQuotation)
    RecyclerView recyclerQuotation;
    @BindView(R.id.quotationBtnLayout)
    LinearLayout quotationBtnLayout;
    @BindView(R.id.payBtn)
    Button payBtn;

    /**
     * Request code that onActivityResult checks to recognise a finished payment.
     */
    private static final int REQUEST_PAY = 12;
    /**
     * The status values sent with method 1282.
     */
    private static final String QUOTATION_ACCEPT = "accept";
    private static final String QUOTATION_REJECT = "reject";

    /**
     * The request from the "data" extra; every view and action reads from it.
     */
    private MaintenanceListResponse.Datum data;
    private ProgressDialog progressDialog;
    /**
     * Own copies of the request's lists, left empty when the request has none, so the adapters
     * never get null.
     */
    private ArrayList<String> imageList, quotationList;
    /**
     * Grouping only, no decimals: 1500000 shows as 1,500,000 with the default locale's separators.
     */
    private DecimalFormat df = new DecimalFormat("#,###,###");
    /**
     * Server form of the request date; sdf1 is the form shown.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    private SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MMM/yyyy, HH:mm");

    @Override
    protected QuotationPresenter initPresenter() {
        return new QuotationPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance_detail);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.request_details));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initSetup();
    }

    private void initSetup() {
        toolbarTransTxtBlack();
        progressDialog = new ProgressDialogLoading(this);
        // The extra must be a MaintenanceListResponse.Datum; the rest of setup assumes it is not
        // null.
        data = (MaintenanceListResponse.Datum) getIntent().getSerializableExtra("data");

        // Each text goes through orDash, so a missing value reads "-" rather than blank.
        woTxt.setText(orDash(data.getWoNumber()));
        categoryTxt.setText(orDash(data.getMaintenanceCategory()));
        areaTxt.setText(orDash(data.getArea()));
        priorotyTxt.setText(orDash(data.getPriority()));
        // The priority text is red for "urgent" in any letter case and black otherwise.
        priorotyTxt.setTextColor(ContextCompat.getColor(this, "urgent".equalsIgnoreCase(data.getPriority()) ? R.color.md_red_500 : R.color.black));
        deskTxt.setText(orDash(data.getComplaintDescription()));
        towerTxt.setText(orDash(data.getTower()));
        floorTxt.setText(orDash(data.getFloor()));
        roomNoTxt.setText(orDash(data.getRoomNo()));
        locationTxt.setText(orDash(data.getLocation()));
        try {
            // If the date does not match sdf's pattern, the exception is printed and dateTxt keeps
            // its layout text.
            dateTxt.setText(sdf1.format(sdf.parse(data.getDateRequest())));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Survey engineers' names, with null names skipped, one per line, or "-" when there are
        // none; the corrective engineers below follow the same rule.
        List<String> surveyors = new ArrayList<>();
        if (data.getSurveyReceiverName() != null) {
            for (MaintenanceListResponse.SurveyReceiverName engineer : data.getSurveyReceiverName()) {
                if (engineer.getName() != null) surveyors.add(engineer.getName());
            }
        }
        engineerTxt.setText(surveyors.isEmpty() ? "-" : join(surveyors));
        List<String> engineers = new ArrayList<>();
        if (data.getReceiverName() != null) {
            for (MaintenanceListResponse.ReceiverName engineer : data.getReceiverName()) {
                if (engineer.getName() != null) engineers.add(engineer.getName());
            }
        }
        correctiveEnginerTxt.setText(engineers.isEmpty() ? "-" : join(engineers));

        // The action section shows whenever a description exists, even an empty one.
        actionLayout.setVisibility(data.getActionDescription() == null ? View.GONE : View.VISIBLE);
        actionDeskTxt.setText(data.getActionDescription());

        setupStatus();
        initAdapterFoto();
        initQuotation();
    }

    private void setupStatus() {
        // A null status becomes an empty string so the equals checks can run; it matches no case
        // and shows "-".
        String status = data.getStatus() == null ? "" : data.getStatus();
        // Statuses "0" to "4" each map to a label and color, and only "3" and "4" can enable
        // actions.
        if (status.equals("0")) {
            statusTxt.setTextColor(ContextCompat.getColor(this, R.color.black));
            statusTxt.setText(R.string.new_maintenance);
        } else if (status.equals("1")) {
            statusTxt.setTextColor(ContextCompat.getColor(this, R.color.md_blue_500));
            statusTxt.setText(R.string.on_progress);
        } else if (status.equals("2")) {
            statusTxt.setTextColor(ContextCompat.getColor(this, R.color.md_green_500));
            statusTxt.setText(R.string.done);
        } else if (status.equals("3")) {
            statusTxt.setTextColor(ContextCompat.getColor(this, R.color.md_amber_800));
            statusTxt.setText(R.string.on_schedule);
        } else if (status.equals("4")) {
            statusTxt.setTextColor(ContextCompat.getColor(this, R.color.md_cyan_600));
            statusTxt.setText(R.string.waiting_for_payment);
        } else {
            statusTxt.setText("-");
        }

        // A quotation needs a rate before it can be answered or paid.
        boolean isQuoted = data.getQuotationRate() != null;
        // With a rate, status "3" shows accept/reject and "4" shows pay; without a rate neither
        // appears, whatever the status.
        quotationBtnLayout.setVisibility(isQuoted && status.equals("3") ? View.VISIBLE : View.GONE);
        payBtn.setVisibility(isQuoted && status.equals("4") ? View.VISIBLE : View.GONE);
    }

    private void initAdapterFoto() {
        imageList = new ArrayList<>();
        if (data.getListGambar() != null) imageList.addAll(data.getListGambar());
        // The "no photo" text replaces the grid when the list is empty.
        noPhotoTxt.setVisibility(imageList.isEmpty() ? View.VISIBLE : View.GONE);
        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<>(imageList)
                .onCreateVHolder(new FotoMaintenBindView().showDelete(false).setOnImgClickListener((view, position, isLoading, size) ->
                        startActivity(getIntent(ImageViewerActivity.class).putExtra("images", imageList).putExtra("posisi", position))));
        // Photos and quotation files both lay out four per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(adapter);
    }

    private void initQuotation() {
        quotationList = new ArrayList<>();
        if (data.getListQuotation() != null) quotationList.addAll(data.getListQuotation());
        // The section shows if any one of rate, description or files is present; a rate alone is
        // enough.
        boolean hasQuotation = data.getQuotationRate() != null || data.getQuotationDescription() != null
                || !quotationList.isEmpty();
        quotationLayout.setVisibility(hasQuotation ? View.VISIBLE : View.GONE);
        quotationDeskTxt.setText(orDash(data.getQuotationDescription()));
        // A rate of 250000 shows as "Rp 250,000" in an English locale.
        quotationRateTxt.setText(data.getQuotationRate() == null ? "-" : "Rp " + df.format(data.getQuotationRate()));

        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<>(quotationList)
                .onCreateVHolder(new QuotationMaintenBindView().setOnImgClickListener((view, position, isLoading, size) -> openFile(quotationList.get(position))));
        recyclerQuotation.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerQuotation.setAdapter(adapter);
    }

    /**
     * Hands the quotation file's URL to whatever app views it.
     */
    private void openFile(String url) {
        try {
            // Any app registered for the URL may take it; if none is found, the toast is shown
            // instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            showToast(getString(R.string.no_app_to_open_file));
        }
    }

    @OnClick({R.id.acceptBtn, R.id.rejectBtn, R.id.payBtn})
    void onSubmit(View v) {
        if (v.getId() == R.id.acceptBtn) {
            // Accept and reject differ only in the status string sent with the id.
            presenter.sentQuotation(data.getMaintenanceId() + "", QUOTATION_ACCEPT);
        } else if (v.getId() == R.id.rejectBtn) {
            presenter.sentQuotation(data.getMaintenanceId() + "", QUOTATION_REJECT);
        } else if (v.getId() == R.id.payBtn) {
            // TagihanDetailActivity pays a maintenance ("method" 1) with the first bill's billing
            // code as the work order number, so the quotation becomes a one-bill list.
            TagihanListResponse.Duedate tagihan = new TagihanListResponse().new Duedate();
            tagihan.setBillingCode(data.getWoNumber());
            tagihan.setProduk(getString(R.string.maintenance) + " (" + data.getWoNumber() + ")");
            // Billing and total amount are both the quotation rate, so nothing is added to it
            // here.
            tagihan.setBillingAmount(data.getQuotationRate());
            tagihan.setTotalAmount(data.getQuotationRate());
            ArrayList<TagihanListResponse.Duedate> tagihanList = new ArrayList<>();
            tagihanList.add(tagihan);
            // REQUEST_PAY lets onActivityResult close this screen once payment reports RESULT_OK.
            startActivityForResult(getIntent(TagihanDetailActivity.class)
                    .putExtra("data", tagihanList)
                    .putExtra("method", 1), REQUEST_PAY);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancelled payment, leaves this screen open with its buttons
        // as before.
        if (resultCode == RESULT_OK && requestCode == REQUEST_PAY) {
            setResult(RESULT_OK);
            // finish comes after setResult so the caller receives RESULT_OK.
            finish();
        }
    }

    @Override
    public void onQuotationSuccess(String status) {
        DialogPesan pesan = new DialogPesan(this);
        // Not cancelable, so the only way out is the button, which sets RESULT_OK before
        // finishing.
        pesan.setCancelable(false);
        pesan.setTipePesan(DialogPesan.SUKSES);
        // Only "accept" gets the accepted message; any other status string shows the rejected one.
        pesan.setPesan(getString(status.equals(QUOTATION_ACCEPT) ? R.string.quotation_accepted : R.string.quotation_rejected));
        pesan.onSubmit(view -> {
            pesan.dismiss();
            setResult(RESULT_OK);
            finish();
        });
        pesan.show();
    }

    private String orDash(String value) {
        // Empty text is treated like null, so a blank field still shows "-".
        return value == null || value.isEmpty() ? "-" : value;
    }

    private String join(List<String> names) {
        StringBuilder sb = new StringBuilder();
        for (String name : names) {
            // A line break goes before every name except the first, so A and B come out on two
            // lines.
            if (sb.length() > 0) sb.append("\n");
            sb.append(name);
        }
        return sb.toString();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        // Up acts as back, and the superclass's return value is passed through.
        return super.onSupportNavigateUp();
    }

    @Override
    public void onShowProgress() {
        progressDialog.show();
    }

    @Override
    public void onHideProgress() {
        progressDialog.dismiss();
    }

    @Override
    public void onErrorMsg(String message) {
        // Failures show a GAGAL message and keep the screen open.
        showMessage(DialogPesan.GAGAL, message);
    }

    @Override
    public void onSessionExpired() {
        showLoginExpired(LoginActivity.class);
    }

    @Override
    public void onUpdateApp() {

    }
}
