/*
 * Binds DetailMemberActivity's annotated view fields by finding each id under a root view and
 * casting the result to the field's type. unbind later clears those fields. The one-argument
 * constructor uses the activity window's decor view as the root, so any id in the content layout
 * can be found. A missing id or a wrong view type raises an error while binding, not later when
 * the field is used.
 */
package id.norrolio.essence.feature.myunit;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.appmodule.base.widget.ImageRounded;

import id.norrolio.essence.R;

public class DetailMemberActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind; null marks bindings that were already cleared.
   */
  private DetailMemberActivity target;

  @UiThread
  public DetailMemberActivity_ViewBinding(DetailMemberActivity target) {
    // The decor view contains the whole inflated layout, so every id below is reachable from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailMemberActivity_ViewBinding(DetailMemberActivity target, View source) {
    this.target = target;

    // The description string is used only in the error message if the view is missing or has the
    // wrong type.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageRounded.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.nameTxt, "field 'nameTxt'", TextView.class);
    target.emailTxt = Utils.findRequiredViewAsType(source, R.id.emailTxt, "field 'emailTxt'", TextView.class);
    target.phoneTxt = Utils.findRequiredViewAsType(source, R.id.phoneTxt, "field 'phoneTxt'", TextView.class);
    target.addressTxt = Utils.findRequiredViewAsType(source, R.id.addressTxt, "field 'addressTxt'", TextView.class);
    target.placeBirthTxt = Utils.findRequiredViewAsType(source, R.id.placeBirthTxt, "field 'placeBirthTxt'", TextView.class);
    target.dateBirthTxt = Utils.findRequiredViewAsType(source, R.id.dateBirthTxt, "field 'dateBirthTxt'", TextView.class);
    target.genderTxt = Utils.findRequiredViewAsType(source, R.id.genderTxt, "field 'genderTxt'", TextView.class);
    target.ktpTxt = Utils.findRequiredViewAsType(source, R.id.ktpTxt, "field 'ktpTxt'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.levelTxt = Utils.findRequiredViewAsType(source, R.id.levelTxt, "field 'levelTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailMemberActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so a second unbind call hits the check above.
    this.target = null;

    target.imageView = null;
    target.nameTxt = null;
    target.emailTxt = null;
    target.phoneTxt = null;
    target.addressTxt = null;
    target.placeBirthTxt = null;
    target.dateBirthTxt = null;
    target.genderTxt = null;
    target.ktpTxt = null;
    target.toolbar = null;
    target.levelTxt = null;
  }
}
