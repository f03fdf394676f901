/*
 * Connects TagihanDetailActivity to its layout. The constructor finds each required view under a
 * root view, stores it in the activity's matching field, and sends clicks on the three buttons to
 * onSubmit through a debouncing listener. unbind reverses this: it clears the activity fields,
 * detaches the button listeners and can be called only once.
 */
package id.norrolio.essence.feature.tagihan;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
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

public class TagihanDetailActivity_ViewBinding implements Unbinder {
  private TagihanDetailActivity target;

  private View bayarBtnView;

  private View pembayaranLainBtnView;

  private View payMethodBtnView;

  @UiThread
  public TagihanDetailActivity_ViewBinding(TagihanDetailActivity target) {
    // Uses the window's decor view as the root to search, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TagihanDetailActivity_ViewBinding(final TagihanDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so a layout change breaks binding at once instead of leaving a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.totalTagihanTxt = Utils.findRequiredViewAsType(source, R.id.totalTagihanTxt, "field 'totalTagihanTxt'", TextView.class);
    target.totalBayarTxt = Utils.findRequiredViewAsType(source, R.id.totalBayarTxt, "field 'totalBayarTxt'", TextView.class);
    target.vaImageView = Utils.findRequiredViewAsType(source, R.id.vaImageView, "field 'vaImageView'", ImageView.class);
    target.vaTxt = Utils.findRequiredViewAsType(source, R.id.vaTxt, "field 'vaTxt'", TextView.class);
    target.saldoTxt = Utils.findRequiredViewAsType(source, R.id.saldoTxt, "field 'saldoTxt'", TextView.class);
    target.tagihanTxt = Utils.findRequiredViewAsType(source, R.id.tagihanTxt, "field 'tagihanTxt'", TextView.class);
    target.walletLoading = Utils.findRequiredViewAsType(source, R.id.walletLoading, "field 'walletLoading'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.imgLayout = Utils.findRequiredViewAsType(source, R.id.imgLayout, "field 'imgLayout'", RelativeLayout.class);
    // Button views are kept in fields so that unbind can remove their listeners later.
    view = Utils.findRequiredView(source, R.id.bayarBtn, "method 'onSubmit'");
    bayarBtnView = view;
    // The debouncing listener drops further clicks that arrive before the current one has been
    // handled, which keeps a double tap from sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pembayaranLainBtn, "method 'onSubmit'");
    pembayaranLainBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payMethodBtn, "method 'onSubmit'");
    payMethodBtnView = view;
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
    TagihanDetailActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail through the check above.
    this.target = null;

    target.toolbar = null;
    target.totalTagihanTxt = null;
    target.totalBayarTxt = null;
    target.vaImageView = null;
    target.vaTxt = null;
    target.saldoTxt = null;
    target.tagihanTxt = null;
    target.walletLoading = null;
    target.recyclerView = null;
    target.imgLayout = null;

    // Detaching the listeners stops the buttons from holding on to the activity after unbind.
    bayarBtnView.setOnClickListener(null);
    bayarBtnView = null;
    pembayaranLainBtnView.setOnClickListener(null);
    pembayaranLainBtnView = null;
    payMethodBtnView.setOnClickListener(null);
    payMethodBtnView = null;
  }
}
