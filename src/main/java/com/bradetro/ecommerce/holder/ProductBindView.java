/*
 * Renders product list rows that show the product name, formatted price, merchant brand and image.
 * onCreateVH inflates the product row, and ProductBindViewHolder finds its four views once.
 * bindView casts each item to a product entry, sets the texts and starts an image load. No click
 * handling is wired here, so taps are left to whatever the surrounding list sets up.
 */
package com.bradetro.ecommerce.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bradetro.appmodule.base.adapter.recyclerview.AttachViewHolder;
import com.bradetro.ecommerce.R;
import com.bradetro.ecommerce.pojos.produk.ProdukResponsePojo;

import java.text.DecimalFormat;

public class ProductBindView extends AttachViewHolder<ProductBindView.ProductBindViewHolder> {
    private DecimalFormat df = new DecimalFormat("#,###,###");

    @Override
    public void bindView(ProductBindViewHolder holder, final int position, Object o) {
        ProdukResponsePojo.Datum produk = (ProdukResponsePojo.Datum) o;
        holder.namaProductTxt.setText(produk.getProductName());
        // For example, a price of 250000 shows as 250,000 where the grouping separator is a comma.
        holder.hargaTxt.setText(df.format(produk.getProductPrice()));
        holder.merhantTxt.setText(produk.getMerchantBrand());
        // Asynchronous image load; the default picture covers both the loading state and a failed
        // load.
        Glide.with(holder.itemView.getContext())
                .load(produk.getProductGambar())
                .apply(new RequestOptions()
                        .error(R.drawable.default_picture)
                        .placeholder(R.drawable.default_picture))
                .into(holder.imageProduct);
    }

    @Override
    public ProductBindViewHolder onCreateVH(ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        View view = layoutInflater.inflate(R.layout.item_product_ec, viewGroup, false);
        return new ProductBindViewHolder(view);
    }


    /**
     * Holds the row's views after a single lookup, so repeated binds only set content.
     */
    public class ProductBindViewHolder extends RecyclerView.ViewHolder {

        ImageView imageProduct;
        TextView namaProductTxt, hargaTxt, merhantTxt;


        public ProductBindViewHolder(View itemView) {
            super(itemView);
            imageProduct = (ImageView) itemView.findViewById(R.id.imageProduct);
            namaProductTxt = (TextView) itemView.findViewById(R.id.namaProductTxt);
            hargaTxt = (TextView) itemView.findViewById(R.id.hargaTxt);
            merhantTxt = (TextView) itemView.findViewById(R.id.merhantTxt);
        }
    }

    /**
     * Callback shape reporting a tapped view and its row position.
     */
    public interface ClickedListener {
        void onClicked(View view, int position);
    }
}
