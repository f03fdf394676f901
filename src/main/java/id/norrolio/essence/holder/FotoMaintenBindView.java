/*
 * Shows one photo per cell from a URI string, with an optional delete button, and reports delete
 * taps and image taps to two separate listeners. The isShowDeleteBtn flag is set through
 * showDelete, defaults to true and applies to every cell the binder binds. onCreateVH inflates
 * item_image_mainten into a BennerViewHolder that ButterKnife fills. bindView loads the image with
 * Glide, then applies the flag and the listeners.
 */
package id.norrolio.essence.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bradetro.appmodule.base.adapter.recyclerview.AttachViewHolder;
import com.bradetro.appmodule.base.adapter.recyclerview.BaseRecyclerAdapter;

import id.norrolio.essence.R;

public class FotoMaintenBindView extends AttachViewHolder<FotoMaintenBindView.BennerViewHolder> {
    private BaseRecyclerAdapter.OnItemClickedListener onItemClickedListener;
    private BaseRecyclerAdapter.OnItemClickedListener onImageClickListener;
    /**
     * A change affects only cells bound afterwards; cells already on screen keep their button
     * state until they are rebound.
     */
    private boolean isShowDeleteBtn = true;

    public FotoMaintenBindView showDelete(boolean isShowDeleteBtn) {
        this.isShowDeleteBtn = isShowDeleteBtn;
        return this;
    }

    @Override
    public void bindView(BennerViewHolder holder, int position, Object data) {
        // data must be a String URI; default_picture stands in while loading and on failure.
        String uri = (String) data;
        Glide.with(holder.itemView.getContext())
                .load(uri)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.default_picture)
                        .error(R.drawable.default_picture))
                .into(holder.imageView);
        // Both outcomes are set explicitly, so a recycled cell follows the current flag rather
        // than its previous state.
        holder.deleteBtn.setVisibility(isShowDeleteBtn ? View.VISIBLE : View.GONE);
        // The delete button and the whole cell report the same arguments, the tapped view, the
        // position, false and 0. Callers can tell the two apart only by which listener fires. A
        // tap that the button handles does not also reach the cell's handler.
        if (onItemClickedListener != null) {
            holder.deleteBtn.setOnClickListener(v -> {
                onItemClickedListener.onItemClicked(v, position, false, 0);
            });
        }

        if (onImageClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                onImageClickListener.onItemClicked(v, position, false, 0);
            });
        }

    }

    @Override
    public BennerViewHolder onCreateVH(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_mainten, parent, false);
        return new BennerViewHolder(view);
    }

    /**
     * Sets the listener for deleteBtn taps and returns this for chaining.
     */
    public FotoMaintenBindView setOnDeleteListener(BaseRecyclerAdapter.OnItemClickedListener onItemClickedListener) {
        this.onItemClickedListener = onItemClickedListener;
        return this;
    }

    /**
     * Sets the listener for taps on the whole cell and returns this for chaining.
     */
    public FotoMaintenBindView setOnImgClickListener(BaseRecyclerAdapter.OnItemClickedListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
        return this;
    }

    public class BennerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageView) ImageView imageView;
        @BindView(R.id.deleteBtn) ImageButton deleteBtn;
        public BennerViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
