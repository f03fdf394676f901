/*
 * Binds DetailNewsActivity's five views into its fields and releases them in unbind. The
 * one-argument constructor searches the window's decor view and so needs setContentView to have
 * run first. unbind runs once; a second call throws because target is already null.
 */
package id.norrolio.essence.feature.news;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.norrolio.essence.R;

public class DetailNewsActivity_ViewBinding implements Unbinder {
  private DetailNewsActivity target;

  @UiThread
  public DetailNewsActivity_ViewBinding(DetailNewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailNewsActivity_ViewBinding(DetailNewsActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted description when the id is absent or its view has another
    // type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imageItem = Utils.findRequiredViewAsType(source, R.id.imageItem, "field 'imageItem'", ImageView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
    target.tglTxt = Utils.findRequiredViewAsType(source, R.id.tglTxt, "field 'tglTxt'", TextView.class);
    target.contentWebview = Utils.findRequiredViewAsType(source, R.id.contentWebview, "field 'contentWebview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the rest of unbind clear the fields after this.target has been set to
    // null.
    DetailNewsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.imageItem = null;
    target.titleTxt = null;
    target.tglTxt = null;
    target.contentWebview = null;
  }
}
