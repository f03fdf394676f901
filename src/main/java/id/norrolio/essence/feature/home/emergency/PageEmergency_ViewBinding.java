/*
 * Looks up PageEmergency's help button and title by id and sends clicks on the chat button to
 * onSubmit. unbind undoes both.
 */
package id.norrolio.essence.feature.home.emergency;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.norrolio.essence.R;

public class PageEmergency_ViewBinding implements Unbinder {

  private PageEmergency target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View whatsappBtnView;

  @UiThread
  public PageEmergency_ViewBinding(final PageEmergency target, View source) {
    this.target = target;

    // Throws IllegalStateException, quoting the description string, when the id is absent from the
    // layout.
    target.helpBtn = Utils.findRequiredViewAsType(source, R.id.helpBtn, "field 'helpBtn'", RelativeLayout.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.whatsappBtn, "method 'onSubmit'");
    whatsappBtnView = view;
    // Debouncing ignores further clicks until the reset posted after the first click runs, so a
    // rapid double tap calls onSubmit only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PageEmergency target = this.target;
    // The target is cleared first, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.helpBtn = null;
    target.titleTxt = null;

    // Removing the listener drops the view's reference to the target.
    whatsappBtnView.setOnClickListener(null);
    whatsappBtnView = null;
  }
}
