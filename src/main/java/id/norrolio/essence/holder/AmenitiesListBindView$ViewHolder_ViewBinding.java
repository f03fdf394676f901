/*
 * Fills an AmenitiesListBindView.ViewHolder's title, description, location and picture fields from
 * its item view, and nulls them on unbind. Each lookup throws when the id is missing or the view
 * has another type, and the error names the field. unbind is one-shot and throws on a repeat call.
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

public class AmenitiesListBindView$ViewHolder_ViewBinding implements Unbinder {
  private AmenitiesListBindView.ViewHolder target;

  @UiThread
  public AmenitiesListBindView$ViewHolder_ViewBinding(AmenitiesListBindView.ViewHolder target,
      View source) {
    this.target = target;

    // The four lookups are independent, so their order matters only for which missing view is
    // reported first.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
    target.deskripsiTxt = Utils.findRequiredViewAsType(source, R.id.deskripsiTxt, "field 'deskripsiTxt'", TextView.class);
    target.locationTxt = Utils.findRequiredViewAsType(source, R.id.locationTxt, "field 'locationTxt'", TextView.class);
    target.imgView = Utils.findRequiredViewAsType(source, R.id.imgView, "field 'imgView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AmenitiesListBindView.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.deskripsiTxt = null;
    target.locationTxt = null;
    target.imgView = null;
  }
}
