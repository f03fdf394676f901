/*
 * Wires a row holder's three view fields to views found by id in the row layout, and clears them
 * again on unbind. ButterKnife.bind in the holder's constructor finds this class by its name and
 * runs the constructor, so these ids and fields must match the @BindView annotations in
 * EngineerBindView.
 */
package id.norrolio.essence.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.norrolio.essence.R;

public class EngineerBindView$ViewHolder_ViewBinding implements Unbinder {
  private EngineerBindView.ViewHolder target;

  @UiThread
  public EngineerBindView$ViewHolder_ViewBinding(EngineerBindView.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, quoting the field text, if source has no view with
    // that id or the view is of another type.
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.nameTxt, "field 'nameTxt'", TextView.class);
    target.phoneTxt = Utils.findRequiredViewAsType(source, R.id.phoneTxt, "field 'phoneTxt'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", AppCompatCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EngineerBindView.ViewHolder target = this.target;
    // target serves as the bound flag: once it is nulled, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTxt = null;
    target.phoneTxt = null;
    target.checkBox = null;
  }
}
