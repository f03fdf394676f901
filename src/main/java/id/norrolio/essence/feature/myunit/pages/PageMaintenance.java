/*
 * Fragment that shows five tabs of PageListingMaintenance in a ViewPager, each tab built with a
 * status string and paired with its own title. An add item in the options menu opens
 * MaintenceActivity for a result. When that activity returns RESULT_OK, the first child fragment
 * is refreshed. The fragment has no presenter, so initPresenter returns null. Views must be bound
 * before initSetup builds the pager.
 */
package id.norrolio.essence.feature.myunit.pages;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.bradetro.appmodule.base.activities.BaseFragment;
import com.bradetro.appmodule.base.adapter.ViewPagerAdapter;
import com.bradetro.appmodule.base.presenter.Presenter;

import id.norrolio.essence.R;
import id.norrolio.essence.feature.maintenance.MaintenceActivity;
import id.norrolio.essence.feature.myunit.maintenances.PageListingMaintenance;

public class PageMaintenance extends BaseFragment<Presenter> {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    protected ViewPagerAdapter pagerAdapter;

    /**
     * Request code sent with the add screen, and matched again in onActivityResult.
     */
    private final int REQUEST_MAINTEN = 11;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_maintenance_page, container, false);
        ButterKnife.bind(this, view);

        // Without this call the fragment's onCreateOptionsMenu is not invoked, and the add item
        // never appears.
        setHasOptionsMenu(true);

        initSetup();

        return view;
    }

    private void initSetup() {
        pagerAdapter = new ViewPagerAdapter(getChildFragmentManager());

        // Tab order differs from status order: the tabs carry "0", "3", "4", "1" and "2" from left
        // to right.
        pagerAdapter.addFragment(new PageListingMaintenance().setStatus("0"),
                getString(R.string.new_maintenance));
        pagerAdapter.addFragment(new PageListingMaintenance().setStatus("3"),
                getString(R.string.on_schedule));
        pagerAdapter.addFragment(new PageListingMaintenance().setStatus("4"),
                getString(R.string.waiting_for_payment));
        pagerAdapter.addFragment(new PageListingMaintenance().setStatus("1"),
                getString(R.string.on_progress));
        pagerAdapter.addFragment(new PageListingMaintenance().setStatus("2"),
                getString(R.string.done));

        viewPager.setAdapter(pagerAdapter);
        // The limit is 4 for five pages, so every tab fragment stays alive and keeps its loaded
        // state.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount() - 1);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Uses the activity's menu inflater and not the inflater passed in.
        getActivity().getMenuInflater().inflate(R.menu.menu_add, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add) {
            startActivityForResult(getIntent(MaintenceActivity.class), REQUEST_MAINTEN);
            return true;
        }

        // Items other than add are left to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK &&
                requestCode == REQUEST_MAINTEN) {
            // Casts the first fragment in the child manager and refreshes it; an empty list or a
            // fragment of another type there would throw.
            PageListingMaintenance fragment = (PageListingMaintenance)
                    getChildFragmentManager().getFragments().get(0);
            fragment.refreshData();
        }
    }

    /**
     * Gives each tab a minimum width of 100sdp and an 8sdp right margin, and also a left margin on
     * the first tab. It uses the same first-child and MarginLayoutParams assumptions as the cast
     * below.
     */
    private void invalidateTab() {
        int size8 = getResources().getDimensionPixelSize(R.dimen._8sdp);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View tab = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(i);
            tab.setMinimumWidth(getResources().getDimensionPixelSize(R.dimen._100sdp));
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
            if (i == 0)
                params.setMargins(size8, 0, size8, 0);
            else
                params.setMargins(0, 0, size8, 0);
            tab.requestLayout();
        }
    }

    @Override
    protected Presenter initPresenter() {
        // No presenter is used; this fragment needs no data from one.
        return null;
    }

}
