/*
 * Connects PageListTask's view fields to the views of its inflated layout. The constructor looks
 * up each view by id in source and requires it to exist with the given type. unbind releases them
 * by setting each field back to null.
 */
package id.norrolio.essence.feature.home.engineer.pages;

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

public class PageListTask_ViewBinding implements Unbinder {
  private PageListTask target;

  @UiThread
  public PageListTask_ViewBinding(PageListTask target, View source) {
    this.target = target;

    // The quoted field name goes into the error raised when a view is missing or has another type.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
    target.msgTxt = Utils.findRequiredViewAsType(source, R.id.msgTxt, "field 'msgTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageListTask target = this.target;
    // A second unbind finds target already cleared and throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefresh = null;
    target.recyclerView = null;
    target.loadingView = null;
    target.emptyLayout = null;
    target.msgTxt = null;
  }
}
