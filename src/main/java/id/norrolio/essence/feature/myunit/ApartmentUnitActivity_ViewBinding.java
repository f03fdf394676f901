/*
 * Connects ApartmentUnitActivity's five annotated fields to views found under a root view, without
 * any click handling. Unbind clears those fields, and it can run only once.
 */
package id.norrolio.essence.feature.myunit;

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

public class ApartmentUnitActivity_ViewBinding implements Unbinder {
  private ApartmentUnitActivity target;

  @UiThread
  public ApartmentUnitActivity_ViewBinding(ApartmentUnitActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApartmentUnitActivity_ViewBinding(ApartmentUnitActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has the wrong type, and the message
    // names the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
    target.msgTxt = Utils.findRequiredViewAsType(source, R.id.msgTxt, "field 'msgTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApartmentUnitActivity target = this.target;
    // The target is cleared before the fields, so a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.loadingView = null;
    target.recyclerView = null;
    target.emptyLayout = null;
    target.msgTxt = null;
  }
}
