/*
 * Shows each row of a RecyclerView list as a fixed image, with an optional click handler.
 * onCreateVH inflates item_image_pdf and wraps it in a BennerViewHolder, whose constructor binds
 * imageView. bindView then loads the same drawable into that view, whatever the data is. A
 * listener stored through setOnImgClickListener is read at bind time, so it must be set before
 * rows are bound to reach them.
 */
package id.norrolio.essence.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class QuotationMaintenBindView extends AttachViewHolder<QuotationMaintenBindView.BennerViewHolder> {

    /**
     * Null until setOnImgClickListener is called; while null, bindView adds no click handler.
     */
    private BaseRecyclerAdapter.OnItemClickedListener onImageClickListener;

    @Override
    public void bindView(BennerViewHolder holder, int position, Object data) {
        // The load always uses the pdf drawable; the data argument is ignored. default_picture
        // fills the view while loading and again if the load fails.
        Glide.with(holder.itemView.getContext())
                .load(R.drawable.pdf)
                .apply(new RequestOptions().placeholder(R.drawable.default_picture).error(R.drawable.default_picture))
                .into(holder.imageView);
        if (onImageClickListener != null) {
            // The lambda captures the position passed to this bind and forwards it with fixed
            // values false and 0.
            holder.itemView.setOnClickListener(v -> {
                onImageClickListener.onItemClicked(v, position, false, 0);
            });
        }
    }

    @Override
    public BennerViewHolder onCreateVH(ViewGroup parent, int type) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_pdf, parent, false);
        return new BennerViewHolder(rootView);
    }

    /**
     * Returns this so the setter can be chained onto the construction.
     */
    public QuotationMaintenBindView setOnImgClickListener(BaseRecyclerAdapter.OnItemClickedListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
        return this;
    }

    public class BennerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageView)
        ImageView imageView;

        public BennerViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
