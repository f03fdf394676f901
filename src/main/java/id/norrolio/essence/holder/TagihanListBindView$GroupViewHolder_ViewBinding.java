/*
 * Fills a GroupViewHolder's two view fields from its item view and nulls them on unbind.
 * ButterKnife.bind, called in the holder's constructor, finds this class by the holder's binary
 * name plus "_ViewBinding".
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

public class TagihanListBindView$GroupViewHolder_ViewBinding implements Unbinder {
  private TagihanListBindView.GroupViewHolder target;

  @UiThread
  public TagihanListBindView$GroupViewHolder_ViewBinding(TagihanListBindView.GroupViewHolder target,
      View source) {
    this.target = target;

    // Throws IllegalStateException when source lacks the id or holds a different view class, so a
    // layout without these views fails as soon as the holder is built.
    target.headerTxt = Utils.findRequiredViewAsType(source, R.id.headerTxt, "field 'headerTxt'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagihanListBindView.GroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTxt = null;
    target.recyclerView = null;
  }
}
