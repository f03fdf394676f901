/*
 * Connects AddCommentActivity to its layout. The constructor looks up seven views by id, stores
 * them in the activity's fields and attaches a click listener to the comment button that forwards
 * to onSubmit. unbind reverses all of this by nulling the fields and detaching the listener. The
 * one-argument constructor searches the window's decor view, so the activity's content view must
 * already be set.
 */
package id.norrolio.essence.feature.forum;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;

import id.norrolio.essence.R;
import id.norrolio.essence.widget.LoadingView;

public class AddCommentActivity_ViewBinding implements Unbinder {
  private AddCommentActivity target;

  /**
   * Keeps a reference to the comment button so that unbind can remove its listener.
   */
  private View view7f0900c4;

  @UiThread
  public AddCommentActivity_ViewBinding(AddCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCommentActivity_ViewBinding(final AddCommentActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.shimmerBannerLayout = Utils.findRequiredViewAsType(source, R.id.shimmerBannerLayout, "field 'shimmerBannerLayout'", ShimmerFrameLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", LinearLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    target.commentLayout = Utils.findRequiredViewAsType(source, R.id.commentLayout, "field 'commentLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.commentEdit = Utils.findRequiredViewAsType(source, R.id.commentEdit, "field 'commentEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commentBtn, "method 'onSubmit'");
    view7f0900c4 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding to onSubmit, which
    // helps avoid duplicate posts from a double tap.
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
    AddCommentActivity target = this.target;
    // A second unbind throws instead of running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.shimmerBannerLayout = null;
    target.emptyLayout = null;
    target.loadingView = null;
    target.commentLayout = null;
    target.recyclerView = null;
    target.commentEdit = null;

    // Detaching the listener drops the button's hold on this binding and, through it, on the
    // activity.
    view7f0900c4.setOnClickListener(null);
    view7f0900c4 = null;
  }
}
