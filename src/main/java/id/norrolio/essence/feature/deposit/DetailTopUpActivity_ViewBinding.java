/*
 * Connects DetailTopUpActivity to its layout. The constructor looks up each annotated view by id,
 * assigns it to the matching field, and attaches click listeners that forward to onSubmit. The
 * copyTotal view gets both a field and a click binding, while copyImgView gets only a listener.
 * unbind reverses this by clearing the fields and detaching both listeners, and it may be called
 * only once.
 */
package id.norrolio.essence.feature.deposit;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.norrolio.essence.R;

public class DetailTopUpActivity_ViewBinding implements Unbinder {
  private DetailTopUpActivity target;

  /**
   * Click views are kept here only so that unbind can remove their listeners.
   */
  private View copyTotalView;

  private View copyImgView;

  @UiThread
  public DetailTopUpActivity_ViewBinding(DetailTopUpActivity target) {
    // With no explicit root, views are searched for in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailTopUpActivity_ViewBinding(final DetailTopUpActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup stops with an error naming the field when the id is missing or the view
    // has another type, instead of leaving the field null.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", Toolbar.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.namaTxt = Utils.findRequiredViewAsType(source, R.id.namaTxt, "field 'namaTxt'", TextView.class);
    target.norekTxt = Utils.findRequiredViewAsType(source, R.id.norekTxt, "field 'norekTxt'", TextView.class);
    target.bankTxt = Utils.findRequiredViewAsType(source, R.id.bankTxt, "field 'bankTxt'", TextView.class);
    target.tglTxt = Utils.findRequiredViewAsType(source, R.id.tglTxt, "field 'tglTxt'", TextView.class);
    target.expiredTxt = Utils.findRequiredViewAsType(source, R.id.expiredTxt, "field 'expiredTxt'", TextView.class);
    target.totalTxt = Utils.findRequiredViewAsType(source, R.id.totalTxt, "field 'totalTxt'", TextView.class);
    target.webWiew = Utils.findRequiredViewAsType(source, R.id.webWiew, "field 'webWiew'", WebView.class);
    view = Utils.findRequiredView(source, R.id.copyTotal, "field 'copyTotal' and method 'onSubmit'");
    target.copyTotal = Utils.castView(view, R.id.copyTotal, "field 'copyTotal'", ImageView.class);
    copyTotalView = view;
    // The debouncing listener drops a click that arrives right after another, so a fast double tap
    // runs onSubmit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copyImgView, "method 'onSubmit'");
    copyImgView = view;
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
    DetailTopUpActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.imageView = null;
    target.namaTxt = null;
    target.norekTxt = null;
    target.bankTxt = null;
    target.tglTxt = null;
    target.expiredTxt = null;
    target.totalTxt = null;
    target.webWiew = null;
    target.copyTotal = null;

    copyTotalView.setOnClickListener(null);
    copyTotalView = null;
    copyImgView.setOnClickListener(null);
    copyImgView = null;
  }
}
