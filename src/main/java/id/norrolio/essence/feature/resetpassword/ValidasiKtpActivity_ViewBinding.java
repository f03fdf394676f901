/*
 * Wires ValidasiKtpActivity to its layout: it stores four views in the activity's fields and
 * routes clicks on both kirimBtn and mainLayout to onSubmit. It keeps its own references to those
 * two clickable views, which the activity has no fields for, so unbind can remove their listeners
 * after clearing the fields.
 */
package id.norrolio.essence.feature.resetpassword;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import id.norrolio.essence.R;

public class ValidasiKtpActivity_ViewBinding implements Unbinder {
  private ValidasiKtpActivity target;

  private View view7f090183;

  private View view7f0901b6;

  @UiThread
  public ValidasiKtpActivity_ViewBinding(ValidasiKtpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ValidasiKtpActivity_ViewBinding(final ValidasiKtpActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.msgInput = Utils.findRequiredViewAsType(source, R.id.msgInput, "field 'msgInput'", TextInputLayout.class);
    target.emailEdit = Utils.findRequiredViewAsType(source, R.id.emailEdit, "field 'emailEdit'", EditText.class);
    target.nikEdit = Utils.findRequiredViewAsType(source, R.id.nikEdit, "field 'nikEdit'", EditText.class);
    // The description names only the method because the activity holds no field for this button.
    view = Utils.findRequiredView(source, R.id.kirimBtn, "method 'onSubmit'");
    view7f090183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
    // Same handler as kirimBtn; onSubmit tells the two apart by view id.
    view = Utils.findRequiredView(source, R.id.mainLayout, "method 'onSubmit'");
    view7f0901b6 = view;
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
    ValidasiKtpActivity target = this.target;
    // target is nulled right after this check, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.msgInput = null;
    target.emailEdit = null;
    target.nikEdit = null;

    // Both stored views must be detached here; the activity's fields give no route to them.
    view7f090183.setOnClickListener(null);
    view7f090183 = null;
    view7f0901b6.setOnClickListener(null);
    view7f0901b6 = null;
  }
}
