/*
 * Hosts the signed-in user's pages in one pager and picks them from the stored level. Security and
 * engineering staff get a work page plus a profile page. Other staff get only a profile page.
 * Residents get four bottom-navigation pages, a profile page and an information page reached from
 * the options menu. menuIds grows in step with the adapter, so a navigation item's id maps to its
 * page index, and badges are drawn only for items that have a page. Unread counts come from local
 * storage on resume and from EventBus events while started.
 */
package id.norrolio.essence.feature.home;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.bradetro.appmodule.base.activities.BaseActivity;
import com.bradetro.appmodule.base.adapter.ViewPagerAdapter;
import com.bradetro.appmodule.base.presenter.Presenter;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import id.norrolio.essence.R;
import id.norrolio.essence.feature.chat.ChatToUserActivity;
import id.norrolio.essence.feature.home.engineer.PageTaskEngineer;
import id.norrolio.essence.feature.home.gatekeeper.PageGatekeeper;
import id.norrolio.essence.feature.home.userpage.PageEmergencyHome;
import id.norrolio.essence.feature.home.userpage.PageHome;
import id.norrolio.essence.feature.home.userpage.PageInformation;
import id.norrolio.essence.feature.home.userpage.PageMessage;
import id.norrolio.essence.feature.home.userpage.PageNotification;
import id.norrolio.essence.feature.home.userpage.PageProfile;
import id.norrolio.essence.object.NotifikasiCount;
import id.norrolio.essence.preference.Constants;
import id.norrolio.essence.preference.PrefManager;
import id.norrolio.essence.realm.RealmHelper;
import id.norrolio.essence.utilities.BottomMenuUtils;
import id.norrolio.essence.widget.ViewPagerNoSwipe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The main screen after login: hosts the pages of the user's kind in a pager that does not swipe.
 * Residents switch pages with the bottom navigation; staff get their work page, and reach their
 * profile through goToProfile and come back with the toolbar's back arrow.
 */
public class HomeActivity extends BaseActivity<Presenter> {

    /**
     * Stored LEVEL values that mark staff; contains matches them exactly, including case.
     */
    private static final List<String> SECURITY = Arrays.asList("Security", "Supervisor_Security");
    private static final List<String> ENGINEERING = Arrays.asList("Engineering", "Supervisor_Engineering", "Technician");
    private static final List<String> HOUSE_KEEPING = Arrays.asList("House_Keeping", "Supervisor_House_Keeping");

    private ViewPagerNoSwipe viewPager;
    private BottomNavigationView bottomNavigation;
    private ViewPagerAdapter adapter;
    /**
     * The bottom navigation item of each page, in page order; 0 for a page without one.
     */
    private final List<Integer> menuIds = new ArrayList<>();
    private boolean staff;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        Toolbar toolbar = $(R.id.toolbar);
        setSupportActionBar(toolbar);
        viewPager = $(R.id.viewPager);
        bottomNavigation = $(R.id.bottomNavigation);

        String level = PrefManager.grabString(Constants.LEVEL);
        // Any level outside the three lists, including an empty one, is treated as a resident.
        staff = SECURITY.contains(level) || ENGINEERING.contains(level) || HOUSE_KEEPING.contains(level);
        PrefManager.save(Constants.IS_TEKNISI, level.equalsIgnoreCase("Technician"));

        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        initPages(level);
        viewPager.setAdapter(adapter);
        // Limit equals the page count, so every page stays created and switching pages keeps each
        // fragment's state.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        // Only items whose id is in menuIds stay visible, so the menu offers exactly the pages
        // this level has.
        for (int i = 0; i < bottomNavigation.getMenu().size(); i++) {
            MenuItem item = bottomNavigation.getMenu().getItem(i);
            item.setVisible(menuIds.contains(item.getItemId()));
        }
        bottomNavigation.setVisibility(staff ? android.view.View.GONE : android.view.View.VISIBLE);
        bottomNavigation.setOnNavigationItemSelectedListener(item -> {
            // The page index comes from menuIds, which matches the adapter order; the 0 entries of
            // pages without an item never match an item id.
            int page = menuIds.indexOf(item.getItemId());
            if (page < 0) return false;
            viewPager.setCurrentItem(page, false);
            return true;
        });

