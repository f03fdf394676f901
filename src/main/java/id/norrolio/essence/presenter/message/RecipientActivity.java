/*
 * Screen that lists recipients from RecipientPresenter and returns the one the user taps. onCreate
 * binds views and sets the toolbar, then initSetup builds an adapter over dataList, wires the
 * click and retry handlers and starts the first request. Presenter callbacks drive the screen:
 * loading and error states go to loadingView, status "17" shows emptyLayout, and a successful
 * reply refills dataList in place. A tap puts the chosen item into the launching Intent under
 * "data", sets RESULT_OK and finishes.
 */
package id.norrolio.essence.presenter.message;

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
import id.norrolio.essence.holder.RecipientBindView;
import id.norrolio.essence.pojos.message.RecipientResponse;
import id.norrolio.essence.widget.LoadingView;

import java.util.ArrayList;
import java.util.List;

public class RecipientActivity extends BaseActivity<RecipientPresenter> implements RecipientPresenter.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.emptyLayout)
    RelativeLayout emptyLayout;
    @BindView(R.id.msgTxt)
    TextView msgTxt;
    @BindView(R.id.loadingView)
    LoadingView loadingView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Adapter and dataList hold the same list instance, so onSuccess edits the list in place and
     * notifies the adapter instead of replacing it.
     */
    private BaseRecyclerAdapter adapter;
    private List<RecipientResponse.Datum> dataList;

    @Override
    protected RecipientPresenter initPresenter() {
        return new RecipientPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recipient);
        // Must run right after setContentView and before any bound field is used, or toolbar and
        // the other fields are still null.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // The support action bar exists only after setSupportActionBar, so these calls depend on
        // that order.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initSetup();
    }

    private void initSetup(){
        toolbarTransTxtBlack();
        msgTxt.setText(R.string.no_record_found);
        // Hidden at start; only onEmpty makes it visible and nothing on this screen hides it
        // again.
        emptyLayout.setVisibility(View.GONE);
        dataList = new ArrayList<>();
        adapter = new BaseRecyclerAdapter(dataList).onCreateVHolder(new RecipientBindView());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // position indexes dataList directly; the result is the activity's own launching Intent
        // with the chosen item added, so the caller also gets back any extras it sent.
        adapter.setOnItemClicked((view, position, isLongClick, viewId) -> {
            setResult(RESULT_OK, getIntent().putExtra("data", dataList.get(position)));
            finish();
        });
        // Requested only after the adapter is attached, so the first successful reply can fill the
        // list.
        presenter.getRecipientList();
        // Retry from the loading view sends the same request again.
        loadingView.setOnLoadAgain(view -> {
            presenter.getRecipientList();
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Going back finishes without setResult, so the caller gets RESULT_CANCELED and no "data"
        // extra.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * Progress callbacks are empty here; RecipientPresenter drives the screen through
     * onShowLoading and onHideLoading instead.
     */
    @Override
    public void onShowProgress() {

    }

    @Override
    public void onShowLoading() {
        loadingView.show();
    }

    @Override
    public void onHideLoading() {
        loadingView.hide();
    }

    @Override
    public void onHideProgress() {

    }

    @Override
    public void onMsgOnly(String msg) {
        loadingView.showMsgOnly(msg);
    }

    @Override
    public void onFailure(String msg) {
        loadingView.onError(msg);
    }

    @Override
    public void onEmpty() {
        emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess(RecipientResponse response) {
        dataList.clear();
        dataList.addAll(response.getData());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onErrorMsg(String msg) {

    }

    @Override
    public void onUpdateApp() {

    }

    @Override
    public void onSessionExpired() {
        showLoginExpired(LoginActivity.class);
    }
}
