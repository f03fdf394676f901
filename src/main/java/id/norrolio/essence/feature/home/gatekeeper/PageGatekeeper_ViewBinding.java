/*
 * Attaches each of the eight PageGatekeeper fields to its view in source. Clicks on the submit
 * button, main layout and profile button are routed to onSubmit through debounced listeners. The
 * three clickable views are also kept in fields of their own, so unbind can detach their listeners
 * after the target's fields are nulled.
 */
package id.norrolio.essence.feature.home.gatekeeper;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.bradetro.appmodule.base.widget.ImageRounded;

import id.norrolio.essence.R;

public class PageGatekeeper_ViewBinding implements Unbinder {
  private PageGatekeeper target;

  private View submitBtnView;
  private View mainLayoutView;
  private View profileBtnView;

  @UiThread
  public PageGatekeeper_ViewBinding(final PageGatekeeper target, View source) {
    this.target = target;

    View view;
    target.aksesNumEdit = Utils.findRequiredViewAsType(source, R.id.aksesNumEdit, "field 'aksesNumEdit'", EditText.class);
    // The view is looked up untyped and then cast, rather than found with one typed lookup, so the
    // untyped view can be kept for the listener and for its own field.
    view = Utils.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'onSubmit'");
    target.submitBtn = Utils.castView(view, R.id.submitBtn, "field 'submitBtn'", Button.class);
    submitBtnView = view;
    // The debounced listener drops a click that comes right after another, so a quick double tap
    // does not send the code twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
    target.msgInput = Utils.findRequiredViewAsType(source, R.id.msgInput, "field 'msgInput'", TextInputLayout.class);
    // The background layout uses the same handler, and onSubmit tells it apart by its id.
    view = Utils.findRequiredView(source, R.id.mainLayout, "field 'mainLayout' and method 'onSubmit'");
    target.mainLayout = Utils.castView(view, R.id.mainLayout, "field 'mainLayout'", RelativeLayout.class);
    mainLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.nameTxt, "field 'nameTxt'", TextView.class);
    target.levelTxt = Utils.findRequiredViewAsType(source, R.id.levelTxt, "field 'levelTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.profileBtn, "field 'profileBtn' and method 'onSubmit'");
    target.profileBtn = Utils.castView(view, R.id.profileBtn, "field 'profileBtn'", Button.class);
    profileBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageRounded.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageGatekeeper target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aksesNumEdit = null;
    target.submitBtn = null;
    target.msgInput = null;
    target.mainLayout = null;
    target.nameTxt = null;
    target.levelTxt = null;
    target.profileBtn = null;
    target.imageView = null;

    // Each listener is removed because it holds a reference to the fragment through the captured
    // target.
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    mainLayoutView.setOnClickListener(null);
    mainLayoutView = null;
    profileBtnView.setOnClickListener(null);
    profileBtnView = null;
  }
}
