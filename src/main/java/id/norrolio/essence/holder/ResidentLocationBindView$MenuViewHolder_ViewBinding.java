/*
 * Connects a ResidentLocationBindView.MenuViewHolder to the TextView locationTxt in the row's
 * view. unbind nulls that field and the target, so it works once; calling it again throws
 * IllegalStateException.
 */
package id.norrolio.essence.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.norrolio.essence.R;

public class ResidentLocationBindView$MenuViewHolder_ViewBinding implements Unbinder {
  private ResidentLocationBindView.MenuViewHolder target;

  @UiThread
  public ResidentLocationBindView$MenuViewHolder_ViewBinding(
      ResidentLocationBindView.MenuViewHolder target, View source) {
    this.target = target;

    target.locationTxt = Utils.findRequiredViewAsType(source, R.id.locationTxt, "field 'locationTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResidentLocationBindView.MenuViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.locationTxt = null;
  }
}
