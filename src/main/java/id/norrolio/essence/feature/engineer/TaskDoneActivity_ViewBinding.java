/*
 * Binds a TaskDoneActivity's views to its fields and wires up its clicks. The constructor looks up
 * each view under the source view, failing if a view is missing or has the wrong type. It then
 * sets debouncing listeners so that taps on both the photo and the submit button call onSubmit.
 * unbind undoes this once by clearing the fields and listeners; a second call throws.
 */
package id.norrolio.essence.feature.engineer;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import id.norrolio.essence.R;

public class TaskDoneActivity_ViewBinding implements Unbinder {
  private TaskDoneActivity target;

  private View submitBtnView;
  private View photoImgView;

  @UiThread
  public TaskDoneActivity_ViewBinding(TaskDoneActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskDoneActivity_ViewBinding(TaskDoneActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.msgInput = Utils.findRequiredViewAsType(source, R.id.msgInput, "field 'msgInput'", TextInputLayout.class);
    target.notesEdit = Utils.findRequiredViewAsType(source, R.id.notesEdit, "field 'notesEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.photoImg, "field 'photoImg' and method 'onSubmit'");
    target.photoImg = Utils.castView(view, R.id.photoImg, "field 'photoImg'", ImageView.class);
    // Kept here so unbind can remove the listener after the activity's own field has been set to
    // null.
    photoImgView = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskDoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind hits the null check above and throws instead of clearing
    // again.
    this.target = null;

    target.toolbar = null;
    target.msgInput = null;
    target.notesEdit = null;
    target.photoImg = null;
    target.submitBtn = null;

    photoImgView.setOnClickListener(null);
    photoImgView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
