/*
 * Shows a three-page swipeable onboarding carousel with a row of dot indicators and skip and next
 * buttons. onCreate binds the views and then initSetup fills the pager adapter with three PageOne
 * fragments, attaches the page transformer and a page-change listener, builds the dots and
 * highlights the first one. Each page selection repaints the dots through selectDot, which reads
 * the dots list that addDot must have filled first. Skipping, or pressing next on the last page,
 * saves the "step_complete" flag, opens LoginActivity and finishes this activity.
 */
package id.norrolio.essence.feature.onboarding;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradetro.appmodule.base.activities.BaseActivity;
import com.bradetro.appmodule.base.adapter.ViewPagerAdapter;
import com.bradetro.appmodule.base.presenter.Presenter;

import id.norrolio.essence.R;
import id.norrolio.essence.feature.login.LoginActivity;
import id.norrolio.essence.feature.onboarding.pages.PageOne;
import id.norrolio.essence.preference.PrefManager;
import id.norrolio.essence.utilities.OnboardingPageTransformer;
import id.norrolio.essence.utilities.WidgetUtils;

import java.util.ArrayList;
import java.util.List;

public class OnboardingActivity extends BaseActivity<Presenter> {

    @BindView(R.id.skipBtn)
    TextView skipBtn;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.nextBtn)
    TextView nextBtn;
    @BindView(R.id.indicatorLayout)
    LinearLayout indicatorLayout;

    private ViewPagerAdapter viewPagerAdapter;
    private List<ImageView> dots;

    @Override
    protected Presenter initPresenter() {
        // This screen makes no presenter calls, so no presenter is built for it.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);
        // Binding must come before initSetup, which reads viewPager and indicatorLayout right
        // away.
        ButterKnife.bind(this);
        initSetup();
    }

    private void initSetup() {

        WidgetUtils.transparentToolbar(this);

        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Each page is configured through setup, which returns the same fragment so it can be
        // passed straight to addFragment with its tab title.
        viewPagerAdapter.addFragment(new PageOne().setup("Building Management",
                "Easy and Better Relationships With Talent, manage an apartment it will give you full flexibility",
                R.drawable.building_management), "step 1");
        viewPagerAdapter.addFragment(new PageOne().setup("Tenant",
                "Manage rent statement, maintenance requests, and others payments",
                R.drawable.tenant_bg), "step 2");
        viewPagerAdapter.addFragment(new PageOne().setup("Merchant",
                "Easy to cell something",
                R.drawable.merchant_bg), "step 3");

        viewPager.setAdapter(viewPagerAdapter);
        viewPager.setPageTransformer(false, new OnboardingPageTransformer());
        // With three pages the limit is 2, so every page stays attached and swiping between them
        // does not tear any page down and rebuild it.
        viewPager.setOffscreenPageLimit(viewPagerAdapter.getCount() - 1);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int pos) {
                // Only selection matters here; the scroll callbacks are left empty, so dots change
                // once a page settles, not while dragging.
                selectDot(pos);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // addDot has to run before selectDot, because dots stays null until addDot creates the
        // list.
        addDot();
        selectDot(0);

    }

    @OnClick({R.id.skipBtn, R.id.nextBtn})
    void onSubmit(View view){
        // Both buttons share this handler, so the view id decides which action runs.
        if (view.getId() == R.id.skipBtn){
            PrefManager.save("step_complete", true);
            startActivity(getIntent(LoginActivity.class));
            finish();
        }else if (view.getId() == R.id.nextBtn){
            nextPage();
        }
    }

    private void nextPage(){
        // On the last index (2 of 3 pages) next acts exactly like skip: the flag is saved and
        // login opens instead of scrolling further.
        if (viewPager.getCurrentItem() == viewPagerAdapter.getCount() - 1){
            PrefManager.save("step_complete", true);
            startActivity(getIntent(LoginActivity.class));
            finish();
            return;
        }
        // Smooth scroll by one page; the listener's onPageSelected then repaints the dots.
        viewPager.setCurrentItem(viewPager.getCurrentItem()+1, true);
    }

    private void selectDot(int pos){
        // Every dot is repainted on each call; for pos 1, dot 1 gets the active drawable and dots
        // 0 and 2 the inactive one. It relies on dots holding exactly one view per adapter page,
        // which addDot ensures.
        for (int i=0; i<viewPagerAdapter.getCount(); i++){
            Drawable getDrawable = getResources().getDrawable(i == pos ? R.drawable.bg_indicator_active
                    : R.drawable.bg_indicator_inactive);
            dots.get(i).setImageDrawable(getDrawable);
        }

    }

    private void addDot(){
        // A fresh list is created, but views are appended to indicatorLayout, so a second call
        // would leave the earlier dots in the layout while the list tracks only the new ones.
        dots = new ArrayList<>();
        for (int i = 0; i<viewPagerAdapter.getCount(); i++){

            // The same margin goes on both sides of each dot, so neighbouring dots end up twice
            // this value apart.
            int dimenDot = getResources().getDimensionPixelOffset(R.dimen._2sdp);

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            lp.setMargins(dimenDot, 0, dimenDot, 0);

            // The dot has no image until selectDot assigns the active or inactive drawable.
            ImageView dot = new ImageView(this);
            indicatorLayout.addView(dot, lp);

            dots.add(dot);

        }

    }
}
