/*
 * Connects the eight views of a booking row to the fields of BookingListBindView.ViewHolder, and
 * disconnects them again. The constructor looks up each view by id inside the source view and
 * casts it to the field's type. unbind drops the stored holder first, so a second call finds null
 * and throws; it then nulls every field it set.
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

public class BookingListBindView$ViewHolder_ViewBinding implements Unbinder {
  private BookingListBindView.ViewHolder target;

  @UiThread
  public BookingListBindView$ViewHolder_ViewBinding(BookingListBindView.ViewHolder target,
      View source) {
    this.target = target;

    // Butter Knife fails here if source has no view with this id or the view has another type. The
    // quoted field name goes into that error message.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
    target.bookingDateTxt = Utils.findRequiredViewAsType(source, R.id.bookingDateTxt, "field 'bookingDateTxt'", TextView.class);
    target.locationTxt = Utils.findRequiredViewAsType(source, R.id.locationTxt, "field 'locationTxt'", TextView.class);
    target.confirmDateTxt = Utils.findRequiredViewAsType(source, R.id.confirmDateTxt, "field 'confirmDateTxt'", TextView.class);
    target.qtyTxt = Utils.findRequiredViewAsType(source, R.id.qtyTxt, "field 'qtyTxt'", TextView.class);
    target.imgView = Utils.findRequiredViewAsType(source, R.id.imgView, "field 'imgView'", ImageView.class);
    target.moreBtn = Utils.findRequiredViewAsType(source, R.id.moreBtn, "field 'moreBtn'", ImageButton.class);
    target.timeTxt = Utils.findRequiredViewAsType(source, R.id.timeTxt, "field 'timeTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookingListBindView.ViewHolder target = this.target;
    // Guards against a repeated unbind, because this.target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.bookingDateTxt = null;
    target.locationTxt = null;
    target.confirmDateTxt = null;
    target.qtyTxt = null;
    target.imgView = null;
    target.moreBtn = null;
    target.timeTxt = null;
  }
}
