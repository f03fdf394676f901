/*
 * Finds the amenity list screen's five views by id inside a root view and stores them in the
 * activity's fields. unbind nulls those fields again. No listeners are bound here, so unbind has
 * only fields to clear.
 */
package id.norrolio.essence.feature.amenities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.norrolio.essence.R;
import id.norrolio.essence.widget.LoadingView;

public class AmenitiesListActivity_ViewBinding implements Unbinder {
  private AmenitiesListActivity target;

  /**
   * Searches the window's decor view, so the whole activity layout is in scope; each lookup throws
   * if its id is missing or the view has the wrong type.
   */
  @UiThread
  public AmenitiesListActivity_ViewBinding(AmenitiesListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AmenitiesListActivity_ViewBinding(AmenitiesListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
    target.msgTxt = Utils.findRequiredViewAsType(source, R.id.msgTxt, "field 'msgTxt'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy is taken before this.target is nulled, so a second call finds null and throws
    // IllegalStateException.
    AmenitiesListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.emptyLayout = null;
    target.msgTxt = null;
    target.recyclerView = null;
    target.loadingView = null;
  }
}
