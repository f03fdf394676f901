/*
 * Shows one transaction-history record passed in through the launching intent. For payment
 * products it can also render the record as a PDF receipt and open it in an external viewer.
 * onCreate binds the views, then initSetup fills the common fields and calls initData. initData
 * picks the product icon and splits the record's id1 text into contentsStr pieces, which the
 * receipt header and the PDF templates both read. Choosing the PDF menu item requests storage
 * permissions, then ganeratePdf hands contentsStr to a TemplatePDF template; onPdfSuccess then
 * locates the written file under external storage and launches a viewer, while shop orders instead
 * show merchant and order rows with a button that opens ShopDetailsActivity.
 */
package id.norrolio.essence.feature.riwayat;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradetro.appmodule.base.activities.BaseActivity;
import com.bradetro.appmodule.base.dialog.DialogPesan;
import com.bradetro.appmodule.base.dialog.ProgressDialogLoading;
import com.bradetro.appmodule.base.presenter.Presenter;
import com.robydarmansyah.simplepermission.SimplePermission;

import id.norrolio.essence.R;
import id.norrolio.essence.object.PrintHeader;
import id.norrolio.essence.pojos.riwayat.RiwayatTransaksiResponse;
import id.norrolio.essence.template.TemplatePDF;
import id.norrolio.essence.utilities.FileUtils;

import java.io.File;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Implements OnCreatedPdfListener so that onPdfSuccess receives the string that names the written
 * PDF file.
 */
public class DetailRiwayatActivity extends BaseActivity<Presenter> implements TemplatePDF.OnCreatedPdfListener {

