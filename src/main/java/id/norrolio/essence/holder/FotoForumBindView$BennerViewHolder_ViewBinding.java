/*
 * Finds the image view and the overlay layout of a forum photo cell by id and stores them in a
 * FotoForumBindView.BennerViewHolder. It clears them on unbind. ButterKnife.bind in that holder's
 * constructor selects this class by name.
 */
package id.norrolio.essence.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.norrolio.essence.R;

public class FotoForumBindView$BennerViewHolder_ViewBinding implements Unbinder {
  private FotoForumBindView.BennerViewHolder target;

  @UiThread
  public FotoForumBindView$BennerViewHolder_ViewBinding(FotoForumBindView.BennerViewHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    // moreLayput must be a RelativeLayout in the inflated layout, or this lookup throws
    // IllegalStateException.
    target.moreLayput = Utils.findRequiredViewAsType(source, R.id.moreLayput, "field 'moreLayput'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FotoForumBindView.BennerViewHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.moreLayput = null;
  }
}
