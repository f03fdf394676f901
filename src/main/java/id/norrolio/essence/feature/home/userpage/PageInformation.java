/*
 * Shows a bundled HTML page from the app's assets in a WebView, with a progress bar visible while
 * a page loads. No presenter is created, and all the work happens in initSetup once the views are
 * bound.
 */
package id.norrolio.essence.feature.home.userpage;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradetro.appmodule.base.activities.BaseFragment;
import com.bradetro.appmodule.base.presenter.Presenter;

import id.norrolio.essence.R;
import id.norrolio.essence.feature.home.HomeActivity;

public class PageInformation extends BaseFragment<Presenter> {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    private HomeActivity parent;

    /**
     * The path points into the APK's asset folder, so the page loads without a network connection.
     */
    private final String url = "file:///android_asset/faq.html";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_page_information, container, false);
        ButterKnife.bind(this, view);

        parent = (HomeActivity) getActivity();

        initSetup();

        return view;
    }

    @Override
    protected Presenter initPresenter() {
        return null;
    }

    private void initSetup() {

        webView.getSettings().setJavaScriptEnabled(true); // enable javascript
        // Overview mode together with a wide viewport scales the page to fit the screen width,
        // instead of showing it at desktop width.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setWebChromeClient(new WebChromeClient());

        // The bar is shown on every page start and hidden on finish, so links followed inside the
        // page show it too.
        webView.setWebViewClient(new WebViewClient(){

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }

        });

        // Loading starts only after the client is set, so the first page's start and finish reach
        // the progress bar.
        webView.loadUrl(url);

    }

}
