/*
 * Binds PageAccountMember's three input fields to views in the inflated layout and routes clicks
 * on the background and the submit button to its onSubmit. unbind undoes both steps.
 */
package id.norrolio.essence.feature.myunit.memberpage;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import id.norrolio.essence.R;

public class PageAccountMember_ViewBinding implements Unbinder {
  private PageAccountMember target;

  private View mainLayoutView;

  private View submitBtnView;

  @UiThread
  public PageAccountMember_ViewBinding(final PageAccountMember target, View source) {
    this.target = target;

    View view;
    // These are required lookups: a missing id or a view of another type throws at bind time
    // instead of leaving a null field.
    target.passwordEdit = Utils.findRequiredViewAsType(source, R.id.passwordEdit, "field 'passwordEdit'", EditText.class);
    target.konfirmPasswordEdit = Utils.findRequiredViewAsType(source, R.id.konfirmPasswordEdit, "field 'konfirmPasswordEdit'", EditText.class);
    target.msgInput = Utils.findRequiredViewAsType(source, R.id.msgInput, "field 'msgInput'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.mainLayout, "method 'onSubmit'");
    mainLayoutView = view;
    // The listener is debounced to filter rapid repeated taps. Both click targets send their own
    // view to onSubmit, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submitBtn, "method 'onSubmit'");
    submitBtnView = view;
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
    PageAccountMember target = this.target;
    // Clearing target first makes a second unbind call fail at once. Nulling the fields and
    // detaching the listeners afterwards drops the references between the views and the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passwordEdit = null;
    target.konfirmPasswordEdit = null;
    target.msgInput = null;

    mainLayoutView.setOnClickListener(null);
    mainLayoutView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
