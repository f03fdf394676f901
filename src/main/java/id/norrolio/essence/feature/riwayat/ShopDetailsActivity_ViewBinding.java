/*
 * Looks up the ten views ShopDetailsActivity declares with @BindView, including the cancel button,
 * and assigns them to its package-private fields. unbind sets the same ten fields to null so the
 * activity stops referring to its views. The single-argument constructor searches the window's
 * decor view. The two-argument form searches any given root view.
 */
package id.norrolio.essence.feature.riwayat;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.norrolio.essence.R;
import id.norrolio.essence.widget.LoadingView;

public class ShopDetailsActivity_ViewBinding implements Unbinder {
  private ShopDetailsActivity target;

  @UiThread
  public ShopDetailsActivity_ViewBinding(ShopDetailsActivity target) {
    // Binding searches the whole window, so setContentView must already have run; onCreate calls
    // it before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailsActivity_ViewBinding(ShopDetailsActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view is of another type, and names the quoted
    // field in the error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    target.statusTxt = Utils.findRequiredViewAsType(source, R.id.statusTxt, "field 'statusTxt'", TextView.class);
    target.dateTxt = Utils.findRequiredViewAsType(source, R.id.dateTxt, "field 'dateTxt'", TextView.class);
    target.sellerTxt = Utils.findRequiredViewAsType(source, R.id.sellerTxt, "field 'sellerTxt'", TextView.class);
    target.noInvoiceTxt = Utils.findRequiredViewAsType(source, R.id.noInvoiceTxt, "field 'noInvoiceTxt'", TextView.class);
    target.totalQtyTxt = Utils.findRequiredViewAsType(source, R.id.totalQtyTxt, "field 'totalQtyTxt'", TextView.class);
    target.totalPayTxt = Utils.findRequiredViewAsType(source, R.id.totalPayTxt, "field 'totalPayTxt'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.cancelOrderBtn = Utils.findRequiredViewAsType(source, R.id.cancelOrderBtn, "field 'cancelOrderBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailsActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call reaches the guard above instead of
    // touching the activity again.
    this.target = null;

    target.toolbar = null;
    target.loadingView = null;
    target.statusTxt = null;
    target.dateTxt = null;
    target.sellerTxt = null;
    target.noInvoiceTxt = null;
    target.totalQtyTxt = null;
    target.totalPayTxt = null;
    target.recyclerView = null;
    target.cancelOrderBtn = null;
  }
}
