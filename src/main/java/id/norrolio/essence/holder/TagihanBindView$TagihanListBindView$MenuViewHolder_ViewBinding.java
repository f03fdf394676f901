/*
 * Binds the title, total, next and due-date views of one bill row from its inflated layout and
 * drops them again on unbind. All four are looked up as TextView, so the next control must be a
 * TextView or one of its subclasses. findRequiredViewAsType throws and names the field when an id
 * is missing or has another type.
 */
package id.norrolio.essence.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.norrolio.essence.R;

public class TagihanBindView$TagihanListBindView$MenuViewHolder_ViewBinding implements Unbinder {
  private TagihanBindView.TagihanListBindView.MenuViewHolder target;

  @UiThread
  public TagihanBindView$TagihanListBindView$MenuViewHolder_ViewBinding(
      TagihanBindView.TagihanListBindView.MenuViewHolder target, View source) {
    this.target = target;

    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
    target.totalTxt = Utils.findRequiredViewAsType(source, R.id.totalTxt, "field 'totalTxt'", TextView.class);
    target.nextBtn = Utils.findRequiredViewAsType(source, R.id.nextBtn, "field 'nextBtn'", TextView.class);
    target.dueDateTxt = Utils.findRequiredViewAsType(source, R.id.dueDateTxt, "field 'dueDateTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagihanBindView.TagihanListBindView.MenuViewHolder target = this.target;
    // Unbinding twice throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.totalTxt = null;
    target.nextBtn = null;
    target.dueDateTxt = null;
  }
}
