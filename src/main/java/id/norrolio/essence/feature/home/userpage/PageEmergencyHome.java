/*
 * Hosts two tabs, the emergency page and the extensions page, in a ViewPager tied to a TabLayout.
 * The pages are built in onCreateView after the views are bound.
 */
package id.norrolio.essence.feature.home.userpage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.bradetro.appmodule.base.adapter.ViewPagerAdapter;

import id.norrolio.essence.R;
import id.norrolio.essence.feature.home.HomeActivity;
import id.norrolio.essence.feature.home.emergency.PageEmergency;
import id.norrolio.essence.feature.home.emergency.PageExtensions;

public class PageEmergencyHome extends Fragment {

    /**
     * Components layout ids
     */
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    protected ViewPagerAdapter pagerAdapter;
    private HomeActivity parent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_page_emergency_home, container, false);
        ButterKnife.bind(this, view);
        parent = (HomeActivity) getActivity();

        initSetup();

        return view;
    }

    private void initSetup() {

        // The child fragment manager is used because the pages are nested inside this fragment.
        pagerAdapter = new ViewPagerAdapter(getChildFragmentManager());

        pagerAdapter.addFragment(new PageEmergency(), getString(R.string.emergency));
        pagerAdapter.addFragment(new PageExtensions(), getString(R.string.extensions));

        viewPager.setAdapter(pagerAdapter);
        // The limit is one less than the page count. With two pages it is 1, so both pages stay
        // alive while either one is shown.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount() - 1);

        // Called after setAdapter, so the tabs are built from the adapter's pages.
        tabLayout.setupWithViewPager(viewPager);

    }

}
