/*
 * Shows cart lines with their name, unit price, quantity, line total and image, and sends taps on
 * each row's plus, minus and delete buttons to listeners the caller supplies. The three setters
 * return this so they can be chained. They should be called before rows are bound, because
 * bindView wires a button only when its listener is non-null at bind time. onCreateVH inflates the
 * cart row and KeranjangViewHolder caches its views; bindView casts each item to a cart entry and
 * fills them. One DecimalFormat formats every price.
 */
package com.bradetro.ecommerce.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bradetro.appmodule.base.adapter.recyclerview.AttachViewHolder;
import com.bradetro.ecommerce.R;
import com.bradetro.ecommerce.pojos.cart.CartListResponse;

import java.text.DecimalFormat;

public class KeranjangBindView extends AttachViewHolder<KeranjangBindView.KeranjangViewHolder> {

    private ClickedListener onPlusClickedListener;
    private ClickedListener onMinClickedListener;
    private ClickedListener onDeleteListener;
    /**
     * The pattern groups digits in threes using the locale's grouping separator and shows no
     * fraction digits. For example, 1500000 prints as 1,500,000 where the separator is a comma.
     */
    private DecimalFormat df = new DecimalFormat("#,###,###");

    @Override
    public void bindView(KeranjangViewHolder holder, final int position, Object o) {
        CartListResponse.Datum cart = (CartListResponse.Datum) o;
        holder.namaItem.setText(cart.getProductName());
        holder.hargaItem.setText(df.format(cart.getProductPrice()));
        holder.jmlBarangTxt.setText(Integer.toString(cart.getQtyOrder()));
        // The line total is quantity times unit price, computed before formatting. For example,
        // quantity 3 at 25000 shows 75,000.
        holder.totalTxt.setText(df.format(cart.getQtyOrder() * cart.getProductPrice()));

        Glide.with(holder.itemView.getContext())
                .load(cart.getProductGambar())
                .apply(new RequestOptions()
                        .error(R.drawable.default_picture)
                        .placeholder(R.drawable.default_picture))
                .into(holder.gambarItem);

        // The handler passes the tapped button and the position given to this bind, so the
        // listener can tell which cart entry to increase.
        if (onPlusClickedListener != null) {
            holder.plusBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onPlusClickedListener.onClicked(view, position);
                }
            });
        }

        // Same wiring as the plus button, for the decrease button.
        if (onMinClickedListener != null) {
            holder.minBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onMinClickedListener.onClicked(view, position);
                }
            });
        }

        // Same wiring again, so the caller can remove the entry at the reported position.
        if (onDeleteListener != null) {
            holder.deleteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onDeleteListener.onClicked(view, position);
                }
            });
        }
    }

    /**
     * Stores the handler for the increase button and returns this for chaining. The handler only
     * reaches rows bound after this call.
     */
    public KeranjangBindView setOnPlusClickedListener(ClickedListener onPlusClickedListener) {
        this.onPlusClickedListener = onPlusClickedListener;
        return this;
    }

    public KeranjangBindView setOnMinClickedListener(ClickedListener onMinClickedListener) {
        this.onMinClickedListener = onMinClickedListener;
        return this;
    }

    public KeranjangBindView setDeleteListener(ClickedListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
        return this;
    }

    @Override
    public KeranjangViewHolder onCreateVH(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(R.layout.item_keranjang_ec, viewGroup, false);
        return new KeranjangViewHolder(view);
    }

    public class KeranjangViewHolder extends RecyclerView.ViewHolder {
        /**
         * All eight views are looked up once in the constructor, and each bind reuses them.
         */
        TextView namaItem, hargaItem, jmlBarangTxt, totalTxt;
        ImageView gambarItem;
        ImageButton plusBtn, minBtn, deleteBtn;

        public KeranjangViewHolder(View itemView) {
            super(itemView);
            namaItem = (TextView) itemView.findViewById(R.id.namaItem);
            hargaItem = (TextView) itemView.findViewById(R.id.hargaItem);
            jmlBarangTxt = (TextView) itemView.findViewById(R.id.jmlBarangTxt);
            totalTxt = (TextView) itemView.findViewById(R.id.totalTxt);
            gambarItem = (ImageView) itemView.findViewById(R.id.gambarItem);
            plusBtn = (ImageButton) itemView.findViewById(R.id.plusBtn);
            minBtn = (ImageButton) itemView.findViewById(R.id.minBtn);
            deleteBtn = (ImageButton) itemView.findViewById(R.id.deleteBtn);
        }
    }

    /**
     * Callback shared by the three row buttons. It receives the tapped view and the position its
     * row was bound with.
     */
    public interface ClickedListener {
        void onClicked(View view, int position);
    }
}
