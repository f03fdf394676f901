/*
 * Renders the time slots of an amenities schedule in two looks. getItemViewType maps each
 * SlotSchedule to VIEW_ACTIVE when isSelected() is true and to VIEW_NORMAL otherwise. onCreateVH
 * uses that type to inflate item_time_active or item_time_normal. bindView fills the same two
 * TextViews either way, so both layouts must hold timeTxt and availableTxt.
 */
package id.norrolio.essence.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradetro.appmodule.base.adapter.recyclerview.AttachViewHolder;

import id.norrolio.essence.R;
import id.norrolio.essence.pojos.amenities.AmenitiesListResponse;

public class TimeBookingBindView extends AttachViewHolder<TimeBookingBindView.OrderTypeViewHolder> {

    /**
     * onCreateVH compares against the same constants that getItemViewType returns, so a slot with
     * isSelected() true yields 1 and gets item_time_active.
     */
    private final int VIEW_ACTIVE = 1;
    private final int VIEW_NORMAL = 2;

    @Override
    public void bindView(OrderTypeViewHolder orderTypeViewHolder, final int position, final Object data) {
        final AmenitiesListResponse.SlotSchedule group = (AmenitiesListResponse.SlotSchedule) data;

        orderTypeViewHolder.timeTxt.setText(group.getHour());
        // Appending "" turns the value into a String, so the CharSequence overload of setText
        // shows it. An int passed directly would be read as a string resource id.
        orderTypeViewHolder.availableTxt.setText(group.getAvailable()+"");
    }

    @Override
    public int getItemViewType(int position, Object data, int adapterPosition) {
        AmenitiesListResponse.SlotSchedule menu = (AmenitiesListResponse.SlotSchedule) data;
        return menu.isSelected() ? VIEW_ACTIVE : VIEW_NORMAL;
    }

    @Override
    public OrderTypeViewHolder onCreateVH(ViewGroup parent, int viewType) {
        if (viewType == VIEW_ACTIVE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_time_active, parent, false);
            return new OrderTypeViewHolder(view);
        } else if (viewType == VIEW_NORMAL) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_time_normal, parent, false);
            return new OrderTypeViewHolder(view);
        }
        return null;
    }

    public class OrderTypeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.timeTxt)
        TextView timeTxt;
        @BindView(R.id.availableTxt)
        TextView availableTxt;

        public OrderTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
