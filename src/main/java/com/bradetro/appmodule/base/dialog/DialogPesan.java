/*
 * A centered message dialog changes its header icon and button background with a message type, and
 * can add a date line, a description and a share button. The constructor sets the defaults: a
 * warning icon, a blue button, a hidden date and description, and a button that only dismisses.
 * The chained setters change the views immediately and return the dialog, so the last call for a
 * given view wins.
 */
package com.bradetro.appmodule.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bradetro.appmodule.R;

public class DialogPesan extends Dialog {

    /**
     * The type codes are compared with == in setTipePesan. INFO and any unknown value fall through
     * to its else branch.
     */
    public static int SUKSES = 1;
    public static int GAGAL = 2;
    public static int INFO = 3;
    public static int WARNING = 4;
    public static int KONFIRM = 5;

    TextView titleTxt, pesanTxt;
    Button button;
    TextView tglTxt;
    LinearLayout tglLayout;
    ImageView logoHeaderImg;
    TextView pesanDescTxt;
    Button shareBtn;

    public DialogPesan(@NonNull Context context) {
        super(context, R.style.Theme_Dialog);
        setContentView(R.layout.dialog_pesan);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        titleTxt = findViewById(R.id.titleTxt);
        pesanTxt = findViewById(R.id.pesanTxt);
        button = findViewById(R.id.button);
        tglTxt = findViewById(R.id.tglTxt);
        tglLayout = findViewById(R.id.tglLayout);
        logoHeaderImg = findViewById(R.id.logoHeaderImg);
        pesanDescTxt = findViewById(R.id.pesanDescTxt);
        shareBtn = findViewById(R.id.shareBtn);

        button.setText(R.string.button_dialog);
        titleTxt.setText(R.string.title_dialog);

        // This default listener only dismisses. onSubmit replaces it, so a custom listener has to
        // call dismiss itself for the dialog to close.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        button.setBackgroundResource(R.drawable.rounder_button_blue_msg);
        // The default pairs the warning icon with the blue button, a combination that no branch of
        // setTipePesan produces.
        logoHeaderImg.setImageResource(R.drawable.ic_warning);
        // The date and description stay hidden until setTgl or setPesanDesk makes them visible.
        tglLayout.setVisibility(View.GONE);
        pesanDescTxt.setVisibility(View.GONE);

        getWindow().getAttributes().windowAnimations = R.style.DialogAnimAppmodule;
    }

    /**
     * Each branch sets both the button background and the header icon. For example, GAGAL gives
     * the error icon, and the value 3 (INFO) gives the info icon with the blue button.
     */
    public DialogPesan setTipePesan(int tipe) {
        if (tipe == SUKSES) {
            button.setBackgroundResource(R.drawable.rounder_button_green_msg);
            logoHeaderImg.setImageResource(R.drawable.sukses_appmodule_msg);
        } else if (tipe == GAGAL) {
            button.setBackgroundResource(R.drawable.rounder_appmodule_button);
            logoHeaderImg.setImageResource(R.drawable.error_appmodule_msg);
        } else if (tipe == WARNING) {
            button.setBackgroundResource(R.drawable.rounder_appmodule_warning);
            logoHeaderImg.setImageResource(R.drawable.ic_warning);
        } else if (tipe == KONFIRM) {
            button.setBackgroundResource(R.drawable.rounder_button_blue_msg);
            logoHeaderImg.setImageResource(R.drawable.ic_question_mark_dialog);
        } else {
            button.setBackgroundResource(R.drawable.rounder_button_blue_msg);
            logoHeaderImg.setImageResource(R.drawable.info_appmodule_msg);
        }
        return this;
    }

    public DialogPesan setTitleHeader(String title) {
        titleTxt.setText(title);
        return this;
    }

    public DialogPesan setPesanDesk(String pesan) {
        pesanDescTxt.setVisibility(View.VISIBLE);
        pesanDescTxt.setText(pesan);
        return this;
    }

    public DialogPesan onSubmit(View.OnClickListener onClickListener) {
        button.setOnClickListener(onClickListener);
        return this;
    }

    /**
     * The share button's visibility is set separately through showShareBtn. Until then it keeps
     * whatever the layout declares.
     */
    public DialogPesan setShareCodeListener(View.OnClickListener listener) {
        shareBtn.setOnClickListener(listener);
        return this;
    }

    /**
     * The Integer overloads treat the value as a string resource id, not as text.
     */
    public DialogPesan setTitleHeader(Integer titleRes) {
        titleTxt.setText(titleRes);
        return this;
    }

    public DialogPesan setButtonTitle(Integer res) {
        button.setText(res);
        return this;
    }

    public DialogPesan setButtonTitle(String title) {
        button.setText(title);
        return this;
    }

    public DialogPesan setTgl(String tgl) {
        tglLayout.setVisibility(View.VISIBLE);
        tglTxt.setText(tgl);
        return this;
    }

    // "_", "<br/>" and "|" are all treated as line breaks
    public DialogPesan setPesan(String pesan) {
        // For example, "Gagal_coba lagi|ok" becomes three lines. Underscores meant as literal text
        // are also turned into breaks.
        pesan = pesan.replace("_", "\n");
        pesan = pesan.replace("<br/>", "\n");
        pesan = pesan.replace("|", "\n");
        pesanTxt.setText(pesan);
        return this;
    }

    /**
     * A Spanned message keeps its styling and skips the line-break replacements.
     */
    public DialogPesan setPesan(Spanned pesan) {
        pesanTxt.setText(pesan);
        return this;
    }

    public DialogPesan showShareBtn(boolean b) {
        shareBtn.setVisibility(b ? View.VISIBLE : View.GONE);
        return this;
    }

    public DialogPesan setPesan(Integer pesanRes) {
        pesanTxt.setText(pesanRes);
        return this;
    }
}
