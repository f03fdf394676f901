/*
 * Binds the success screen's three text views and its close button handler into a
 * CreditCardSuccessActivity, looking each up from the decor view or a given root. A missing id or
 * wrong view type throws while binding. unbind nulls the bound fields and removes the button's
 * listener, and it can run only once; a second call throws.
 */
package id.norrolio.essence.feature.creditcard;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.norrolio.essence.R;

public class CreditCardSuccessActivity_ViewBinding implements Unbinder {
  private CreditCardSuccessActivity target;

  private View tutupBtnView;

  @UiThread
  public CreditCardSuccessActivity_ViewBinding(CreditCardSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditCardSuccessActivity_ViewBinding(CreditCardSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.deskTxt = Utils.findRequiredViewAsType(source, R.id.deskTxt, "field 'deskTxt'", TextView.class);
    target.nominalTxt = Utils.findRequiredViewAsType(source, R.id.nominalTxt, "field 'nominalTxt'", TextView.class);
    target.noKartuTxt = Utils.findRequiredViewAsType(source, R.id.noKartuTxt, "field 'noKartuTxt'", TextView.class);
    // The close button has no field on the activity, so its view is kept here only so unbind can
    // detach the listener.
    view = Utils.findRequiredView(source, R.id.tutupBtn, "method 'onSubmit'");
    tutupBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditCardSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deskTxt = null;
    target.nominalTxt = null;
    target.noKartuTxt = null;

    tutupBtnView.setOnClickListener(null);
    tutupBtnView = null;
  }
}
