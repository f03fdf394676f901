/*
 * Shows one amenity booking in a list and offers a cancel action. bindView fills name, location,
 * schedule, total, quantity, picture and a reformatted booking date from a
 * BookingListResponse.Item. It also wires the more button to a popup whose cancel entry reports
 * the row's position to the listener given through setOnClickedListener. That listener is read
 * only when the entry is clicked, so it can be set before or after rows are bound.
 */
package id.norrolio.essence.holder;

import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bradetro.appmodule.base.adapter.recyclerview.AttachViewHolder;
import com.bradetro.appmodule.base.adapter.recyclerview.BaseRecyclerAdapter;

import id.norrolio.essence.R;
import id.norrolio.essence.pojos.amenities.BookingListResponse;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class BookingAmenitiesBindView extends AttachViewHolder<BookingAmenitiesBindView.ViewHolder> {

    private BaseRecyclerAdapter.OnItemClickedListener listener;

    /**
     * Parses the year-month-day strings in the default locale. This formatter and the two below
     * are shared by every bind on this instance.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Prints full weekday name, two-digit day, short month name and four-digit year, always in
     * English whatever the device locale is.
     */
    private SimpleDateFormat sdf1 = new SimpleDateFormat("EEEE, dd MMM yyyy", Locale.ENGLISH);
    private DecimalFormat df = new DecimalFormat("#,###,###,###");


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgView)
        ImageView imgView;
        @BindView(R.id.titleTxt)
        TextView titleTxt;
        @BindView(R.id.bookingDateTxt)
        TextView bookingDateTxt;
        @BindView(R.id.locationTxt)
        TextView locationTxt;
        @BindView(R.id.timeTxt)
        TextView timeTxt;
        @BindView(R.id.totalTxt)
        TextView totalTxt;
        @BindView(R.id.confirmDateTxt)
        TextView confirmDateTxt;
        @BindView(R.id.qtyTxt)
        TextView qtyTxt;
        @BindView(R.id.moreBtn)
        ImageButton moreBtn;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void bindView(ViewHolder holder, int position, Object item) {
        BookingListResponse.Item menus = (BookingListResponse.Item) item;

        holder.titleTxt.setText(menus.getName());
        holder.locationTxt.setText(menus.getLocation());
        holder.timeTxt.setText(menus.getFacilitiesSchedule());
        // A null total leaves the field empty rather than showing "Rp" alone.
        holder.totalTxt.setText(menus.getTotalPayment() == null ? "" : "Rp " + df.format(menus.getTotalPayment()));
        // Joining quantity is shown when present, otherwise booking quantity. The empty-string
        // prefix turns either value into text.
        holder.qtyTxt.setText(menus.getJoiningQty() == null ? "" + menus.getBookingQty() : "" + menus.getJoiningQty());

        // asBitmap decodes the picture as a still image, so an animated source shows only its
        // first frame.
        Glide.with(holder.itemView.getContext())
                .asBitmap()
                .load(menus.getPicture())
            .apply(new RequestOptions()
                .placeholder(R.drawable.default_picture)
                .error(R.drawable.default_picture))
                .into(holder.imgView);


        // A new popup is built on every bind and anchored to this holder's more button. The click
        // listener below replaces the previous one, so a recycled holder opens the menu for its
        // current item.
        final PopupMenu popupMenu = new PopupMenu(holder.itemView.getContext(), holder.moreBtn);
        popupMenu.inflate(R.menu.menu_cancel_booking);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_cancel:

                        if (listener != null) {
                            // Passes the position captured when this row was bound, with false and
                            // 0 as the remaining arguments.
                            listener.onItemClicked(item.getActionView(), position,
                                    false, 0);
                        }

                        return true;
                }
                // Any other menu id is left unhandled, and the popup treats the click as
                // unconsumed.
                return false;
            }
        });

        holder.moreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupMenu.show();
            }
        });

        // A date that fails to parse is logged, and the field shows "-".
        try {
            holder.bookingDateTxt.setText(menus.getBookingDate() == null ? "-" : sdf1.format(sdf.parse(menus.getBookingDate())));
        } catch (ParseException e) {
            e.printStackTrace();
            holder.bookingDateTxt.setText("-");
        }
    }

    /**
     * Returns this so the setter can be chained where the binder is built.
     */
    public BookingAmenitiesBindView setOnClickedListener(BaseRecyclerAdapter.OnItemClickedListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public ViewHolder onCreateVH(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_booking, parent, false);
        return new ViewHolder(view);
    }
}
