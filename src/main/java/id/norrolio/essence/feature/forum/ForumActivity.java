package id.norrolio.essence.feature.forum;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.bradetro.appmodule.base.activities.BaseActivity;
import com.bradetro.appmodule.base.adapter.recyclerview.BaseRecyclerAdapter;

import id.norrolio.essence.R;
import id.norrolio.essence.feature.login.LoginActivity;
import id.norrolio.essence.holder.GroupForumBindView;
import id.norrolio.essence.pojos.forum.GroupForumResponse;
import id.norrolio.essence.pojos.login.LoginResponse;
import id.norrolio.essence.preference.PrefManager;
import id.norrolio.essence.presenter.forum.GroupForumPresenter;
import id.norrolio.essence.widget.LoadingView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the forum groups for the logged-in user's tower in a two-column grid. It returns RESULT_OK
 * only if an unread group was opened.
 */
public class ForumActivity extends BaseActivity<GroupForumPresenter> implements GroupForumPresenter.View {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.loadingView) LoadingView loadingView;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.emptyLayout) RelativeLayout emptyLayout;
    @BindView(R.id.msgTxt) TextView msgTxt;
    @BindView(R.id.swipeRefresh) SwipeRefreshLayout swipeRefresh;

    private List<GroupForumResponse.Datum> groupList;
    private BaseRecyclerAdapter adapter;
    private LoginResponse data;
    private boolean isOpenFeed = false;


    @Override
    protected GroupForumPresenter initPresenter() {
        return new GroupForumPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.forum);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setSubtitle(PrefManager.grabString("cid_initial") + " • " +
                PrefManager.grabString("tower_name") + " • " + PrefManager.grabString("unit_no"));
        initSetup();
    }

    private void initSetup() {
        toolbarTransTxtBlack();
        emptyLayout.setVisibility(View.GONE);
        msgTxt.setText(R.string.no_record_found);
        // login_data is stored as JSON. The tower id comes from the profile of the first data
        // entry, so at least one entry must be present.
        data = new Gson().fromJson(PrefManager.grabString("login_data"), LoginResponse.class);
        // The adapter must exist before the request, so that onGroupSuccess has a list and adapter
        // to fill.
        initAdapter();
        presenter.getGroup(data.getData().get(0).getProfile().getTowerId());

        // Retry from the loading view repeats the same tower request.
        loadingView.setOnLoadAgain(view -> presenter.getGroup(data.getData().get(0).getProfile().getTowerId()));

        swipeRefresh.setOnRefreshListener(() -> refresh());
    }

    private void initAdapter() {
        groupList = new ArrayList<>();
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // The adapter is handed groupList itself. Later updates change that list in place and then
        // notify, so the field is never reassigned.
        adapter = new BaseRecyclerAdapter(groupList).onCreateVHolder(new GroupForumBindView());
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClicked((view, i, b, i1) -> {
            // Only opening a group that was unread (flag 1) sets isOpenFeed. The flag is then set
            // to 0 locally and the row redrawn before the feed opens.
            if (groupList.get(i).getFlgUnread() == 1) isOpenFeed = true;
            groupList.get(i).setFlgUnread(0);
            adapter.notifyItemChanged(i);
            startActivity(getIntent(ForumFeedActivity.class).putExtra("group", groupList.get(i)));
        });
    }

    public void refresh() {
        // Empties the grid first so old groups don't stay visible while the new request runs.
        groupList.clear();
        adapter.notifyDataSetChanged();
        presenter.getGroup(data.getData().get(0).getProfile().getTowerId());
    }

    @Override
    public void onBackPressed() {
        // Without an unread group opened, the activity's result is left untouched.
        if (isOpenFeed) setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Routes the toolbar up arrow through onBackPressed so it reports the same result as the
        // back key.
        onBackPressed();
        return super.onSupportNavigateUp();
    }


    @Override
    public void onShowProgress() {

    }

    @Override
    public void onHideProgress() {

    }

    @Override
    public void onErrorMsg(String msg) {

    }

    @Override
    public void onUpdateApp() {

    }

    @Override
    public void onShowLoading() {
        loadingView.show();
    }

    @Override
    public void onHideLoading() {
        // Every way a request ends also stops the swipe-refresh spinner.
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
    public void onEmpty() {
        emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGroupSuccess(GroupForumResponse data) {
        // Replaces the list rather than appending, so repeated loads never duplicate groups.
        groupList.clear();
        groupList.addAll(data.getData());
        emptyLayout.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSessionExpired() {
        showLoginExpired(LoginActivity.class);
    }

}
