/*
 * Connects TokenPlnActivity's annotated fields to views found under a root view, and sends clicks
 * on the continue button and the main layout to onSubmit. It keeps those two clicked views so that
 * unbind can remove their listeners. unbind nulls every bound field and throws if it is called a
 * second time.
 */
package id.norrolio.essence.feature.billpayment.transaksi;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.norrolio.essence.R;

public class TokenPlnActivity_ViewBinding implements Unbinder {
  private TokenPlnActivity target;

  private View view7f09018c;

  private View view7f0901b6;

  @UiThread
  public TokenPlnActivity_ViewBinding(TokenPlnActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TokenPlnActivity_ViewBinding(final TokenPlnActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the given field description when the id is missing or the view has a
    // different type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lanjutBtn, "field 'lanjutBtn' and method 'onSubmit'");
    target.lanjutBtn = Utils.castView(view, R.id.lanjutBtn, "field 'lanjutBtn'", Button.class);
    view7f09018c = view;
    // A debouncing listener drops a second click that arrives before the first has been handled,
    // which prevents a double submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
    target.layoutToken = Utils.findRequiredViewAsType(source, R.id.layoutToken, "field 'layoutToken'", CardView.class);
    target.noIdTxt = Utils.findRequiredViewAsType(source, R.id.noIdTxt, "field 'noIdTxt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mainLayout, "field 'mainLayout' and method 'onSubmit'");
    target.mainLayout = Utils.castView(view, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    view7f0901b6 = view;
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
    TokenPlnActivity target = this.target;
    // Clearing target first makes a repeated call fail fast here instead of dereferencing null
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.lanjutBtn = null;
    target.layoutToken = null;
    target.noIdTxt = null;
    target.mainLayout = null;

    // Removing the listeners stops the retained views from calling back into a screen that has
    // been released.
    view7f09018c.setOnClickListener(null);
    view7f09018c = null;
    view7f0901b6.setOnClickListener(null);
    view7f0901b6 = null;
  }
}
