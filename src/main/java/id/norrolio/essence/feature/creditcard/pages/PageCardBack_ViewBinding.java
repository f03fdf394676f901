/*
 * Binds PageCardBack's CVV text view and the card area's click handler from the root view the
 * fragment inflates and passes in, then detaches both in unbind. Only this root-view constructor
 * exists. A missing id or wrong view type throws while binding, and a second call to unbind throws
 * too.
 */
package id.norrolio.essence.feature.creditcard.pages;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.norrolio.essence.R;

public class PageCardBack_ViewBinding implements Unbinder {
  private PageCardBack target;

  private View rlCardView;

  @UiThread
  public PageCardBack_ViewBinding(PageCardBack target, View source) {
    this.target = target;

    View view;
    target.cvvTxt = Utils.findRequiredViewAsType(source, R.id.cvvTxt, "field 'cvvTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_card, "method 'onSubmit'");
    rlCardView = view;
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
    PageCardBack target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvvTxt = null;

    rlCardView.setOnClickListener(null);
    rlCardView = null;
  }
}
