/*
 * Binds PagePersonalMember's thirteen view fields to the inflated layout. It routes clicks on the
 * birth-date label, the category label, the background and the next button to its single onSubmit
 * handler, which switches on the view id. unbind undoes all of this and may run only once per
 * binding.
 */
package id.norrolio.essence.feature.myunit.memberpage;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.norrolio.essence.R;

public class PagePersonalMember_ViewBinding implements Unbinder {
  private PagePersonalMember target;

  /**
   * Kept so that unbind can detach the listener; the other three view fields below serve the same
   * purpose.
   */
  private View tanggalLahirTxtView;

  private View categoryTxtView;

  private View mainLayoutView;

  private View nextBtnView;

  @UiThread
  public PagePersonalMember_ViewBinding(final PagePersonalMember target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type, so after binding these fields are not null.
    target.namaEdit = Utils.findRequiredViewAsType(source, R.id.namaEdit, "field 'namaEdit'", EditText.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.priaRadio = Utils.findRequiredViewAsType(source, R.id.priaRadio, "field 'priaRadio'", RadioButton.class);
    target.wanitaRadio = Utils.findRequiredViewAsType(source, R.id.wanitaRadio, "field 'wanitaRadio'", RadioButton.class);
    target.tempatLahirEdit = Utils.findRequiredViewAsType(source, R.id.tempatLahirEdit, "field 'tempatLahirEdit'", EditText.class);
    // This view is both a field and a click target. It is looked up once and then cast to
    // TextView, so a wrong type fails with a message naming the field.
    view = Utils.findRequiredView(source, R.id.tanggalLahirTxt, "field 'tanggalLahirTxt' and method 'onSubmit'");
    target.tanggalLahirTxt = Utils.castView(view, R.id.tanggalLahirTxt, "field 'tanggalLahirTxt'", TextView.class);
    tanggalLahirTxtView = view;
    // The listener is debounced to filter rapid repeated taps before they reach onSubmit.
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
    target.residentTxt = Utils.findRequiredViewAsType(source, R.id.residentTxt, "field 'residentTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.categoryTxt, "field 'categoryTxt' and method 'onSubmit'");
    target.categoryTxt = Utils.castView(view, R.id.categoryTxt, "field 'categoryTxt'", TextView.class);
    categoryTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
    target.residentLayout = Utils.findRequiredViewAsType(source, R.id.residentLayout, "field 'residentLayout'", TableLayout.class);
    // The background and the next button are only click targets, so no fragment field is set for
    // them.
    view = Utils.findRequiredView(source, R.id.mainLayout, "method 'onSubmit'");
    mainLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextBtn, "method 'onSubmit'");
    nextBtnView = view;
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
    PagePersonalMember target = this.target;
    // A second unbind throws, because target is cleared before any other step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the fragment's hold on the views while the fragment object
    // itself may still be referenced.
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
    target.residentTxt = null;
    target.categoryTxt = null;
    target.residentLayout = null;

    // Each listener reaches the fragment through target, so detaching them removes the reference
    // from the views to the fragment.
    tanggalLahirTxtView.setOnClickListener(null);
    tanggalLahirTxtView = null;
    categoryTxtView.setOnClickListener(null);
    categoryTxtView = null;
    mainLayoutView.setOnClickListener(null);
    mainLayoutView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
  }
}
