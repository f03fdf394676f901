/*
 * Binds TelkomActivity's views by id. Each lookup is required and fails with the given description
 * if the view is missing. lanjutBtn and mainLayout get debounced click listeners that both call
 * onSubmit. unbind clears every bound field and both listeners, and a second call throws.
 */
package id.norrolio.essence.feature.billpayment.transaksi;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.norrolio.essence.R;

public class TelkomActivity_ViewBinding implements Unbinder {
  private TelkomActivity target;

  private View lanjutBtnClickView;

  private View mainLayoutClickView;

  @UiThread
  public TelkomActivity_ViewBinding(TelkomActivity target) {
    // Uses the window's decor view as the lookup root, so it has to run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TelkomActivity_ViewBinding(final TelkomActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lanjutBtn, "field 'lanjutBtn' and method 'onSubmit'");
    target.lanjutBtn = Utils.castView(view, R.id.lanjutBtn, "field 'lanjutBtn'", Button.class);
    lanjutBtnClickView = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks, so one tap sends one
    // inquiry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mainLayout, "field 'mainLayout' and method 'onSubmit'");
    target.mainLayout = Utils.castView(view, R.id.mainLayout, "field 'mainLayout'", RelativeLayout.class);
    mainLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
    target.noIdTxt = Utils.findRequiredViewAsType(source, R.id.noIdTxt, "field 'noIdTxt'", EditText.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.radioTelepon = Utils.findRequiredViewAsType(source, R.id.radioTelepon, "field 'radioTelepon'", RadioButton.class);
    target.radioIndihome = Utils.findRequiredViewAsType(source, R.id.radioIndihome, "field 'radioIndihome'", RadioButton.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TelkomActivity target = this.target;
    // A null target marks bindings that are already cleared, so a second unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lanjutBtn = null;
    target.mainLayout = null;
    target.noIdTxt = null;
    target.radioGroup = null;
    target.radioTelepon = null;
    target.radioIndihome = null;
    target.toolBar = null;

    // The click views are kept separately so their listeners can still be removed after the
    // target's fields are nulled.
    lanjutBtnClickView.setOnClickListener(null);
    lanjutBtnClickView = null;
    mainLayoutClickView.setOnClickListener(null);
    mainLayoutClickView = null;
  }
}
