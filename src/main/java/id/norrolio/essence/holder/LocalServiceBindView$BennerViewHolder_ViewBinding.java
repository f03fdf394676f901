/*
 * Looks up a local service row's image view and its title and description text views inside the
 * row view and stores them in the holder; unbind clears those fields and may run only once.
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

public class LocalServiceBindView$BennerViewHolder_ViewBinding implements Unbinder {
  private LocalServiceBindView.BennerViewHolder target;

  @UiThread
  public LocalServiceBindView$BennerViewHolder_ViewBinding(
      LocalServiceBindView.BennerViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
    target.deskTxt = Utils.findRequiredViewAsType(source, R.id.deskTxt, "field 'deskTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalServiceBindView.BennerViewHolder target = this.target;
    // Nulling the target before clearing the fields makes a second unbind throw rather than touch
    // the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.titleTxt = null;
    target.deskTxt = null;
  }
}
