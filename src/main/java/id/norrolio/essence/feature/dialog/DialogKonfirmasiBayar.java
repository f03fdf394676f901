/*
 * Shows a payment confirmation dialog whose body is a WebView, so the description can be HTML
 * rather than plain text. The constructor inflates the layout, binds the WebView and both buttons,
 * and makes cancel dismiss the dialog. The continue action comes from setOnClickListener, and
 * setContent fills the body.
 */
package id.norrolio.essence.feature.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import id.norrolio.essence.R;

public class DialogKonfirmasiBayar extends AlertDialog {
    public static int SUKSES = 1;
    public static int GAGAL = 2;

    Button batalBtn, lanjutBtn;
    WebView deskripsiTxt;

    public DialogKonfirmasiBayar(@NonNull Context context) {
        super(context);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_konfirm_bayar, null, false);
        deskripsiTxt = v.findViewById(R.id.deskripsiTxt);
        batalBtn = v.findViewById(R.id.batalBtn);
        lanjutBtn = v.findViewById(R.id.lanjutBtn);

        batalBtn.setOnClickListener(new DismissClickListener());

        setView(v);
    }

    class DismissClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            dismiss();
        }
    }

    /**
     * Replaces any earlier listener on the continue button and does not close the dialog, so the
     * handler must dismiss it when it is done.
     */
    public DialogKonfirmasiBayar setOnClickListener(View.OnClickListener clickListener) {
        lanjutBtn.setOnClickListener(clickListener);
        return this;
    }

    /**
     * Each call replaces the whole page. The HTML is passed as-is and read as UTF-8,
     * so no percent or base64 encoding is applied.
     */
    public void setContent(String html){
        deskripsiTxt.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }
}
