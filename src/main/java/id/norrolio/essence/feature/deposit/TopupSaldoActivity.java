/*
 * Lets the user enter a top-up amount, choose a bank from a bottom-sheet dialog and submit the
 * request through DepositSaldoPresenter, which reports back through the View callbacks. On
 * creation it loads stored deposits from Realm, deletes those whose expiry has passed, and lists
 * the rest; tapping one opens DetailTopUpActivity with its id. A successful request is saved to
 * Realm under a new short id, the list is refreshed, and the detail screen opens for it. The
 * selected bank lives in paymentMethod, which the dialog callback, the header views and the submit
 * call all share.
 */
package id.norrolio.essence.feature.deposit;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.bradetro.appmodule.base.activities.BaseActivity;
import com.bradetro.appmodule.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.bradetro.appmodule.base.dialog.DialogPesan;
import com.bradetro.appmodule.base.dialog.ProgressDialogLoading;
import com.bradetro.appmodule.base.utilities.HideKeyboardUtility;
import com.bradetro.appmodule.base.utilities.NumberTextWatcherForThousand;

import id.norrolio.essence.R;
import id.norrolio.essence.database.realm.DepositSaldoRealm;
import id.norrolio.essence.feature.dialog.DialogTrasferPayment;
import id.norrolio.essence.feature.login.LoginActivity;
import id.norrolio.essence.holder.DepositSaldoBindView;
import id.norrolio.essence.object.PaymentMethodBean;
import id.norrolio.essence.pojos.deposit.TopupSaldoResponsePojo;
import id.norrolio.essence.preference.Constants;
import id.norrolio.essence.preference.PrefManager;
import id.norrolio.essence.presenter.deposit.DepositSaldoPresenter;
import id.norrolio.essence.realm.RealmHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class TopupSaldoActivity extends BaseActivity<DepositSaldoPresenter> implements DepositSaldoPresenter.View {

    @BindView(R.id.toolbar)
    Toolbar toolBar;
    @BindView(R.id.vaTxt)
    TextView vaTxt;
    @BindView(R.id.vaImageView)
    ImageView vaImageView;
    @BindView(R.id.nominalEdit)
    EditText nominalEdit;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.msgInput)
    TextInputLayout msgInput;
    @BindView(R.id.mainLayout)
    LinearLayout mainLayout;

    /**
     * BCA starts selected, so a request can be sent without opening the bank picker.
     */
    private PaymentMethodBean paymentMethod = new PaymentMethodBean("", "BCA", Constants.TRANSFER_TIPE, R.drawable.ic_bca, Constants.BANK_BCA, false);
    private ProgressDialog progressDialog;

    private BaseRecyclerAdapter adapter;

    private List<DepositSaldoRealm> depositList;
    private RealmHelper depositRealmHelper;

    /**
     * Lowest accepted amount; isValidNominal checks it before any request is sent.
     */
    final private double minNominal = 50000;


    @Override
    protected DepositSaldoPresenter initPresenter() {
        return new DepositSaldoPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topup_saldo);
        ButterKnife.bind(this);

        setSupportActionBar(toolBar);
        getSupportActionBar().setTitle("Top up Balance");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initSetup();
    }

    private void initSetup() {
        toolbarTransTxtBlack();
        depositRealmHelper = new RealmHelper();

        progressDialog = new ProgressDialogLoading(this);

        // The watcher inserts thousand separators while the user types, so the text goes through
        // replace before it is parsed or sent.
        nominalEdit.addTextChangedListener(new NumberTextWatcherForThousand(nominalEdit));
        // The adapter must exist before any request succeeds, because onSuccess refreshes it.
        initAdapter();
        setupPayment();

    }



    private void setupPayment() {
        vaImageView.setImageResource(paymentMethod.getImgResource());
        vaTxt.setText(paymentMethod.getTitle());
    }


    @OnClick({R.id.lanjutBtn, R.id.payMethodBtn, R.id.mainLayout})
    void onSubmit(View v) {
        if (v.getId() == R.id.payMethodBtn) {
            DialogTrasferPayment bottomSheetDialog = dialogPayment();
            // Picking a bank replaces paymentMethod and redraws the header; the next submit then
            // uses that choice.
            bottomSheetDialog.setOnPilihListsner((dialog, position, data) -> {
                dialog.dismiss();
                paymentMethod = data;
               setupPayment();
            });
            bottomSheetDialog.show();
        } else if (v.getId() == R.id.mainLayout) {
            HideKeyboardUtility.getInstance().hideKeyboard(this);
        } else if (v.getId() == R.id.lanjutBtn) {
            if (!isValidNominal())
                return;
            // Sends the amount without separators, the chosen bank code and the stored username.
            // The result arrives later in onSuccess or onErrorMsg.
            presenter.depositSaldo(replace(nominalEdit.getText().toString()), paymentMethod.getBank(), PrefManager.grabString("username"));
        }
    }


    private boolean isValidNominal() {
        // Parses the cleaned text, so 75,000 becomes 75000, and an empty field becomes 0, which
        // then fails the minimum check.
        Double minValue = new Double(replace(nominalEdit.getText().toString()));
        if (minValue < minNominal) {
            msgInput.setError("Minimum deposit Rp " + "50.000");
            return false;
        }
        // Turning error mode off hides any earlier minimum warning once the amount is valid.
        msgInput.setErrorEnabled(false);
        return true;
    }

    // strips thousand separators; an empty field counts as zero
    private String replace(String nominal) {
        if (nominal.isEmpty()) {
            return "0";
        }
        // Both comma and dot are stripped, so either grouping style yields plain digits.
        return nominal.replace(",", "").replace(".", "");
    }


    private DialogTrasferPayment dialogPayment() {
        DialogTrasferPayment dialogOptionLainnya = new DialogTrasferPayment(this);
        FrameLayout bottomSheet = dialogOptionLainnya.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior<FrameLayout> bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // The sheet opens fully expanded with a zero peek height, so it has no half-open state.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheetBehavior.setPeekHeight(0);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    // Dragging snaps the sheet back to expanded. If it still reaches collapsed,
                    // which with no peek height means out of view, the dialog is dismissed.
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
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


    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onSuccess(TopupSaldoResponsePojo data) {
        // Clears the amount field once the server accepts the request.
        nominalEdit.setText("");
        DepositSaldoRealm depositSaldo = new DepositSaldoRealm();
        // Only the first entry of the response is saved.
        TopupSaldoResponsePojo.Datum dataDeposit = data.getData().get(0);
        // The local id is the first eight characters of a random UUID; DetailTopUpActivity later
        // uses it to look the order up.
        String id = UUID.randomUUID().toString().substring(0, 8);
        depositSaldo.setId(id);
        depositSaldo.setBank(dataDeposit.getBank());
        depositSaldo.setDateTime(dataDeposit.getDt());
        depositSaldo.setEmail(dataDeposit.getEmail());
        depositSaldo.setExpired(dataDeposit.getExpired());
        depositSaldo.setNama(dataDeposit.getNama());
        depositSaldo.setNominal(dataDeposit.getNominal());
        depositSaldo.setRek(dataDeposit.getRek());

        depositRealmHelper.simpanDeposit(depositSaldo);
        // The list is rebuilt from every stored deposit without the expiry filter that initAdapter
        // applies, and the adapter is told the whole data set changed.
        depositList.clear();
        depositList.addAll(depositRealmHelper.depositSaldoList());
        adapter.notifyDataSetChanged();
        // Opens the detail screen for the record just saved, passing the same id.
        startActivity(getIntent(DetailTopUpActivity.class).putExtra("id", id));
    }

    @Override
    public void onUpdateApp() {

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
        // Sends the user to LoginActivity when the presenter reports an expired session.
        showLoginExpired(LoginActivity.class);
    }


    private void initAdapter() {
        depositList = new ArrayList<>();
        ArrayList<DepositSaldoRealm> listDeposit = new ArrayList<>(depositRealmHelper.depositSaldoList());
        // keep pending deposits, delete the expired ones
        for (int i = 0; i < listDeposit.size(); i++) {
            DepositSaldoRealm depositSaldo = listDeposit.get(i);

            String datePattern = "yyyy-MM-dd HH:mm:ss";
            DateTimeFormatter formatter = DateTimeFormat.forPattern(datePattern);
            // Printing the current time with the stored pattern and parsing it back drops
            // milliseconds, so now and the expiry are compared to the whole second.
            DateTime now = formatter.parseDateTime(formatter.print(DateTime.now()));


            DateTime date = formatter.parseDateTime(depositSaldo.getExpired());
            // A deposit is kept only while now is strictly before its expiry; one that expires at
            // exactly now is also deleted from Realm.
            boolean isBefore = now.isBefore(date);

            if (isBefore) {
                depositList.add(depositSaldo);
            } else {
                depositRealmHelper.deleteDeposit(depositSaldo.getId());
            }
        }


        adapter = new BaseRecyclerAdapter<>(depositList).onCreateVHolder(new DepositSaldoBindView());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Nested scrolling is turned off so the list scrolls together with its parent.
        recyclerView.setNestedScrollingEnabled(false);
        adapter.setOnItemClicked(new BaseRecyclerAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(View view, int position, boolean selected, int type) {
                // The lookup uses the position in depositList, so that list must stay in the same
                // order as the adapter's rows.
                startActivity(getIntent(DetailTopUpActivity.class).putExtra("id", depositList.get(position).getId()));
            }
        });

    }
}