    private final static int REQUEST_CONNECT_DEVICE = 1;
    private final static int REQUEST_ENABLE_BT = 5;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.noRefTxt)
    TextView noRefTxt;
    @BindView(R.id.produkTxt)
    TextView produkTxt;
    @BindView(R.id.jenisProdukTxt)
    TextView jenisProdukTxt;
    @BindView(R.id.dekripsiTxt)
    TextView dekripsiTxt;
    @BindView(R.id.tglTxt)
    TextView tglTxt;
    @BindView(R.id.noPelangganTxt)
    TextView noPelangganTxt;
    @BindView(R.id.notesTxt)
    TextView notesTxt;
    @BindView(R.id.totalByrTxt)
    TextView totalByrTxt;
    @BindView(R.id.kodeProdukTxt)
    TextView kodeProdukTxt;
    @BindView(R.id.cekStatusBtn)
    Button cekStatusBtn;
    @BindView(R.id.imgProduk)
    ImageView imgProduk;
    @BindView(R.id.statusShopTxt)
    TextView statusShopTxt;
    @BindView(R.id.merchantLayout)
    LinearLayout merchantLayout;
    @BindView(R.id.merchantTxt)
    TextView merchantTxt;
    @BindView(R.id.orderLayout)
    LinearLayout orderLayout;
    @BindView(R.id.orderInvTxt)
    TextView orderInvTxt;
    @BindView(R.id.orderBtn)
    CardView orderBtn;

    /**
     * sdfInput parses the server's timestamp pattern and sdfOutput re-renders it for display; both
     * are created in initSetup and used only there.
     */
    private SimpleDateFormat sdfOutput, sdfInput;
    private DecimalFormat df;
    /**
     * The record taken from the "data" intent extra in initSetup; nearly every method dereferences
     * it, so the launching screen must supply it.
     */
    private RiwayatTransaksiResponse.Datum dataRiwawat;
    /**
     * Receipt header filled by initData for pulsa, wallet, BPJS and Telkom records; PLN and shop
     * records leave it untouched.
     */
    private PrintHeader printHeader;
    /**
     * Pieces of id1 split on underscores by initData, at fixed positions per product: for pulsa,
     * index 2 is the phone number, 3 the denomination, 4 the amount and 5 the reference.
     * ganeratePdf passes the same array to the templates, so initData must run first.
     */
    private String[] contentsStr;
    /**
     * kontentPrint accumulates fixed-width "LABEL: value" lines per product. tglTrx is the
     * formatted transaction time that is passed to ShopDetailsActivity. bilCode starts as "-" and
     * is replaced by the billing code, or by the merchant billing code for shop records.
     */
    private String kontentPrint, tglTrx, bilCode = "-";
    /**
     * True only for the listed telco, wallet, PLN, Telkom and BPJS products; it gates both the PDF
     * menu and the status-check button.
     */
    private boolean isPayment;
    private TemplatePDF templatePDF;
    private ProgressDialog progressDialog;

    @Override
    public boolean onSupportNavigateUp() {
        // Routes the up arrow through onBackPressed so it behaves like back; the superclass result
        // is still returned.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_riwayat);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.details));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initSetup();
    }

    @Override
    protected Presenter initPresenter() {
        // This screen has no presenter; all its data comes from the intent extra.
        return null;
    }

    private void initSetup() {
        toolbarTransTxtBlack();

        // Allow file:// URIs to be handed to the PDF viewer
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                // The StrictMode method is looked up by name via reflection and invoked with a
                // null receiver because it is static. Any failure is only printed and setup
                // carries on.
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Merchant and order rows start hidden; initData shows them again only for shop records.
        merchantLayout.setVisibility(View.GONE);
        orderLayout.setVisibility(View.GONE);

        templatePDF = new TemplatePDF(this, this);
        // Grouping pattern with no decimals: 15000.0 formats as "15,000" in a locale whose
        // grouping separator is a comma, and fractions are rounded away.
        df = new DecimalFormat("#,###,###");
        // The transaction time arrives in the input pattern and is shown as day, short month name,
        // year and time; month names follow the default locale.
        sdfInput = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        sdfOutput = new SimpleDateFormat("dd MMM yyyy, HH:mm");

        progressDialog = new ProgressDialogLoading(this);
        dataRiwawat = (RiwayatTransaksiResponse.Datum) getIntent().getSerializableExtra("data");
        printHeader = new PrintHeader();

        // Underscores and dots in the news text become spaces for display.
        dekripsiTxt.setText(dataRiwawat.getNews().replace("_", " ").replace(".", " "));
        produkTxt.setText(dataRiwawat.getProduk());
        jenisProdukTxt.setText(dataRiwawat.getJenisProduk());
        kodeProdukTxt.setText(dataRiwawat.getKodeProduk());

        // The total uses the cumulative amount, not the amounts parsed later from id1.
        totalByrTxt.setText("Rp " + df.format(dataRiwawat.getTotalAmountCumulative()));

        // Set before initData so that a shop record can still overwrite it with the merchant
        // billing code.
        bilCode = dataRiwawat.getBillingCode();
        noPelangganTxt.setText(bilCode);
        noRefTxt.setText(dataRiwawat.getInvoiceID());

        isPayment = dataRiwawat.getProduk().equalsIgnoreCase("TELKOMSEL")
                || dataRiwawat.getProduk().equalsIgnoreCase("INDOSAT")
                || dataRiwawat.getProduk().equalsIgnoreCase("THREE")
                || dataRiwawat.getProduk().equalsIgnoreCase("XL")
                || dataRiwawat.getProduk().equalsIgnoreCase("SMARTFREN")
                || dataRiwawat.getProduk().equalsIgnoreCase("GJK")
                || dataRiwawat.getProduk().equalsIgnoreCase("GRB")
                || dataRiwawat.getProduk().equalsIgnoreCase("PLN")
                || dataRiwawat.getProduk().equalsIgnoreCase("TELEPON")
                || dataRiwawat.getProduk().equalsIgnoreCase("INDIEHOME")
                || dataRiwawat.getProduk().equalsIgnoreCase("SPEEDY")
                || dataRiwawat.getProduk().equalsIgnoreCase("BPJS");
        // The status-check button appears only for payment products whose response flag is exactly
        // "4".
        cekStatusBtn.setVisibility(isPayment && dataRiwawat.getResponseFlag().equals("4") ? View.VISIBLE : View.GONE);

        // The listener reads bilCode and tglTrx when clicked, not when registered. It therefore
        // sees the merchant billing code set by initData and the date formatted below. An empty
        // billing code only shows a toast.
        orderBtn.setOnClickListener(v -> {
            if (!bilCode.isEmpty()) {
                startActivity(getIntent(ShopDetailsActivity.class)
                        .putExtra("billcode", bilCode)
                        .putExtra("merchant", dataRiwawat.getMerchantBrand())
                        .putExtra("status", dataRiwawat.getShopOrderStatus())
                        .putExtra("date", tglTrx));
            } else {
                showToast("Failed to prosess, billing id is empty");
            }
        });

        // initData runs before the date is parsed, so a malformed timestamp leaves the date unset
        // while the product details are already filled.
        initData();

        try {
            // On ParseException the trace is printed, tglTrx stays null and tglTxt keeps its
            // layout text.
            tglTrx = sdfOutput.format(sdfInput.parse(dataRiwawat.getDateTransaction()));
            tglTxt.setText(tglTrx);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses the icon by product name, ignoring case. For receipt products it splits id1 on
     * underscores and builds the header and print lines from fixed positions. The first 12
     * characters of id1 become the header date-time, so id1 must be at least that long and split
     * into enough pieces for the indexes read; otherwise substring or array indexing throws.
     * Products matching no branch keep the layout's default icon.
     */
    private void initData() {
        if (dataRiwawat.getProduk().equalsIgnoreCase("TELKOMSEL")
                || dataRiwawat.getProduk().equalsIgnoreCase("INDOSAT")
                || dataRiwawat.getProduk().equalsIgnoreCase("THREE")
                || dataRiwawat.getProduk().equalsIgnoreCase("XL")
                || dataRiwawat.getProduk().equalsIgnoreCase("SMARTFREN")) {

            imgProduk.setImageResource(R.drawable.pulsa_prabayar);
            contentsStr = dataRiwawat.getId1().trim().split("_");

            printHeader.setDateTime(dataRiwawat.getId1().substring(0, 12));
            printHeader.setInvoiceNo(dataRiwawat.getInvoiceID());
            printHeader.setTrxId(dataRiwawat.getReffId());
            printHeader.setTitle("VOUCHER " + contentsStr[1]);
            // %-14s pads the label to 14 columns so the colons line up; the newline travels with
            // the value.
            kontentPrint += String.format("%-14s: %s", "NO PONSEL", contentsStr[2] + "\n");
            kontentPrint += String.format("%-14s: %s", "DEMON", contentsStr[3] + "\n");
            // The amount piece must parse as a double, so "10000" becomes "Rp 10,000".
            kontentPrint += String.format("%-14s: %s", "TOTAL BAYAR", "Rp " + df.format(new Double(contentsStr[4])) + "\n");
            kontentPrint += String.format("%-14s: %s", "REF", "\n");
            kontentPrint += contentsStr[5];

        } else if (dataRiwawat.getProduk().equalsIgnoreCase("GRB")) {
            // Same piece layout as the pulsa branch, but the title marks it as a balance top-up.
            imgProduk.setImageResource(R.drawable.ic_ovo);
            contentsStr = dataRiwawat.getId1().trim().split("_");

            printHeader.setDateTime(dataRiwawat.getId1().substring(0, 12));
            printHeader.setInvoiceNo(dataRiwawat.getInvoiceID());
            printHeader.setTrxId(dataRiwawat.getReffId());
            printHeader.setTitle("SALDO " + contentsStr[1]);
            kontentPrint += String.format("%-14s: %s", "NO PONSEL", contentsStr[2] + "\n");
            kontentPrint += String.format("%-14s: %s", "DEMON", contentsStr[3] + "\n");
            kontentPrint += String.format("%-14s: %s", "TOTAL BAYAR", "Rp " + df.format(new Double(contentsStr[4])) + "\n");
            kontentPrint += String.format("%-14s: %s", "REF", "\n");
            kontentPrint += contentsStr[5];

        } else if (dataRiwawat.getProduk().equalsIgnoreCase("GJK")) {
            imgProduk.setImageResource(R.drawable.ic_go_pay);
            contentsStr = dataRiwawat.getId1().trim().split("_");

            printHeader.setDateTime(dataRiwawat.getId1().substring(0, 12));
            printHeader.setInvoiceNo(dataRiwawat.getInvoiceID());
            printHeader.setTrxId(dataRiwawat.getReffId());
            printHeader.setTitle("SALDO " + contentsStr[1]);
            kontentPrint += String.format("%-14s: %s", "NO PONSEL", contentsStr[2] + "\n");
            kontentPrint += String.format("%-14s: %s", "DEMON", contentsStr[3] + "\n");
            kontentPrint += String.format("%-14s: %s", "TOTAL BAYAR", "Rp " + df.format(new Double(contentsStr[4])) + "\n");
            kontentPrint += String.format("%-14s: %s", "REF", "\n");
            kontentPrint += contentsStr[5];

        } else if (dataRiwawat.getProduk().equalsIgnoreCase("PLN")) {
            // Only the icon and contentsStr are set here; ganeratePdf passes contentsStr straight
            // to the PLN templates.
            imgProduk.setImageResource(R.drawable.ic_pln);
            contentsStr = dataRiwawat.getId1().trim().split("_");

        } else if (dataRiwawat.getProduk().equalsIgnoreCase("BPJS")) {
            imgProduk.setImageResource(R.drawable.ic_bpjs);
            contentsStr = dataRiwawat.getId1().trim().split("_");

            printHeader.setDateTime(dataRiwawat.getId1().substring(0, 12));
            // A missing invoice id becomes an empty string here, unlike in the pulsa and wallet
            // branches.
            printHeader.setInvoiceNo(dataRiwawat.getInvoiceID() == null ? "" : dataRiwawat.getInvoiceID());
            printHeader.setTrxId(dataRiwawat.getReffId());
            printHeader.setTitle("STRUK PEMBAYARAN TAGIHAN " + contentsStr[1].trim());
            // Each piece carries its own label, which is stripped after trimming: "IDPEL : 123"
            // becomes "  123", keeping the spaces that surrounded the colon.
            kontentPrint += String.format("%-16s: %s", "NO PELANGGAN", contentsStr[2].trim().replace("IDPEL", "").replace(":", "") + "\n");
            kontentPrint += String.format("%-16s: %s", "NAMA", contentsStr[3].trim().replace("NAMA", "").replace(":", "") + "\n");
            // formatDouble removes symbols and separators before formatting the number.
            kontentPrint += String.format("%-16s: %s", "TAGIHAN", "Rp " + formatDouble(contentsStr[4].trim().replace("TAGIHAN", "").replace(":", "")) + "\n");
            kontentPrint += String.format("%-16s: %s", "BIAYA ADMIN", "Rp " + formatDouble(contentsStr[5].trim().replace("ADMIN", "").replace(":", "")) + "\n");
            kontentPrint += String.format("%-16s: %s", "TOTAL BAYAR", "Rp " + formatDouble(contentsStr[6].trim().replace("RP BAYAR", "").replace(":", "")) + "\n");

        } else if (dataRiwawat.getProduk().equalsIgnoreCase("TELEPON")
                || dataRiwawat.getProduk().equalsIgnoreCase("INDIEHOME")
                || dataRiwawat.getProduk().equalsIgnoreCase("SPEEDY")) {
            imgProduk.setImageResource(R.drawable.ic_telkom);
            // Telkom pieces are read at indexes 2, 3, 5, 8, 12, 13 and 15, so id1 must split into
            // at least 16 pieces.
            contentsStr = dataRiwawat.getId1().trim().split("_");

            printHeader.setDateTime(dataRiwawat.getId1().substring(0, 12));
            printHeader.setInvoiceNo(dataRiwawat.getInvoiceID() == null ? "" :dataRiwawat.getInvoiceID());
            printHeader.setTrxId(dataRiwawat.getReffId());
            printHeader.setTitle("STRUK PEMBAYARAN TELKOM " + contentsStr[1].trim());
            kontentPrint += String.format("%-16s: %s", "NO PELANGGAN", contentsStr[2].trim().replace("IDPEL", "").replace(":", "") + "\n");
            kontentPrint += String.format("%-16s: %s", "NAMA", contentsStr[3].trim().replace("NAMA", "").replace(":", "") + "\n");
            kontentPrint += String.format("%-16s: %s", "REF", contentsStr[5].trim().replace("NOREF", "").replace(":", "") + "\n");
            kontentPrint += String.format("%-16s: %s", "PERIODE", contentsStr[8].trim().replace("BULAN TAG", "").replace(":", "") + "\n");
            kontentPrint += String.format("%-16s: %s", "TAGIHAN", "Rp " + formatDouble(contentsStr[12].trim().replace("TAGIHAN", "").replace(":", "")) + "\n");
            kontentPrint += String.format("%-16s: %s", "BIAYA ADMIN", "Rp " + formatDouble(contentsStr[13].trim().replace("ADMIN", "").replace(":", "")) + "\n");
            kontentPrint += String.format("%-16s: %s", "TOTAL BAYAR", "Rp " + formatDouble(contentsStr[15].trim().replace("RP BAYAR", "").replace(":", "")) + "\n");

        } else if (dataRiwawat.getProduk().equalsIgnoreCase("shop")) {
            // Shop records are not receipt products: no pieces are parsed and no header is filled.
            imgProduk.setImageResource(R.drawable.ic_shopping_cart);
            // Replaces the billing code set in initSetup; the order button and both order text
            // views use this value.
            bilCode = dataRiwawat.getMerchantBillingCode();
            // An empty status or brand is shown as "-".
            statusShopTxt.setText(dataRiwawat.getShopOrderStatus().isEmpty() ? "-"
                    : dataRiwawat.getShopOrderStatus());
            noPelangganTxt.setText(bilCode);
            merchantLayout.setVisibility(View.VISIBLE);
            merchantTxt.setText(dataRiwawat.getMerchantBrand().isEmpty() ? "-"
                    : dataRiwawat.getMerchantBrand());
            orderLayout.setVisibility(View.VISIBLE);
            orderInvTxt.setText(bilCode);
        }
    }

    /**
     * Removes "$" and apostrophes, turns commas into dots, then deletes every dot, so all
     * separators vanish before parsing. For example, "12,500" becomes "12.500", then "12500", and
     * prints as "12,500". Non-numeric leftovers make the Double constructor throw
     * NumberFormatException.
     */
    private String formatDouble(String val) {
        return df.format(new Double(val.replace("$", "")
                .replace("'", "")
                .replace(",", ".")
                .replace(".", "")));
    }

    /**
     * Picks the receipt template by product, mirroring initData's branches, and relies on the
     * contentsStr that initData built. For PLN it chooses between the token and bill templates by
     * whether the news text contains "prepaid", and adds a matching suffix to the name argument. A
     * product outside every branch creates nothing.
     */
    private void ganeratePdf() {
        if (dataRiwawat.getProduk().equalsIgnoreCase("TELKOMSEL")
                || dataRiwawat.getProduk().equalsIgnoreCase("INDOSAT")
                || dataRiwawat.getProduk().equalsIgnoreCase("THREE")
                || dataRiwawat.getProduk().equalsIgnoreCase("XL")
                || dataRiwawat.getProduk().equalsIgnoreCase("SMARTFREN")) {
            templatePDF.createPdf(templatePDF.strukPulsa(contentsStr, dataRiwawat.getInvoiceID()), dataRiwawat.getProduk(), true);
        } else if (dataRiwawat.getProduk().equalsIgnoreCase("GRB") || dataRiwawat.getProduk().equalsIgnoreCase("GJK")) {
            templatePDF.createPdf(templatePDF.strukOvoGopay(contentsStr, dataRiwawat.getInvoiceID()), dataRiwawat.getProduk(), true);
        } else if (dataRiwawat.getProduk().equalsIgnoreCase("PLN")) {
            if (dataRiwawat.getNews().contains("prepaid")) {
                templatePDF.createPdf(templatePDF.strukTokenPln(contentsStr), dataRiwawat.getProduk()+"_Prabayar", false);
            } else {
                templatePDF.createPdf(templatePDF.strukListrikPln(contentsStr), dataRiwawat.getProduk()+"_Pascabayar", false);
            }
        } else if (dataRiwawat.getProduk().equalsIgnoreCase("BPJS")) {
            templatePDF.createPdf(templatePDF.strukBpjs(contentsStr), dataRiwawat.getProduk(), true);
        } else if (dataRiwawat.getProduk().equalsIgnoreCase("TELEPON")
                || dataRiwawat.getProduk().equalsIgnoreCase("INDIEHOME")
                || dataRiwawat.getProduk().equalsIgnoreCase("SPEEDY")) {
            templatePDF.createPdf(templatePDF.strukTelkom(contentsStr), dataRiwawat.getProduk(), true);
        }
    }

    /**
     * Treats the reported name as a file directly under a folder named after the package in
     * external storage. If no PDF viewer is installed, an error dialog is shown instead of a
     * crash.
     */
    public void openFolder(String fileName) {
        String packageName = getPackageName();
        String fileLoc = Environment.getExternalStorageDirectory().getPath() + "/" + packageName + "/" + fileName;

        try {
            viewPdf(fileLoc);
        } catch (ActivityNotFoundException e) {
            showMessage(DialogPesan.GAGAL, "Failed to open PDF.\nMake sure PDF reader installed");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu appears only for payment products, so shop records never reach ganeratePdf
        // through it.
        if (isPayment) {
            getMenuInflater().inflate(R.menu.menu_detail_transaksi, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_pdf) {
            // Both storage permissions are requested first; generation starts only in onGranted,
            // and a denial does nothing.
            SimplePermission.with(this)
                    .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .onRequestResultListener(new SimplePermission.OnRequestResult() {
                        @Override
                        public void onGranted() {
                            ganeratePdf();
                        }

                        @Override
                        public void onDenied() { }
                    });

            // Consumes the click so the superclass does not handle it as well.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void viewPdf(String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileUtils.getUri(new File(path)), "application/pdf");
        // FLAG_ACTIVITY_NO_HISTORY keeps the viewer out of the back stack; setFlags replaces any
        // flags already on the intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(intent);
    }

    @Override
    public void onPdfSuccess(String message) {
        // Invoked once a PDF is written; the message is passed on as the file name.
        openFolder(message);
    }

}
