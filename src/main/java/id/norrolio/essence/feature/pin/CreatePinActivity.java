package id.norrolio.essence.feature.pin;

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
import id.norrolio.essence.preference.PrefManager;
import id.norrolio.essence.presenter.pin.ChangePinPresenter;

public class CreatePinActivity extends BaseActivity<ChangePinPresenter> implements ChangePinPresenter.View {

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

    @Override
    protected ChangePinPresenter initPresenter() {
        return new ChangePinPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_pin);
        // Binding has to come after setContentView, because the views are looked up in the
        // inflated layout and the toolbar must exist before setSupportActionBar.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.create_pin));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initSetup();
    }

    private void initSetup() {
        toolbarTransTxtBlack();
    }

    @OnClick(R.id.simpanBtn)
    void onSubmit(View v){
        switch (v.getId()){
            case R.id.simpanBtn:
                // Both checks share msgInput. The && stops at the first failure, so a too-short
                // PIN shows pin_must and the match check is skipped.
                if (isPassBaruValid() && isPassBaruKonfirmValid()) {
                    // There is no old-PIN field on this screen, so only the hashed new PIN is
                    // passed along with the fixed second and third arguments.
                    presenter.changePassword(MD5Util.generateMD5(passwordEdit.getText().toString())
                            ,""
                            ,"assert");
                }
                break;
        }
    }

    /**
     * Toggles only the two text fields. The save button's state is handled by startLoading and
     * stopLoading.
     */
    private void enable(boolean valid){
        passwordEdit.setEnabled(valid);
        konfirmPasswordEdit.setEnabled(valid);
    }

    private boolean isPassBaruValid(){
        // This is a length check only, with no content check and no upper limit: "12345" (5) fails
        // and "123456" passes.
        if (passwordEdit.getText().length() < 6){
            msgInput.setError(getString(R.string.pin_must));
            return false;
        }else{
            msgInput.setErrorEnabled(false);
            return true;
        }
    }

    private boolean isPassBaruKonfirmValid(){
        // This is an exact string comparison. It runs only after the length check passed, so a
        // matching pair of short PINs never gets here.
        if (konfirmPasswordEdit.getText().toString().equals(passwordEdit.getText().toString())){
            msgInput.setErrorEnabled(false);
            return true;
        }else{
            msgInput.setError(getString(R.string.confirm_pin_notmatch));
            return false;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation goes through the back handling, so the screen closes the same way as with
        // the back key.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onSuccess(DefaultResponsePojos msg) {
        // The flag is saved immediately, so it is stored whether or not the user ever taps the
        // dialog button.
        PrefManager.save("is_pin", true);
        enable(true);
        DialogPesan dp = new DialogPesan(this);
        // The dialog cannot be cancelled, so its submit button is the only exit, and that button
        // also finishes the activity.
        dp.setCancelable(false);
        dp.setTipePesan(DialogPesan.SUKSES);
        dp.setPesan(getString(R.string.create_pin_success));
        dp.onSubmit(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dp.dismiss();
                finish();
            }
        });
        dp.show();
    }

    /**
     * Left empty, so this screen ignores the update callback.
     */
    @Override
    public void onUpdateApp() {

    }

    @Override
    public void onShowProgress() {
        enable(false);
        simpanBtn.startLoading();
    }

    @Override
    public void onErrorMsg(String msg) {
        // Only onSuccess and here turn the fields back on; onHideProgress just stops the button
        // animation.
        enable(true);
        showMessage(DialogPesan.GAGAL, msg);
    }

    @Override
    public void onHideProgress() {
        simpanBtn.stopLoading();
    }

    @Override
    public void onSessionExpired() {
        showLoginExpired(LoginActivity.class);
    }
}
