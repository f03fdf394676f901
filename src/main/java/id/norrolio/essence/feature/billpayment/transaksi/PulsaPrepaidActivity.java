/*
 * Runs the prepaid phone-credit purchase screen. Typing at least four characters of a phone number
 * asks DenomUtility for the provider, and the denominations it returns fill a two-column grid.
 * Tapping pay gets a price, from the cache or from PulsaPrabayarPresenter, then asks for a
 * confirmation and a PIN before the presenter makes the payment. The presenter's callbacks drive
 * the progress, error, confirmation and receipt dialogs. The fields product, nominal, valid,
 * imgResource, hargaMap and kontentPrint carry state between these steps. Printing needs location
 * permission, active Bluetooth and a saved printer address; the device picker's result re-enters
 * the print flow through onActivityResult.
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
import android.widget.ImageView;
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
import id.norrolio.essence.utilities.DenomUtility;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PulsaPrepaidActivity extends BaseActivity<PulsaPrabayarPresenter> implements DenomUtility.PulsaResult, PulsaPrabayarPresenter.View {
    /**
     * onActivityResult uses these codes to tell the three startActivityForResult flows apart, so
     * the values only need to differ from each other.
     */
    private static final int REQUEST_CONTACT = 2, REQUEST_CONNECT_DEVICE = 1, REQUEST_ENABLE_BT = 5;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.bayarBtn) Button bayarBtn;
    @BindView(R.id.contactLayoutBtn) RelativeLayout contactLayoutBtn;
    @BindView(R.id.invalidTxt) TextView invalidTxt;
    @BindView(R.id.layoutPulsa) CardView layoutPulsa;
    @BindView(R.id.noHpTxt) EditText noHpTxt;
    @BindView(R.id.mainLayout) LinearLayout mainLayout;
    @BindView(R.id.providerImg) ImageView providerImg;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;


    private DenomUtility denomUtility;
    /**
     * Becomes true in onNominalResult and false in onPrefixNotFound; afterTextChanged needs it
     * before re-enabling the pay button.
     */
    private boolean valid = false;
    /**
     * The selected denomination; it is reset to empty whenever the provider result or number
     * changes, so a selection from an earlier list is never paid.
     */
    private String nominal = "";
    /**
     * The provider name from the last onNominalResult, used in the price cache key and in both the
     * price and payment requests.
     */
    private String product = "";
    /**
     * The adapter shares this exact instance, so it is cleared and refilled in place rather than
     * reassigned.
     */
    private List<NominalHargaBean> list;
    private DecimalFormat decimalFormat;


    /**
     * The key is product followed directly by nominal (product "X" with nominal "10000" gives
     * "X10000"), and the value is the already formatted price string.
     */
    private Map<String, String> hargaMap;
    private ProgressDialog progressDialog;
    private PrintHeader printHeader;
    private DialogDetailTransaksi dialogDetail;
    private BaseRecyclerAdapter pulsaAdapter;
    private int imgResource;
    /**
     * The receipt body, built in onPulsaPaymentSuccess and read by PrinterListener; it stays empty
     * until a payment succeeds.
     */
    private String kontentPrint = "";


    @Override
    protected PulsaPrabayarPresenter initPresenter() {
        return new PulsaPrabayarPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pulsa_prepaid);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Pulsa");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initSetup();
    }

    private void initSetup() {
        toolbarTransTxtBlack();
        printHeader = new PrintHeader();
        dialogDetail = new DialogDetailTransaksi(this);
        hargaMap = new HashMap<>();
        // Groups thousands with the default locale's separator, so 25000 becomes "25,000" where
        // the comma is the grouping symbol.
        decimalFormat = new DecimalFormat("#,###,###");
        denomUtility = new DenomUtility(this);
        invalidTxt.setVisibility(View.GONE);
        layoutPulsa.setVisibility(View.GONE);
        bayarBtn.setEnabled(false);
        progressDialog = new ProgressDialogLoading(this);
        // Every edit of the number field goes through textWatcher, which decides whether to look
        // up the provider or reset the form.
        noHpTxt.addTextChangedListener(textWatcher);
        setupPulsaAdapter();
    }

    private void setupPulsaAdapter() {
        list = new ArrayList<>();
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        // The adapter is built over the same list that onNominalResult refills, so
        // notifyDataSetChanged is enough to show new denominations.
        pulsaAdapter = new BaseRecyclerAdapter<>(list).onCreateVHolder(new NominalBindView());
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(pulsaAdapter);
        recyclerView.setNestedScrollingEnabled(false);


        pulsaAdapter.setOnItemClicked(new BaseRecyclerAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(View view, int index, boolean longClick, int type) {
                pulsaAdapter.setSelected(index);
                // The denomination is read from the clicked item; the pay button is enabled only
                // if the number field is not empty.
                nominal = list.get(index).getNominal();
                HideKeyboardUtility.getInstance().hideKeyboard(PulsaPrepaidActivity.this);

                if (noHpTxt.getText().length() > 0) {
                    bayarBtn.setEnabled(true);
                }

            }
        });
    }

    @OnClick({R.id.mainLayout, R.id.contactLayoutBtn, R.id.bayarBtn})
    void onSubmit(View view) {
        if (view.getId() == R.id.contactLayoutBtn) {
            SimplePermission.with(this).request(Manifest.permission.READ_CONTACTS).onRequestResultListener(new SimplePermission.OnRequestResult() {
                @Override
                public void onGranted() {
                    Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                    intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                    startActivityForResult(intent, REQUEST_CONTACT);
                }

                @Override
                public void onDenied() {

                }
            });


        } else if (view.getId() == R.id.bayarBtn) {
            HideKeyboardUtility.getInstance().hideKeyboard(PulsaPrepaidActivity.this);
            // Reuse a price already fetched for this product and denomination
            if (hargaMap.get(product + nominal) != null) {
                showKonfirmDialog(hargaMap.get(product + nominal));
            } else {
                // On success the presenter calls onHargaSuccess, which caches the price and opens
                // the confirmation dialog.
                presenter.checkHargaPulsa(product, nominal);
            }


        } else if (view.getId() == R.id.mainLayout) {
            HideKeyboardUtility.getInstance().hideKeyboard(this);
        }

    }


    /**
     * data is the customer data split on "_": index 0 the date, 1 the voucher, 2 the phone number,
     * 3 the denomination and 4 the total; a non-numeric data[4] makes new Double throw.
     */
    private void openDetailDialog(String[] data, String invoiceNo) {
        String content = "<div>" +
                "<div style='font-size:24px;text-align:center;'>TRANSAKSI BERHASIL</div><br/><br/>" +
                "<div style='text-align:left;'>" + parseTgl(data[0]) + "<br/><br/>" +
                "<table style='width:100%;font-size:14px;'>" +
                "<tr><td style='width: 100px'>NO INVOICE</td><td style='width:5px'>:</td><td>" + invoiceNo + "</td></tr>" +
                "<tr><td>VOUCHER</td><td>:</td><td>" + data[1] + "</td></tr>" +
                "<tr><td>DENOM</td><td>:</td><td>" + data[3] + "</td></tr>" +
                "<tr><td>NO PONSEL</td><td>:</td><td>" + data[2] + "</td></tr>" +
                "<tr><td>TOTAL BAYAR</td><td style='width:5px'>:</td><td> Rp " + decimalFormat.format(new Double(data[4])) + "</td></tr>" +
                "</table></div></div>";
        dialogDetail.setContent(content);
        dialogDetail.setOnCetakListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cetak();
            }
        }).setOnTutupListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the receipt reports RESULT_OK to the caller and ends this screen.
                setResult(RESULT_OK);
                dialogDetail.dismiss();
                finish();
            }
        });
        dialogDetail.show();
    }


    private void cetak() {
        SimplePermission.with(this).request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).onRequestResultListener(new SimplePermission.OnRequestResult() {
            @Override
            public void onGranted() {
                PrinterBluetooth.checkActiveBt(new PrinterBluetooth.CheckBtListener() {
                    @Override
                    public void onNotSupportBt() {
                        Toast.makeText(getApplicationContext(), R.string.bt_not_support, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onActive(boolean active) {
                        if (active) {
                            // A saved printer address is reused directly; otherwise the device
                            // picker opens, and its result saves an address and calls cetak again.
                            if (PrefManager.checkExist("printer_address")) {
                                progressDialog.show();
                                PrinterBluetooth.connect(PrefManager.grabString("printer_address"), new PrinterListener());
                            } else {
                                Intent serverIntent = new Intent(PulsaPrepaidActivity.this, DeviceListActivity.class);
                                startActivityForResult(serverIntent, REQUEST_CONNECT_DEVICE);
                            }
                        } else {
                            // After the user answers, onActivityResult only shows a toast, so the
                            // user has to tap print again.
                            Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                            startActivityForResult(enableIntent, REQUEST_ENABLE_BT);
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
        public void onConnected(PrinterBluetooth bluetooth) {
            // The print template turns the receipt into byte chunks, which are sent in order
            // before the connection is finished and the progress dialog closes.
            List<byte[]> list = TemplatePrint.generatePrintTransaksi(kontentPrint, printHeader, true);
            for (byte[] b : list) {
                bluetooth.printText(b);
            }
            bluetooth.finish();
            progressDialog.dismiss();
        }

        @Override
        public void onFailed() {
            Toast.makeText(getApplicationContext(), R.string.gagal_terhubung_dengan_alat, Toast.LENGTH_LONG).show();
            // On a failed connection the picker opens again, so a different printer can be chosen
            // and saved.
            Intent serverIntent = getIntent(DeviceListActivity.class);
            startActivityForResult(serverIntent, REQUEST_CONNECT_DEVICE);
            progressDialog.dismiss();
        }
    }


    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Four characters is the point at which the provider is looked up; the result arrives
            // through onNominalResult or onPrefixNotFound.
            if (s.length() >= 4) {
                denomUtility.getProvider(s.toString());
                // The button comes back on only when the provider is valid and a denomination is
                // still selected.
                if (!bayarBtn.isEnabled() && valid && !nominal.isEmpty()) {
                    bayarBtn.setEnabled(true);
                }

            } else {
                // Below four characters the grid is hidden and the selection dropped, so a
                // shortened number can't be paid with the old denomination.
                list.clear();
                layoutPulsa.setVisibility(View.GONE);
                bayarBtn.setEnabled(false);
                nominal = "";
                pulsaAdapter.setSelected(null);
            }
        }
    };


    private void showKonfirmDialog(String harga) {
        // harga is the formatted price shown to the user; the payment request later receives it
        // without separators.
        final DialogKonfirmasi dialog = new DialogKonfirmasi(this).setDataKonfirm(product, imgResource, noHpTxt.getText().toString(), "Voucher " + product + " " + nominal + "\nHarga : Rp " + harga);
        dialog.setButtonTitle(getString(R.string.pay));
        dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a PIN set up, the user is sent to CreatePinActivity and the confirmation
                // dialog stays open.
                if (PrefManager.grabBoolean("is_pin")) {
                    DialogBottomPIN pin = dialogPin();
                    pin.setKonfrimListener(new DialogBottomPIN.KonfirmDialogListener() {
                        @Override
                        public void onKonfirm(View view, String password) {
                            // The confirmation dialog closes only after a PIN is entered, and the
                            // PIN is passed as the password to paymentPulsa.
                            dialog.dismiss();
                            presenter.paymentPulsa(product, nominal, noHpTxt.getText().toString(), replace(harga), PrefManager.grabString("username"), password);
                        }
                    });
                    pin.show();
                } else {
                    startActivity(getIntent(CreatePinActivity.class));
                }
            }
        }).show();
    }

    /**
     * Strips both grouping marks, so "25,000" or "25.000" becomes "25000" whichever symbol the
     * locale used.
     */
    private String replace(String text) {
        return text.replace(",", "").replace(".", "");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CONNECT_DEVICE:
                if (resultCode == Activity.RESULT_OK) {
                    // The chosen address is saved before cetak runs again, so that second call
                    // finds it and connects.
                    PrefManager.save("printer_address", data.getExtras().getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS));
                    cetak();
                }
                break;
            case REQUEST_CONTACT:
                if (resultCode == Activity.RESULT_OK) {
                    Uri contactData = data.getData();
                    // A null cursor ends the method early, and the finally block closes a non-null
                    // cursor even if reading the number throws.
                    Cursor cursor = getContentResolver().query(contactData, null, null, null, null);
                    if (cursor == null) {
                        return;
                    }
                    try {
                        if (cursor.moveToFirst()) {
                            String phone = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            // Normalize to a local number: +62 becomes 0, dashes removed
                            noHpTxt.setText(phone.replace("+62", "0").replace("-", ""));
                        }
                    } finally {
                        cursor.close();
                    }
                }
                break;
            case REQUEST_ENABLE_BT:
                if (resultCode == Activity.RESULT_OK) {
                    Toast.makeText(getApplicationContext(), "Bluetooth aktif", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), "Bluetooth not aktif", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onPrefixNotFound() {
        // Hides the grid, shows the invalid-number text and clears valid and nominal, so paying is
        // impossible until a recognised prefix is typed.
        list.clear();
        layoutPulsa.setVisibility(View.GONE);
        invalidTxt.setVisibility(View.VISIBLE);
        valid = false;
        bayarBtn.setEnabled(false);
        nominal = "";
        pulsaAdapter.notifyDataSetChanged();

    }

    @Override
    public void onNominalResult(String product, List<NominalHargaBean> list, int imgResource) {
        // The new denominations replace the old ones in the shared list, and the earlier selection
        // is cleared because it belonged to the previous provider.
        this.list.clear();
        this.list.addAll(list);
        this.imgResource = imgResource;
        providerImg.setImageResource(imgResource);
        this.product = product;
        valid = true;
        layoutPulsa.setVisibility(View.VISIBLE);
        invalidTxt.setVisibility(View.GONE);
        nominal = "";
        bayarBtn.setEnabled(false);
        pulsaAdapter.setSelected(null);
        pulsaAdapter.notifyDataSetChanged();

    }

    @Override
    public void onPulsaPaymentSuccess(PulsaPrabayarResponsePojo pojo) {
        // Only the first datum is used; its customer data must have at least six "_"-separated
        // parts and at least twelve characters, or the indexing and substring throw.
        PulsaPrabayarResponsePojo.Datum data = pojo.getData().get(0);
        String[] customData = data.getCustomerData().split("_");
        // The first twelve characters of the customer data are used as the receipt's date and
        // time.
        printHeader.setDateTime(data.getCustomerData().substring(0, 12));
        printHeader.setInvoiceNo(data.getInvoiceID());
        printHeader.setTrxId(data.getTrxid());
        printHeader.setTitle("VOUCHER " + customData[1]);
        // Each label is padded to fourteen characters so the colons line up on the printed
        // receipt; the REF line ends with a newline and the reference is appended on the next
        // line.
        kontentPrint = String.format("%-14s: %s", "NO PONSEL", customData[2] + "\n");
        kontentPrint = kontentPrint + String.format("%-14s: %s", "DEMON", customData[3] + "\n");
        kontentPrint = kontentPrint + String.format("%-14s: %s", "TOTAL BAYAR", "Rp " + decimalFormat.format(new Double(customData[4])) + "\n");
        kontentPrint = kontentPrint + String.format("%-14s: %s", "REF", "\n");
        kontentPrint = kontentPrint + customData[5];

        openDetailDialog(customData, pojo.getData().get(0).getInvoiceID());

    }

    @Override
    public void onHargaSuccess(HargaPulsaResponsePojo pojo) {
        // The price is cached before the dialog opens, so tapping pay again for the same product
        // and denomination skips the price request.
        hargaMap.put(product + nominal, decimalFormat.format(pojo.getData().get(0).getHarga()));
        showKonfirmDialog(decimalFormat.format(pojo.getData().get(0).getHarga()));

    }

    @Override
    public void onShowProgress() {
        progressDialog.show();
    }

    @Override
    public void onErrorMsg(String message) {
        showMessage(DialogPesan.GAGAL,message);
    }

    @Override
    public void onHideProgress() {
        progressDialog.dismiss();
    }

    @Override
    public void onSessionExpired() {
        showLoginExpired(LoginActivity.class);
    }

    @Override
    public void onUpdateApp() {

    }
}
