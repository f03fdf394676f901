/*
 * Finds the image, title and description views of a PageOne layout by id and assigns them to its
 * fields; unbind nulls them again. Only the constructor taking an explicit root view is present,
 * matching the fragment's bind call with its inflated view. A missing or wrongly typed view throws
 * while binding.
 */
package id.norrolio.essence.feature.onboarding.pages;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.norrolio.essence.R;

public class PageOne_ViewBinding implements Unbinder {
  private PageOne target;

  @UiThread
  public PageOne_ViewBinding(PageOne target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
    target.deskripsiTxt = Utils.findRequiredViewAsType(source, R.id.deskripsiTxt, "field 'deskripsiTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageOne target = this.target;
    // target is cleared after this check, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.titleTxt = null;
    target.deskripsiTxt = null;
  }
}
