/*
 * Fills the view fields of a PageDueDatePayement from an inflated layout and clears them again on
 * unbind. Each lookup throws if its id is missing or the view has the wrong type. The class
 * attaches no listeners, so unbind only nulls fields, and a second unbind throws.
 */
package id.norrolio.essence.feature.myunit.pages;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import id.norrolio.essence.R;
import id.norrolio.essence.widget.LoadingView;

public class PageDueDatePayement_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check in unbind relies on this.
   */
  private PageDueDatePayement target;

  @UiThread
  public PageDueDatePayement_ViewBinding(PageDueDatePayement target, View source) {
    this.target = target;

    // The description string names the field in the error thrown when the lookup fails.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    target.totalTxt = Utils.findRequiredViewAsType(source, R.id.totalTxt, "field 'totalTxt'", TextView.class);
    target.msgTxt = Utils.findRequiredViewAsType(source, R.id.msgTxt, "field 'msgTxt'", TextView.class);
    target.msgLayout = Utils.findRequiredViewAsType(source, R.id.msgLayout, "field 'msgLayout'", RelativeLayout.class);
    target.billLayout = Utils.findRequiredViewAsType(source, R.id.billLayout, "field 'billLayout'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageDueDatePayement target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind hits the check above instead of nulling fields twice.
    this.target = null;

    target.recyclerView = null;
    target.loadingView = null;
    target.totalTxt = null;
    target.msgTxt = null;
    target.msgLayout = null;
    target.billLayout = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
