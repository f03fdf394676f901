/*
 * Connects the views of a BpjsActivity screen to its fields, sends taps on the continue button and
 * on the main layout to the activity's onSubmit, and undoes this in unbind. The constructor finds
 * each view by id under a source view and casts it to the field's type. It keeps the two clickable
 * views so their listeners can be removed later. After unbind, the activity fields and the kept
 * views are null.
 */
package id.norrolio.essence.feature.billpayment.transaksi;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.norrolio.essence.R;

public class BpjsActivity_ViewBinding implements Unbinder {
  private BpjsActivity target;

  private View lanjutBtnView;
  private View mainLayoutView;

  @UiThread
  public BpjsActivity_ViewBinding(BpjsActivity target) {
    // With no source view given, lookups start at the window's decor view, so the whole activity
    // layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BpjsActivity_ViewBinding(final BpjsActivity target, View source) {
    this.target = target;

    View view;
    // This is a required lookup: a missing id fails here, and the quoted field and method names
    // appear in the error message.
    view = Utils.findRequiredView(source, R.id.lanjutBtn, "field 'lanjutBtn' and method 'onSubmit'");
    target.lanjutBtn = Utils.castView(view, R.id.lanjutBtn, "field 'lanjutBtn'", Button.class);
    lanjutBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
    // The main layout calls the same onSubmit as the button, with the tapped view as the argument.
    view = Utils.findRequiredView(source, R.id.mainLayout, "field 'mainLayout' and method 'onSubmit'");
    target.mainLayout = Utils.castView(view, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    mainLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
    target.noIdTxt = Utils.findRequiredViewAsType(source, R.id.noIdTxt, "field 'noIdTxt'", EditText.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BpjsActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lanjutBtn = null;
    target.mainLayout = null;
    target.noIdTxt = null;
    target.toolBar = null;

    // Listeners are cleared before the views are dropped, so the views stop holding listeners that
    // capture the activity.
    lanjutBtnView.setOnClickListener(null);
    lanjutBtnView = null;
    mainLayoutView.setOnClickListener(null);
    mainLayoutView = null;
  }
}
