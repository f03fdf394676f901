/*
 * Shows the due items passed in the launching intent, adds up their billing amounts and lets the
 * user pay them either from the deposit (bayarBtn) or through a payment method picked in a bottom
 * sheet (pembayaranLainBtn). Each button only asks the presenter for bill details. onSuccessDetail
 * then shows a confirmation with amount, fine and admin fee, and confirming either sends the
 * payment with the chosen gateway or, for the deposit, first asks for a PIN. Presenter callbacks
 * open the next screen for result, and a RESULT_OK coming back finishes this screen with RESULT_OK
 * too. The state shared across these steps is tipe (from the intent), isDeposit (set by the button
 * pressed), paymentMethod (set in the bottom sheet) and billMount (computed once at setup).
 */
package id.norrolio.essence.feature.tagihan;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.bradetro.appmodule.base.activities.BaseActivity;
import com.bradetro.appmodule.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.bradetro.appmodule.base.dialog.DialogBottomPIN;
import com.bradetro.appmodule.base.dialog.DialogPesan;
import com.bradetro.appmodule.base.dialog.ProgressDialogLoading;

import id.norrolio.essence.R;
import id.norrolio.essence.feature.dialog.DialogKonfirmasiBayar;
import id.norrolio.essence.feature.dialog.DialogPayment;
import id.norrolio.essence.feature.login.LoginActivity;
import id.norrolio.essence.feature.pin.CreatePinActivity;
import id.norrolio.essence.holder.BayarBillBindView;
import id.norrolio.essence.object.BillingInformation;
import id.norrolio.essence.object.PaymentMethodBean;
import id.norrolio.essence.pojos.DefaultResponsePojos;
import id.norrolio.essence.pojos.bill.BillsDetailPojo;
import id.norrolio.essence.pojos.peyment_method.DokuResponsePojo;
import id.norrolio.essence.pojos.peyment_method.NarobilResponsePojo;
import id.norrolio.essence.pojos.saldo.SaldoWalletResponse;
import id.norrolio.essence.pojos.tagihan.TagihanListResponse;
import id.norrolio.essence.preference.PrefManager;
import id.norrolio.essence.presenter.tagihan.BayarTagihanPresenter;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Acts as the presenter's View: BayarTagihanPresenter gets this instance in initPresenter and
 * reports back through the callbacks below, while requests go out through the inherited presenter
 * field.
 */
