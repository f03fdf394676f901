/*
 * Connects a RiwayatTagihanBindView.ViewHolder to the five TextViews of a row: noInvoiceTxt,
 * productTxt, totalTxt, tglTxt and dueDateTxt. Each is looked up by id in the row's view. unbind
 * nulls all five and the target, so it may be called only once.
 */
package id.norrolio.essence.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.norrolio.essence.R;

public class RiwayatTagihanBindView$ViewHolder_ViewBinding implements Unbinder {
  private RiwayatTagihanBindView.ViewHolder target;

  @UiThread
  public RiwayatTagihanBindView$ViewHolder_ViewBinding(RiwayatTagihanBindView.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a non-TextView throws here, when the holder is built.
    target.noInvoiceTxt = Utils.findRequiredViewAsType(source, R.id.noInvoiceTxt, "field 'noInvoiceTxt'", TextView.class);
    target.productTxt = Utils.findRequiredViewAsType(source, R.id.productTxt, "field 'productTxt'", TextView.class);
    target.totalTxt = Utils.findRequiredViewAsType(source, R.id.totalTxt, "field 'totalTxt'", TextView.class);
    target.tglTxt = Utils.findRequiredViewAsType(source, R.id.tglTxt, "field 'tglTxt'", TextView.class);
    target.dueDateTxt = Utils.findRequiredViewAsType(source, R.id.dueDateTxt, "field 'dueDateTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RiwayatTagihanBindView.ViewHolder target = this.target;
    // Clearing the target before the fields means a second call stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noInvoiceTxt = null;
    target.productTxt = null;
    target.totalTxt = null;
    target.tglTxt = null;
    target.dueDateTxt = null;
  }
}
