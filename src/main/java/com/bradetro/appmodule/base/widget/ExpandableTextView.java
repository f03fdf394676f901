package com.bradetro.appmodule.base.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text cut to a few lines with an ellipsis; a tap shows all of it and a second tap folds it again.
 * The line count is android:maxLines from the layout, or 4 without it. A click listener set from
 * outside replaces the tap toggle, so the text then stays folded.
 */
public class ExpandableTextView extends AppCompatTextView {

    private static final int DEFAULT_LINES = 4;

    private int collapsedLines;
    private boolean expanded = false;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        collapsedLines = getMaxLines() == Integer.MAX_VALUE || getMaxLines() < 1 ? DEFAULT_LINES : getMaxLines();
        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(collapsedLines);
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                expanded = !expanded;
                setMaxLines(expanded ? Integer.MAX_VALUE : collapsedLines);
            }
        });
    }
}
