/*
 * Connects a PageLocalService to the views inside its inflated layout. The constructor looks up
 * five views by id and writes them into the fragment's package-visible fields, and unbind() clears
 * those fields again. ButterKnife.bind(this, view) in onCreateView is what triggers these lookups.
 */
package id.norrolio.essence.feature.localservice.pages;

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
import id.norrolio.essence.widget.LoadingView;

public class PageLocalService_ViewBinding implements Unbinder {

    private PageLocalService target;

    @UiThread
    public PageLocalService_ViewBinding(PageLocalService target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field when the id is absent
        // from the layout or the view has the wrong type, so every id here must exist in
        // fragment_page_local.
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
        target.msgTxt = Utils.findRequiredViewAsType(source, R.id.msgTxt, "field 'msgTxt'", TextView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PageLocalService target = this.target;
        // Clearing target first makes a second unbind() fail loudly instead of silently nulling
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefresh = null;
        target.recyclerView = null;
        target.emptyLayout = null;
        target.msgTxt = null;
        target.loadingView = null;
    }
}
