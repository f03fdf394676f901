/*
 * Shows one banner item passed in the launching Intent under the key "data". The item's title goes
 * into both the action bar and a text view, its picture is loaded with Glide, and its body text is
 * wrapped in a small HTML page rendered by a WebView. onCreate inflates the layout, binds the
 * views and installs the toolbar with an up arrow before calling initSetup. That order matters
 * because initSetup writes into the bound views and the action bar.
 */
package id.norrolio.essence.feature.banner;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;
import com.bradetro.appmodule.base.activities.BaseActivity;
import com.bradetro.appmodule.base.presenter.Presenter;

import id.norrolio.essence.R;
import id.norrolio.essence.pojos.banner.BannerResponse;
import id.norrolio.essence.utilities.glidemod.GlideApp;

public class BannerDetailActivity extends BaseActivity<Presenter> {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.contentView)
    WebView contentView;
    @BindView(R.id.titleTxt)
    TextView titleTxt;

    private BannerResponse.Datum data;

    /**
     * The screen makes no requests of its own, so no presenter is created.
     */
    @Override
    protected Presenter initPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner_detail);
        // Binding has to run before setSupportActionBar, because toolBar stays null until it is
        // bound.
        ButterKnife.bind(this);

        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initSetup();
    }

    private void initSetup() {
        toolbarTransTxtBlack2();

        // The extra is cast without a check, so the caller must put a serializable
        // BannerResponse.Datum under "data".
        data = (BannerResponse.Datum) getIntent().getSerializableExtra("data");
        getSupportActionBar().setTitle(data.getSlideJudul());
        titleTxt.setText(data.getSlideJudul());

        // The same default picture is shown while loading and when loading fails.
        GlideApp.with(this).asBitmap().load(data.getSlideGambar())
                .apply(new RequestOptions().placeholder(R.drawable.default_picture).error(R.drawable.default_picture)).into(imageView);

        // The body is inserted unescaped, so any markup in it renders; the wrapper justifies the
        // text in black with 5px padding.
        String content ="<html> <head></head> <body style='text-align:justify;color:black;padding:5px'>"+data.getSlideIsi()+" </body></html>";
        contentView.getSettings().setJavaScriptEnabled(true);
        contentView.setWebChromeClient(new WebChromeClient());
        contentView.setVerticalScrollBarEnabled(false);
        // With a null base URL, relative links in the body have no base; utf-8 is given both in
        // the MIME type and as the encoding.
        contentView.loadDataWithBaseURL(null, content, "text/html; charset=utf-8", "utf-8", null);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves exactly like the back button.
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
