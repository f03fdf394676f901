/*
 * Hosts a card authentication page inside a WebView and turns the page's reply into a confirmation
 * request. initSetup reads the "url" and "id" extras and builds a local HTML page that shows the
 * url in a full-screen iframe. It also registers a JavaScript bridge. When the page posts a
 * message, the bridge parses it as Auth3DsResponsePojo, stores its id in tokenId and asks the
 * presenter to confirm with authId and tokenId. Presenter callbacks drive the LoadingView and the
 * disableClose flag. On success the first returned item goes back to the caller as "dataCC" with
 * RESULT_OK.
 */
package id.norrolio.essence.feature.creditcard;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.bradetro.appmodule.base.activities.BaseActivity;

import id.norrolio.essence.R;
import id.norrolio.essence.feature.login.LoginActivity;
import id.norrolio.essence.pojos.creditcard.Auth3DsResponsePojo;
import id.norrolio.essence.pojos.creditcard.KonfirmCcResponsePojo;
import id.norrolio.essence.presenter.creditcard.KonfirmCCPresenter;
import id.norrolio.essence.widget.LoadingView;

import java.io.Serializable;

public class AuthKartuKreditActivity extends BaseActivity<KonfirmCCPresenter> implements KonfirmCCPresenter.View {

    @BindView(R.id.mWebview)
    WebView webView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.loadingView)
    LoadingView loadingView;

    private String url = "";
    private String authId = "";
    /**
     * Stays empty until the bridge receives a parsable message; the retry handler set in initSetup
     * resends whatever value it holds then.
     */
    private String tokenId = "";
    /**
     * True from onShowProgress until onHideProgress, onErrorMsg or onGagal; onBackPressed reads it
     * to block leaving mid-request.
     */
    private boolean disableClose = false;


    @Override
    protected KonfirmCCPresenter initPresenter() {
        return new KonfirmCCPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_kartu_kredit);
        ButterKnife.bind(this);
        initSetup();
    }

    public void initSetup() {
        toolbarTransTxtBlack();
        url = getIntent().getStringExtra("url");
        authId = getIntent().getStringExtra("id");

        // JavaScript must be on, or the inline message listener never runs and nothing reaches
        // MobileBridge.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        // Setting a WebViewClient keeps page navigations inside this WebView; the overrides only
        // show the progress bar while a page loads.
        webView.setWebViewClient(new WebViewClient() {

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

        // The name "MobileBridge" must match the name the inline script calls, or every forwarded
        // message is lost in the script's catch block.
        webView.addJavascriptInterface(new WebViewJavaScriptInterface(), "MobileBridge");
        // The authentication page runs in a full-screen iframe; its postMessage events are forwarded to MobileBridge
        String html = "<!DOCTYPE html>" +
                "<html>" +
                "<head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">" +
                "<style type=\"text/css\">" +
                "html, body {" +
                "margin: 0;" +
                " padding: 0;" +
                "}" +
                "iframe {border: none;" +
                "width: 100%;" +
                "height: 100%;" +
                "position: fixed;" +
                "left: 0;" +
                "top: 0;" +
                "}" +
                "</style>" +
                "<script>" +
                "addEventListener('message', function(e)" +
                "{ try " +
                "{MobileBridge.postMessage(e['data']);" +
                "} catch(err) {" +
                "console.log('Android call error');" +
                "} }, false);" +
                "</script>" +
                "</head>" +
                "<body>" +
                "<iframe src='" + (url) + "'></iframe>" +
                "</body>" +
                "</html>";
        webView.loadDataWithBaseURL("file:///android_asset/index.html", html, "text/html", "utf-8", null);
        // Retry resends the confirmation with the stored authId and tokenId without reloading the
        // authentication page.
        loadingView.setOnLoadAgain(view -> presenter.konfirmCC(authId, tokenId));
    }

    private class WebViewJavaScriptInterface {

        @JavascriptInterface
        public void postMessage(String message) {
            Log.d("AuthKartuKreditActivity", "postMessage received");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Gson gson = new Gson();
                    Auth3DsResponsePojo authResponse;
                    try {
                        // Malformed JSON is dropped and the WebView stays visible, so the page can
                        // post a later message.
                        authResponse = gson.fromJson(message, Auth3DsResponsePojo.class);
                    } catch (JsonSyntaxException ex) {
                        return;
                    }
                    // Gson returns null for an empty message, which is also ignored.
                    if (authResponse == null) return;
                    // The WebView is hidden before confirming, so the LoadingView driven by the
                    // presenter callbacks is what the user sees.
                    webView.setVisibility(View.GONE);
                    tokenId = authResponse.getId();
                    presenter.konfirmCC(authId, tokenId);
                }
            });
        }

    }

    @Override
    public void onSuccess(KonfirmCcResponsePojo konfirmCcResponsePojo) {

        // Only the first data element is returned. It is attached to this activity's own intent,
        // which becomes the result intent.
        setResult(RESULT_OK, getIntent().putExtra("dataCC", (Serializable) konfirmCcResponsePojo.getData().get(0)));
        finish();
    }

    @Override
    public void onShowProgress() {
        disableClose = true;
        loadingView.show();
    }

    @Override
    public void onErrorMsg(String msg) {
        loadingView.onError(msg);
        disableClose = false;
    }

    @Override
    public void onHideProgress() {
        disableClose = false;
        loadingView.hide();
    }

    @Override
    public void onUpdateApp() {

    }

    @Override
    public void onSessionExpired() {
        showLoginExpired(LoginActivity.class);
    }

    @Override
    public void onGagal(String msg) {
        disableClose = false;
        loadingView.showMsgOnly(msg);
    }

    @Override
    public void onBackPressed() {
        // While a confirmation is in progress, back presses are ignored rather than queued.
        if (!disableClose)
            super.onBackPressed();

    }
}
