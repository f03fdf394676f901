/*
 * Lists the user's bills and totals the ones still open. initSetup wires the adapter to
 * tagihanList and asks the presenter for the list. The presenter answers through the View
 * callbacks, and onGetTagihanSuccess refills tagihanList, notifies the adapter and rebuilds
 * openList. A row tap opens the detail screen for that bill, a row's pay action opens the
 * credit-card screen, and the pay button opens the detail screen with every open due date gathered
 * so far. The loading view's retry repeats the same request.
 */
package id.norrolio.essence.feature.tagihan;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradetro.appmodule.base.activities.BaseActivity;
import com.bradetro.appmodule.base.adapter.recyclerview.BaseRecyclerAdapter;

import id.norrolio.essence.R;
import id.norrolio.essence.feature.creditcard.CreditCardActivity;
import id.norrolio.essence.feature.login.LoginActivity;
import id.norrolio.essence.holder.TagihanBindView;
import id.norrolio.essence.pojos.tagihan.TagihanListResponse;
import id.norrolio.essence.presenter.tagihan.TagihanPresenter;
import id.norrolio.essence.widget.LoadingView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DueDatePaymentActivity extends BaseActivity<TagihanPresenter> implements TagihanPresenter.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.totalTxt)
    TextView totalTxt;
    @BindView(R.id.loadingView)
    LoadingView loadingView;
    @BindView(R.id.msgTxt)
    TextView msgTxt;
    @BindView(R.id.msgLayout)
    RelativeLayout msgLayout;

    private BaseRecyclerAdapter adapter;
    private DecimalFormat df;
    /**
     * Shared with the adapter, which was built around this list instance, so it is refilled in
     * place rather than replaced to keep the adapter on current data.
     */
    private List<TagihanListResponse.Datum> tagihanList;
    /**
     * Open due dates from the last successful load; empty until the first response arrives.
     */
    private ArrayList<TagihanListResponse.Duedate> openList = new ArrayList<>();

    @Override
    protected TagihanPresenter initPresenter() {
        return new TagihanPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_due_date_payment);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Due Date Payment");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initSetup();
    }

    private void initSetup() {
        toolbarTransTxtBlack();
        msgLayout.setVisibility(View.GONE);
        msgTxt.setText(getString(R.string.no_record_found));
        df = new DecimalFormat("#,###,###");
        tagihanList = new ArrayList<>();
        // A tapped row is wrapped in a one-element ArrayList under "data". That is the same key
        // and container type the pay button uses for openList, so the detail screen receives a
        // list either way.
        adapter = new BaseRecyclerAdapter(tagihanList).onCreateVHolder(new TagihanBindView()
                .setOnClickListener(item -> startActivity(getIntent(TagihanDetailActivity.class)
                        .putExtra("data", new ArrayList<>(Collections.singletonList(item)))))
                .setOnPayListener(item -> startActivity(getIntent(CreditCardActivity.class).putExtra("data", item))));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        // Retry calls the same presenter request used on first load.
        loadingView.setOnLoadAgain(v -> presenter.getListTagihan());
        presenter.getListTagihan();
    }

    @OnClick(R.id.bayarBtn)
    void onSubmit(View v) {
        // Sends openList as it stands, so before any successful load the detail screen gets an
        // empty list.
        if (v.getId() == R.id.bayarBtn)
            startActivity(getIntent(TagihanDetailActivity.class).putExtra("data", openList));
    }

    @Override
    public void onErrorMsg(String msg) {

    }

    @Override
    public void onGetTagihanSuccess(TagihanListResponse response) {
        tagihanList.clear();
        tagihanList.addAll(response.getData());
        adapter.notifyDataChanged();
        // Each bill holds residences and each residence holds due dates; only due dates whose
        // status equals "open", ignoring case, are collected and summed. With two open dues of
        // 100000 and 250000, the text reads "Your total bills is Rp 350,000".
        double total = 0;
        openList.clear();
        for (TagihanListResponse.Datum data : tagihanList
        ) {
            for (TagihanListResponse.Residential residential : data.getResidential())
                for (TagihanListResponse.Duedate duedate : residential.getDuedate())
                    if (duedate.getBillingStatus().equalsIgnoreCase("open")) {
                        openList.add(duedate);
                        total += duedate.getBillingAmount();
                    }
        }
        // A total of zero, including when nothing is open, switches to the no-outstanding-bills
        // message.
        totalTxt.setText(total > 0 ? "Your total bills is Rp " + df.format(total) : "You currently have no outstanding bills");
    }

    @Override
    public void onShowProgress() {

    }

    @Override
    public void onHideProgress() {

    }

    @Override
    public void onShowLoading() {
        // Hides the empty-state layout while loading, so it doesn't linger from an earlier empty
        // result.
        msgLayout.setVisibility(View.GONE);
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
        loadingView.onError(msg);
    }

    @Override
    public void onEmpty() {
        // The no-record text was set in initSetup; this only makes its layout visible.
        msgLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSessionExpired() {
        // Passes the login screen class so the base activity knows where to send the user when the
        // session has expired.
        showLoginExpired(LoginActivity.class);
    }

    @Override
    public void onUpdateApp() {

    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

}
