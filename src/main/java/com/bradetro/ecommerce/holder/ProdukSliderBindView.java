/*
 * Shows products in slider-style rows with merchant brand, name, formatted price and image, and
 * reports taps on a whole row through the adapter's item-click listener. setOnClickListener stores
 * that listener and returns this for chaining. bindView attaches a row click handler only if a
 * listener is already set at bind time. onCreateVH inflates the slide layout, and the holder
 * caches its four views.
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
import com.bradetro.appmodule.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.bradetro.ecommerce.R;
import com.bradetro.ecommerce.pojos.produk.ProdukResponsePojo;

import java.text.DecimalFormat;

public class ProdukSliderBindView extends AttachViewHolder<ProdukSliderBindView.ProdukSliderViewHolder> {

    /**
     * Optional; while it is null, bindView gives rows no click handler.
     */
    private BaseRecyclerAdapter.OnItemClickedListener onItemClickedListener;

    /**
     * Groups digits in threes with no fraction digits. For example, 99000 shows as 99,000 where
     * the separator is a comma.
     */
    private DecimalFormat df = new DecimalFormat("#,###,###");

    @Override
    public void bindView(ProdukSliderViewHolder holder, final int position, Object o) {
        // The cast requires a product entry; any other item type throws a ClassCastException.
        final ProdukResponsePojo.Datum produk = (ProdukResponsePojo.Datum) o;
        holder.merhantTxt.setText(produk.getMerchantBrand());
        holder.namaProductTxt.setText(produk.getProductName());
        holder.hargaTxt.setText(df.format(produk.getProductPrice()));

        Glide.with(holder.itemView.getContext())
                .load(produk.getProductGambar())
                .apply(new RequestOptions()
                        .error(R.drawable.default_picture)
                        .placeholder(R.drawable.default_picture))
                .into(holder.imageProduct);

        if (onItemClickedListener != null) {
            // Forwards the tapped row view and the bound position. The trailing false and 0 are
            // passed unchanged on every tap.
            holder.itemView.setOnClickListener(v -> onItemClickedListener.onItemClicked(v, position, false, 0));
        }
    }

    /**
     * Despite its name, this only stores the adapter listener and returns this. Rows bound before
     * the call keep their previous state.
     */
    public ProdukSliderBindView setOnClickListener(BaseRecyclerAdapter.OnItemClickedListener listener) {
        this.onItemClickedListener = listener;
        return this;
    }

    @Override
    public ProdukSliderViewHolder onCreateVH(ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        View view = layoutInflater.inflate(R.layout.item_produk_slide_ec, viewGroup, false);
        return new ProdukSliderViewHolder(view);
    }


    /**
     * Looks up the same view ids as the product list row, but in the slide layout.
     */
    public class ProdukSliderViewHolder extends RecyclerView.ViewHolder {

        ImageView imageProduct;
        TextView namaProductTxt, hargaTxt, merhantTxt;


        public ProdukSliderViewHolder(View itemView) {
            super(itemView);
            imageProduct = (ImageView) itemView.findViewById(R.id.imageProduct);
            namaProductTxt = (TextView) itemView.findViewById(R.id.namaProductTxt);
            hargaTxt = (TextView) itemView.findViewById(R.id.hargaTxt);
            merhantTxt = (TextView) itemView.findViewById(R.id.merhantTxt);
        }
    }
}
