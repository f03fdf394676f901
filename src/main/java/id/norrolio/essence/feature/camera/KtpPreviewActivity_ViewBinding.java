/*
 * Fills KtpPreviewActivity's eight view fields from their IDs and routes clicks on both buttons to
 * onSubmit. On unbind it nulls the fields and detaches the two click listeners.
 */
package id.norrolio.essence.feature.camera;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import id.norrolio.essence.R;

public class KtpPreviewActivity_ViewBinding implements Unbinder {
  private KtpPreviewActivity target;

  /**
   * The button views are kept here so unbind can detach their listeners after the matching fields
   * on the target are nulled.
   */
  private View fotoUlangBtnView;

  private View selesaiBtnView;

  @UiThread
  public KtpPreviewActivity_ViewBinding(KtpPreviewActivity target) {
    // The decor view is used as the search root when no separate view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KtpPreviewActivity_ViewBinding(final KtpPreviewActivity target, View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.noKtpEdit = Utils.findRequiredViewAsType(source, R.id.noKtpEdit, "field 'noKtpEdit'", EditText.class);
    // The description names both the field and the handler, so a missing view's error message
    // identifies both.
    view = Utils.findRequiredView(source, R.id.fotoUlangBtn, "field 'fotoUlangBtn' and method 'onSubmit'");
    target.fotoUlangBtn = Utils.castView(view, R.id.fotoUlangBtn, "field 'fotoUlangBtn'", Button.class);
    fotoUlangBtnView = view;
    // ButterKnife's DebouncingOnClickListener forwards a click to doClick only outside its
    // debounce window, so quick repeat taps reach onSubmit at most once per window.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onSubmit can branch on its ID between the two buttons.
        target.onSubmit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selesaiBtn, "field 'selesaiBtn' and method 'onSubmit'");
    target.selesaiBtn = Utils.castView(view, R.id.selesaiBtn, "field 'selesaiBtn'", Button.class);
    selesaiBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
    target.msgInput = Utils.findRequiredViewAsType(source, R.id.msgInput, "field 'msgInput'", TextInputLayout.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
    target.layoutInputNo = Utils.findRequiredViewAsType(source, R.id.layoutInputNo, "field 'layoutInputNo'", LinearLayout.class);
    target.deskTxt = Utils.findRequiredViewAsType(source, R.id.deskTxt, "field 'deskTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KtpPreviewActivity target = this.target;
    // Bindings can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.noKtpEdit = null;
    target.fotoUlangBtn = null;
    target.selesaiBtn = null;
    target.msgInput = null;
    target.titleTxt = null;
    target.layoutInputNo = null;
    target.deskTxt = null;

    // Removing the listeners stops a later click from calling onSubmit on a target whose fields
    // are now null.
    fotoUlangBtnView.setOnClickListener(null);
    fotoUlangBtnView = null;
    selesaiBtnView.setOnClickListener(null);
    selesaiBtnView = null;
  }
}
