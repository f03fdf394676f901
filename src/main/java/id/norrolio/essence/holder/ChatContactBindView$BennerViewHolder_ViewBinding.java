/*
 * Binds the name text and the rounded photo of a chat contact row to BennerViewHolder, and nulls
 * both fields on unbind. The holder reference is cleared first, so a repeated unbind throws
 * instead of running twice.
 */
package id.norrolio.essence.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.appmodule.base.widget.ImageRounded;

import id.norrolio.essence.R;

public class ChatContactBindView$BennerViewHolder_ViewBinding implements Unbinder {
  private ChatContactBindView.BennerViewHolder target;

  @UiThread
  public ChatContactBindView$BennerViewHolder_ViewBinding(ChatContactBindView.BennerViewHolder target,
      View source) {
    this.target = target;

    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.nameTxt, "field 'nameTxt'", TextView.class);
    // The view must be an ImageRounded from the app module, not just any ImageView.
    target.fotoImg = Utils.findRequiredViewAsType(source, R.id.fotoImg, "field 'fotoImg'", ImageRounded.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatContactBindView.BennerViewHolder target = this.target;
    // A second unbind lands here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTxt = null;
    target.fotoImg = null;
  }
}
