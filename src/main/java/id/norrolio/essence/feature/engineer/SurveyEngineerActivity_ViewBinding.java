/*
 * Binds SurveyEngineerActivity's toolbar, note field, photo list, add-photo and submit buttons and
 * message input. Taps on both buttons go to target.onSubmit(View), which has to tell them apart by
 * view id. The clicked views are also kept here, so unbind can remove their listeners as well as
 * clear the target's fields.
 */
package id.norrolio.essence.feature.engineer;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import id.norrolio.essence.R;

public class SurveyEngineerActivity_ViewBinding implements Unbinder {
  private SurveyEngineerActivity target;

  /**
   * Kept apart from the target's fields so unbind can still reach the views to remove their
   * listeners after those fields are nulled.
   */
  private View submitBtnView;
  private View addPhotoBtnView;

  @UiThread
  public SurveyEngineerActivity_ViewBinding(SurveyEngineerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SurveyEngineerActivity_ViewBinding(SurveyEngineerActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.notesEdit = Utils.findRequiredViewAsType(source, R.id.notesEdit, "field 'notesEdit'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Looked up untyped first because the raw view gets the listener and the cast one fills the
    // field. The message names both the field and the method if the id is missing.
    view = Utils.findRequiredView(source, R.id.addPhotoBtn, "field 'addPhotoBtn' and method 'onSubmit'");
    target.addPhotoBtn = Utils.castView(view, R.id.addPhotoBtn, "field 'addPhotoBtn'", ImageView.class);
    addPhotoBtnView = view;
    // The debouncing listener drops a tap that follows too soon after an earlier one, so a quick
    // double tap calls onSubmit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'onSubmit'");
    target.submitBtn = Utils.castView(view, R.id.submitBtn, "field 'submitBtn'", Button.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
    target.msgInput = Utils.findRequiredViewAsType(source, R.id.msgInput, "field 'msgInput'", TextInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SurveyEngineerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.notesEdit = null;
    target.recyclerView = null;
    target.addPhotoBtn = null;
    target.submitBtn = null;
    target.msgInput = null;

    // Listeners are removed as well as the fields nulled, so a tap after unbind cannot reach the
    // target.
    addPhotoBtnView.setOnClickListener(null);
    addPhotoBtnView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
