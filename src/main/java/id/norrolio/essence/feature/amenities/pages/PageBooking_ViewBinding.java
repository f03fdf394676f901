/*
 * Connects PageBooking's three annotated view fields to the views in the inflated fragment layout,
 * looking each one up by id and casting it to the field's type, and failing if a view is missing.
 * A root view must be passed, because a fragment has no window of its own. unbind sets the fields
 * back to null and throws if it is called a second time.
 */
package id.norrolio.essence.feature.amenities.pages;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.norrolio.essence.R;

public class PageBooking_ViewBinding implements Unbinder {
  private PageBooking target;

  @UiThread
  public PageBooking_ViewBinding(PageBooking target, View source) {
    this.target = target;

    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
    target.msgTxt = Utils.findRequiredViewAsType(source, R.id.msgTxt, "field 'msgTxt'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageBooking target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyLayout = null;
    target.msgTxt = null;
    target.recyclerView = null;
  }
}
