/*
 * Binds local service list items into rows of a single layout: onCreateVH inflates the row and
 * wraps it in a BennerViewHolder whose fields ButterKnife fills, and bindView writes each item's
 * name, HTML description and picture into those fields.
 */
package id.norrolio.essence.holder;

import android.text.Html;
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
import id.norrolio.essence.pojos.localservice.LocalServiceListResponse;

public class LocalServiceBindView extends AttachViewHolder<LocalServiceBindView.BennerViewHolder> {

    @Override
    public void bindView(LocalServiceBindView.BennerViewHolder bennerViewHolder, int i, Object o) {
        // Each item must be a LocalServiceListResponse.Datum; there is no loading-row branch, so
        // any other object fails this cast.
        LocalServiceListResponse.Datum datum = (LocalServiceListResponse.Datum) o;
        bennerViewHolder.deskTxt.setText(Html.fromHtml(datum.getProductDescription()));
        bennerViewHolder.titleTxt.setText(datum.getProductName());
        // Glide loads the picture for this row, showing the default picture while it loads and
        // again if the load fails, so a reused row shows the default picture rather than the
        // previous item's image while the new one loads.
        Glide.with(bennerViewHolder.itemView.getContext())
                .load(datum.getProductGambar())
                .apply(new RequestOptions().placeholder(R.drawable.default_picture)
                        .error(R.drawable.default_picture))
                .into(bennerViewHolder.imageView);
    }

    @Override
    public BennerViewHolder onCreateVH(ViewGroup viewGroup, int i) {
        View binderUserBottomView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_local_service, viewGroup, false);
        return new BennerViewHolder(binderUserBottomView);
    }

    public class BennerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(R.id.titleTxt)
        TextView titleTxt;
        @BindView(R.id.deskTxt)
        TextView deskTxt;

        public BennerViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
