/*
 * Shows a row per weekday item in a RecyclerView, labelling a checkbox with the day name and
 * reporting taps to an optional item listener. onCreateVH inflates the day layout, bindView sets
 * the text and a click handler, and setOnCheckDayListener stores the listener that handler reads.
 */
package id.norrolio.essence.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradetro.appmodule.base.adapter.recyclerview.AttachViewHolder;
import com.bradetro.appmodule.base.adapter.recyclerview.BaseRecyclerAdapter;

import id.norrolio.essence.R;
import id.norrolio.essence.pojos.amenities.AmenitiesListResponse;

public class DayCheckBindView extends AttachViewHolder<DayCheckBindView.BennerViewHolder> {

    private BaseRecyclerAdapter.OnItemClickedListener onItemClickedListener;

    @Override
    public void bindView(final BennerViewHolder holder, final int position, Object item) {
        final AmenitiesListResponse.DaysInWeek data = (AmenitiesListResponse.DaysInWeek) item;
        holder.dayCheck.setText(data.getDay());

        // A new handler is set on every bind, replacing the one from the holder's previous item.
        // It reads the listener field when tapped, so a listener set after binding still receives
        // taps, and nothing is called while the field is null.
        holder.dayCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickedListener != null) onItemClickedListener.onItemClicked(view, position, false, 0);
            }
        });
    }

    public DayCheckBindView setOnCheckDayListener(BaseRecyclerAdapter.OnItemClickedListener listener){
        this.onItemClickedListener = listener;
        return this;
    }

    @Override
    public BennerViewHolder onCreateVH(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_day, parent, false);
        return new BennerViewHolder(view);
    }

    public class BennerViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.dayCheck) AppCompatCheckBox dayCheck;

        public BennerViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
