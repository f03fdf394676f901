/*
 * Connects a TransaksiSuccessActivity to its layout. The constructor looks up the toolbar and four
 * text views and stores them in the activity's fields. It also wires the close button to the
 * activity's onSubmit through a debouncing click listener. unbind reverses this by nulling those
 * fields and removing the listener, and it can run only once per binding.
 */
package id.norrolio.essence.feature.tagihan;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.norrolio.essence.R;

public class TransaksiSuccessActivity_ViewBinding implements Unbinder {
  private TransaksiSuccessActivity target;

  /**
   * Kept only so unbind can later remove the click listener attached here.
   */
  private View closeBtnView;

  @UiThread
  public TransaksiSuccessActivity_ViewBinding(TransaksiSuccessActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set when
    // this runs; otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransaksiSuccessActivity_ViewBinding(final TransaksiSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.produkTxt = Utils.findRequiredViewAsType(source, R.id.produkTxt, "field 'produkTxt'", TextView.class);
    target.totalTxt = Utils.findRequiredViewAsType(source, R.id.totalTxt, "field 'totalTxt'", TextView.class);
    target.dateTxt = Utils.findRequiredViewAsType(source, R.id.dateTxt, "field 'dateTxt'", TextView.class);
    target.methodTxt = Utils.findRequiredViewAsType(source, R.id.methodTxt, "field 'methodTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.closeBtn, "method 'onSubmit'");
    closeBtnView = view;
    // A debouncing listener swallows rapid repeat clicks, so a quick double tap on the close
    // button reaches onSubmit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSubmit(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TransaksiSuccessActivity target = this.target;
    // A second unbind fails here instead of running again on a target whose fields are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.produkTxt = null;
    target.totalTxt = null;
    target.dateTxt = null;
    target.methodTxt = null;

    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
  }
}
