package com.bradetro.ecommerce.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * The base module's blocking loader, under the shop's package.
 */
public class DialogLoading extends com.bradetro.appmodule.base.dialog.DialogLoading {

    public DialogLoading(@NonNull Context context) {
        super(context);
    }
}
