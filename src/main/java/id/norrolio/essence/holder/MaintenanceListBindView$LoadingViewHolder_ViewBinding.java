/*
 * Fills the progressBar field of MaintenanceListBindView.LoadingViewHolder with the SpinKitView
 * found under R.id.progressBar in the row view, and clears it on unbind. ButterKnife.bind in the
 * holder's constructor finds this class by the holder's binary name.
 */
package id.norrolio.essence.holder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;

import id.norrolio.essence.R;

public class MaintenanceListBindView$LoadingViewHolder_ViewBinding implements Unbinder {
  private MaintenanceListBindView.LoadingViewHolder target;

  @UiThread
  public MaintenanceListBindView$LoadingViewHolder_ViewBinding(
      MaintenanceListBindView.LoadingViewHolder target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", SpinKitView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintenanceListBindView.LoadingViewHolder target = this.target;
    // The first unbind nulls the target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
  }
}
