/*
 * Lists the user's inbox, fetched through MessageInboxPresenter 20 messages per page and shown in
 * a RecyclerView. offset counts the messages fetched so far, and onSuccess appends each page and
 * advances it. loadMore turns true only after a full page and lets the scroll listener ask for the
 * next page. While that page loads, a null placeholder row sits at the end of dataList; its index
 * is kept in numberToRemove, and onFinish removes it. Swipe-to-refresh resets all of this state,
 * and tapping a row opens DetailMessageActivity with tipe 1.
 */
package id.norrolio.essence.feature.message;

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
import butterknife.OnClick;

import com.bradetro.appmodule.base.activities.BaseActivity;
import com.bradetro.appmodule.base.adapter.recyclerview.BaseRecyclerAdapter;

import id.norrolio.essence.R;
import id.norrolio.essence.feature.login.LoginActivity;
import id.norrolio.essence.holder.InboxMsgBindView;
import id.norrolio.essence.pojos.message.MessageInboxResponse;
import id.norrolio.essence.preference.PrefManager;
import id.norrolio.essence.presenter.message.MessageInboxPresenter;
import id.norrolio.essence.realm.RealmHelper;
import id.norrolio.essence.widget.LoadingView;

import java.util.ArrayList;
import java.util.List;

public class MessageInboxActivity extends BaseActivity<MessageInboxPresenter> implements
        MessageInboxPresenter.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.loadingView)
    LoadingView loadingView;

    @BindView(R.id.emptyLayout)
    RelativeLayout emptyLayout;

    @BindView(R.id.msgTxt)
    TextView msgTxt;

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    private BaseRecyclerAdapter adapter;

    /**
     * This list is shared with the adapter, so any change to it must be followed by an adapter
     * notify call.
     */
    private List<MessageInboxResponse.Datum> dataList;

    /**
     * limit only advances offset; the requests pass the literal "20", so the two must be changed
     * together.
     */
    private final int limit = 20;
    private int offset = 0;
    private boolean loadMore = false;
    /**
     * Index of the null placeholder row, or 0 when no placeholder is present.
     */
    private int numberToRemove;

    private RealmHelper helper;

    @Override
    protected MessageInboxPresenter initPresenter() {
        return new MessageInboxPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.inbox));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initSetup();
    }

    private void initSetup() {
        helper = new RealmHelper();
        toolbarTransTxtBlack();
        emptyLayout.setVisibility(View.GONE);
        msgTxt.setText(R.string.no_messages_yet);

        dataList = new ArrayList<>();
        adapter = new BaseRecyclerAdapter<>(dataList)
                .onCreateVHolder(new InboxMsgBindView()
                        .setOnItemClicked((view, position, flag, type) -> startActivity(getIntent(DetailMessageActivity.class)
                                .putExtra("data", dataList.get(position)).putExtra("tipe", 1))));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        // Retry from the error view asks again for the page at the current offset.
        loadingView.setOnLoadAgain(view -> presenter.getMessageList("20", offset + ""));

        // First page: offset is 0 here.
        presenter.getMessageList("20", offset + "");

        adapter.setOnLoadMoreListener(recyclerView, new BaseRecyclerAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (loadMore) {
                    // Posted to run after the current scroll pass, because RecyclerView rejects
                    // adapter changes while it is scrolling or laying out.
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            // For example, with 20 rows loaded, the null placeholder goes in at
                            // index 20 and numberToRemove becomes 20.
                            dataList.add(null);
                            numberToRemove = dataList.size() - 1;
                            adapter.notifyItemInserted(numberToRemove);
                            presenter.getMessageList("20", offset + "");
                        }
                    });
                }
            }
        });

        swipeRefresh.setOnRefreshListener(this::refresh);
        helper.updateNotif("message", PrefManager.grabString("username"));
    }

    /**
     * Starts paging again from page one. numberToRemove is reset to 0 so that onFinish won't try
     * to remove a row from the cleared list.
     */
    public void refresh() {
        // A page still loading would land in the emptied list, so its reply is dropped.
        presenter.getCompositeSubscription().clear();
        dataList.clear();
        adapter.notifyDataSetChanged();
        offset = 0;
        loadMore = false;
        numberToRemove = 0;
        presenter.getMessageList("20", offset + "");
    }

    @OnClick(R.id.newMsgBtn)
    void onSubmit(View view) {
        switch (view.getId()) {
            case R.id.newMsgBtn:
                startActivity(getIntent(AddMessageActivity.class));
                break;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onShowLoading() {
        // The full-screen loader shows only for the first page; later pages show the placeholder
        // row instead.
        if (dataList.isEmpty())
            loadingView.show();
    }

    @Override
    public void onHideLoading() {
        loadingView.hide();
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onShowProgress() {

    }

    @Override
    public void onHideProgress() {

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
    public void onEmpty() {
        // An empty reply shows the empty layout only if nothing has loaded yet; rows already on
        // screen stay.
        if (dataList.isEmpty())
            emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFinish() {
        swipeRefresh.setRefreshing(false);
        // Index 0 can never be a placeholder, because load-more runs only after a full page of 20,
        // so 0 safely means "none".
        if (numberToRemove > 0) {
            dataList.remove(numberToRemove);
            adapter.notifyItemRemoved(numberToRemove);
            numberToRemove = 0;
        }
    }

    @Override
    public void onSuccess(MessageInboxResponse response) {
        if (response.getData() != null && !response.getData().isEmpty()) {
            // A page shorter than 20 is taken as the last one. For example, with 35 messages the
            // first reply gives 20 (loadMore true, offset 20) and the second gives 15 (loadMore
            // false, offset 40).
            if (response.getData().size() < 20) {
                loadMore = false;
            } else {
                loadMore = true;
            }
            emptyLayout.setVisibility(View.GONE);
            adapter.stopLoading();
            dataList.addAll(response.getData());
            offset += limit;
            adapter.notifyDataSetChanged();
        } else if (dataList.isEmpty())
            emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSessionExpired() {
        // An expired session is handed to showLoginExpired, which is given LoginActivity as its
        // target.
        showLoginExpired(LoginActivity.class);
    }

    @Override
    public void onErrorMsg(String msg) {

    }

    @Override
    public void onUpdateApp() {

    }
}
