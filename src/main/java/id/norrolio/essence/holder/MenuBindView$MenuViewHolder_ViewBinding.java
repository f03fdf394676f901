/*
 * Fills the imageView and titleTxt of MenuBindView.MenuViewHolder from the row view when
 * ButterKnife.bind runs in its constructor, and nulls them on unbind. Both item_menu and
 * item_menu_active rows are bound through this class, so both layouts need views with these ids
 * and types, or the lookup throws.
 */
package id.norrolio.essence.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.norrolio.essence.R;

public class MenuBindView$MenuViewHolder_ViewBinding implements Unbinder {
  private MenuBindView.MenuViewHolder target;

  @UiThread
  public MenuBindView$MenuViewHolder_ViewBinding(MenuBindView.MenuViewHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuBindView.MenuViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.titleTxt = null;
  }
}
