/*
 * Wires MaintenceActivity's view fields to views found by id under a root view, and sends taps on
 * five of them (addPhotoBtn, categoryTxt, residentTxt, areaTxt, submitBtn) to the activity's
 * single onSubmit(View) handler, which must tell them apart by the view it receives. The
 * constructor does every lookup and installs every listener at once. unbind undoes both and may
 * run only once. The clickable views are also kept in private fields here, because unbind nulls
 * the activity's fields before it removes the listeners, and submitBtn has no activity field at
 * all.
 */
package id.norrolio.essence.feature.maintenance;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TableLayout;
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
import id.norrolio.essence.widget.LoadingView;

public class MaintenceActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private MaintenceActivity target;

  /**
   * Kept so unbind can remove this view's listener after the activity's matching field has already
   * been cleared.
   */
  private View view2131296336;

  private View view2131296420;

  private View view2131296864;

  private View view2131296351;

  private View view2131296962;

  @UiThread
  public MaintenceActivity_ViewBinding(MaintenceActivity target) {
    // The window's decor view is the search root, so views are only found once the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaintenceActivity_ViewBinding(final MaintenceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // missing under source or the view has another type, so a mismatched layout fails at bind time
    // instead of leaving a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // addPhotoBtn is both a field and a click source, so it is found as a plain View, cast
    // separately, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.addPhotoBtn, "field 'addPhotoBtn' and method 'onSubmit'");
    target.addPhotoBtn = Utils.castView(view, R.id.addPhotoBtn, "field 'addPhotoBtn'", ImageView.class);
    view2131296336 = view;
    // The debouncing listener drops a click that arrives before the reset posted by the previous
    // click has run, so a quick double tap reaches onSubmit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    view = Utils.findRequiredView(source, R.id.categoryTxt, "field 'categoryTxt' and method 'onSubmit'");
    target.categoryTxt = Utils.castView(view, R.id.categoryTxt, "field 'categoryTxt'", TextView.class);
    view2131296420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.residentTxt, "field 'residentTxt' and method 'onSubmit'");
    target.residentTxt = Utils.castView(view, R.id.residentTxt, "field 'residentTxt'", TextView.class);
    view2131296864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
    target.msgInput = Utils.findRequiredViewAsType(source, R.id.msgInput, "field 'msgInput'", TextInputLayout.class);
    target.radioBtn1 = Utils.findRequiredViewAsType(source, R.id.radioBtn1, "field 'radioBtn1'", RadioButton.class);
    target.radioBtn2 = Utils.findRequiredViewAsType(source, R.id.radioBtn2, "field 'radioBtn2'", RadioButton.class);
    target.deskripsiEdit = Utils.findRequiredViewAsType(source, R.id.deskripsiEdit, "field 'deskripsiEdit'", EditText.class);
    target.residentLayout = Utils.findRequiredViewAsType(source, R.id.residentLayout, "field 'residentLayout'", TableLayout.class);
    target.unitNoTxt = Utils.findRequiredViewAsType(source, R.id.unitNoTxt, "field 'unitNoTxt'", TextView.class);
    target.floorTxt = Utils.findRequiredViewAsType(source, R.id.floorTxt, "field 'floorTxt'", TextView.class);
    target.towerTxt = Utils.findRequiredViewAsType(source, R.id.towerTxt, "field 'towerTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.areaTxt, "field 'areaTxt' and method 'onSubmit'");
    target.areaTxt = Utils.castView(view, R.id.areaTxt, "field 'areaTxt'", TextView.class);
    view2131296351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
    // submitBtn is bound only for its click, so no activity field is set and this class holds the
    // only reference used to detach it.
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
    MaintenceActivity target = this.target;
    // A second call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields stops the activity from referencing the view hierarchy after unbind.
    target.toolbar = null;
    target.addPhotoBtn = null;
    target.recyclerView = null;
    target.loadingView = null;
    target.categoryTxt = null;
    target.residentTxt = null;
    target.msgInput = null;
    target.radioBtn1 = null;
    target.radioBtn2 = null;
    target.deskripsiEdit = null;
    target.residentLayout = null;
    target.unitNoTxt = null;
    target.floorTxt = null;
    target.towerTxt = null;
    target.areaTxt = null;

    // Each anonymous listener captures the activity, so removing it breaks the view's path back to
    // the activity.
    view2131296336.setOnClickListener(null);
    view2131296336 = null;
    view2131296420.setOnClickListener(null);
    view2131296420 = null;
    view2131296864.setOnClickListener(null);
    view2131296864 = null;
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
    view2131296962.setOnClickListener(null);
    view2131296962 = null;
  }
}
