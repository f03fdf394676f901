/*
 * Shows promo entries as list rows of image, title and formatted creation time. onCreateVH
 * inflates item_promo into a ProductViewHolder, and bindView fills it from a PromoResponse.Datum,
 * loading the picture with Glide and rewriting the stored timestamp into a display format.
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
import id.norrolio.essence.pojos.promo.PromoResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class PromoBindView extends AttachViewHolder<PromoBindView.ProductViewHolder> {

    /**
     * sdf reads createdAt and sdf1 writes it back out, so text in yyyy-MM-dd'T'HH:mm:ss layout is
     * shown as dd/MM/yyyy, HH:mm:ss.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    private SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy, HH:mm:ss");

    @Override
    public void bindView(PromoBindView.ProductViewHolder holder, int position, Object value) {
        PromoResponse.Datum cpi = (PromoResponse.Datum) value;

        // The short description is read as HTML, so its tags render as styling rather than as
        // literal text.
        holder.titleTxt.setText(Html.fromHtml(cpi.getShortDesc()));

        // default_picture is shown while the image loads and stays if the load fails.
        Glide.with(holder.itemView.getContext())
                .load(cpi.getPromotionGambar())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.default_picture)
                        .error(R.drawable.default_picture))
                .into(holder.imageView);

        // An unparseable date clears tglTxt; the error is logged.
        try {

            // Both formats use the default zone, so parsing and formatting cancel out and the
            // clock time is shown unchanged.
            java.util.Date date = sdf.parse(cpi.getCreatedAt());
            holder.tglTxt.setText(sdf1.format(date));

        } catch (ParseException e) {
            holder.tglTxt.setText("");
            e.printStackTrace();
        }


    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor, so they must stay non-private.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageView)
        ImageView imageView;

        @BindView(R.id.titleTxt)
        TextView titleTxt;

        @BindView(R.id.tglTxt)
        TextView tglTxt;

        public ProductViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    @Override
    public PromoBindView.ProductViewHolder onCreateVH(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_promo, parent, false);
        return new PromoBindView.ProductViewHolder(itemView);
    }

}
