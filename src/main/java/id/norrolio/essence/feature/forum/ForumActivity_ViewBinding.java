/*
 * Looks up six views in ForumActivity's layout and stores them in the activity's fields; unbind
 * sets those fields back to null. No listeners are attached here, so the activity must wire up its
 * own behaviour after binding.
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

import id.norrolio.essence.R;
import id.norrolio.essence.widget.LoadingView;

public class ForumActivity_ViewBinding implements Unbinder {
  private ForumActivity target;

  @UiThread
  public ForumActivity_ViewBinding(ForumActivity target) {
    // Views are searched under the decor view, so this works only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForumActivity_ViewBinding(ForumActivity target, View source) {
    this.target = target;

    // A missing id or a mismatched type throws right away, naming the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
    target.msgTxt = Utils.findRequiredViewAsType(source, R.id.msgTxt, "field 'msgTxt'", TextView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumActivity target = this.target;
    // Bindings can be cleared once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity must not use these fields after unbind, since every one is null.
    target.toolbar = null;
    target.loadingView = null;
    target.recyclerView = null;
    target.emptyLayout = null;
    target.msgTxt = null;
    target.swipeRefresh = null;
  }
}
