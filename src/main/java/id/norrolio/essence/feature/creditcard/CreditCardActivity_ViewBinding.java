/*
 * Binds the credit card form's views from a root view into a CreditCardActivity, wires its two
 * click handlers, and undoes all of it in unbind. The one-argument constructor searches the
 * window's decor view, so the activity's content view must already be set. Each lookup throws if
 * the id is missing or the view has another type, so the layout and the activity's fields must
 * match. The target field also marks whether bindings are live: unbind clears it first, and a
 * second call throws.
 */
package id.norrolio.essence.feature.creditcard;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import id.norrolio.essence.R;
import id.norrolio.essence.widget.CardViewPager;

public class CreditCardActivity_ViewBinding implements Unbinder {
  private CreditCardActivity target;

  /**
   * Kept so unbind can remove the click listener set here; the target's own lanjutBtn field is
   * nulled separately.
   */
  private View lanjutBtnView;

  private View mainLayoutView;

  @UiThread
  public CreditCardActivity_ViewBinding(CreditCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditCardActivity_ViewBinding(CreditCardActivity target, View source) {
    this.target = target;

    View view;
    target.noKartu1Edit = Utils.findRequiredViewAsType(source, R.id.noKartu1Edit, "field 'noKartu1Edit'", EditText.class);
    target.noKartu2Edit = Utils.findRequiredViewAsType(source, R.id.noKartu2Edit, "field 'noKartu2Edit'", EditText.class);
    target.noKartu3Edit = Utils.findRequiredViewAsType(source, R.id.noKartu3Edit, "field 'noKartu3Edit'", EditText.class);
    target.noKartu4Edit = Utils.findRequiredViewAsType(source, R.id.noKartu4Edit, "field 'noKartu4Edit'", EditText.class);
    target.mmEdit = Utils.findRequiredViewAsType(source, R.id.mmEdit, "field 'mmEdit'", EditText.class);
    target.yyEdit = Utils.findRequiredViewAsType(source, R.id.yyEdit, "field 'yyEdit'", EditText.class);
    target.cvvEdit = Utils.findRequiredViewAsType(source, R.id.cvvEdit, "field 'cvvEdit'", EditText.class);
    target.namaEdit = Utils.findRequiredViewAsType(source, R.id.namaEdit, "field 'namaEdit'", EditText.class);
    target.inputMsg = Utils.findRequiredViewAsType(source, R.id.inputMsg, "field 'inputMsg'", TextInputLayout.class);
    target.imgView = Utils.findRequiredViewAsType(source, R.id.imgView, "field 'imgView'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CardViewPager.class);
    view = Utils.findRequiredView(source, R.id.lanjutBtn, "field 'lanjutBtn' and method 'onSubmit'");
    target.lanjutBtn = Utils.castView(view, R.id.lanjutBtn, "field 'lanjutBtn'", Button.class);
    lanjutBtnView = view;
    // Both this button and the main layout call the same onSubmit and pass the clicked view, so
    // that is the only way onSubmit can tell them apart; the debouncing listener drops repeat
    // clicks that arrive before an earlier one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mainLayout, "method 'onSubmit'");
    mainLayoutView = view;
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
    CreditCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noKartu1Edit = null;
    target.noKartu2Edit = null;
    target.noKartu3Edit = null;
    target.noKartu4Edit = null;
    target.mmEdit = null;
    target.yyEdit = null;
    target.cvvEdit = null;
    target.namaEdit = null;
    target.inputMsg = null;
    target.imgView = null;
    target.viewPager = null;
    target.lanjutBtn = null;

    // mainLayout has no field on the target, so its stored view is the only way to reach it here
    // to detach the listener.
    lanjutBtnView.setOnClickListener(null);
    lanjutBtnView = null;
    mainLayoutView.setOnClickListener(null);
    mainLayoutView = null;
  }
}
