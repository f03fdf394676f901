/*
 * Shows a help page bundled with the app in a WebView under a toolbar that has an up arrow.
 * onCreate sets the layout, binds the views and configures the action bar, then calls initSetup,
 * which configures the WebView and starts the load. A WebViewClient shows the progress bar when a
 * page starts and hides it when the page finishes.
 */
package id.norrolio.essence.feature.faq;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradetro.appmodule.base.activities.BaseActivity;
import com.bradetro.appmodule.base.presenter.Presenter;

import id.norrolio.essence.R;

public class FaqActivity extends BaseActivity<Presenter> {

    /**
     * Points into the app's assets folder, so the page is read from the installed package, not the
     * network.
     */
    private final String url = "file:///android_asset/faq.html";

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @Override
    protected Presenter initPresenter() {
        // No presenter is needed because nothing on this screen requests data.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        // Binding must come after setContentView so the toolbar, webView and progressBar fields
        // are filled before the action bar and initSetup use them.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setTitle(getString(R.string.menu_information));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initSetup();
    }

    private void initSetup() {
        toolbarTransTxtBlack();
        // Scripts in the page are allowed to run, and the two viewport settings zoom a wide page
        // out to fit the screen width.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The bar stays visible until onPageFinished hides it, and it appears again for
                // each new navigation inside the WebView.
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                progressBar.setVisibility(View.GONE);
            }
        });
        webView.loadUrl(url);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow behaves like Back and closes this screen.
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
