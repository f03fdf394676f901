/*
 * Finds AmenitiesActivity's toolbar and recycler view when bound and nulls both fields on unbind.
 * Unbind can run only once.
 */
package id.norrolio.essence.feature.amenities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.norrolio.essence.R;

public class AmenitiesActivity_ViewBinding implements Unbinder {
  private AmenitiesActivity target;

  @UiThread
  public AmenitiesActivity_ViewBinding(AmenitiesActivity target) {
    // Uses the window's decor view as the search root, so this works only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AmenitiesActivity_ViewBinding(AmenitiesActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Throws if recyclerView is missing from the layout or is not a RecyclerView, and the message
    // names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AmenitiesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
  }
}
