/*
 * Connects PageMessage's four buttons to its onSubmit handler and disconnects them again. The
 * constructor finds each button in the inflated source view, keeps it in a field and installs a
 * debouncing click listener that passes the clicked view to target.onSubmit. unbind later uses the
 * same fields to remove those listeners and drop every reference.
 */
package id.norrolio.essence.feature.home.userpage;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.norrolio.essence.R;

public class PageMessage_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null target marks the bindings as already cleared.
     */
    private PageMessage target;

    private View view7f0901e9;
    private View view7f09016c;
    private View view7f090292;
    private View view7f0900ad;

    @UiThread
    public PageMessage_ViewBinding(final PageMessage target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout has no view with this id. The text is used only to
        // name the bound method in that error.
        view = Utils.findRequiredView(source, R.id.newMsgBtn, "method 'onSubmit'");
        view7f0901e9 = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click
        // is still pending, so a rapid double tap opens only one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmit(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.inboxBtn, "method 'onSubmit'");
        view7f09016c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmit(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sentBtn, "method 'onSubmit'");
        view7f090292 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmit(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.chatBtn, "method 'onSubmit'");
        view7f0900ad = view;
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
        // A second unbind call throws here instead of calling setOnClickListener on fields that
        // are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing each listener stops clicks from reaching a fragment whose view has been torn
        // down.
        view7f0901e9.setOnClickListener(null);
        view7f0901e9 = null;
        view7f09016c.setOnClickListener(null);
        view7f09016c = null;
        view7f090292.setOnClickListener(null);
        view7f090292 = null;
        view7f0900ad.setOnClickListener(null);
        view7f0900ad = null;
    }
}
