/*
 * Lets the user pick one of five fixed top-up amounts and enter a phone number, then quotes a
 * price, confirms it with a PIN, submits the payment and can print a receipt over Bluetooth.
 * Clicks go through onSubmit: a price already cached in hargaMap opens the confirmation dialog at
 * once, otherwise the presenter's answer arrives in onHargaSuccess, which caches it and opens the
 * same dialog. PIN confirmation calls paymentPulsa, and onPulsaPaymentSuccess splits the returned
 * customer data, fills printHeader and kontentPrint and shows the detail dialog. PrinterListener
 * reads those same two fields, and kontentPrint stays empty until a payment succeeds.
 */
package id.norrolio.essence.feature.billpayment.transaksi;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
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
import id.norrolio.essence.feature.dialog.DialogKonfirmasi;
import id.norrolio.essence.feature.login.LoginActivity;
import id.norrolio.essence.feature.pin.CreatePinActivity;
import id.norrolio.essence.holder.NominalBindView;
import id.norrolio.essence.object.NominalHargaBean;
import id.norrolio.essence.object.PrintHeader;
import id.norrolio.essence.pojos.payment.HargaPulsaResponsePojo;
import id.norrolio.essence.pojos.payment.PulsaPrabayarResponsePojo;
import id.norrolio.essence.preference.PrefManager;
import id.norrolio.essence.presenter.billpayment.PulsaPrabayarPresenter;
import id.norrolio.essence.template.TemplatePrint;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SaldoOvoActivity extends BaseActivity<PulsaPrabayarPresenter> implements PulsaPrabayarPresenter.View {

    /**
     * Request codes that onActivityResult switches on. They must stay distinct so the contact
     * pick, printer selection and Bluetooth-enable results are not confused.
     */
    private static final int REQUEST_CONTACT = 2;
    private static final int REQUEST_CONNECT_DEVICE = 1;
    private static final int REQUEST_ENABLE_BT = 5;
    @BindView(R.id.toolbar)
    Toolbar toolBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.lanjutBtn)
    Button lanjutBtn;
    @BindView(R.id.layoutToken)
    CardView layoutToken;
    @BindView(R.id.noIdTxt)
    EditText noIdTxt;
    @BindView(R.id.mainLayout)
    LinearLayout mainLayout;
    @BindView(R.id.infoTxt)
    TextView infoTxt;
    @BindView(R.id.contactLayoutBtn)
    RelativeLayout contactLayoutBtn;
    private BaseRecyclerAdapter pulsaAdapter;
    private ProgressDialog progressDialog;
    private DialogDetailTransaksi dialogDetail;
    /**
     * Holds the five amount beans in display order, so an adapter position indexes straight into
     * it.
     */
    private List<NominalHargaBean> list;
    /**
     * Price cache keyed by product followed by nominal. For example, product "grb" and nominal
     * "50000" give the key "grb50000". Values are already formatted by decimalFormat, so they
     * contain grouping separators.
     */
    private Map<String, String> hargaMap;
    /**
     * nominal stays empty until an amount is tapped, and the text watcher treats that as "no
     * amount chosen".
     */
    private String nominal = "", product = "", title = "";
    private DecimalFormat decimalFormat;
    private PrintHeader printHeader;
    private String kontentPrint = "";

    @Override
    protected PulsaPrabayarPresenter initPresenter() {
        return new PulsaPrabayarPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saldo_ovo);
        ButterKnife.bind(this);

        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initSetup();
    }

    private void initSetup() {
        toolbarTransTxtBlack();

        product = getIntent().getStringExtra("product");
        title = getIntent().getStringExtra("title");
        printHeader = new PrintHeader();
        getSupportActionBar().setTitle("Top Up " + title);
        // Groups digits in threes with the default locale's separator, so 50000 becomes "50,000"
        // or "50.000". This is why replace strips both commas and dots before payment.
        decimalFormat = new DecimalFormat("#,###,###");
        hargaMap = new HashMap<>();
        infoTxt.setText("Please enter the mobile number registered in the " + title + " application");

        dialogDetail = new DialogDetailTransaksi(this);
        // The button starts disabled. The text watcher and the amount click are the only places
        // that turn it on.
        lanjutBtn.setEnabled(false);
        progressDialog = new ProgressDialogLoading(this);

        //listener setiap ada input
        noIdTxt.addTextChangedListener(noIdTextWatcher);

        setupNominalToken();
    }

    @OnClick({R.id.lanjutBtn, R.id.mainLayout, R.id.contactLayoutBtn})
    void onSubmit(View view) {
        if (view.getId() == R.id.lanjutBtn) {
            HideKeyboardUtility.getInstance().hideKeyboard(this);
            //cek harga
            if (hargaMap.get(product + nominal) != null) {
                showKonfirmDialog(hargaMap.get(product + nominal));
            } else
                presenter.checkHargaPulsa(product, nominal);
        } else if (view.getId() == R.id.mainLayout) {
            // Tapping the background only hides the keyboard.
            HideKeyboardUtility.getInstance().hideKeyboard(this);

        } else if (view.getId() == R.id.contactLayoutBtn) {
            // The contact picker opens only after READ_CONTACTS is granted. If it is denied,
            // nothing happens and the user types the number by hand.
            SimplePermission.with(this).request(Manifest.permission.READ_CONTACTS).onRequestResultListener(new SimplePermission.OnRequestResult() {
                @Override
                public void onGranted() {
                    Intent i = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                    i.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                    startActivityForResult(i, REQUEST_CONTACT);
                }

                @Override
                public void onDenied() {

                }
            });
        }
    }

    /**
     * Removes commas and dots so a displayed price such as "1,250,000" is sent to paymentPulsa as
     * "1250000".
     */
    private String replace(String replace) {
        return replace.replace(",", "").replace(".", "");
    }

    /**
     * The icon is chosen by a case-insensitive match of product against "grb", and every other
     * product gets the second icon. Payment requires the stored is_pin flag. Without it the user
     * is sent to CreatePinActivity and nothing is paid. With it, the phone number is read again
     * from noIdTxt when the PIN is confirmed, not when the dialog opened.
     */
    private void showKonfirmDialog(final String hargaBayar) {
        final DialogKonfirmasi konfirmDialog = new DialogKonfirmasi(this).setDataKonfirm(title,
                product.toLowerCase().equals("grb") ? R.drawable.ic_ovo : R.drawable.ic_go_pay,
                noIdTxt.getText().toString(), "Saldo " + title + " " + nominal + "\nHarga: Rp " + hargaBayar);
        konfirmDialog.setButtonTitle(getString(R.string.submit));
        konfirmDialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (PrefManager.grabBoolean("is_pin")) {
                            DialogBottomPIN pin = dialogPin();
                            pin.setKonfrimListener(new DialogBottomPIN.KonfirmDialogListener() {
                                @Override
                                public void onKonfirm(View view, String pin) {
                                    // The confirmation dialog is dismissed before the payment
                                    // call, so the presenter's progress dialog and result are not
                                    // hidden behind it.
                                    konfirmDialog.dismiss();
                                    presenter.paymentPulsa(product, nominal, noIdTxt.getText().toString(),
                                            replace(hargaBayar), PrefManager.grabString("username"), pin);
                                }
                            });
                            pin.show();

                        } else startActivity(getIntent(CreatePinActivity.class));
                    }
                }).show();
    }

    private TextWatcher noIdTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Both a non-empty number and a chosen amount are required. The isEnabled checks skip
            // redundant setEnabled calls on every keystroke.
            if (s.length() > 0 && !nominal.isEmpty()) {
                if (!lanjutBtn.isEnabled())
                    lanjutBtn.setEnabled(true);
            } else {
                if (lanjutBtn.isEnabled())
                    lanjutBtn.setEnabled(false);
            }
        }
    };

    private void setupNominalToken() {
        list = new ArrayList<>();
        list.add(new NominalHargaBean("20000"));
        list.add(new NominalHargaBean("50000"));
        list.add(new NominalHargaBean("100000"));
        list.add(new NominalHargaBean("200000"));
        list.add(new NominalHargaBean("500000"));

        // Two columns, so the five amounts lay out as rows of two, two and one.
        final GridLayoutManager manager = new GridLayoutManager(this, 2);
        pulsaAdapter = new BaseRecyclerAdapter<>(list).onCreateVHolder(new NominalBindView());
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(pulsaAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        pulsaAdapter.setOnItemClicked(new BaseRecyclerAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(View view, int position, boolean isLongClick, int view_pos) {
                // The highlight and nominal come from the same position, which keeps the shown
                // selection and the amount to be paid in step.
                pulsaAdapter.setSelected(position);
                nominal = list.get(position).getNominal();
                HideKeyboardUtility.getInstance().hideKeyboard(SaldoOvoActivity.this);
                // This only ever enables the button, because a chosen amount cannot be cleared; an
                // empty number is handled by the text watcher.
                if (noIdTxt.getText().length() > 0) {
                    lanjutBtn.setEnabled(true);
                }
                // Rebinds every item so that both the old and the new selection are redrawn.
                pulsaAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CONTACT:
                if (resultCode == Activity.RESULT_OK) {
                    Uri contactData = data.getData();
                    Cursor c = getContentResolver().query(contactData, null, null, null, null);
                    if (c == null)
                        return;

                    try {

                        // Only the first row of the picked contact is read, taking its
                        // Phone.NUMBER column.
                        if (c.moveToFirst()) {
                            int phoneIndex = c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                            String num = c.getString(phoneIndex);
                            // Rewrites the international prefix and drops hyphens, so
                            // "+62812-345-678" becomes "0812345678". Spaces are left as they are.
                            noIdTxt.setText(num.replace("+62", "0").replace("-", ""));
                        }

                    } finally {
                        // The cursor is closed in finally, so it is released even if reading the
                        // column throws.
                        c.close();
                    }
                }
                break;

            case REQUEST_CONNECT_DEVICE:
                // When DeviceListActivity returns with a device to connect
                if (resultCode == Activity.RESULT_OK) {
                    // get the device MAC address
                    String address = data.getExtras()
                            .getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS);
                    // Saving the address lets later cetak calls connect directly without the
                    // device list. Calling cetak again resumes the print that led here.
                    PrefManager.save("printer_address", address);
                    cetak();
                }
                break;

            case REQUEST_ENABLE_BT:
                // When the request to enable Bluetooth returns
                if (resultCode == Activity.RESULT_OK) {
                    // Only a toast is shown here; printing is not retried, so the user must press
                    // print again.
                    Toast.makeText(getApplicationContext(), "Bluetooth aktif", Toast.LENGTH_SHORT).show();
                } else {
                    // User did not enable Bluetooth or an error occurred
                    Toast.makeText(getApplicationContext(), "Bluetooth not aktif", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Expects data in the order produced by onPulsaPaymentSuccess: index 0 holds the date text, 1
     * the product, 2 the phone number, 3 the denomination and 4 a numeric total. Index 4 is parsed
     * as a Double and formatted like the price.
     */
    private void openDetailDialog(String[] data, String invoiceID) {
        String content = "<div><div style='font-size:24px;text-align:center;'>TRANSAKSI BERHASIL</div><br/><br/><div style='text-align:left;'>";
        content += parseTgl(data[0]);
        content += "<br/><br/>";
        content += "<table style='width:100%;font-size:14px;'>" +
                "<tr><td style='width: 100px'>NO INVOICE</td><td style='width:5px'>:</td><td>" + invoiceID + "</td></tr>" +
                "<tr><td>PRODUK</td><td>:</td><td>" + data[1] + "</td></tr>" +
                "<tr><td>DENOM</td><td>:</td><td>" + data[3] + "</td></tr>" +
                "<tr><td>NO PONSEL</td><td>:</td><td>" + data[2] + "</td></tr>" +
                "<tr><td>TOTAL BAYAR</td><td style='width:5px'>:</td><td> Rp " + decimalFormat.format(new Double(data[4])) + "</td></tr>" +
                "</table>";
        content += "</div></div>";
        dialogDetail.setContent(content);
        dialogDetail.setOnCetakListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cetak();
            }
        }).setOnTutupListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // -1 is Activity.RESULT_OK, so the caller sees a completed transaction when the
                // dialog is closed.
                setResult(-1);
                dialogDetail.dismiss();
                finish();
            }
        });
        dialogDetail.show();
    }

    /**
     * PRINT
     */
    private class PrinterListener implements PrinterBluetooth.PrinterConnectListener {

        /**
         * Turns kontentPrint and printHeader into byte chunks and sends them in order. It then
         * finishes the connection and closes the progress dialog that cetak opened.
         */
        @Override
        public void onConnected(PrinterBluetooth printerBluetooth) {
            List<byte[]> bytes = TemplatePrint.generatePrintTransaksi(kontentPrint, printHeader, true);
            for (byte[] aByte : bytes) {
                printerBluetooth.printText(aByte);
            }
            printerBluetooth.finish();
            progressDialog.dismiss();
        }

        @Override
        public void onFailed() {
            // On a failed connection the device list is opened so another printer can be picked.
            // Its result comes back as REQUEST_CONNECT_DEVICE, which saves the new address and
            // calls cetak again.
            Toast.makeText(getApplicationContext(), R.string.gagal_terhubung_dengan_alat, Toast.LENGTH_LONG).show();
            Intent serverIntent = getIntent(DeviceListActivity.class);
            startActivityForResult(serverIntent, REQUEST_CONNECT_DEVICE);
            progressDialog.dismiss();
        }
    }

    /**
     * Location permission is requested before any Bluetooth check. After it is granted there are
     * three paths: Bluetooth off asks to enable it, no saved printer opens the device list, and a
     * saved printer shows progress and connects.
     */
    private void cetak() {
        SimplePermission.with(this).request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .onRequestResultListener(new SimplePermission.OnRequestResult() {
                    @Override
                    public void onGranted() {
                        PrinterBluetooth.checkActiveBt(new PrinterBluetooth.CheckBtListener() {
                            @Override
                            public void onNotSupportBt() {
                                Toast.makeText(getApplicationContext(), R.string.bt_not_support, Toast.LENGTH_LONG).show();
                            }

                            @Override
                            public void onActive(boolean bluetoothIsActive) {
                                if (bluetoothIsActive) {
                                    if (!PrefManager.checkExist("printer_address")) {
                                        Intent serverIntent = new Intent(SaldoOvoActivity.this, DeviceListActivity.class);
                                        SaldoOvoActivity.this.startActivityForResult(serverIntent, REQUEST_CONNECT_DEVICE);
                                    } else {
                                        progressDialog.show();
                                        PrinterBluetooth.connect(PrefManager.grabString("printer_address"), new SaldoOvoActivity.PrinterListener());
                                    }
                                } else {
                                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                    SaldoOvoActivity.this.startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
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

    @Override
    public boolean onSupportNavigateUp() {
        // Treats the toolbar up arrow as a back press.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onHargaSuccess(HargaPulsaResponsePojo data) {
        // Uses only the first price entry and caches the formatted value. For example, a price of
        // 51500 is stored as "51,500" under the product+nominal key.
        hargaMap.put(product + nominal, decimalFormat.format(data.getData().get(0).getHarga()));
        showKonfirmDialog(decimalFormat.format(data.getData().get(0).getHarga()));
    }

    @Override
    public void onPulsaPaymentSuccess(PulsaPrabayarResponsePojo data) {
        // The customer data is split on underscores. Index 1 becomes the title, 2 the phone
        // number, 3 the denomination, 4 the total and 5 the text after REF, so six or more parts
        // are read.
        String[] data1 = data.getData().get(0).getCustomerData().split("_");
        // printer
        printHeader.setDateTime(data.getData().get(0).getCustomerData().substring(0, 12));
        printHeader.setInvoiceNo(data.getData().get(0).getInvoiceID());
        printHeader.setTrxId(data.getData().get(0).getTrxid());
        printHeader.setTitle("SALDO " + data1[1]);
        // "%-14s" pads each label to 14 characters so the colons line up, giving "NO PONSEL     :
        // " followed by the value. The newline sits inside the value so each entry ends its own
        // line.
        kontentPrint = String.format("%-14s: %s", "NO PONSEL", data1[2] + "\n");
        kontentPrint += String.format("%-14s: %s", "DEMON", data1[3] + "\n");
        kontentPrint += String.format("%-14s: %s", "TOTAL BAYAR", "Rp " + decimalFormat.format(new Double(data1[4])) + "\n");
        // REF gets an empty value and a line break, so data1[5] prints on the line below its
        // label.
        kontentPrint += String.format("%-14s: %s", "REF", "\n");
        kontentPrint += data1[5];

        openDetailDialog(data1, data.getData().get(0).getInvoiceID());
    }

    @Override
    public void onShowProgress() {
        // Shares the progress dialog that printing also shows and dismisses.
        progressDialog.show();
    }

    @Override
    public void onUpdateApp() {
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
        // Passes LoginActivity to the base class so an expired session leads back to login.
        showLoginExpired(LoginActivity.class);
    }
}
