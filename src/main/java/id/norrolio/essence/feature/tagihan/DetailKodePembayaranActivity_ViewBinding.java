/*
 * Connects DetailKodePembayaranActivity's annotated fields to views found under a root view and
 * routes clicks on the close button and copy icon to its onSubmit. The one-argument constructor
 * uses the window's decor view as that root. Both click targets are kept in fields so unbind can
 * detach their listeners after clearing the activity's view references. After unbind the binding
 * can't be reused.
 */
package id.norrolio.essence.feature.tagihan;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.norrolio.essence.R;

public class DetailKodePembayaranActivity_ViewBinding implements Unbinder {
  private DetailKodePembayaranActivity target;

  private View view7f0900c1;

  private View view7f0900d6;

  @UiThread
  public DetailKodePembayaranActivity_ViewBinding(DetailKodePembayaranActivity target) {
    // Delegates with the activity's decor view, so every id is looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailKodePembayaranActivity_ViewBinding(final DetailKodePembayaranActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The close button needs both a field and a click handler, so it is looked up once as a plain
    // View and then cast to Button.
    view = Utils.findRequiredView(source, R.id.closeBtn, "field 'closeBtn' and method 'onSubmit'");
    target.closeBtn = Utils.castView(view, R.id.closeBtn, "field 'closeBtn'", Button.class);
    view7f0900c1 = view;
    // The debouncing listener filters rapid repeated clicks before calling onSubmit, which tells
    // the close button and copy icon apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.vaTitleTxt = Utils.findRequiredViewAsType(source, R.id.vaTitleTxt, "field 'vaTitleTxt'", TextView.class);
    target.totalBayarTxt = Utils.findRequiredViewAsType(source, R.id.totalBayarTxt, "field 'totalBayarTxt'", TextView.class);
    target.noRekTxt = Utils.findRequiredViewAsType(source, R.id.noRekTxt, "field 'noRekTxt'", TextView.class);
    target.tglTxt = Utils.findRequiredViewAsType(source, R.id.tglTxt, "field 'tglTxt'", TextView.class);
    target.webWiew = Utils.findRequiredViewAsType(source, R.id.webWiew, "field 'webWiew'", WebView.class);
    // The copy icon has no field in the activity; it is held here only so its listener can be
    // removed in unbind.
    view = Utils.findRequiredView(source, R.id.copyImgView, "method 'onSubmit'");
    view7f0900d6 = view;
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
    DetailKodePembayaranActivity target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.closeBtn = null;
    target.imageView = null;
    target.vaTitleTxt = null;
    target.totalBayarTxt = null;
    target.noRekTxt = null;
    target.tglTxt = null;
    target.webWiew = null;

    view7f0900c1.setOnClickListener(null);
    view7f0900c1 = null;
    view7f0900d6.setOnClickListener(null);
    view7f0900d6 = null;
  }
}
