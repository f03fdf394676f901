/*
 * Connects AddMemberActivity's annotated fields to views found under a root view, and routes
 * clicks on five views (the birth date, unit and category texts, the main layout and the submit
 * button) to the activity's onSubmit. Each clickable view is also kept in a field of its own, so
 * unbind can detach its listener. Unbind clears every field and listener, and it can run only once
 * per binding.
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
import id.norrolio.essence.widget.ViewPagerNoSwipe;

public class AddMemberActivity_ViewBinding implements Unbinder {
  private AddMemberActivity target;

  /**
   * Holds a clickable view only so that unbind can remove its listener; the five such fields
   * follow the same pattern.
   */
  private View view2131296864;

  private View view2131296694;

  private View view2131296981;

  private View view2131296420;

  private View view2131296962;

  @UiThread
  public AddMemberActivity_ViewBinding(AddMemberActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMemberActivity_ViewBinding(final AddMemberActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // description string names the field in that error.
    target.namaEdit = Utils.findRequiredViewAsType(source, R.id.namaEdit, "field 'namaEdit'", EditText.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.priaRadio = Utils.findRequiredViewAsType(source, R.id.priaRadio, "field 'priaRadio'", RadioButton.class);
    target.wanitaRadio = Utils.findRequiredViewAsType(source, R.id.wanitaRadio, "field 'wanitaRadio'", RadioButton.class);
    target.tempatLahirEdit = Utils.findRequiredViewAsType(source, R.id.tempatLahirEdit, "field 'tempatLahirEdit'", EditText.class);
    // A view that is both a field and a click target is looked up once, then cast for the field,
    // stored for unbinding and given a listener.
    view = Utils.findRequiredView(source, R.id.tanggalLahirTxt, "field 'tanggalLahirTxt' and method 'onSubmit'");
    target.tanggalLahirTxt = Utils.castView(view, R.id.tanggalLahirTxt, "field 'tanggalLahirTxt'", TextView.class);
    view2131296981 = view;
    // Debouncing listeners drop a click that arrives while another bound click is still being
    // handled, so a quick double tap cannot run onSubmit twice.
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
    view = Utils.findRequiredView(source, R.id.residentTxt, "field 'residentTxt' and method 'onSubmit'");
    target.residentTxt = Utils.castView(view, R.id.residentTxt, "field 'residentTxt'", TextView.class);
    view2131296864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.categoryTxt, "field 'categoryTxt' and method 'onSubmit'");
    target.categoryTxt = Utils.castView(view, R.id.categoryTxt, "field 'categoryTxt'", TextView.class);
    view2131296420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPagerNoSwipe.class);
    // The main layout and the submit button bind only the click method, so no activity field is
    // assigned for them.
    view = Utils.findRequiredView(source, R.id.mainLayout, "method 'onSubmit'");
    view2131296694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submitBtn, "method 'onSubmit'");
    view2131296962 = view;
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
    AddMemberActivity target = this.target;
    // The target is read and then cleared, so a second unbind throws instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's references to the views.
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
    target.toolBar = null;
    target.categoryTxt = null;
    target.viewPager = null;

    // Removing each listener stops the views from calling back into the released activity.
    view2131296981.setOnClickListener(null);
    view2131296981 = null;
    view2131296864.setOnClickListener(null);
    view2131296864 = null;
    view2131296420.setOnClickListener(null);
    view2131296420 = null;
    view2131296694.setOnClickListener(null);
    view2131296694 = null;
    view2131296962.setOnClickListener(null);
    view2131296962 = null;
  }
}
