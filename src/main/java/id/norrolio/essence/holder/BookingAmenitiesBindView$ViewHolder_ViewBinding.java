/*
 * Connects a BookingAmenitiesBindView.ViewHolder's nine fields (seven text views, the image and
 * the more button) to views found by id, and clears them in unbind. Each lookup throws if its id
 * is missing or the view has another type, so the layout must contain all nine ids. unbind sets
 * the target to null before clearing the fields, so any second call throws IllegalStateException
 * instead of touching a holder that was already released.
 */
package id.norrolio.essence.holder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.norrolio.essence.R;

public class BookingAmenitiesBindView$ViewHolder_ViewBinding implements Unbinder {
  private BookingAmenitiesBindView.ViewHolder target;

  @UiThread
  public BookingAmenitiesBindView$ViewHolder_ViewBinding(BookingAmenitiesBindView.ViewHolder target,
      View source) {
    this.target = target;

    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
    target.bookingDateTxt = Utils.findRequiredViewAsType(source, R.id.bookingDateTxt, "field 'bookingDateTxt'", TextView.class);
    target.locationTxt = Utils.findRequiredViewAsType(source, R.id.locationTxt, "field 'locationTxt'", TextView.class);
    target.confirmDateTxt = Utils.findRequiredViewAsType(source, R.id.confirmDateTxt, "field 'confirmDateTxt'", TextView.class);
    target.qtyTxt = Utils.findRequiredViewAsType(source, R.id.qtyTxt, "field 'qtyTxt'", TextView.class);
    target.imgView = Utils.findRequiredViewAsType(source, R.id.imgView, "field 'imgView'", ImageView.class);
    // The more button is looked up like the text views. Its click listener is set later by
    // bindView, not here.
    target.moreBtn = Utils.findRequiredViewAsType(source, R.id.moreBtn, "field 'moreBtn'", ImageButton.class);
    target.timeTxt = Utils.findRequiredViewAsType(source, R.id.timeTxt, "field 'timeTxt'", TextView.class);
    target.totalTxt = Utils.findRequiredViewAsType(source, R.id.totalTxt, "field 'totalTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookingAmenitiesBindView.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Reading into a local first lets the null check and the clearing act on the same reference.
    this.target = null;

    target.titleTxt = null;
    target.bookingDateTxt = null;
    target.locationTxt = null;
    target.confirmDateTxt = null;
    target.qtyTxt = null;
    target.imgView = null;
    target.moreBtn = null;
    target.timeTxt = null;
    target.totalTxt = null;
  }
}
