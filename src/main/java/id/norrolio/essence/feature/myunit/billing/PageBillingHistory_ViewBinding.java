/*
 * Assigns PageBillingHistory's four annotated view fields from the fragment's inflated view and
 * nulls them on unbind(). Only a constructor that takes an explicit source view is provided,
 * because a fragment has no window of its own.
 */
package id.norrolio.essence.feature.myunit.billing;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.norrolio.essence.R;
import id.norrolio.essence.widget.LoadingView;

public class PageBillingHistory_ViewBinding implements Unbinder {
  private PageBillingHistory target;

  @UiThread
  public PageBillingHistory_ViewBinding(PageBillingHistory target, View source) {
    this.target = target;

    // All four views are required; a missing id or a wrong class throws while binding.
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.msgLayout = Utils.findRequiredViewAsType(source, R.id.msgLayout, "field 'msgLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageBillingHistory target = this.target;
    // unbind() may run only once; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the fragment's old views be collected once they are removed.
    target.loadingView = null;
    target.swipeRefresh = null;
    target.recyclerView = null;
    target.msgLayout = null;
  }
}
