/*
 * Connects DueDatePaymentActivity's six annotated view fields to views under a root view, which
 * defaults to the window's decor view, and routes clicks on the pay button to onSubmit. The pay
 * button has no field in the activity, so this class keeps it in order to detach its listener in
 * unbind, after the view fields are cleared.
 */
package id.norrolio.essence.feature.tagihan;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.norrolio.essence.R;
import id.norrolio.essence.widget.LoadingView;

public class DueDatePaymentActivity_ViewBinding implements Unbinder {
  private DueDatePaymentActivity target;

  private View view7f09006c;

  @UiThread
  public DueDatePaymentActivity_ViewBinding(DueDatePaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DueDatePaymentActivity_ViewBinding(final DueDatePaymentActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    target.totalTxt = Utils.findRequiredViewAsType(source, R.id.totalTxt, "field 'totalTxt'", TextView.class);
    target.msgTxt = Utils.findRequiredViewAsType(source, R.id.msgTxt, "field 'msgTxt'", TextView.class);
    target.msgLayout = Utils.findRequiredViewAsType(source, R.id.msgLayout, "field 'msgLayout'", RelativeLayout.class);
    // Looked up only for its click handler; the error message names the method it feeds rather
    // than a field.
    view = Utils.findRequiredView(source, R.id.bayarBtn, "method 'onSubmit'");
    view7f09006c = view;
    // The debouncing listener filters rapid repeated taps, so a quick double tap doesn't normally
    // start two detail screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DueDatePaymentActivity target = this.target;
    // A second unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.loadingView = null;
    target.totalTxt = null;
    target.msgTxt = null;
    target.msgLayout = null;

    // Removing the listener drops the anonymous class's captured reference to the activity.
    view7f09006c.setOnClickListener(null);
    view7f09006c = null;
  }
}
