/*
 * Connects a RecipientBindView.MenuViewHolder to its two TextViews, nameTxt and nameTypeTxt, found
 * by id in the row's view. unbind nulls both fields and drops the target, and a second call
 * throws.
 */
package id.norrolio.essence.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.norrolio.essence.R;

public class RecipientBindView$MenuViewHolder_ViewBinding implements Unbinder {
  private RecipientBindView.MenuViewHolder target;

  @UiThread
  public RecipientBindView$MenuViewHolder_ViewBinding(RecipientBindView.MenuViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView.
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.nameTxt, "field 'nameTxt'", TextView.class);
    target.nameTypeTxt = Utils.findRequiredViewAsType(source, R.id.nameTypeTxt, "field 'nameTypeTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecipientBindView.MenuViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTxt = null;
    target.nameTypeTxt = null;
  }
}
