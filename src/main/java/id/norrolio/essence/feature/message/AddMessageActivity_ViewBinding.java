/*
 * Binds AddMessageActivity's toolbar, message and subject inputs and the to/from labels from a
 * root view, and forwards taps on toTxt to the activity's onSubmit(View). unbind clears those
 * fields and detaches that one listener, and it may run only once.
 */
package id.norrolio.essence.feature.message;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.norrolio.essence.R;

public class AddMessageActivity_ViewBinding implements Unbinder {
  private AddMessageActivity target;

  /**
   * Kept so unbind can remove the toTxt listener after the activity's toTxt field has been nulled.
   */
  private View view2131297015;

  @UiThread
  public AddMessageActivity_ViewBinding(AddMessageActivity target) {
    // The decor view is the search root, so this works only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMessageActivity_ViewBinding(final AddMessageActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.messageEdit = Utils.findRequiredViewAsType(source, R.id.messageEdit, "field 'messageEdit'", EditText.class);
    target.subjectEdit = Utils.findRequiredViewAsType(source, R.id.subjectEdit, "field 'subjectEdit'", EditText.class);
    // Found as a plain View, then cast, because the same view is both the toTxt field and the
    // click source.
    view = Utils.findRequiredView(source, R.id.toTxt, "field 'toTxt' and method 'onSubmit'");
    target.toTxt = Utils.castView(view, R.id.toTxt, "field 'toTxt'", TextView.class);
    view2131297015 = view;
    // The debouncing listener ignores a click that follows another before its posted reset runs,
    // so a double tap opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
    target.fromTxt = Utils.findRequiredViewAsType(source, R.id.fromTxt, "field 'fromTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMessageActivity target = this.target;
    // The first unbind clears target, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.messageEdit = null;
    target.subjectEdit = null;
    target.toTxt = null;
    target.fromTxt = null;

    // Detaching the listener stops the view from keeping the activity reachable through the
    // captured target.
    view2131297015.setOnClickListener(null);
    view2131297015 = null;
  }
}
