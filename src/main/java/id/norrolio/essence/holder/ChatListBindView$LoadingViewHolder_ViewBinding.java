/*
 * Binds the SpinKitView spinner of the chat loading row to LoadingViewHolder and nulls it on
 * unbind. A repeated unbind throws, because the holder reference is cleared first.
 */
package id.norrolio.essence.holder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;

import id.norrolio.essence.R;

public class ChatListBindView$LoadingViewHolder_ViewBinding implements Unbinder {
  private ChatListBindView.LoadingViewHolder target;

  @UiThread
  public ChatListBindView$LoadingViewHolder_ViewBinding(ChatListBindView.LoadingViewHolder target,
      View source) {
    this.target = target;

    // Fails if item_progress_layout has no SpinKitView with this id.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", SpinKitView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatListBindView.LoadingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
  }
}
