/*
 * Alert dialog listing a mobile number and a phone number as tappable rows. Tapping a row passes
 * that row's displayed text to the listener and closes the dialog. ButterKnife binds the fields
 * and the onSubmit click method from the inflated view, and setupData fills the texts and hides
 * empty rows.
 */
package id.norrolio.essence.feature.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import id.norrolio.essence.R;

public class DialogExtentions extends AlertDialog {

    @BindView(R.id.ponselTxt)
    TextView ponselTxt;
    @BindView(R.id.tlpTxt)
    TextView tlpTxt;

    @BindView(R.id.ponselLayout)
    LinearLayout ponselLayout;
    @BindView(R.id.tlpLayout)
    LinearLayout tlpLayout;

    private OnClickListener listener;

    public DialogExtentions(@NonNull Context context) {
        super(context);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_extention, null, false);
        ButterKnife.bind(this, view);
        setView(view);

    }

    /**
     * Both arguments must be non-null. An empty string hides its row; for example, setupData("",
     * x) leaves only the tlpLayout row visible.
     */
    public DialogExtentions setupData(String hp, String tlp){

        tlpTxt.setText(tlp);
        ponselTxt.setText(hp);

        if (hp.isEmpty())
            ponselLayout.setVisibility(View.GONE);

        if (tlp.isEmpty())
            tlpLayout.setVisibility(View.GONE);

        return this;
    }

    @OnClick({R.id.ponselLayout, R.id.tlpLayout})
    void onSubmit(View v) {
        // Chooses the row by the clicked view's id; the dialog is dismissed whether or not a
        // listener is set.
        if (v.getId() == R.id.ponselLayout) {
            if (listener != null)
                listener.onClick(ponselTxt.getText().toString());
            dismiss();
        }else if (v.getId() == R.id.tlpLayout) {
            if (listener != null)
                listener.onClick(tlpTxt.getText().toString());
            dismiss();
        }

    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Because it is declared in this class, OnClickListener here means this interface, not
     * DialogInterface.OnClickListener inherited through AlertDialog.
     */
    public interface OnClickListener {
        void onClick(String type);
    }
}
