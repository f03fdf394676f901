/*
 * Looks up AuthKartuKreditActivity's WebView, ProgressBar and LoadingView by id, assigns them to
 * its fields, and clears them again on unbind.
 */
package id.norrolio.essence.feature.creditcard;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.norrolio.essence.R;
import id.norrolio.essence.widget.LoadingView;

public class AuthKartuKreditActivity_ViewBinding implements Unbinder {
  private AuthKartuKreditActivity target;

  @UiThread
  public AuthKartuKreditActivity_ViewBinding(AuthKartuKreditActivity target) {
    // With no explicit root, the window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthKartuKreditActivity_ViewBinding(AuthKartuKreditActivity target, View source) {
    this.target = target;

    // A missing or mistyped view makes the lookup fail, and the quoted field description names it
    // in the error.
    target.webView = Utils.findRequiredViewAsType(source, R.id.mWebview, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthKartuKreditActivity target = this.target;
    // The target is nulled before the fields, so a second unbind call throws instead of silently
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progressBar = null;
    target.loadingView = null;
  }
}
