/*
 * Shows the details of one shop order. The bill code, status, merchant name and date arrive as
 * intent extras and fill the header at once. Then the bill code is sent to the presenter. A
 * successful reply fills the total quantity, the formatted total payment and the product list.
 * LoadingView shows loading, messages and errors, and its retry resends the same bill code. The
 * progress, error-message and finish callbacks do nothing here.
 */
package id.norrolio.essence.feature.riwayat;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradetro.appmodule.base.activities.BaseActivity;
import com.bradetro.appmodule.base.adapter.recyclerview.BaseRecyclerAdapter;

import id.norrolio.essence.R;
import id.norrolio.essence.feature.login.LoginActivity;
import id.norrolio.essence.holder.DetailOrderShopBindView;
import id.norrolio.essence.pojos.shop.DetailOrderShopResponse;
import id.norrolio.essence.presenter.shop.ShopDetailPresenter;
import id.norrolio.essence.widget.LoadingView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ShopDetailsActivity extends BaseActivity<ShopDetailPresenter> implements ShopDetailPresenter.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.loadingView)
    LoadingView loadingView;
    @BindView(R.id.statusTxt)
    TextView statusTxt;
    @BindView(R.id.dateTxt)
    TextView dateTxt;
    @BindView(R.id.sellerTxt)
    TextView sellerTxt;
    @BindView(R.id.noInvoiceTxt)
    TextView noInvoiceTxt;
    @BindView(R.id.totalQtyTxt)
    TextView totalQtyTxt;
    @BindView(R.id.totalPayTxt)
    TextView totalPayTxt;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private BaseRecyclerAdapter adapter;
    private List<DetailOrderShopResponse.ProductOrder> dataList;
    private DecimalFormat df;
    /**
     * Copied from the extras "billcode", "merchant", "date" and "status"; billCode is also the key
     * for the first request and each retry.
     */
    private String billCode, merchantName, dateTrx, statusOrder;

    @BindView(R.id.cancelOrderBtn)
    Button cancelOrderBtn;

    @Override
    protected ShopDetailPresenter initPresenter() {
        return new ShopDetailPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_details);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.order_details));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initSetup();
    }

    private void initSetup() {
        toolbarTransTxtBlack();
        // Groups digits by thousands with the default locale's symbols, so 1500000 becomes
        // "1,500,000" in a locale using commas.
        df = new DecimalFormat("#,###,###");
        billCode = getIntent().getStringExtra("billcode");
        statusOrder = getIntent().getStringExtra("status");
        merchantName = getIntent().getStringExtra("merchant");
        dateTrx = getIntent().getStringExtra("date");
        sellerTxt.setText(merchantName);
        statusTxt.setText(statusOrder);
        dateTxt.setText(dateTrx);
        noInvoiceTxt.setText(billCode);

        initAdapter();

        // Retry resends the same billCode, so a failed load can be repeated without leaving the
        // screen.
        loadingView.setOnLoadAgain(v -> presenter.getDetailsOrder(billCode));

        presenter.getDetailsOrder(billCode);
    }

    private void initAdapter() {
        dataList = new ArrayList<>();
        adapter = new BaseRecyclerAdapter<>(dataList).onCreateVHolder(new DetailOrderShopBindView());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Nested scrolling is turned off, so this list does not take part in nested scrolling with
        // an enclosing scrolling view.
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void onSuccess(DetailOrderShopResponse detailOrderShopResponse) {
        // Only the first entry of data is read; the reply must hold at least one entry, or get(0)
        // throws.
        DetailOrderShopResponse.Datum datum = detailOrderShopResponse.getData().get(0);
        totalQtyTxt.setText(datum.getTotalItemOrder()+"");
        // The total is prefixed with "Rp ", so 250000 shows as "Rp 250,000".
        totalPayTxt.setText("Rp "+df.format(datum.getTotalAmountCumulative()));
        // Clearing first makes a repeated success, such as after a retry, replace the products
        // instead of duplicating them.
        dataList.clear();
        dataList.addAll(datum.getProductOrder());
        adapter.notifyDataSetChanged();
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
    public void onShowMsgOnly(String message) {
        loadingView.showMsgOnly(message);
    }

    @Override
    public void onFailure(String message) {
        loadingView.onError(message);
    }

    @Override
    public void onSessionExpired() {
        showLoginExpired(LoginActivity.class);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onUpdateApp() {

    }

    @Override
    public void onShowProgress() {

    }

    @Override
    public void onHideProgress() {

    }

    @Override
    public void onErrorMsg(String message) {

    }

    @Override
    public void onFinish() {

    }
}
