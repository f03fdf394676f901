/*
 * Assigns ChangePasswordActivity's toolbar, three password fields, save button and message layout
 * from the layout, and routes save clicks to onSubmit through a debouncing listener that ignores a
 * second click arriving in quick succession. The one-argument constructor searches from the
 * window's decor view. unbind nulls every field and removes the click listener; calling it twice
 * throws.
 */
package id.norrolio.essence.feature.password;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.bradetro.loadingbutton.ButtonLoad;

import id.norrolio.essence.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  /**
   * Held so unbind can remove the save button's click listener.
   */
  private View view7f0902a4;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.passwordEdit = Utils.findRequiredViewAsType(source, R.id.passwordEdit, "field 'passwordEdit'", EditText.class);
    target.konfirmPasswordEdit = Utils.findRequiredViewAsType(source, R.id.konfirmPasswordEdit, "field 'konfirmPasswordEdit'", EditText.class);
    target.passwordLamaEdit = Utils.findRequiredViewAsType(source, R.id.passwordLamaEdit, "field 'passwordLamaEdit'", EditText.class);
    // Found as a plain View first so one reference serves the typed field and the listener; a
    // missing id throws with this message.
    view = Utils.findRequiredView(source, R.id.simpanBtn, "field 'simpanBtn' and method 'onSubmit'");
    // Throws if the view at simpanBtn is not a ButtonLoad.
    target.simpanBtn = Utils.castView(view, R.id.simpanBtn, "field 'simpanBtn'", ButtonLoad.class);
    view7f0902a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
    target.msgInput = Utils.findRequiredViewAsType(source, R.id.msgInput, "field 'msgInput'", TextInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // target is nulled right after, so a repeated unbind ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.passwordEdit = null;
    target.konfirmPasswordEdit = null;
    target.passwordLamaEdit = null;
    target.simpanBtn = null;
    target.msgInput = null;

    view7f0902a4.setOnClickListener(null);
    view7f0902a4 = null;
  }
}
