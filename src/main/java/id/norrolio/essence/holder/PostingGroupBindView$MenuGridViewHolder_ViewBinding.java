/*
 * Connects the fourteen view fields of a feed post holder to views found by ID under the inflated
 * row, and releases them on unbind. Each lookup in the constructor is required and type-checked,
 * so a layout that lacks one ID or uses another widget class fails when the holder is built rather
 * than later during binding. unbind drops the holder reference first, then nulls every field, and
 * throws if it is called a second time.
 */
package id.norrolio.essence.holder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.appmodule.base.widget.ExpandableTextView;
import com.bradetro.appmodule.base.widget.ImageRounded;

import id.norrolio.essence.R;

public class PostingGroupBindView$MenuGridViewHolder_ViewBinding implements Unbinder {
  private PostingGroupBindView.MenuGridViewHolder target;

  @UiThread
  public PostingGroupBindView$MenuGridViewHolder_ViewBinding(
      PostingGroupBindView.MenuGridViewHolder target, View source) {
    this.target = target;

    target.userImageView = Utils.findRequiredViewAsType(source, R.id.userImageView, "field 'userImageView'", ImageRounded.class);
    target.userNameTxt = Utils.findRequiredViewAsType(source, R.id.userNameTxt, "field 'userNameTxt'", TextView.class);
    target.dateTxt = Utils.findRequiredViewAsType(source, R.id.dateTxt, "field 'dateTxt'", TextView.class);
    // The layout must use the custom ExpandableTextView here, not a plain TextView, because the
    // holder field has that type.
    target.postingTxt = Utils.findRequiredViewAsType(source, R.id.postingTxt, "field 'postingTxt'", ExpandableTextView.class);
    target.likeTxt = Utils.findRequiredViewAsType(source, R.id.likeTxt, "field 'likeTxt'", TextView.class);
    target.commentTxt = Utils.findRequiredViewAsType(source, R.id.commentTxt, "field 'commentTxt'", TextView.class);
    // The like, comment and share controls are looked up as TextView, so the layout may use any
    // TextView subclass for them.
    target.likeBtn = Utils.findRequiredViewAsType(source, R.id.likeBtn, "field 'likeBtn'", TextView.class);
    target.commentBtn = Utils.findRequiredViewAsType(source, R.id.commentBtn, "field 'commentBtn'", TextView.class);
    target.shareBtn = Utils.findRequiredViewAsType(source, R.id.shareBtn, "field 'shareBtn'", TextView.class);
    target.likeLayout = Utils.findRequiredViewAsType(source, R.id.likeLayout, "field 'likeLayout'", LinearLayout.class);
    target.commentLayout = Utils.findRequiredViewAsType(source, R.id.commentLayout, "field 'commentLayout'", LinearLayout.class);
    target.chatBtn = Utils.findRequiredViewAsType(source, R.id.chatBtn, "field 'chatBtn'", ImageButton.class);
    target.moreBtn = Utils.findRequiredViewAsType(source, R.id.moreBtn, "field 'moreBtn'", ImageButton.class);
    // Nested list that shows the post's image grid.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostingGroupBindView.MenuGridViewHolder target = this.target;
    // A null target means unbind already ran; calling it again throws instead of returning
    // quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the holder stop referencing the row's views after unbind.
    target.userImageView = null;
    target.userNameTxt = null;
    target.dateTxt = null;
    target.postingTxt = null;
    target.likeTxt = null;
    target.commentTxt = null;
    target.likeBtn = null;
    target.commentBtn = null;
    target.shareBtn = null;
    target.likeLayout = null;
    target.commentLayout = null;
    target.chatBtn = null;
    target.moreBtn = null;
    target.recyclerView = null;
  }
}
