/*
 * Fragment that shows two tabs, a billing listing and a billing history, in a ViewPager linked to
 * a TabLayout, after ButterKnife binds its views. It also receives DueDatePaymentPresenter
 * callbacks for loading, errors, an expired session, empty results and success. On success it
 * refills the shared bill list, refreshes the adapter, sums the amounts of open due dates and
 * shows that total. The success and empty callbacks use tagihanList, adapter, df and the message
 * text, which initSetup1 creates, so that setup must run before the presenter reports.
 */
package id.norrolio.essence.feature.myunit.pages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.bradetro.appmodule.base.activities.BaseFragment;
import com.bradetro.appmodule.base.adapter.ViewPagerAdapter;
import com.bradetro.appmodule.base.adapter.recyclerview.BaseRecyclerAdapter;

import id.norrolio.essence.R;
import id.norrolio.essence.feature.login.LoginActivity;
import id.norrolio.essence.feature.myunit.billing.PageBillingHistory;
import id.norrolio.essence.feature.myunit.billing.PageBillingInfo;
import id.norrolio.essence.feature.tagihan.TagihanDetailActivity;
import id.norrolio.essence.holder.TagihanBindView;
import id.norrolio.essence.pojos.tagihan.TagihanListResponse;
import id.norrolio.essence.presenter.myunit.DueDatePaymentPresenter;
import id.norrolio.essence.widget.LoadingView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PageDueDatePayement extends BaseFragment<DueDatePaymentPresenter> implements DueDatePaymentPresenter.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loadingView)
    LoadingView loadingView;
    @BindView(R.id.totalTxt)
    TextView totalTxt;
    @BindView(R.id.msgTxt)
    TextView msgTxt;
    @BindView(R.id.msgLayout)
    RelativeLayout msgLayout;
    @BindView(R.id.billLayout)
    LinearLayout billLayout;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Holds the two tab fragments and their titles; the ViewPager reads its pages from here.
     */
    protected ViewPagerAdapter pagerAdapter;


    private BaseRecyclerAdapter adapter;

    /**
     * Created in initSetup1; onGetTagihanSuccess uses it to format the total.
     */
    private DecimalFormat df;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_due_date_payement_page, container, false);
        // Binding must come before initSetup, which uses viewPager and tabLayout.
        ButterKnife.bind(this, view);

        initSetup();


        return view;
    }

    private void initSetup() {
        // The child fragment manager nests the tab fragments in this fragment's lifecycle.
        pagerAdapter = new ViewPagerAdapter(getChildFragmentManager());

        pagerAdapter.addFragment(new PageBillingInfo(),
                getString(R.string.listing));
        pagerAdapter.addFragment(new PageBillingHistory(),
                getString(R.string.history));

        viewPager.setAdapter(pagerAdapter);
        // With two pages the limit is 1, so both pages stay alive and switching tabs does not
        // rebuild either one.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount() - 1);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Adds an 8sdp right margin to each tab. It assumes the TabLayout's first child holds the tab
     * views and that each tab has MarginLayoutParams; otherwise a cast fails.
     */
    private void invalidateTab() {
        int size8 = getResources().getDimensionPixelSize(R.dimen._8sdp);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View tab = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(i);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
            params.setMargins(0, 0, size8, 0);
            tab.requestLayout();
        }
    }

    private void initSetup1() {

        // Both areas stay hidden until the presenter reports an empty or a successful result.
        msgLayout.setVisibility(View.GONE);
        billLayout.setVisibility(View.GONE);
        msgTxt.setText(R.string.no_due_date_payment_yet);

        // Groups digits by thousands, for example 1500000 becomes 1,500,000 where the locale uses
        // commas.
        df = new DecimalFormat("#,###,###");

        // The adapter keeps this same list instance, so onGetTagihanSuccess must change it in
        // place and not replace it.
        tagihanList = new ArrayList<>();
        adapter = new BaseRecyclerAdapter(tagihanList)
                .onCreateVHolder(new TagihanBindView()
                        .setOnClickListener(new TagihanBindView.OnNextListener() {
                            @Override
                            public void onNext(TagihanListResponse.Duedate data) {
                                // The detail screen gets the tapped due date as a one-element list
                                // under the key data.
                                startActivity(getIntent(TagihanDetailActivity.class)
                                        .putExtra("data", new ArrayList<>(Collections.singletonList(data))));
                            }
                        })
                        .setOnPayListener(new TagihanBindView.OnPayAllListener() {
                            @Override
                            public void onPay(TagihanListResponse.Datum datum) {
                                showToast("Pay all bills");
                            }
                        }));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);

        // The loading view's retry action repeats the same request.
        loadingView.setOnLoadAgain(view -> {
            presenter.getListTagihan();
        });

        // First load; the presenter's loading and result callbacks follow from this call.
        presenter.getListTagihan();
    }

    private List<TagihanListResponse.Datum> tagihanList;

    @Override
    protected DueDatePaymentPresenter initPresenter() {
        return new DueDatePaymentPresenter(this);
    }

    @Override
    public void onErrorMsg(String msg) {
        // Errors appear as a message inside the loading view, not in msgLayout.
        loadingView.showMsgOnly(msg);
    }

    @Override
    public void onMsgOnly(String msg) {

    }

    @Override
    public void onSessionExpired() {
        showLoginExpired(LoginActivity.class);
    }

    @Override
    public void onFailure(String msg) {
        loadingView.onError(msg);
    }

    /**
     * Hides any earlier empty message while a new request is loading.
     */
    @Override
    public void onShowLoading() {
        msgLayout.setVisibility(View.GONE);
        loadingView.show();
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
    public void onHideLoading() {
        loadingView.hide();
    }

    @Override
    public void onGetTagihanSuccess(TagihanListResponse data) {
        // Clearing and then adding keeps the list instance the adapter holds.
        tagihanList.clear();
        tagihanList.addAll(data.getData());
        adapter.notifyDataChanged();

        // Adds up the billing amount of every due date, in every residential entry of every item,
        // whose status is "open" in any letter case. For example, open amounts of 500000 and
        // 250000 plus a paid 100000 give 750000. A null status would throw.
        double total = 0;
        for (TagihanListResponse.Datum datum : tagihanList) {
            for (TagihanListResponse.Residential residential : datum.getResidential()) {
                for (TagihanListResponse.Duedate duedate : residential.getDuedate()) {
                    if (duedate.getBillingStatus().toLowerCase().equals("open"))
                        total += duedate.getBillingAmount();
                }
            }
        }

        // Only a positive total gives the payment reminder with the formatted amount, for example
        // Rp 750,000. Zero gives the no-outstanding text.
        totalTxt.setText(total > 0 ? "Your total bills is Rp " + df.format(total) +
                "\nPlease make payments immediately so that your activities are not interrupted" :
                "You currently have no outstanding bills");

        // The bill summary appears only after a successful load.
        billLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onEmpty() {
        // Shows the empty message whose text initSetup1 set.
        msgLayout.setVisibility(View.VISIBLE);
    }
}
