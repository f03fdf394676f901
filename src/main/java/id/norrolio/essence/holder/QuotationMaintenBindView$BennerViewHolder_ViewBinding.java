/*
 * Connects a QuotationMaintenBindView.BennerViewHolder to the ImageView with id imageView in a
 * row's view, and later lets go of it. The constructor looks the view up and stores it in the
 * holder's field. unbind clears that field and can run once per binding; a second call throws.
 */
package id.norrolio.essence.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.norrolio.essence.R;

public class QuotationMaintenBindView$BennerViewHolder_ViewBinding implements Unbinder {
  private QuotationMaintenBindView.BennerViewHolder target;

  @UiThread
  public QuotationMaintenBindView$BennerViewHolder_ViewBinding(
      QuotationMaintenBindView.BennerViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not an ImageView, so a
    // wrong layout fails here rather than on first use.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuotationMaintenBindView.BennerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
