/*
 * Connects the views of the maintenance detail screen to the activity's fields and routes taps on
 * three buttons to one handler. The two-argument constructor looks up each view by id under the
 * given root and stores it on the target. It then attaches a debouncing click listener to the pay,
 * accept and reject buttons, and each listener calls target.onSubmit with the tapped view, so that
 * method tells the buttons apart by id. unbind may run only once after construction: it clears the
 * fields it set, removes the three listeners and drops the target.
 */
package id.norrolio.essence.feature.maintenance;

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

import id.norrolio.essence.R;

/**
 * Binds MaintenanceDetailActivity's views by id and sends the accept, reject and pay buttons to
 * onSubmit. unbind() undoes both.
 */
public class MaintenanceDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null by unbind, which is how a second unbind is
   * detected.
   */
  private MaintenanceDetailActivity target;

  /**
   * The button views are kept only so unbind can remove their listeners; of the three, only pay is
   * also stored on the activity.
   */
  private View acceptBtnView;

  private View rejectBtnView;

  private View payBtnView;

  @UiThread
  public MaintenanceDetailActivity_ViewBinding(MaintenanceDetailActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity layout, toolbar included.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaintenanceDetailActivity_ViewBinding(final MaintenanceDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is absent from the layout or the view has
    // another type; the quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.woTxt = Utils.findRequiredViewAsType(source, R.id.woTxt, "field 'woTxt'", TextView.class);
    target.dateTxt = Utils.findRequiredViewAsType(source, R.id.dateTxt, "field 'dateTxt'", TextView.class);
    target.statusTxt = Utils.findRequiredViewAsType(source, R.id.statusTxt, "field 'statusTxt'", TextView.class);
    target.categoryTxt = Utils.findRequiredViewAsType(source, R.id.categoryTxt, "field 'categoryTxt'", TextView.class);
    target.areaTxt = Utils.findRequiredViewAsType(source, R.id.areaTxt, "field 'areaTxt'", TextView.class);
    target.priorotyTxt = Utils.findRequiredViewAsType(source, R.id.priorotyTxt, "field 'priorotyTxt'", TextView.class);
    target.deskTxt = Utils.findRequiredViewAsType(source, R.id.deskTxt, "field 'deskTxt'", TextView.class);
    target.towerTxt = Utils.findRequiredViewAsType(source, R.id.towerTxt, "field 'towerTxt'", TextView.class);
    target.floorTxt = Utils.findRequiredViewAsType(source, R.id.floorTxt, "field 'floorTxt'", TextView.class);
    target.roomNoTxt = Utils.findRequiredViewAsType(source, R.id.roomNoTxt, "field 'roomNoTxt'", TextView.class);
    target.locationTxt = Utils.findRequiredViewAsType(source, R.id.locationTxt, "field 'locationTxt'", TextView.class);
    target.engineerTxt = Utils.findRequiredViewAsType(source, R.id.engineerTxt, "field 'engineerTxt'", TextView.class);
    target.correctiveEnginerTxt = Utils.findRequiredViewAsType(source, R.id.correctiveEnginerTxt, "field 'correctiveEnginerTxt'", TextView.class);
    target.actionLayout = Utils.findRequiredViewAsType(source, R.id.actionLayout, "field 'actionLayout'", LinearLayout.class);
    target.actionDeskTxt = Utils.findRequiredViewAsType(source, R.id.actionDeskTxt, "field 'actionDeskTxt'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.noPhotoTxt = Utils.findRequiredViewAsType(source, R.id.noPhotoTxt, "field 'noPhotoTxt'", TextView.class);
    target.quotationLayout = Utils.findRequiredViewAsType(source, R.id.quotationLayout, "field 'quotationLayout'", LinearLayout.class);
    target.quotationDeskTxt = Utils.findRequiredViewAsType(source, R.id.quotationDeskTxt, "field 'quotationDeskTxt'", TextView.class);
    target.quotationRateTxt = Utils.findRequiredViewAsType(source, R.id.quotationRateTxt, "field 'quotationRateTxt'", TextView.class);
    target.recyclerQuotation = Utils.findRequiredViewAsType(source, R.id.recyclerQuotation, "field 'recyclerQuotation'", RecyclerView.class);
    target.quotationBtnLayout = Utils.findRequiredViewAsType(source, R.id.quotationBtnLayout, "field 'quotationBtnLayout'", LinearLayout.class);
    // payBtn is both a field and a click source, so it is found once, cast for the field and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.payBtn, "field 'payBtn' and method 'onSubmit'");
    target.payBtn = Utils.castView(view, R.id.payBtn, "field 'payBtn'", Button.class);
    payBtnView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap does
    // not call onSubmit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
    // Accept and reject have no field on the activity; the id of the passed view is all onSubmit
    // has to tell them apart.
    view = Utils.findRequiredView(source, R.id.acceptBtn, "method 'onSubmit'");
    acceptBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rejectBtn, "method 'onSubmit'");
    rejectBtnView = view;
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
    MaintenanceDetailActivity target = this.target;
    // A second call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field leaves the activity holding no references to the views once
    // unbound.
    target.toolbar = null;
    target.woTxt = null;
    target.dateTxt = null;
    target.statusTxt = null;
    target.categoryTxt = null;
    target.areaTxt = null;
    target.priorotyTxt = null;
    target.deskTxt = null;
    target.towerTxt = null;
    target.floorTxt = null;
    target.roomNoTxt = null;
    target.locationTxt = null;
    target.engineerTxt = null;
    target.correctiveEnginerTxt = null;
    target.actionLayout = null;
    target.actionDeskTxt = null;
    target.recyclerView = null;
    target.noPhotoTxt = null;
    target.quotationLayout = null;
    target.quotationDeskTxt = null;
    target.quotationRateTxt = null;
    target.recyclerQuotation = null;
    target.quotationBtnLayout = null;
    target.payBtn = null;

    // The anonymous listeners capture target, so removing them cuts the link from the views back
    // to the activity.
    payBtnView.setOnClickListener(null);
    payBtnView = null;
    acceptBtnView.setOnClickListener(null);
    acceptBtnView = null;
    rejectBtnView.setOnClickListener(null);
    rejectBtnView = null;
  }
}
