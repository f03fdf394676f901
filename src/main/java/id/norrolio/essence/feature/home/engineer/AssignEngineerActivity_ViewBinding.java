/*
 * Connects AssignEngineerActivity's annotated fields and its done-button handler to views in the
 * layout, and undoes the links in unbind. The constructor looks up each id under the source view
 * and writes the result straight into the activity's package-visible fields. unbind can run only
 * once: it nulls target first, so a second call throws.
 */
package id.norrolio.essence.feature.home.engineer;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.norrolio.essence.R;
import id.norrolio.essence.widget.LoadingView;

public class AssignEngineerActivity_ViewBinding implements Unbinder {
    private AssignEngineerActivity target;

    private View doneBtnView;

    @UiThread
    public AssignEngineerActivity_ViewBinding(AssignEngineerActivity target) {
        // Without an explicit source view, the window's decor view is searched, which covers the
        // whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AssignEngineerActivity_ViewBinding(final AssignEngineerActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
        // The activity has no field for the done button, so only this view reference is kept;
        // unbind needs it to detach the listener.
        doneBtnView = Utils.findRequiredView(source, R.id.doneBtn, "method 'onSubmit'");
        // Debounces rapid repeated taps, so one burst of clicks does not submit twice.
        doneBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmit(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AssignEngineerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.loadingView = null;
        target.recyclerView = null;
        target.swipeRefresh = null;
        target.emptyLayout = null;

        // Detaching the listener releases the listener's reference to the activity.
        doneBtnView.setOnClickListener(null);
        doneBtnView = null;
    }
}
