/*
 * Binds the five views of a chat message row to GroupViewHolder and clears them on unbind. The
 * layouts chosen for owner and other-user messages must all provide these ids. unbind nulls the
 * stored holder first, so it can run only once per binding.
 */
package id.norrolio.essence.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.norrolio.essence.R;

public class ChatListBindView$GroupViewHolder_ViewBinding implements Unbinder {
  private ChatListBindView.GroupViewHolder target;

  @UiThread
  public ChatListBindView$GroupViewHolder_ViewBinding(ChatListBindView.GroupViewHolder target,
      View source) {
    this.target = target;

    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.nameTxt, "field 'nameTxt'", TextView.class);
    target.contentTxt = Utils.findRequiredViewAsType(source, R.id.contentTxt, "field 'contentTxt'", TextView.class);
    target.dateTxt = Utils.findRequiredViewAsType(source, R.id.dateTxt, "field 'dateTxt'", TextView.class);
    // In message rows progressBar is a LinearLayout container, not a progress widget; the cast
    // follows the holder's field type.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", LinearLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatListBindView.GroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a later unbind throw at the check above.
    this.target = null;

    target.nameTxt = null;
    target.contentTxt = null;
    target.dateTxt = null;
    target.progressBar = null;
    target.mainLayout = null;
  }
}
