/*
 * Finds the image view and the delete button of a photo cell by id, stores them in a
 * FotoMaintenBindView.BennerViewHolder, and clears them on unbind. ButterKnife.bind in that
 * holder's constructor picks this class by name.
 */
package id.norrolio.essence.holder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.norrolio.essence.R;

public class FotoMaintenBindView$BennerViewHolder_ViewBinding implements Unbinder {
  private FotoMaintenBindView.BennerViewHolder target;

  @UiThread
  public FotoMaintenBindView$BennerViewHolder_ViewBinding(FotoMaintenBindView.BennerViewHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    // deleteBtn must be an ImageButton in item_image_mainten, or the lookup throws
    // IllegalStateException that names this field.
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.deleteBtn, "field 'deleteBtn'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FotoMaintenBindView.BennerViewHolder target = this.target;
    // A second unbind throws once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.deleteBtn = null;
  }
}
