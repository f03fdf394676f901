/*
 * Finds the nameTxt text view in a maintenance area row and stores it in the holder, then clears
 * it again on unbind.
 */
package id.norrolio.essence.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.norrolio.essence.R;

public class MaintenAreaBindView$NotifikasiViewHolder_ViewBinding implements Unbinder {
  private MaintenAreaBindView.NotifikasiViewHolder target;

  @UiThread
  public MaintenAreaBindView$NotifikasiViewHolder_ViewBinding(
      MaintenAreaBindView.NotifikasiViewHolder target, View source) {
    this.target = target;

    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.nameTxt, "field 'nameTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintenAreaBindView.NotifikasiViewHolder target = this.target;
    // Unbinding twice throws, because the first call sets the target to null before clearing the
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTxt = null;
  }
}
