/*
 * Fills the view fields of PageHome from source and attaches debounced click listeners to the
 * bill, see-all and balance views, all of which call the same onSubmit handler. The typed lookups
 * fail at bind time when an id is missing or the view has another class. The three clickable views
 * are also kept here, so unbind can remove their listeners after nulling every field on the
 * target. A second unbind fails because target is cleared first.
 */
package id.norrolio.essence.feature.home.userpage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;

import id.norrolio.essence.R;
import id.norrolio.essence.widget.LoadingView;

public class PageHome_ViewBinding implements Unbinder {
  private PageHome target;

  /**
   * These are kept only so unbind can detach the listeners. They hold the clicked views, separate
   * from the target's fields.
   */
  private View tagihanBtnView;
  private View seeAllBtnView;
  private View balanceBtnView;

  @UiThread
  public PageHome_ViewBinding(final PageHome target, View source) {
    this.target = target;

    View view;
    // The three lists are looked up by typed id, and none of them gets a listener here.
    target.menuView = Utils.findRequiredViewAsType(source, R.id.menuView, "field 'menuView'", RecyclerView.class);
    target.rentalView = Utils.findRequiredViewAsType(source, R.id.rentalView, "field 'rentalView'", RecyclerView.class);
    target.salesView = Utils.findRequiredViewAsType(source, R.id.salesView, "field 'salesView'", RecyclerView.class);
    // The first lookup is untyped, so the same view can serve both the LinearLayout field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.tagihanBtn, "field 'tagihanBtn' and method 'onSubmit'");
    target.tagihanBtn = Utils.castView(view, R.id.tagihanBtn, "field 'tagihanBtn'", LinearLayout.class);
    tagihanBtnView = view;
    // The listener is debounced, so a click that arrives right after another is dropped. Because
    // three views share onSubmit, it has to branch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
    // The loading and shimmer views are plain fields with no listeners, so unbind only nulls them.
    target.loadingNews = Utils.findRequiredViewAsType(source, R.id.loadingNews, "field 'loadingNews'", LoadingView.class);
    target.shimmerNewsLayout = Utils.findRequiredViewAsType(source, R.id.shimmerNewsLayout, "field 'shimmerNewsLayout'", ShimmerFrameLayout.class);
    target.shimmerActivityLayout = Utils.findRequiredViewAsType(source, R.id.shimmerActivityLayout, "field 'shimmerActivityLayout'", ShimmerFrameLayout.class);
    target.loadingPromo = Utils.findRequiredViewAsType(source, R.id.loadingPromo, "field 'loadingPromo'", LoadingView.class);
    target.shimmerPromoLayout = Utils.findRequiredViewAsType(source, R.id.shimmerPromoLayout, "field 'shimmerPromoLayout'", ShimmerFrameLayout.class);
    target.shimmerBannerLayout = Utils.findRequiredViewAsType(source, R.id.shimmerBannerLayout, "field 'shimmerBannerLayout'", ShimmerFrameLayout.class);
    target.balanceTxt = Utils.findRequiredViewAsType(source, R.id.balanceTxt, "field 'balanceTxt'", TextView.class);
    target.spinkitLoading = Utils.findRequiredViewAsType(source, R.id.spinkitLoading, "field 'spinkitLoading'", ProgressBar.class);
    target.billTxt = Utils.findRequiredViewAsType(source, R.id.billTxt, "field 'billTxt'", TextView.class);
    target.spinkitBillLoading = Utils.findRequiredViewAsType(source, R.id.spinkitBillLoading, "field 'spinkitBillLoading'", ProgressBar.class);
    target.populerLayout = Utils.findRequiredViewAsType(source, R.id.populerLayout, "field 'populerLayout'", RecyclerView.class);
    target.loadingProduct = Utils.findRequiredViewAsType(source, R.id.loadingProduct, "field 'loadingProduct'", LoadingView.class);
    // The see-all text is bound the same way as the bill button, but typed as a TextView.
    view = Utils.findRequiredView(source, R.id.seeAllBtn, "field 'seeAllBtn' and method 'onSubmit'");
    target.seeAllBtn = Utils.castView(view, R.id.seeAllBtn, "field 'seeAllBtn'", TextView.class);
    seeAllBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
    // Lookups search only under source, so ids that other layouts also use do not clash here.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.activityRecyclerView = Utils.findRequiredViewAsType(source, R.id.activityRecyclerView, "field 'activityRecyclerView'", RecyclerView.class);
    target.loadingViewActivities = Utils.findRequiredViewAsType(source, R.id.loadingViewActivities, "field 'loadingViewActivities'", LoadingView.class);
    target.roomNoTxt = Utils.findRequiredViewAsType(source, R.id.roomNoTxt, "field 'roomNoTxt'", TextView.class);
    target.cidTxt = Utils.findRequiredViewAsType(source, R.id.cidTxt, "field 'cidTxt'", TextView.class);
    target.towerNameTxt = Utils.findRequiredViewAsType(source, R.id.towerNameTxt, "field 'towerNameTxt'", TextView.class);
    target.saldoTxt = Utils.findRequiredViewAsType(source, R.id.saldoTxt, "field 'saldoTxt'", TextView.class);
    target.walletLoading = Utils.findRequiredViewAsType(source, R.id.walletLoading, "field 'walletLoading'", ProgressBar.class);
    // The balance view gets only a click listener and no field on PageHome, so balanceBtnView is
    // the only reference to it here.
    view = Utils.findRequiredView(source, R.id.balanceBtn, "method 'onSubmit'");
    balanceBtnView = view;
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
    PageHome target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second call hits the exception above instead of
    // clearing again.
    this.target = null;

    target.menuView = null;
    target.rentalView = null;
    target.salesView = null;
    target.tagihanBtn = null;
    target.loadingNews = null;
    target.shimmerNewsLayout = null;
    target.shimmerActivityLayout = null;
    target.loadingPromo = null;
    target.shimmerPromoLayout = null;
    target.shimmerBannerLayout = null;
    target.balanceTxt = null;
    target.spinkitLoading = null;
    target.billTxt = null;
    target.spinkitBillLoading = null;
    target.populerLayout = null;
    target.loadingProduct = null;
    target.seeAllBtn = null;
    target.viewPager = null;
    target.activityRecyclerView = null;
    target.loadingViewActivities = null;
    target.roomNoTxt = null;
    target.cidTxt = null;
    target.towerNameTxt = null;
    target.saldoTxt = null;
    target.walletLoading = null;

    // Removing each listener drops the reference it holds to the fragment through target.
    tagihanBtnView.setOnClickListener(null);
    tagihanBtnView = null;
    seeAllBtnView.setOnClickListener(null);
    seeAllBtnView = null;
    balanceBtnView.setOnClickListener(null);
    // After unbind every tracked view is null, so this object cannot be bound again.
    balanceBtnView = null;
  }
}
