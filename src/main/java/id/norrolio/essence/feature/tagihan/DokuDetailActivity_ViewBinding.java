/*
 * Connects DokuDetailActivity's five annotated view fields to views found under a root view, which
 * defaults to the window's decor view, and clears them again in unbind. No click handlers are
 * bound, so unbind has no listeners to detach.
 */
package id.norrolio.essence.feature.tagihan;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;

import id.norrolio.essence.R;

public class DokuDetailActivity_ViewBinding implements Unbinder {
  private DokuDetailActivity target;

  @UiThread
  public DokuDetailActivity_ViewBinding(DokuDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DokuDetailActivity_ViewBinding(DokuDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails with a message naming the field if the id is absent or the view has a
    // different type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", SpinKitView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LinearLayout.class);
    target.loadingTxt = Utils.findRequiredViewAsType(source, R.id.loadingTxt, "field 'loadingTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DokuDetailActivity target = this.target;
    // Calling unbind twice is rejected here, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.webView = null;
    target.progressBar = null;
    target.loadingLayout = null;
    target.loadingTxt = null;
  }
}
