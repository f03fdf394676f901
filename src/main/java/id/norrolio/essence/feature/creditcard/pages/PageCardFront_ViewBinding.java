/*
 * Binds PageCardFront's text views, brand logo and card container from the fragment's inflated
 * root, and wires the container's click to onSubmit. Each lookup throws if the id is missing or
 * the view has another type, so the fragment layout must define every one of these ids. unbind
 * nulls all nine fields, detaches the click listener and clears target first, so a second call
 * throws.
 */
package id.norrolio.essence.feature.creditcard.pages;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.norrolio.essence.R;

public class PageCardFront_ViewBinding implements Unbinder {
  private PageCardFront target;

  private View rlCardView;

  @UiThread
  public PageCardFront_ViewBinding(PageCardFront target, View source) {
    this.target = target;

    View view;
    target.yyTxt = Utils.findRequiredViewAsType(source, R.id.yyTxt, "field 'yyTxt'", TextView.class);
    target.mmTxt = Utils.findRequiredViewAsType(source, R.id.mmTxt, "field 'mmTxt'", TextView.class);
    target.namaTxt = Utils.findRequiredViewAsType(source, R.id.namaTxt, "field 'namaTxt'", TextView.class);
    target.imgView = Utils.findRequiredViewAsType(source, R.id.imgView, "field 'imgView'", ImageView.class);
    // rl_card is both a field and a click target, so it is found once, cast for the field and kept
    // for listener removal.
    view = Utils.findRequiredView(source, R.id.rl_card, "field 'rl_card' and method 'onSubmit'");
    target.rl_card = Utils.castView(view, R.id.rl_card, "field 'rl_card'", RelativeLayout.class);
    rlCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
    // The number groups are bound as TextView, matching the fragment's fields, although these ids
    // share names with the form's EditText fields.
    target.noKartu1Edit = Utils.findRequiredViewAsType(source, R.id.noKartu1Edit, "field 'noKartu1Edit'", TextView.class);
    target.noKartu2Edit = Utils.findRequiredViewAsType(source, R.id.noKartu2Edit, "field 'noKartu2Edit'", TextView.class);
    target.noKartu3Edit = Utils.findRequiredViewAsType(source, R.id.noKartu3Edit, "field 'noKartu3Edit'", TextView.class);
    target.noKartu4Edit = Utils.findRequiredViewAsType(source, R.id.noKartu4Edit, "field 'noKartu4Edit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageCardFront target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yyTxt = null;
    target.mmTxt = null;
    target.namaTxt = null;
    target.imgView = null;
    target.rl_card = null;
    target.noKartu1Edit = null;
    target.noKartu2Edit = null;
    target.noKartu3Edit = null;
    target.noKartu4Edit = null;

    rlCardView.setOnClickListener(null);
    rlCardView = null;
  }
}
