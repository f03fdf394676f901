/*
 * Shows one banner slide in a list. bindView puts a BannerResponse.Datum's title in the text view
 * and loads its image with Glide. onCreateVH inflates item_banner into a BennerViewHolder.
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

import id.norrolio.essence.R;
import id.norrolio.essence.pojos.banner.BannerResponse;

public class BannerBindView extends AttachViewHolder<BannerBindView.BennerViewHolder> {

    public class BennerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(R.id.descTxt)
        TextView descTxt;

        public BennerViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void bindView(BennerViewHolder holder, int position, Object item) {
        // An item of any other type makes this cast throw before any view is touched.
        BannerResponse.Datum datum = (BannerResponse.Datum) item;
        holder.descTxt.setText(datum.getSlideJudul());
        // Glide ties the request to the holder's context, and loading into an ImageView replaces
        // any earlier request on that view. A recycled holder therefore does not finish loading
        // the previous slide's image. default_picture shows while the image loads and when the
        // load fails.
        Glide.with(holder.itemView.getContext())
                .load(datum.getSlideGambar())
                .apply(new RequestOptions()
                    .placeholder(R.drawable.default_picture)
                    .error(R.drawable.default_picture))
                .into(holder.imageView);
    }

    @Override
    public BennerViewHolder onCreateVH(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner, parent, false);
        return new BennerViewHolder(view);
    }
}
