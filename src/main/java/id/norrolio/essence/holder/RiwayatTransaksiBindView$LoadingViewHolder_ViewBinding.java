/*
 * Connects a loading-row holder to its inflated layout: the constructor looks up the spinner by id
 * and stores it on the holder, and unbind drops that reference. findRequiredViewAsType throws when
 * the id is absent or the view is not a SpinKitView.
 */
package id.norrolio.essence.holder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;

import id.norrolio.essence.R;

public class RiwayatTransaksiBindView$LoadingViewHolder_ViewBinding implements Unbinder {
  private RiwayatTransaksiBindView.LoadingViewHolder target;

  @UiThread
  public RiwayatTransaksiBindView$LoadingViewHolder_ViewBinding(
      RiwayatTransaksiBindView.LoadingViewHolder target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", SpinKitView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RiwayatTransaksiBindView.LoadingViewHolder target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
  }
}
