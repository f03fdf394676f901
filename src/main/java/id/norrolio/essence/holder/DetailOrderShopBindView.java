/*
 * Binds one ordered product of a shop order to a row showing name, unit price, quantity, line
 * total and picture. onCreateVH inflates the product layout, and its holder finds views with
 * findViewById in the constructor rather than through ButterKnife. bindView then fills the text
 * fields and hands the picture to Glide.
 */
package id.norrolio.essence.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bradetro.appmodule.base.adapter.recyclerview.AttachViewHolder;

import id.norrolio.essence.R;
import id.norrolio.essence.pojos.shop.DetailOrderShopResponse;

import java.text.DecimalFormat;

public class DetailOrderShopBindView extends AttachViewHolder<DetailOrderShopBindView.KeranjangViewHolder> {

    private DecimalFormat df = new DecimalFormat("#,###,###");

    @Override
    public void bindView(KeranjangViewHolder holder, int position, Object item) {
        final DetailOrderShopResponse.ProductOrder datum = (DetailOrderShopResponse.ProductOrder) item;

        holder.namaItem.setText(datum.getProductName());
        // Prices are grouped in thousands with no decimals and no currency prefix, so 25000 shows
        // as 25,000.
        holder.hargaItem.setText(df.format(datum.getProductPrice()));

        // Quantity gets a fixed suffix, so a quantity of 3 shows as 3 Items.
        holder.qtyTxt.setText(Integer.toString(datum.getQtyOrder())+" Items");
        holder.totalTxt.setText(df.format(datum.getTotalPriceOrder()));

        // Glide ties the load to the row's context, and because into targets the same ImageView, a
        // recycled row's earlier request is replaced. The default picture shows while loading and
        // also when the load fails.
        Glide.with(holder.itemView.getContext())
                .load(datum.getProductGambar())
                .apply(new RequestOptions()
                        .error(R.drawable.default_picture)
                        .placeholder(R.drawable.default_picture))
                .into(holder.gambarItem);
    }

    @Override
    public KeranjangViewHolder onCreateVH(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_detail, parent, false);
        return new KeranjangViewHolder(view);
    }

    public class KeranjangViewHolder extends RecyclerView.ViewHolder{

        TextView totalTxt, qtyTxt, namaItem, hargaItem;
        ImageView gambarItem;

        /**
         * The casts throw when the holder is created if an id resolves to a view of another type;
         * a missing id leaves the field null until bindView uses it.
         */
        public KeranjangViewHolder(View itemView){
            super(itemView);

            namaItem = (TextView) itemView.findViewById(R.id.namaItem);
            hargaItem = (TextView) itemView.findViewById(R.id.hargaItem);

            totalTxt = (TextView) itemView.findViewById(R.id.totalTxt);
            qtyTxt = (TextView) itemView.findViewById(R.id.qtyTxt);

            gambarItem = (ImageView) itemView.findViewById(R.id.gambarItem);
        }
    }

    public interface ClickedListener {
        void onClicked(View view, int position);
    }
}
