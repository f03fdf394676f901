/*
 * Looks up each view field of DetailMessageActivity in a root view and assigns it to the activity.
 * The lookup uses Utils.findRequiredViewAsType, which fails when an id is missing or has the wrong
 * type. unbind nulls those fields again and can succeed only once per instance.
 */
package id.norrolio.essence.feature.message;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.norrolio.essence.R;

public class DetailMessageActivity_ViewBinding implements Unbinder {
  private DetailMessageActivity target;

  @UiThread
  public DetailMessageActivity_ViewBinding(DetailMessageActivity target) {
    // Uses the window's decor view as the root, so it must run after setContentView has inflated
    // the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailMessageActivity_ViewBinding(DetailMessageActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tglTxt = Utils.findRequiredViewAsType(source, R.id.tglTxt, "field 'tglTxt'", TextView.class);
    target.subjectTxt = Utils.findRequiredViewAsType(source, R.id.subjectTxt, "field 'subjectTxt'", TextView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.nameTxt, "field 'nameTxt'", TextView.class);
    target.toTxt = Utils.findRequiredViewAsType(source, R.id.toTxt, "field 'toTxt'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailMessageActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target is cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled so they no longer point at the old view tree.
    target.toolbar = null;
    target.tglTxt = null;
    target.subjectTxt = null;
    target.nameTxt = null;
    target.toTxt = null;
    target.webView = null;
  }
}
