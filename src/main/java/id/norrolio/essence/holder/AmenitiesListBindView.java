/*
 * Renders AmenitiesListResponse.Item entries as rows of the item_amenities layout. onCreateVH
 * inflates a row into a ViewHolder. bindView writes the name, location and description text and
 * loads the picture with Glide. If a listener has been registered through setOnClickedListener,
 * bindView also makes the whole row clickable. The setter returns this so it can be chained where
 * the binder is created.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bradetro.appmodule.base.adapter.recyclerview.AttachViewHolder;
import com.bradetro.appmodule.base.adapter.recyclerview.BaseRecyclerAdapter;

import id.norrolio.essence.R;
import id.norrolio.essence.pojos.amenities.AmenitiesListResponse;

import java.text.DecimalFormat;

public class AmenitiesListBindView extends AttachViewHolder<AmenitiesListBindView.ViewHolder> {

    private BaseRecyclerAdapter.OnItemClickedListener listener;
    /**
     * Groups digits in threes with the default locale's separator, so 1234567 formats as
     * 1,234,567.
     */
    private DecimalFormat df = new DecimalFormat("#,###,###,###");

    @Override
    public void bindView(ViewHolder holder, int position, Object object) {
        AmenitiesListResponse.Item item = (AmenitiesListResponse.Item) object;

        holder.titleTxt.setText(item.getName());
        holder.locationTxt.setText(item.getLocation());
        holder.deskripsiTxt.setText(item.getDescription());

        // Loads the picture as a bitmap, so an animated image shows only its first frame; the
        // default picture stands in while loading and on failure.
        Glide.with(holder.itemView.getContext())
                .asBitmap()
                .load(item.getPicture())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.default_picture)
                        .error(R.drawable.default_picture))
                .into(holder.imgView);

        if (listener != null) {
            // The reported position is the one captured at this bind, passed along with false and
            // 0 as fixed extra arguments.
            holder.itemView.setOnClickListener(v -> listener.onItemClicked(v, position, false, 0));
        }
    }

    @Override
    public ViewHolder onCreateVH(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_amenities, parent, false);
        return new ViewHolder(rootView);
    }

    public AmenitiesListBindView setOnClickedListener(BaseRecyclerAdapter.OnItemClickedListener listener){
        this.listener = listener;
        return this;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.titleTxt)
        TextView titleTxt;
        @BindView(R.id.deskripsiTxt)
        TextView deskripsiTxt;
        @BindView(R.id.locationTxt)
        TextView locationTxt;
        @BindView(R.id.imgView)
        ImageView imgView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
