/*
 * Looks up each of the detail screen's views by id under a source view and stores it in the
 * matching field of PostingDetailActivity, then sets those fields back to null in unbind. The
 * one-argument constructor uses the activity window's decor view as the source. Each instance can
 * be unbound only once: unbind clears the stored target first, so a second call finds null and
 * throws.
 */
package id.norrolio.essence.feature.forum;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.appmodule.base.widget.ImageRounded;

import id.norrolio.essence.R;
import id.norrolio.essence.widget.LoadingView;

public class PostingDetailActivity_ViewBinding implements Unbinder {
  private PostingDetailActivity target;

  @UiThread
  public PostingDetailActivity_ViewBinding(PostingDetailActivity target) {
    // Delegating with the decor view means every id is searched across the whole window, so the
    // activity's content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostingDetailActivity_ViewBinding(PostingDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The quoted text names the field in that error message.
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
    target.msgTxt = Utils.findRequiredViewAsType(source, R.id.msgTxt, "field 'msgTxt'", TextView.class);
    target.userImageView = Utils.findRequiredViewAsType(source, R.id.userImageView, "field 'userImageView'", ImageRounded.class);
    target.userNameTxt = Utils.findRequiredViewAsType(source, R.id.userNameTxt, "field 'userNameTxt'", TextView.class);
    target.dateTxt = Utils.findRequiredViewAsType(source, R.id.dateTxt, "field 'dateTxt'", TextView.class);
    target.postingTxt = Utils.findRequiredViewAsType(source, R.id.postingTxt, "field 'postingTxt'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostingDetailActivity target = this.target;
    // A repeated unbind reaches this check with target already null and fails fast instead of
    // running the clearing a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The instance drops its own reference before nulling the fields, so nothing here still points
    // at the activity afterwards.
    this.target = null;

    target.loadingView = null;
    target.toolbar = null;
    target.emptyLayout = null;
    target.msgTxt = null;
    target.userImageView = null;
    target.userNameTxt = null;
    target.dateTxt = null;
    target.postingTxt = null;
    target.recyclerView = null;
    target.contentLayout = null;
    target.scrollView = null;
  }
}
