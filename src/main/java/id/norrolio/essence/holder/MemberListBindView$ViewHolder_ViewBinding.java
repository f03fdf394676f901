/*
 * Fills the five view fields of MemberListBindView.ViewHolder, four TextViews and an ImageRounded,
 * from the row view, and clears them on unbind. ButterKnife.bind in the holder's constructor finds
 * this class by the holder's binary name plus "_ViewBinding". Each lookup throws if its id is
 * missing or the view has a different type, and the message names the field.
 */
package id.norrolio.essence.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.appmodule.base.widget.ImageRounded;

import id.norrolio.essence.R;

public class MemberListBindView$ViewHolder_ViewBinding implements Unbinder {
  private MemberListBindView.ViewHolder target;

  @UiThread
  public MemberListBindView$ViewHolder_ViewBinding(MemberListBindView.ViewHolder target,
      View source) {
    this.target = target;

    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.nameTxt, "field 'nameTxt'", TextView.class);
    target.phoneTxt = Utils.findRequiredViewAsType(source, R.id.phoneTxt, "field 'phoneTxt'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageRounded.class);
    target.emailTxt = Utils.findRequiredViewAsType(source, R.id.emailTxt, "field 'emailTxt'", TextView.class);
    target.categoryTxt = Utils.findRequiredViewAsType(source, R.id.categoryTxt, "field 'categoryTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberListBindView.ViewHolder target = this.target;
    // The first unbind nulls target, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTxt = null;
    target.phoneTxt = null;
    target.imageView = null;
    target.emailTxt = null;
    target.categoryTxt = null;
  }
}
