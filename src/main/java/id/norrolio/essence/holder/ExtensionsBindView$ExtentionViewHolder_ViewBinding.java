/*
 * Looks up the four views of an extension row by id, stores them in an
 * ExtensionsBindView.ExtentionViewHolder, and nulls them on unbind. ButterKnife.bind in that
 * holder's constructor finds this class by name and calls the constructor. The ids here must
 * therefore match both the holder's @BindView annotations and the views in item_extensions.
 */
package id.norrolio.essence.holder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.norrolio.essence.R;

public class ExtensionsBindView$ExtentionViewHolder_ViewBinding implements Unbinder {
  private ExtensionsBindView.ExtentionViewHolder target;

  @UiThread
  public ExtensionsBindView$ExtentionViewHolder_ViewBinding(ExtensionsBindView.ExtentionViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, when the id is missing
    // from source or the view has a different type.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
    target.phoneTxt = Utils.findRequiredViewAsType(source, R.id.phoneTxt, "field 'phoneTxt'", TextView.class);
    target.hpTxt = Utils.findRequiredViewAsType(source, R.id.hpTxt, "field 'hpTxt'", TextView.class);
    target.phoneBtn = Utils.findRequiredViewAsType(source, R.id.phoneBtn, "field 'phoneBtn'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtensionsBindView.ExtentionViewHolder target = this.target;
    // Clearing target marks the binding as released, so a second unbind throws instead of nulling
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.phoneTxt = null;
    target.hpTxt = null;
    target.phoneBtn = null;
  }
}
