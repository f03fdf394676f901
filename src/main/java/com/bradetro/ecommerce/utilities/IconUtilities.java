package com.bradetro.ecommerce.utilities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bradetro.ecommerce.R;

public class IconUtilities {

    /**
     * The cart icon with the number of items in a badge, drawn into a bitmap for a menu item. A
     * count of 0 gives the icon without a badge.
     */
    public static Drawable buildCounterDrawable(Context context, int count) {
        View view = LayoutInflater.from(context).inflate(R.layout.counter_cart_ec, null);
        TextView counterTxt = view.findViewById(R.id.counterTxt);
        if (count == 0) {
            counterTxt.setVisibility(View.GONE);
        } else {
            counterTxt.setText(String.valueOf(count));
        }

        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return new BitmapDrawable(context.getResources(), bitmap);
    }
}
