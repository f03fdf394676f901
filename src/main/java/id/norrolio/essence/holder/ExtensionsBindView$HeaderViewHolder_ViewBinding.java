/*
 * Attaches the header text and the nested RecyclerView of a group row to an
 * ExtensionsBindView.HeaderViewHolder, and detaches them on unbind. It is reached through
 * ButterKnife.bind in that holder's constructor.
 */
package id.norrolio.essence.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.norrolio.essence.R;

public class ExtensionsBindView$HeaderViewHolder_ViewBinding implements Unbinder {
  private ExtensionsBindView.HeaderViewHolder target;

  @UiThread
  public ExtensionsBindView$HeaderViewHolder_ViewBinding(ExtensionsBindView.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.headerTxt = Utils.findRequiredViewAsType(source, R.id.headerTxt, "field 'headerTxt'", TextView.class);
    // This view must really be a RecyclerView, because ExtensionsBindView.bindView sets a layout
    // manager and an adapter on it.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtensionsBindView.HeaderViewHolder target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTxt = null;
    target.recyclerView = null;
  }
}
