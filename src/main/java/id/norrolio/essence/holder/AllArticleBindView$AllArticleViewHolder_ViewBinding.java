/*
 * Fills an AllArticleViewHolder's cover image, title and date-time fields from its item view, and
 * clears them on unbind. Construction fails if any of the three ids is missing or has the wrong
 * view type. unbind may be called once; after that target is null and a repeat call throws.
 */
package id.norrolio.essence.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.norrolio.essence.R;

public class AllArticleBindView$AllArticleViewHolder_ViewBinding implements Unbinder {
  private AllArticleBindView.AllArticleViewHolder target;

  @UiThread
  public AllArticleBindView$AllArticleViewHolder_ViewBinding(
      AllArticleBindView.AllArticleViewHolder target, View source) {
    this.target = target;

    target.coverImg = Utils.findRequiredViewAsType(source, R.id.coverImg, "field 'coverImg'", ImageView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
    target.datetimeTxt = Utils.findRequiredViewAsType(source, R.id.datetimeTxt, "field 'datetimeTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllArticleBindView.AllArticleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer holds the holder once unbind returns.
    this.target = null;

    target.coverImg = null;
    target.titleTxt = null;
    target.datetimeTxt = null;
  }
}
