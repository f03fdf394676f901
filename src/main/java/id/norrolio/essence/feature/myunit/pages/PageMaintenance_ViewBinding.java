/*
 * Fills PageMaintenance's tab and pager fields from an inflated layout, throwing if either view is
 * missing. unbind nulls them, and a second call throws.
 */
package id.norrolio.essence.feature.myunit.pages;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import id.norrolio.essence.R;

public class PageMaintenance_ViewBinding implements Unbinder {
  /**
   * Nulled on unbind so a repeat call is detected.
   */
  private PageMaintenance target;

  @UiThread
  public PageMaintenance_ViewBinding(PageMaintenance target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageMaintenance target = this.target;
    // This check catches a second unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
