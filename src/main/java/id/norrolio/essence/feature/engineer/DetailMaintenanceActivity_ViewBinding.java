/*
 * Wires a DetailMaintenanceActivity to its layout. The constructor looks up each required view by
 * id, casts it and stores it in the activity's matching field. It also attaches a debounced click
 * listener to the done, survey, assign and cancel buttons, and all four call the activity's
 * onSubmit with the clicked view. Construction must happen after the activity's content view is
 * set, because a lookup throws when its id is absent. unbind reverses all of this once: it nulls
 * every field it filled and detaches the four listeners, and a second call throws.
 */
package id.norrolio.essence.feature.engineer;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DetailMaintenanceActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private DetailMaintenanceActivity target;

  /**
   * Kept apart from target.doneBtn so unbind can still reach the view to remove its listener after
   * the activity fields are cleared. The three button fields below are kept for the same reason.
   */
  private View doneBtnView;

  private View surveyBtnView;

  private View assignBtnView;

  private View cancelBtnView;

  @UiThread
  public DetailMaintenanceActivity_ViewBinding(DetailMaintenanceActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's inflated hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailMaintenanceActivity_ViewBinding(final DetailMaintenanceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The quoted description names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, id.norrolio.essence.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.dateTxt = Utils.findRequiredViewAsType(source, id.norrolio.essence.R.id.dateTxt, "field 'dateTxt'", TextView.class);
    target.areaTxt = Utils.findRequiredViewAsType(source, id.norrolio.essence.R.id.areaTxt, "field 'areaTxt'", TextView.class);
    target.categoryTxt = Utils.findRequiredViewAsType(source, id.norrolio.essence.R.id.categoryTxt, "field 'categoryTxt'", TextView.class);
    target.priorotyTxt = Utils.findRequiredViewAsType(source, id.norrolio.essence.R.id.priorotyTxt, "field 'priorotyTxt'", TextView.class);
    target.userTxt = Utils.findRequiredViewAsType(source, id.norrolio.essence.R.id.userTxt, "field 'userTxt'", TextView.class);
    target.deskTxt = Utils.findRequiredViewAsType(source, id.norrolio.essence.R.id.deskTxt, "field 'deskTxt'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, id.norrolio.essence.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.noPhotoTxt = Utils.findRequiredViewAsType(source, id.norrolio.essence.R.id.noPhotoTxt, "field 'noPhotoTxt'", TextView.class);
    target.statusTxt = Utils.findRequiredViewAsType(source, id.norrolio.essence.R.id.statusTxt, "field 'statusTxt'", TextView.class);
    // Found uncast first so the same view can both fill doneBtn and receive the click listener.
    // The description mentions onSubmit because a missing view breaks both.
    view = Utils.findRequiredView(source, id.norrolio.essence.R.id.doneBtn, "field 'doneBtn' and method 'onSubmit'");
    target.doneBtn = Utils.castView(view, id.norrolio.essence.R.id.doneBtn, "field 'doneBtn'", Button.class);
    doneBtnView = view;
    // The debouncing listener shares one enabled flag across all debounced views. A second click
    // that arrives before the main thread re-enables them is dropped, so a quick double tap runs
    // onSubmit once. onSubmit must tell the four buttons apart by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
    // Survey clicks follow the same pattern as doneBtn and also go to onSubmit.
    view = Utils.findRequiredView(source, id.norrolio.essence.R.id.surveyBtn, "field 'surveyBtn' and method 'onSubmit'");
    target.surveyBtn = Utils.castView(view, id.norrolio.essence.R.id.surveyBtn, "field 'surveyBtn'", Button.class);
    surveyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
    target.surveyLayout = Utils.findRequiredViewAsType(source, id.norrolio.essence.R.id.surveyLayout, "field 'surveyLayout'", LinearLayout.class);
    target.surveyTxt = Utils.findRequiredViewAsType(source, id.norrolio.essence.R.id.surveyTxt, "field 'surveyTxt'", TextView.class);
    target.surveyPhotoLayout = Utils.findRequiredViewAsType(source, id.norrolio.essence.R.id.surveyPhotoLayout, "field 'surveyPhotoLayout'", LinearLayout.class);
    target.recyclerSurveyView = Utils.findRequiredViewAsType(source, id.norrolio.essence.R.id.recyclerSurveyView, "field 'recyclerSurveyView'", RecyclerView.class);
    target.deskSurveyTxt = Utils.findRequiredViewAsType(source, id.norrolio.essence.R.id.deskSurveyTxt, "field 'deskSurveyTxt'", TextView.class);
    // The assign button also routes to onSubmit, so all four buttons share one handler.
    view = Utils.findRequiredView(source, id.norrolio.essence.R.id.assignBtn, "field 'assignBtn' and method 'onSubmit'");
    target.assignBtn = Utils.castView(view, id.norrolio.essence.R.id.assignBtn, "field 'assignBtn'", Button.class);
    assignBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
    target.adminDeskTxt = Utils.findRequiredViewAsType(source, id.norrolio.essence.R.id.adminDeskTxt, "field 'adminDeskTxt'", TextView.class);
    target.adminDeskLayout = Utils.findRequiredViewAsType(source, id.norrolio.essence.R.id.adminDeskLayout, "field 'adminDeskLayout'", LinearLayout.class);
    target.engineerLayout = Utils.findRequiredViewAsType(source, id.norrolio.essence.R.id.engineerLayout, "field 'engineerLayout'", LinearLayout.class);
    target.engineerTxt = Utils.findRequiredViewAsType(source, id.norrolio.essence.R.id.engineerTxt, "field 'engineerTxt'", TextView.class);
    // sparatorLayout is bound as a plain View, so no type check is made for it.
    target.sparatorLayout = Utils.findRequiredView(source, id.norrolio.essence.R.id.sparatorLayout, "field 'sparatorLayout'");
    view = Utils.findRequiredView(source, id.norrolio.essence.R.id.cancelBtn, "field 'cancelBtn' and method 'onSubmit'");
    target.cancelBtn = Utils.castView(view, id.norrolio.essence.R.id.cancelBtn, "field 'cancelBtn'", Button.class);
    cancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
    // The remaining fields are lookups only. If any of these ids is missing from the layout, the
    // constructor throws before the later fields are set.
    target.woTxt = Utils.findRequiredViewAsType(source, id.norrolio.essence.R.id.woTxt, "field 'woTxt'", TextView.class);
    target.correctiveEnginerLayout = Utils.findRequiredViewAsType(source, id.norrolio.essence.R.id.correctiveEnginerLayout, "field 'correctiveEnginerLayout'", LinearLayout.class);
    target.correctiveEnginerTxt = Utils.findRequiredViewAsType(source, id.norrolio.essence.R.id.correctiveEnginerTxt, "field 'correctiveEnginerTxt'", TextView.class);
    target.correctiveLayout = Utils.findRequiredViewAsType(source, id.norrolio.essence.R.id.correctiveLayout, "field 'correctiveLayout'", LinearLayout.class);
    target.correctiveStatusTxt = Utils.findRequiredViewAsType(source, id.norrolio.essence.R.id.correctiveStatusTxt, "field 'correctiveStatusTxt'", TextView.class);
    target.cidTxt = Utils.findRequiredViewAsType(source, id.norrolio.essence.R.id.cidTxt, "field 'cidTxt'", TextView.class);
    target.towerTxt = Utils.findRequiredViewAsType(source, id.norrolio.essence.R.id.towerTxt, "field 'towerTxt'", TextView.class);
    target.locationTxt = Utils.findRequiredViewAsType(source, id.norrolio.essence.R.id.locationTxt, "field 'locationTxt'", TextView.class);
    target.roomNoTxt = Utils.findRequiredViewAsType(source, id.norrolio.essence.R.id.roomNoTxt, "field 'roomNoTxt'", TextView.class);
    target.floorTxt = Utils.findRequiredViewAsType(source, id.norrolio.essence.R.id.floorTxt, "field 'floorTxt'", TextView.class);
    target.typeTxt = Utils.findRequiredViewAsType(source, id.norrolio.essence.R.id.typeTxt, "field 'typeTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before this.target is cleared so the fields can still be nulled. The null
    // check makes a second unbind throw instead of running again.
    DetailMaintenanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views. After this, any activity code that reads these
    // fields gets null.
    target.toolbar = null;
    target.dateTxt = null;
    target.areaTxt = null;
    target.categoryTxt = null;
    target.priorotyTxt = null;
    target.userTxt = null;
    target.deskTxt = null;
    target.recyclerView = null;
    target.noPhotoTxt = null;
    target.statusTxt = null;
    target.doneBtn = null;
    target.surveyBtn = null;
    target.surveyLayout = null;
    target.surveyTxt = null;
    target.surveyPhotoLayout = null;
    target.recyclerSurveyView = null;
    target.deskSurveyTxt = null;
    target.assignBtn = null;
    target.adminDeskTxt = null;
    target.adminDeskLayout = null;
    target.engineerLayout = null;
    target.engineerTxt = null;
    target.sparatorLayout = null;
    target.cancelBtn = null;
    target.woTxt = null;
    target.correctiveEnginerLayout = null;
    target.correctiveEnginerTxt = null;
    target.correctiveLayout = null;
    target.correctiveStatusTxt = null;
    target.cidTxt = null;
    target.towerTxt = null;
    target.locationTxt = null;
    target.roomNoTxt = null;
    target.floorTxt = null;
    target.typeTxt = null;

    // Each anonymous listener holds the target activity, so it is removed to keep the activity
    // from staying reachable through the views.
    doneBtnView.setOnClickListener(null);
    doneBtnView = null;
    surveyBtnView.setOnClickListener(null);
    surveyBtnView = null;
    assignBtnView.setOnClickListener(null);
    assignBtnView = null;
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
  }
}
