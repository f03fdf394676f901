/*
 * Attaches the promo row holder's image, title and date fields to views found by ID under the row
 * view, and releases them on unbind. Each lookup is required and type-checked, so a missing ID or
 * a wrong widget class fails as soon as the holder is created. unbind nulls all three fields after
 * dropping the holder.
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

public class PromoBindView$ProductViewHolder_ViewBinding implements Unbinder {
  private PromoBindView.ProductViewHolder target;

  @UiThread
  public PromoBindView$ProductViewHolder_ViewBinding(PromoBindView.ProductViewHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
    target.tglTxt = Utils.findRequiredViewAsType(source, R.id.tglTxt, "field 'tglTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoBindView.ProductViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.titleTxt = null;
    target.tglTxt = null;
  }
}
