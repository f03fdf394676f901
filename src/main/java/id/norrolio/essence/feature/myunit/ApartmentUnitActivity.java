/*
 * Lists the user's residential units and returns the tapped unit to the caller. On creation it
 * asks the presenter for the units, and the loading view's retry button asks again. Presenter
 * callbacks drive the loading view, the empty layout and the list contents. A tap puts the chosen
 * unit on the launching intent under "data", sets RESULT_OK and finishes.
 */
package id.norrolio.essence.feature.myunit;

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
import id.norrolio.essence.holder.ResidentTowerBindView;
import id.norrolio.essence.pojos.reseident.ResidentialResponse;
import id.norrolio.essence.presenter.resident.ResidentPresenter;
import id.norrolio.essence.widget.LoadingView;

import java.util.ArrayList;
import java.util.List;

public class ApartmentUnitActivity extends BaseActivity<ResidentPresenter> implements ResidentPresenter.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.loadingView)
    LoadingView loadingView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.emptyLayout)
    RelativeLayout emptyLayout;
    @BindView(R.id.msgTxt)
    TextView msgTxt;
    private BaseRecyclerAdapter adapter;
    /**
     * The same list object is given to the adapter, so it is changed in place rather than
     * replaced, and the adapter then sees each change.
     */
    private List<ResidentialResponse.Datum> residenList;

    @Override
    protected ResidentPresenter initPresenter() {
        return new ResidentPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apartment_unit);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.residential));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initSetup();
    }

    private void initSetup() {
        emptyLayout.setVisibility(View.GONE);
        toolbarTransTxtBlack();
        // Retry on the loading view repeats the same fetch as the first load.
        loadingView.setOnLoadAgain(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.getResidential();
            }
        });

        presenter.getResidential();

        residenList = new ArrayList<>();
        adapter = new BaseRecyclerAdapter<>(residenList).onCreateVHolder(new ResidentTowerBindView());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter.setOnItemClicked((view, position, id, type) -> {
            // Puts the chosen unit on the intent that started this activity and returns that
            // intent; the caller reads the "data" key.
            setResult(RESULT_OK, getIntent().putExtra("data", residenList.get(position)));
            finish();
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves like back, which finishes without setting a result, so the caller gets
        // RESULT_CANCELED and keeps its earlier choice.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onUpdateApp() {

    }

    @Override
    public void onSuccess(ResidentialResponse response) {
        // Clearing before adding makes each successful load replace the rows, so repeated fetches
        // or retries do not duplicate units.
        residenList.clear();
        residenList.addAll(response.getData());
        adapter.notifyDataChanged();
    }

    @Override
    public void onSwitchSuccess(int defaultUnit) {

    }

    @Override
    public void onShowProgress() {

    }

    @Override
    public void onErrorMsg(String msg) {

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
    public void onMsgOnly(String msg) {
        loadingView.showMsgOnly(msg);
    }

    @Override
    public void onFailure(String msg) {
        // The error goes to the loading view, whose retry button runs the fetch again.
        loadingView.onError(msg);
    }

    @Override
    public void onEmpty() {
        // Shows the empty layout, which initSetup starts hidden.
        emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHideProgress() {

    }

    @Override
    public void onSessionExpired() {
        showLoginExpired(LoginActivity.class);
    }
}
