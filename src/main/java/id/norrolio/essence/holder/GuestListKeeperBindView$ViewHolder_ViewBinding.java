/*
 * Connects the ten views of a GuestListKeeperBindView row to its holder fields and later releases
 * them. The constructor finds each view by id in source and assigns it to its field. unbind clears
 * the stored target before the fields, so it runs once and throws on any later call.
 */
package id.norrolio.essence.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.norrolio.essence.R;

public class GuestListKeeperBindView$ViewHolder_ViewBinding implements Unbinder {
  private GuestListKeeperBindView.ViewHolder target;

  @UiThread
  public GuestListKeeperBindView$ViewHolder_ViewBinding(GuestListKeeperBindView.ViewHolder target,
      View source) {
    this.target = target;

    // These ids are the same as those bound for GuestListBindView, except imageView, which this
    // holder lacks. Both holders inflate item_guest, so that layout must supply every id either
    // one requires.
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.nameTxt, "field 'nameTxt'", TextView.class);
    target.phoneTxt = Utils.findRequiredViewAsType(source, R.id.phoneTxt, "field 'phoneTxt'", TextView.class);
    target.checkInTxt = Utils.findRequiredViewAsType(source, R.id.checkInTxt, "field 'checkInTxt'", TextView.class);
    target.checkOutTxt = Utils.findRequiredViewAsType(source, R.id.checkOutTxt, "field 'checkOutTxt'", TextView.class);
    target.accessNumTxt = Utils.findRequiredViewAsType(source, R.id.accessNumTxt, "field 'accessNumTxt'", TextView.class);
    target.statusTxt = Utils.findRequiredViewAsType(source, R.id.statusTxt, "field 'statusTxt'", TextView.class);
    target.gateTxt = Utils.findRequiredViewAsType(source, R.id.gateTxt, "field 'gateTxt'", TextView.class);
    target.checkInOutLayout = Utils.findRequiredViewAsType(source, R.id.checkInOutLayout, "field 'checkInOutLayout'", LinearLayout.class);
    target.permanentTxt = Utils.findRequiredViewAsType(source, R.id.permanentTxt, "field 'permanentTxt'", TextView.class);
    target.categoryTxt = Utils.findRequiredViewAsType(source, R.id.categoryTxt, "field 'categoryTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuestListKeeperBindView.ViewHolder target = this.target;
    // The local copy of target lets the fields below be cleared after the stored reference is
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTxt = null;
    target.phoneTxt = null;
    target.checkInTxt = null;
    target.checkOutTxt = null;
    target.accessNumTxt = null;
    target.statusTxt = null;
    target.gateTxt = null;
    target.checkInOutLayout = null;
    target.permanentTxt = null;
    target.categoryTxt = null;
  }
}
