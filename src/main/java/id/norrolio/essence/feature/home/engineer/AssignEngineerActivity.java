/*
 * Shows the engineers returned by EngineerDivisionPresenter in a checkable list and returns the
 * checked ones to the caller as the activity result. onCreate binds the views, and initSetup
 * builds the adapter before it asks the presenter for data, so the first request's callbacks
 * (onSuccess, onEmpty, onFailure) find datumList and the adapter already in place. The check state
 * lives on each Datum in datumList. The adapter renders that list and onSubmit scans it.
 * Swipe-to-refresh and the loading view's retry action both start a new presenter.getEngineer()
 * call.
 */
package id.norrolio.essence.feature.home.engineer;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradetro.appmodule.base.activities.BaseActivity;
import com.bradetro.appmodule.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.bradetro.appmodule.base.dialog.DialogPesan;

import id.norrolio.essence.R;
import id.norrolio.essence.feature.login.LoginActivity;
import id.norrolio.essence.holder.EngineerBindView;
import id.norrolio.essence.pojos.engineer.EngineerDevisionPojos;
import id.norrolio.essence.presenter.engineer.EngineerDivisionPresenter;
import id.norrolio.essence.widget.LoadingView;

import java.util.ArrayList;
import java.util.List;

public class AssignEngineerActivity extends BaseActivity<EngineerDivisionPresenter> implements EngineerDivisionPresenter.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.loadingView)
    LoadingView loadingView;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    @BindView(R.id.emptyLayout)
    RelativeLayout emptyLayout;

    private BaseRecyclerAdapter adapter;
    /**
     * Shared backing list: the adapter renders it, the check listener changes its items, and
     * onSubmit reads them. It is cleared and refilled in place rather than replaced, so the
     * adapter keeps reading the same list object.
     */
    private List<EngineerDevisionPojos.Datum> datumList;

    @Override
    protected EngineerDivisionPresenter initPresenter() {
        return new EngineerDivisionPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assign_engineer);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.assign_surveyor));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initSetup();
    }

    private void initSetup() {
        toolbarTransTxtBlack();

        // Stays hidden until onEmpty reports an empty result; onSuccess hides it again.
        emptyLayout.setVisibility(View.GONE);

        // The adapter must exist before getEngineer is called, so that incoming results have a
        // list and adapter to fill.
        initAdapter();

        swipeRefresh.setOnRefreshListener(this::refresh);
        loadingView.setOnLoadAgain(view -> presenter.getEngineer());

        presenter.getEngineer();
    }

    private void initAdapter() {
        datumList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseRecyclerAdapter(datumList)
                .onCreateVHolder(new EngineerBindView()
                        .setOnClickItemListener(new EngineerBindView.SelectChekedListener() {
                            @Override
                            public void onChecked(int position, boolean isChecked) {
                                // The check is stored on the model item, so it survives row
                                // recycling and is the value onSubmit later reads.
                                datumList.get(position).setChecked(isChecked);
                                adapter.notifyDataChanged();
                            }
                        }));
        recyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.doneBtn})
    void onSubmit(View view) {
        // This first pass only decides whether anything is checked. With nothing checked, no
        // result is set, the user sees a warning and the screen stays open.
        boolean isChecked = false;

        for(EngineerDevisionPojos.Datum data : datumList) {
            if(data.isChecked()) {
                isChecked = true;
                break;
            }
        }

        if (!isChecked) {
            showMessage(DialogPesan.WARNING, getString(R.string.please_select_engineer));
        } else {
            // Raw list of the checked Datum items in list order. For example, with rows A, B and C
            // where only A and C are checked, the result holds [A, C].
            ArrayList listEngineer = new ArrayList<>();
            for (EngineerDevisionPojos.Datum data : datumList) {
                if (data.isChecked()) {
                    listEngineer.add(data);
                }
            }
            // Reuses the launching intent as the result intent and stores the selection under the
            // key "data".
            setResult(Activity.RESULT_OK, getIntent().putExtra("data", listEngineer));
            finish();
        }
    }

    /**
     * Clears the rows immediately, so stale rows and their check marks disappear while reloading.
     * Every selection is lost.
     */
    public void refresh() {
        datumList.clear();
        adapter.notifyDataSetChanged();
        presenter.getEngineer();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        // Leaves through the back path without calling setResult, so the selected engineers are
        // never returned this way.
        return super.onSupportNavigateUp();
    }

    @Override
    public void onShowLoading() {
        loadingView.show();
    }

    @Override
    public void onHideLoading() {
        // Also stops the pull-to-refresh spinner, because a swipe-triggered load ends here too.
        swipeRefresh.setRefreshing(false);
        loadingView.hide();
    }

    @Override
    public void onFailure(String message) {
        swipeRefresh.setRefreshing(false);
        loadingView.onError(message);
    }

    @Override
    public void onEmpty() {
        emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMsgOnly(String message) {
        loadingView.showMsgOnly(message);
    }

    @Override
    public void onSessionExpired() {
        showLoginExpired(LoginActivity.class);
    }

    @Override
    public void onSuccess(EngineerDevisionPojos poJosMessage) {
        // Replaces the rows instead of appending to them, so a new load clears every earlier
        // check.
        datumList.clear();
        datumList.addAll(poJosMessage.getData());
        emptyLayout.setVisibility(View.GONE);
        adapter.notifyDataChanged();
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
