/*
 * Connects PageAccessControl to its inflated layout: the constructor looks up each required view
 * by id and writes it straight into the fragment's fields, then attaches a listener that forwards
 * addRequestBtn taps to onSubmit. unbind undoes both and may run once, since it clears target
 * first and throws on a second call. Because the fields are written directly, they must stay
 * non-private and the layout must keep these ids.
 */
package id.norrolio.essence.feature.myunit.pages;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.norrolio.essence.R;
import id.norrolio.essence.widget.LoadingView;

/**
 * Binds the views of PageAccessControl and wires its add button. unbind releases them so the page
 * keeps no view references after teardown.
 */
public class PageAccessControl_ViewBinding implements Unbinder {
  private PageAccessControl target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View addRequestBtn;

  @UiThread
  public PageAccessControl_ViewBinding(final PageAccessControl target, View source) {
    this.target = target;

    // Each lookup throws with the quoted description if the id is absent or its view has another
    // type.
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
    target.msgTxt = Utils.findRequiredViewAsType(source, R.id.msgTxt, "field 'msgTxt'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.addRequestBtn, "method 'onSubmit'");
    addRequestBtn = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap starts AddGuestActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSubmit(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PageAccessControl target = this.target;
    // A second unbind is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyLayout = null;
    target.msgTxt = null;
    target.recyclerView = null;
    target.swipeRefresh = null;
    target.loadingView = null;

    // Detaching the listener stops the button holding the fragment through the anonymous class.
    addRequestBtn.setOnClickListener(null);
    addRequestBtn = null;
  }
}
