/*
 * Shows a confirmation dialog built from one inflated layout, with a product name, image, phone
 * number and description, plus cancel and continue buttons. The constructor binds every view and
 * makes cancel dismiss the dialog. The continue button does nothing until a caller passes a
 * listener through setOnClickListener. setDataKonfirm fills the content and returns the dialog, so
 * both calls can be chained before show.
 */
package id.norrolio.essence.feature.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import id.norrolio.essence.R;

public class DialogKonfirmasi extends AlertDialog {
    public static int SUKSES = 1;
    public static int GAGAL = 2;

    Button batalBtn, lanjutBtn;
    TextView namaProdukTxt, deskripsiTxt, noPonselTxt;
    ImageView imgProduk;

    public DialogKonfirmasi(@NonNull Context context) {
        super(context);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_konfirm, null, false);
        namaProdukTxt = v.findViewById(R.id.namaProdukTxt);
        deskripsiTxt = v.findViewById(R.id.deskripsiTxt);
        imgProduk = v.findViewById(R.id.imgProduk);
        noPonselTxt = v.findViewById(R.id.noPonselTxt);
        batalBtn = v.findViewById(R.id.batalBtn);
        lanjutBtn = v.findViewById(R.id.lanjutBtn);

        // The cancel button closes the dialog by itself, and no caller code runs when it is
        // pressed.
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
     * Any earlier listener on the continue button is replaced. This listener does not dismiss the
     * dialog, so the handler must call dismiss itself if the dialog should close.
     */
    public DialogKonfirmasi setOnClickListener(View.OnClickListener clickListener) {
        lanjutBtn.setOnClickListener(clickListener);
        return this;
    }

    public void hideNoPonsel(){
        // GONE rather than INVISIBLE, so the phone row also gives up its space in the layout.
        noPonselTxt.setVisibility(View.GONE);
    }

    public void setButtonTitle(String title){
        lanjutBtn.setText(title);
    }

    public DialogKonfirmasi setDataKonfirm(String namaProduk, @DrawableRes int drawableRes, String noPonsel, String desc){
        namaProdukTxt.setText(namaProduk);
        deskripsiTxt.setText(desc);
        imgProduk.setImageResource(drawableRes);
        noPonselTxt.setText(noPonsel);
        return this;
    }
}
