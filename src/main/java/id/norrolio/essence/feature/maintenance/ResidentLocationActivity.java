/*
 * Shows a list of residential locations loaded by ResidentPresenter and hands the one the user
 * taps back to the calling screen under the "data" extra. onCreate binds the views, builds the
 * adapter over residenList and asks the presenter to load. The presenter then reports back through
 * the View callbacks: onSuccess replaces the list contents, while the loading, message and failure
 * callbacks drive LoadingView. residenList is shared by reference with the adapter, so it is
 * changed in place and never reassigned.
 */
package id.norrolio.essence.feature.maintenance;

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
import id.norrolio.essence.holder.ResidentLocationBindView;
import id.norrolio.essence.pojos.reseident.ResidentialResponse;
import id.norrolio.essence.presenter.resident.ResidentPresenter;
import id.norrolio.essence.widget.LoadingView;

import java.util.ArrayList;
import java.util.List;

public class ResidentLocationActivity extends BaseActivity<ResidentPresenter> implements ResidentPresenter.View {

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

    /**
     * Backing list given to the adapter. Click positions index into it, so it must stay in the
     * order the adapter shows.
     */
    private List<ResidentialResponse.Datum> residenList;
    private BaseRecyclerAdapter adapter;

    @Override
    protected ResidentPresenter initPresenter() {
        return new ResidentPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resident_location);
        // Must come after setContentView, because binding searches the inflated layout.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.residential_location);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initSetup();
    }

    private void initSetup() {
        toolbarTransTxtBlack();
        // Starts hidden and is shown only when the presenter calls onEmpty.
        emptyLayout.setVisibility(View.GONE);
        residenList = new ArrayList<>();
        adapter = new BaseRecyclerAdapter<>(residenList).onCreateVHolder(new ResidentLocationBindView());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Position i indexes residenList. The result is the launching intent itself with the
        // chosen Datum added, so any extras the caller sent come back along with it.
        adapter.setOnItemClicked((v, i, b, val) -> {
            setResult(RESULT_OK, getIntent().putExtra("data", residenList.get(i)));
            finish();
        });

        // Loads once during setup. The LoadingView retry action repeats the same request.
        presenter.getResidential();
        loadingView.setOnLoadAgain(view -> presenter.getResidential());
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up is routed through back handling, so leaving this way sets no result and the caller
        // sees a canceled result.
        onBackPressed();
        return super.onSupportNavigateUp();
    }


    @Override
    public void onShowProgress() {}

    @Override
    public void onErrorMsg(String msg) {}

    @Override
    public void onHideProgress() {}

    @Override
    public void onSessionExpired() {
        showLoginExpired(LoginActivity.class);
    }

    @Override
    public void onSuccess(ResidentialResponse residentialResponse) {
        // Clearing before adding makes a repeated load, such as a retry, replace the entries
        // instead of appending. notifyDataChanged then redraws from the same list.
        residenList.clear();
        residenList.addAll(residentialResponse.getData());
        adapter.notifyDataChanged();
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
    public void onMsgOnly(String errorMsg) {
        loadingView.showMsgOnly(errorMsg);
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
    public void onUpdateApp() {}

    @Override
    public void onSwitchSuccess(int position) {}
}
