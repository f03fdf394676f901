/*
 * Fills the four view fields of a comment row holder from its inflated layout and clears them
 * again on unbind. ButterKnife.bind in the holder's constructor creates this binder, and the
 * fields stay set until the first unbind call.
 */
package id.norrolio.essence.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.appmodule.base.widget.ExpandableTextView;
import com.bradetro.appmodule.base.widget.ImageRounded;

import id.norrolio.essence.R;

public class CommentsListBindView$GroupViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses null here to detect a repeated
   * call.
   */
  private CommentsListBindView.GroupViewHolder target;

  @UiThread
  public CommentsListBindView$GroupViewHolder_ViewBinding(
      CommentsListBindView.GroupViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from source or its view has
    // another type, so a layout without any of these ids fails when the holder is created rather
    // than at bind time.
    target.userImageView = Utils.findRequiredViewAsType(source, R.id.userImageView, "field 'userImageView'", ImageRounded.class);
    target.commentTxt = Utils.findRequiredViewAsType(source, R.id.commentTxt, "field 'commentTxt'", ExpandableTextView.class);
    target.dateTxt = Utils.findRequiredViewAsType(source, R.id.dateTxt, "field 'dateTxt'", TextView.class);
    target.userNameTxt = Utils.findRequiredViewAsType(source, R.id.userNameTxt, "field 'userNameTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentsListBindView.GroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userImageView = null;
    target.commentTxt = null;
    target.dateTxt = null;
    target.userNameTxt = null;
  }
}
