/*
 * Shows the user's amenity bookings as swipeable tabs, one page per category, and tells the
 * calling screen whether any booking was cancelled. onCreate binds the views and sets the toolbar,
 * using a subtitle built from stored preferences. initSetup then attaches an empty pager adapter
 * to the tab strip and asks the presenter for bookings. The presenter's callbacks drive the
 * loading view and the empty layout, and onSuccess fills the pager with PageBooking fragments.
 * Each page calls setOnCancleBook after a cancellation, which sets a flag that onBackPressed turns
 * into RESULT_OK.
 */
package id.norrolio.essence.feature.amenities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.bradetro.appmodule.base.activities.BaseActivity;
import com.bradetro.appmodule.base.adapter.ViewPagerAdapter;
import com.bradetro.appmodule.base.adapter.recyclerview.BaseRecyclerAdapter;

import id.norrolio.essence.R;
import id.norrolio.essence.feature.amenities.pages.PageBooking;
import id.norrolio.essence.feature.login.LoginActivity;
import id.norrolio.essence.pojos.amenities.BookingListResponse;
import id.norrolio.essence.preference.PrefManager;
import id.norrolio.essence.presenter.amenities.MyBookingPresenter;
import id.norrolio.essence.widget.LoadingView;

import java.util.ArrayList;
import java.util.List;

public class MyBookingAmenitiesActivity extends BaseActivity<MyBookingPresenter> implements MyBookingPresenter.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.emptyLayout)
    RelativeLayout emptyLayout;
    @BindView(R.id.msgTxt)
    TextView msgTxt;
    @BindView(R.id.loadingView)
    LoadingView loadingView;

    private List<BookingListResponse.Datum> dataList;
    private BaseRecyclerAdapter adapter;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    private ViewPagerAdapter viewPagerAdapter;

    /**
     * Set to true by pages through setOnCancleBook and never reset, so once any booking is
     * cancelled every later back navigation reports RESULT_OK.
     */
    private boolean isCancelBook = false;

    @Override
    protected MyBookingPresenter initPresenter() {
        return new MyBookingPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_booking_amenities);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        // getSupportActionBar returns the toolbar only because setSupportActionBar ran first;
        // reordering these lines would make it null.
        getSupportActionBar().setTitle(getString(R.string.my_booking));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setSubtitle(PrefManager.grabString("cid_initial")+" • "+PrefManager.grabString("tower_name")+" • "+PrefManager.grabString("unit_no"));

        initSetup();
    }

    private void initSetup() {
        toolbarTransTxtBlack();
        emptyLayout.setVisibility(View.GONE);
        msgTxt.setText(R.string.no_record_found);
        initCategoryAdapter();

        // The retry button repeats the same presenter request as the initial load below.
        loadingView.setOnLoadAgain(view -> presenter.getBookingAmenities());
        // The pager adapter must already exist here, because onSuccess adds fragments to
        // viewPagerAdapter when this request answers.
        presenter.getBookingAmenities();


    }

    public void setOnCancleBook() {
        isCancelBook = true;
    }

    /**
     * The adapter starts with no pages, so no tabs appear until onSuccess adds fragments and
     * notifies; setupWithViewPager makes the tab titles follow the adapter's page titles.
     */
    private void initCategoryAdapter() {
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(viewPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onBackPressed() {
        // The result must be set before super.onBackPressed finishes the activity, otherwise the
        // caller would not receive it.
        if (isCancelBook)
            setResult(RESULT_OK);

        super.onBackPressed();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Routes the toolbar's up arrow through onBackPressed so the cancellation result is set on
        // that path too.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onShowLoading() {
        // Hides the empty layout so an earlier empty state does not remain under the loading
        // indicator.
        emptyLayout.setVisibility(View.GONE);
        loadingView.show();
    }

    @Override
    public void onHideLoading() {
        loadingView.hide();
    }

    @Override
    public void onErrorMsg(String s) {

    }

    @Override
    public void onMsgOnly(String s) {
        loadingView.showMsgOnly(s);

    }

    @Override
    public void onFailure(String s) {
        loadingView.onError(s);
    }

    @Override
    public void onEmpty() {
        emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onUpdateApp() {

    }

    // Gives the first tab a margin on both sides and the others a right margin only
    private void invalidateTab() {

        int paddingPx = getResources().getDimensionPixelSize(R.dimen._8sdp);

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // Child 0 of the TabLayout is taken to be the strip that holds one view per tab,
            // indexed in tab order; with three tabs and margin p the margins are (p,0,p,0),
            // (0,0,p,0), (0,0,p,0).
            View vgTab = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(i);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) vgTab.getLayoutParams();

            if (i == 0)
                params.setMargins(paddingPx, 0, paddingPx, 0);
            else
                params.setMargins(0, 0, paddingPx, 0);

            vgTab.requestLayout();

        }
    }

    @Override
    public void onSuccess(BookingListResponse data) {
        // Adds one page per returned category in server order, then appends empty pages for any of
        // the three known categories that did not appear. The category match ignores case. For
        // example, if the data holds only "classes", the tabs are Classes, Facilities, Events.
        boolean isEvents = false, isClasses = false, isFacilites = false;

        for (BookingListResponse.Datum item : data.getData()) {
            if (item.getCategory().equalsIgnoreCase("events"))
                isEvents = true;
            if (item.getCategory().equalsIgnoreCase("classes"))
                isClasses = true;
            if (item.getCategory().equalsIgnoreCase("facilities"))
                isFacilites = true;

            // The tab title is the category string exactly as returned, and the page keeps it for
            // its cancel and detail requests.
            viewPagerAdapter.addFragment(new PageBooking().setup(item.getItems(), item.getCategory()), item.getCategory());
        }


        // Placeholder pages get an empty item list and an empty category, so they show only their
        // empty layout.
        if (!isFacilites)
            viewPagerAdapter.addFragment(new PageBooking().setup(new ArrayList<>(), ""), "Facilities");
        if (!isClasses)
            viewPagerAdapter.addFragment(new PageBooking().setup(new ArrayList<>(), ""), "Classes");
        if (!isEvents)
            viewPagerAdapter.addFragment(new PageBooking().setup(new ArrayList<>(), ""), "Events");


        viewPagerAdapter.notifyDataSetChanged();
        // Keeping every page alive means a page never recreates its view, so rows removed after a
        // cancellation stay removed while the user swipes between tabs.
        viewPager.setOffscreenPageLimit(viewPagerAdapter.getCount());
    }

    @Override
    public void onSessionExpired() {
        showLoginExpired(LoginActivity.class);
    }

}
