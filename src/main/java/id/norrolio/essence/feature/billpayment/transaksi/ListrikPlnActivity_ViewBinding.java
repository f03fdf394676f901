/*
 * Connects the views of ListrikPlnActivity to its @BindView fields and sends taps on lanjutBtn and
 * mainLayout to onSubmit, which tells them apart by view id. The constructor finds each view by id
 * under a source view and casts it to the field's type. It keeps the two clickable views so unbind
 * can remove their listeners. unbind may run once; after it, the activity fields are null.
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

public class ListrikPlnActivity_ViewBinding implements Unbinder {
  private ListrikPlnActivity target;

  private View lanjutBtnView;
  private View mainLayoutView;

  @UiThread
  public ListrikPlnActivity_ViewBinding(ListrikPlnActivity target) {
    // With no source view given, lookups start at the window's decor view, so the whole activity
    // layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListrikPlnActivity_ViewBinding(final ListrikPlnActivity target, View source) {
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
    ListrikPlnActivity target = this.target;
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
