/*
 * Fills SaldoOvoActivity's annotated view fields by looking each id up in a root view, and wires
 * lanjutBtn, mainLayout and contactLayoutBtn to onSubmit through debouncing click listeners. The
 * three extra view fields keep those clickable views so unbind can detach their listeners. Unbind
 * then nulls every field and may run only once, throwing on a second call.
 */
package id.norrolio.essence.feature.billpayment.transaksi;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.norrolio.essence.R;

public class SaldoOvoActivity_ViewBinding implements Unbinder {
  private SaldoOvoActivity target;

  private View view2131296460;

  private View view2131296694;

  private View view2131296652;

  @UiThread
  public SaldoOvoActivity_ViewBinding(SaldoOvoActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set. onCreate calls
    // ButterKnife.bind after setContentView for that reason.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaldoOvoActivity_ViewBinding(final SaldoOvoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is absent or the
    // view has the wrong type, instead of leaving the field null.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lanjutBtn, "field 'lanjutBtn' and method 'onSubmit'");
    target.lanjutBtn = Utils.castView(view, R.id.lanjutBtn, "field 'lanjutBtn'", Button.class);
    view2131296652 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap does not run onSubmit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
    target.layoutToken = Utils.findRequiredViewAsType(source, R.id.layoutToken, "field 'layoutToken'", CardView.class);
    target.noIdTxt = Utils.findRequiredViewAsType(source, R.id.noIdTxt, "field 'noIdTxt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mainLayout, "field 'mainLayout' and method 'onSubmit'");
    target.mainLayout = Utils.castView(view, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    view2131296694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
    target.infoTxt = Utils.findRequiredViewAsType(source, R.id.infoTxt, "field 'infoTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.contactLayoutBtn, "field 'contactLayoutBtn' and method 'onSubmit'");
    target.contactLayoutBtn = Utils.castView(view, R.id.contactLayoutBtn, "field 'contactLayoutBtn'", RelativeLayout.class);
    view2131296460 = view;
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
    SaldoOvoActivity target = this.target;
    // A null target means unbind already ran, so a repeat call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.recyclerView = null;
    target.lanjutBtn = null;
    target.layoutToken = null;
    target.noIdTxt = null;
    target.mainLayout = null;
    target.infoTxt = null;
    target.contactLayoutBtn = null;

    // Detaching the listeners stops the views from calling onSubmit on an activity whose fields
    // have been cleared.
    view2131296652.setOnClickListener(null);
    view2131296652 = null;
    view2131296694.setOnClickListener(null);
    view2131296694 = null;
    view2131296460.setOnClickListener(null);
    view2131296460 = null;
  }
}
