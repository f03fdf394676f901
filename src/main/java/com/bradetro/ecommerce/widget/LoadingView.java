package com.bradetro.ecommerce.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's loading/retry overlay, under the shop's package.
 */
public class LoadingView extends id.norrolio.essence.widget.LoadingView {

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