        if (getIntent().getBooleanExtra("is_chat", false)) {
            // A chat notification opens ChatToUserActivity on top of home and passes its data
            // extra through unchanged.
            startActivity(getIntent(ChatToUserActivity.class).putExtra("data", getIntent().getSerializableExtra("data")));
        } else if (getIntent().getBooleanExtra("is_notif", false)) {
            // After the first layout, once the pager has made its pages: the notifications page
            // then lists the notifications and marks them read as it is shown.
            viewPager.post(() -> bottomNavigation.setSelectedItemId(R.id.menu_notification));
        }
    }

    /**
     * Order matters: back returns to page 0, and the information page must stay last because the
     * options menu jumps to the final index.
     */
    private void initPages(String level) {
        if (SECURITY.contains(level)) {
            addPage(new PageGatekeeper(), 0, getString(R.string.app_name));
        } else if (ENGINEERING.contains(level)) {
            addPage(new PageTaskEngineer(), 0, getString(R.string.app_name));
        } else if (!staff) {
            addPage(new PageHome(), R.id.menu_home, getString(R.string.nav_home));
            addPage(new PageMessage(), R.id.menu_message, getString(R.string.nav_message));
            addPage(new PageEmergencyHome(), R.id.menu_emergency, getString(R.string.nav_emergency));
            addPage(new PageNotification(), R.id.menu_notification, getString(R.string.nav_notification));
        }
        // Every level gets a profile page; for house-keeping staff it is the only page, at index
        // 0.
        addPage(new PageProfile(), R.id.menu_profile, getString(R.string.nav_profile));
        if (!staff) {
            addPage(new PageInformation(), 0, getString(R.string.menu_information));
        }
    }

    private void addPage(Fragment page, int menuId, String title) {
        adapter.addFragment(page, title);
        menuIds.add(menuId);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only while started, so events posted while stopped are missed; onResume then
        // reloads the counts from storage.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // True only while this screen is in the foreground, between onResume and onPause.
        PrefManager.save(Constants.IS_HOME, true);
        updateCountNotif();
    }

    @Override
    protected void onPause() {
        super.onPause();
        PrefManager.save(Constants.IS_HOME, false);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (!staff) {
            // Only residents have an information page, so only they get this menu entry.
            menu.add(Menu.NONE, R.id.menu_information, Menu.NONE, R.string.menu_information);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_information) {
            // The information page is always the last page added by initPages.
            viewPager.setCurrentItem(adapter.getCount() - 1, false);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The toolbar's back arrow, shown on a staff member's profile, leads back to the work page.
     */
    public void setShowBackButton(boolean show) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(show);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back from any other page first returns to page 0, reselects the first menu item and
        // hides the arrow; only from page 0 does it leave the screen.
        if (viewPager.getCurrentItem() != 0) {
            viewPager.setCurrentItem(0, false);
            bottomNavigation.setSelectedItemId(bottomNavigation.getMenu().getItem(0).getItemId());
            setShowBackButton(false);
        } else {
            super.onBackPressed();
        }
    }

    public void goToProfile() {
        // For security or engineering staff this is index 1, after the work page; for
        // house-keeping staff it is 0.
        viewPager.setCurrentItem(menuIds.indexOf(R.id.menu_profile), false);
    }

    /**
     * Shows the numbers of unread messages and notifications stored on this device on their items.
     */
    public void updateCountNotif() {
        RealmHelper helper = new RealmHelper();
        // The stored unread counts are narrowed to int for the badge text.
        showCount(R.id.menu_message, (int) helper.getNotifUnread("message", PrefManager.grabString(Constants.USERNAME)));
        showCount(R.id.menu_notification, (int) helper.getNotifUnread("notification", PrefManager.grabString(Constants.USERNAME)));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifikasiCount(NotifikasiCount count) {
        showCount(R.id.menu_message, count.getMsgCount());
        showCount(R.id.menu_notification, count.getNotifCount());
    }

    private void showCount(int menuId, int count) {
        // Staff have no message or notification page, so counts for those items are ignored; a
        // count of 0 or less removes the badge.
        if (!menuIds.contains(menuId)) return;
        if (count > 0) {
            BottomMenuUtils.showBadge(this, bottomNavigation, menuId, String.valueOf(count));
        } else {
            BottomMenuUtils.removeBadge(bottomNavigation, menuId);
        }
    }

    @Override
    protected Presenter initPresenter() {
        // This screen has no presenter of its own.
        return null;
    }
}
