/*
 * Lists the unit's billing-history records in a RecyclerView, fed by BillingHistoryPresenter
 * through the View callbacks. The first load runs the first time the page becomes visible to the
 * user, and pulling to refresh empties the list and asks again. The presenter's callbacks drive
 * three things: the LoadingView, the swipe spinner and an empty-message layout. Tapping a row
 * opens DetailTagihanPaymentActivity with that row's record.
 */
package id.norrolio.essence.feature.myunit.billing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradetro.appmodule.base.activities.BaseFragment;
import com.bradetro.appmodule.base.adapter.recyclerview.BaseRecyclerAdapter;

import id.norrolio.essence.R;
import id.norrolio.essence.feature.login.LoginActivity;
import id.norrolio.essence.holder.RiwayatTagihanBindView;
import id.norrolio.essence.pojos.tagihan.TagihanHistoryPojo;
import id.norrolio.essence.presenter.myunit.BillingHistoryPresenter;
import id.norrolio.essence.utilities.SpacesItemChatDecoration;
import id.norrolio.essence.widget.LoadingView;

import java.util.ArrayList;
import java.util.List;

public class PageBillingHistory extends BaseFragment<BillingHistoryPresenter> implements BillingHistoryPresenter.View {

    @BindView(R.id.loadingView)
    LoadingView loadingView;

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.msgLayout)
    RelativeLayout msgLayout;

    /**
     * Raw adapter type. It wraps dataList directly, so any change to the list needs a notify call
     * before the rows update.
     */
    private BaseRecyclerAdapter adapter;
    /**
     * Shared with the adapter and the click handler. It is only cleared and refilled, never
     * replaced, so the adapter keeps seeing the same list.
     */
    private List<TagihanHistoryPojo.Datum> dataList;
    /**
     * Guards the automatic load so that it runs only on the first time the page is shown.
     */
    private boolean isShow = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_page_billing_history, container, false);
        ButterKnife.bind(this, view);
        initSetup();
        return view;
    }

    @Override
    protected BillingHistoryPresenter initPresenter() {
        return new BillingHistoryPresenter(this);
    }

    private void initSetup() {
        msgLayout.setVisibility(View.GONE);
        initAdapter();
        // A pull gesture runs the same reload as refresh().
        swipeRefresh.setOnRefreshListener(() -> refresh());
    }

    private void initAdapter() {
        dataList = new ArrayList<>();
        adapter = new BaseRecyclerAdapter<>(dataList).onCreateVHolder(new RiwayatTagihanBindView());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SpacesItemChatDecoration(getResources().getDimensionPixelSize(R.dimen._10sdp)));
        adapter.setOnItemClicked((view, position, id, viewType) -> {
            // The position indexes dataList, so the record sent is the one behind the tapped row.
            startActivity(getIntent(DetailTagihanPaymentActivity.class).putExtra("data", dataList.get(position)));
        });
    }

    public void refresh() {
        // Clearing before the request removes the old rows while the new ones load.
        dataList.clear();
        adapter.notifyDataSetChanged();
        presenter.getListHistory();
    }

    @Override
    public void onErrorMsg(String message) {

    }

    @Override
    public void onSessionExpired() {
        // Sends the user to LoginActivity through the base fragment's expired-session handling.
        showLoginExpired(LoginActivity.class);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Showing the page again later does not reload; only the swipe gesture does.
        if (isVisibleToUser && !isShow) {
            presenter.getListHistory();
            isShow = true;
        }

    }

    @Override
    public void onMsgOnly(String message) {
        // The spinner is stopped on every message or failure path, so it does not keep turning
        // once a call ends.
        swipeRefresh.setRefreshing(false);
        loadingView.showMsgOnly(message);
    }

    @Override
    public void onFailure(String message) {
        swipeRefresh.setRefreshing(false);
        loadingView.onError(message);
    }

    @Override
    public void onEmpty() {
        // Only reveals the message layout; the list itself is not touched here.
        msgLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onShowProgress() {

    }

    @Override
    public void onHideProgress() {

    }

    @Override
    public void onShowLoading() {
        // A new load hides any earlier empty message.
        msgLayout.setVisibility(View.GONE);
        loadingView.show();
    }

    @Override
    public void onHideLoading() {
        // Ends both the pull spinner and the LoadingView when a load finishes.
        swipeRefresh.setRefreshing(false);
        loadingView.hide();
    }

    @Override
    public void onUpdateApp() {

    }

    @Override
    public void onHistorySuccess(TagihanHistoryPojo data) {
        // The list is replaced rather than appended to, so repeated loads never duplicate rows.
        dataList.clear();
        dataList.addAll(data.getData());
        adapter.notifyDataChanged();
    }
}
