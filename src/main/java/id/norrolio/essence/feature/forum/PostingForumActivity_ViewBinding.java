/*
 * Binds the posting screen's views into PostingForumActivity's fields and routes clicks on
 * addPhotoBtn to onSubmit through a debouncing listener. The button view is kept in a field so
 * that unbind can detach the listener. unbind clears the target first, so calling it twice throws.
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

public class PostingForumActivity_ViewBinding implements Unbinder {
  private PostingForumActivity target;

  /**
   * Kept only so that unbind can remove the click listener.
   */
  private View addPhotoBtnView;

  @UiThread
  public PostingForumActivity_ViewBinding(PostingForumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostingForumActivity_ViewBinding(final PostingForumActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.userNameTxt = Utils.findRequiredViewAsType(source, R.id.userNameTxt, "field 'userNameTxt'", TextView.class);
    target.userImageView = Utils.findRequiredViewAsType(source, R.id.userImageView, "field 'userImageView'", ImageRounded.class);
    target.postingEdit = Utils.findRequiredViewAsType(source, R.id.postingEdit, "field 'postingEdit'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The message text names the method that needs this view when the id is missing.
    view = Utils.findRequiredView(source, R.id.addPhotoBtn, "method 'onSubmit'");
    addPhotoBtnView = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a double tap does not open
    // several photo-option dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSubmit(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PostingForumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.userNameTxt = null;
    target.userImageView = null;
    target.postingEdit = null;
    target.recyclerView = null;

    // The listener captures the activity. Removing it keeps the button from holding a reference to
    // the activity after unbind.
    addPhotoBtnView.setOnClickListener(null);
    addPhotoBtnView = null;
  }
}
