/*
 * Binds a BayarBillBindView.MenuViewHolder's two text fields, tagihanTxt and totalTxt, to their
 * views by id and clears them in unbind. The lookup throws if either id is missing. unbind empties
 * the target first, so a second call throws IllegalStateException.
 */
package id.norrolio.essence.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.norrolio.essence.R;

public class BayarBillBindView$MenuViewHolder_ViewBinding implements Unbinder {
  private BayarBillBindView.MenuViewHolder target;

  @UiThread
  public BayarBillBindView$MenuViewHolder_ViewBinding(BayarBillBindView.MenuViewHolder target,
      View source) {
    this.target = target;

    target.tagihanTxt = Utils.findRequiredViewAsType(source, R.id.tagihanTxt, "field 'tagihanTxt'", TextView.class);
    target.totalTxt = Utils.findRequiredViewAsType(source, R.id.totalTxt, "field 'totalTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BayarBillBindView.MenuViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagihanTxt = null;
    target.totalTxt = null;
  }
}
