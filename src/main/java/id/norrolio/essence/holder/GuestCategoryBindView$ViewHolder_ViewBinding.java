/*
 * Binds the single titleTxt view of a GuestCategoryBindView row and releases it in unbind, which
 * throws if it is called twice on the same binding.
 */
package id.norrolio.essence.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.norrolio.essence.R;

public class GuestCategoryBindView$ViewHolder_ViewBinding implements Unbinder {
  private GuestCategoryBindView.ViewHolder target;

  @UiThread
  public GuestCategoryBindView$ViewHolder_ViewBinding(GuestCategoryBindView.ViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming the field in the message, if the layout has no titleTxt or that view is not a
    // TextView.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuestCategoryBindView.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
  }
}
