/*
 * Opens a payment gateway checkout inside a WebView. It builds an HTML page with a hidden form
 * that posts the checkout fields and submits that form as soon as the page loads. The target URL
 * and every field value come from the serialized record in the "data" extra, each passed through
 * escape before going into a single-quoted attribute. A WebChromeClient mirrors page progress into
 * the loading text and hides the loading layout at 100. Leaving by back or Up reports RESULT_OK to
 * the caller.
 */
package id.norrolio.essence.feature.tagihan;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.ybq.android.spinkit.SpinKitView;
import com.bradetro.appmodule.base.activities.BaseActivity;
import com.bradetro.appmodule.base.presenter.Presenter;

import id.norrolio.essence.R;
import id.norrolio.essence.pojos.peyment_method.DokuResponsePojo;

public class DokuDetailActivity extends BaseActivity<Presenter> {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progressBar)
    SpinKitView progressBar;
    @BindView(R.id.loadingLayout)
    LinearLayout loadingLayout;
    @BindView(R.id.loadingTxt)
    TextView loadingTxt;

    /**
     * Checkout record read from the Intent in initSetup; its URL and nested parameter data supply
     * the form action and fields.
     */
    private DokuResponsePojo.Datum data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doku_detail);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.payment_method));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initSetup();
    }

    // Escapes a value for use inside a single-quoted HTML attribute
    private static String escape(Object value) {
        return TextUtils.htmlEncode(String.valueOf(value));
    }

    private void initSetup() {
        toolbarTransTxtBlack();
        data = (DokuResponsePojo.Datum) getIntent().getSerializableExtra("data");
        // Stays null until the page is assembled. Any failure inside the try, such as a missing
        // parameter object or encoding error, is only printed and leaves the WebView without
        // content.
        String checkout_html = null;
        try {
            // The body's onload handler submits the form named MerchatPaymentPage, so the user
            // goes straight to the gateway page without pressing anything. The name in the form
            // tag and in the handler must stay identical for the submit to find it.
            checkout_html = "<!DOCTYPE html><html><head><script language='JavaScript' type='text/javascript' src='https://staging.doku.com/dateformat.js'></script><script language='JavaScript' type='text/javascript' src='https://staging.doku.com/sha-1.js'></script></head><body onload=\"document.forms['MerchatPaymentPage'].submit()\">" +
                    "<form action='" + escape(data.getUrl()) + "'" +
                    " method='post' id='MerchatPaymentPage' name='MerchatPaymentPage'>" +
                    "  <input type='hidden' name='MALLID' id='MALLID' value='" + escape(data.getParamData().getMALLID()) + "'><br>" +
                    "  <input type='hidden' name='CHAINMERCHANT' id='CHAINMERCHANT' value='" + escape(data.getParamData().getCHAINMERCHANT()) + "'><br>" +
                    "  <input type='hidden' name='AMOUNT' id='AMOUNT' value='" + escape(data.getParamData().getAMOUNT()) + "'><br>" +
                    "  <input type='hidden' name='REQUESTDATETIME' id='REQUESTDATETIME' value='" + escape(data.getParamData().getREQUESTDATETIME()) + "'><br>" +
                    "  <input type='hidden' name='PURCHASEAMOUNT' id='PURCHASEAMOUNT' value='" + escape(data.getParamData().getPURCHASEAMOUNT()) + "'><br>" +
                    "  <input type='hidden' name='CURRENCY' id='CURRENCY' value='" + escape(data.getParamData().getCURRENCY()) + "'><br>" +
                    "  <input type='hidden' name='PURCHASECURRENCY' id='PURCHASECURRENCY' value='" + escape(data.getParamData().getPURCHASECURRENCY()) + "'><br>" +
                    "  <input type='hidden' name='SESSIONID' id='SESSIONID' value='" + escape(data.getParamData().getSESSIONID()) + "'><br>" +
                    "  <input type='hidden' name='NAME' id='NAME' value='" + escape(data.getParamData().getNAME()) + "'><br>" +
                    "  <input type='hidden' name='EMAIL' id='EMAIL' value='" + escape(data.getParamData().getEMAIL()) + "'><br>" +
                    "  <input type='hidden' name='TRANSIDMERCHANT' id='TRANSIDMERCHANT' value='" + escape(data.getParamData().getTRANSIDMERCHANT()) + "'><br>" +
                    "  <input type='hidden' name='SHAREDKEY' id='SHAREDKEY' value='" + escape(data.getParamData().getSharedKey()) + "'><br>" +
                    "  <input type='hidden' name='WORDS' id='WORDS' value='" + escape(data.getParamData().getWORDS()) + "'><br>" +
                    "  <input type='hidden' name='PAYMENTCHANNEL' id='PAYMENTCHANNEL' value='" + escape(data.getParamData().getPAYMENTCHANNEL()) + "'><br>" +
                    "</form></body></html>";

            // Progress arrives as 0 to 100: at 45 the text reads the please-wait string followed
            // by " 45%", and only exactly 100 hides the loading layout.
            webView.setWebChromeClient(new WebChromeClient() {
                public void onProgressChanged(WebView view, int progress) {
                    loadingTxt.setText(getString(R.string.please_wait) + " " + String.valueOf(progress) + "%");

                    if (progress == 100)
                        loadingLayout.setVisibility(View.GONE);
                }
            });
            // JavaScript must be enabled, otherwise the onload submit never runs and the page
            // stays on the hidden form.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setUseWideViewPort(true);
            // The page goes in as Base64 of its UTF-8 bytes so characters such as '#' or '%' in
            // field values aren't read as URL syntax by loadData. The mime type names UTF-8 so the
            // decoded bytes become the same text again.
            webView.loadData(Base64.encodeToString(checkout_html.getBytes("UTF-8"), Base64.NO_PADDING), "text/html; charset=UTF-8", "base64");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is set before finishing on every back or Up exit, so the caller gets the same
        // result code however the page was left.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation goes through onBackPressed so it also sets the result before closing.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    protected Presenter initPresenter() {
        return null;
    }
}
