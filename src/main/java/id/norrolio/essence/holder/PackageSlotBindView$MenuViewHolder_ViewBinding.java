/*
 * Connects the package-slot row holder's name, capacity and price fields to their views in the row
 * layout, and clears them on unbind. Each lookup fails during construction if the layout lacks the
 * id or holds another view type. unbind can run once; a second call throws because the target is
 * already null.
 */
package id.norrolio.essence.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.norrolio.essence.R;

public class PackageSlotBindView$MenuViewHolder_ViewBinding implements Unbinder {
  private PackageSlotBindView.MenuViewHolder target;

  @UiThread
  public PackageSlotBindView$MenuViewHolder_ViewBinding(PackageSlotBindView.MenuViewHolder target,
      View source) {
    this.target = target;

    // The package-slot layout must contain all three ids, or construction throws.
    target.packageTxt = Utils.findRequiredViewAsType(source, R.id.packageTxt, "field 'packageTxt'", TextView.class);
    target.capacityTxt = Utils.findRequiredViewAsType(source, R.id.capacityTxt, "field 'capacityTxt'", TextView.class);
    target.priceTxt = Utils.findRequiredViewAsType(source, R.id.priceTxt, "field 'priceTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PackageSlotBindView.MenuViewHolder target = this.target;
    // A null target here means an earlier unbind already cleared the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.packageTxt = null;
    target.capacityTxt = null;
    target.priceTxt = null;
  }
}
