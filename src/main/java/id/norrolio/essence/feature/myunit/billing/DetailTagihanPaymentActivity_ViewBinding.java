/*
 * Assigns DetailTagihanPaymentActivity's nine annotated view fields from a view tree and nulls
 * them again in unbind(). The second unbind() call on one instance throws.
 */
package id.norrolio.essence.feature.myunit.billing;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.norrolio.essence.R;

public class DetailTagihanPaymentActivity_ViewBinding implements Unbinder {
  private DetailTagihanPaymentActivity target;

  @UiThread
  public DetailTagihanPaymentActivity_ViewBinding(DetailTagihanPaymentActivity target) {
    // With no source given, the lookup uses the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailTagihanPaymentActivity_ViewBinding(DetailTagihanPaymentActivity target, View source) {
    this.target = target;

    // Every view is required: a missing id or a wrong view class throws while binding, before
    // initSetup() fills any text.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", Toolbar.class);
    target.noInvoiceTxt = Utils.findRequiredViewAsType(source, R.id.noInvoiceTxt, "field 'noInvoiceTxt'", TextView.class);
    target.paymentTypeTxt = Utils.findRequiredViewAsType(source, R.id.paymentTypeTxt, "field 'paymentTypeTxt'", TextView.class);
    target.datePaymentTxt = Utils.findRequiredViewAsType(source, R.id.datePaymentTxt, "field 'datePaymentTxt'", TextView.class);
    target.duedatePaymentTxt = Utils.findRequiredViewAsType(source, R.id.duedatePaymentTxt, "field 'duedatePaymentTxt'", TextView.class);
    target.amountTxt = Utils.findRequiredViewAsType(source, R.id.amountTxt, "field 'amountTxt'", TextView.class);
    target.penaltyAmountTxt = Utils.findRequiredViewAsType(source, R.id.penaltyAmountTxt, "field 'penaltyAmountTxt'", TextView.class);
    target.totalTxt = Utils.findRequiredViewAsType(source, R.id.totalTxt, "field 'totalTxt'", TextView.class);
    target.productTxt = Utils.findRequiredViewAsType(source, R.id.productTxt, "field 'productTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailTagihanPaymentActivity target = this.target;
    // The target reference is cleared first, so the unbind cannot run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.toolBar = null;
    target.noInvoiceTxt = null;
    target.paymentTypeTxt = null;
    target.datePaymentTxt = null;
    target.duedatePaymentTxt = null;
    target.amountTxt = null;
    target.penaltyAmountTxt = null;
    target.totalTxt = null;
    target.productTxt = null;
  }
}
