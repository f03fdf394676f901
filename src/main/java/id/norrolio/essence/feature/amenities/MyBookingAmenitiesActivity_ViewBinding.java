/*
 * Connects MyBookingAmenitiesActivity's annotated view fields to the views in its layout and later
 * clears them. Each lookup uses ButterKnife's findRequiredViewAsType, which finds the view by id
 * in the source view, casts it to the field's type, and fails if the view is missing or of the
 * wrong type. unbind sets the fields back to null and may run only once.
 */
package id.norrolio.essence.feature.amenities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import id.norrolio.essence.R;
import id.norrolio.essence.widget.LoadingView;

public class MyBookingAmenitiesActivity_ViewBinding implements Unbinder {
  private MyBookingAmenitiesActivity target;

  @UiThread
  public MyBookingAmenitiesActivity_ViewBinding(MyBookingAmenitiesActivity target) {
    // With no source view given, the views are looked up in the activity window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBookingAmenitiesActivity_ViewBinding(MyBookingAmenitiesActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
    target.msgTxt = Utils.findRequiredViewAsType(source, R.id.msgTxt, "field 'msgTxt'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBookingAmenitiesActivity target = this.target;
    // A second unbind call finds target already null and throws, instead of silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.emptyLayout = null;
    target.msgTxt = null;
    target.loadingView = null;
    target.viewPager = null;
    target.tabLayout = null;
  }
}
