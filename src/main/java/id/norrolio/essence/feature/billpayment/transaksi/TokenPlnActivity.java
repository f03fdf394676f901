/*
 * Lets the user buy an electricity token by entering an ID number, picking an amount from a grid,
 * and running a two-step exchange through the presenter. Command "352" is sent first, and its
 * underscore-split customer data is shown in an inquiry dialog. Paying there asks for a PIN if one
 * is set, then sends command "300". That result is kept in kontentPrint and shown as a receipt.
 * Printing passes through a location-permission request, a Bluetooth check, and either a saved
 * printer address or a device picker before PrinterListener writes the template bytes. The
 * presenter callbacks and the printer connection share one progress dialog.
 */
package id.norrolio.essence.feature.billpayment.transaksi;

import android.Manifest;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradetro.appmodule.base.activities.BaseActivity;
import com.bradetro.appmodule.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.bradetro.appmodule.base.dialog.DialogBottomPIN;
import com.bradetro.appmodule.base.dialog.DialogPesan;
import com.bradetro.appmodule.base.dialog.ProgressDialogLoading;
import com.bradetro.appmodule.base.utilities.HideKeyboardUtility;
import com.robydarmansyah.bluetoothprinter.DeviceListActivity;
import com.robydarmansyah.bluetoothprinter.PrinterBluetooth;
import com.robydarmansyah.simplepermission.SimplePermission;

