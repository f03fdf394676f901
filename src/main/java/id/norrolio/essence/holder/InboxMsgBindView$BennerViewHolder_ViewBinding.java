/*
 * Looks up the four text views of an inbox message row inside the row view and stores them in the
 * holder's fields, then clears them again on unbind. Unbind may run only once, because it nulls
 * the stored target before clearing the fields, so a second call finds it null and throws.
 */
package id.norrolio.essence.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.norrolio.essence.R;

public class InboxMsgBindView$BennerViewHolder_ViewBinding implements Unbinder {
  private InboxMsgBindView.BennerViewHolder target;

  @UiThread
  public InboxMsgBindView$BennerViewHolder_ViewBinding(InboxMsgBindView.BennerViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent or the view is not a
    // TextView.
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.nameTxt, "field 'nameTxt'", TextView.class);
    target.tglTxt = Utils.findRequiredViewAsType(source, R.id.tglTxt, "field 'tglTxt'", TextView.class);
    target.subjectTxt = Utils.findRequiredViewAsType(source, R.id.subjectTxt, "field 'subjectTxt'", TextView.class);
    target.msgTxt = Utils.findRequiredViewAsType(source, R.id.msgTxt, "field 'msgTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InboxMsgBindView.BennerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTxt = null;
    target.tglTxt = null;
    target.subjectTxt = null;
    target.msgTxt = null;
  }
}
