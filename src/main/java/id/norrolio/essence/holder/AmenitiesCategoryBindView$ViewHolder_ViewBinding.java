/*
 * Fills an AmenitiesCategoryBindView.ViewHolder's amenity label and icon fields from its item
 * view, and nulls them on unbind. Both lookups throw if the id is missing or the view has another
 * type. unbind throws if it is called a second time.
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

public class AmenitiesCategoryBindView$ViewHolder_ViewBinding implements Unbinder {
  private AmenitiesCategoryBindView.ViewHolder target;

  @UiThread
  public AmenitiesCategoryBindView$ViewHolder_ViewBinding(
      AmenitiesCategoryBindView.ViewHolder target, View source) {
    this.target = target;

    target.amenitiesTxt = Utils.findRequiredViewAsType(source, R.id.amenitiesTxt, "field 'amenitiesTxt'", TextView.class);
    target.imgView = Utils.findRequiredViewAsType(source, R.id.imgView, "field 'imgView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AmenitiesCategoryBindView.ViewHolder target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amenitiesTxt = null;
    target.imgView = null;
  }
}
