/*
 * Shows one category's list of local services in a swipe-to-refresh list and opens a detail screen
 * for the tapped item. A caller builds the page with setup(), which stores the category id in the
 * fragment arguments. onCreateView binds the views and calls initSetup, which reads that id, wires
 * the adapter and click handling, and issues the first request. The presenter then reports back
 * through the View callbacks below. Those callbacks toggle the refresh spinner, the LoadingView
 * and the empty layout, and refill dataList in place.
 */
package id.norrolio.essence.feature.localservice.pages;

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

import com.bradetro.appmodule.base.activities.BaseFragment;
import com.bradetro.appmodule.base.adapter.recyclerview.BaseRecyclerAdapter;

import id.norrolio.essence.R;
import id.norrolio.essence.feature.localservice.LocalServiceDetailActivity;
import id.norrolio.essence.feature.login.LoginActivity;
import id.norrolio.essence.holder.LocalServiceBindView;
import id.norrolio.essence.pojos.localservice.LocalServiceListResponse;
import id.norrolio.essence.presenter.localservice.LocalServiceListPresenter;
import id.norrolio.essence.widget.LoadingView;

import java.util.ArrayList;
import java.util.List;

public class PageLocalService extends BaseFragment<LocalServiceListPresenter>
        implements LocalServiceListPresenter.View {

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.emptyLayout)
    RelativeLayout emptyLayout;
    @BindView(R.id.msgTxt)
    TextView msgTxt;
    @BindView(R.id.loadingView)
    LoadingView loadingView;

    private BaseRecyclerAdapter adapter;
    /**
     * The one list handed to the adapter at construction; every later change clears and refills
     * this same object, so positions passed to the click handler index into what was last loaded.
     */
    private List<LocalServiceListResponse.Datum> dataList;

    private int idCagegori;
    private int indexPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup vg, Bundle bn) {
        View view = inflater.inflate(R.layout.fragment_page_local, vg, false);
        ButterKnife.bind(this, view);
        initSetup();
        return view;
    }

    private void initSetup() {
        // getArguments() returns null unless setup() or setArguments ran before the view was
        // created, so the page must be built through setup().
        idCagegori = getArguments().getInt("idCagegori");
        emptyLayout.setVisibility(View.GONE);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing before the request means old rows disappear while the new load runs;
                // dataList is assigned at 71, before any refresh gesture can fire this listener.
                dataList.clear();
                adapter.notifyDataChanged();
                presenter.getCategoryLocalService(idCagegori + "");
            }
        });
        dataList = new ArrayList<>();
        adapter = new BaseRecyclerAdapter(dataList).onCreateVHolder(new LocalServiceBindView());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        // pos is looked up in dataList directly, so the selected Datum is passed to the detail
        // screen under the extra key "data".
        adapter.setOnItemClicked((view, pos, selected, extra) -> {
            startActivity(getIntent(LocalServiceDetailActivity.class).
                    putExtra("data", dataList.get(pos)));
        });
        // The id is sent as a string.
        presenter.getCategoryLocalService(idCagegori + "");

        // The retry action on the error view repeats exactly the initial request for the same
        // category.
        loadingView.setOnLoadAgain(view -> presenter.getCategoryLocalService(idCagegori + ""));
    }

    public PageLocalService setup(int idCagegori, int indexPager) {
        // Kept in the arguments, so a page that the system recreates asks for its own category.
        Bundle args = new Bundle();
        args.putInt("idCagegori", idCagegori);
        setArguments(args);
        this.indexPager = indexPager;
        return this;
    }

    @Override
    protected LocalServiceListPresenter initPresenter() {
        return new LocalServiceListPresenter(this);
    }

    @Override
    public void onShowProgress() {

    }

    @Override
    public void onMsgOnly(String msg) {
        loadingView.showMsgOnly(msg);
    }

    /**
     * Loading is shown only by the swipe spinner; the error view and empty layout are hidden so a
     * retry starts from a blank state.
     */
    @Override
    public void onShowLoading() {
        loadingView.hide();
        emptyLayout.setVisibility(View.GONE);
        swipeRefresh.setRefreshing(true);
    }

    @Override
    public void onHideProgress() {

    }

    @Override
    public void onHideLoading() {
        loadingView.hide();
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onErrorMsg(String msg) {

    }

    @Override
    public void onFailure(String msg) {
        // The list is emptied as well, so after a failure only the LoadingView error remains, and
        // its retry action is wired at 83.
        dataList.clear();
        adapter.notifyDataChanged();
        swipeRefresh.setRefreshing(false);
        loadingView.onError(msg);
    }

    @Override
    public void onEmpty() {
        emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGetListSuccess(LocalServiceListResponse data) {
        // Replaces rather than appends, so a refresh that races with an earlier response still
        // leaves a single copy of the rows.
        dataList.clear();
        dataList.addAll(data.getData());
        adapter.notifyDataChanged();
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onSessionExpired() {
        showLoginExpired(LoginActivity.class);
    }

    @Override
    public void onUpdateApp() {

    }
}
