/*
 * Connects a MenuViewHolder's four view fields to views found by id in its item layout, and later
 * detaches them. The constructor looks up each id in the source view and casts it, and throws if
 * an id is absent. unbind can run only once per binding, and afterwards the holder's fields are
 * null.
 */
package id.norrolio.essence.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.norrolio.essence.R;

public class ApartmenrBindView$MenuViewHolder_ViewBinding implements Unbinder {
  private ApartmenrBindView.MenuViewHolder target;

  @UiThread
  public ApartmenrBindView$MenuViewHolder_ViewBinding(ApartmenrBindView.MenuViewHolder target,
      View source) {
    this.target = target;

    target.deskripsiTxt = Utils.findRequiredViewAsType(source, R.id.deskripsiTxt, "field 'deskripsiTxt'", TextView.class);
    target.contactTxt = Utils.findRequiredViewAsType(source, R.id.contactTxt, "field 'contactTxt'", TextView.class);
    target.tableLayout = Utils.findRequiredViewAsType(source, R.id.tableLayout, "field 'tableLayout'", TableLayout.class);
    target.checkImg = Utils.findRequiredViewAsType(source, R.id.checkImg, "field 'checkImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local before clearing the field, so a second unbind call sees null
    // and throws instead of clearing twice.
    ApartmenrBindView.MenuViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deskripsiTxt = null;
    target.contactTxt = null;
    target.tableLayout = null;
    target.checkImg = null;
  }
}
