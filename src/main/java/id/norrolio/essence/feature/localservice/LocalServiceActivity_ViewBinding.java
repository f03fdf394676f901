/*
 * Links the six @BindView fields of LocalServiceActivity to views found by id under a root view,
 * and sets them back to null on unbind. Passing only the activity uses its window's decor view as
 * the root, so this must run after setContentView. Each lookup throws an exception naming the
 * field when the id is missing or the view has another type, so a layout change that removes or
 * retypes a view fails at bind time rather than later.
 */
package id.norrolio.essence.feature.localservice;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

import id.norrolio.essence.R;
import id.norrolio.essence.widget.LoadingView;

public class LocalServiceActivity_ViewBinding implements Unbinder {
  private LocalServiceActivity target;

  @UiThread
  public LocalServiceActivity_ViewBinding(LocalServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocalServiceActivity_ViewBinding(LocalServiceActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmerLayout, "field 'shimmerLayout'", ShimmerFrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind throws the IllegalStateException
    // above instead of running again.
    this.target = null;

    target.toolbar = null;
    target.loadingView = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.shimmerLayout = null;
    target.recyclerView = null;
  }
}
