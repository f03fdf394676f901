/*
 * Binds the header text, nested list and pay button of a bill-group row to the views found in its
 * inflated layout, and clears them on unbind. Each id must exist with the matching type or
 * findRequiredViewAsType throws. unbind may run only once, since a second call finds target null
 * and throws.
 */
package id.norrolio.essence.holder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.norrolio.essence.R;

public class TagihanBindView$HeaderViewHolder_ViewBinding implements Unbinder {
  private TagihanBindView.HeaderViewHolder target;

  @UiThread
  public TagihanBindView$HeaderViewHolder_ViewBinding(TagihanBindView.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.headerTxt = Utils.findRequiredViewAsType(source, R.id.headerTxt, "field 'headerTxt'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.payBtn = Utils.findRequiredViewAsType(source, R.id.payBtn, "field 'payBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagihanBindView.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTxt = null;
    target.recyclerView = null;
    target.payBtn = null;
  }
}
