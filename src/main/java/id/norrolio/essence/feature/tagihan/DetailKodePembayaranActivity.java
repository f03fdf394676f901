/*
 * Shows the payment code for a bill. It reads a serialized bill record and payment method from the
 * launching Intent, then fills the code, amount and expiry views. It also loads a matching bundled
 * HTML instruction page into a WebView. onCreate must bind the views before initSetup runs,
 * because initSetup writes straight into the bound fields. The close button leaves the screen, the
 * copy icon puts the shown code on the clipboard, and the screen uses no presenter.
 */
package id.norrolio.essence.feature.tagihan;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradetro.appmodule.base.activities.BaseActivity;
import com.bradetro.appmodule.base.presenter.Presenter;

import id.norrolio.essence.R;
import id.norrolio.essence.object.PaymentMethodBean;
import id.norrolio.essence.pojos.peyment_method.NarobilResponsePojo;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public class DetailKodePembayaranActivity extends BaseActivity<Presenter> {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.closeBtn)
    Button closeBtn;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.vaTitleTxt)
    TextView vaTitleTxt;
    @BindView(R.id.totalBayarTxt)
    TextView totalBayarTxt;
    @BindView(R.id.noRekTxt)
    TextView noRekTxt;
    @BindView(R.id.tglTxt)
    TextView tglTxt;
    @BindView(R.id.webWiew)
    WebView webWiew;

    /**
     * Bill record passed under the "data" extra and read once in initSetup; its nested record
     * detail is dereferenced without checks, so it must be present.
     */
    private NarobilResponsePojo.Datum data;
    private PaymentMethodBean paymentMethod;

    SimpleDateFormat sdf, sdf1;
    private DecimalFormat df;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_kode_pembayaran);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initSetup();
    }

    private void initSetup() {
        toolbarTransTxtBlack();
        // sdf parses the expiry timestamp, which has four fraction digits and an ISO offset, and
        // sdf1 renders it for display in day/month/year order with the time after a comma.
        sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSX");
        sdf1 = new SimpleDateFormat("dd/MM/yyyy, HH:mm:ss");
        // Grouping pattern with no fraction digits: an amount of 1500000 shows as "1,500,000" with
        // the default locale's grouping separator, and any fraction is rounded away.
        df = new DecimalFormat("#,###,###");
        data = (NarobilResponsePojo.Datum) getIntent().getSerializableExtra("data");
        paymentMethod = (PaymentMethodBean) getIntent().getSerializableExtra("tipe_pembayaran");
        StringBuilder url = new StringBuilder();
        url.append("file:///android_asset/");
        // Stays 0 unless the bank is mandiri or indomaret, because only those two branches pick an
        // icon resource.
        int drawable=0;
        // The bank name is compared ignoring case, so "Mandiri" and "MANDIRI" choose the same
        // asset page and logo.
        if (paymentMethod.getBank().equalsIgnoreCase("mandiri")) {
            url.append("mandiri_narobil.html");
            drawable = R.drawable.ic_mandiri;
        } else if (paymentMethod.getBank().equalsIgnoreCase("indomaret")) {
            url.append("indomaret_narobil.html");
            drawable = R.drawable.ic_indomaret;
        } else if (paymentMethod.getBank().equalsIgnoreCase("alfamart"))
            url.append("alfamart_narobil.html");
        noRekTxt.setText(data.getRecordDetail().getPaymentCode());
        totalBayarTxt.setText("Rp "+df.format(data.getRecordDetail().getAmount()));
        // If the expiry string doesn't match sdf's pattern, the exception is only printed and the
        // date view keeps whatever text the layout gave it.
        try {
            tglTxt.setText(sdf1.format(sdf.parse(data.getRecordDetail().getExpiredAt())));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // JavaScript plus wide-viewport overview mode let the bundled instruction page run its
        // scripts and fit the screen width.
        webWiew.getSettings().setJavaScriptEnabled(true);
        webWiew.getSettings().setLoadWithOverviewMode(true);
        webWiew.getSettings().setUseWideViewPort(true);
        webWiew.setPadding(0, 0, 0, 0);
        webWiew.loadUrl(url.toString());
        imageView.setImageResource(drawable);
    }


    @OnClick({R.id.closeBtn, R.id.copyImgView})
    void onSubmit(View v) {
        if (v.getId() == R.id.closeBtn)
            onBackPressed();
        else if (v.getId() == R.id.copyImgView) {
            copyNoRekening();
        }
    }

    private void copyNoRekening() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the text currently shown in noRekTxt, which initSetup filled with the payment
        // code, under the clip label "nomor rekening".
        ClipData clip = ClipData.newPlainText("nomor rekening", noRekTxt.getText().toString());
        clipboard.setPrimaryClip(clip);
        Toast.makeText(this, "Text Copied", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    protected Presenter initPresenter() {
        return null;
    }
}
