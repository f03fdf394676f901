/*
 * Finds the category and description text views of a maintenance rate row and stores them in the
 * holder's nameTxt and nameTypeTxt fields; unbind clears both.
 */
package id.norrolio.essence.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.norrolio.essence.R;

public class MaintenRateBindView$NotifikasiViewHolder_ViewBinding implements Unbinder {
  private MaintenRateBindView.NotifikasiViewHolder target;

  @UiThread
  public MaintenRateBindView$NotifikasiViewHolder_ViewBinding(
      MaintenRateBindView.NotifikasiViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view that is not a TextView, makes the lookup throw with the quoted field
    // name in the message.
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.nameTxt, "field 'nameTxt'", TextView.class);
    target.nameTypeTxt = Utils.findRequiredViewAsType(source, R.id.nameTypeTxt, "field 'nameTypeTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintenRateBindView.NotifikasiViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTxt = null;
    target.nameTypeTxt = null;
  }
}
