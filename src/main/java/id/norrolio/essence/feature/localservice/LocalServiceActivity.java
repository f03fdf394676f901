/*
 * Lists local-service categories as tabs over a ViewPager, with one page per category. onCreate
 * sets the toolbar title and a subtitle built from three PrefManager strings. initSetup then sets
 * a retry action, creates an empty ViewPagerAdapter tied to the TabLayout, and asks
 * LocalServiceCategoryPresenter for the categories. Results come back through the View callbacks:
 * the loading ones switch between the shimmer placeholder and LoadingView, the message and failure
 * ones go to LoadingView, an expired session opens login, and onCategorySuccess fills the pager.
 * categoryList and viewPagerAdapter are created in initSetup, and the callbacks need them to
 * exist.
 */
package id.norrolio.essence.feature.localservice;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.bradetro.appmodule.base.activities.BaseActivity;
import com.bradetro.appmodule.base.adapter.ViewPagerAdapter;
import com.bradetro.appmodule.base.adapter.recyclerview.BaseRecyclerAdapter;

import id.norrolio.essence.R;
import id.norrolio.essence.feature.localservice.pages.PageLocalService;
import id.norrolio.essence.feature.login.LoginActivity;
import id.norrolio.essence.pojos.localservice.CategoryLocalServiceResponse;
import id.norrolio.essence.preference.PrefManager;
import id.norrolio.essence.presenter.localservice.LocalServiceCategoryPresenter;
import id.norrolio.essence.widget.LoadingView;

import java.util.ArrayList;
import java.util.List;

public class LocalServiceActivity extends BaseActivity<LocalServiceCategoryPresenter> implements LocalServiceCategoryPresenter.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.loadingView)
    LoadingView loadingView;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.shimmerLayout)
    ShimmerFrameLayout shimmerLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private ViewPagerAdapter viewPagerAdapter;
    private List<CategoryLocalServiceResponse.Datum> categoryList;
    private BaseRecyclerAdapter menuAdapter;
    private BaseRecyclerAdapter contentAdapter;

    @Override
    protected LocalServiceCategoryPresenter initPresenter() {
        return new LocalServiceCategoryPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_service);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.local_service);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // With stored values "A", "T1" and "05", the subtitle reads "A • T1 • 05".
        getSupportActionBar().setSubtitle(PrefManager.grabString("cid_initial") + " • " + PrefManager.grabString("tower_name") + " • " + PrefManager.grabString("unit_no"));
        initSetup();
    }

    private void initSetup() {
        toolbarTransTxtBlack();
        // The retry action sends the same category request that initSetup sends once the adapter
        // exists.
        loadingView.setOnLoadAgain(view -> {
            presenter.getCategoryLocalService();
        });
        initCategoryAdapter();
        // The request is sent after initCategoryAdapter, so onCategorySuccess finds categoryList
        // and viewPagerAdapter non-null.
        presenter.getCategoryLocalService();
    }

    private void initCategoryAdapter() {
        categoryList = new ArrayList<>();
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(viewPagerAdapter);
        // TabLayout rebuilds its tabs whenever the pager adapter reports a data change, so the
        // tabs follow the pages added later.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * When status is true, shows the shimmer and starts its animation; otherwise hides it and
     * stops the animation.
     */
    private void showShimmer(boolean status) {
        shimmerLayout.setVisibility(status ? View.VISIBLE : View.GONE);
        if (status) shimmerLayout.startShimmer();
        else shimmerLayout.stopShimmer();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onErrorMsg(String error) {

    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onShowLoading() {
        // Shows the shimmer and hides LoadingView, so only one loading indicator is visible at a
        // time.
        showShimmer(true);
        loadingView.hide();
    }

    @Override
    public void onHideLoading() {
        loadingView.hide();
        showShimmer(false);
    }

    @Override
    public void onMsgOnly(String msg) {
        loadingView.showMsgOnly(msg);
    }

    @Override
    public void onFailure(String msg) {
        loadingView.onError(msg);
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onSessionExpired() {
        showLoginExpired(LoginActivity.class);
    }

    @Override
    public void onUpdateApp() {

    }

    @Override
    public void onShowProgress() {

    }

    @Override
    public void onHideProgress() {

    }

    @Override
    public void onCategorySuccess(CategoryLocalServiceResponse body) {
        // An empty data list leaves the existing pages as they are; a null list throws
        // NullPointerException here.
        if (!body.getData().isEmpty()) {
            // Only categoryList is cleared here; viewPagerAdapter is not reset before the loop
            // adds pages to it.
            categoryList.clear();
            categoryList.addAll(body.getData());
            if (categoryList.size() > 0) {
                for (int i = 0; i < categoryList.size(); i++) {
                    CategoryLocalServiceResponse.Datum p = categoryList.get(i);
                    // Each page is set up with its category id converted to int and its position
                    // i, so the third category gets index 2; the category's product name is passed
                    // alongside the fragment.
                    viewPagerAdapter.addFragment(new PageLocalService().setup(p.getLocalServiceCategoryId().intValue(), i), p.getProductCategory());
                }
                viewPagerAdapter.notifyDataSetChanged();
                // The offscreen limit is set to the page count so every category page stays
                // created while tabs switch; with 5 pages, the limit is 5.
                viewPager.setOffscreenPageLimit(viewPagerAdapter.getCount());
            }
        }
    }

    /**
     * Adds spacing around each tab view: the first tab gets the _8sdp size on both sides and the
     * later tabs only on the right, so there is one gap before the first tab and one after each
     * tab.
     */
    private void invalidateTab() {
        int padding = getResources().getDimensionPixelSize(R.dimen._8sdp);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // TabLayout's child 0 is the strip that holds the tab views, so its i-th child is tab
            // i.
            View tab = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(i);
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
            if (i == 0) {
                p.setMargins(padding, 0, padding, 0);
            } else {
                p.setMargins(0, 0, padding, 0);
            }
            // requestLayout makes the changed margins take effect.
            tab.requestLayout();
        }
    }
}
