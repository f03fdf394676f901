/*
 * Looks up PageExtensions' five view fields by id in the inflated layout and assigns them, and
 * unbind sets them back to null. No listeners are wired here; the swipe, retry and row listeners
 * are set in PageExtensions itself.
 */
package id.norrolio.essence.feature.home.emergency;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.norrolio.essence.R;
import id.norrolio.essence.widget.LoadingView;

public class PageExtensions_ViewBinding implements Unbinder {
  private PageExtensions target;

  @UiThread
  public PageExtensions_ViewBinding(PageExtensions target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if its id is missing, so all five views must exist
    // in fragment_page_extensions.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
    target.msgTxt = Utils.findRequiredViewAsType(source, R.id.msgTxt, "field 'msgTxt'", TextView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageExtensions target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.loadingView = null;
    target.emptyLayout = null;
    target.msgTxt = null;
    target.swipeRefresh = null;
  }
}
