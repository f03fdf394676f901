/*
 * Shows one forum photo per cell, loaded from a URI string through Glide, and reports taps on the
 * cell to an optional listener. onCreateVH inflates item_image_forum into a BennerViewHolder,
 * whose fields ButterKnife fills. bindView then loads the image, installs the click handler and
 * sets the overlay visibility for the given position.
 */
package id.norrolio.essence.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bradetro.appmodule.base.adapter.recyclerview.AttachViewHolder;
import com.bradetro.appmodule.base.adapter.recyclerview.BaseRecyclerAdapter;

import id.norrolio.essence.R;

public class FotoForumBindView extends AttachViewHolder<FotoForumBindView.BennerViewHolder> {
    private BaseRecyclerAdapter.OnItemClickedListener onImageClickListener;


    @Override
    public void bindView(BennerViewHolder holder, int position, Object data) {
        // data must be a String, or the cast throws ClassCastException. default_picture is shown
        // both while loading and when the load fails. Glide's into call replaces any request still
        // pending on a recycled imageView, so an old image does not land in the new cell.
        String uri = (String) data;
        Glide.with(holder.itemView.getContext())
                .load(uri)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.default_picture)
                        .error(R.drawable.default_picture))
                .into(holder.imageView);
        // The listener gets the tapped view and the position captured at bind time, with false and
        // 0 as fixed extra arguments.
        if (onImageClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                onImageClickListener.onItemClicked(v, position, false, 0);
            });
        }

        // the "more" overlay is shown only on the fourth image
        holder.moreLayput.setVisibility(position == 3 ? View.VISIBLE : View.GONE);
    }

    @Override
    public BennerViewHolder onCreateVH(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_forum, parent, false);
        return new BennerViewHolder(view);
    }

    /**
     * Returns this for chaining. Cells bound before this call get no click handler until they are
     * bound again.
     */
    public FotoForumBindView setOnImgClickListener(BaseRecyclerAdapter.OnItemClickedListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
        return this;
    }

    public class BennerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageView) ImageView imageView;
        @BindView(R.id.moreLayput) RelativeLayout moreLayput;
        public BennerViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
