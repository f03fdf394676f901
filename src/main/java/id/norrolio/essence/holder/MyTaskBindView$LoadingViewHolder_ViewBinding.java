/*
 * Binds the loading row's holder to its layout: the constructor looks up the progressBar view in
 * the given root view and stores it on the holder, and unbind later clears that field. A second
 * unbind call throws instead of passing silently.
 */
package id.norrolio.essence.holder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;

import id.norrolio.essence.R;

public class MyTaskBindView$LoadingViewHolder_ViewBinding implements Unbinder {
  private MyTaskBindView.LoadingViewHolder target;

  @UiThread
  public MyTaskBindView$LoadingViewHolder_ViewBinding(MyTaskBindView.LoadingViewHolder target,
      View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a SpinKitView, so a
    // mismatched layout fails when the holder is built.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", SpinKitView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTaskBindView.LoadingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
  }
}
