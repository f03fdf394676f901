/*
 * Shows one tab's list of maintenance requests for a given status. It loads pages through
 * MaintenListPresenter, which reports back through the View callbacks below. The status comes from
 * the arguments written by setStatus. initSetup reads it and builds the adapter, and loads at once
 * only for status "0"; other statuses wait until the page first becomes visible. onSuccess appends
 * each page and advances offset, while refresh clears the list and reloads from offset 0. An OK
 * result from the detail or new-request screen refreshes the list and marks the host activity's
 * result OK.
 */
package id.norrolio.essence.feature.myunit.maintenances;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bradetro.appmodule.base.activities.BaseFragment;
import com.bradetro.appmodule.base.adapter.recyclerview.BaseRecyclerAdapter;

import id.norrolio.essence.R;
import id.norrolio.essence.feature.login.LoginActivity;
import id.norrolio.essence.feature.maintenance.MaintenanceDetailActivity;
import id.norrolio.essence.feature.maintenance.MaintenceActivity;
import id.norrolio.essence.holder.MaintenanceListBindView;
import id.norrolio.essence.pojos.maintenance.MaintenanceListResponse;
import id.norrolio.essence.presenter.maintenane.MaintenListPresenter;
import id.norrolio.essence.utilities.SpacesItemChatDecoration;
import id.norrolio.essence.widget.LoadingView;

import java.util.ArrayList;
import java.util.List;

public class PageListingMaintenance extends BaseFragment<MaintenListPresenter> implements MaintenListPresenter.View{

    @BindView(R.id.emptyLayout)RelativeLayout emptyLayout;
    @BindView(R.id.msgTxt) TextView msgTxt;
    @BindView(R.id.loadingView) LoadingView loadingView;
    @BindView(R.id.addRequestBtn) FloatingActionButton addRequestBtn;
    @BindView(R.id.swipeRefresh) SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    
    /**
     * Index of the null placeholder row added while the next page loads, or 0 when there is none.
     * A placeholder only follows a full page, so its real index is at least limit.
     */
    private int numberToRemove;
    private String status = "0";

    /**
     * Lets onActivityResult tell the detail screen (this code) from the new-request screen
     * (REQUEST_MAINTEN).
     */
    private static final int REQUEST_ACTION = 122;
    private BaseRecyclerAdapter adapter;
    private List<MaintenanceListResponse.Datum> dataList;
    /**
     * Page size, and also the end test: a page with fewer items than this means there is nothing
     * more to load.
     */
    private final int limit = 2000;
    /**
     * Advanced by limit after each page, giving 0, 2000, 4000, and so on.
     */
    private int offset = 0;
    /**
     * True only after a full page, which allows onLoadMore to fetch the next one.
     */
    private boolean loadMore = false;

    private final int REQUEST_MAINTEN = 11;

