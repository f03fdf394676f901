/*
 * Renders each gate as a check box labelled with getGateName() and ticked from isSelected(), and
 * reports check-box taps to an optional listener by position. MenuGridViewHolder finds its check
 * box with findViewById instead of ButterKnife, so it needs no matching binding class.
 */
package id.norrolio.essence.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.bradetro.appmodule.base.adapter.recyclerview.AttachViewHolder;
import com.bradetro.appmodule.base.adapter.recyclerview.BaseRecyclerAdapter;

import id.norrolio.essence.R;
import id.norrolio.essence.pojos.guest.GateListResponse;

public class GatesBindView extends AttachViewHolder<GatesBindView.MenuGridViewHolder> {

    private BaseRecyclerAdapter.OnItemClickedListener clickedListener;
    @Override
    public void bindView(MenuGridViewHolder holder, int position, Object data) {
        GateListResponse.Datum item = (GateListResponse.Datum) data;
        holder.checkbox.setText(item.getGateName());
        // The ticked state is read from the item on every bind. A tick the check box toggles on
        // its own when tapped therefore lasts only until the row is rebound, unless the listener
        // updates isSelected().
        holder.checkbox.setChecked(item.isSelected());
        holder.checkbox.setOnClickListener(v -> {
            if (clickedListener != null){
                // The view argument is null, so the listener must rely on position alone.
                clickedListener.onItemClicked(null, position, false, 0);
            }
        });
    }

    public GatesBindView setOnCheckListener(BaseRecyclerAdapter.OnItemClickedListener clickedListener) {
        this.clickedListener = clickedListener;
        return this;
    }

    @Override
    public MenuGridViewHolder onCreateVH(ViewGroup parent, int viewType) {
        return new MenuGridViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gates, parent, false));
    }

    public class MenuGridViewHolder extends RecyclerView.ViewHolder {
        AppCompatCheckBox checkbox;
        public MenuGridViewHolder(View itemView) {
            super(itemView);
            // checkbox stays null if item_gates has no view with this id, and bindView would then
            // fail on it.
            checkbox = itemView.findViewById(R.id.checkbox);
        }
    }
}
