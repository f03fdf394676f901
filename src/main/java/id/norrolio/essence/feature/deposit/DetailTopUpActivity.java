/*
 * Shows one stored top-up order. It reads the id passed in the launching intent, loads that
 * deposit from Realm through RealmHelper, and fills the bank, account, name, amount and date views
 * from it. The bank name picks both a logo and a bundled HTML instructions page, which the WebView
 * loads from the app assets. Two copy icons put either the account number or the bare digits of
 * the amount on the clipboard. The formatter df is created in initSetup and reused by copyTotal,
 * so setup must run before any copy click.
 */
package id.norrolio.essence.feature.deposit;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradetro.appmodule.base.activities.BaseActivity;
import com.bradetro.appmodule.base.presenter.Presenter;

import id.norrolio.essence.R;
import id.norrolio.essence.database.realm.DepositSaldoRealm;
import id.norrolio.essence.realm.RealmHelper;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public class DetailTopUpActivity extends BaseActivity<Presenter> {

    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.namaTxt)
    TextView namaTxt;
    @BindView(R.id.norekTxt)
    TextView norekTxt;
    @BindView(R.id.bankTxt)
    TextView bankTxt;
    @BindView(R.id.tglTxt)
    TextView tglTxt;
    @BindView(R.id.expiredTxt)
    TextView expiredTxt;
    @BindView(R.id.totalTxt)
    TextView totalTxt;
    @BindView(R.id.webWiew)
    WebView webWiew;
    @BindView(R.id.copyTotal)
    ImageView copyTotal;
    @BindView(R.id.toolbar)
    Toolbar toolBar;

    private RealmHelper depositRealmHelper;
    /**
     * Set once in initSetup and read again by copyTotal; holds the deposit whose id came in the
     * intent.
     */
    private DepositSaldoRealm data;

    /**
     * Groups thousands with the default locale's separator, so 1500000 shows as 1,500,000 or
     * 1.500.000.
     */
    private DecimalFormat df;
    private SimpleDateFormat sdf;
    private SimpleDateFormat sdf1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_top_up);
        ButterKnife.bind(this);

        setSupportActionBar(toolBar);
        getSupportActionBar().setTitle("Order Details");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initSetup();
    }

    private void initSetup(){
        toolbarTransTxtBlack();

        df = new DecimalFormat("#,###,###");
        // sdf reads the layout the timestamps are stored in and sdf1 writes the display layout, so
        // each stored time is parsed and then reformatted.
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf1 = new SimpleDateFormat("dd MMM yyyy, HH:mm");


        depositRealmHelper = new RealmHelper();

        // TopupSaldoActivity sets this key when it opens this screen, either after a new top-up or
        // from a tap on its list.
        String id = getIntent().getStringExtra("id");

        data  = depositRealmHelper.depositSaldo(id);

        bankTxt.setText("Transfer Bank " + data.getBank());
        totalTxt.setText( df.format(data.getNominal()));
        norekTxt.setText(data.getRek());
        namaTxt.setText(data.getNama());


        StringBuilder builder = new StringBuilder();
        // Base of the bundled assets folder. The per-bank page name is appended below, so when no
        // bank matches, the WebView gets only this folder path and no logo is set.
        builder.append("file:///android_asset/");

        // Both dates share one try, so a parse failure on the expiry also skips the order date and
        // leaves both fields unchanged.
        try {
            expiredTxt.setText(sdf1.format(sdf.parse(data.getExpired()))+ " WIB");
            tglTxt.setText(sdf1.format(sdf.parse(data.getDateTime())));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // bank logo and transfer instructions page per bank
        if(data.getBank().equalsIgnoreCase("bca")){
            imageView.setImageResource(R.drawable.ic_bca);
            builder.append("transfer_bca.html");
        }else if(data.getBank().equalsIgnoreCase("bri")){
            imageView.setImageResource(R.drawable.ic_bri);
            builder.append("transfer_bri.html");
        }else if(data.getBank().equalsIgnoreCase("mandiri")){
            imageView.setImageResource(R.drawable.ic_mandiri);
            builder.append("transfer_mandiri.html");
        }else if(data.getBank().equalsIgnoreCase("bni")){
            imageView.setImageResource(R.drawable.ic_bni);
            builder.append("transfer_bni.html");
        }

        // JavaScript is turned on for the instructions page; overview mode with a wide viewport
        // scales the page to the view's width.
        webWiew.getSettings().setJavaScriptEnabled(true);
        webWiew.getSettings().setLoadWithOverviewMode(true);
        webWiew.getSettings().setUseWideViewPort(true);
        webWiew.setPadding(0, 0, 0, 0);
        webWiew.loadUrl(builder.toString());
    }


    /**
     * One handler serves both copy icons; the clicked view's id decides which value is copied.
     */
    @OnClick({R.id.copyImgView, R.id.copyTotal}) void onSubmit(View v){
        if(v.getId() == R.id.copyImgView){
            copyNoRekening();
        }else if(v.getId() == R.id.copyTotal){
            copyTotal();
        }
    }

    private void copyNoRekening() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the text as shown in the view, which initSetup filled from the stored account
        // number.
        ClipData clip = ClipData.newPlainText("nomor rekening", norekTxt.getText().toString());
        clipboard.setPrimaryClip(clip);

        Toast.makeText(this, "Text Copied", Toast.LENGTH_SHORT).show();
    }

    private void copyTotal() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies digits only. The amount is formatted with df and relapce strips the grouping
        // marks, so 1500000 becomes 1,500,000 and then 1500000 again.
        ClipData clip = ClipData.newPlainText("total", relapce(df.format(data.getNominal())));
        clipboard.setPrimaryClip(clip);

        Toast.makeText(this, "Text Copied", Toast.LENGTH_SHORT).show();
    }


    // strips thousand separators from the formatted amount
    private String relapce(String nominal){
        return nominal.replace(",", "").replace(".", "");
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow acts like the back key and closes this screen.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    protected Presenter initPresenter() {
        // This screen reads only local storage, so it supplies no presenter.
        return null;
    }
}