    public PageListingMaintenance setStatus(String status) {
        this.status = status;
        // Kept in the arguments too, so a page that the system recreates keeps its status.
        Bundle args = new Bundle();
        args.putString("status", status);
        setArguments(args);
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_page_listing_maintenance, container, false);
        ButterKnife.bind(this, view);
        initSetup();
        return view;
    }

    /**
     * One-time guard, so only the first time the page becomes visible triggers a load; later
     * swipes back to it do not reload.
     */
    private boolean isShowing = false;
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            // Status "0" has already loaded in initSetup, so it is skipped here.
            if(!status.equals("0")) {
                if(!isShowing) {
                    isShowing = true;
                    presenter.getMaintenanceList(limit + "", offset + "", status);
                }
            }
        }
    }

    public void refreshData(){
        refresh();
    }

    private void initSetup() {
        // Requires setStatus to have run before the view is created, because getArguments returns
        // null on a fragment that was given no arguments.
        status = getArguments().getString("status");
        emptyLayout.setVisibility(View.GONE);
        msgTxt.setText(R.string.no_record_found);
        dataList = new ArrayList<>();
        // Clicking a row opens the detail screen with that row's datum, taken by adapter position
        // from the same dataList.
        adapter = new BaseRecyclerAdapter(dataList).onCreateVHolder(
                new MaintenanceListBindView()
                        .setStatus(status)
                        .setOnItemClicked((view, position, viewType, flag) -> {
                                startActivityForResult(
                                        getIntent(MaintenanceDetailActivity.class).putExtra("data", dataList.get(position)),
                                        REQUEST_ACTION);
                })
        );

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SpacesItemChatDecoration(getResources().getDimensionPixelSize(R.dimen._10sdp)));

        adapter.setOnLoadMoreListener(recyclerView, new BaseRecyclerAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if(loadMore){
                    // Posted rather than run directly, because RecyclerView rejects adapter change
                    // notifications made while it is scrolling or computing a layout.
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            // With 2000 items loaded, the null lands at index 2000 and the request
                            // goes out with offset 2000. onFinish later removes the null by that
                            // index.
                            dataList.add(null);
                            numberToRemove = dataList.size() - 1;
                            adapter.notifyItemInserted(numberToRemove);
                            presenter.getMaintenanceList(limit+"", offset+"", status);
                        }
                    });
                }
            }
        });

        if(status.equals("0"))
            presenter.getMaintenanceList(limit+"", offset+"", status);

        // Retrying after an error requests the same offset again.
        loadingView.setOnLoadAgain(view -> {
            presenter.getMaintenanceList(limit+"", offset+"", status);
        });
        swipeRefresh.setOnRefreshListener(() -> {
            refresh();
        });
    }

    @OnClick(R.id.addRequestBtn) void onSubmit(View view){
        switch (view.getId()){
            case R.id.addRequestBtn:
                startActivityForResult(getIntent(MaintenceActivity.class), REQUEST_MAINTEN);
                break;
        }
    }

    public void refresh(){
        // A page still loading would land in the emptied list, so its reply is dropped.
        presenter.getCompositeSubscription().clear();
        // Every paging field is reset here so the reload starts from the first page without a
        // stale placeholder index.
        dataList.clear();
        adapter.notifyDataSetChanged();
        offset = 0;
        loadMore = false;
        numberToRemove = 0;
        presenter.getMaintenanceList(limit+"", offset+"", status);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes lead to the same refresh; cancelled or other results change nothing.
        if(resultCode == Activity.RESULT_OK){
            if(requestCode == REQUEST_MAINTEN){
                getActivity().setResult(Activity.RESULT_OK);
                refresh();
            } else if(requestCode == REQUEST_ACTION){
                getActivity().setResult(Activity.RESULT_OK);
                refresh();
            }
        }
    }

    @Override
    protected MaintenListPresenter initPresenter() {
        return new MaintenListPresenter(this);
    }

    @Override
    public void onShowLoading() {
        // The full-page loader appears only when the list is empty, so load-more and refresh do
        // not cover rows already shown.
        if(dataList.isEmpty()) loadingView.show();
    }

    @Override
    public void onHideLoading() {
        loadingView.hide();
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onMsgOnly(String msg) {
        loadingView.showMsgOnly(msg);
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onFailure(String msg) {
        swipeRefresh.setRefreshing(false);
        loadingView.onError(msg);
    }

    @Override
    public void onSessionExpired() {
        showLoginExpired(LoginActivity.class);
    }

    @Override
    public void onErrorMsg(String msg) {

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
    public void onEmpty() {
        // The empty state appears only when nothing is listed, so an empty later page keeps the
        // existing rows visible.
        if(dataList.isEmpty()) emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFinish() {
        swipeRefresh.setRefreshing(false);
        // The placeholder keeps its index even after onSuccess appends the next page behind it.
        // Removing at numberToRemove therefore takes out the null whichever callback arrives
        // first.
        if (numberToRemove > 0) {
            dataList.remove(numberToRemove);
            adapter.notifyItemRemoved(numberToRemove);
            numberToRemove = 0;
        }
    }

    @Override
    public void onSuccess(MaintenanceListResponse response) {
        // For example, 1500 items is under 2000, so paging stops; exactly 2000 allows one more
        // request.
        if(response.getData().size() < limit)
            loadMore = false;
        else
            loadMore = true;

        emptyLayout.setVisibility(View.GONE);
        adapter.stopLoading();
        dataList.addAll(response.getData());
        // Advanced by the page size, not by the number of items received.
        offset += limit;
        adapter.notifyDataSetChanged();
    }

}
