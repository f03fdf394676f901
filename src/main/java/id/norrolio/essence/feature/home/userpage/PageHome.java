/*
 * Home tab fragment for a resident. It shows the unit header from preferences, the wallet balance,
 * the bill total, a banner carousel, a shortcut menu, live-activity tiles, news and promotions. On
 * creation, initSetup wires each list to its adapter and asks the HomePresenter for each section.
 * The presenter answers through the HomePresenter.View callbacks below, which toggle shimmer
 * placeholders, refill the backing lists and notify the adapters. Banner, news and promo responses
 * are cached in PrefManager as Gson JSON, and a failed news or promo request falls back to that
 * cache. Taps route by item id to feature activities, and those started with the forum, booking or
 * unit request codes reload the activity counts when they return OK.
 */
package id.norrolio.essence.feature.home.userpage;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.bradetro.appmodule.base.activities.BaseFragment;
import com.bradetro.appmodule.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.bradetro.appmodule.base.dialog.ProgressDialogLoading;
import com.bradetro.ecommerce.fiture.home.TokoActivity;
import com.bradetro.ecommerce.fiture.product.ProductActivity;

import id.norrolio.essence.R;
import id.norrolio.essence.adapter.viewpagercards.CardFragment;
import id.norrolio.essence.adapter.viewpagercards.CardFragmentPagerAdapter;
import id.norrolio.essence.adapter.viewpagercards.ShadowTransformer;
import id.norrolio.essence.feature.amenities.AmenitiesActivity;
import id.norrolio.essence.feature.amenities.MyBookingAmenitiesActivity;
import id.norrolio.essence.feature.banner.BannerDetailActivity;
import id.norrolio.essence.feature.billpayment.BillPaymentActivity;
import id.norrolio.essence.feature.deposit.TopupSaldoActivity;
import id.norrolio.essence.feature.dialog.DialoMoreMenu;
import id.norrolio.essence.feature.forum.ForumActivity;
import id.norrolio.essence.feature.home.HomeActivity;
import id.norrolio.essence.feature.localservice.LocalServiceActivity;
import id.norrolio.essence.feature.login.LoginActivity;
import id.norrolio.essence.feature.myunit.MyUnitActivity;
import id.norrolio.essence.feature.news.AllArtclesActivity;
import id.norrolio.essence.feature.news.DetailNewsActivity;
import id.norrolio.essence.feature.promo.PromoDetailActivity;
import id.norrolio.essence.feature.tagihan.DueDatePaymentActivity;
import id.norrolio.essence.holder.ActivitiesBindView;
import id.norrolio.essence.holder.MenuBindView;
import id.norrolio.essence.holder.NewsBindView;
import id.norrolio.essence.holder.PromoBindView;
import id.norrolio.essence.object.LiveActivitiesBean;
import id.norrolio.essence.object.MenuBean;
import id.norrolio.essence.pojos.banner.BannerResponse;
import id.norrolio.essence.pojos.bill.BillTotalResponse;
import id.norrolio.essence.pojos.liveactivities.LiveActivitiesResponse;
import id.norrolio.essence.pojos.news.NewsResponse;
import id.norrolio.essence.pojos.promo.PromoResponse;
import id.norrolio.essence.pojos.saldo.SaldoWalletResponse;
import id.norrolio.essence.preference.PrefManager;
import id.norrolio.essence.presenter.home.HomePresenter;
import id.norrolio.essence.utilities.SpacesItemDecHorizontal;
import id.norrolio.essence.widget.LoadingView;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Views are injected by ButterKnife in onCreateView, and every presenter callback writes to those
 * views, so callbacks must not arrive before the view has been created and bound.
 */
public class PageHome extends BaseFragment<HomePresenter> implements HomePresenter.View {

