/*
 * Fills the six TextView fields of MaintenanceListBindView.BennerViewHolder from a row view, and
 * clears them again on unbind. ButterKnife.bind, called in that holder's constructor, looks this
 * class up by the holder's binary name plus "_ViewBinding", which is why the class name keeps the
 * "$" form. Each Utils.findRequiredViewAsType call throws if its id is missing or the view has
 * another type, and the message names the field.
 */
package id.norrolio.essence.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.norrolio.essence.R;

public class MaintenanceListBindView$BennerViewHolder_ViewBinding implements Unbinder {
  private MaintenanceListBindView.BennerViewHolder target;

  @UiThread
  public MaintenanceListBindView$BennerViewHolder_ViewBinding(
      MaintenanceListBindView.BennerViewHolder target, View source) {
    this.target = target;

    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.nameTxt, "field 'nameTxt'", TextView.class);
    target.tglTxt = Utils.findRequiredViewAsType(source, R.id.tglTxt, "field 'tglTxt'", TextView.class);
    target.priorotyTxt = Utils.findRequiredViewAsType(source, R.id.priorotyTxt, "field 'priorotyTxt'", TextView.class);
    target.deskTxt = Utils.findRequiredViewAsType(source, R.id.deskTxt, "field 'deskTxt'", TextView.class);
    target.statusTxt = Utils.findRequiredViewAsType(source, R.id.statusTxt, "field 'statusTxt'", TextView.class);
    target.woTxt = Utils.findRequiredViewAsType(source, R.id.woTxt, "field 'woTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintenanceListBindView.BennerViewHolder target = this.target;
    // The target is copied out and then nulled, so a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTxt = null;
    target.tglTxt = null;
    target.priorotyTxt = null;
    target.deskTxt = null;
    target.statusTxt = null;
    target.woTxt = null;
  }
}
