/*
 * Shows one booking passed as intent extra "data" and lets the user cancel it after confirming.
 * initSetup fills the views from that item once. The cancel button opens a yes/no dialog; choosing
 * yes sends the category and booking id to the presenter. The presenter then reports back through
 * the progress callbacks, onErrorMsg or onSuccess. On success, a message dialog that cannot be
 * cancelled returns RESULT_OK and closes the screen once it is dismissed, so the caller can react.
 */
package id.norrolio.essence.feature.amenities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.bradetro.appmodule.base.activities.BaseActivity;
import com.bradetro.appmodule.base.dialog.DialogPesan;
import com.bradetro.appmodule.base.dialog.ProgressDialogLoading;
import com.bradetro.appmodule.base.widget.ExpandableTextView;

import id.norrolio.essence.R;
import id.norrolio.essence.feature.login.LoginActivity;
import id.norrolio.essence.pojos.amenities.BookingListResponse;
import id.norrolio.essence.presenter.amenities.CancelBookingPresenter;
import id.norrolio.essence.utilities.MyTagHandler;
import id.norrolio.essence.utilities.glidemod.GlideApp;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public class BookingDetailActivity extends BaseActivity<CancelBookingPresenter> implements CancelBookingPresenter.View {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.titleTxt)
    TextView titleTxt;
    @BindView(R.id.locationTxt)
    TextView locationTxt;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.contentTxt)
    ExpandableTextView contentTxt;
    @BindView(R.id.nameTxt)
    TextView nameTxt;
    @BindView(R.id.bookingDateTxt)
    TextView bookingDateTxt;
    @BindView(R.id.timeTxt)
    TextView timeTxt;
    @BindView(R.id.quntitiesTxt)
    TextView quntitiesTxt;
    @BindView(R.id.totalTxt)
    TextView totalTxt;
    @BindView(R.id.titleDateTxt)
    TextView titleDateTxt;

    private String category;
    private BookingListResponse.Item item;
    private DecimalFormat df;
    /**
     * sdf reads the booking date as year-month-day, and sdf1 writes it back as day/month/year for
     * display.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd"), sdf1 = new SimpleDateFormat("dd/MM/yyyy");

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_detail);
        ButterKnife.bind(this);

        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.booking_details));

        initSetup();
    }

    @Override
    protected CancelBookingPresenter initPresenter() {
        return new CancelBookingPresenter(this);
    }

    private void initSetup() {
        item = (BookingListResponse.Item) getIntent().getSerializableExtra("data");
        category = getIntent().getStringExtra("category");
        // Groups digits in threes with the default locale's separator, so 1500000 shows as "Rp
        // 1,500,000" where that separator is a comma.
        df = new DecimalFormat("#,###,###,###");
        progressDialog = new ProgressDialogLoading(this);
        toolbarTransTxtBlack2();
        titleTxt.setText(item.getName());
        locationTxt.setText(item.getLocation());
        // The joining quantity wins when it is present; otherwise the booking quantity is shown.
        // Concatenating with "" turns the number into text.
        quntitiesTxt.setText(item.getJoiningQty() == null ? "" + item.getBookingQty() : "" + item.getJoiningQty());
        timeTxt.setText(item.getFacilitiesSchedule());
        nameTxt.setText(item.getSenderNama());
        // A missing total shows "-" instead of a formatted amount.
        totalTxt.setText(item.getTotalPayment() == null ? "-" : "Rp " + df.format(item.getTotalPayment()));
        // The default picture appears while the image loads and stays if loading fails.
        GlideApp.with(this)
                .asBitmap()
                .load(item.getPicture())
                .apply(new RequestOptions().placeholder(R.drawable.default_picture)
                        .error(R.drawable.default_picture))
                .into(imageView);
        // API 24 and above need the flags overload. Older versions use the three-argument form.
        // Both pass MyTagHandler for tags that Html does not handle itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            contentTxt.setText(Html.fromHtml(item.getDescription(), Html.FROM_HTML_MODE_LEGACY, null, new MyTagHandler()));
        } else {
            contentTxt.setText(Html.fromHtml(item.getDescription(), null, new MyTagHandler()));
        }

        // If the date does not match yyyy-MM-dd, the error is only logged and bookingDateTxt keeps
        // its layout text.
        try{
            bookingDateTxt.setText(sdf1.format(sdf.parse(item.getBookingDate())));
        }catch (ParseException e){
            e.printStackTrace();
        }
    }

    @OnClick(R.id.cancelBtn)
    void onSubmit() {
        AlertDialog alertDialog = new AlertDialog.Builder(BookingDetailActivity.this).create();
        alertDialog.setTitle(getString(R.string.confirmation));
        alertDialog.setMessage(getString(R.string.cancel_booing_msg));
        // The dialog is dismissed before the request is sent. The booking id is turned into a
        // string for the presenter.
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();
                presenter.cancelBooing(category, "" + item.getBookingId());
            }
        });
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.no), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onSuccess() {
        DialogPesan pesan = new DialogPesan(this);
        pesan.setTipePesan(DialogPesan.SUKSES);
        pesan.setPesan(getString(R.string.booking_cancel_success_msg));
        pesan.setCancelable(false);
        // Because the dialog cannot be cancelled, this button is the only way out, and it always
        // sets RESULT_OK before finishing.
        pesan.onSubmit(v -> {
            pesan.dismiss();
            setResult(RESULT_OK);
            finish();
        });
        pesan.show();
    }

    @Override
    public void onShowProgress() {
        progressDialog.show();
    }

    @Override
    public void onUpdateApp() {

    }

    @Override
    public void onSessionExpired() {
        showLoginExpired(LoginActivity.class);
    }

    @Override
    public void onHideProgress() {
        progressDialog.dismiss();
    }

    @Override
    public void onErrorMsg(String message) {
        showMessage(DialogPesan.GAGAL, message);
    }
}
