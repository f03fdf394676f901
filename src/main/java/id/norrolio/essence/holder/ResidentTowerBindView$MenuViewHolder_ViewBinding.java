/*
 * Connects a ResidentTowerBindView.MenuViewHolder to three views in the row: the TextViews
 * deskripsiTxt and contactTxt, and the TableLayout tableLayout. The constructor fills the holder's
 * fields. unbind nulls them again.
 */
package id.norrolio.essence.holder;

import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.norrolio.essence.R;

public class ResidentTowerBindView$MenuViewHolder_ViewBinding implements Unbinder {
  private ResidentTowerBindView.MenuViewHolder target;

  @UiThread
  public ResidentTowerBindView$MenuViewHolder_ViewBinding(
      ResidentTowerBindView.MenuViewHolder target, View source) {
    this.target = target;

    target.deskripsiTxt = Utils.findRequiredViewAsType(source, R.id.deskripsiTxt, "field 'deskripsiTxt'", TextView.class);
    target.contactTxt = Utils.findRequiredViewAsType(source, R.id.contactTxt, "field 'contactTxt'", TextView.class);
    // The table must be a TableLayout, because bindView adds TableRow children to it.
    target.tableLayout = Utils.findRequiredViewAsType(source, R.id.tableLayout, "field 'tableLayout'", TableLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResidentTowerBindView.MenuViewHolder target = this.target;
    // The guard makes unbind single-use: after the first call the target is null, so a repeat call
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deskripsiTxt = null;
    target.contactTxt = null;
    target.tableLayout = null;
  }
}
