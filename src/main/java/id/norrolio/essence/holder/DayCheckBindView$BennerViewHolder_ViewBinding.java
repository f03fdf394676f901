/*
 * Looks up the day checkbox of a day row holder and clears it on unbind; the lookup throws if the
 * inflated layout has no AppCompatCheckBox under that id.
 */
package id.norrolio.essence.holder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.norrolio.essence.R;

public class DayCheckBindView$BennerViewHolder_ViewBinding implements Unbinder {
  private DayCheckBindView.BennerViewHolder target;

  @UiThread
  public DayCheckBindView$BennerViewHolder_ViewBinding(DayCheckBindView.BennerViewHolder target,
      View source) {
    this.target = target;

    target.dayCheck = Utils.findRequiredViewAsType(source, R.id.dayCheck, "field 'dayCheck'", AppCompatCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DayCheckBindView.BennerViewHolder target = this.target;
    // Guards against a second unbind, which would otherwise touch an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dayCheck = null;
  }
}
