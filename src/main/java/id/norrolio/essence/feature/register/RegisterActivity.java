/*
 * Hosts a three-step profile-update wizard in a pager that the user cannot swipe. The pages share
 * the single request object from getRequest, and each page moves on with nextPage once it has
 * filled its fields. The activity tracks the selected index to keep the heading text in step with
 * the page. Back and up both step to the previous page, and leave the activity only from the first
 * page.
 */
package id.norrolio.essence.feature.register;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradetro.appmodule.base.activities.BaseActivity;
import com.bradetro.appmodule.base.adapter.ViewPagerAdapter;
import com.bradetro.appmodule.base.presenter.Presenter;

import id.norrolio.essence.R;
import id.norrolio.essence.feature.register.pages.PageAccount;
import id.norrolio.essence.feature.register.pages.PagePersonalInfo;
import id.norrolio.essence.feature.register.pages.PagePin;
import id.norrolio.essence.pojos.register.UpdateProfileRequetPojos;
import id.norrolio.essence.widget.ViewPagerNoSwipe;

public class RegisterActivity extends BaseActivity<Presenter> implements ViewPager.OnPageChangeListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.viewPager)
    ViewPagerNoSwipe viewPager;
    @BindView(R.id.titleTxt)
    TextView titleTxt;
    private ViewPagerAdapter adapter;
    /**
     * Index of the selected page, written only in onPageSelected; it starts at 0, the pager's
     * first page, so nextPage and previousPage step relative to it.
     */
    private int currentPos;
    /**
     * Created in initSetup, so getRequest returns null until onCreate has run.
     */
    private UpdateProfileRequetPojos request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Binding must follow setContentView, because the views it looks up exist only after the
        // layout is inflated; setSupportActionBar needs the bound toolbar.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.update_your_profile));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initSetup();
    }

    private void initSetup() {
        request = new UpdateProfileRequetPojos();
        toolbarTransTxtBlack();
        // The page listener is added after the adapter is set, so the heading for page 0 is set
        // here rather than by onPageSelected.
        titleTxt.setText(getString(R.string.personal_info));
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // The order of addFragment fixes the page indices: 0 personal info, 1 user account, 2
        // security code.
        adapter.addFragment(new PagePersonalInfo(), getString(R.string.personal_info));
        adapter.addFragment(new PageAccount(), getString(R.string.user_account));
        adapter.addFragment(new PagePin(), getString(R.string.security_code));
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);
    }

    public void nextPage() {
        viewPager.setCurrentItem(currentPos + 1);
    }

    public void previousPage() {
        viewPager.setCurrentItem(currentPos - 1);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    /**
     * For example, moving from page 0 to page 1 sets currentPos to 1 and shows the user-account
     * title.
     */
    @Override
    public void onPageSelected(int i) {
        currentPos = i;
        titleTxt.setText(adapter.getPageTitle(i));
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onBackPressed() {
        // On the security-code page (2), back returns to the account page (1); only page 0
        // finishes the activity.
        if (currentPos == 0) {
            super.onBackPressed();
        } else {
            previousPage();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar arrow goes through the same page-stepping logic, and returning true marks
        // the navigation as handled.
        onBackPressed();
        return true;
    }

    @Override
    protected Presenter initPresenter() {
        return null;
    }

    public UpdateProfileRequetPojos getRequest() {
        return request;
    }
}
