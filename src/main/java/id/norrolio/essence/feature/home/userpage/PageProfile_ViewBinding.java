/*
 * Binds PageProfile's four view fields and its profile button, and releases them on unbind. The
 * constructor finds each view with a required lookup, which throws if the id is missing or the
 * view has the wrong type. The profile button gets a debouncing listener that forwards to
 * target.onSubmit. unbind sets the fields to null and removes that listener, so neither the
 * fragment nor its old view stays reachable from this object.
 */
package id.norrolio.essence.feature.home.userpage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.appmodule.base.widget.ImageRounded;

import id.norrolio.essence.R;

@SuppressWarnings("ConstantConditions")
public class PageProfile_ViewBinding implements Unbinder {
    private PageProfile target;

    private View view7f09023f;

    @UiThread
    public PageProfile_ViewBinding(final PageProfile target, View source) {
        this.target = target;

        View view;
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageRounded.class);
        target.nameTxt = Utils.findRequiredViewAsType(source, R.id.nameTxt, "field 'nameTxt'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        // Only profileBtn is kept in a field, because unbind must reach it again to remove its
        // listener.
        view = Utils.findRequiredView(source, R.id.profileBtn, "method 'onSubmit'");
        view7f09023f = view;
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
        PageProfile target = this.target;
        // A second unbind throws here instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.nameTxt = null;
        target.recyclerView = null;
        target.scrollView = null;

        view7f09023f.setOnClickListener(null);
        view7f09023f = null;
    }
}
