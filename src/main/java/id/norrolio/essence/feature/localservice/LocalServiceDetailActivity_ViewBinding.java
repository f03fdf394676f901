/*
 * Assigns the detail activity's WebView, title text, image and toolbar fields from views found by
 * id under a root view, and sets them back to null on unbind. The activity-only constructor takes
 * the window's decor view as the root, so the content view must be set first. A missing id or a
 * view of the wrong type throws an exception naming the field.
 */
package id.norrolio.essence.feature.localservice;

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

public class LocalServiceDetailActivity_ViewBinding implements Unbinder {
  private LocalServiceDetailActivity target;

  @UiThread
  public LocalServiceDetailActivity_ViewBinding(LocalServiceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocalServiceDetailActivity_ViewBinding(LocalServiceDetailActivity target, View source) {
    this.target = target;

    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", WebView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalServiceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat unbind throw instead of clearing the fields a second
    // time.
    this.target = null;

    target.contentView = null;
    target.titleTxt = null;
    target.imageView = null;
    target.toolBar = null;
  }
}
