/*
 * Assigns the tab layout and view pager of a PageEmergencyHome from source, and nulls both on
 * unbind.
 */
package id.norrolio.essence.feature.home.userpage;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import id.norrolio.essence.R;

public class PageEmergencyHome_ViewBinding implements Unbinder {
  private PageEmergencyHome target;

  @UiThread
  public PageEmergencyHome_ViewBinding(PageEmergencyHome target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing from source or the view is of another
    // type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageEmergencyHome target = this.target;
    // Calling unbind a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
