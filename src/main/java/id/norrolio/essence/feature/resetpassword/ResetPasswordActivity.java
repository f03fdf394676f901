/*
 * Lets the user set a new password once their identity has been verified, using the verified
 * record and email passed in by ValidasiKtpActivity. On a tap of simpanBtn it checks the two
 * password fields and sends the email, the MD5 hash of the new password and the record's user
 * mobile type name to ResetPasswordPresenter. The presenter reports back through the View
 * callbacks: onShowProgress locks the fields and starts the button spinner, onErrorMsg unlocks
 * them and shows a failure dialog, and onSuccess shows a success dialog whose button closes the
 * screen. The data and email fields are filled in initSetup and must be set before onSubmit runs.
 */
package id.norrolio.essence.feature.resetpassword;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.bradetro.appmodule.base.activities.BaseActivity;
import com.bradetro.appmodule.base.dialog.DialogPesan;
import com.bradetro.appmodule.base.dialog.ProgressDialogLoading;
import com.bradetro.appmodule.base.utilities.MD5Util;
import com.bradetro.loadingbutton.ButtonLoad;

import id.norrolio.essence.R;
import id.norrolio.essence.pojos.DefaultResponsePojos;
import id.norrolio.essence.pojos.restpass.ResetPasswordPresenter;
import id.norrolio.essence.pojos.restpass.ValidasiKtpResponse;

public class ResetPasswordActivity extends BaseActivity<ResetPasswordPresenter> implements ResetPasswordPresenter.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.passwordEdit)
    EditText passwordEdit;
    @BindView(R.id.konfirmPasswordEdit)
    EditText konfirmPasswordEdit;
    @BindView(R.id.simpanBtn)
    ButtonLoad simpanBtn;
    @BindView(R.id.msgInput)
    TextInputLayout msgInput;

    /**
     * Record passed in under the "data" extra; onSubmit uses only its user mobile type name.
     */
    private ValidasiKtpResponse.Datum data;

    private ProgressDialog progressDialog;
    private String email;

    @Override
    protected ResetPasswordPresenter initPresenter() {
        return new ResetPasswordPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        // Binding must follow setContentView so the views exist; toolbar is null until then.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.reset_password));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initSetup();
    }

    private void initSetup() {
        toolbarTransTxtBlack();
        progressDialog = new ProgressDialogLoading(this);

        // These extra keys must match the ones ValidasiKtpActivity puts when it starts this
        // screen.
        data = (ValidasiKtpResponse.Datum) getIntent().getSerializableExtra("data");
        email = getIntent().getStringExtra("email");
    }

    @OnClick(R.id.simpanBtn)
    void onSubmit(View view) {
        // The && short-circuits, so an empty new password skips the match check and its error
        // stays shown. Both checks write to the same msgInput, so only one message is visible at a
        // time.
        if (view.getId() == R.id.simpanBtn &&
                isPassBaruValid() && isPassBaruKonfirmValid()) {
            // Only the MD5 hash of the typed password is passed on, never the plain text.
            presenter.resetPassword(email, MD5Util.generateMD5(passwordEdit.getText().toString()), data.getUserMobileTypeName());
        }
    }

    private void enable(boolean enable){
        passwordEdit.setEnabled(enable);
        konfirmPasswordEdit.setEnabled(enable);
    }

    /**
     * Any non-empty text passes, even a single character.
     */
    private boolean isPassBaruValid() {
        if (passwordEdit.getText().length()>0) {
            msgInput.setErrorEnabled(false);
            return true;
        } else {
            msgInput.setError(getString(R.string.password_must));
        }
        return false;
    }

    private boolean isPassBaruKonfirmValid() {
        // Exact, case-sensitive comparison. Two empty fields would match, but onSubmit has already
        // rejected an empty password by this point.
        if (konfirmPasswordEdit.getText().toString().equals(passwordEdit.getText().toString())) {
            msgInput.setErrorEnabled(false);
            return true;
        } else {
            msgInput.setError(getString(R.string.confirm_pass_notmatch));
        }
        return false;
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onSessionExpired() {

    }

    @Override
    public void onUpdateApp() {

    }

    @Override
    public void onSuccess(DefaultResponsePojos response) {
        // Re-enables the fields that onShowProgress disabled.
        enable(true);
        DialogPesan dp = new DialogPesan(this);
        // Not cancelable, so the screen closes only through the dialog's button, which calls
        // finish.
        dp.setCancelable(false);
        dp.setTipePesan(DialogPesan.SUKSES);
        dp.setPesan(getString(R.string.reset_pass_success));
        dp.onSubmit(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dp.dismiss();
                finish();
            }
        });
        dp.show();
    }

    @Override
    public void onShowProgress() {
        enable(false);
        simpanBtn.startLoading();
    }

    @Override
    public void onErrorMsg(String errorMsg) {
        enable(true);
        showMessage(DialogPesan.GAGAL, errorMsg);
    }

    @Override
    public void onHideProgress() {
        // Only stops the spinner; onSuccess and onErrorMsg re-enable the fields.
        simpanBtn.stopLoading();
    }
}
