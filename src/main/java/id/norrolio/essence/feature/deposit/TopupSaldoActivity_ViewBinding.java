/*
 * Connects TopupSaldoActivity to its layout by looking up each annotated view by id and assigning
 * it to the activity's field. Three views, mainLayout, payMethodBtn and lanjutBtn, get click
 * listeners that all forward to onSubmit, which tells them apart by view id. mainLayout is both a
 * field and a click target, while the two buttons are bound only for clicks. unbind clears every
 * field and listener and may be called only once.
 */
package id.norrolio.essence.feature.deposit;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import id.norrolio.essence.R;

public class TopupSaldoActivity_ViewBinding implements Unbinder {
  private TopupSaldoActivity target;

  /**
   * These click views are kept so that unbind can detach their listeners.
   */
  private View mainLayoutView;

  private View payMethodBtnView;

  private View lanjutBtnView;

  @UiThread
  public TopupSaldoActivity_ViewBinding(TopupSaldoActivity target) {
    // The activity's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopupSaldoActivity_ViewBinding(final TopupSaldoActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type stops binding with an error that names the field.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", Toolbar.class);
    target.vaImageView = Utils.findRequiredViewAsType(source, R.id.vaImageView, "field 'vaImageView'", ImageView.class);
    target.vaTxt = Utils.findRequiredViewAsType(source, R.id.vaTxt, "field 'vaTxt'", TextView.class);
    target.nominalEdit = Utils.findRequiredViewAsType(source, R.id.nominalEdit, "field 'nominalEdit'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.msgInput = Utils.findRequiredViewAsType(source, R.id.msgInput, "field 'msgInput'", TextInputLayout.class);
    // mainLayout is found once, then cast for the field and reused for the click listener, so both
    // refer to the same view.
    view = Utils.findRequiredView(source, R.id.mainLayout, "field 'mainLayout' and method 'onSubmit'");
    target.mainLayout = Utils.castView(view, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    mainLayoutView = view;
    // A tap that arrives right after another is ignored, so a double tap on lanjutBtn does not
    // send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payMethodBtn, "method 'onSubmit'");
    payMethodBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lanjutBtn, "method 'onSubmit'");
    lanjutBtnView = view;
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
    TopupSaldoActivity target = this.target;
    // Setting target to null first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.vaImageView = null;
    target.vaTxt = null;
    target.nominalEdit = null;
    target.recyclerView = null;
    target.msgInput = null;
    target.mainLayout = null;

    // Removing the listeners stops these views from calling back into the activity after
    // unbinding.
    mainLayoutView.setOnClickListener(null);
    mainLayoutView = null;
    payMethodBtnView.setOnClickListener(null);
    payMethodBtnView = null;
    lanjutBtnView.setOnClickListener(null);
    lanjutBtnView = null;
  }
}
