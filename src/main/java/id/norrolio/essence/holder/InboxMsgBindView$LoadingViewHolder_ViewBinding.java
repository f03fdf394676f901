/*
 * Finds the loading spinner in a row view and stores it in the loading holder's progressBar field;
 * unbind clears that field and the stored target.
 */
package id.norrolio.essence.holder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;

import id.norrolio.essence.R;

public class InboxMsgBindView$LoadingViewHolder_ViewBinding implements Unbinder {
  private InboxMsgBindView.LoadingViewHolder target;

  @UiThread
  public InboxMsgBindView$LoadingViewHolder_ViewBinding(InboxMsgBindView.LoadingViewHolder target,
      View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", SpinKitView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InboxMsgBindView.LoadingViewHolder target = this.target;
    // A second unbind finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
  }
}