public class TagihanDetailActivity extends BaseActivity<BayarTagihanPresenter> implements BayarTagihanPresenter.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.totalTagihanTxt)
    TextView totalTagihanTxt;
    @BindView(R.id.totalBayarTxt)
    TextView totalBayarTxt;
    @BindView(R.id.vaImageView)
    ImageView vaImageView;
    @BindView(R.id.vaTxt)
    TextView vaTxt;
    @BindView(R.id.saldoTxt)
    TextView saldoTxt;
    @BindView(R.id.tagihanTxt)
    TextView tagihanTxt;
    @BindView(R.id.walletLoading)
    ProgressBar walletLoading;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.imgLayout)
    RelativeLayout imgLayout;

    private DecimalFormat df;
    private ProgressDialog progressDialog;
    private BaseRecyclerAdapter adapter;
    private ArrayList<TagihanListResponse.Duedate> tagihanList;
    private PaymentMethodBean paymentMethod;
    private DialogPayment dialogPayment;
    /**
     * Sum of every item's billing amount, each cut to an int first. It is sent to the presenter as
     * a digit-only string built by df.format plus replaces: amounts 150000.75 and 20000 give
     * 170000, then "170,000", then "170000".
     */
    double billMount = 0;
    double totalAmount = 0;
    /**
     * Left pointing at the last item by the loop in the PIN confirm handler; onSuccessNarobil
     * reads its product name for the success screen when tipe is 0.
     */
    TagihanListResponse.Duedate dataTagihan;
    /**
     * Remembers the position picked in the payment sheet so that reopening the sheet preselects
     * it.
     */
    int indexSelected = 0;
    /**
     * Request code used for every follow-up screen (Doku detail, payment code, success);
     * onActivityResult checks only this code.
     */
    int REQUEST_DOKU = 12;

    /**
     * Read from the intent extra "method", defaulting to 0. The value 0 takes the "billing" path
     * with a list of billing IDs and any other value takes "maintenance", but the PIN handler
     * tests tipe == 1 specifically.
     */
    int tipe = 0;
    private String pinTrx = "";
    /**
     * Records which button started the flow; onSuccessDetail and onSuccessNarobil branch on it, so
     * it must be set before getDetailBills is called.
     */
    private boolean isDeposit = false;
    private SimpleDateFormat sdf;

    @Override
    protected BayarTagihanPresenter initPresenter() {
        return new BayarTagihanPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tagihan_detail);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.payment);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initSetup();
    }

    private void initSetup() {
        progressDialog = new ProgressDialogLoading(this);
        // Formats the current time for the success screen's "date" extra.
        sdf = new SimpleDateFormat("dd/MM/yyyy, HH:mm:ss");
        toolbarTransTxtBlack();
        tipe = getIntent().getIntExtra("method", 0);
        vaTxt.setText(R.string.select);
        df = new DecimalFormat("#,###,###");
        // Copies the list from the "data" extra; if the extra is absent, getSerializableExtra
        // returns null and the ArrayList copy constructor throws a NullPointerException.
        tagihanList = new ArrayList<>((ArrayList<TagihanListResponse.Duedate>) getIntent().getSerializableExtra("data"));
        Log.d("TagihanDetailActivity", new Gson().toJson(tagihanList));
        initAdapter();
        setupTagihan();
        // The balance stays hidden until the presenter reports; onHideLoadingSaldo shows it again.
        saldoTxt.setVisibility(View.GONE);
        presenter.getSaldo();
    }

    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the same list instance that the totals and payment requests read.
        adapter = new BaseRecyclerAdapter<>(tagihanList).onCreateVHolder(new BayarBillBindView());
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
    }

    private void setupTagihan() {
        // amounts are summed as whole numbers
        for (TagihanListResponse.Duedate data : tagihanList) {
            billMount = billMount + data.getBillingAmount().intValue();
            totalAmount = totalAmount + data.getTotalAmount().intValue();
        }

        totalTagihanTxt.setText("Rp " + df.format(billMount));
        // Both labels show the billing sum; fine and admin fee are only added later in the
        // confirmation dialog.
        totalBayarTxt.setText("Rp " + df.format(billMount));
    }

    @OnClick({R.id.bayarBtn, R.id.pembayaranLainBtn, R.id.payMethodBtn})
    void onSubmit(View view) {
        if (view.getId() == R.id.bayarBtn) {
            // Deposit path: both branches set isDeposit to true, send "deposit" as type and bank,
            // and leave the gateway empty. Billing sends every billing ID as a string, while
            // maintenance sends null for the IDs.
            if (tipe == 0) {
                isDeposit = true;
                List<String> i_b = new ArrayList<>();
                for (TagihanListResponse.Duedate data : tagihanList) {
                    i_b.add(data.getBillingInformationId() + "");
                }
                presenter.getDetailBills("billing", i_b, replaces(df.format(billMount)), "",
                        "deposit", "deposit");
            } else {
                isDeposit = true;
                presenter.getDetailBills("maintenance", null, replaces(df.format(billMount)), "",
                        "deposit", "deposit");
            }
        } else if (view.getId() == R.id.pembayaranLainBtn) {
            // Another method needs a selection from the payment sheet first; without one, only a
            // warning is shown.
            if (paymentMethod == null) {
                showMessage(DialogPesan.WARNING, getString(R.string.please_select_payment));
                return;
            }
            isDeposit = false;
            List<String> i_b = new ArrayList<>();
            for (TagihanListResponse.Duedate data : tagihanList) {
                i_b.add(data.getBillingInformationId() + "");
            }
            // Same request as the deposit path, but with the gateway, type and bank taken from the
            // chosen payment method.
            presenter.getDetailBills(tipe == 0 ? "billing" : "maintenance", tipe == 0 ? i_b : null,
                    replaces(df.format(billMount)), paymentMethod.getPaymentGateway(),
                    paymentMethod.getTipe(), paymentMethod.getBank());
        } else if (view.getId() == R.id.payMethodBtn) {
            // Repeated taps while the sheet is open would otherwise stack a second sheet.
            if (dialogPayment != null && dialogPayment.isShowing()) return;
            showDialogPay();
        }
    }

    private void showDialogPay() {
        // Builds a fresh sheet each time; the pick listener stores the method and index, closes
        // the sheet and shows the method's icon and title.
        dialogPayment = dialogPayment();
        dialogPayment.setOnPilihListsner((dialog, index, payMethod) -> {
            paymentMethod = payMethod;
            indexSelected = index;
            dialog.dismiss();
            imgLayout.setVisibility(View.VISIBLE);
            vaImageView.setImageResource(paymentMethod.getImgResource());
            vaTxt.setText(paymentMethod.getTitle());
        });
        dialogPayment.setSelected(indexSelected);
        dialogPayment.show();
    }


    private void showKonfirmDialog() {
        // Only a stored "is_pin" flag allows the PIN dialog; otherwise the user goes to
        // CreatePinActivity and no payment request is made.
        if (PrefManager.grabBoolean("is_pin")) {
            DialogBottomPIN pin = dialogPin();
            pin.setKonfrimListener(new DialogBottomPIN.KonfirmDialogListener() {
                @Override
                public void onKonfirm(View view, String pin) {
                    // Maintenance pays only the first item, identified by its billing code.
                    if (tipe == 1) {
                        TagihanListResponse.Duedate duedate = tagihanList.get(0);
                        presenter.paymentMaintenance("deposit", "deposit",
                                "Pembayaran Maintenance",
                                duedate.getBillingCode(), pin, "");
                    } else {
                        // Each item's amount goes through df, which has no fraction digits and so
                        // rounds rather than truncates: 1500.6 becomes "1,501", then "1501". The
                        // total, by contrast, uses billMount, which was built from int-truncated
                        // values.
                        List<BillingInformation> list_bil = new ArrayList<>();
                        for (int i = 0; i < tagihanList.size(); i++) {
                            dataTagihan = tagihanList.get(i);
                            list_bil.add(new BillingInformation(dataTagihan.getBillingInformationId() + ""
                                    , replaces(df.format(dataTagihan.getBillingAmount())), dataTagihan.getProduk(),
                                    dataTagihan.getJenisProduk(), dataTagihan.getKodeProduk(), dataTagihan.getBillingCode()));
                        }
                        // The digit-only total is passed as both the amount and the total
                        // argument, together with the item list and the entered PIN.
                        presenter.payment(replaces(df.format(billMount)), "deposit", "deposit",
                                "", "", "", "", "", "Pembayaran Tagihan",
                                replaces(df.format(billMount)), list_bil, pin, "");
                    }
                }
            });
            pin.show();
        } else {
            startActivity(getIntent(CreatePinActivity.class));
        }
    }

    /**
     * Builds the payment sheet fully expanded with a peek height of 0, so it never rests half
     * open.
     */
    private DialogPayment dialogPayment() {
        DialogPayment dialogOptionLainnya = new DialogPayment(this);
        FrameLayout bottomSheet = dialogOptionLainnya.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.setPeekHeight(0);
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Snapping back to expanded on drag blocks partial swipes; reaching the collapsed
                // state dismisses the dialog instead.
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    dialogOptionLainnya.dismiss();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        return dialogOptionLainnya;
    }

    /**
     * Strips both separator characters so the result is digits only whichever grouping symbol the
     * locale uses, for example "1,250,000" becomes "1250000".
     */
    private String replaces(String rep) {
        rep = rep.replace(",", "").replace(".", "");
        return rep;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code keeps the user on this screen.
        if (resultCode == RESULT_OK && requestCode == REQUEST_DOKU) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onDebetSuccess(DefaultResponsePojos responsePojos) {

    }

    @Override
    public void onSessionExpired() {
        showLoginExpired(LoginActivity.class);
    }

    @Override
    public void onSuccessDoku(DokuResponsePojo dokupojo, String message) {
        // Forwards the chosen method and the first element of the response data, so it needs
        // getData() to be non-empty.
        startActivityForResult(getIntent(DokuDetailActivity.class)
                        .putExtra("tipe_pembayaran", paymentMethod)
                        .putExtra("data", (Serializable) dokupojo.getData().get(0))
                , REQUEST_DOKU);
    }

    @Override
    public void onSuccessNarobil(NarobilResponsePojo narobilPojo, String message) {
        // A deposit payment goes straight to the success screen; any other method goes to the
        // screen showing the returned payment data.
        if (isDeposit) {
            startActivityForResult(getIntent(TransaksiSuccessActivity.class)
                            .putExtra("date", sdf.format(new Date()))
                            .putExtra("produk", tipe == 1 ? "Maintenance (" + tagihanList.get(0).getBillingCode() + ")" : dataTagihan.getProduk())
                            .putExtra("total", "Rp " + replaces(df.format(billMount)))
                    , REQUEST_DOKU);
        } else {
            startActivityForResult(getIntent(DetailKodePembayaranActivity.class)
                            .putExtra("tipe_pembayaran", paymentMethod)
                            .putExtra("data", (Serializable) narobilPojo.getData().get(0))
                    , REQUEST_DOKU);
        }
    }

    @Override
    public void onSuccessDetail(BillsDetailPojo responsePojos) {
        // A null or empty detail list only shows a failure message, and no confirmation dialog
        // appears.
        if (responsePojos.getData()!=null && !responsePojos.getData().isEmpty()) {
            DialogKonfirmasiBayar dkonf = new DialogKonfirmasiBayar(this);
            // Total row = billMount + fine + admin fee from the first detail entry: 170000 + 5000
            // + 2500 shows "Rp. 177,500".
            dkonf.setContent("<div style='width:100%;font-size:16px'><table style='width:100%;'>"
                    + "<td>Amount</td><td>\t\t:\t\t</td><td> Rp. " + df.format(billMount) + "</td></tr>"
                    + "<tr><td>Fine</td><td>\t\t:\t\t</td><td>Rp. " + df.format(responsePojos.getData().get(0).getDenda())+ "</td></tr>"
                    + "<tr><td>Admin Fee</td><td>\t\t:\t\t</td><td> Rp. " + df.format(responsePojos.getData().get(0).getAdmin())+ "</td></tr>"
                    + "<tr><td><b>Total</b></td><td><b>\t\t:\t\t</b></td><td>" + "<b>Rp. " +
                    df.format(billMount
                            +responsePojos.getData().get(0).getDenda()
                            +responsePojos.getData().get(0).getAdmin())
                    + "</b></td></tr>"
                    + "</table></div>");
            dkonf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirm routing: a non-deposit billing payment calls payment with the
                    // gateway and an empty PIN, a non-deposit maintenance payment calls
                    // paymentMaintenance with the first billing code, and a deposit payment of
                    // either kind goes through showKonfirmDialog for the PIN.
                    if (tipe==0) {
                        if (!isDeposit) {
                            List<BillingInformation> list_bil = new ArrayList<>();
                            for (int i = 0; i < tagihanList.size(); i++) {

                                TagihanListResponse.Duedate dataTagihan = tagihanList.get(i);
                                list_bil.add(new BillingInformation(dataTagihan.getBillingInformationId() + "", replaces(df.format(dataTagihan.getBillingAmount())),
                                        dataTagihan.getProduk(), dataTagihan.getJenisProduk(), dataTagihan.getKodeProduk(), dataTagihan.getBillingCode()));
                            }
                            presenter.payment(replaces(df.format(billMount)), paymentMethod.getTipe(), paymentMethod.getBank(),
                                    "", "", "", "", "", "Pembayaran Tagihan",
                                    replaces(df.format(billMount)), list_bil, "", paymentMethod.getPaymentGateway());
                        } else {
                            showKonfirmDialog();
                        }
                    }else {
                        if (!isDeposit) {
                            TagihanListResponse.Duedate dataTagihan = tagihanList.get(0);
                            presenter.paymentMaintenance(paymentMethod.getTipe(), paymentMethod.getBank(),
                                    "Pembayaran Maintenance",
                                    dataTagihan.getBillingCode(), "", paymentMethod.getPaymentGateway());
                        } else {
                            showKonfirmDialog();
                        }
                    }
                    // Dismissed after the request or the PIN dialog has been started.
                    dkonf.dismiss();
                }
            });
            dkonf.show();
        }else{
            showMessage(DialogPesan.GAGAL,"Failed to get payment details");
        }
    }

    @Override
    public void onUpdateApp() {

    }

    @Override
    public void onShowProgress() {
        progressDialog.show();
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
    public void onErrorMsg(String text) {
        showMessage(DialogPesan.GAGAL, text);
    }

    @Override
    public void onHideProgress() {
        progressDialog.dismiss();
    }

    @Override
    public void onSaldoSuccess(SaldoWalletResponse saldoWalletResponse) {
        // Displays the balance of the first wallet entry in the response.
        saldoTxt.setText("Rp " + df.format(saldoWalletResponse.getData().get(0).getSaldo()));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar up arrow behaves like the back button.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

}
