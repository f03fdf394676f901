/*
 * A dialog shows the loading layout on a transparent window background and cannot be closed by the
 * user.
 */
package com.bradetro.appmodule.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import androidx.annotation.NonNull;

import com.bradetro.appmodule.R;

public class DialogLoading extends Dialog {

    public DialogLoading(@NonNull Context context) {
        super(context, R.style.Theme_Dialog);
        setContentView(R.layout.dialog_loading);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and outside taps cannot close it, so the caller must dismiss it.
        setCancelable(false);
    }

}
