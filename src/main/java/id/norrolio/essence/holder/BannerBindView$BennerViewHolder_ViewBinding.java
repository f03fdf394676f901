/*
 * Connects a BennerViewHolder's image and description fields to views found by id, and clears them
 * in unbind. A missing id, or a view of another type, makes the constructor throw. unbind clears
 * the target first, so a second call throws IllegalStateException.
 */
package id.norrolio.essence.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.norrolio.essence.R;

public class BannerBindView$BennerViewHolder_ViewBinding implements Unbinder {
  private BannerBindView.BennerViewHolder target;

  @UiThread
  public BannerBindView$BennerViewHolder_ViewBinding(BannerBindView.BennerViewHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.descTxt = Utils.findRequiredViewAsType(source, R.id.descTxt, "field 'descTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerBindView.BennerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.descTxt = null;
  }
}
