/*
 * Sets and clears the view fields of DialogComments for ButterKnife. The one-argument constructor
 * searches the dialog window's decor view, the two-argument one searches any given root, and
 * unbind nulls the fields so the dialog no longer refers to the views.
 */
package id.norrolio.essence.feature.dialog;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.norrolio.essence.R;

public class DialogComments_ViewBinding implements Unbinder {
  private DialogComments target;

  @UiThread
  public DialogComments_ViewBinding(DialogComments target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogComments_ViewBinding(DialogComments target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is absent or the view has a different type.
    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.closeBtn, "field 'closeBtn'", ImageButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogComments target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeBtn = null;
    target.recyclerView = null;
  }
}
