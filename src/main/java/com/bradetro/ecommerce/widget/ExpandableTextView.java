package com.bradetro.ecommerce.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The base module's folding text, under the shop's package.
 */
public class ExpandableTextView extends com.bradetro.appmodule.base.widget.ExpandableTextView {

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
