/*
 * Wires PageTaskEngineer's annotated view fields and its profile-button click to views found under
 * the fragment's inflated layout, and clears them in unbind. Each lookup writes directly into a
 * package-visible field of the fragment. Lookups are required, so a layout missing one of these
 * ids fails at bind time instead of leaving a field null. There is no single-argument constructor:
 * the caller must pass the root view, as PageTaskEngineer does with ButterKnife.bind(this, view).
 */
package id.norrolio.essence.feature.home.engineer;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.bradetro.appmodule.base.widget.ImageRounded;

import id.norrolio.essence.R;
import id.norrolio.essence.widget.LoadingView;

public class PageTaskEngineer_ViewBinding implements Unbinder {
    private PageTaskEngineer target;

    private View profileBtnView;

    @UiThread
    public PageTaskEngineer_ViewBinding(final PageTaskEngineer target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
        target.msgTxt = Utils.findRequiredViewAsType(source, R.id.msgTxt, "field 'msgTxt'", TextView.class);
        target.nameTxt = Utils.findRequiredViewAsType(source, R.id.nameTxt, "field 'nameTxt'", TextView.class);
        target.levelTxt = Utils.findRequiredViewAsType(source, R.id.levelTxt, "field 'levelTxt'", TextView.class);
        // The profile button is both a field and a click target, so it is looked up once. The
        // message names both uses, so a lookup failure points at the field and the method.
        View view = Utils.findRequiredView(source, R.id.profileBtn, "field 'profileBtn' and method 'onSubmit'");
        // castView checks that the found view really is a Button before assigning it.
        target.profileBtn = Utils.castView(view, R.id.profileBtn, "field 'profileBtn'", Button.class);
        // Kept separately so unbind can still detach the listener after the fragment's field has
        // been nulled.
        profileBtnView = view;
        // Debounced click that forwards to onSubmit, which dispatches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmit(p0);
            }
        });
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageRounded.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PageTaskEngineer target = this.target;
        // Guards against a second unbind: target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields leaves the fragment holding no references to the views of a layout
        // that may already be gone.
        target.tabLayout = null;
        target.viewPager = null;
        target.swipeRefresh = null;
        target.recyclerView = null;
        target.loadingView = null;
        target.emptyLayout = null;
        target.msgTxt = null;
        target.nameTxt = null;
        target.levelTxt = null;
        target.profileBtn = null;
        target.imageView = null;

        // The listener captured the fragment, so removing it lets the view stop referencing the
        // fragment.
        profileBtnView.setOnClickListener(null);
        profileBtnView = null;
    }
}