import id.norrolio.essence.R;
import id.norrolio.essence.feature.dialog.DialogDetailTransaksi;
import id.norrolio.essence.feature.dialog.DialogInquiryConfirm;
import id.norrolio.essence.feature.login.LoginActivity;
import id.norrolio.essence.feature.pin.CreatePinActivity;
import id.norrolio.essence.holder.NominalBindView;
import id.norrolio.essence.object.NominalHargaBean;
import id.norrolio.essence.pojos.payment.PlnResponsePojo;
import id.norrolio.essence.preference.PrefManager;
import id.norrolio.essence.presenter.billpayment.TokenListrikPresenter;
import id.norrolio.essence.template.TemplatePrint;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class TokenPlnActivity extends BaseActivity<TokenListrikPresenter> implements TokenListrikPresenter.View {
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.lanjutBtn) Button lanjutBtn;
    @BindView(R.id.layoutToken) CardView layoutToken;
    @BindView(R.id.noIdTxt) EditText noIdTxt;
    @BindView(R.id.mainLayout) LinearLayout mainLayout;

    /**
     * Empty until an amount tile is picked; the text watcher uses the empty check to keep the
     * continue button disabled.
     */
    private String nominal = "";
    private BaseRecyclerAdapter pulsaAdapter;
    private List<NominalHargaBean> list;
    private ProgressDialog progressDialog;
    private DialogDetailTransaksi dialogDetail;

    //untuk print ticket
    private static final int REQUEST_CONNECT_DEVICE = 1;
    /**
     * Request codes that tell onActivityResult whether the device picker or the enable-Bluetooth
     * prompt has returned.
     */
    private static final int REQUEST_ENABLE_BT = 5;
    /**
     * Set only by a "300" success; PrinterListener reads it, so a print works only after that step
     * has filled it.
     */
    private String[] kontentPrint;
    private DecimalFormat decimalFormat;


    @Override
    protected TokenListrikPresenter initPresenter() {
        return new TokenListrikPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_token_pln);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Token Listrik");
        initSetup();
    }

    private void initSetup() {
        toolbarTransTxtBlack();
        // Groups thousands for the amounts on the receipt, e.g. 1500000 becomes 1,500,000 where
        // the locale groups with commas.
        decimalFormat = new DecimalFormat("#,###,###");
        dialogDetail = new DialogDetailTransaksi(this);
        // Starts disabled; it is re-enabled only by the tile click or the text watcher, once both
        // an ID and an amount exist.
        lanjutBtn.setEnabled(false);
        progressDialog = new ProgressDialogLoading(this);
        noIdTxt.addTextChangedListener(noIdTextWatcher);
        setupNominalToken();
    }

    @OnClick({R.id.lanjutBtn, R.id.mainLayout})
    void onSubmit(View v) {

        if (v.getId() == R.id.lanjutBtn) {
            HideKeyboardUtility.getInstance().hideKeyboard(this);
            // First step sends command "352" with an empty PIN; the reply comes back through
            // onSuccess or onErrorMsg.
            presenter.tokenPlnTransaksi("352", noIdTxt.getText().toString(), nominal, "");
        } else if (v.getId() == R.id.mainLayout) {
            // A tap on the background only hides the keyboard.
            HideKeyboardUtility.getInstance().hideKeyboard(this);
        }
    }

    /**
     * Six fixed amounts, kept as strings, are shown in a two-column grid; the tapped item's string
     * becomes nominal.
     */
    private void setupNominalToken(){
        list = new ArrayList<>();
        list.add(new NominalHargaBean("20000"));
        list.add(new NominalHargaBean("50000"));
        list.add(new NominalHargaBean("100000"));
        list.add(new NominalHargaBean("200000"));
        list.add(new NominalHargaBean("500000"));
        list.add(new NominalHargaBean("1000000"));

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        pulsaAdapter = new BaseRecyclerAdapter<>(list).onCreateVHolder(
                new NominalBindView());

        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(pulsaAdapter);
        recyclerView.setNestedScrollingEnabled(false);

        pulsaAdapter.setOnItemClicked(new BaseRecyclerAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(View view, int position, boolean long_click, int id) {
                // The adapter holds the selection, and notifyDataSetChanged redraws the grid so
                // the highlight moves to the tapped tile.
                pulsaAdapter.setSelected(position);
                nominal = list.get(position).getNominal();
                HideKeyboardUtility.getInstance().hideKeyboard(TokenPlnActivity.this);
                // The button is enabled here only if an ID was typed first; when the ID is typed
                // after the amount, the text watcher enables it instead.
                if (noIdTxt.getText().length() > 0) {
                    lanjutBtn.setEnabled(true);
                }
                pulsaAdapter.notifyDataSetChanged();
            }
        });
    }

    private TextWatcher noIdTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Runs after every edit. For example, clearing the ID disables the button even when an
        // amount is selected; the isEnabled checks avoid redundant setEnabled calls.
        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() > 0 && !nominal.isEmpty()){
                if (!lanjutBtn.isEnabled())
                    lanjutBtn.setEnabled(true);
            } else {
                if (lanjutBtn.isEnabled())
                    lanjutBtn.setEnabled(false);
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            // The saved address lets later prints connect directly without the picker.
            case REQUEST_CONNECT_DEVICE:
                if (resultCode == RESULT_OK) {
                    // Bluetooth device has been selected
                    // save address print to preference
                    PrefManager.save("printer_address", data.getExtras().getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS));
                    //printdata yang sudah di save
                    cetak();

                }
                break;
            // This only reports the outcome of the enable prompt; the user must tap print again to
            // continue.
            case REQUEST_ENABLE_BT:
                if (resultCode == RESULT_OK){
                    Toast.makeText(getApplicationContext(), "Bluetooth aktif", Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(getApplicationContext(), "Bluetooth not aktif", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up in the toolbar behaves the same as the back key.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * Builds the HTML receipt from fixed positions in the split "300" data, so the array needs at
     * least 20 entries. Index 0 goes through parseTgl, 10 to 16 are amounts passed through
     * formatDouble, and 4 to 7, 9, 17 and 19 are shown as they are.
     */
    private void openDetailDialog(String[] array) {

        String body = "<div><div style='font-size:24px;text-align:center;'>" + "TRANSAKSI BERHASIL" + "</div>"
                + "<br/><br/><div style='text-align:left;'>"
                + parseTgl(array[0])
                + "<br/><br/><table style='width:100%;font-size:14px;'>"
                + "<tr><td  style='width: 70px'>" + "no meter".toUpperCase() + "</td><td>:</td><td>" + array[4] + "</td></tr>"
                + "<tr><td>" + "no pelanggan".toUpperCase() + "</td><td>:</td><td>" + array[5] + "</td></tr>"
                + "<tr><td>" + "Nama".toUpperCase() + "</td><td>:</td><td>" + array[6] + "</td></tr>"
                + "<tr><td>" + "TARIF/DAYA".toUpperCase() + "</td><td>:</td><td>" + array[7] + "</td></tr>"
                + "<tr><td>" + "ref".toUpperCase() + "</td><td>:</td><td>" + array[9] + "</td></tr>"
                + "<tr><td>" + "Rp bayar".toUpperCase() + "</td><td>:</td><td>" + "Rp " + formatDouble(array[10]) + "</td></tr>"
                + "<tr><td>" + "BIAYA ADMIN".toUpperCase() + "</td><td>:</td><td>" + "Rp " + formatDouble(array[11]) + "</td></tr>"
                + "<tr><td>" + "METERAI".toUpperCase() + "</td><td>:</td><td>" + "Rp " + formatDouble(array[12]) + "</td></tr>"
                + "<tr><td>" + "PPN".toUpperCase() + "</td><td>:</td><td>" + "Rp " + formatDouble(array[13]) + "</td></tr>"
                + "<tr><td>" + "ppj".toUpperCase() + "</td><td>:</td><td>" + "Rp " + formatDouble(array[14]) + "</td></tr>"
                + "<tr><td>" + "angsuran".toUpperCase() + "</td><td>:</td><td>" + "Rp " + formatDouble(array[15]) + "</td></tr>"
                + "<tr><td>" + "RP STROOM/TOKEN".toUpperCase() + "</td><td>:</td><td>" + "Rp " + formatDouble(array[16]) + "</td></tr>"
                + "<tr><td>" + "JML KWH".toUpperCase() + "</td><td>:</td><td>" + array[17] + "</td></tr>"
                + "<tr><td>" + "STROOM/TOKEN".toUpperCase() + "</td><td>:</td><td>" + array[19] + "</td></tr>"
                + "</table></div>" + "</div>";

        dialogDetail.setContent(body);
        // Cetak prints from kontentPrint and can be tapped repeatedly; Tutup returns RESULT_OK to
        // the caller and closes this screen.
        dialogDetail.setOnCetakListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cetak();
            }
        }).setOnTutupListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                dialogDetail.dismiss();
                finish();
            }
        });

        dialogDetail.show();
    }

    private void cetak() {
        // Each step runs inside the previous callback. Location permission is requested first,
        // then the Bluetooth state is checked. With Bluetooth on and a saved address, it shows
        // progress and connects. Without a saved address it opens the device picker, whose result
        // saves the address and calls this method again. With Bluetooth off it asks the user to
        // enable it.
        SimplePermission.with(this)
                .request(Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                .onRequestResultListener(new SimplePermission.OnRequestResult() {
                    @Override
                    public void onGranted() {
                        PrinterBluetooth.checkActiveBt(new PrinterBluetooth.CheckBtListener() {
                            @Override
                            public void onNotSupportBt() {
                                Toast.makeText(getApplicationContext(), R.string.bt_not_support,
                                        Toast.LENGTH_LONG).show();

                            }

                            @Override
                            public void onActive(boolean active) {
                                if (active) {
                                    //check alamat printer exist or not
                                    if (!PrefManager.checkExist("printer_address")) {
                                        Intent intent = new Intent(TokenPlnActivity.this, DeviceListActivity.class);
                                        startActivityForResult(intent, REQUEST_CONNECT_DEVICE);
                                    } else {
                                        progressDialog.show();
                                        PrinterBluetooth.connect(PrefManager.grabString("printer_address"), new PrinterListener());

                                    }
                                } else {
                                    //request to user aktifkan bluetoothnya

                                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                    startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
                                }
                            }
                        });
                    }

                    @Override
                    public void onDenied() {
                        Toast.makeText(getApplicationContext(), "Permission Denied",
                                Toast.LENGTH_LONG).show();
                    }
                });

    }

    /**
     * Removes "$" and "'", turns commas into dots, then removes every dot before parsing. For
     * example, "$20.000" becomes "20.000", then "20000", then "20,000". Any other non-digit text
     * left over makes the Double constructor throw NumberFormatException.
     */
    private String formatDouble(String s) {
        String newDouble = s.replace("$","").replace("'","").replace(",",".");
        newDouble = newDouble.replace(".","");
        Double hasil = new Double(newDouble);
        return decimalFormat.format(hasil);
    }

    /**
     * Shows the "$" and "'" markers in the inquiry text as the "Rp " prefix.
     */
    private String replace(String s){
        return s.replace("$","Rp ").replace("'","Rp ");
    }

    @Override
    public void onSuccess(String command, PlnResponsePojo responsePojo) {
        if (command.equals("352")){
            DialogInquiryConfirm dialogInquiry = new DialogInquiryConfirm(TokenPlnActivity.this);
            // Even indexes are labels in small text and odd indexes are values in bold followed by
            // a break. For example, "A_B_C_D" gives label A, value B, label C, value D; array[1],
            // the first value, is also passed as the dialog's headline.
            String[] array = responsePojo.getData().get(0).getCustomerData().trim().split("_");
            String content = "";
            for(int i = 0; i < array.length; i++){
                if(i % 2 == 0){
                    content += "<div style='font-size:12px;'>"+ replace(array[i]) +"</div>";
                }else{
                    content += "<div style='font-size:15px;font-weight: bold;'>"+ replace(array[i]) +"</div><br/>";
                }
            }
            dialogInquiry.setContent("Token Listrik",R.drawable.ic_token_pln, array[1].trim() ,content);
            dialogInquiry.setOnBayarClicked(new DialogInquiryConfirm.OnBayarClickListener() {
                @Override
                public void onClicked(View view) {
                    // With no PIN flag stored, the user is sent to the PIN-creation screen and no
                    // payment request is made.
                    if(PrefManager.grabBoolean("is_pin")){
                        DialogBottomPIN pin = dialogPin();
                        pin.setKonfrimListener(new DialogBottomPIN.KonfirmDialogListener() {
                            @Override
                            public void onKonfirm(View v, String pin) {
                                dialogInquiry.dismiss();
                                // The second step sends "300" with the entered PIN; the ID and
                                // amount are read again at this moment, not from the inquiry
                                // reply.
                                presenter.tokenPlnTransaksi("300",
                                        noIdTxt.getText().toString(), nominal, pin);
                            }
                        });
                        pin.show();
                    } else {
                        startActivity(getIntent(CreatePinActivity.class));
                    }
                }
            });
            dialogInquiry.show();
        } else if (command.equals("300")){
            // Kept in a field so the receipt dialog and every later print use the same data.
            kontentPrint = responsePojo.getData().get(0).getCustomerData().trim().split("_");
            openDetailDialog(kontentPrint);
        }
    }

    @Override
    public void onShowProgress() {
        // This is the same dialog that cetak shows while connecting, so a presenter call and a
        // print can hide each other's progress.
        progressDialog.show();

    }

    @Override
    public void onErrorMsg(String msg) {
        // Presenter errors are shown in the shared failure-message dialog.
        showMessage(DialogPesan.GAGAL, msg);

    }

    @Override
    public void onHideProgress() {
        progressDialog.dismiss();

    }

    @Override
    public void onSessionExpired() {
        // Sends the user to the login screen when the presenter reports the session as expired.
        showLoginExpired(LoginActivity.class);

    }

    @Override
    public void onUpdateApp() {

    }

    /**
     * Receives the outcome of PrinterBluetooth.connect started in cetak; both outcomes hide the
     * progress dialog.
     */
    private class PrinterListener implements PrinterBluetooth.PrinterConnectListener {

        @Override
        public void onConnected(PrinterBluetooth printer) {
            // Each byte chunk from the template is written in order before finish is called.
            for (byte[] data: TemplatePrint.printTokenPln(kontentPrint)) {
                printer.printText(data);
            }
            printer.finish();
            progressDialog.dismiss();
        }

        @Override
        public void onFailed() {
            // On failure the device picker opens again; a new choice is saved and printing retries
            // through onActivityResult.
            Toast.makeText(getApplicationContext(), R.string.gagal_terhubung_dengan_alat, Toast.LENGTH_LONG).show();
            Intent intent = getIntent(DeviceListActivity.class);
            startActivityForResult(intent, REQUEST_CONNECT_DEVICE);
            progressDialog.dismiss();
        }
    }

}
