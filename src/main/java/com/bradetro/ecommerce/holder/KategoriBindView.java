/*
 * Binds shop category items into a list row. onCreateVH inflates the category row layout and wraps
 * it in a KategoriViewHolder, which looks up its title and image views once; bindView then fills
 * those cached views from each item. Items arrive as a plain Object and are cast to the category
 * data type, so an item of any other type fails with a ClassCastException.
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
import com.bradetro.ecommerce.pojos.category.ShopCategoryResponsePojo;

public class KategoriBindView extends AttachViewHolder<KategoriBindView.KategoriViewHolder> {

    @Override
    public void bindView(KategoriViewHolder holder, final int position, Object o) {
        ShopCategoryResponsePojo.Datum kategori = (ShopCategoryResponsePojo.Datum) o;
        holder.kategoriTxt.setText(kategori.getCategoryJudul());
        // Glide loads the category image asynchronously into the reused ImageView. The default
        // picture is shown while the image loads and also when loading fails, so a row always
        // shows some image.
        Glide.with(holder.itemView.getContext())
                .load(kategori.getCategoryGambar())
                .apply(new RequestOptions()
                        .error(R.drawable.default_picture)
                        .placeholder(R.drawable.default_picture))
                .into(holder.kategoriImg);
    }

    @Override
    public KategoriViewHolder onCreateVH(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // Passing false with the parent lets the row take layout params from the list without
        // being attached to it right away; the list attaches the returned view itself.
        View view = inflater.inflate(R.layout.item_kategori_ec, viewGroup, false);
        return new KategoriViewHolder(view);
    }

    public class KategoriViewHolder extends RecyclerView.ViewHolder {
        /**
         * Cached once per holder so that binding a recycled row does not repeat the findViewById
         * lookups.
         */
        TextView kategoriTxt;
        ImageView kategoriImg;

        public KategoriViewHolder(View itemView) {
            super(itemView);
            kategoriTxt = (TextView) itemView.findViewById(R.id.kategoriTxt);
            kategoriImg = (ImageView) itemView.findViewById(R.id.kategoriImg);
        }
    }
}
