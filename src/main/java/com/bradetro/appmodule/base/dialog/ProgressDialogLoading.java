/*
 * A ProgressDialog that cannot be cancelled shows the mohon_tunggu string next to a ThreeBounce
 * spinner from the SpinKit library, tinted with the loading_color resource.
 */
package com.bradetro.appmodule.base.dialog;

import android.app.ProgressDialog;
import android.content.Context;

import androidx.core.content.ContextCompat;

import com.github.ybq.android.spinkit.style.ThreeBounce;
import com.bradetro.appmodule.R;

public class ProgressDialogLoading extends ProgressDialog {

    public ProgressDialogLoading(Context context) {
        super(context);

        ThreeBounce progressBar = new ThreeBounce();
        progressBar.setColor(ContextCompat.getColor(context, R.color.loading_color));
        // The ThreeBounce drawable replaces the default indeterminate progress spinner.
        setIndeterminateDrawable(progressBar);
        setCancelable(false);
        setMessage(context.getString(R.string.mohon_tunggu));
    }
}
