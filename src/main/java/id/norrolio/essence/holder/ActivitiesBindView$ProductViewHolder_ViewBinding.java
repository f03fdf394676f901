/*
 * Fills a ProductViewHolder's image, title, count and count-container fields from its item view,
 * and clears them again on unbind. The constructor requires all four views to exist with the
 * expected types. unbind is one-shot, since it nulls target and a second call throws.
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

public class ActivitiesBindView$ProductViewHolder_ViewBinding implements Unbinder {
  private ActivitiesBindView.ProductViewHolder target;

  @UiThread
  public ActivitiesBindView$ProductViewHolder_ViewBinding(ActivitiesBindView.ProductViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // and the error message names the field.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
    target.countTxt = Utils.findRequiredViewAsType(source, R.id.countTxt, "field 'countTxt'", TextView.class);
    target.countLayout = Utils.findRequiredViewAsType(source, R.id.countLayout, "field 'countLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitiesBindView.ProductViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.titleTxt = null;
    target.countTxt = null;
    target.countLayout = null;
  }
}
