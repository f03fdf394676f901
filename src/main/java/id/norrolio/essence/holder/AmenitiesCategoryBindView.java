/*
 * Renders AmenitiesBean items as rows of the item_home_amenities layout, each showing a title and
 * a local image resource. A caller may register a click listener through setOnClickedListener,
 * which returns this so calls can be chained. bindView reads that listener at each bind, so it
 * must be set before rows are bound for those rows to react to clicks.
 */
package id.norrolio.essence.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradetro.appmodule.base.adapter.recyclerview.AttachViewHolder;
import com.bradetro.appmodule.base.adapter.recyclerview.BaseRecyclerAdapter;

import id.norrolio.essence.R;
import id.norrolio.essence.object.AmenitiesBean;

public class AmenitiesCategoryBindView extends AttachViewHolder<AmenitiesCategoryBindView.ViewHolder> {

    private BaseRecyclerAdapter.OnItemClickedListener listener;

    @Override
    public void bindView(ViewHolder holder, int position, Object object) {
        AmenitiesBean item = (AmenitiesBean) object;

        holder.amenitiesTxt.setText(item.getTitle());
        holder.imgView.setImageResource(item.getImgResource());

        // Rows bound while no listener is set get no click handler from this method.
        if (listener != null) {
            // The lambda captures the position passed to this bind, so a click reports the row's
            // position at bind time, along with false and 0 as fixed extra arguments.
            holder.itemView.setOnClickListener(v -> listener.onItemClicked(v, position, false, 0));
        }
    }

    @Override
    public ViewHolder onCreateVH(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_home_amenities, parent, false);
        return new ViewHolder(rootView);
    }

    public AmenitiesCategoryBindView setOnClickedListener(BaseRecyclerAdapter.OnItemClickedListener listener){
        this.listener = listener;
        return this;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.amenitiesTxt)
        TextView amenitiesTxt;
        @BindView(R.id.imgView)
        ImageView imgView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
