/*
 * Finds the toolbar and recycler view of BillPaymentActivity by id, stores them into its fields
 * and clears them on unbind. Lookups search the window decor view unless a root view is passed. A
 * missing id or a view of another type makes binding fail.
 */
package id.norrolio.essence.feature.billpayment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.norrolio.essence.R;

public class BillPaymentActivity_ViewBinding implements Unbinder {
  private BillPaymentActivity target;

  @UiThread
  public BillPaymentActivity_ViewBinding(BillPaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillPaymentActivity_ViewBinding(BillPaymentActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillPaymentActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
  }
}
