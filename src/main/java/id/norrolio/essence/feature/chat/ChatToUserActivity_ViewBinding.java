/*
 * Connects ChatToUserActivity's @BindView fields to its layout and routes clicks on commentBtn to
 * onSubmit. The constructor resolves each id under the root view, assigns the view to its field,
 * and installs one click listener. unbind clears the fields, detaches that listener and drops the
 * button reference, and can run only once per binding.
 */
package id.norrolio.essence.feature.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import id.norrolio.essence.widget.LoadingView;

public class ChatToUserActivity_ViewBinding implements Unbinder {
  private ChatToUserActivity target;

  /**
   * commentBtn has no field on the activity, so the binding keeps the view itself so that unbind
   * can remove its listener.
   */
  private View commentBtnView;

  @UiThread
  public ChatToUserActivity_ViewBinding(ChatToUserActivity target) {
    // With the decor view as root, every id below must exist in the activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatToUserActivity_ViewBinding(final ChatToUserActivity target, View source) {
    this.target = target;

    // Reused for each view that is looked up only to attach a listener.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.nameTxt, "field 'nameTxt'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", LinearLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    target.commentLayout = Utils.findRequiredViewAsType(source, R.id.commentLayout, "field 'commentLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.commentEdit = Utils.findRequiredViewAsType(source, R.id.commentEdit, "field 'commentEdit'", EditText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.fotoImg = Utils.findRequiredViewAsType(source, R.id.fotoImg, "field 'fotoImg'", ImageRounded.class);
    // Fails with an exception naming onSubmit if the layout has no commentBtn.
    view = Utils.findRequiredView(source, R.id.commentBtn, "method 'onSubmit'");
    commentBtnView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not call onSubmit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, which is what onSubmit checks against
        // R.id.commentBtn.
        target.onSubmit(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatToUserActivity target = this.target;
    // A second unbind fails here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding stops pointing at the activity.
    this.target = null;

    target.toolbar = null;
    target.nameTxt = null;
    target.emptyLayout = null;
    target.loadingView = null;
    target.commentLayout = null;
    target.recyclerView = null;
    target.commentEdit = null;
    target.progressBar = null;
    target.fotoImg = null;

    // The listener captures target, so it is removed here so the button no longer points back to
    // the activity.
    commentBtnView.setOnClickListener(null);
    commentBtnView = null;
  }
}
