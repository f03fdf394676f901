/*
 * Assigns the TextView under R.id.titleTxt to MemberCategoryBindView.ViewHolder.titleTxt when
 * ButterKnife.bind runs in that holder's constructor, and clears it on unbind. A missing or
 * wrongly typed view throws during the lookup.
 */
package id.norrolio.essence.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.norrolio.essence.R;

public class MemberCategoryBindView$ViewHolder_ViewBinding implements Unbinder {
  private MemberCategoryBindView.ViewHolder target;

  @UiThread
  public MemberCategoryBindView$ViewHolder_ViewBinding(MemberCategoryBindView.ViewHolder target,
      View source) {
    this.target = target;

    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberCategoryBindView.ViewHolder target = this.target;
    // Nulling target on the first unbind makes any second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
  }
}
