/*
 * Fills ResidentLocationActivity's five annotated view fields from a root view and clears them
 * again on unbind. No click listeners are installed.
 */
package id.norrolio.essence.feature.maintenance;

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

public class ResidentLocationActivity_ViewBinding implements Unbinder {
  private ResidentLocationActivity target;

  @UiThread
  public ResidentLocationActivity_ViewBinding(ResidentLocationActivity target) {
    // Uses the decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResidentLocationActivity_ViewBinding(ResidentLocationActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the id is absent or the view has a
    // different type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
    target.msgTxt = Utils.findRequiredViewAsType(source, R.id.msgTxt, "field 'msgTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResidentLocationActivity target = this.target;
    // unbind clears target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the bound views.
    target.toolbar = null;
    target.recyclerView = null;
    target.loadingView = null;
    target.emptyLayout = null;
    target.msgTxt = null;
  }
}
