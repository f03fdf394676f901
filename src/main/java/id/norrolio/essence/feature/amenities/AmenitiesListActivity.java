/*
 * Lists the amenity items for the AmenitiesBean passed as intent extra "data" and opens the
 * booking screen when an item is tapped. It loads the items through the presenter using the bean's
 * title. The presenter reports back through the View callbacks: the loading ones drive
 * LoadingView, onEmpty reveals the empty layout, and onSuccess refills the shared item list. When
 * a booking returns RESULT_OK, this screen passes RESULT_OK to its own caller and closes.
 */
package id.norrolio.essence.feature.amenities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradetro.appmodule.base.activities.BaseActivity;
import com.bradetro.appmodule.base.adapter.recyclerview.BaseRecyclerAdapter;

import id.norrolio.essence.R;
import id.norrolio.essence.feature.login.LoginActivity;
import id.norrolio.essence.holder.AmenitiesListBindView;
import id.norrolio.essence.object.AmenitiesBean;
import id.norrolio.essence.pojos.amenities.AmenitiesListResponse;
import id.norrolio.essence.presenter.amenities.AmenitiesPresenter;
import id.norrolio.essence.widget.LoadingView;

import java.util.ArrayList;
import java.util.List;

public class AmenitiesListActivity extends BaseActivity<AmenitiesPresenter> implements AmenitiesPresenter.View {

    /**
     * Ties the booking screen's result back to this screen in onActivityResult; only its match
     * between the two calls matters.
     */
    private static final int REQUEST_BOOKING = 112;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.emptyLayout)
    RelativeLayout emptyLayout;
    @BindView(R.id.msgTxt)
    TextView msgTxt;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loadingView)
    LoadingView loadingView;

    private AmenitiesBean data;
    /**
     * The adapter is built on this very list, so it is always changed in place and never
     * reassigned.
     */
    private List<AmenitiesListResponse.Item> itemList;
    private BaseRecyclerAdapter adapter;
    private String category;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amenities_list);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initSetup();
    }

    @Override
    protected AmenitiesPresenter initPresenter() {
        return new AmenitiesPresenter(this);
    }

    private void initSetup() {
        toolbarTransTxtBlack();
        emptyLayout.setVisibility(View.GONE);
        msgTxt.setText(R.string.no_record_found);
        // The "data" extra must be present, because its title is read on the next lines with no
        // null check.
        data = (AmenitiesBean) getIntent().getSerializableExtra("data");
        category = getIntent().getStringExtra("category");
        getSupportActionBar().setTitle(data.getTitle());
        itemList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseRecyclerAdapter(itemList).onCreateVHolder(new AmenitiesListBindView());
        recyclerView.setAdapter(adapter);
        // The position indexes itemList directly, which works because the adapter shows exactly
        // this list; the item and the same category are forwarded to the booking screen.
        adapter.setOnItemClicked((v, position, flag, value) -> {
            startActivityForResult(
                    getIntent(AmenitiesBookingActivity.class)
                            .putExtra("data", itemList.get(position))
                            .putExtra("category", category),
                    REQUEST_BOOKING
            );
        });
        presenter.getAmenities(data.getTitle());
        // A retry repeats the same request with the same title.
        loadingView.setOnLoadAgain(v -> presenter.getAmenities(data.getTitle()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the booking request closes this screen; a cancelled booking leaves
        // the list open.
        if (resultCode == RESULT_OK) {
            switch (requestCode){
                case REQUEST_BOOKING:
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // onBackPressed closes the screen; the superclass result is returned unchanged.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onShowProgress() {

    }

    @Override
    public void onShowLoading() {
        // The empty layout is hidden so that an earlier empty state does not show behind the
        // loader.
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
    public void onHideProgress() {

    }

    @Override
    public void onHideLoading() {
        loadingView.hide();
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onErrorMsg(String message) {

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
    public void onSuccess(AmenitiesListResponse response) {
        // Clearing and refilling the shared list keeps the adapter's positions matching the click
        // handler. Only the first group in the response is shown, so the response must hold at
        // least one group.
        itemList.clear();
        itemList.addAll(response.getData().get(0).getItems());
        adapter.notifyDataChanged();
    }
}
