/*
 * Full-size white overlay that covers content with a spinner, then shows either a plain message or
 * an error with a retry button. Two child layouts share the space: a centered row with a progress
 * bar, and a column holding the text and the button. Each public method posts its change to the
 * view's queue, so changes run on the UI thread in the order they were called. Pressing retry
 * switches back to the spinner before calling the listener set with setOnLoadAgain.
 */
package id.norrolio.essence.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import id.norrolio.essence.R;

public class LoadingView extends RelativeLayout {

    /**
     * Both panels are created once in setView and afterwards only toggled between VISIBLE and
     * GONE.
     */
    private LinearLayout muatUlangLayout, loadingLayout;
    private Button button;
    private TextView textError;
    /**
     * Optional retry callback. While it is null, pressing retry only switches to the spinner.
     */
    private View.OnClickListener listener;

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.parseColor("#ffffff"));
        // Being clickable makes the overlay consume touches, so taps do not reach the views
        // beneath it.
        setClickable(true);
        setPadding(20,20,20,20);
        setVisibility(GONE);
        // The children must exist before any posted runnable touches them. Because hide() is
        // queued here, a show() or onError() called after construction runs later and wins.
        setView(context);
        hide();
    }

    private void setView(Context context) {

        loadingLayout = new LinearLayout(context);
        loadingLayout.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        loadingLayout.setLayoutParams(layoutParams);
        loadingLayout.setGravity(Gravity.CENTER);

        ProgressBar progressBar = new ProgressBar(context);
        RelativeLayout.LayoutParams wcLayout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        progressBar.setLayoutParams(wcLayout);

        TextView tvLoading = new TextView(context);
        tvLoading.setText(R.string.loading_txt);
        tvLoading.setTypeface(tvLoading.getTypeface(), Typeface.BOLD);
        tvLoading.setPadding(10,0,0,0);
        tvLoading.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

        loadingLayout.addView(progressBar);

        muatUlangLayout = new LinearLayout(context);
        muatUlangLayout.setLayoutParams(layoutParams);
        muatUlangLayout.setOrientation(LinearLayout.VERTICAL);
        muatUlangLayout.setGravity(Gravity.CENTER);
        muatUlangLayout.setPadding(0,0,0,10);

        // textError and button share this one LayoutParams object, so the margins and wrap width
        // set here apply to both.
        RelativeLayout.LayoutParams mLayout = (RelativeLayout.LayoutParams) muatUlangLayout.getLayoutParams();
        mLayout.setMargins(0,20,0,10);
        mLayout.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        wcLayout.height = LinearLayout.LayoutParams.WRAP_CONTENT;

        textError = new TextView(context);
        textError.setGravity(Gravity.CENTER);
        textError.setText("Messages");
        textError.setTypeface(tvLoading.getTypeface(), Typeface.BOLD);
        textError.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        textError.setTextColor(Color.RED);
        textError.setLayoutParams(mLayout);

        button = new Button(context);
        button.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_button_main));
        button.setLayoutParams(mLayout);
        button.setText(R.string.coba_lagi);
        button.setTextColor(Color.parseColor("#ffffff"));
        button.setPadding(50,0, 50, 0);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switches to the spinner before the callback runs, so a reload started by the
                // listener already has the spinner on screen. The button passes itself as the
                // view.
                muatUlangLayout.setVisibility(GONE);
                loadingLayout.setVisibility(VISIBLE);
                if (listener != null) listener.onClick(view);
            }
        });

        muatUlangLayout.addView(textError);
        muatUlangLayout.addView(button);

        addView(loadingLayout);
        addView(muatUlangLayout);
    }

    /**
     * Returns the overlay to the spinner state. The button keeps whatever visibility the last
     * message call gave it, because the message column is hidden anyway.
     */
    public void show() {
        post(new Runnable() {
            @Override
            public void run() {
                setVisibility(VISIBLE);
                muatUlangLayout.setVisibility(GONE);
                loadingLayout.setVisibility(VISIBLE);
            }
        });
    }

    /**
     * msg must not be null, since the posted runnable calls replace on it. Both "_" and "|" become
     * line breaks, so "a_b|c" shows as three lines. The retry button is hidden and the text is
     * black.
     */
    public void showMsgOnly(final String msg) {
        post(new Runnable() {
            @Override
            public void run() {
                setVisibility(VISIBLE);
                button.setVisibility(GONE);
                textError.setTextColor(Color.BLACK);
                muatUlangLayout.setVisibility(VISIBLE);
                loadingLayout.setVisibility(GONE);

                String s = msg.replace("_", "\n")
                        .replace("|", "\n");

                textError.setText(s);
            }
        });
    }

    public void hide() {
        post(new Runnable() {
            @Override
            public void run() {
                setVisibility(GONE);
            }
        });
    }

    /**
     * Uses the same text handling as showMsgOnly, but with red text and a visible retry button. It
     * restores the button that showMsgOnly may have hidden.
     */
    public void onError(final String msg) {
        post(new Runnable() {
            @Override
            public void run() {
                setVisibility(VISIBLE);
                button.setVisibility(VISIBLE);
                textError.setTextColor(Color.RED);

                String s = msg.replace("_", "\n")
                        .replace("|", "\n");

                textError.setText(s);
                loadingLayout.setVisibility(GONE);
                muatUlangLayout.setVisibility(VISIBLE);
            }
        });
    }

    /**
     * Replaces any earlier listener. The button reads this field at click time, so a listener set
     * after construction still takes effect.
     */
    public void setOnLoadAgain(OnClickListener listener) {
        this.listener = listener;
    }
}
