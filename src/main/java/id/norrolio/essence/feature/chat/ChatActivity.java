/*
 * Shows the signed-in user's chat contacts in a list and opens a conversation for the contact that
 * is tapped. On start, the presenter is asked for the contacts, and its callbacks switch between
 * the loading view, the empty layout and the filled list. The list object handed to the adapter is
 * the same one that onSuccess clears and refills, so the adapter must be notified after each
 * change. A tap passes the chosen contact to ChatToUserActivity as the "data" extra.
 */
package id.norrolio.essence.feature.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradetro.appmodule.base.activities.BaseActivity;
import com.bradetro.appmodule.base.adapter.recyclerview.BaseRecyclerAdapter;

import id.norrolio.essence.R;
import id.norrolio.essence.feature.login.LoginActivity;
import id.norrolio.essence.holder.ChatContactBindView;
import id.norrolio.essence.pojos.chat.ChatContactResponse;
import id.norrolio.essence.presenter.chat.ChatContactPresenter;
import id.norrolio.essence.widget.LoadingView;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter reports back only through the ChatContactPresenter.View callbacks below; several
 * of them are deliberately left empty, so those events change nothing on screen.
 */
public class ChatActivity extends BaseActivity<ChatContactPresenter>
            implements ChatContactPresenter.View{

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.emptyLayout)
    RelativeLayout emptyLayout;
    @BindView(R.id.msgTxt)
    TextView msgTxt;
    @BindView(R.id.loadingView)
    LoadingView loadingView;

    /**
     * Kept so that onSuccess can tell the adapter to redraw after dataList changes.
     */
    private BaseRecyclerAdapter adapter;
    /**
     * This is the same instance the adapter reads, so adapter positions index straight into it. It
     * is replaced as a whole, never appended to, on each successful fetch.
     */
    private List<ChatContactResponse.Datum> dataList;

    @Override
    protected ChatContactPresenter initPresenter() {
        // Hands this activity to the presenter as its View, which is how fetch results reach the
        // callbacks in this class.
        return new ChatContactPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        // Must run before the toolbar is used, because the @BindView fields stay null until
        // binding assigns them.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // getSupportActionBar only returns the toolbar after setSupportActionBar has installed it
        // on the line above.
        getSupportActionBar().setTitle(R.string.menu_chat);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initSetup();

    }

    private void initSetup(){
        toolbarTransTxtBlack();
        // Hidden at start and shown only when onEmpty fires, so the "no chat yet" text never
        // flashes before data arrives.
        emptyLayout.setVisibility(View.GONE);
        msgTxt.setText(R.string.no_chat_yet);
        // The adapter and list are built before the first fetch, so onSuccess always has a list to
        // fill.
        initAdapter();

        // The retry action reissues the same contact fetch that onCreate started.
        loadingView.setOnLoadAgain(view -> presenter.getChatContact());
        presenter.getChatContact();
    }

    private void initAdapter(){
        dataList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseRecyclerAdapter(dataList).onCreateVHolder(new ChatContactBindView());
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The first int is the tapped adapter position, used as an index into dataList because the
        // adapter is backed by that list.
        adapter.setOnItemClicked((view, i, i1, i2) -> {
            // ChatToUserActivity reads this extra with getSerializableExtra and casts it back to
            // ChatContactResponse.Datum, so the extra must be put under exactly the key "data".
            Intent intent = getIntent(ChatToUserActivity.class)
                    .putExtra("data", dataList.get(i));
            startActivity(intent);
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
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
    public void onShowLoading() {
        // Hides the empty message while loading so it is not shown on top of the loading view
        // after a retry.
        emptyLayout.setVisibility(View.GONE);
        loadingView.show();
    }

    @Override
    public void onUpdateApp() {

    }

    @Override
    public void onSessionExpired() {
        showLoginExpired(LoginActivity.class);
    }

    @Override
    public void onHideLoading() {
        loadingView.hide();
    }

    @Override
    public void onMsgOnly(String message) {
        loadingView.showMsgOnly(message);
    }

    @Override
    public void onFailure(String message) {
        loadingView.onError(message);
    }

    @Override
    public void onErrorMsg(String message) {

    }

    @Override
    public void onEmpty() {
        // Only reveals the message; any rows already in dataList stay on screen.
        emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess(ChatContactResponse response) {
        // Clearing before addAll makes a retry or repeat fetch replace the rows instead of
        // duplicating them.
        dataList.clear();
        dataList.addAll(response.getData());
        adapter.notifyDataChanged();
    }

    @Override
    public void onFinish() {

    }
}
