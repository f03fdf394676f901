/*
 * Binds views from an EditPostingActivity's layout into that activity's fields and routes clicks
 * on one button to its onSubmit. The constructor must run after the layout is in place. unbind
 * reverses both steps and may be called only once.
 */
package id.norrolio.essence.feature.forum;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.appmodule.base.widget.ImageRounded;

import id.norrolio.essence.R;

public class EditPostingActivity_ViewBinding implements Unbinder {
  private EditPostingActivity target;

  /**
   * Holds the clicked view so unbind can later detach the listener installed on it.
   */
  private View view7f090050;

  @UiThread
  public EditPostingActivity_ViewBinding(EditPostingActivity target) {
    // Views are searched under the window's decor view, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPostingActivity_ViewBinding(final EditPostingActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.userNameTxt = Utils.findRequiredViewAsType(source, R.id.userNameTxt, "field 'userNameTxt'", TextView.class);
    target.userImageView = Utils.findRequiredViewAsType(source, R.id.userImageView, "field 'userImageView'", ImageRounded.class);
    target.postingEdit = Utils.findRequiredViewAsType(source, R.id.postingEdit, "field 'postingEdit'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.addPhotoBtn, "method 'onSubmit'");
    view7f090050 = view;
    // The debouncing listener ignores repeat taps that come before the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSubmit(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPostingActivity target = this.target;
    // Clearing this.target first makes a second unbind throw instead of silently repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.userNameTxt = null;
    target.userImageView = null;
    target.postingEdit = null;
    target.recyclerView = null;

    // Removing the listener drops the view's reference back to the activity.
    view7f090050.setOnClickListener(null);
    view7f090050 = null;
  }
}
