/*
 * Shows a paged transaction history list that grows as the user scrolls and can be reset by
 * pull-to-refresh. The first page is requested at offset 0 during setup, and each successful reply
 * is appended to dataList while offset advances by limit. When the adapter reports the list end
 * and loadMore is true, a null placeholder row is appended and the next page is requested.
 * onFinish later removes that placeholder by its stored index. refresh cancels pending requests,
 * empties the list and starts again from offset 0, and tapping a row opens DetailRiwayatActivity
 * with that item.
 */
package id.norrolio.essence.feature.riwayat;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradetro.appmodule.base.activities.BaseActivity;
import com.bradetro.appmodule.base.adapter.recyclerview.BaseRecyclerAdapter;

import id.norrolio.essence.R;
import id.norrolio.essence.feature.login.LoginActivity;
import id.norrolio.essence.holder.RiwayatTransaksiBindView;
import id.norrolio.essence.pojos.riwayat.RiwayatTransaksiResponse;
import id.norrolio.essence.presenter.riwayat.RiwayatTransaksiPresenter;
import id.norrolio.essence.widget.LoadingView;

import java.util.ArrayList;
import java.util.List;

public class RiwayatActivity extends BaseActivity<RiwayatTransaksiPresenter> implements RiwayatTransaksiPresenter.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.loadingView)
    LoadingView loadingView;
    @BindView(R.id.msgTxt)
    TextView msgTxt;
    @BindView(R.id.emptyLayout)
    RelativeLayout emptyLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    private BaseRecyclerAdapter adapter;
    private List<RiwayatTransaksiResponse.Datum> dataList;
    /**
     * Page size used to decide whether another page may exist; requests pass the literal "20", so
     * changing this value means changing those strings too.
     */
    private final int limit = 20;
    /**
     * Start of the next page to request, advanced by limit per successful page: 0, then 20, then
     * 40.
     */
    private int offset = 0;
    private boolean loadMore = false;
    /**
     * Index of the null placeholder row, with 0 meaning none; loadMore turns true only after a
     * full page is added, so a real placeholder sits at index 20 or later.
     */
    private int numberToRemove;

    @Override
    protected RiwayatTransaksiPresenter initPresenter() {
        return new RiwayatTransaksiPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_riwayat);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.history);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initSetup();
    }

    private void initSetup() {
        // toolbar setup
        toolbarTransTxtBlack();

        // loading, empty, and failure setup
        msgTxt.setText(R.string.no_record_found);
        emptyLayout.setVisibility(View.GONE);

        // setup recyclerView
        dataList = new ArrayList<>();
        // The click handler reads dataList at the tapped position and passes that item to the
        // detail screen under the key "data".
        adapter = new BaseRecyclerAdapter<>(dataList).onCreateVHolder(new RiwayatTransaksiBindView().setOnItemClickedListener((v, position, holder, id) -> startActivity(getIntent(DetailRiwayatActivity.class).putExtra("data", dataList.get(position)))));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // load more setup
        adapter.setOnLoadMoreListener(recyclerView, new BaseRecyclerAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // A page shorter than limit sets loadMore to false, so reaching the end after the
                // last page requests nothing more.
                if (loadMore) {
                    // The insert is deferred with post so the adapter is not changed while the
                    // RecyclerView is still inside its scroll callback.
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            // The null entry is the loading row; with 20 items it lands at index
                            // 20, and numberToRemove becomes 20.
                            dataList.add(null);
                            numberToRemove = dataList.size()-1;
                            adapter.notifyItemInserted(numberToRemove);
                            presenter.getRiwayatTransaksi("20", "" + offset);
                        }
                    });
                }
            }
        });

        // Retry asks again at the current offset, which is the page that failed, because offset
        // only moves on success.
        loadingView.setOnLoadAgain(v -> presenter.getRiwayatTransaksi("20", "" + offset));

        // first load
        presenter.getRiwayatTransaksi("20", "" + offset);

        swipeRefresh.setOnRefreshListener(() -> refresh());
    }

    public void refresh() {
        // A page still loading would land in the emptied list, so its reply is dropped.
        presenter.getCompositeSubscription().clear();
        dataList.clear();
        adapter.notifyDataSetChanged();
        // Zeroing numberToRemove keeps onFinish from removing a row out of the now empty list.
        offset = 0;
        loadMore = false;
        numberToRemove = 0;
        presenter.getRiwayatTransaksi("20", "" + offset);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onUpdateApp() {

    }

    @Override
    public void onSuccess(RiwayatTransaksiResponse riwayatTransaksiResponse) {
        // A short page marks the end: 20 items set loadMore true, 7 set it false; a final page of
        // exactly 20 leads to one more request that returns fewer.
        if (riwayatTransaksiResponse.getData().size() < limit) {
            loadMore = false;
        } else
            loadMore = true;
        emptyLayout.setVisibility(View.GONE);
        adapter.stopLoading();
        // If the placeholder is still present, new items go after it; its stored index stays
        // correct because rows are only ever appended behind it.
        dataList.addAll(riwayatTransaksiResponse.getData());
        // Offset grows by limit regardless of how many items arrived, so a 7-item page still moves
        // 20 to 40.
        offset = offset + limit;
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onShowMsgOnly(String message) {
        loadingView.showMsgOnly(message);
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onEmptyData() {
        // The empty message appears only when no rows are shown, so an empty later page leaves the
        // existing list visible.
        if (dataList.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onErrorMsg(String message) {
        swipeRefresh.setRefreshing(false);
        loadingView.onError(message);
    }

    @Override
    public void onFinish() {
        swipeRefresh.setRefreshing(false);
        // The placeholder is removed by its stored index, and that same index is the notified
        // position.
        if (numberToRemove > 0) {
            dataList.remove(numberToRemove);
            adapter.notifyItemRemoved(numberToRemove);
            numberToRemove = 0;
        }
    }

    @Override
    public void onShowProgress() {
        // The full-screen loader is used only for the first page; later pages show the placeholder
        // row instead.
        if (dataList.isEmpty()) {
            loadingView.show();
        }
    }

    @Override
    public void onHideProgress() {
        loadingView.hide();
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onSessionExpired() {
        showLoginExpired(LoginActivity.class);
    }
}
