/*
 * Displays the products of an order awaiting confirmation as read-only rows showing name, unit
 * price, quantity, line total and image. onCreateVH inflates the confirmation row layout, and its
 * holder caches the five views by id. bindView casts each item to the order's product type and
 * fills those views. Unlike the cart rows, this binder attaches no click handlers.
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
import com.bradetro.ecommerce.presenter.order.KofirmOrderResponse;

import java.text.DecimalFormat;

public class KonfirmOrderBindView extends AttachViewHolder<KonfirmOrderBindView.KeranjangViewHolder> {
    /**
     * Groups digits in threes with the locale separator and no fraction digits, so 1500000 shows
     * as 1,500,000 where the separator is a comma.
     */
    private DecimalFormat df = new DecimalFormat("#,###,###");

    @Override
    public void bindView(KeranjangViewHolder holder, final int position, Object o) {
        KofirmOrderResponse.ProductOrder product = (KofirmOrderResponse.ProductOrder) o;
        holder.namaItem.setText(product.getProductName());
        holder.hargaItem.setText(df.format(product.getProductPrice()));
        holder.qtyTxt.setText(Integer.toString(product.getQtyOrder()));
        // The total is quantity times unit price, computed before formatting. For example, 2 units
        // at 40000 show 80,000.
        holder.totalTxt.setText(df.format(product.getQtyOrder() * product.getProductPrice()));

        // The default picture appears while the image loads and replaces it if loading fails.
        Glide.with(holder.itemView.getContext())
                .load(product.getProductGambar())
                .apply(new RequestOptions()
                        .error(R.drawable.default_picture)
                        .placeholder(R.drawable.default_picture))
                .into(holder.gambarItem);
    }

    @Override
    public KeranjangViewHolder onCreateVH(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(R.layout.item_konfirm_order_shop, viewGroup, false);
        return new KeranjangViewHolder(view);
    }

    /**
     * Shares its name with the cart holder but reads this layout's ids, including qtyTxt instead
     * of jmlBarangTxt.
     */
    public class KeranjangViewHolder extends RecyclerView.ViewHolder {
        TextView namaItem, hargaItem, totalTxt, qtyTxt;
        ImageView gambarItem;

        public KeranjangViewHolder(View itemView) {
            super(itemView);
            namaItem = (TextView) itemView.findViewById(R.id.namaItem);
            hargaItem = (TextView) itemView.findViewById(R.id.hargaItem);
            totalTxt = (TextView) itemView.findViewById(R.id.totalTxt);
            qtyTxt = (TextView) itemView.findViewById(R.id.qtyTxt);
            gambarItem = (ImageView) itemView.findViewById(R.id.gambarItem);
        }
    }

    /**
     * Callback shape for a row tap that reports the view and the row position.
     */
    public interface ClickedListener {
        void onClicked(View view, int position);
    }
}
