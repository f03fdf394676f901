/*
 * Finds the booking screen's views inside a root view and stores them in the activity's fields. It
 * also routes clicks on five views to the activity's onSubmit(View), passing the clicked view so
 * that one handler can tell them apart. The constructor must finish before the activity reads any
 * bound field. unbind reverses the work by nulling the fields and detaching the listeners, and it
 * may be called only once. Each view that gets a listener is also kept in a private field, so
 * unbind can still reach it after the activity's own reference is cleared.
 */
package id.norrolio.essence.feature.amenities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.bradetro.appmodule.base.widget.ExpandableTextView;

import id.norrolio.essence.R;

public class AmenitiesBookingActivity_ViewBinding implements Unbinder {
  private AmenitiesBookingActivity target;

  /**
   * Held here rather than read back from the activity, because the activity fields are nulled
   * first in unbind and packageBtn has no activity field at all.
   */
  private View bookBtnView;

  private View minBtnView;

  private View plusBtnView;

  private View dateTxtView;

  private View packageBtnView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's whole layout
   * can be found.
   */
  @UiThread
  public AmenitiesBookingActivity_ViewBinding(AmenitiesBookingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AmenitiesBookingActivity_ViewBinding(final AmenitiesBookingActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout or the view is not of the requested type; the
    // quoted text names the field in that error.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
    target.locationTxt = Utils.findRequiredViewAsType(source, R.id.locationTxt, "field 'locationTxt'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.contentTxt = Utils.findRequiredViewAsType(source, R.id.contentTxt, "field 'contentTxt'", ExpandableTextView.class);
    // The lookup and the cast are done in two steps because the same untyped view is kept in
    // bookBtnView and given the click listener.
    view = Utils.findRequiredView(source, R.id.bookBtn, "field 'bookBtn' and method 'onSubmit'");
    target.bookBtn = Utils.castView(view, R.id.bookBtn, "field 'bookBtn'", Button.class);
    bookBtnView = view;
    // The debouncing listener drops a rapid repeat click, so one double tap does not call onSubmit
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.minBtn, "field 'minBtn' and method 'onSubmit'");
    target.minBtn = Utils.castView(view, R.id.minBtn, "field 'minBtn'", Button.class);
    minBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
    target.totalTxt = Utils.findRequiredViewAsType(source, R.id.totalTxt, "field 'totalTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.plusBtn, "field 'plusBtn' and method 'onSubmit'");
    // The target field is typed TextView, so the layout view only has to be a TextView for this
    // cast to succeed.
    target.plusBtn = Utils.castView(view, R.id.plusBtn, "field 'plusBtn'", TextView.class);
    plusBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
    target.totalPayTxt = Utils.findRequiredViewAsType(source, R.id.totalPayTxt, "field 'totalPayTxt'", TextView.class);
    target.msgInput = Utils.findRequiredViewAsType(source, R.id.msgInput, "field 'msgInput'", TextInputLayout.class);
    target.timeRecyclerView = Utils.findRequiredViewAsType(source, R.id.timeRecyclerView, "field 'timeRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.dateTxt, "field 'dateTxt' and method 'onSubmit'");
    target.dateTxt = Utils.castView(view, R.id.dateTxt, "field 'dateTxt'", TextView.class);
    dateTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
    target.packageTxt = Utils.findRequiredViewAsType(source, R.id.packageTxt, "field 'packageTxt'", TextView.class);
    target.emptyPackageTxt = Utils.findRequiredViewAsType(source, R.id.emptyPackageTxt, "field 'emptyPackageTxt'", TextView.class);
    target.packageLayout = Utils.findRequiredViewAsType(source, R.id.packageLayout, "field 'packageLayout'", LinearLayout.class);
    target.capacityTxt = Utils.findRequiredViewAsType(source, R.id.capacityTxt, "field 'capacityTxt'", TextView.class);
    target.priceTxt = Utils.findRequiredViewAsType(source, R.id.priceTxt, "field 'priceTxt'", TextView.class);
    target.dateInput = Utils.findRequiredViewAsType(source, R.id.dateInput, "field 'dateInput'", TextInputLayout.class);
    target.packageInput = Utils.findRequiredViewAsType(source, R.id.packageInput, "field 'packageInput'", TextInputLayout.class);
    target.timeInput = Utils.findRequiredViewAsType(source, R.id.timeInput, "field 'timeInput'", TextInputLayout.class);
    target.titleDateTxt = Utils.findRequiredViewAsType(source, R.id.titleDateTxt, "field 'titleDateTxt'", TextView.class);
    // Only the click is bound here; the activity has no field for this view, so unbind has no
    // activity field to clear for it.
    view = Utils.findRequiredView(source, R.id.packageBtn, "method 'onSubmit'");
    packageBtnView = view;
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
    // this.target is nulled before anything else, so a second unbind call finds null and throws
    // instead of clearing twice.
    AmenitiesBookingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.titleTxt = null;
    target.locationTxt = null;
    target.imageView = null;
    target.contentTxt = null;
    target.bookBtn = null;
    target.minBtn = null;
    target.totalTxt = null;
    target.plusBtn = null;
    target.totalPayTxt = null;
    target.msgInput = null;
    target.timeRecyclerView = null;
    target.dateTxt = null;
    target.packageTxt = null;
    target.emptyPackageTxt = null;
    target.packageLayout = null;
    target.capacityTxt = null;
    target.priceTxt = null;
    target.dateInput = null;
    target.packageInput = null;
    target.timeInput = null;
    target.titleDateTxt = null;

    // Removing each listener drops the anonymous class's reference to the activity, so the views
    // no longer keep it reachable.
    bookBtnView.setOnClickListener(null);
    bookBtnView = null;
    minBtnView.setOnClickListener(null);
    minBtnView = null;
    plusBtnView.setOnClickListener(null);
    plusBtnView = null;
    dateTxtView.setOnClickListener(null);
    dateTxtView = null;
    packageBtnView.setOnClickListener(null);
    packageBtnView = null;
  }
}
