/*
 * Full-screen popup that shows an HTML summary in a WebView, an optional header with product name,
 * image and phone number, and pay and close buttons. The constructor inflates the layout, finds
 * the views, sets the size and the fade animation, and wires default handlers: close dismisses and
 * pay forwards to the listener. One setContent form fills the header and the other hides it. show
 * then places the popup over the activity window.
 */
package id.norrolio.essence.feature.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import id.norrolio.essence.R;

public class DialogInquiryConfirm extends PopupWindow {


    View kontenView;
    WebView webView;
    Button bayarBtn;
    Button tutupBtn;
    ImageView imgProduk;
    TextView noPonselTxt;
    TextView namaProdukTxt;
    LinearLayout infoLayout;


    private OnBayarClickListener listener;
    /**
     * Stored as a Context but cast to Activity in show, so callers must pass an Activity.
     */
    private Context activity;


    public DialogInquiryConfirm(Context activity) {
        this.activity = activity;

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        kontenView = inflater.inflate(R.layout.dialog_inquriru_layout, null, false);
        setContentView(kontenView);

        webView = kontenView.findViewById(R.id.webView);
        bayarBtn = kontenView.findViewById(R.id.bayarBtn);
        tutupBtn = kontenView.findViewById(R.id.tutupBtn);
        imgProduk = kontenView.findViewById(R.id.imgProduk);
        noPonselTxt = kontenView.findViewById(R.id.noPonselTxt);
        namaProdukTxt = kontenView.findViewById(R.id.namaProdukTxt);
        infoLayout = kontenView.findViewById(R.id.infoLayout);

        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.AnimFadePopup);

        // setOnTutupListener replaces this handler, so a replacement must dismiss the popup
        // itself.
        tutupBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });

        bayarBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pay button does not dismiss the popup; the listener receives the button view
                // and decides what happens next.
                if (listener!=null) listener.onClicked(v);

            }
        });
    }

    public interface OnBayarClickListener{
        void onClicked(View v);
    }

    public DialogInquiryConfirm setOnBayarClicked(OnBayarClickListener listener){
        this.listener = listener;
        return this;
    }

    public DialogInquiryConfirm setOnTutupListener(View.OnClickListener onCetakListener) {
        tutupBtn.setOnClickListener(onCetakListener);
        return this;
    }

    /**
     * image is a drawable resource id. This form does not change infoLayout's visibility, so once
     * the one-argument form has hidden the header, it stays hidden.
     */
    public DialogInquiryConfirm setContent(String namaProduk, int image, String noPonsel, String content) {

        // The MIME type carries no charset here; the encoding argument supplies UTF-8.
        webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        namaProdukTxt.setText(namaProduk);
        imgProduk.setImageResource(image);
        noPonselTxt.setText(noPonsel);
        return this;
    }

    public DialogInquiryConfirm setContent(String content) {

        // Hides the product header so only the HTML content is shown.
        infoLayout.setVisibility(View.GONE);
        webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        return this;
    }

    public void show() {

        // Anchored to the activity's window; the offsets are zero because the popup fills the
        // screen.
        showAtLocation(((Activity) activity).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }


}
