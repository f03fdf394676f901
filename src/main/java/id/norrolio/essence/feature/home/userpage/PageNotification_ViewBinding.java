/*
 * Fills PageNotification's four @BindView fields from the inflated layout and clears them again on
 * unbind. Each lookup uses findRequiredViewAsType, so a layout that lacks one of the ids, or has a
 * different view type there, fails at bind time instead of leaving a null field.
 */
package id.norrolio.essence.feature.home.userpage;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.norrolio.essence.R;

@SuppressWarnings("ConstantConditions")
public class PageNotification_ViewBinding implements Unbinder {
    private PageNotification target;

    @UiThread
    public PageNotification_ViewBinding(PageNotification target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
        target.msgTxt = Utils.findRequiredViewAsType(source, R.id.msgTxt, "field 'msgTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is first copied to a local, because this.target is set to null before the
        // fragment's fields are cleared. A second call throws.
        PageNotification target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swipeRefresh = null;
        target.emptyLayout = null;
        target.msgTxt = null;
    }
}
