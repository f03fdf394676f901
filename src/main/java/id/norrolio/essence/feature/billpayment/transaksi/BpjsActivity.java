/*
 * Pays a BPJS Kesehatan bill in two rounds through BpjsPresenter and can print the receipt on a
 * Bluetooth printer. The next button is enabled only while the customer-number field holds text,
 * and pressing it sends feature "314", the inquiry. onSuccess for "314" shows the parsed customer
 * data in a confirmation dialog, and confirming with a PIN sends "315", the payment. The "315"
 * result fills printHeader and kontentPrint and opens the success dialog, whose print button
 * starts cetak. cetak checks permission, Bluetooth state and a saved printer before
 * PrinterListener writes the lines.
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
import id.norrolio.essence.object.PrintHeader;
import id.norrolio.essence.pojos.payment.BpjsResponsePojo;
import id.norrolio.essence.preference.PrefManager;
import id.norrolio.essence.presenter.billpayment.BpjsPresenter;
import id.norrolio.essence.template.TemplatePrint;

import java.text.DecimalFormat;

public class BpjsActivity extends BaseActivity<BpjsPresenter> implements BpjsPresenter.View{

    @BindView(R.id.mainLayout)
    LinearLayout mainLayout;
    @BindView(R.id.toolbar)
    Toolbar toolBar;
    @BindView(R.id.noIdTxt)
    EditText noIdTxt;
    @BindView(R.id.lanjutBtn)
    Button lanjutBtn;

    private DialogDetailTransaksi dialogDetail;
    private ProgressDialog progressDialog;
    private DecimalFormat decimalFormat;
    /**
     * Receipt body built in the "315" branch and read by PrinterListener; it stays empty until a
     * payment succeeds.
     */
    private String kontentPrint = "";
    /**
     * Filled from the payment result, then combined with kontentPrint when printing.
     */
    private PrintHeader printHeader;

    /**
     * Request codes that onActivityResult uses to route the printer-picker result and the
     * Bluetooth-enable result.
     */
    private static final int REQUEST_CONNECT_DEVICE = 1;
    private static final int REQUEST_ENABLE_BT = 5;

    @Override
    protected BpjsPresenter initPresenter() {
        return new BpjsPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bpjs);
        ButterKnife.bind(this);
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("BPJS Kesehatan");

        initSetup();
    }

    private void initSetup() {
        toolbarTransTxtBlack();
        printHeader = new PrintHeader();
        decimalFormat = new DecimalFormat("#,###,###");
        dialogDetail = new DialogDetailTransaksi(this);
        progressDialog = new ProgressDialogLoading(this);

        // Disabled until the text watcher sees input, so an empty number cannot be submitted.
        lanjutBtn.setEnabled(false);

        noIdTxt.addTextChangedListener(textWacherListener);
    }

    @OnClick({R.id.lanjutBtn, R.id.mainLayout})
    void onSubmit(View v){
        if (v.getId() == R.id.lanjutBtn){
            HideKeyboardUtility.getInstance().hideKeyboard(this);
            // The inquiry carries an empty PIN; the number is read from the field at the moment of
            // the tap.
            presenter.bpjsTransaksi("314",noIdTxt.getText().toString(),"");
        }else if (v.getId() == R.id.mainLayout){
            // Tapping the background only dismisses the keyboard.
            HideKeyboardUtility.getInstance().hideKeyboard(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CONNECT_DEVICE:
                if (resultCode == RESULT_OK) {
                    // Saves the chosen printer so later prints connect directly, then retries the
                    // print right away.
                    PrefManager.save("printer_address", data.getExtras().getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS));
                    cetak();
                }
                break;
            case REQUEST_ENABLE_BT:
                if (resultCode == RESULT_OK) {
                    // Turning Bluetooth on only shows a toast; the user must press print again.
                    Toast.makeText(getApplicationContext(), "Bluetooth aktif", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), "Bluetooth not aktif", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private TextWatcher textWacherListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Toggles the button as the field goes from empty to non-empty and back, calling
            // setEnabled only when the state actually changes.
            if (s.length()>0){
                if (!lanjutBtn.isEnabled())lanjutBtn.setEnabled(true);
            }else{
                if(lanjutBtn.isEnabled())lanjutBtn.setEnabled(false);
            }
        }
    };

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    // "314" answers the inquiry, "315" the payment
    @Override
    public void onSuccess(String fitur, BpjsResponsePojo response) {
        // The customer data is split on "_" into tokens that alternate label and value. Even
        // indexes render as 12px labels, and odd indexes as bold 15px values followed by a break.
        // For example, "A_B_C_D" gives label A, value B, label C, value D. Token 1 also becomes
        // the dialog headline, so at least two tokens are needed.
        if (fitur.equals("314")){
            DialogInquiryConfirm dialog = new DialogInquiryConfirm(this);
            String[] dataTrx =   response.getData().get(0).getCustomerData().trim().split("_");
            String kontent = "";
            for (int i =0; i< dataTrx.length;i++){
                if ((i%2) == 0){
                    kontent += "<div style='font-size:12px;'>"+replace(dataTrx[i])+"</div>";
                }else {
                    kontent = kontent + "<div style='font-size:15px;font-weight: bold;'>"+replace(dataTrx[i])+"</div><br/>";
                }
            }
            dialog.setContent("BPJS", R.drawable.ic_bpjs,dataTrx[1].trim(),kontent);
            dialog.setOnBayarClicked(new DialogInquiryConfirm.OnBayarClickListener() {
                @Override
                public void onClicked(View v) {
                    // Paying requires a PIN: without the "is_pin" flag the user is sent to create
                    // one, and nothing is paid.
                    if (PrefManager.grabBoolean("is_pin")) {
                        DialogBottomPIN pin = dialogPin();
                        pin.setKonfrimListener(new DialogBottomPIN.KonfirmDialogListener() {
                            @Override
                            public void onKonfirm(View v, String pin) {
                                // The inquiry dialog closes before the payment request is sent
                                // with the entered PIN.
                                dialog.dismiss();
                                presenter.bpjsTransaksi("315",noIdTxt.getText().toString(),pin);
                            }
                        });
                        pin.show();
                    } else {
                        startActivity(getIntent(CreatePinActivity.class));
                    }
                }
            });
            dialog.show();
        }else if (fitur.equals("315")){
            // The payment reply uses fixed token positions: 0 the date, 1 the bill name, 2 IDPEL,
            // 3 NAMA, 4 TAGIHAN, 5 ADMIN and 6 RP BAYAR. At least seven tokens are needed, and the
            // first 12 raw characters are taken as the date-time.
            BpjsResponsePojo.Datum result = response.getData().get(0);
            String[] dataTrx =   response.getData().get(0).getCustomerData().trim().split("_");
            printHeader.setDateTime(result.getCustomerData().substring(0,12));
            printHeader.setInvoiceNo(result.getInvoiceID() == null? "": result.getInvoiceID());
            printHeader.setTrxId(result.getTrxid());
            printHeader.setTitle("STRUK PEMBAYARAN TAGIHAN "+dataTrx[1].trim());

            // Each receipt line left-pads its label to 16 characters, then adds ": " and the
            // value. For example, the token "NAMA:X" is stripped of "NAMA" and ":" and printed as
            // "NAMA" plus 12 spaces, then ": X".
            kontentPrint = String.format("%-16s: %s","NO PELANGGAN",dataTrx[2].trim().replace("IDPEL","").replace(":","") +"\n");
            kontentPrint += String.format("%-16s: %s","NAMA",dataTrx[3].trim().replace("NAMA","").replace(":","") +"\n");
            // Amounts are normalised by formatDouble before "Rp " is prefixed.
            kontentPrint += String.format("%-16s: %s","TAGIHAN","Rp "+ formatDouble(dataTrx[4].trim().replace("TAGIHAN","").replace(":","")) +"\n");
            kontentPrint += String.format("%-16s: %s","BIAYA ADMIN","Rp "+formatDouble(dataTrx[5].trim().replace("ADMIN","").replace(":","")) +"\n");
            kontentPrint += String.format("%-16s: %s","TOTAL BAYAR","Rp "+formatDouble(dataTrx[6].trim().replace("RP BAYAR","").replace(":","")) +"\n");
            openDetailDialog(dataTrx);
        }
    }

    /**
     * Drops "$" and "'", turns commas into dots, then removes every dot, so all separators vanish
     * before parsing. For example, "'150.000" becomes "150000" and is regrouped with "#,###,###",
     * giving 150,000 in an English locale. Anything non-numeric left over makes the Double
     * constructor throw NumberFormatException.
     */
    private String formatDouble(String nilai) {
        String hasil = nilai.replace("$", "").replace("'", "").replace(",", ".")
                .replace(".", "");
        double tempValue = new Double(hasil);
        return decimalFormat.format(tempValue);
    }

    private String replace(String nilai){
        // Both "$" and "'" are shown to the user as "Rp ".
        return nilai.replace("$", "Rp ").replace("'", "Rp ");
    }

    /**
     * Builds the on-screen receipt from the same token positions as the printed one, with token 0
     * passed through parseTgl as the date line.
     */
    private void openDetailDialog(String[] datTrx) {
        String kontent = "<div><div style='font-size:24px;text-align:center;'>TRANSAKSI BERHASIL</div><br/><br/><div style='text-align:left;'>" +
                parseTgl(datTrx[0]) + "<br/><br/>" +
                "<table style='width:100%;font-size:14px;'>" +
                "<tr><td  style='width: 70px'>"+ "no pelanggan".toUpperCase()  + "</td><td>:</td><td>" + datTrx[2].trim().replace("IDPEL","").replace(":","") + "</td></tr>" +
                "<tr><td>"+ "Nama".toUpperCase() + "</td><td>:</td><td>" + datTrx[3].trim().replace("NAMA","").replace(":","") + "</td></tr>" +
                "<tr><td>"+ "TAGIHAN".toUpperCase() + "</td><td>:</td><td>Rp " + formatDouble(datTrx[4].trim().replace("TAGIHAN","").replace(":","")) + "</td></tr>" +
                "<tr><td>"+ "BIAYA ADMIN".toUpperCase() + "</td><td>:</td><td>Rp " + formatDouble(datTrx[5].trim().replace("ADMIN","").replace(":","")) + "</td></tr>" +
                "<tr><td>"+ "Total Bayar".toUpperCase() + "</td><td>:</td><td>Rp " + formatDouble(datTrx[6].trim().replace("RP BAYAR","").replace(":","")) + "</td></tr>" +
                "</table></div></div>";
        dialogDetail.setContent(kontent);
        // Print leaves the dialog open so printing can be repeated, while close reports RESULT_OK
        // and finishes the screen.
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

    private void cetak(){
        // Location permission is requested before anything else. Once it is granted, the Bluetooth
        // check leads to one of four outcomes: no adapter shows a toast; Bluetooth off asks to
        // enable it; Bluetooth on without a saved printer opens the device picker; and Bluetooth
        // on with a saved printer connects directly.
        SimplePermission.with(this)
                .request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .onRequestResultListener(new SimplePermission.OnRequestResult() {
                    @Override
                    public void onGranted() {
                        PrinterBluetooth.checkActiveBt(new PrinterBluetooth.CheckBtListener() {
                            @Override
                            public void onNotSupportBt() {
                                Toast.makeText(getApplicationContext(),R.string.bt_not_support, Toast.LENGTH_LONG).show();
                            }

                            @Override
                            public void onActive(boolean isActive) {
                                if (isActive){
                                    if (!PrefManager.checkExist("printer_address")) {
                                        Intent serverIntent = new Intent(BpjsActivity.this, DeviceListActivity.class);
                                        // The picker's result comes back through
                                        // REQUEST_CONNECT_DEVICE, which saves the address and
                                        // calls cetak again.
                                        startActivityForResult(serverIntent, REQUEST_CONNECT_DEVICE);
                                    } else {
                                        // The progress dialog stays up until PrinterListener
                                        // dismisses it, on success or failure.
                                        progressDialog.show();
                                        PrinterBluetooth.connect(PrefManager.grabString("printer_address"), new PrinterListener());
                                    }
                                }else {
                                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                    startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
                                }
                            }
                        });
                    }

                    @Override
                    public void onDenied() {

                        Toast.makeText(getApplicationContext(),"Permission Denied", Toast.LENGTH_LONG).show();
                    }
                });
    }

    @Override
    public void onShowProgress() {
        progressDialog.show();
    }

    @Override
    public void onHideProgress() {
        progressDialog.dismiss();
    }

    @Override
    public void onErrorMsg(String message) {
        showMessage(DialogPesan.GAGAL, message);
    }

    @Override
    public void onSessionExpired() {
        showLoginExpired(LoginActivity.class);
    }

    @Override
    public void onUpdateApp() {

    }

    /**
     * onConnected renders the header and kontentPrint into byte lines with TemplatePrint and sends
     * them in order, then finishes the printer and hides the progress dialog.
     */
    private class PrinterListener implements PrinterBluetooth.PrinterConnectListener{

        @Override
        public void onConnected(PrinterBluetooth printerBluetooth) {
            for (byte[] line : TemplatePrint.generatePrintTransaksi(kontentPrint, printHeader, true)) {
                printerBluetooth.printText(line);
            }
            printerBluetooth.finish();
            progressDialog.dismiss();
        }

        @Override
        public void onFailed() {
            Toast.makeText(getApplicationContext(), R.string.gagal_terhubung_dengan_alat, Toast.LENGTH_LONG).show();

            // On a failed connection the picker opens again, and choosing a device overwrites the
            // saved address and retries through onActivityResult.
            Intent serverIntent = getIntent(DeviceListActivity.class);
            startActivityForResult(serverIntent, REQUEST_CONNECT_DEVICE);

            progressDialog.dismiss();
        }
    }
}
