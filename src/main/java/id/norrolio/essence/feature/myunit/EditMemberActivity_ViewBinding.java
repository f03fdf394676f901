/*
 * Binds EditMemberActivity's view fields and connects clicks on four views to its onSubmit method.
 * Each click goes through a DebouncingOnClickListener, which drops rapid repeated clicks. The
 * clickable views are kept in fields so unbind can remove their listeners. A missing id or a wrong
 * view type raises an error during construction.
 */
package id.norrolio.essence.feature.myunit;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.norrolio.essence.R;

public class EditMemberActivity_ViewBinding implements Unbinder {
  private EditMemberActivity target;

  /**
   * These references exist only so unbind can detach the click listeners; submitBtn and mainLayout
   * have no field in the activity.
   */
  private View tanggalLahirTxtView;
  private View categoryTxtView;
  private View submitBtnView;
  private View mainLayoutView;

  @UiThread
  public EditMemberActivity_ViewBinding(EditMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditMemberActivity_ViewBinding(final EditMemberActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.namaEdit = Utils.findRequiredViewAsType(source, R.id.namaEdit, "field 'namaEdit'", EditText.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.priaRadio = Utils.findRequiredViewAsType(source, R.id.priaRadio, "field 'priaRadio'", RadioButton.class);
    target.wanitaRadio = Utils.findRequiredViewAsType(source, R.id.wanitaRadio, "field 'wanitaRadio'", RadioButton.class);
    target.tempatLahirEdit = Utils.findRequiredViewAsType(source, R.id.tempatLahirEdit, "field 'tempatLahirEdit'", EditText.class);
    // The view is looked up once and serves both as the activity's field and as a click source.
    view = Utils.findRequiredView(source, R.id.tanggalLahirTxt, "field 'tanggalLahirTxt' and method 'onSubmit'");
    target.tanggalLahirTxt = Utils.castView(view, R.id.tanggalLahirTxt, "field 'tanggalLahirTxt'", TextView.class);
    tanggalLahirTxtView = view;
    // Every listener forwards to the same onSubmit, which decides what to do from the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
    target.ponselEdit = Utils.findRequiredViewAsType(source, R.id.ponselEdit, "field 'ponselEdit'", EditText.class);
    target.alamatEdit = Utils.findRequiredViewAsType(source, R.id.alamatEdit, "field 'alamatEdit'", EditText.class);
    target.emailEdit = Utils.findRequiredViewAsType(source, R.id.emailEdit, "field 'emailEdit'", EditText.class);
    target.ktpEdit = Utils.findRequiredViewAsType(source, R.id.ktpEdit, "field 'ktpEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.categoryTxt, "field 'categoryTxt' and method 'onSubmit'");
    target.categoryTxt = Utils.castView(view, R.id.categoryTxt, "field 'categoryTxt'", TextView.class);
    categoryTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
    // Submit is bound for its click only; the activity never reads this button.
    view = Utils.findRequiredView(source, R.id.submitBtn, "method 'onSubmit'");
    submitBtnView = view;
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
    EditMemberActivity target = this.target;
    // A second unbind throws, and the listener removal below would also fail because the stored
    // views are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.namaEdit = null;
    target.radioGroup = null;
    target.priaRadio = null;
    target.wanitaRadio = null;
    target.tempatLahirEdit = null;
    target.tanggalLahirTxt = null;
    target.ponselEdit = null;
    target.alamatEdit = null;
    target.emailEdit = null;
    target.ktpEdit = null;
    target.categoryTxt = null;

    // Removing listeners stops these views from calling onSubmit on an activity whose fields are
    // now null.
    tanggalLahirTxtView.setOnClickListener(null);
    tanggalLahirTxtView = null;
    categoryTxtView.setOnClickListener(null);
    categoryTxtView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    mainLayoutView.setOnClickListener(null);
    mainLayoutView = null;
  }
}
