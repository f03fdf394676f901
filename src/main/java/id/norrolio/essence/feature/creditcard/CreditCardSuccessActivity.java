/*
 * Shows the outcome of a credit card transaction from three intent extras and offers a single way
 * out. onCreate sets the layout, binds the views and only then fills them, because the text views
 * are null until binding. Back presses do nothing, so the close button is the only exit.
 */
package id.norrolio.essence.feature.creditcard;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradetro.appmodule.base.activities.BaseActivity;
import com.bradetro.appmodule.base.presenter.Presenter;

import id.norrolio.essence.R;
import id.norrolio.essence.feature.home.HomeActivity;
import id.norrolio.essence.feature.tagihan.DueDatePaymentActivity;

public class CreditCardSuccessActivity extends BaseActivity<Presenter> {

    @BindView(R.id.deskTxt)
    TextView deskTxt;
    @BindView(R.id.nominalTxt)
    TextView nominalTxt;
    @BindView(R.id.noKartuTxt)
    TextView noKartuTxt;
    private String noKartu, total;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_card_success);
        ButterKnife.bind(this);
        initSetup();
    }

    private void initSetup() {
        toolbarTransTxtBlack();
        noKartu = getIntent().getStringExtra("no_kartu");
        total = getIntent().getStringExtra("total");

        deskTxt.setText(Html.fromHtml(getIntent().getStringExtra("desk")));
        // The total is shown as given after an "Rp " prefix, so "150.000" becomes "Rp 150.000".
        nominalTxt.setText("Rp " + total);
        noKartuTxt.setText(noKartu);
    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen
    }

    @Override
    protected Presenter initPresenter() {
        return null;
    }


    @OnClick(R.id.tutupBtn)
    void onSubmit() {
        // Home is started with its task cleared above it and the due date screen on top, so back
        // from that screen lands on home rather than here.
        startActivities(new Intent[]{
                new Intent(CreditCardSuccessActivity.this, HomeActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK),
                new Intent(CreditCardSuccessActivity.this, DueDatePaymentActivity.class)
        });
    }
}
