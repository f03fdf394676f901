/*
 * Finds the edit-guest screen's views inside a root view, assigns them to the activity's fields
 * and routes clicks on six of them to the activity's onSubmit. The constructor does every lookup
 * and attaches every listener in one pass, and it throws as soon as a required view is absent or
 * has the wrong type. The activity and the six clicked views are kept, so unbind can null every
 * field it set and remove each listener exactly once.
 */
package id.norrolio.essence.feature.guest;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.norrolio.essence.R;
import id.norrolio.essence.widget.LoadingView;

public class EditGuestActivity_ViewBinding implements Unbinder {
  private EditGuestActivity target;

  /**
   * These hold the six views that carry click listeners, kept only so unbind can clear those
   * listeners. submitBtn and contactBtn appear only here.
   */
  private View categoryTxtView;

  private View checkInTxtView;

  private View checkOutTxtView;

  private View gateTxtView;

  private View submitBtnView;

  private View contactBtnView;

  /**
   * Searches the window's decor view, so this works only after the activity has set its content;
   * before that, the first required lookup throws.
   */
  @UiThread
  public EditGuestActivity_ViewBinding(EditGuestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups go through Utils helpers that throw IllegalStateException, quoting the field or method
   * description, when an id is missing under source or a cast fails. A renamed or retyped view in
   * the layout surfaces here, not as a later null.
   */
  @UiThread
  public EditGuestActivity_ViewBinding(final EditGuestActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // One lookup serves the typed field, the saved reference and the listener, so they all refer
    // to the same view.
    view = Utils.findRequiredView(source, R.id.categoryTxt, "field 'categoryTxt' and method 'onSubmit'");
    target.categoryTxt = Utils.castView(view, R.id.categoryTxt, "field 'categoryTxt'", TextView.class);
    categoryTxtView = view;
    // The debouncing listener drops clicks until its re-enable, posted to the main thread, has
    // run, so a double tap calls onSubmit once. The same onSubmit handles all six views, and only
    // the clicked view argument distinguishes them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSubmit(clickedView);
      }
    });
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.nameEdit, "field 'nameEdit'", EditText.class);
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phoneEdit, "field 'phoneEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.checkInTxt, "field 'checkInTxt' and method 'onSubmit'");
    target.checkInTxt = Utils.castView(view, R.id.checkInTxt, "field 'checkInTxt'", TextView.class);
    checkInTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSubmit(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkOutTxt, "field 'checkOutTxt' and method 'onSubmit'");
    target.checkOutTxt = Utils.castView(view, R.id.checkOutTxt, "field 'checkOutTxt'", TextView.class);
    checkOutTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSubmit(clickedView);
      }
    });
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    target.aksesNumEdit = Utils.findRequiredViewAsType(source, R.id.aksesNumEdit, "field 'aksesNumEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.gateTxt, "field 'gateTxt' and method 'onSubmit'");
    target.gateTxt = Utils.castView(view, R.id.gateTxt, "field 'gateTxt'", TextView.class);
    gateTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSubmit(clickedView);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadingViewGate = Utils.findRequiredViewAsType(source, R.id.loadingViewGate, "field 'loadingViewGate'", LoadingView.class);
    target.dayLayout = Utils.findRequiredViewAsType(source, R.id.dayLayout, "field 'dayLayout'", LinearLayout.class);
    target.checkbox1 = Utils.findRequiredViewAsType(source, R.id.checkbox1, "field 'checkbox1'", AppCompatCheckBox.class);
    target.checkbox2 = Utils.findRequiredViewAsType(source, R.id.checkbox2, "field 'checkbox2'", AppCompatCheckBox.class);
    target.checkbox3 = Utils.findRequiredViewAsType(source, R.id.checkbox3, "field 'checkbox3'", AppCompatCheckBox.class);
    target.checkbox4 = Utils.findRequiredViewAsType(source, R.id.checkbox4, "field 'checkbox4'", AppCompatCheckBox.class);
    target.checkbox5 = Utils.findRequiredViewAsType(source, R.id.checkbox5, "field 'checkbox5'", AppCompatCheckBox.class);
    target.checkbox6 = Utils.findRequiredViewAsType(source, R.id.checkbox6, "field 'checkbox6'", AppCompatCheckBox.class);
    target.checkbox7 = Utils.findRequiredViewAsType(source, R.id.checkbox7, "field 'checkbox7'", AppCompatCheckBox.class);
    target.permanentLayout = Utils.findRequiredViewAsType(source, R.id.permanentLayout, "field 'permanentLayout'", LinearLayout.class);
    target.permanentCheck = Utils.findRequiredViewAsType(source, R.id.permanentCheck, "field 'permanentCheck'", AppCompatCheckBox.class);
    // No activity field exists for this button, so keeping the view here is the only way unbind
    // can later remove its listener.
    view = Utils.findRequiredView(source, R.id.submitBtn, "method 'onSubmit'");
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSubmit(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.contactBtn, "method 'onSubmit'");
    contactBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSubmit(clickedView);
      }
    });
  }

  /**
   * Nulls the stored activity before anything else, so a repeated call throws at the check below
   * instead of clearing again. It then resets all twenty-one view fields on the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    EditGuestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.categoryTxt = null;
    target.nameEdit = null;
    target.phoneEdit = null;
    target.checkInTxt = null;
    target.checkOutTxt = null;
    target.loadingView = null;
    target.aksesNumEdit = null;
    target.gateTxt = null;
    target.recyclerView = null;
    target.loadingViewGate = null;
    target.dayLayout = null;
    target.checkbox1 = null;
    target.checkbox2 = null;
    target.checkbox3 = null;
    target.checkbox4 = null;
    target.checkbox5 = null;
    target.checkbox6 = null;
    target.checkbox7 = null;
    target.permanentLayout = null;
    target.permanentCheck = null;

    // The listeners capture the activity, so removing them prevents the views from keeping it
    // alive after unbinding. Each saved view reference is then dropped.
    categoryTxtView.setOnClickListener(null);
    categoryTxtView = null;
    checkInTxtView.setOnClickListener(null);
    checkInTxtView = null;
    checkOutTxtView.setOnClickListener(null);
    checkOutTxtView = null;
    gateTxtView.setOnClickListener(null);
    gateTxtView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    contactBtnView.setOnClickListener(null);
    contactBtnView = null;
  }
}
