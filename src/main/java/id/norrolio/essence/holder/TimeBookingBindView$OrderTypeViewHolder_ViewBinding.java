/*
 * Connects an OrderTypeViewHolder's time and availability TextViews to views in its item layout
 * and nulls them on unbind. Both time layouts must supply these ids, since one holder serves them.
 */
package id.norrolio.essence.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.norrolio.essence.R;

public class TimeBookingBindView$OrderTypeViewHolder_ViewBinding implements Unbinder {
  private TimeBookingBindView.OrderTypeViewHolder target;

  @UiThread
  public TimeBookingBindView$OrderTypeViewHolder_ViewBinding(
      TimeBookingBindView.OrderTypeViewHolder target, View source) {
    this.target = target;

    target.timeTxt = Utils.findRequiredViewAsType(source, R.id.timeTxt, "field 'timeTxt'", TextView.class);
    target.availableTxt = Utils.findRequiredViewAsType(source, R.id.availableTxt, "field 'availableTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeBookingBindView.OrderTypeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the null check and throws
    // instead of running twice.
    this.target = null;

    target.timeTxt = null;
    target.availableTxt = null;
  }
}
