/*
 * Shows an order passed in from the cart confirmation, shows the current wallet balance, and pays
 * for the order from the wallet after PIN entry. initSetup reads the order from the "data" intent
 * extra, fills in the totals and product list, wires the pay button and requests the balance.
 * Paying builds one ProdukOrder per product line and hands them, with the order totals and the
 * entered PIN, to the presenter. Success shows a non-cancelable message whose button leads to the
 * home screen. Without a PIN set, the button opens a PIN-creation screen looked up by class name.
 */
package com.bradetro.ecommerce.fiture.order;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradetro.appmodule.base.activities.BaseActivity;
import com.bradetro.appmodule.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.bradetro.appmodule.base.dialog.DialogBottomPIN;
import com.bradetro.appmodule.base.dialog.DialogPesan;
import com.bradetro.appmodule.base.dialog.ProgressDialogLoading;
import com.bradetro.ecommerce.R;
import com.bradetro.ecommerce.bean.ProdukOrder;
import com.bradetro.ecommerce.holder.KonfirmOrderBindView;
import com.bradetro.ecommerce.pojos.DefaultResponsePojos;
import com.bradetro.ecommerce.pojos.wallet.SaldoWalletResponse;
import com.bradetro.ecommerce.preference.PrefManager;
import com.bradetro.ecommerce.presenter.order.KofirmOrderResponse;
import com.bradetro.ecommerce.presenter.wallet.PaymentPresenter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class KonfirmOrderShopActivity extends BaseActivity<PaymentPresenter> implements PaymentPresenter.View {

    RecyclerView recyclerView;
    TextView totalBayarTxt, totalBarangTxt, saldoTxt;
    ProgressBar walletLoading;
    Button payBtn;
    private DecimalFormat df;
    ProgressDialog progressDialog;

    private BaseRecyclerAdapter adapter;
    private List<KofirmOrderResponse.ProductOrder> datumList;
    private KofirmOrderResponse.Datum data;

    @Override
    protected PaymentPresenter initPresenter() {
        return new PaymentPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kofirm_order_shop);

        getSupportActionBar().setTitle(getString(R.string.order_details));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerView = $(R.id.recyclerView);
        totalBayarTxt = $(R.id.totalBayarTxt);
        totalBarangTxt = $(R.id.totalBarangTxt);
        walletLoading = $(R.id.walletLoading);
        saldoTxt = $(R.id.saldoTxt);
        payBtn = $(R.id.payBtn);

        initSetup();
    }

    public void initSetup(){
        df = new DecimalFormat("#,###,###");
        progressDialog = new ProgressDialogLoading(KonfirmOrderShopActivity.this);

        // The extra is used right away without a null check, so this screen must be started with a
        // "data" extra, as the cart screen does.
        data = (KofirmOrderResponse.Datum) getIntent().getSerializableExtra("data");

        totalBayarTxt.setText(df.format(data.getTotalAmountCumulative()));
        totalBarangTxt.setText(""+ data.getTotalItemOrder());

        // Copies the product lines into a list of this screen's own, which both the adapter and
        // the payment builder read.
        datumList= new ArrayList<>(data.getProductOrder());
        adapter = new BaseRecyclerAdapter(datumList).onCreateVHolder(new KonfirmOrderBindView());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        payBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "is_pin" preference decides whether the user is asked for an existing PIN or
                // sent to create one.
                if(PrefManager.grabBoolean("is_pin")){
                    DialogBottomPIN pin  = dialogPin();
                    pin.setKonfrimListener(new DialogBottomPIN.KonfirmDialogListener() {
                        @Override
                        public void onKonfirm(View v, String pin) {
                            // marchantId takes the merchant id of the first product line only;
                            // every line still carries its own merchant id in its ProdukOrder.
                            String marchantId = "";
                            List<ProdukOrder> list = new ArrayList<>();
                            for(KofirmOrderResponse.ProductOrder order : datumList){
                                ProdukOrder produkOrder = new ProdukOrder();
                                produkOrder.setProduk("SHOP");
                                produkOrder.setProductBasketId("" + order.getProductBasketId());
                                // Amounts pass through df and replc, so 45000.0 becomes "45000":
                                // separators are removed and any decimals are rounded away by the
                                // pattern.
                                produkOrder.setTotalPriceOrder(replc(df.format(order.getTotalPriceOrder())));
                                produkOrder.setKodeProduk("");
                                produkOrder.setTotalItemOrder(""+ order.getQtyOrder());
                                produkOrder.setMerchantBrand(order.getMerchantBrand());
                                produkOrder.setMerchantId(""+ order.getMerchantId());

                                if(marchantId.isEmpty()){
                                    marchantId = ""+ order.getMerchantId();
                                }

                                list.add(produkOrder);
                            }

                            // Sends "wallet" with the cumulative total, the item list, the first
                            // merchant id, the PIN, the fee total and the item count, each amount
                            // as a digit-only string. The empty strings fill parameters that this
                            // flow leaves blank.
                            presenter.payment("wallet", "", "","", "","",
                                    "", "Pembayaran produk shop", replc(df.format(data.getTotalAmountCumulative())),
                                    list,marchantId, pin,replc(df.format(data.getTotalFeeOrder())),
                                    ""+ data.getTotalItemOrder());
                        }
                    });
                    pin.show();
                }else{
                    try {
                        // The PIN-creation screen is resolved by class name at runtime; if that
                        // class is not present, the stack trace is printed and nothing opens.
                        Intent i = new Intent(KonfirmOrderShopActivity.this, Class.forName("id.norrolio.essence.feature.pin.CreatePinActivity"));
                        startActivity(i);
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // The balance is fetched once during setup; the saldo loading callbacks swap the spinner
        // and the balance text while it loads.
        presenter.getSaldo();//cek saldo terakhir
    }

    /**
     * Same separator stripping as in the cart screen, producing a digit-only amount string.
     */
    private String replc(String s){
        return s.replace(",","")
                .replace(".","");
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onPaymentSuccess(DefaultResponsePojos resp) {
        final DialogPesan dp = new DialogPesan(this);
        dp.setTipePesan(DialogPesan.SUKSES);
        dp.setPesan("payment successfully\nPlease wait, your payment will be forwarded to the seller");
        dp.setCancelable(false);
        dp.onSubmit(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    dp.dismiss();
                    // NEW_TASK with CLEAR_TOP means that if the home activity is already in the
                    // task, the activities above it, this one included, are finished.
                    Intent i = new Intent(KonfirmOrderShopActivity.this, Class.forName("id.norrolio.essence.feature.home.HomeActivity"))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        dp.show();
    }

    @Override
    public void onDebetSuccess(DefaultResponsePojos resp) {
        // Shows the same message and performs the same navigation as onPaymentSuccess.
        final DialogPesan dp = new DialogPesan(KonfirmOrderShopActivity.this);
        dp.setTipePesan(DialogPesan.SUKSES);
        dp.setPesan("payment successfully\nPlease wait, your payment will be forwarded to the seller");
        dp.setCancelable(false);
        dp.onSubmit(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    dp.dismiss();
                    Intent i = new Intent(KonfirmOrderShopActivity.this, Class.forName("id.norrolio.essence.feature.home.HomeActivity"))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        dp.show();
    }

    @Override
    public void onShowLoadingSaldo() {
        walletLoading.setVisibility(View.VISIBLE);
        saldoTxt.setVisibility(View.GONE);
    }

    @Override
    public void onHideLoadingSaldo() {
        walletLoading.setVisibility(View.GONE);
        saldoTxt.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSaldoSuccess(SaldoWalletResponse response) {
        // Only the first balance entry is shown, prefixed with "Rp " and grouped by df.
        SaldoWalletResponse.Datum data= response.getData().get(0);
        saldoTxt.setText("Rp "+df.format(data.getSaldo()));
    }

    @Override
    public void onShowProgress() {
        progressDialog.show();
    }

    @Override
    public void onErrorMsg(String msg) {
        showMessage(DialogPesan.GAGAL, msg);
    }

    @Override
    public void onHideProgress() {
        progressDialog.dismiss();
    }

    @Override
    public void onSessionExpired() {
        // An expired session sends the user to the login screen.
        toLogin();
    }

    @Override
    public void onUpdateApp() {

    }
}
