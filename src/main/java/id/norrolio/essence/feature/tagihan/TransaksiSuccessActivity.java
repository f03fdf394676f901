/*
 * Shows the date, product and total strings passed as the extras "date", "produk" and "total"
 * after a completed payment. Leaving through the close button, back or the up arrow always returns
 * RESULT_OK, which tells the caller to finish as well.
 */
package id.norrolio.essence.feature.tagihan;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradetro.appmodule.base.activities.BaseActivity;
import com.bradetro.appmodule.base.presenter.Presenter;

import id.norrolio.essence.R;

public class TransaksiSuccessActivity extends BaseActivity<Presenter> {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.dateTxt)
    TextView dateTxt;
    @BindView(R.id.produkTxt)
    TextView produkTxt;
    @BindView(R.id.methodTxt)
    TextView methodTxt;
    @BindView(R.id.totalTxt)
    TextView totalTxt;

    @Override
    protected Presenter initPresenter() {
        // This screen makes no requests, so there is no presenter.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaksi_success);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initSetup();
    }

    private void initSetup() {
        toolbarTransTxtBlack();
        dateTxt.setText(getIntent().getStringExtra("date"));
        produkTxt.setText(getIntent().getStringExtra("produk"));
        totalTxt.setText(getIntent().getStringExtra("total"));
    }

    @OnClick(R.id.closeBtn)
    void onSubmit(View view) {
        if (view.getId() == R.id.closeBtn) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed() finishes the activity so that the caller
        // actually receives it.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up is routed through onBackPressed so it also sets RESULT_OK.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

}
