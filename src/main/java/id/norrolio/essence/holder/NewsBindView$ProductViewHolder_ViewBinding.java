/*
 * Connects the news row holder's image, title and date fields to their views in the row layout,
 * and clears them on unbind. A lookup fails at construction if the layout lacks an id or holds a
 * view of another type. unbind may run only once; a second call throws because the target is
 * already null.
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

public class NewsBindView$ProductViewHolder_ViewBinding implements Unbinder {
  private NewsBindView.ProductViewHolder target;

  @UiThread
  public NewsBindView$ProductViewHolder_ViewBinding(NewsBindView.ProductViewHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
    target.tglTxt = Utils.findRequiredViewAsType(source, R.id.tglTxt, "field 'tglTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsBindView.ProductViewHolder target = this.target;
    // A null target here means unbind already ran for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.titleTxt = null;
    target.tglTxt = null;
  }
}
