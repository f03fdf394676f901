/*
 * Fills and clears the @BindView fields of PromoDetailActivity. The one-argument constructor
 * searches the window's decor view, and the two-argument one looks up each view by id and required
 * type. unbind then releases the views once.
 */
package id.norrolio.essence.feature.promo;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.norrolio.essence.R;

public class PromoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private PromoDetailActivity target;

  @UiThread
  public PromoDetailActivity_ViewBinding(PromoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromoDetailActivity_ViewBinding(PromoDetailActivity target, View source) {
    this.target = target;

    // Each view must exist with the given type; a missing one stops binding with an error naming
    // the quoted field.
    target.contentTxt = Utils.findRequiredViewAsType(source, R.id.contentTxt, "field 'contentTxt'", TextView.class);
    target.imageItem = Utils.findRequiredViewAsType(source, R.id.imageItem, "field 'imageItem'", ImageView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.tglTxt = Utils.findRequiredViewAsType(source, R.id.tglTxt, "field 'tglTxt'", TextView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.contentWebview = Utils.findRequiredViewAsType(source, R.id.contentWebview, "field 'contentWebview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoDetailActivity target = this.target;
    // A second unbind throws here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the activity without view references after unbind.
    target.contentTxt = null;
    target.imageItem = null;
    target.mainLayout = null;
    target.scrollView = null;
    target.tglTxt = null;
    target.titleTxt = null;
    target.toolBar = null;
    target.coordinator = null;
    target.contentWebview = null;
  }
}
