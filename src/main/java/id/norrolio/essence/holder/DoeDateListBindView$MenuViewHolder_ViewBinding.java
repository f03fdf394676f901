/*
 * Looks up the title, amount, due date, next button and checkbox of a due-date row holder and
 * clears all five on unbind. nextBtn is bound as a TextView, so the view under that id must be
 * one.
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

public class DoeDateListBindView$MenuViewHolder_ViewBinding implements Unbinder {
  private DoeDateListBindView.MenuViewHolder target;

  @UiThread
  public DoeDateListBindView$MenuViewHolder_ViewBinding(DoeDateListBindView.MenuViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the field name if its id is missing from source, so construction
    // either fills every field or fails.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
    target.totalTxt = Utils.findRequiredViewAsType(source, R.id.totalTxt, "field 'totalTxt'", TextView.class);
    target.nextBtn = Utils.findRequiredViewAsType(source, R.id.nextBtn, "field 'nextBtn'", TextView.class);
    target.dueDateTxt = Utils.findRequiredViewAsType(source, R.id.dueDateTxt, "field 'dueDateTxt'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", AppCompatCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoeDateListBindView.MenuViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.totalTxt = null;
    target.nextBtn = null;
    target.dueDateTxt = null;
    target.checkbox = null;
  }
}
