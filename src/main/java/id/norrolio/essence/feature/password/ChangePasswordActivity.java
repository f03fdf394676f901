/*
 * Change-password form with old password, new password and confirmation fields. A save click runs
 * three checks in order, each writing its error into the single msgInput layout; only when all
 * pass does the presenter receive MD5 hashes of the old and new passwords. The presenter reports
 * back through the View callbacks: progress disables the fields and starts the button's loading
 * state, success re-enables them and shows a dialog whose button finishes the screen, an error
 * re-enables them and shows a failure message, and an expired session leads to the login screen.
 */
package id.norrolio.essence.feature.password;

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
import com.bradetro.appmodule.base.utilities.MD5Util;
import com.bradetro.loadingbutton.ButtonLoad;

import id.norrolio.essence.R;
import id.norrolio.essence.feature.login.LoginActivity;
import id.norrolio.essence.pojos.DefaultResponsePojos;
import id.norrolio.essence.presenter.password.ChangePasswordPresenter;

public class ChangePasswordActivity extends BaseActivity<ChangePasswordPresenter> implements ChangePasswordPresenter.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.passwordEdit)
    EditText passwordEdit;
    @BindView(R.id.konfirmPasswordEdit)
    EditText konfirmPasswordEdit;
    @BindView(R.id.passwordLamaEdit)
    EditText passwordLamaEdit;
    @BindView(R.id.simpanBtn)
    ButtonLoad simpanBtn;
    @BindView(R.id.msgInput)
    TextInputLayout msgInput;


    @Override
    protected ChangePasswordPresenter initPresenter() {
        return new ChangePasswordPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.change_password));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbarTransTxtBlack();
    }

    @OnClick(R.id.simpanBtn)
    void onSubmit(View view){
        if (view.getId() == R.id.simpanBtn){
            // && stops at the first failed check, so only one message shows; with an empty old
            // password the user sees old_pass_empty even if the confirmation also differs.
            if (isPassLamaValid() && isPassBaruValid() && isPassBaruKonfirmValid()){
                // Only the two hashes go to the presenter; the confirmation text is never sent.
                presenter.changePassword(MD5Util.generateMD5(passwordLamaEdit.getText().toString()),
                        MD5Util.generateMD5(passwordEdit.getText().toString()));
            }
        }
    }

    /**
     * Only the three text fields are toggled; simpanBtn itself is not changed here.
     */
    private void enable(boolean is){
        passwordEdit.setEnabled(is);
        passwordLamaEdit.setEnabled(is);
        konfirmPasswordEdit.setEnabled(is);
    }

    private boolean isPassLamaValid(){
        if (passwordLamaEdit.getText().length()>0) {
            // Passing a check turns the error display off, so a message from an earlier attempt
            // disappears.
            msgInput.setErrorEnabled(false);
            return true;
        }else {
            msgInput.setError(getString(R.string.old_pass_empty));
        }
        return false;
    }

    private boolean isPassBaruValid(){
        if (passwordEdit.getText().length()>0) {
            msgInput.setErrorEnabled(false);
            return true;
        }else {
            msgInput.setError(getString(R.string.password_must));
        }
        return false;
    }

    private boolean isPassBaruKonfirmValid(){
        // Plain string equality; two empty fields would match, but the new-password check has
        // already rejected an empty value by this point.
        if (konfirmPasswordEdit.getText().toString().equals(passwordEdit.getText().toString())) {
            msgInput.setErrorEnabled(false);
            return true;
        }else {
            msgInput.setError(getString(R.string.confirm_pass_notmatch));
        }
        return false;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow behaves like back, closing this screen.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onSuccess(DefaultResponsePojos response) {

        enable(true);
        DialogPesan dp = new DialogPesan(this);
        // Not cancelable, so the dialog closes only through its button, which also finishes the
        // activity.
        dp.setCancelable(false);
        dp.setTipePesan(DialogPesan.SUKSES);
        dp.setPesan(getString(R.string.change_pass_success));
        dp.onSubmit(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
    public void onErrorMsg(String message) {
        enable(true);
        showMessage(DialogPesan.GAGAL, message);
    }

    @Override
    public void onHideProgress() {
        simpanBtn.stopLoading();
    }

    @Override
    public void onUpdateApp() {

    }

    @Override
    public void onSessionExpired() {
        showLoginExpired(LoginActivity.class);
    }
}
