/*
 * Runs a two-step electricity bill payment. The user enters a customer number, and an inquiry with
 * code "301" shows the bill in a confirm dialog. After PIN entry, the payment is sent with code
 * "302", and its receipt is shown and can be printed over Bluetooth. The presenter reports back
 * through onSuccess with the flag that was sent, and that flag picks the step being handled. The
 * "302" response is kept in kontentPrint, which PrinterListener reads once a printer connects, so
 * printing depends on a payment result having arrived.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradetro.appmodule.base.activities.BaseActivity;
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
import id.norrolio.essence.pojos.payment.PlnResponsePojo;
import id.norrolio.essence.preference.PrefManager;
import id.norrolio.essence.presenter.billpayment.PlnPresenter;
import id.norrolio.essence.template.TemplatePrint;

import java.text.DecimalFormat;
import java.util.List;

public class ListrikPlnActivity extends BaseActivity<PlnPresenter> implements PlnPresenter.View {

    /**
     * These request codes tell onActivityResult whether a result comes from the printer picker or
     * from the system prompt to enable Bluetooth.
     */
    private static final int REQUEST_CONNECT_DEVICE = 1;
    private static final int REQUEST_ENABLE_BT = 5;

    @BindView(R.id.toolbar)
    Toolbar toolBar;
    @BindView(R.id.noIdTxt)
    EditText noIdTxt;
    @BindView(R.id.lanjutBtn)
    Button lanjutBtn;
    @BindView(R.id.mainLayout)
    LinearLayout mainLayout;
    private ProgressDialog progressDialog;
    /**
     * Holds the "_"-split fields of the last payment response; onSuccess fills it for "302" and
     * PrinterListener prints from it.
     */
    private String[] kontentPrint;

    @Override
    protected PlnPresenter initPresenter() {
        return new PlnPresenter(this);
    }

    private DialogDetailTransaksi dialogDetail;
    private DecimalFormat df;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listrik_pln);
        ButterKnife.bind(this);
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Listrik");
        initSetup();
    }


    private void initSetup() {
        toolbarTransTxtBlack();
        // Groups digits with the default locale's separator, e.g. 1234500 becomes "1,234,500"
        // where the comma is the grouping sign.
        df = new DecimalFormat("#,###,###");
        dialogDetail = new DialogDetailTransaksi(this);
        progressDialog = new ProgressDialogLoading(this);
        // The button starts disabled; the text watcher enables it only while the customer number
        // field is non-empty.
        lanjutBtn.setEnabled(false);
        noIdTxt.addTextChangedListener(textWacherListener);
    }


    private TextWatcher textWacherListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The state changes only at the boundary: typing the first character enables the
            // button, and deleting the last one disables it.
            if (editable.length() > 0) {
                if (!lanjutBtn.isEnabled()) {
                    lanjutBtn.setEnabled(true);
                }
            } else {
                if (lanjutBtn.isEnabled()) {
                    lanjutBtn.setEnabled(false);
                }
            }
        }
    };

    @OnClick({R.id.lanjutBtn, R.id.mainLayout})
    void onSubmit(View view) {
        if (view.getId() == R.id.lanjutBtn) {
            HideKeyboardUtility.getInstance().hideKeyboard(this);
            // "301" is the inquiry step, so the PIN is sent empty; the PIN is only asked for at
            // the "302" step.
            presenter.plnTransaksi("301", noIdTxt.getText().toString(), "");
        } else if (view.getId()==R.id.mainLayout)
        {
            // A tap on the background only hides the keyboard.
            HideKeyboardUtility.getInstance().hideKeyboard(this);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CONNECT_DEVICE:
                if (resultCode == RESULT_OK) {
                    // The chosen address is saved so later prints skip the picker, and printing
                    // restarts with that address.
                    String address = data.getExtras().getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS);
                    PrefManager.save("printer_address", address);
                    cetak();
                }
                break;
            case REQUEST_ENABLE_BT:
                // Turning Bluetooth on does not restart printing; the user has to press print
                // again.
                if (resultCode == RESULT_OK) {
                    Toast.makeText(getApplicationContext(), "Bluetooth aktif", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), "Bluetooth not aktif", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void cetak() {
        // Location permissions are requested before any Bluetooth work; if they are denied, a
        // toast is shown and nothing is printed.
        SimplePermission.with(this)
                .request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .onRequestResultListener(new SimplePermission.OnRequestResult() {
                    @Override
                    public void onGranted() {
                        PrinterBluetooth.checkActiveBt(new PrinterBluetooth.CheckBtListener() {
                            @Override
                            public void onNotSupportBt() {
                                Toast.makeText(getApplicationContext(), R.string.bt_not_support, Toast.LENGTH_LONG).show();
                            }

                            @Override
                            public void onActive(boolean isActive) {
                                if (isActive) {
                                    // Without a saved printer address the picker opens. Otherwise
                                    // it connects and shows the progress dialog, which
                                    // PrinterListener dismisses on success or failure.
                                    if (!PrefManager.checkExist("printer_address")) {
                                        //open bluetooth device selector
                                        Intent connectIntent = new Intent(ListrikPlnActivity.this, DeviceListActivity.class);
                                        startActivityForResult(connectIntent, REQUEST_CONNECT_DEVICE);
                                    } else {
                                        //connecting to printer
                                        progressDialog.show();
                                        PrinterBluetooth.connect(PrefManager.grabString("printer_address"), new PrinterListener());
                                    }
                                } else {
                                    Intent enableAdapter = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                    startActivityForResult(enableAdapter, REQUEST_ENABLE_BT);
                                }
                            }
                        });
                    }

                    @Override
                    public void onDenied() {
                        Toast.makeText(getApplicationContext(), "Permission Denied", Toast.LENGTH_LONG).show();
                    }
                });
    }


    private class PrinterListener implements PrinterBluetooth.PrinterConnectListener {

        @Override
        public void onConnected(PrinterBluetooth printerBluetooth) {
            // The receipt template turns kontentPrint into byte chunks, which are sent in order
            // before the connection is finished.
            List<byte[]> bytes = TemplatePrint.printListrikPascabayar(kontentPrint);
            for (byte[] doc : bytes) {
                printerBluetooth.printText(doc);
            }
            printerBluetooth.finish();
            progressDialog.dismiss();
        }

        @Override
        public void onFailed() {
            Toast.makeText(getApplicationContext(), R.string.gagal_terhubung_dengan_alat, Toast.LENGTH_LONG).show();
            // On failure the picker opens again under REQUEST_CONNECT_DEVICE, so picking a device
            // saves the new address and retries printing.
            Intent connectIntent = getIntent(DeviceListActivity.class);
            startActivityForResult(connectIntent, REQUEST_CONNECT_DEVICE);
            progressDialog.dismiss();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        // onBackPressed has already closed the screen; the superclass result is still returned.
        return super.onSupportNavigateUp();
    }

    private void openDetailDialog(String[] data) {

        // Reads fixed positions of the split payment response: 0 is passed to parseTgl, 4 to 10
        // are customer fields, 16 is the admin fee and 17 the total. A response with fewer than 18
        // parts throws ArrayIndexOutOfBoundsException. The reference drops the "REF" text and
        // colons before trimming.
        String kontentBela = "<div>" +
                "<div style='font-size:24px;text-align:center;'>TRANSAKSI BERHASIL</div><br/><br/>" +
                "<div style='text-align:left;'>" +
                parseTgl(data[0]) +
                "<br/><br/>" +
                "<table style='width:100%;font-size:14px;'>" +
                "<tr><td  style='width: 70px'>" + "no pelanggan".toUpperCase() + "</td><td>:</td><td>" + data[4] + "</td></tr>" +
                "<tr><td>" + "Nama".toUpperCase() + "</td><td>:</td><td>" + data[5] + "</td></tr>" +
                "<tr><td>" + "TARIF/DAYA".toUpperCase() + "</td><td>:</td><td>" + data[6] + "</td></tr>" +
                "<tr><td>" + "BL/TH".toUpperCase() + "</td><td>:</td><td>" + data[7] + "</td></tr>" +
                "<tr><td>" + "NO METER".toUpperCase() + "</td><td>:</td><td>" + data[8] + "</td></tr>" +
                "<tr><td>" + "RP TAG PLN".toUpperCase() + "</td><td>:</td><td>Rp " + formatDouble(data[9]) + "</td></tr>" +
                "<tr><td>" + "ref".toUpperCase() + "</td><td>:</td><td>" + data[10].replace("REF", "").replace(":", "").trim() + "</td></tr>" +
                "<tr><td>" + "BIAYA ADMIN".toUpperCase() + "</td><td>:</td><td>Rp " + formatDouble(data[16]) + "</td></tr>" +
                "<tr><td>" + "TOTAL BAYAR".toUpperCase() + "</td><td>:</td><td>Rp " + formatDouble(data[17]) + "</td></tr>" +
                "</table>" +
                "</div>" +
                "</div>";

        dialogDetail.setContent(kontentBela);
        dialogDetail
                .setOnCetakListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cetak();
                    }
                })
                .setOnTutupListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Closing reports RESULT_OK to the caller and ends the screen; printing
                        // does not close it.
                        setResult(RESULT_OK);
                        dialogDetail.dismiss();
                        finish();
                    }
                });
        dialogDetail.show();

    }

    private String formatDouble(String value) {
        // Strips currency marks and all separators before parsing. For example, "$1.234.500"
        // becomes "1234500", which df formats as "1,234,500". Commas are first turned into dots
        // and then removed with them, so "12,50" parses as 1250. Text that is still not numeric
        // throws NumberFormatException.
        double amnt = new Double(value
                .replace("$", "")
                .replace("'", "")
                .replace(",", ".")
                .replace(".", ""));
        return df.format(amnt);
    }

    private String replace(String data) {
        // Both "$" and "'" are shown as the "Rp " currency label.
        return data.replace("$", "Rp ")
                .replace("'", "Rp ");

    }

    @Override
    public void onSuccess(String flag, PlnResponsePojo pojo) {
        // The flag is the transaction code passed to plnTransaksi.
        if (flag.equals("301")) {
            DialogInquiryConfirm dialog = new DialogInquiryConfirm(this);
            // The inquiry data alternates labels and values separated by "_". For "A_B_C_D", A and
            // C become small labels, and B and D become bold values each followed by a break.
            // datas[1], the first value, also goes to the dialog header, so at least two parts are
            // required.
            String[] datas = pojo.getData().get(0).getCustomerData().trim().split("_");
            String messageData = "";

            for (int i = 0; i < datas.length; i++) {
                if (i % 2 == 0) {
                    messageData += "<div style='font-size:12px;'>" +
                            replace(datas[i]) +
                            "</div>";
                } else {
                    messageData += "<div style='font-size:15px;font-weight: bold;'>" +
                            replace(datas[i]) +
                            "</div><br/>";
                }
            }

            dialog.setContent("Listrik", R.drawable.ic_pln, datas[1].trim(), messageData);
            dialog.setOnBayarClicked(new DialogInquiryConfirm.OnBayarClickListener() {
                @Override
                public void onClicked(View view) {
                    // Paying needs a PIN set up ("is_pin"). Without one, the user is sent to
                    // create a PIN and no payment request is made.
                    if (PrefManager.grabBoolean("is_pin")) {
                        DialogBottomPIN pin = dialogPin();
                        pin.setKonfrimListener(new DialogBottomPIN.KonfirmDialogListener() {
                            @Override
                            public void onKonfirm(View view, String pin) {
                                dialog.dismiss();
                                // The customer number is read again from the field at confirm
                                // time, with the PIN the user entered.
                                presenter.plnTransaksi("302", noIdTxt.getText().toString(), pin);

                            }
                        });
                        pin.show();
                    } else {
                        startActivity(getIntent(CreatePinActivity.class));
                    }
                }
            });
            dialog.show();
        } else if (flag.equals("302")) {
            // The response is kept for printing before the receipt dialog opens, so the print
            // button has data to send.
            kontentPrint = pojo.getData().get(0).getCustomerData().trim().split("_");
            openDetailDialog(kontentPrint);
        }
    }

    @Override
    public void onUpdateApp() {

    }


    @Override
    public void onShowProgress() {
        // The same progress dialog serves presenter requests and the printer connection.
        progressDialog.show();
    }

    @Override
    public void onErrorMsg(String error) {
        showMessage(DialogPesan.GAGAL, error);
    }

    @Override
    public void onHideProgress() {
        progressDialog.dismiss();
    }

    @Override
    public void onSessionExpired() {
        showLoginExpired(LoginActivity.class);
    }
}
