/*
 * Connects a PageListingMaintenance's view fields to the views found under a given root view, and
 * routes taps on its add-request button to onSubmit. The constructor looks up each view by id and
 * fails if one is missing or of the wrong type. It keeps the button's view so unbind can detach
 * the listener. unbind clears all six fields and the listener, and throws if called a second time.
 */
package id.norrolio.essence.feature.myunit.maintenances;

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

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import id.norrolio.essence.R;
import id.norrolio.essence.widget.LoadingView;

public class PageListingMaintenance_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as cleared.
   */
  private PageListingMaintenance target;

  /**
   * Kept separately so the listener can be removed after the target's fields are set to null.
   */
  private View addRequestBtnView;

  @UiThread
  public PageListingMaintenance_ViewBinding(final PageListingMaintenance target, View source) {
    this.target = target;

    View view;
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
    target.msgTxt = Utils.findRequiredViewAsType(source, R.id.msgTxt, "field 'msgTxt'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    // One lookup serves both the typed field and the click listener.
    view = Utils.findRequiredView(source, R.id.addRequestBtn, "field 'addRequestBtn' and method 'onSubmit'");
    target.addRequestBtn = Utils.castView(view, R.id.addRequestBtn, "field 'addRequestBtn'", FloatingActionButton.class);
    addRequestBtnView = view;
    // Rapid repeat taps are dropped, so one tap opens only one new-request screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on, because onSubmit chooses its action by switching on the
        // view's id.
        target.onSubmit(p0);
      }
    });
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageListingMaintenance target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind throws at the check above instead of running twice.
    this.target = null;

    target.emptyLayout = null;
    target.msgTxt = null;
    target.loadingView = null;
    target.addRequestBtn = null;
    target.swipeRefresh = null;
    target.recyclerView = null;

    // Detaching the listener drops the anonymous class's reference to the old target.
    addRequestBtnView.setOnClickListener(null);
    addRequestBtnView = null;
  }
}
