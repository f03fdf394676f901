/*
 * Binds the six view fields of a header row holder to views found by ID and clears them again on
 * unbind. The constructor looks up each required view under the source view and casts it to the
 * field's type, failing if one is absent or has another class. unbind then drops the stored holder
 * and nulls every field, and it may run only once per binding.
 */
package id.norrolio.essence.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.appmodule.base.widget.ImageRounded;

import id.norrolio.essence.R;

public class PostingGroupBindView$HeaderPostViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; set to null by unbind to mark the binding as cleared.
   */
  private PostingGroupBindView.HeaderPostViewHolder target;

  @UiThread
  public PostingGroupBindView$HeaderPostViewHolder_ViewBinding(
      PostingGroupBindView.HeaderPostViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the ID is missing under source or the view has the wrong
    // type; the quoted string names the field in that error.
    target.userImageView = Utils.findRequiredViewAsType(source, R.id.userImageView, "field 'userImageView'", ImageRounded.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
    target.deskripsiTxt = Utils.findRequiredViewAsType(source, R.id.deskripsiTxt, "field 'deskripsiTxt'", TextView.class);
    target.postingTxt = Utils.findRequiredViewAsType(source, R.id.postingTxt, "field 'postingTxt'", TextView.class);
    target.postingLayout = Utils.findRequiredViewAsType(source, R.id.postingLayout, "field 'postingLayout'", LinearLayout.class);
    target.imageItem = Utils.findRequiredViewAsType(source, R.id.imageItem, "field 'imageItem'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostingGroupBindView.HeaderPostViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userImageView = null;
    target.titleTxt = null;
    target.deskripsiTxt = null;
    target.postingTxt = null;
    target.postingLayout = null;
    target.imageItem = null;
  }
}
