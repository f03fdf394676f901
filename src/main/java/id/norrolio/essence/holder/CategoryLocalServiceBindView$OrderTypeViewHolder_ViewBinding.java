/*
 * Assigns the titleTxt view from a category row to OrderTypeViewHolder, and clears it on unbind. A
 * second unbind throws because the target has already been dropped.
 */
package id.norrolio.essence.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.norrolio.essence.R;

public class CategoryLocalServiceBindView$OrderTypeViewHolder_ViewBinding implements Unbinder {
  private CategoryLocalServiceBindView.OrderTypeViewHolder target;

  @UiThread
  public CategoryLocalServiceBindView$OrderTypeViewHolder_ViewBinding(
      CategoryLocalServiceBindView.OrderTypeViewHolder target, View source) {
    this.target = target;

    // Fails when source has no TextView with this id.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryLocalServiceBindView.OrderTypeViewHolder target = this.target;
    // this.target is nulled next, so a repeated call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
  }
}
