/*
 * Connects the notification row holder's date, subject and description fields to their views in
 * the row layout, and clears them again on unbind. Each lookup fails during construction if the
 * layout lacks that id or holds another view type. Calling unbind twice throws, because the first
 * call nulls the target.
 */
package id.norrolio.essence.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.norrolio.essence.R;

public class NotifikasiBindView$NotifikasiViewHolder_ViewBinding implements Unbinder {
  private NotifikasiBindView.NotifikasiViewHolder target;

  @UiThread
  public NotifikasiBindView$NotifikasiViewHolder_ViewBinding(
      NotifikasiBindView.NotifikasiViewHolder target, View source) {
    this.target = target;

    // All three ids must exist in the notification row layout, or construction throws.
    target.tglTxt = Utils.findRequiredViewAsType(source, R.id.tglTxt, "field 'tglTxt'", TextView.class);
    target.subjectTxt = Utils.findRequiredViewAsType(source, R.id.subjectTxt, "field 'subjectTxt'", TextView.class);
    target.descTxt = Utils.findRequiredViewAsType(source, R.id.descTxt, "field 'descTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotifikasiBindView.NotifikasiViewHolder target = this.target;
    // Reaching this with a null target means the bindings were already cleared by an earlier
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tglTxt = null;
    target.subjectTxt = null;
    target.descTxt = null;
  }
}
