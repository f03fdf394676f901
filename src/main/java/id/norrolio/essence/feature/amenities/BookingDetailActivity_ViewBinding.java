/*
 * Finds the booking detail screen's eleven views inside a root view and stores them in the
 * activity's fields. It also connects cancelBtn's click to the activity's no-argument onSubmit.
 * The constructor must run before those fields are used. unbind nulls the fields and removes the
 * listener, and it may be called only once.
 */
package id.norrolio.essence.feature.amenities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.appmodule.base.widget.ExpandableTextView;

import id.norrolio.essence.R;

public class BookingDetailActivity_ViewBinding implements Unbinder {
  private BookingDetailActivity target;

  /**
   * cancelBtn has no field on the activity, so this is the only reference unbind can use to detach
   * its listener.
   */
  private View cancelBtnView;

  @UiThread
  public BookingDetailActivity_ViewBinding(BookingDetailActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookingDetailActivity_ViewBinding(final BookingDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing from the layout or the view is not of the requested
    // type.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
    target.locationTxt = Utils.findRequiredViewAsType(source, R.id.locationTxt, "field 'locationTxt'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.contentTxt = Utils.findRequiredViewAsType(source, R.id.contentTxt, "field 'contentTxt'", ExpandableTextView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.nameTxt, "field 'nameTxt'", TextView.class);
    target.bookingDateTxt = Utils.findRequiredViewAsType(source, R.id.bookingDateTxt, "field 'bookingDateTxt'", TextView.class);
    target.timeTxt = Utils.findRequiredViewAsType(source, R.id.timeTxt, "field 'timeTxt'", TextView.class);
    target.quntitiesTxt = Utils.findRequiredViewAsType(source, R.id.quntitiesTxt, "field 'quntitiesTxt'", TextView.class);
    target.totalTxt = Utils.findRequiredViewAsType(source, R.id.totalTxt, "field 'totalTxt'", TextView.class);
    target.titleDateTxt = Utils.findRequiredViewAsType(source, R.id.titleDateTxt, "field 'titleDateTxt'", TextView.class);
    // The view is required even though it is not stored on the activity; its absence throws here.
    view = Utils.findRequiredView(source, R.id.cancelBtn, "method 'onSubmit'");
    cancelBtnView = view;
    // Debouncing drops a rapid second tap, so the confirmation dialog is not opened twice by one
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // this.target is cleared first, so a repeated unbind throws IllegalStateException instead of
    // running again.
    BookingDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.titleTxt = null;
    target.locationTxt = null;
    target.imageView = null;
    target.contentTxt = null;
    target.nameTxt = null;
    target.bookingDateTxt = null;
    target.timeTxt = null;
    target.quntitiesTxt = null;
    target.totalTxt = null;
    target.titleDateTxt = null;

    // Removing the listener releases its captured reference to the activity.
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
  }
}
