/*
 * Shows the resident's unit as four swipeable tabs: due-date payment, maintenance, members and
 * access control, in that order. The toolbar subtitle is built from three strings read through
 * PrefManager. Three boolean intent extras decide two things: whether the members and
 * access-control pages are built through their fromLiveActivities() variant, and which tab opens
 * first. A page or other caller can flag a change through refreshActivity(), and the activity then
 * reports RESULT_OK when the user leaves by back or up.
 */
package id.norrolio.essence.feature.myunit;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.bradetro.appmodule.base.activities.BaseActivity;
import com.bradetro.appmodule.base.adapter.ViewPagerAdapter;
import com.bradetro.appmodule.base.presenter.Presenter;

import id.norrolio.essence.R;
import id.norrolio.essence.feature.myunit.pages.PageAccessControl;
import id.norrolio.essence.feature.myunit.pages.PageAddMember;
import id.norrolio.essence.feature.myunit.pages.PageDueDatePayement;
import id.norrolio.essence.feature.myunit.pages.PageMaintenance;
import id.norrolio.essence.preference.PrefManager;

public class MyUnitActivity extends BaseActivity<Presenter> {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.toolbar)
    Toolbar toolBar;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    protected ViewPagerAdapter pagerAdapter;
    /**
     * Set only by refreshActivity() and never cleared; onBackPressed() reads it to choose the
     * result.
     */
    private boolean isRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_unit);
        ButterKnife.bind(this);
        setSupportActionBar(toolBar);
        getSupportActionBar().setTitle(getString(R.string.my_unit));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Joins the three stored values with " • ", so the values A, B and C give the subtitle "A
        // • B • C".
        getSupportActionBar().setSubtitle(PrefManager.grabString("cid_initial")+" • "+ PrefManager.grabString("tower_name")+" • "+ PrefManager.grabString("unit_no"));
        initSetup();
    }

    /**
     * Once this is called, every later back or up navigation finishes with RESULT_OK.
     */
    public void refreshActivity() {
        isRefresh = true;
    }

    @Override
    protected Presenter initPresenter() {
        // This screen needs no presenter, so BaseActivity receives null.
        return null;
    }

    private void initSetup() {
        toolbarTransTxtWhite();

        // Each extra defaults to false when absent, which gives the plain four-tab screen opened
        // on tab 0.
        boolean fromLiveActivity = getIntent().getBooleanExtra("to_guest",false);
        boolean fromMaintain = getIntent().getBooleanExtra("to_maintain",false);
        boolean fromFemployee = getIntent().getBooleanExtra("to_member",false);
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new PageDueDatePayement(), getString(R.string.due_date_payment));
        pagerAdapter.addFragment(new PageMaintenance(), getString(R.string.maintenance));

        if (fromFemployee)
            pagerAdapter.addFragment(new PageAddMember().fromLiveActivities(), getString(R.string.members));
        else
            pagerAdapter.addFragment(new PageAddMember(), getString(R.string.members));

        if (fromLiveActivity)
            pagerAdapter.addFragment(new PageAccessControl().fromLiveActivities(), getString(R.string.access_control));
        else
            pagerAdapter.addFragment(new PageAccessControl(), getString(R.string.access_control));
        viewPager.setAdapter(pagerAdapter);
        // With four pages the limit is 3, so every page stays alive off screen and none is rebuilt
        // when the user swipes between tabs.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount()-1);
        tabLayout.setupWithViewPager(viewPager);
        // Open the tab requested by the caller
        if (fromMaintain)
            viewPager.setCurrentItem(1);
        // The indexes 1, 2 and 3 follow the order of the addFragment calls. If several flags are
        // set, the later check wins: to_guest beats to_member, and to_member beats to_maintain.
        if (fromFemployee)
            viewPager.setCurrentItem(2);
        if (fromLiveActivity)
            viewPager.setCurrentItem(3);
    }

    @Override
    public void onBackPressed() {
        // Only RESULT_OK is set here; without the flag the activity's default result is left as it
        // is.
        if (isRefresh){
            setResult(Activity.RESULT_OK);
        }
        super.onBackPressed();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up goes through onBackPressed() so that the refresh result is set the same way for both
        // kinds of navigation.
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
