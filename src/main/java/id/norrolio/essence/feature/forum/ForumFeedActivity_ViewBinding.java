/*
 * Connects a ForumFeedActivity's view fields to the views of its layout, and later releases them.
 * Each required id is looked up under a root view and cast to the field's type; the lookup fails
 * at once if the view is missing or has another type. unbind clears the target and every field, so
 * a second call throws IllegalStateException.
 */
package id.norrolio.essence.feature.forum;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.ybq.android.spinkit.SpinKitView;

import id.norrolio.essence.R;
import id.norrolio.essence.widget.LoadingView;

public class ForumFeedActivity_ViewBinding implements Unbinder {
  private ForumFeedActivity target;

  @UiThread
  public ForumFeedActivity_ViewBinding(ForumFeedActivity target) {
    // The one-argument form searches the whole window by using the decor view as root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForumFeedActivity_ViewBinding(ForumFeedActivity target, View source) {
    this.target = target;

    // The quoted field names are used only in the error text when a lookup fails.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.shimmerBannerLayout = Utils.findRequiredViewAsType(source, R.id.shimmerBannerLayout, "field 'shimmerBannerLayout'", ShimmerFrameLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
    target.msgTxt = Utils.findRequiredViewAsType(source, R.id.msgTxt, "field 'msgTxt'", TextView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", SpinKitView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumFeedActivity target = this.target;
    // The target reference is cleared before the fields, so unbind works only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.recyclerView = null;
    target.shimmerBannerLayout = null;
    target.loadingView = null;
    target.emptyLayout = null;
    target.msgTxt = null;
    target.swipeRefresh = null;
    target.progressBar = null;
  }
}
