/*
 * Binds AllArtclesActivity's six views into its fields and clears them again. The one-argument
 * constructor searches the window's decor view, so it can only run after setContentView has
 * installed the layout; the two-argument form takes any root to search. unbind may run once: it
 * nulls target first and rejects a second call.
 */
package id.norrolio.essence.feature.news;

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

public class AllArtclesActivity_ViewBinding implements Unbinder {
  private AllArtclesActivity target;

  @UiThread
  public AllArtclesActivity_ViewBinding(AllArtclesActivity target) {
    // Delegates to the two-argument form with the window's root view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllArtclesActivity_ViewBinding(AllArtclesActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted description when the id is absent or its view has another
    // type, so a layout without one of these ids fails at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
    target.msgTxt = Utils.findRequiredViewAsType(source, R.id.msgTxt, "field 'msgTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllArtclesActivity target = this.target;
    // A second unbind is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.swipeRefresh = null;
    target.recyclerView = null;
    target.loadingView = null;
    target.emptyLayout = null;
    target.msgTxt = null;
  }
}
