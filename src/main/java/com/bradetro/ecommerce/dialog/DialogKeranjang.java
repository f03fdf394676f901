/*
 * A bottom sheet dialog that shows one product's image and title, with a close button and a cart
 * button. The constructor inflates the layout, finds the four views and wires the close button to
 * dismiss(). Callers then fill the image and text through setup() and supply the cart action
 * through setonToCartListener().
 */
package com.bradetro.ecommerce.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bradetro.ecommerce.R;

public class DialogKeranjang extends BottomSheetDialog {

    Button cartBtn;
    ImageView imageView;
    TextView productTxt;
    ImageButton closeBtn;

    public DialogKeranjang(@NonNull Context context) {
        super(context, R.style.CustomBottomSheetDialogTheme);

        // The close listener is attached before setContentView, but both act on the same inflated
        // view, so either order works.
        View view = getLayoutInflater().inflate(R.layout.dialog_keranjang, null);
        cartBtn = (Button) view.findViewById(R.id.cartBtn);
        imageView = (ImageView) view.findViewById(R.id.imageView);
        productTxt = (TextView) view.findViewById(R.id.productTxt);
        closeBtn = (ImageButton) view.findViewById(R.id.closeBtn);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        setContentView(view);
    }

    public void setup(String imageUrl, String judul){
        // The default_picture drawable is shown while the image loads and replaces it if loading
        // fails.
        Glide.with(getContext())
                .load(imageUrl)
                .apply(new RequestOptions()
                        .error(R.drawable.default_picture)
                        .placeholder(R.drawable.default_picture))
                .into(imageView);
        productTxt.setText(judul);
    }

    /**
     * Each call replaces any earlier cart listener, because a view keeps only one click listener.
     * The wrapper passes the clicked cartBtn view through to the caller's listener.
     */
    public void setonToCartListener(View.OnClickListener listener) {
        cartBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
            }
        });
    }
}
