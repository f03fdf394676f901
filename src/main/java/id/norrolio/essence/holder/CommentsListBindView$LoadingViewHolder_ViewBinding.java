/*
 * Binds and later clears the single spinner field of the loading row holder; the source view must
 * contain a SpinKitView under the progressBar id or the constructor throws.
 */
package id.norrolio.essence.holder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;

import id.norrolio.essence.R;

public class CommentsListBindView$LoadingViewHolder_ViewBinding implements Unbinder {
  private CommentsListBindView.LoadingViewHolder target;

  @UiThread
  public CommentsListBindView$LoadingViewHolder_ViewBinding(
      CommentsListBindView.LoadingViewHolder target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", SpinKitView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentsListBindView.LoadingViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
  }
}
