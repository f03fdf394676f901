/*
 * Wires a MenuViewHolder's six view fields to widgets found by id in its row, and clears them
 * again on unbind. The constructor looks up each id in the source view with Butter Knife's
 * required lookup and casts the result to that field's widget type. unbind drops the target and
 * nulls every field.
 */
package id.norrolio.essence.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.norrolio.essence.R;

public class PayMethodBindView$MenuViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind; null marks the binding as already cleared.
   */
  private PayMethodBindView.MenuViewHolder target;

  @UiThread
  public PayMethodBindView$MenuViewHolder_ViewBinding(PayMethodBindView.MenuViewHolder target,
      View source) {
    this.target = target;

    // The quoted description names the field in the error raised when the id is missing from the
    // row.
    target.vaImageView = Utils.findRequiredViewAsType(source, R.id.vaImageView, "field 'vaImageView'", ImageView.class);
    target.vaTxt = Utils.findRequiredViewAsType(source, R.id.vaTxt, "field 'vaTxt'", TextView.class);
    target.imageChecked = Utils.findRequiredViewAsType(source, R.id.imageChecked, "field 'imageChecked'", ImageView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", RelativeLayout.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
    target.payMethodBtn = Utils.findRequiredViewAsType(source, R.id.payMethodBtn, "field 'payMethodBtn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayMethodBindView.MenuViewHolder target = this.target;
    // A second unbind finds target null and throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vaImageView = null;
    target.vaTxt = null;
    target.imageChecked = null;
    target.titleLayout = null;
    target.titleTxt = null;
    target.payMethodBtn = null;
  }
}
