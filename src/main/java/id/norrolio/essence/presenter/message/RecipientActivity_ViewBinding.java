/*
 * Binds RecipientActivity's five view fields to views in its layout and clears them again. The
 * one-argument constructor uses the window's decor view as the root; the two-argument one looks up
 * each id under the given root and casts it to the field's type. unbind sets every field back to
 * null and accepts only one call.
 */
package id.norrolio.essence.presenter.message;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.norrolio.essence.R;
import id.norrolio.essence.widget.LoadingView;

public class RecipientActivity_ViewBinding implements Unbinder {
  private RecipientActivity target;

  @UiThread
  public RecipientActivity_ViewBinding(RecipientActivity target) {
    // The decor view is the top of the activity's view tree, so any view from setContentView can
    // be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecipientActivity_ViewBinding(RecipientActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or of another type; the quoted field name
    // appears in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
    target.msgTxt = Utils.findRequiredViewAsType(source, R.id.msgTxt, "field 'msgTxt'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecipientActivity target = this.target;
    // target is cleared once, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.emptyLayout = null;
    target.msgTxt = null;
    target.loadingView = null;
    target.recyclerView = null;
  }
}
