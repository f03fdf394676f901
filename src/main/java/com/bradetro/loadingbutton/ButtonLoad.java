package com.bradetro.loadingbutton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Button that shows a spinner instead of its label while loading. The label and spinner are not
 * clickable, so taps reach this view and its own click listener; while loading they are ignored.
 */
public class ButtonLoad extends FrameLayout {

    // Sorted ascending, as obtainStyledAttributes requires.
    private static final int[] ATTRS = {android.R.attr.textSize, android.R.attr.textColor, android.R.attr.text};

    private TextView labelTxt;
    private ProgressBar progressBar;
    private boolean loading;

    public ButtonLoad(Context context) {
        this(context, null);
    }

    public ButtonLoad(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ButtonLoad(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        setFocusable(true);
        setView(context, attrs);
    }

    private void setView(Context context, AttributeSet attrs) {
        labelTxt = new TextView(context);
        labelTxt.setGravity(Gravity.CENTER);
        labelTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        labelTxt.setDuplicateParentStateEnabled(true);

        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        if (a.hasValue(0)) {
            labelTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimensionPixelSize(0, 0));
        }
        ColorStateList textColor = a.getColorStateList(1);
        if (textColor != null) {
            labelTxt.setTextColor(textColor);
        }
        CharSequence text = a.getText(2);
        if (text != null) {
            labelTxt.setText(text);
        }
        a.recycle();

        addView(labelTxt, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(GONE);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        addView(progressBar, new LayoutParams(size, size, Gravity.CENTER));
    }

    public void startLoading() {
        loading = true;
        // The label stays laid out, so the button keeps its size.
        labelTxt.setVisibility(INVISIBLE);
        progressBar.setVisibility(VISIBLE);
    }

    /**
     * Safe to call when not loading: presenters hide progress both on failure and on finish.
     */
    public void stopLoading() {
        loading = false;
        progressBar.setVisibility(GONE);
        labelTxt.setVisibility(VISIBLE);
    }

    @Override
    public boolean performClick() {
        if (loading) {
            return false;
        }
        return super.performClick();
    }
}
