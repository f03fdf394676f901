/*
 * Fills a booking row in a RecyclerView from a BookingListResponse.Item and creates the holders
 * for it. onCreateVH inflates item_booking, and the ViewHolder binds its views through Butter
 * Knife. bindView then sets the texts, loads the picture with Glide and rewrites the booking date.
 * A popup menu with a cancel entry is anchored on moreBtn and reports the row position to the
 * listener given to setOnClickedListener; bindView itself sets moreBtn to GONE.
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
import java.util.Date;

public class BookingListBindView extends AttachViewHolder<BookingListBindView.ViewHolder> {
    /**
     * May stay null; a cancel click is then still consumed but reported to no one.
     */
    private BaseRecyclerAdapter.OnItemClickedListener listener;
    private DecimalFormat df = new DecimalFormat("#,###,###,###");
    /**
     * Reads the booking date as year-month-day; sdf1 writes it back as day/month/year with
     * slashes. Both are shared by every row this binder fills.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");

    @Override
    public void bindView(ViewHolder viewHolder, int position, Object object) {
        BookingListResponse.Item item = (BookingListResponse.Item) object;

        viewHolder.titleTxt.setText(item.getName());
        viewHolder.locationTxt.setText(item.getLocation());
        viewHolder.timeTxt.setText(item.getFacilitiesSchedule());
        // Prefers the joining quantity and falls back to the booking quantity when it is null. The
        // leading empty string turns either value into text.
        viewHolder.qtyTxt.setText(item.getJoiningQty()==null?""+item.getBookingQty():""+item.getJoiningQty());
        viewHolder.moreBtn.setVisibility(View.GONE);

        // Shows default_picture while the load runs, and the same image if it fails.
        Glide.with(viewHolder.itemView.getContext())
                .asBitmap()
                .load(item.getPicture())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.default_picture)
                        .error(R.drawable.default_picture)
                )
                .into(viewHolder.imgView);

        // A new popup is built on every bind, and its listener captures this bind's position. A
        // recycled holder therefore reports the index it was most recently bound to.
        PopupMenu popupMenu = new PopupMenu(viewHolder.itemView.getContext(), viewHolder.moreBtn);
        popupMenu.inflate(R.menu.menu_cancel_booking);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                int id = menuItem.getItemId();

                if(id == R.id.action_cancel){
                    if(listener != null){
                        // Sends the bound position to the listener, with false and 0 as the
                        // remaining arguments.
                        listener.onItemClicked(menuItem.getActionView(), position, false, 0);
                    }
                    // Returning true marks the cancel click as handled; any other item id returns
                    // false and is left to default handling.
                    return true;
                }

                return false;
            }
        });

        viewHolder.moreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupMenu.show();
            }
        });

        // If parsing fails, bookingDateTxt is cleared.
        try {
            Date orderDate = sdf.parse(item.getBookingDate());

            viewHolder.bookingDateTxt.setText(sdf1.format(orderDate));
        } catch (ParseException e) {
            e.printStackTrace();
            viewHolder.bookingDateTxt.setText("");
        }
    }

    @Override
    public ViewHolder onCreateVH(ViewGroup viewGroup, int i) {
        // attachToRoot is false so that RecyclerView attaches the row itself, while the parent
        // still supplies the layout params.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_booking, viewGroup, false);

        return new ViewHolder(v);
    }

    /**
     * Returns this binder so the call can be chained where the binder is built.
     */
    public BookingListBindView setOnClickedListener(BaseRecyclerAdapter.OnItemClickedListener listener) {
        this.listener = listener;

        return BookingListBindView.this;
    }

    /**
     * Inner class, so each holder keeps a reference to its binder. The fields are package-private
     * so that the generated _ViewBinding class can assign them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.titleTxt)
        TextView titleTxt;
        @BindView(R.id.bookingDateTxt)
        TextView bookingDateTxt;
        @BindView(R.id.locationTxt)
        TextView locationTxt;
        @BindView(R.id.confirmDateTxt)
        TextView confirmDateTxt;
        @BindView(R.id.qtyTxt)
        TextView qtyTxt;
        @BindView(R.id.imgView)
        ImageView imgView;
        @BindView(R.id.moreBtn)
        ImageButton moreBtn;
        @BindView(R.id.timeTxt)
        TextView timeTxt;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Runs the generated binding, which fails if item_booking lacks any bound id. The
            // returned Unbinder is not kept.
            ButterKnife.bind(this, itemView);
        }
    }
}
