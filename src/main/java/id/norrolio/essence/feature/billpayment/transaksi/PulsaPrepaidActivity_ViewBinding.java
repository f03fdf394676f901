/*
 * Connects PulsaPrepaidActivity to its layout. The constructor fills each annotated view field and
 * sends clicks on the pay button, contact button and main layout to onSubmit. unbind reverses this
 * by clearing the fields and listeners.
 */
package id.norrolio.essence.feature.billpayment.transaksi;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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

public class PulsaPrepaidActivity_ViewBinding implements Unbinder {
  private PulsaPrepaidActivity target;

  /**
   * These three views are kept only so unbind can detach their click listeners.
   */
  private View view2131296364;

  private View view2131296460;

  private View view2131296694;

  @UiThread
  public PulsaPrepaidActivity_ViewBinding(PulsaPrepaidActivity target) {
    // The window's decor view is the root used to look up every bound view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PulsaPrepaidActivity_ViewBinding(final PulsaPrepaidActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or has the wrong type, so a layout
    // change here fails as soon as the screen is bound.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.bayarBtn, "field 'bayarBtn' and method 'onSubmit'");
    target.bayarBtn = Utils.castView(view, R.id.bayarBtn, "field 'bayarBtn'", Button.class);
    view2131296364 = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap on
    // pay sends one onSubmit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contactLayoutBtn, "field 'contactLayoutBtn' and method 'onSubmit'");
    target.contactLayoutBtn = Utils.castView(view, R.id.contactLayoutBtn, "field 'contactLayoutBtn'", RelativeLayout.class);
    view2131296460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
    target.invalidTxt = Utils.findRequiredViewAsType(source, R.id.invalidTxt, "field 'invalidTxt'", TextView.class);
    target.layoutPulsa = Utils.findRequiredViewAsType(source, R.id.layoutPulsa, "field 'layoutPulsa'", CardView.class);
    target.noHpTxt = Utils.findRequiredViewAsType(source, R.id.noHpTxt, "field 'noHpTxt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mainLayout, "field 'mainLayout' and method 'onSubmit'");
    target.mainLayout = Utils.castView(view, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    view2131296694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
    target.providerImg = Utils.findRequiredViewAsType(source, R.id.providerImg, "field 'providerImg'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PulsaPrepaidActivity target = this.target;
    // A second call throws, because target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.bayarBtn = null;
    target.contactLayoutBtn = null;
    target.invalidTxt = null;
    target.layoutPulsa = null;
    target.noHpTxt = null;
    target.mainLayout = null;
    target.providerImg = null;
    target.recyclerView = null;

    // Removing the listeners drops the references to the activity that the click callbacks hold.
    view2131296364.setOnClickListener(null);
    view2131296364 = null;
    view2131296460.setOnClickListener(null);
    view2131296460 = null;
    view2131296694.setOnClickListener(null);
    view2131296694 = null;
  }
}
