/*
 * Full-screen popup window that shows an HTML string in a WebView, with a close button and an
 * optional print layout. The constructor inflates the layout and sets the size and the fade
 * animation. setContent, showPrintBtn and the listener setters then adjust it, and show displays
 * it over the activity window. By default, closing also finishes the owning activity.
 */
package id.norrolio.essence.feature.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import id.norrolio.essence.R;

public class DialogDetailTransaksi extends PopupWindow {
    View kontenView;
    WebView webView;
    Button tutupBtn;
    LinearLayout printLayoutBtn;
    private Activity activity;

    public DialogDetailTransaksi(Activity activity) {
        this.activity = activity;

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        kontenView = inflater.inflate(R.layout.dialog_detail_layout, null, false);
        setContentView(kontenView);

        webView = kontenView.findViewById(R.id.webView);
        tutupBtn = kontenView.findViewById(R.id.tutupBtn);
        printLayoutBtn = kontenView.findViewById(R.id.printLayoutBtn);

        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.AnimFadePopup);

        // setOnTutupListener replaces this default handler rather than adding to it, so a custom
        // handler must dismiss the popup and handle the activity itself.
        tutupBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();
                activity.finish();
            }
        });

    }

    public void showPrintBtn(boolean b) {
        // Uses GONE rather than INVISIBLE, so the hidden print layout takes no space.
        printLayoutBtn.setVisibility(b ? View.VISIBLE : View.GONE);
    }


    public DialogDetailTransaksi setOnCetakListener(View.OnClickListener onCetakListener) {
        printLayoutBtn.setOnClickListener(onCetakListener);
        return this;
    }

    public DialogDetailTransaksi setOnTutupListener(View.OnClickListener onCetakListener) {
        tutupBtn.setOnClickListener(onCetakListener);
        return this;
    }

    public DialogDetailTransaksi setContent(String content) {

        // With a null base URL the page has no site origin, so relative paths in content have
        // nothing to resolve against; the charset in the MIME type and the encoding argument both
        // give UTF-8.
        webView.loadDataWithBaseURL(null, content, "text/html; charset=utf-8", "UTF-8", null);
        return this;
    }

    public void show() {

        // Anchored to the activity's window; the offsets are zero because the popup fills the
        // screen.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
}
