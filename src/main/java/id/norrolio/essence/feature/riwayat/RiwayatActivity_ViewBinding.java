/*
 * Looks up RiwayatActivity's six bound views by id and stores them in its package-private fields,
 * and unbind sets those same fields back to null so the activity no longer holds its views.
 */
package id.norrolio.essence.feature.riwayat;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.norrolio.essence.R;
import id.norrolio.essence.widget.LoadingView;

public class RiwayatActivity_ViewBinding implements Unbinder {
  private RiwayatActivity target;

  @UiThread
  public RiwayatActivity_ViewBinding(RiwayatActivity target) {
    // The window's decor view is the search root, so the activity's layout must be set before
    // binding, as onCreate does with setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RiwayatActivity_ViewBinding(RiwayatActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type; the quoted field name
    // goes into that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
    target.msgTxt = Utils.findRequiredViewAsType(source, R.id.msgTxt, "field 'msgTxt'", TextView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RiwayatActivity target = this.target;
    // Unbinding works once; after the first call target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.loadingView = null;
    target.emptyLayout = null;
    target.msgTxt = null;
    target.swipeRefresh = null;
  }
}
