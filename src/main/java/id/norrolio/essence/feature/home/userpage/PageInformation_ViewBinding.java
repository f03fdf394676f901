/*
 * Assigns the web view and progress bar of a PageInformation from source, and nulls both on
 * unbind.
 */
package id.norrolio.essence.feature.home.userpage;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.norrolio.essence.R;

public class PageInformation_ViewBinding implements Unbinder {
  private PageInformation target;

  @UiThread
  public PageInformation_ViewBinding(PageInformation target, View source) {
    this.target = target;

    // Binding fails here if either id is missing from source or the view is of another type.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageInformation target = this.target;
    // A repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progressBar = null;
  }
}
