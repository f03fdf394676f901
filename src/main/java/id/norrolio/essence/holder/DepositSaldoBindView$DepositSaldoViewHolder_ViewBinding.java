/*
 * Fills the four text fields of a deposit row holder from its layout and nulls them on unbind;
 * construction throws if any id is missing or names a view that is not a TextView.
 */
package id.norrolio.essence.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.norrolio.essence.R;

public class DepositSaldoBindView$DepositSaldoViewHolder_ViewBinding implements Unbinder {
  private DepositSaldoBindView.DepositSaldoViewHolder target;

  @UiThread
  public DepositSaldoBindView$DepositSaldoViewHolder_ViewBinding(
      DepositSaldoBindView.DepositSaldoViewHolder target, View source) {
    this.target = target;

    target.tglTxt = Utils.findRequiredViewAsType(source, R.id.tglTxt, "field 'tglTxt'", TextView.class);
    target.bankTxt = Utils.findRequiredViewAsType(source, R.id.bankTxt, "field 'bankTxt'", TextView.class);
    target.totalTxt = Utils.findRequiredViewAsType(source, R.id.totalTxt, "field 'totalTxt'", TextView.class);
    target.expiredTxt = Utils.findRequiredViewAsType(source, R.id.expiredTxt, "field 'expiredTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the binder can drop its own reference before clearing the holder
    // fields; any later unbind then throws.
    DepositSaldoBindView.DepositSaldoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tglTxt = null;
    target.bankTxt = null;
    target.totalTxt = null;
    target.expiredTxt = null;
  }
}
