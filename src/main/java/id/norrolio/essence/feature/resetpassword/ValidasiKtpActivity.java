/*
 * First step of the password reset. It checks that the email is well-formed and that the ID number
 * field has at least 16 characters, then asks VerifikasiIDPresenter to verify them while a
 * progress dialog is shown. On success it opens ResetPasswordActivity with the first returned
 * record and the typed email, then closes itself. A tap on mainLayout only hides the keyboard.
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
import com.bradetro.appmodule.base.utilities.EmailValidasi;
import com.bradetro.appmodule.base.utilities.HideKeyboardUtility;

import id.norrolio.essence.R;
import id.norrolio.essence.pojos.restpass.ValidasiKtpResponse;
import id.norrolio.essence.presenter.resetpass.VerifikasiIDPresenter;

import java.io.Serializable;

public class ValidasiKtpActivity extends BaseActivity<VerifikasiIDPresenter> implements VerifikasiIDPresenter.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.emailEdit)
    EditText emailEdit;
    @BindView(R.id.msgInput)
    TextInputLayout msgInput;
    private ProgressDialog progressDialog;
    @BindView(R.id.nikEdit)
    EditText nikEdit;

    @Override
    protected VerifikasiIDPresenter initPresenter() {
        return new VerifikasiIDPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_validasi_ktp);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.verifikasi_id));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initSetup();
    }

    private void initSetup() {
        toolbarTransTxtBlack();
        progressDialog = new ProgressDialogLoading(this);
    }

    /**
     * One handler serves both views and branches on the clicked view's id.
     */
    @OnClick({R.id.kirimBtn, R.id.mainLayout})
    void onSubmit(View view) {
        if (view.getId() == R.id.kirimBtn) {
            // Invalid input stops here; isValidInput has already shown the reason in msgInput.
            if (!isValidInput()) return;
            presenter.varifikasiId(emailEdit.getText().toString(), nikEdit.getText().toString());
        }else if (view.getId() == R.id.mainLayout) HideKeyboardUtility.getInstance().hideKeyboard(this);
    }


    /**
     * The email is checked first, so only one error shows at a time. Only a lower bound is
     * enforced on the ID: 15 characters fail, while 16 or 17 pass.
     */
    private boolean isValidInput() {
        if (!EmailValidasi.isValid(emailEdit.getText().toString())) {
            msgInput.setError(getString(R.string.wrong_email));
            return false;
        } else if (nikEdit.getText().length() < 16){
            msgInput.setError(getString(R.string.id_must_16));
            return false;
        }
        // The error is cleared only when both checks pass.
        msgInput.setErrorEnabled(false);
        return true;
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
    public void onShowProgress() {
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
    public void onSuccess(ValidasiKtpResponse response) {
        // Passes element 0 of the response list, cast to Serializable so it can go into the
        // intent. The email is read from the field at this moment, not from the value that was
        // submitted.
        startActivity(getIntent(ResetPasswordActivity.class).putExtra("data", (Serializable) response.getData().get(0)).putExtra("email", emailEdit.getText().toString()));
        // Finishing removes this screen, so Back from the reset screen does not return to it.
        finish();
    }
}
