/*
 * Looks up the loading row's spinner under the source view into the holder's progressBar field and
 * nulls it again on unbind, which throws if the binding was already cleared.
 */
package id.norrolio.essence.holder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;

import id.norrolio.essence.R;

public class PostingGroupBindView$LoadingViewHolder_ViewBinding implements Unbinder {
  private PostingGroupBindView.LoadingViewHolder target;

  @UiThread
  public PostingGroupBindView$LoadingViewHolder_ViewBinding(
      PostingGroupBindView.LoadingViewHolder target, View source) {
    this.target = target;

    // Fails when the holder is built if the layout lacks progressBar or that view is not a
    // SpinKitView.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", SpinKitView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostingGroupBindView.LoadingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
  }
}
