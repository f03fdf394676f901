/*
 * Runs the Telkom bill payment screen: the user enters a customer number and picks a product from
 * the radio group, and lanjutBtn sends an inquiry through TelkomPresenter. onSuccess tells replies
 * apart by message code. An inquiry reply opens a confirmation dialog, and its pay button sends
 * the payment after a PIN is entered. A payment reply fills printHeader and kontentPrint and opens
 * the receipt dialog. cetak checks location permission, Bluetooth state and the saved printer
 * address, then PrinterListener prints those two fields, so they must be set before printing
 * starts.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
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
import id.norrolio.essence.object.PrintHeader;
import id.norrolio.essence.pojos.payment.TelkomResponsePojo;
import id.norrolio.essence.preference.PrefManager;
import id.norrolio.essence.presenter.billpayment.TelkomPresenter;
import id.norrolio.essence.template.TemplatePrint;

import java.text.DecimalFormat;

public class TelkomActivity extends BaseActivity<TelkomPresenter> implements TelkomPresenter.View {

    @BindView(R.id.lanjutBtn)
    Button lanjutBtn;

    @BindView(R.id.mainLayout)
    RelativeLayout mainLayout;

    @BindView(R.id.noIdTxt)
    EditText noIdTxt;

    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    @BindView(R.id.radioTelepon)
    RadioButton radioTelepon;

    @BindView(R.id.radioIndihome)
    RadioButton radioIndihome;

    @BindView(R.id.toolbar)
    Toolbar toolBar;

    /**
     * Request codes that onActivityResult uses to tell the device-list result from the
     * Bluetooth-enable result.
     */
    private static final int REQUEST_CONNECT_DEVICE = 1;
    private static final int REQUEST_ENABLE_BT = 5;

    /**
     * Message codes passed to the presenter and compared with msgCode in onSuccess to choose the
     * inquiry branch or the payment branch.
     */
    private static final String REQ_INQUIRY = "312";
    private static final String REQ_PAYMENT = "313";

    private ProgressDialog progressDialog;
    private DialogDetailTransaksi dialogDetail;
    private PrintHeader printHeader;
    private DecimalFormat decimalFormat;
    /**
     * Receipt body for the printer. It is rebuilt on each payment reply and read by
     * PrinterListener when the printer connects.
     */
    private String kontentPrint = "";
    /**
     * Upper-cased label of the checked radio button, set in onSubmit and shown as the inquiry
     * dialog title when the reply arrives.
     */
    private String produk = "";

    @Override
    protected TelkomPresenter initPresenter() {
        return new TelkomPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_telkom);

        ButterKnife.bind(this);
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Telkom");
        initSetup();

    }

    /**
     * The button starts disabled and only the text watcher turns it on, so an inquiry is never
     * sent with an empty customer number.
     */
    private void initSetup() {
        toolbarTransTxtBlack();
        printHeader = new PrintHeader();
        // Groups thousands with the default locale's separator and no decimals, so 150000.0 prints
        // as "150,000" or "150.000" depending on the device locale.
        decimalFormat = new DecimalFormat("#,###,###");
        dialogDetail = new DialogDetailTransaksi(this);
        progressDialog = new ProgressDialogLoading(this);

        lanjutBtn.setEnabled(false);
        noIdTxt.addTextChangedListener(textWacherListener);
    }

    @OnClick({R.id.lanjutBtn, R.id.mainLayout})
    void onSubmit(View view) {
        if (view.getId() == R.id.lanjutBtn) {
            HideKeyboardUtility.getInstance().hideKeyboard(this);
            int selectedId = radioGroup.getCheckedRadioButtonId();
            RadioButton radioButton = findViewById(selectedId);
            produk = radioButton.getText().toString().toUpperCase();
            // The literal equals REQ_INQUIRY. The PIN is empty because an inquiry needs none.
            presenter.telkomTransaksi("312",
                    noIdTxt.getText().toString(),
                    produk, "");
        } else if (view.getId() == R.id.mainLayout) {
            HideKeyboardUtility.getInstance().hideKeyboard(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CONNECT_DEVICE:
                if (resultCode == RESULT_OK) {
                    // Saving the chosen address means later cetak calls connect directly without
                    // the device list, and cetak runs again here to retry the print.
                    PrefManager.save("printer_address", data.getExtras().getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS));
                    cetak();
                }
                break;
            case REQUEST_ENABLE_BT:
                // This branch only reports the Bluetooth state, so the user has to press print
                // again after enabling it.
                if (resultCode == RESULT_OK) {
                    Toast.makeText(getApplicationContext(), "Bluetooth aktif", Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(getApplicationContext(), "Bluetooth not aktif", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Strips "$" and "'", turns commas into dots, then removes every dot, so both separator styles
     * collapse to digits: "150,000" becomes "150.000", then "150000", then 150000.0, which is then
     * regrouped. Text that is not numeric makes the Double constructor throw
     * NumberFormatException.
     */
    private String formatDouble(String val) {
        return decimalFormat.format(
                new Double(val.replace("$", "")
                        .replace("'", "").replace(",", ".").replace(".", "")));
    }

    /**
     * Turns the "$" or "'" currency marker in inquiry values into an "Rp " prefix, so "$150000"
     * shows as "Rp 150000".
     */
    private String replace(String val) {
        return val.replace("$", "Rp ")
                .replace("'", "Rp ");
    }

    /**
     * Reads fields by fixed position in the underscore-split payment data: 1 product, 2 customer
     * id, 3 name, 5 reference, 8 period, 12 bill, 13 admin fee, 15 total. Each field has its label
     * and colon stripped. Fewer than 16 entries throws ArrayIndexOutOfBoundsException.
     */
    private void openDetailDialog(final String[] customerData) {
        String details = "<div><div style='font-size:24px;text-align:center;'>TRANSAKSI BERHASIL</div><br/><br/><div style='text-align:left;'>" +
                parseTgl(customerData[0]) +
                "<br/><br/><table style='width:100%;font-size:14px;'>" +
                "<tr><td  style='width: 70px'>" + "PRODUK".toUpperCase() + "</td><td>:</td><td>" + customerData[1] + "</td></tr>" +
                "<tr><td>" + "no pelanggan".toUpperCase() + "</td><td>:</td><td>" + customerData[2].trim().replace("IDPEL", "").replace(":", "") + "</td></tr>" +
                "<tr><td>" + "Nama".toUpperCase() + "</td><td>:</td><td>" + customerData[3].trim().replace("NAMA", "").replace(":", "") + "</td></tr>" +
                "<tr><td>" + "REF".toUpperCase() + "</td><td>:</td><td>" + customerData[5].trim().replace("NOREF", "").replace(":", "") + "</td></tr>" +
                "<tr><td>" + "Periode".toUpperCase() + "</td><td>:</td><td>" + customerData[8].trim().replace("BULAN TAG", "").replace(":", "") + "</td></tr>" +
                "<tr><td>" + "TAGIHAN".toUpperCase() + "</td><td>:</td><td>Rp " + formatDouble(customerData[12].trim().replace("TAGIHAN", "").replace(":", "")) + "</td></tr>" +
                "<tr><td>" + "BIAYA ADMIN".toUpperCase() + "</td><td>:</td><td>Rp " + formatDouble(customerData[13].trim().replace("ADMIN", "").replace(":", "")) + "</td></tr>" +
                "<tr><td>" + "Total Bayar".toUpperCase() + "</td><td>:</td><td>Rp " + formatDouble(customerData[15].trim().replace("RP BAYAR", "").replace(":", "")) + "</td></tr>" +
                "</table></div></div>";

        dialogDetail.setContent(details);
        // The print button reuses kontentPrint and printHeader filled by the payment reply.
        // Closing returns -1 (Activity.RESULT_OK) to the caller and ends the screen.
        dialogDetail.setOnCetakListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cetak();
            }
        }).setOnTutupListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(-1);
                dialogDetail.dismiss();
                finish();
            }
        });
        dialogDetail.show();
    }

    /**
     * Runs a chain of asynchronous checks before printing: location permission, then Bluetooth
     * support, then whether Bluetooth is on, then whether a printer address is saved. Only the
     * last step connects. The other outcomes show a toast or start an activity, and its result
     * re-enters through onActivityResult.
     */
    private void cetak() {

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
                                    if (!PrefManager.checkExist("printer_address")) {
                                        Intent intent = new Intent(TelkomActivity.this, DeviceListActivity.class);
                                        startActivityForResult(intent, REQUEST_CONNECT_DEVICE);
                                    } else {
                                        // This progress dialog is dismissed in both
                                        // PrinterListener callbacks.
                                        progressDialog.show();
                                        PrinterBluetooth.connect(PrefManager.grabString("printer_address"),
                                                new PrinterListener());
                                    }
                                } else {
                                    Intent enableBttIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                    startActivityForResult(enableBttIntent, REQUEST_ENABLE_BT);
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

    /**
     * Only afterTextChanged acts: the button follows whether the field is non-empty, and
     * setEnabled is called only when that state changes.
     */
    private TextWatcher textWacherListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() > 0) {
                if (!lanjutBtn.isEnabled())
                    lanjutBtn.setEnabled(true);
            } else {
                if (lanjutBtn.isEnabled())
                    lanjutBtn.setEnabled(false);
            }
        }
    };

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onSuccess(String msgCode, TelkomResponsePojo responsePojo) {

        // The same callback serves both requests, so msgCode decides whether this is the inquiry
        // reply or the payment reply.
        if (msgCode.equals(REQ_INQUIRY)) {

            final DialogInquiryConfirm dialog = new DialogInquiryConfirm(this);
            // The trimmed data is split on "_" into alternating label and value entries. Even
            // indexes render as small labels and odd indexes as bold values, so "TAGIHAN_$150000"
            // shows "TAGIHAN" above a bold "Rp 150000".
            String[] custData = responsePojo.getData().get(0).getCustomerData().trim().split("_");

            String cst = "";
            for (int i = 0; i < custData.length; i++) {
                if (i % 2 == 0) {
                    cst += "<div style='font-size:12px;'>" + replace(custData[i]) + "</div>";
                } else {
                    cst += "<div style='font-size:15px;font-weight: bold;'>" + replace(custData[i]) + "</div><br/>";
                }
            }

            // custData[3] is an odd-index value used as the dialog subtitle, so the reply needs at
            // least four entries.
            dialog.setContent(produk, R.drawable.ic_telkom, custData[3].trim(), cst);
            dialog.setOnBayarClicked(new DialogInquiryConfirm.OnBayarClickListener() {
                @Override
                public void onClicked(View view) {
                    // Without the is_pin flag no payment is sent, and the user is sent to
                    // CreatePinActivity.
                    if (PrefManager.grabBoolean("is_pin")) {
                        DialogBottomPIN dialogPin = dialogPin();
                        dialogPin.setKonfrimListener(new DialogBottomPIN.KonfirmDialogListener() {
                            @Override
                            public void onKonfirm(View view, String pin) {
                                dialog.dismiss();
                                // The payment re-reads the radio group and text field when the PIN
                                // is confirmed rather than reusing produk.
                                int selectedId = radioGroup.getCheckedRadioButtonId();
                                RadioButton radioButton = findViewById(selectedId);
                                presenter.telkomTransaksi(REQ_PAYMENT,
                                        noIdTxt.getText().toString(),
                                        radioButton.getText().toString().toUpperCase(), pin);
                            }
                        });
                        dialogPin.show();
                    } else {
                        startActivity(getIntent(CreatePinActivity.class));
                    }

                }
            });

            dialog.show();
        } else if (msgCode.equals(REQ_PAYMENT)) {
            TelkomResponsePojo.Datum data = responsePojo.getData().get(0);
            // Unlike the inquiry branch, this data is split without trimming. Its first 12
            // characters become the receipt date-time, so a shorter string throws
            // StringIndexOutOfBoundsException.
            final String[] customerData = data.getCustomerData().split("_");
            printHeader.setDateTime(data.getCustomerData().substring(0, 12));
            printHeader.setInvoiceNo(data.getInvoiceID() == null ? "" : data.getInvoiceID());
            printHeader.setTrxId(data.getTrxid());
            printHeader.setTitle("STRUK PEMBAYARAN TELKOM " + customerData[1].trim());

            // "%-16s" pads each label to 16 columns so the colons line up on the receipt: "REF"
            // becomes "REF" plus 13 spaces. The newline travels inside the value argument.
            kontentPrint = String.format("%-16s: %s", "NO PELANGGAN", customerData[2].trim().replace("IDPEL", "").replace(":", "") + "\n");
            kontentPrint += String.format("%-16s: %s", "NAMA", customerData[3].trim().replace("NAMA", "").replace(":", "") + "\n");
            kontentPrint += String.format("%-16s: %s", "REF", customerData[5].trim().replace("NOREF", "").replace(":", "") + "\n");
            kontentPrint += String.format("%-16s: %s", "PERIODE", customerData[8].trim().replace("BULAN TAG", "").replace(":", "") + "\n");
            kontentPrint += String.format("%-16s: %s", "TAGIHAN", "Rp " + formatDouble(customerData[12].trim().replace("TAGIHAN", "").replace(":", "")) + "\n");
            kontentPrint += String.format("%-16s: %s", "BIAYA ADMIN", "Rp " + formatDouble(customerData[13].trim().replace("ADMIN", "").replace(":", "")) + "\n");
            kontentPrint += String.format("%-16s: %s", "TOTAL BAYAR", "Rp " + formatDouble(customerData[15].trim().replace("RP BAYAR", "").replace(":", "")) + "\n");

            // The dialog reads the same array positions as the receipt text above.
            openDetailDialog(customerData);
        }
    }

    @Override
    public void onUpdateApp() {

    }

    @Override
    public void onShowProgress() {
        // The presenter drives this dialog. The same dialog also covers the printer connection in
        // cetak.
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
        // Sends the user back to LoginActivity when the presenter reports an expired session.
        showLoginExpired(LoginActivity.class);
    }

    /**
     * Handles the result of the Bluetooth connection started in cetak. On success it sends each
     * byte chunk of the formatted receipt and closes the printer. On failure it reopens the device
     * list, whose result saves a new address and calls cetak again.
     */
    private class PrinterListener implements PrinterBluetooth.PrinterConnectListener {

        @Override
        public void onConnected(PrinterBluetooth printerBluetooth) {
            for (byte[] p : TemplatePrint.generatePrintTransaksi(kontentPrint, printHeader, true))
                printerBluetooth.printText(p);
            printerBluetooth.finish();
            progressDialog.dismiss();
        }

        @Override
        public void onFailed() {
            Toast.makeText(getApplicationContext(), R.string.gagal_terhubung_dengan_alat, Toast.LENGTH_LONG).show();
            Intent intent = getIntent(DeviceListActivity.class);
            startActivityForResult(intent, REQUEST_CONNECT_DEVICE);
            progressDialog.dismiss();
        }
    }
}