    @BindView(R.id.salesView)
    RecyclerView salesView;
    @BindView(R.id.rentalView)
    RecyclerView rentalView;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.saldoTxt)
    TextView saldoTxt;
    @BindView(R.id.billTxt)
    TextView billTxt;
    @BindView(R.id.loadingProduct)
    LoadingView loadingProduct;
    @BindView(R.id.tagihanBtn)
    LinearLayout tagihanBtn;
    @BindView(R.id.loadingPromo)
    LoadingView loadingPromo;
    @BindView(R.id.loadingNews)
    LoadingView loadingNews;
    @BindView(R.id.menuView)
    RecyclerView menuView;
    @BindView(R.id.towerNameTxt)
    TextView towerNameTxt;
    @BindView(R.id.cidTxt)
    TextView cidTxt;
    @BindView(R.id.roomNoTxt)
    TextView roomNoTxt;
    @BindView(R.id.balanceTxt)
    TextView balanceTxt;
    @BindView(R.id.shimmerNewsLayout)
    ShimmerFrameLayout shimmerNewsLayout;
    @BindView(R.id.shimmerPromoLayout)
    ShimmerFrameLayout shimmerPromoLayout;
    @BindView(R.id.shimmerActivityLayout)
    ShimmerFrameLayout shimmerActivityLayout;
    @BindView(R.id.shimmerBannerLayout)
    ShimmerFrameLayout shimmerBannerLayout;
    @BindView(R.id.seeAllBtn)
    TextView seeAllBtn;
    @BindView(R.id.populerLayout)
    RecyclerView populerLayout;
    @BindView(R.id.spinkitBillLoading)
    ProgressBar spinkitBillLoading;
    @BindView(R.id.walletLoading)
    ProgressBar walletLoading;
    @BindView(R.id.activityRecyclerView)
    RecyclerView activityRecyclerView;
    @BindView(R.id.loadingViewActivities)
    LoadingView loadingViewActivities;
    @BindView(R.id.spinkitLoading)
    ProgressBar spinkitLoading;

    /**
     * Backing lists for the adapters below. Callbacks clear and refill these same instances rather
     * than assigning new lists, then notify the adapter so it redraws from them.
     */
    private List<MenuBean> menuList;
    private List<PromoResponse.Datum> promoList;
    private List<NewsResponse.Datum> newsList;
    private List<LiveActivitiesBean> activityList;
    private List<BannerResponse.Datum> bannerList;


    private BaseRecyclerAdapter adapterMenu;
    private BaseRecyclerAdapter adapterPromo;
    private BaseRecyclerAdapter adapterNews;
    private BaseRecyclerAdapter adapterActivities;
    private BaseRecyclerAdapter adapterBanner;

    private CardFragmentPagerAdapter pagerAdapter;
    /**
     * Request codes for startActivityForResult. onActivityResult reloads live activities only for
     * these three codes with RESULT_OK. The activity tiles pass the literals 33 and 34, which
     * equal REQUEST_CANCEL_BOOK and REQUEST_MY_UNIT, so they are handled the same way.
     */
    private static final int REQUEST_FORUM = 22;
    private static final int REQUEST_CANCEL_BOOK = 33;
    private static final int REQUEST_MY_UNIT = 34;
    /**
     * Assigned in onCreateView by casting getActivity(), so this fragment has to be hosted by
     * HomeActivity or the cast throws ClassCastException.
     */
    private HomeActivity parent;
    private ProgressDialog progressDialog;
    /**
     * Grouping pattern for money text with no decimals. With a US-style default locale, 1500000
     * formats as 1,500,000 and is shown as Rp 1,500,000. The separator character follows the
     * default locale.
     */
    private DecimalFormat df;

    private boolean openMoreMenu = false;
    private DialoMoreMenu dialoMoreMenu;

    /**
     * Turns true in the first onResume. setUserVisibleHint can be called before the view exists,
     * and this flag keeps refreshData from touching unbound views in that case.
     */
    private boolean isStart = false;

    @Override
    protected HomePresenter initPresenter() {
        return new HomePresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_page_home, container, false);
        // Binding must happen before initSetup, which writes to the bound views straight away.
        ButterKnife.bind(this, root);
        parent = (HomeActivity) getActivity();
        initSetup();
        return root;
    }

    private void initSetup() {
        df = new DecimalFormat("#,###,###");
        // The dialog is built once and reused on every More tap; the chosen entry arrives in
        // onPilihListener.
        dialoMoreMenu = new DialoMoreMenu(getContext());
        dialoMoreMenu.setOnPilihListsner(onPilihListener);
        progressDialog = new ProgressDialogLoading(getContext());
        // Balance and bill start as spinners with their text hidden. onHideLoadingSaldo,
        // onHideLoadingBill or onEmptyBill later swap them back.
        spinkitLoading.setVisibility(View.VISIBLE);
        balanceTxt.setVisibility(View.GONE);
        spinkitBillLoading.setVisibility(View.VISIBLE);
        billTxt.setVisibility(View.GONE);
        // Header text comes from preferences. For example, unit_no A-12 with unit_type 2BR shows
        // as A-12 (2BR).
        roomNoTxt.setText(PrefManager.grabString("unit_no")+" ("+PrefManager.grabString("unit_type")+")");
        cidTxt.setText(PrefManager.grabString("cid_initial"));
        towerNameTxt.setText(PrefManager.grabString("tower_name"));
        saldoTxt.setVisibility(View.GONE);
        // Each init method creates its list and adapter before any data can arrive for it.
        // initNews and initActivities send their own requests, and the promotion request follows
        // initPromo. The balance is not requested here; onResume does that.
        initMenu();

        presenter.getBanner();

        initActivities();
        initNews();
        initPromo();
        presenter.getPromotion();
        presenter.getBillingInfo();

        // Retry taps on the error views reissue the same presenter request.
        loadingNews.setOnLoadAgain(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.getNews();
            }
        });

        loadingPromo.setOnLoadAgain(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.getPromotion();
            }
        });
    }

    /**
     * Runs when the tab becomes visible after the resident was switched. It rereads the header and
     * reloads banners and activity counts, then clears switch_resident so the refresh happens once
     * per switch. News, promos, bill and balance are not reloaded here.
     */
    private void refreshData() {
        roomNoTxt.setText(PrefManager.grabString("unit_no")+" ("+PrefManager.grabString("unit_type")+")");
        cidTxt.setText(PrefManager.grabString("cid_initial"));
        towerNameTxt.setText(PrefManager.grabString("tower_name"));
        presenter.getBanner();
        presenter.getActivities();
        PrefManager.save("switch_resident", false);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Both conditions are required: the tab is visible to the user and the fragment has
        // resumed at least once.
        if(isVisibleToUser&&isStart) {
            if(PrefManager.grabBoolean("switch_resident"))
                refreshData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isStart = true;
        // The balance is fetched on every resume, so it updates after returning from the top-up
        // screen or any other activity.
        presenter.getSaldo();
    }

    /**
     * balanceBtn has no bound field; ButterKnife looks it up by id in the inflated layout only to
     * attach this click handler.
     */
    @OnClick({R.id.tagihanBtn, R.id.balanceBtn, R.id.seeAllBtn})
    void onSubmit(View view) {
        if(view.getId()==R.id.tagihanBtn) {
            startActivity(getIntent(DueDatePaymentActivity.class));
        } else if(view.getId()==R.id.balanceBtn) {
            startActivity(getIntent(TopupSaldoActivity.class));
        } else if(view.getId()==R.id.seeAllBtn) {
            startActivity(getIntent(AllArtclesActivity.class));
        }
    }



    private void showShimmerNews(boolean isShimmer) {
        // Visibility and animation change together, so a hidden placeholder never keeps animating.
        shimmerNewsLayout.setVisibility(isShimmer ? View.VISIBLE:View.GONE);
        if(isShimmer) shimmerNewsLayout.startShimmer();
        else shimmerNewsLayout.stopShimmer();
    }


    private void showShimmerActivity(boolean isShimmer) {
        shimmerActivityLayout.setVisibility(isShimmer ? View.VISIBLE:View.GONE);
        // Only the activity section also swaps its RecyclerView, hiding the grid while the
        // placeholder is shown.
        activityRecyclerView.setVisibility(isShimmer ? View.GONE:View.VISIBLE);
        if(isShimmer) shimmerActivityLayout.startShimmer();
        else shimmerActivityLayout.stopShimmer();
    }

    private void showShimmerPromo(boolean isShimmer) {
        shimmerPromoLayout.setVisibility(isShimmer ? View.VISIBLE:View.GONE);
        if(isShimmer) shimmerPromoLayout.startShimmer();
        else shimmerPromoLayout.stopShimmer();
    }

    private void showShimmerBanner(boolean isShimmer) {
        shimmerBannerLayout.setVisibility(isShimmer ? View.VISIBLE:View.GONE);
        if(isShimmer) shimmerBannerLayout.startShimmer();
        else shimmerBannerLayout.stopShimmer();
    }

    /**
     * Navigation is chosen by each MenuBean id, not by its position, so reordering this list does
     * not change where an item leads. The fifth entry, More, opens the more-menu dialog.
     */
    private void initMenu() {
        // Ids 0, 1, 6, 2 and 3 lead to forum, amenities, my unit, local service and the more
        // dialog in the listener below.
        menuList = new ArrayList<>();
        menuList.add(new MenuBean(0, R.drawable.ic_forum, getString(R.string.forum), R.drawable.ic_forum_active));
        menuList.add(new MenuBean(1, R.drawable.ic_amenities, getString(R.string.amenities), R.drawable.ic_amenities_active));
        menuList.add(new MenuBean(6, R.drawable.ic_my_unit, getString(R.string.my_unit), R.drawable.ic_my_unit_active));
        menuList.add(new MenuBean(2, R.drawable.ic_local_service, getString(R.string.local_service), R.drawable.ic_local_service_active));
        menuList.add(new MenuBean(3, R.drawable.ic_more_vert, getString(R.string.more), R.drawable.ic_more_vert));


        adapterMenu = new BaseRecyclerAdapter<>(menuList).onCreateVHolder(new MenuBindView());
        // Four columns with five items puts More alone on a second row.
        menuView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        menuView.setAdapter(adapterMenu);
        // Nested scrolling is turned off so this grid does not take part in nested scrolling with
        // an enclosing scrolling parent; the other grids do the same.
        menuView.setNestedScrollingEnabled(false);


        adapterMenu.setOnItemClicked(new BaseRecyclerAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(View view, int position, boolean isLongedClicked, int Type) {
                // Each branch opens its target and then marks only the tapped item active.
                // Amenities and my unit use request codes, so returning from them can refresh the
                // activity counts.
                if(menuList.get(position).getId()==0) {
                        startActivity(getIntent(ForumActivity.class));
                        setAllMenuInActive(position);
                }  else if(menuList.get(position).getId()==1){
                    startActivityForResult(getIntent(AmenitiesActivity.class), REQUEST_CANCEL_BOOK);
                    setAllMenuInActive(position);
                }
                else if(menuList.get(position).getId()==6){
                    startActivityForResult(getIntent(MyUnitActivity.class), REQUEST_MY_UNIT);
                    setAllMenuInActive(position);
                }
                else if(menuList.get(position).getId()==3) {
                    // A tap while the dialog is already showing returns early, so the dialog is
                    // not shown twice and the active state is left unchanged.
                    if(dialoMoreMenu.isShowing()) return;
                    dialoMoreMenu.show();
                    setAllMenuInActive(position);
                } else if(menuList.get(position).getId()==2){
                    startActivity(getIntent(LocalServiceActivity.class));
                    setAllMenuInActive(position);
                } else if(menuList.get(position).getId()==5){
                    startActivity(getIntent(DueDatePaymentActivity.class));
                    setAllMenuInActive(position);
                }
            }
        });

        menuView.addItemDecoration(new SpacesItemDecHorizontal(getResources().getDimensionPixelSize(R.dimen._3sdp)));
    }

    /**
     * Marks only positifActive as active and every other item inactive. For example, position 2 of
     * five leaves items 0, 1, 3 and 4 inactive. The adapter is notified so the views rebind with
     * the new state.
     */
    private void setAllMenuInActive(int positifActive) {
        for (int i=0; i<menuList.size();i++) {
            if(i==positifActive) menuList.get(i).setActive(true);
            else menuList.get(i).setActive(false);
            adapterMenu.notifyDataChanged();
        }
    }

    private void initNews() {
        newsList = new ArrayList<>();
        adapterNews = new BaseRecyclerAdapter<>(newsList).onCreateVHolder(new NewsBindView());
        // News is shown in rentalView as a three-column grid.
        rentalView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rentalView.setAdapter(adapterNews);
        rentalView.setNestedScrollingEnabled(false);
        adapterNews.setOnItemClicked(new BaseRecyclerAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(View view, int position, boolean isLongedClicked, int Type) {
                // The tapped news item is passed as a Serializable extra under the data key.
                startActivity(getIntent(DetailNewsActivity.class).putExtra("data", (Serializable)newsList.get(position)));
            }
        });
        // News is requested only after the list and adapter exist, so onNewsSuccess has them to
        // fill.
        presenter.getNews();
    }

    private void initActivities() {
        presenter.getActivities();
        activityList = new ArrayList<>();
        adapterActivities = new BaseRecyclerAdapter<>(activityList).onCreateVHolder(new ActivitiesBindView());
        activityRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        activityRecyclerView.setAdapter(adapterActivities);
        activityRecyclerView.setNestedScrollingEnabled(false);
        adapterActivities.setOnItemClicked(new BaseRecyclerAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(View view, int position, boolean isLongedClicked, int Type) {
                // These ids must match the tiles built in onLiveActivitySuccess. Members (1),
                // visitors (2) and maintenance (4) open MyUnitActivity with a flag extra. Bookings
                // (3), forum (5), bills (6), facilities (7) and vendors (8) open their own
                // screens.
                if(activityList.get(position).getId()==1) {
                    startActivityForResult(getIntent(MyUnitActivity.class).putExtra("to_member", true), 34);
                } else if(activityList.get(position).getId()==2) {
                    startActivityForResult(getIntent(MyUnitActivity.class).putExtra("to_guest", true), 34);
                } else if(activityList.get(position).getId()==3) {
                    startActivityForResult(getIntent(MyBookingAmenitiesActivity.class), 33);
                } else if(activityList.get(position).getId()==4) {
                    startActivityForResult(getIntent(MyUnitActivity.class).putExtra("to_maintain", true), 34);
                } else if(activityList.get(position).getId()==5) {
                    startActivityForResult(getIntent(ForumActivity.class), REQUEST_FORUM);
                } else if(activityList.get(position).getId()==6) {
                    startActivityForResult(getIntent(MyUnitActivity.class), 34);
                }
                else if(activityList.get(position).getId()==7) {
                    startActivityForResult(getIntent(AmenitiesActivity.class), REQUEST_CANCEL_BOOK);
                }
                else if(activityList.get(position).getId()==8) {
                    // Only vendors opens without a request code, so returning from it leaves the
                    // counts as they are.
                    startActivity(getIntent(LocalServiceActivity.class));
                }
            }
        });
        loadingViewActivities.setOnLoadAgain(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.getActivities();
            }
        });
    }

    private void initSlide(List<CardFragment> cardFragmentList) {
        // A new adapter is built for every banner response, which replaces the pager's pages when
        // refreshData reloads banners.
        pagerAdapter  = new CardFragmentPagerAdapter(getChildFragmentManager(),
                dpToPixels(2, getContext()), cardFragmentList);
        ShadowTransformer fragmentCardShadowTransformer = new ShadowTransformer(viewPager, pagerAdapter);
        fragmentCardShadowTransformer.enableScaling(true);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setPageTransformer(false, fragmentCardShadowTransformer);
        // Keeps every other page in memory. Five banners give a limit of 4, so no card is
        // destroyed while swiping.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount()-1);
    }


    private float dpToPixels(int dp, Context context) {
        // Converts dp to pixels by screen density. For example, 2 dp at density 3.0 gives 6.0 px,
        // and that value is passed to CardFragmentPagerAdapter.
        return dp * (context.getResources().getDisplayMetrics().density);
    }

    private void initPromo() {
        promoList = new ArrayList<>();
        adapterPromo = new BaseRecyclerAdapter<>(promoList).onCreateVHolder(new PromoBindView());
        // Promotions fill salesView as a three-column grid, and a tap opens PromoDetailActivity
        // with the item under data.
        salesView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        salesView.setAdapter(adapterPromo);
        salesView.setNestedScrollingEnabled(false);
        adapterPromo.setOnItemClicked(new BaseRecyclerAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(View view, int position, boolean isLongedClicked, int Type) {
                startActivity(getIntent(PromoDetailActivity.class).putExtra("data", (Serializable)promoList.get(position)));
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result and one of the three known codes are both needed; a cancelled return or any
        // other code reloads nothing.
        if(resultCode== Activity.RESULT_OK&&(requestCode==REQUEST_FORUM||requestCode==REQUEST_CANCEL_BOOK||requestCode==REQUEST_MY_UNIT)) {
            presenter.getActivities();
        }
    }

    @Override
    public void onNewsSuccess(NewsResponse newsResponse) {
        // The list contents are replaced in place, then the whole response is cached under
        // news_list so onFailureNews can reuse it when a later request fails.
        newsList.clear();
        newsList.addAll(newsResponse.getData());
        adapterNews.notifyDataChanged();
        PrefManager.save("news_list", new Gson().toJson(newsResponse));
    }

    @Override
    public void onShowLoadingActivity() {
        showShimmerActivity(true);
        // The error view is hidden both when loading starts and when it ends, so an earlier error
        // message disappears on retry.
        loadingViewActivities.hide();
    }

    @Override
    public void onHideLoadingActivity() {
        showShimmerActivity(false);
        loadingViewActivities.hide();
    }

    @Override
    public void onMsgOnlyActivity(String msg) {
        loadingViewActivities.showMsgOnly(msg);
    }

    @Override
    public void onFailureActivity(String msg) {
        loadingViewActivities.onError(msg);
    }

    @Override
    public void onLiveActivitySuccess(LiveActivitiesResponse liveActivitiesResponse) {
        activityList.clear();
        // All counts come from the first datum. Eight tiles are rebuilt in a fixed display order,
        // with ids matching the click handler in initActivities; facilities and vendors always
        // show a count of 0.
        LiveActivitiesResponse.Datum dataAct = liveActivitiesResponse.getData().get(0);
        activityList.add(new LiveActivitiesBean(5, getString(R.string.forum), R.drawable.forums, dataAct.getCountUnreadForumGroup()));
        activityList.add(new LiveActivitiesBean(6, getString(R.string.bills), R.drawable.bills, dataAct.getCountBill()));
        activityList.add(new LiveActivitiesBean(4, getString(R.string.maintenance), R.drawable.tickets, dataAct.getCountTicket()));
        activityList.add(new LiveActivitiesBean(1, getString(R.string.members), R.drawable.members, dataAct.getCountPenyewa()));
        activityList.add(new LiveActivitiesBean(2, getString(R.string.visitor), R.drawable.visitors, dataAct.getCountGuest()));
        activityList.add(new LiveActivitiesBean(3, getString(R.string.bookings), R.drawable.bookings, dataAct.getCountBooking()));
        activityList.add(new LiveActivitiesBean(7, getString(R.string.facilities), R.drawable.ic_facilities, 0));
        activityList.add(new LiveActivitiesBean(8, getString(R.string.vendors), R.drawable.vendors, 0));
        adapterActivities.notifyDataChanged();
    }

    @Override
    public void onSessionExpired() {
        // Session expiry is handed to the base class with LoginActivity as the screen to open.
        showLoginExpired(LoginActivity.class);
    }

    @Override
    public void onErrorMsg(String message) {

    }

    @Override
    public void onPromoSuccess(PromoResponse promoResponse) {
        promoList.clear();
        promoList.addAll(promoResponse.getData());
        adapterPromo.notifyDataChanged();
        PrefManager.save("promo_list", new Gson().toJson(promoResponse));
    }

    @Override
    public void onShowLoadingBanner() {
        showShimmerBanner(true);
    }

    @Override
    public void onHideLoadingBanner() {
        showShimmerBanner(false);
    }

    @Override
    public void onBannerSuccess(BannerResponse bannerResponse) {
        // Builds one CardFragment per banner, each with a listener that opens BannerDetailActivity
        // with its own datum.
        List<CardFragment> datumList = new ArrayList<>();
        for (int i=0; i<bannerResponse.getData().size(); i++) {
            datumList.add(new CardFragment().setupData(bannerResponse.getData().get(i)).setOnClickedListener(new CardFragment.OnClickCardListener() {
                @Override
                public void onClicked(BannerResponse.Datum datum) {
                    startActivity(getIntent(BannerDetailActivity.class).putExtra("data", datum));
                }
            }));
        }
        initSlide(datumList);
        // The response is saved as JSON under banner_list, the same way news and promos are
        // cached.
        PrefManager.save("banner_list", new Gson().toJson(bannerResponse));
    }

    @Override
    public void onFailureBanner(String errorMsg) {

    }

    @Override
    public void onShowLoadingSaldo() {
        // The wallet spinner replaces the balance text while the request runs.
        walletLoading.setVisibility(View.VISIBLE);
        saldoTxt.setVisibility(View.GONE);
    }

    @Override
    public void onHideLoadingSaldo() {
        // Also hides spinkitLoading and shows balanceTxt, which initSetup left in their loading
        // state, so the first completed balance request reveals the label too.
        walletLoading.setVisibility(View.GONE);
        spinkitLoading.setVisibility(View.GONE);
        balanceTxt.setVisibility(View.VISIBLE);
        saldoTxt.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSaldoSuccess(SaldoWalletResponse saldoWalletResponse) {
        SaldoWalletResponse.Datum  datum = saldoWalletResponse.getData().get(0);
        // Only the first datum's saldo is shown. For example, 250000 displays as Rp 250,000.
        saldoTxt.setText("Rp "+df.format(datum.getSaldo()));
    }

    @Override
    public void onShowLoadingBill() {
        spinkitBillLoading.setVisibility(View.VISIBLE);
        billTxt.setVisibility(View.GONE);
    }

    @Override
    public void onHideLoadingBill() {
        spinkitBillLoading.setVisibility(View.GONE);
        billTxt.setVisibility(View.VISIBLE);
    }

    @Override
    public void onEmptyBill() {
        // Performs the same view swap as onHideLoadingBill and then shows Rp 0 in place of a
        // total.
        spinkitBillLoading.setVisibility(View.GONE);
        billTxt.setVisibility(View.VISIBLE);
        billTxt.setText("Rp 0");
    }

    @Override
    public void onBillSuccess(BillTotalResponse billTotalResponse) {
        BillTotalResponse.Datum  datum = billTotalResponse.getData().get(0);
        // Shows the first datum's cumulative total. For example, 1234567 displays as Rp 1,234,567.
        billTxt.setText("Rp "+df.format(datum.getTotalCumulativeAmount()));
    }


    @Override
    public void onFailureNews(String msg) {
        // Fall back to the cached news list when one was saved before
        if(PrefManager.checkExist("news_list")) {
            // Restores the last response saved by onNewsSuccess and then hides the shimmer itself.
            // The error view is used only when no cache exists.
            NewsResponse newsResponse = new Gson().fromJson(PrefManager.grabString("news_list"), NewsResponse.class);
            newsList.clear();
            newsList.addAll(newsResponse.getData());
            adapterNews.notifyDataChanged();
            onHideLoadingNews();
        } else {
            loadingNews.onError(msg);
        }
    }

    @Override
    public void onShowLoadingNews() {
        // Clears any previous error before the shimmer starts.
        loadingNews.hide();
        showShimmerNews(true);
    }

    @Override
    public void onHideLoadingNews() {
        showShimmerNews(false);
    }

    @Override
    public void onMsgOnlyNews(String msg) {
        loadingNews.showMsgOnly(msg);
    }

    @Override
    public void onShowLoadingPromo() {
        // Clears any previous error before the shimmer starts.
        loadingPromo.hide();
        showShimmerPromo(true);
    }

    @Override
    public void onHideLoadingPromo() {
        showShimmerPromo(false);
    }

    @Override
    public void onMsgOnlyPromo(String msg) {
        loadingPromo.showMsgOnly(msg);
    }

    @Override
    public void onFailurePromo(String msg) {
        // Fall back to the cached promo list when one was saved before
        if(PrefManager.checkExist("promo_list")) {
            // Restores the last response saved by onPromoSuccess and then hides the shimmer
            // itself. The error view is used only when no cache exists.
            PromoResponse newsResponse = new Gson().fromJson(PrefManager.grabString("promo_list"), PromoResponse.class);
            promoList.clear();
            promoList.addAll(newsResponse.getData());
            adapterPromo.notifyDataChanged();
            onHideLoadingPromo();
        } else {
            loadingPromo.onError(msg);
        }
    }

    @Override
    public void onShowProgress() {

    }

    @Override
    public void onHideProgress() {

    }

    @Override
    public void onUpdateApp() {

    }

    /**
     * Handles the more-menu choices 0 to 7; any other value does nothing. Only choice 2 uses a
     * request code, so only my unit opened from this dialog can refresh the activity counts on
     * return.
     */
    private DialoMoreMenu.OnPilihListener onPilihListener = new DialoMoreMenu.OnPilihListener() {
        @Override
        public void onValue(int idPemotongan) {
            if (idPemotongan==0) {
                startActivity(getIntent(ForumActivity.class));
            } else if (idPemotongan==1) {
                startActivity(getIntent(AmenitiesActivity.class));
            }else if (idPemotongan==2) {
                startActivityForResult(getIntent(MyUnitActivity.class), REQUEST_MY_UNIT);
            } else if (idPemotongan==3) {
                startActivity(getIntent(LocalServiceActivity.class));
            } else if (idPemotongan==4) {
                // The product screen takes a title and a category id passed as a string: water
                // gallon uses 3 and laundry uses 2.
                startActivity(new Intent(getActivity(), ProductActivity.class).putExtra("title", getString(R.string.water_gallon)).putExtra("id_kategori", "3"));
            } else if (idPemotongan==5) {
                startActivity(new Intent(getActivity(), ProductActivity.class).putExtra("title", getString(R.string.laundry)).putExtra("id_kategori", "2"));
            } else if (idPemotongan==6) {
                startActivity(getIntent(BillPaymentActivity.class));
            } else if (idPemotongan==7) {
                startActivity(getIntent(TokoActivity.class));
            }
        }
    };

}
