/*
 * Wires the four views of a forum group row into HeaderViewHolder and releases them again. The
 * constructor looks up each view in source by its id and stores it in the holder's matching field.
 * unbind sets those fields back to null, and each binding object can be unbound only once.
 */
package id.norrolio.essence.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.norrolio.essence.R;

public class GroupForumBindView$HeaderViewHolder_ViewBinding implements Unbinder {
  private GroupForumBindView.HeaderViewHolder target;

  @UiThread
  public GroupForumBindView$HeaderViewHolder_ViewBinding(GroupForumBindView.HeaderViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required. A missing id, or a view of another class, throws an exception that
    // uses the quoted field description, so the layout must hold all four views.
    target.groupNameTxt = Utils.findRequiredViewAsType(source, R.id.groupNameTxt, "field 'groupNameTxt'", TextView.class);
    target.imgView = Utils.findRequiredViewAsType(source, R.id.imgView, "field 'imgView'", ImageView.class);
    target.towerNameTxt = Utils.findRequiredViewAsType(source, R.id.towerNameTxt, "field 'towerNameTxt'", TextView.class);
    target.unreadLayout = Utils.findRequiredViewAsType(source, R.id.unreadLayout, "field 'unreadLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupForumBindView.HeaderViewHolder target = this.target;
    // Because target is cleared before the fields, a second call throws here instead of touching a
    // released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupNameTxt = null;
    target.imgView = null;
    target.towerNameTxt = null;
    target.unreadLayout = null;
  }
}
