/*
 * Loads the unit's bills that have a due date from DueDatePaymentPresenter as soon as the view is
 * created and shows them in a list. The success callback sums the open bills into a summary
 * message and reveals the bill section. The empty callback shows a "no due date payment" message,
 * and the LoadingView's retry action repeats the request. The next button opens
 * TagihanDetailActivity for a result with the whole list, and a RESULT_OK answer triggers a
 * reload.
 */
package id.norrolio.essence.feature.myunit.billing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradetro.appmodule.base.activities.BaseFragment;
import com.bradetro.appmodule.base.adapter.recyclerview.BaseRecyclerAdapter;

import id.norrolio.essence.R;
import id.norrolio.essence.feature.login.LoginActivity;
import id.norrolio.essence.feature.tagihan.TagihanDetailActivity;
import id.norrolio.essence.holder.DoeDateListBindView;
import id.norrolio.essence.pojos.tagihan.TagihanListResponse;
import id.norrolio.essence.presenter.myunit.DueDatePaymentPresenter;
import id.norrolio.essence.widget.LoadingView;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class PageBillingInfo extends BaseFragment<DueDatePaymentPresenter> implements DueDatePaymentPresenter.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.nextBtn)
    Button nextBtn;

    @BindView(R.id.totalTxt)
    TextView totalTxt;

    @BindView(R.id.msgTxt)
    TextView msgTxt;

    @BindView(R.id.loadingView)
    LoadingView loadingView;

    @BindView(R.id.msgLayout)
    RelativeLayout msgLayout;

    @BindView(R.id.billLayout)
    LinearLayout billLayout;

    private BaseRecyclerAdapter adapter;
    /**
     * Backs the adapter and is also sent whole as the "data" extra to TagihanDetailActivity.
     */
    private ArrayList<TagihanListResponse.Duedate> tagihanList;
    private DecimalFormat df;
    /**
     * Request code matched in onActivityResult() to recognise TagihanDetailActivity's answer.
     */
    private int REQUEST_TAGIHAN = 122;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_page_billing_info, container, false);
        ButterKnife.bind(this, view);
        initSetup();
        return view;
    }

    @Override
    protected DueDatePaymentPresenter initPresenter() {
        return new DueDatePaymentPresenter(this);
    }

    private void initSetup() {
        msgLayout.setVisibility(View.GONE);
        // Both sections stay hidden until the response decides which of the two to show.
        billLayout.setVisibility(View.GONE);
        msgTxt.setText(R.string.no_due_date_payment_yet);
        // Grouped digits with no decimals, so a total of 225000.0 is shown as "225,000" in a
        // comma-grouping locale.
        df = new DecimalFormat("#,###,###");
        tagihanList = new ArrayList<>();
        adapter = new BaseRecyclerAdapter<>(tagihanList).onCreateVHolder(new DoeDateListBindView());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Scrolling is handed to the enclosing layout instead of the list scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // A retry from the LoadingView repeats the same request.
        loadingView.setOnLoadAgain(view -> presenter.getListTagihan());
        presenter.getListTagihan();
    }

    @Override
    public void onErrorMsg(String message) {
        loadingView.showMsgOnly(message);
    }

    @Override
    public void onShowProgress() {

    }

    @Override
    public void onHideProgress() {

    }

    @Override
    public void onUpdateApp() {

    }

    @Override
    public void onGetTagihanSuccess(TagihanListResponse data) {
        tagihanList.clear();
        // Only the first data entry's first residential entry is read. The response must contain
        // at least one of each, otherwise get(0) throws.
        tagihanList.addAll(data.getData().get(0).getResidential().get(0).getDuedate());
        adapter.notifyDataChanged();
        double total = 0;
        // Sum the amounts of bills that are still open, truncated to whole units
        for (TagihanListResponse.Duedate pojo : tagihanList) {
            // The status check ignores case, so "OPEN" and "Open" both count; any other status is
            // left out of the total.
            if (pojo.getBillingStatus().toLowerCase().equals("open")) {
                // Each amount is first cut to an int. For example, open bills of 150000 and 75000
                // plus one bill with another status give a total of 225000.
                double amount = pojo.getBillingAmount().intValue();
                total += amount;
            }
        }
        // A total of zero, for example when no bill is open, shows the no-outstanding-bills text
        // instead.
        if (total > 0) {
            totalTxt.setText("Your total bills is Rp " + df.format(total) + "\n" +
                    "Please make payments immediately so that your activities are not interrupted");
        } else {
            totalTxt.setText("You currently have no outstanding bills");
        }

        // The bill section is shown after every successful load, even when nothing is owed.
        billLayout.setVisibility(View.VISIBLE);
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
    public void onEmpty() {
        // Clearing here removes rows from an earlier successful load before the empty message
        // appears.
        tagihanList.clear();
        adapter.notifyDataChanged();
        billLayout.setVisibility(View.GONE);
        msgLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onShowLoading() {
        msgLayout.setVisibility(View.GONE);
        loadingView.show();
    }

    @Override
    public void onHideLoading() {
        loadingView.hide();
    }

    @Override
    public void onSessionExpired() {
        showLoginExpired(LoginActivity.class);
    }

    /**
     * The button is enabled when at least one bill is selected and disabled when none is or when
     * the list is empty.
     */
    private void setEnableButton() {
        boolean enable = false;
        for (TagihanListResponse.Duedate pojo : tagihanList) {
            if (pojo.isSelected()) {
                enable = true;
                break;
            }
        }
        nextBtn.setEnabled(enable);
    }

    @OnClick(R.id.nextBtn)
    void onSubmit() {
        // The whole list is sent, both selected and unselected bills.
        startActivityForResult(getIntent(TagihanDetailActivity.class).putExtra("data", tagihanList), REQUEST_TAGIHAN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A reload needs both RESULT_OK and the matching request code; a cancelled result leaves
        // the list as it is.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_TAGIHAN) {
                presenter.getListTagihan();
            }
        }
    }
}
