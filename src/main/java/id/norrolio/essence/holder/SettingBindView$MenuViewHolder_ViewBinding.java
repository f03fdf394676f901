/*
 * Binds the icon, title and badge views of a settings menu row from its inflated layout and
 * releases them on unbind. Every id must be present with the stated type, or
 * findRequiredViewAsType throws and names the field. Calling unbind a second time throws
 * IllegalStateException, because the first call nulls target before clearing the fields.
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

public class SettingBindView$MenuViewHolder_ViewBinding implements Unbinder {
  private SettingBindView.MenuViewHolder target;

  @UiThread
  public SettingBindView$MenuViewHolder_ViewBinding(SettingBindView.MenuViewHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
    target.badgeTxt = Utils.findRequiredViewAsType(source, R.id.badgeTxt, "field 'badgeTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingBindView.MenuViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.titleTxt = null;
    target.badgeTxt = null;
  }
}
