/*
 * Writes the four TextView fields of a MenuViewHolder and nulls them on unbind. The fields are
 * package-private, which lets this class in the same package assign them directly.
 */
package id.norrolio.essence.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.norrolio.essence.R;

public class TagihanListBindView$MenuViewHolder_ViewBinding implements Unbinder {
  private TagihanListBindView.MenuViewHolder target;

  @UiThread
  public TagihanListBindView$MenuViewHolder_ViewBinding(TagihanListBindView.MenuViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if source lacks that id or the view isn't a
    // TextView. nextBtn is bound as a TextView too, so its layout view must be one or a subclass.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
    target.totalTxt = Utils.findRequiredViewAsType(source, R.id.totalTxt, "field 'totalTxt'", TextView.class);
    target.nextBtn = Utils.findRequiredViewAsType(source, R.id.nextBtn, "field 'nextBtn'", TextView.class);
    target.dueDateTxt = Utils.findRequiredViewAsType(source, R.id.dueDateTxt, "field 'dueDateTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagihanListBindView.MenuViewHolder target = this.target;
    // A second unbind finds target already null and throws, so a binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.totalTxt = null;
    target.nextBtn = null;
    target.dueDateTxt = null;
  }
}
