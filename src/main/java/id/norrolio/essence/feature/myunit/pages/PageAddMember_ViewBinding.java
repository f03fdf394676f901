/*
 * Connects a PageAddMember's view fields to views found in an inflated layout and attaches a click
 * handler on the add-request button that calls the page's onSubmit. The constructor fills every
 * field before the page uses them, and unbind reverses this by nulling the fields and detaching
 * the listener. unbind works once only: a second call throws because the target reference is
 * already cleared.
 */
package id.norrolio.essence.feature.myunit.pages;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.norrolio.essence.R;
import id.norrolio.essence.widget.LoadingView;

public class PageAddMember_ViewBinding implements Unbinder {
  private PageAddMember target;

  /**
   * Kept so unbind can remove the click listener from the same button it was attached to.
   */
  private View addRequestBtn;

  @UiThread
  public PageAddMember_ViewBinding(final PageAddMember target, View source) {
    this.target = target;

    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
    target.msgTxt = Utils.findRequiredViewAsType(source, R.id.msgTxt, "field 'msgTxt'", TextView.class);
    target.msgLayout = Utils.findRequiredViewAsType(source, R.id.msgLayout, "field 'msgLayout'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    View view;
    // findRequiredView throws if the layout has no view with this id, and the text names the
    // handler in that error.
    view = Utils.findRequiredView(source, R.id.addRequestBtn, "method 'onSubmit'");
    addRequestBtn = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still
    // pending, so rapid taps do not call onSubmit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSubmit(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PageAddMember target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind call fails the null check above.
    this.target = null;

    target.emptyLayout = null;
    target.msgTxt = null;
    target.msgLayout = null;
    target.recyclerView = null;
    target.swipeRefresh = null;
    target.loadingView = null;

    // Detaching the listener drops the anonymous class's reference to the page.
    addRequestBtn.setOnClickListener(null);
    addRequestBtn = null;
  }
}
