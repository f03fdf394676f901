/*
 * Shows one local-service item passed as the Serializable "data" extra. The product name goes in
 * the toolbar and a title text, the picture is loaded with Glide, and the description is rendered
 * as HTML in a WebView. onCreate binds the views and installs the toolbar before initSetup reads
 * the extra, because initSetup calls getSupportActionBar.
 */
package id.norrolio.essence.feature.localservice;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bradetro.appmodule.base.activities.BaseActivity;
import com.bradetro.appmodule.base.presenter.Presenter;

import id.norrolio.essence.R;
import id.norrolio.essence.pojos.localservice.LocalServiceListResponse;

import java.text.DecimalFormat;

public class LocalServiceDetailActivity extends BaseActivity<Presenter> {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.titleTxt)
    TextView titleTxt;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.contentView)
    WebView contentView;
    private LocalServiceListResponse.Datum data;
    private DecimalFormat df;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_service_detail);
        ButterKnife.bind(this);
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initSetup();
    }

    private void initSetup() {
        toolbarTransTxtBlack2();
        // Groups digits in threes using the default locale's separator; for example, 1500000
        // becomes "1,500,000" in an English locale.
        df = new DecimalFormat("#,###,###,###");
        // If the extra is missing, data is null and the next line throws.
        data = (LocalServiceListResponse.Datum) getIntent().getSerializableExtra("data");
        getSupportActionBar().setTitle(data.getProductName());
        titleTxt.setText(data.getProductName());
        // Glide decodes the image as a bitmap and shows default_picture both while loading and
        // when the load fails.
        Glide.with(this)
                .asBitmap()
                .load(data.getProductGambar())
                .apply(new RequestOptions().placeholder(R.drawable.default_picture).error(R.drawable.default_picture))
                .into(imageView);

        // The description is inserted unchanged inside body, so any markup in it renders; for
        // example, "<b>Cleaning</b>" appears bold, in justified black text with 5px padding.
        String html = "<html> <head></head> <body style='text-align:justify;color:black;padding:5px'>" + data.getProductDescription() + " </body></html>";


        contentView.getSettings().setJavaScriptEnabled(true);
        contentView.setWebChromeClient(new WebChromeClient());
        contentView.setVerticalScrollBarEnabled(false);
        // The base URL and history URL are null, and the charset is given in both the MIME type
        // and the encoding so that non-ASCII text decodes as UTF-8.
        contentView.loadDataWithBaseURL(null, html, "text/html; charset=utf-8", "utf-8", null);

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
