/*
 * Attaches the PIN page's send layout, both code fields and the error-message wrapper to the
 * PagePin fragment. It routes clicks on the send layout and on mainLayout to onSubmit, which tells
 * them apart by id. Lookups fail at once if an id is missing from the layout or has the wrong view
 * class. unbind nulls the fragment fields, detaches both listeners, and can run only once.
 */
package id.norrolio.essence.feature.register.pages;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import id.norrolio.essence.R;

public class PagePin_ViewBinding implements Unbinder {
    private PagePin target;

    /**
     * view7f090184 holds the kirimLayout view and view7f0901b6 the mainLayout view, kept only so
     * unbind can remove their listeners.
     */
    private View view7f090184;

    private View view7f0901b6;

    @UiThread
    public PagePin_ViewBinding(final PagePin target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.kirimLayout, "field 'kirimLayout' and method 'onSubmit'");
        target.kirimLayout = Utils.castView(view, R.id.kirimLayout, "field 'kirimLayout'", RelativeLayout.class);
        view7f090184 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmit(p0);
            }
        });
        target.passwordEdit = Utils.findRequiredViewAsType(source, R.id.passwordEdit, "field 'passwordEdit'", EditText.class);
        target.konfirmPasswordEdit = Utils.findRequiredViewAsType(source, R.id.konfirmPasswordEdit, "field 'konfirmPasswordEdit'", EditText.class);
        target.msgInput = Utils.findRequiredViewAsType(source, R.id.msgInput, "field 'msgInput'", TextInputLayout.class);
        // mainLayout has no fragment field; a click on it only hides the keyboard in onSubmit.
        view = Utils.findRequiredView(source, R.id.mainLayout, "method 'onSubmit'");
        view7f0901b6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmit(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PagePin target = this.target;
        // target is cleared before anything else, so a repeated unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.kirimLayout = null;
        target.passwordEdit = null;
        target.konfirmPasswordEdit = null;
        target.msgInput = null;

        view7f090184.setOnClickListener(null);
        view7f090184 = null;
        view7f0901b6.setOnClickListener(null);
        view7f0901b6 = null;
    }
}
