package id.norrolio.essence.feature.home;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.bradetro.appmodule.base.activities.BaseActivity;
import com.bradetro.appmodule.base.adapter.ViewPagerAdapter;
import com.bradetro.appmodule.base.presenter.Presenter;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import id.norrolio.essence.R;
import id.norrolio.essence.widget.ViewPagerNoSwipe;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen after login: hosts the pages of the user's kind in a pager that does not swipe,
 * switched by the bottom navigation.
 */
public class HomeActivity extends BaseActivity<Presenter> {

    private ViewPagerNoSwipe viewPager;
    private BottomNavigationView bottomNavigation;
    private ViewPagerAdapter adapter;
    /**
     * The bottom navigation item of each page, in page order.
     */
    private final List<Integer> menuIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        Toolbar toolbar = $(R.id.toolbar);
        setSupportActionBar(toolbar);
        viewPager = $(R.id.viewPager);
        bottomNavigation = $(R.id.bottomNavigation);

        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        initPages();
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(Math.max(1, adapter.getCount()));
        for (int i = 0; i < bottomNavigation.getMenu().size(); i++) {
            MenuItem item = bottomNavigation.getMenu().getItem(i);
            item.setVisible(menuIds.contains(item.getItemId()));
        }
        bottomNavigation.setOnNavigationItemSelectedListener(item -> {
            int page = menuIds.indexOf(item.getItemId());
            if (page < 0) return false;
            viewPager.setCurrentItem(page);
            return true;
        });
    }

    /**
     * The pages come in with the features that own them.
     */
    private void initPages() {
    }

    private void addPage(Fragment page, int menuId, String title) {
        adapter.addFragment(page, title);
        menuIds.add(menuId);
    }

    @Override
    protected Presenter initPresenter() {
        return null;
    }
}
