/*
 * Connects each annotated view field of the task-list row holder to its view in the inflated row
 * layout, and clears them all again on unbind. The constructor runs when MyTaskBindView's row
 * holder calls ButterKnife.bind during onCreateVH, before bindView sets any text. unbind may run
 * only once per binding object, because the first call nulls the stored target.
 */
package id.norrolio.essence.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.norrolio.essence.R;

public class MyTaskBindView$MenuGridViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind; a null value here is what marks the
   * binding as already cleared.
   */
  private MyTaskBindView.MenuGridViewHolder target;

  @UiThread
  public MyTaskBindView$MenuGridViewHolder_ViewBinding(MyTaskBindView.MenuGridViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws at once if the id is missing from the row layout or the view has a
    // different type than the field, so every field is non-null once construction returns. The
    // layout must therefore contain all fourteen ids, including rows that bindView later hides.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
    target.statusTxt = Utils.findRequiredViewAsType(source, R.id.statusTxt, "field 'statusTxt'", TextView.class);
    target.categoryTxt = Utils.findRequiredViewAsType(source, R.id.categoryTxt, "field 'categoryTxt'", TextView.class);
    target.priorotyTxt = Utils.findRequiredViewAsType(source, R.id.priorotyTxt, "field 'priorotyTxt'", TextView.class);
    target.deskTxt = Utils.findRequiredViewAsType(source, R.id.deskTxt, "field 'deskTxt'", TextView.class);
    target.dateTxt = Utils.findRequiredViewAsType(source, R.id.dateTxt, "field 'dateTxt'", TextView.class);
    target.userTxt = Utils.findRequiredViewAsType(source, R.id.userTxt, "field 'userTxt'", TextView.class);
    target.surveyRow = Utils.findRequiredViewAsType(source, R.id.surveyRow, "field 'surveyRow'", TableRow.class);
    target.enginerRow = Utils.findRequiredViewAsType(source, R.id.enginerRow, "field 'enginerRow'", TableRow.class);
    target.engineerTxt = Utils.findRequiredViewAsType(source, R.id.engineerTxt, "field 'engineerTxt'", TextView.class);
    target.surveyTxt = Utils.findRequiredViewAsType(source, R.id.surveyTxt, "field 'surveyTxt'", TextView.class);
    target.woTxt = Utils.findRequiredViewAsType(source, R.id.woTxt, "field 'woTxt'", TextView.class);
    target.correctiveRow = Utils.findRequiredViewAsType(source, R.id.correctiveRow, "field 'correctiveRow'", LinearLayout.class);
    target.correctiveTxt = Utils.findRequiredViewAsType(source, R.id.correctiveTxt, "field 'correctiveTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTaskBindView.MenuGridViewHolder target = this.target;
    // A repeated unbind reaches this check with a null target and fails with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references stops the holder from keeping views alive after unbind; any
    // later bindView on this holder would then hit null fields.
    target.titleTxt = null;
    target.statusTxt = null;
    target.categoryTxt = null;
    target.priorotyTxt = null;
    target.deskTxt = null;
    target.dateTxt = null;
    target.userTxt = null;
    target.surveyRow = null;
    target.enginerRow = null;
    target.engineerTxt = null;
    target.surveyTxt = null;
    target.woTxt = null;
    target.correctiveRow = null;
    target.correctiveTxt = null;
  }
}
