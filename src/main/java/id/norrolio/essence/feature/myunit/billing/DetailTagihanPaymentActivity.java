/*
 * Shows the details of one billing-history record, which arrives as the serializable intent extra
 * "data". The screen fills text views for product, invoice number, payment type, three "Rp"
 * amounts with grouped digits, and two dates that are parsed from a timestamp string and
 * reformatted. It has no presenter and makes no network calls.
 */
package id.norrolio.essence.feature.myunit.billing;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradetro.appmodule.base.activities.BaseActivity;
import com.bradetro.appmodule.base.presenter.Presenter;

import id.norrolio.essence.R;
import id.norrolio.essence.pojos.tagihan.TagihanHistoryPojo;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public class DetailTagihanPaymentActivity extends BaseActivity<Presenter> {

    @BindView(R.id.toolbar)
    Toolbar toolBar;

    @BindView(R.id.noInvoiceTxt)
    TextView noInvoiceTxt;

    @BindView(R.id.paymentTypeTxt)
    TextView paymentTypeTxt;

    @BindView(R.id.datePaymentTxt)
    TextView datePaymentTxt;

    @BindView(R.id.duedatePaymentTxt)
    TextView duedatePaymentTxt;

    @BindView(R.id.amountTxt)
    TextView amountTxt;

    @BindView(R.id.penaltyAmountTxt)
    TextView penaltyAmountTxt;

    @BindView(R.id.totalTxt)
    TextView totalTxt;

    @BindView(R.id.productTxt)
    TextView productTxt;

    /**
     * sdf reads the incoming timestamp text. sdf1 re-renders it with the time kept, and sdf2
     * renders the date only.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    private SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MMM/yyyy, HH:mm:ss");
    private SimpleDateFormat sdf2 = new SimpleDateFormat("dd/MMM/yyyy");
    private DecimalFormat df;
    private TagihanHistoryPojo.Datum data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_tagihan_payment);
        ButterKnife.bind(this);
        setSupportActionBar(toolBar);
        getSupportActionBar().setTitle(R.string.details);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initSetup();
    }

    @Override
    protected Presenter initPresenter() {
        return null;
    }

    private void initSetup() {
        toolbarTransTxtBlack();
        // Digits are grouped with no decimals; in a locale that groups with commas, 1500000 is
        // shown as "1,500,000".
        df = new DecimalFormat("#,###,###,###");
        // The caller must supply the "data" extra as a TagihanHistoryPojo.Datum;
        // PageBillingHistory does this when a row is tapped.
        data = (TagihanHistoryPojo.Datum) getIntent().getSerializableExtra("data");
        productTxt.setText(data.getProduk());
        // A null invoice number is shown as "-".
        noInvoiceTxt.setText(data.getNoINV() == null ? "-" : data.getNoINV());
        paymentTypeTxt.setText(data.getPaymentType());
        amountTxt.setText("Rp "+df.format(data.getBillingAmount()));
        penaltyAmountTxt.setText("Rp "+df.format(data.getPenaltyAmount()));
        totalTxt.setText("Rp "+df.format(data.getTotalAmount()));
        // Both dates share one try block. If the due date fails to parse, the payment date is
        // skipped and keeps the text from the layout.
        try {
            // The due date is shown in the date-only form, and the payment date below keeps its
            // time of day.
            if (data.getDuedatePayment() != null) {
                duedatePaymentTxt.setText(sdf2.format(sdf.parse(data.getDuedatePayment())));
            } else {
                duedatePaymentTxt.setText("-");
            }
            if (data.getDatePayment() != null) {
                datePaymentTxt.setText(sdf1.format(sdf.parse(data.getDatePayment())));
            } else {
                datePaymentTxt.setText("-");
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves like back, closing this screen.
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
