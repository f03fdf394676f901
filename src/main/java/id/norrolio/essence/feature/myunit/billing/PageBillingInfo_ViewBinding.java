/*
 * Connects a PageBillingInfo's view fields to the views found under a given root view, and routes
 * taps on its next button to onSubmit. The constructor looks up each view by id and fails if one
 * is missing or of the wrong type. It also keeps the button's view so unbind can detach the click
 * listener later. unbind clears the fields and the listener, and can run only once per binding.
 */
package id.norrolio.essence.feature.myunit.billing;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.norrolio.essence.R;
import id.norrolio.essence.widget.LoadingView;

public class PageBillingInfo_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so it also marks whether the binding has already been cleared.
   */
  private PageBillingInfo target;

  /**
   * Held apart from target.nextBtn so the listener can still be removed after the target's fields
   * are set to null.
   */
  private View nextBtnView;

  @UiThread
  public PageBillingInfo_ViewBinding(final PageBillingInfo target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    target.totalTxt = Utils.findRequiredViewAsType(source, R.id.totalTxt, "field 'totalTxt'", TextView.class);
    target.msgTxt = Utils.findRequiredViewAsType(source, R.id.msgTxt, "field 'msgTxt'", TextView.class);
    target.msgLayout = Utils.findRequiredViewAsType(source, R.id.msgLayout, "field 'msgLayout'", RelativeLayout.class);
    target.billLayout = Utils.findRequiredViewAsType(source, R.id.billLayout, "field 'billLayout'", LinearLayout.class);
    // Looked up once as a plain View, then used both for the typed field and for the click
    // listener.
    view = Utils.findRequiredView(source, R.id.nextBtn, "field 'nextBtn' and method 'onSubmit'");
    target.nextBtn = Utils.castView(view, R.id.nextBtn, "field 'nextBtn'", Button.class);
    nextBtnView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap calls onSubmit only once.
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
    PageBillingInfo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so a second unbind call hits the check above and
    // throws.
    this.target = null;

    target.recyclerView = null;
    target.loadingView = null;
    target.totalTxt = null;
    target.msgTxt = null;
    target.msgLayout = null;
    target.billLayout = null;
    target.nextBtn = null;

    // Removing the listener drops the anonymous class's reference to the old target.
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
  }
}
