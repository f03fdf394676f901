/*
 * Shows one status's tasks page by page: initAdapter binds the list and sends the first request,
 * the presenter answers through the View callbacks, and onSuccess appends rows and moves offset on
 * by limit. Scrolling to the end while loadMore is true adds a null placeholder row and requests
 * the next page; onFinish removes that row by the index kept in numberToRemove. refresh resets all
 * of this shared paging state. A task finished on the detail screen refreshes every page in the
 * same fragment manager that has a view.
 */
package id.norrolio.essence.feature.home.engineer.pages;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradetro.appmodule.base.activities.BaseFragment;
import com.bradetro.appmodule.base.adapter.recyclerview.BaseRecyclerAdapter;

import id.norrolio.essence.R;
import id.norrolio.essence.feature.engineer.DetailMaintenanceActivity;
import id.norrolio.essence.feature.login.LoginActivity;
import id.norrolio.essence.holder.MyTaskBindView;
import id.norrolio.essence.pojos.engineer.TaskResponseResponse;
import id.norrolio.essence.presenter.engineer.TaskEngineerPresenter;
import id.norrolio.essence.widget.LoadingView;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the engineer's tasks: the tasks of one status, `limit` at a time, with a loading row
 * while the next page is fetched. A task opens DetailMaintenanceActivity; when that screen closes
 * the task, every task tab reloads, since the task has changed status.
 */
public class PageListTask extends BaseFragment<TaskEngineerPresenter> implements TaskEngineerPresenter.View {

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loadingView)
    LoadingView loadingView;
    @BindView(R.id.emptyLayout)
    RelativeLayout emptyLayout;
    @BindView(R.id.msgTxt)
    TextView msgTxt;

    /**
     * Only a default; initAdapter replaces it with the status stored in the arguments.
     */
    private String status = "1";
    private BaseRecyclerAdapter adapter;
    private List<TaskResponseResponse.Datum> dataList;
    /**
     * Page size sent with each request, and the size a reply must reach before another page is
     * asked for.
     */
    private final int limit = 20;
    /**
     * Start index of the next page; after two full pages it is 40.
     */
    private int offset = 0;
    /**
     * True only after a page came back full, so a short or null page ends paging until refresh.
     */
    private boolean loadMore = false;
    /**
     * Index of the null placeholder row added while more tasks load. Zero means none is pending.
     */
    private int numberToRemove;

    private final int REQUEST_COMPLETE = 11;

    /**
     * Call before the page is shown; the status is sent with every request.
     */
    public PageListTask setStatus(String status) {
        this.status = status;
        // Kept in the arguments too, so a page that the system recreates keeps its status.
        Bundle args = new Bundle();
        args.putString("status", status);
        setArguments(args);
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_page_list_task, container, false);
        ButterKnife.bind(this, view);
        initAdapter();
        return view;
    }

    private void initAdapter() {
        // setStatus must have run before the view is created, because the status is read only from
        // the arguments here.
        status = getArguments().getString("status");
        emptyLayout.setVisibility(View.GONE);
        msgTxt.setText(R.string.no_task_yet);

        dataList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseRecyclerAdapter(dataList)
                .onCreateVHolder(new MyTaskBindView()
                .setOnClickListener(((view, pos, holder, eventId) -> {
                    // pos is used as an index into dataList, the list given to the adapter.
                    startActivityForResult(getIntent(DetailMaintenanceActivity.class).putExtra("data", dataList.get(pos)), REQUEST_COMPLETE);
                })));

        recyclerView.setAdapter(adapter);

        adapter.setOnLoadMoreListener(recyclerView, new BaseRecyclerAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (loadMore) {
                    // Posting delays the insert until after the current scroll pass, when
                    // RecyclerView accepts adapter changes.
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            dataList.add(null);
                            // With 20 tasks shown, the null lands at index 20 and numberToRemove
                            // becomes 20.
                            numberToRemove = dataList.size() - 1;
                            adapter.notifyItemInserted(numberToRemove);
                            presenter.getListTask(limit + "", offset + "", status, "");
                        }
                    });
                }
            }
        });

        swipeRefresh.setOnRefreshListener(this::refresh);
        // Retry repeats the request with the unchanged offset, so the same page is asked for
        // again.
        loadingView.setOnLoadAgain(v -> presenter.getListTask(limit + "", offset + "", status, ""));

        presenter.getListTask(limit + "", offset + "", status, "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_COMPLETE) {
            for (Fragment page : getParentFragmentManager().getFragments()) {
                // This page is included. Pages whose view is not created yet are skipped, since
                // refresh needs the list and adapter that onCreateView builds.
                if (page instanceof PageListTask && page.getView() != null) {
                    ((PageListTask) page).refresh();
                }
            }
        }
    }

    /**
     * Drops the rows and paging state and fetches the first page again.
     */
    public void refresh() {
        // A page still loading would land in the emptied list, so its reply is dropped.
        presenter.getCompositeSubscription().clear();
        dataList.clear();
        adapter.notifyDataSetChanged();
        adapter.stopLoading();
        emptyLayout.setVisibility(View.GONE);
        offset = 0;
        loadMore = false;
        // Reset so that no later onFinish removes a row by a stale index.
        numberToRemove = 0;
        presenter.getListTask(limit + "", offset + "", status, "");
    }

    @Override
    protected TaskEngineerPresenter initPresenter() {
        return new TaskEngineerPresenter(this);
    }

    @Override
    public void onShowLoading() {
        // The full loading view appears only for an empty list; later pages show the placeholder
        // row instead.
        if (dataList.isEmpty()) {
            loadingView.show();
        }
    }

    @Override
    public void onHideLoading() {
        loadingView.hide();
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onMsgOnly(String message) {
        loadingView.showMsgOnly(message);
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onSessionExpired() {
        showLoginExpired(LoginActivity.class);
    }

    @Override
    public void onFailure(String message) {
        swipeRefresh.setRefreshing(false);
        loadingView.onError(message);
    }

    @Override
    public void onEmpty() {
        // When a later page comes back empty, the rows already shown stay visible.
        if (dataList.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFinish() {
        swipeRefresh.setRefreshing(false);
        // Index 0 never holds a placeholder, because paging needs a full page first, so zero can
        // mean none. Removing by index works whether this runs before or after onSuccess, because
        // new rows are appended after the placeholder.
        if (numberToRemove > 0) {
            dataList.remove(numberToRemove);
            adapter.notifyItemRemoved(numberToRemove);
            numberToRemove = 0;
        }
    }

    @Override
    public void onSuccess(TaskResponseResponse response) {
        if (response.getData() == null) {
            if (dataList.isEmpty()) emptyLayout.setVisibility(View.VISIBLE);
            loadMore = false;
            return;
        }

        // A reply of 20 rows keeps paging on; a reply of 7 stops it.
        loadMore = response.getData().size() >= limit;

        emptyLayout.setVisibility(View.GONE);
        adapter.stopLoading();
        dataList.addAll(response.getData());
        // Advances by limit, not by the count received; the two differ only on the last, short
        // page.
        offset = offset + limit;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onUpdateApp() {

    }

    @Override
    public void onErrorMsg(String message) {

    }

    @Override
    public void onShowProgress() {

    }

    @Override
    public void onHideProgress() {

    }
}
