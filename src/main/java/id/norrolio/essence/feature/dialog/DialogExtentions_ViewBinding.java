/*
 * Connects DialogExtentions to its views for ButterKnife by setting its four view fields and
 * attaching click handlers to both row layouts that call onSubmit. The row views are also kept in
 * private fields, so unbind can remove their click handlers after clearing the dialog's
 * references. An instance can be unbound only once; a second unbind throws.
 */
package id.norrolio.essence.feature.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.norrolio.essence.R;

public class DialogExtentions_ViewBinding implements Unbinder {
  private DialogExtentions target;

  private View ponselLayoutView;

  private View tlpLayoutView;

  @UiThread
  public DialogExtentions_ViewBinding(DialogExtentions target) {
    // Uses the dialog window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogExtentions_ViewBinding(final DialogExtentions target, View source) {
    this.target = target;

    target.ponselTxt = Utils.findRequiredViewAsType(source, R.id.ponselTxt, "field 'ponselTxt'", TextView.class);
    target.tlpTxt = Utils.findRequiredViewAsType(source, R.id.tlpTxt, "field 'tlpTxt'", TextView.class);
    View view;
    // The row must exist; the failure message names both the field and the onSubmit method that
    // depend on it.
    view = Utils.findRequiredView(source, R.id.ponselLayout, "field 'ponselLayout' and method 'onSubmit'");
    target.ponselLayout = Utils.castView(view, R.id.ponselLayout, "field 'ponselLayout'", LinearLayout.class);
    ponselLayoutView = view;
    // Repeated taps in quick succession are ignored until the first one is handled, so one double
    // tap does not run onSubmit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tlpLayout, "field 'tlpLayout' and method 'onSubmit'");
    target.tlpLayout = Utils.castView(view, R.id.tlpLayout, "field 'tlpLayout'", LinearLayout.class);
    tlpLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogExtentions target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ponselTxt = null;
    target.tlpTxt = null;
    target.ponselLayout = null;
    target.tlpLayout = null;

    // Handlers are removed through the stored views, because the dialog's own fields were nulled
    // just above.
    ponselLayoutView.setOnClickListener(null);
    ponselLayoutView = null;
    tlpLayoutView.setOnClickListener(null);
    tlpLayoutView = null;
  }
}
