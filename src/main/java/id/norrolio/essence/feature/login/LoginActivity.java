/*
 * Handles sign-in: it collects email and password, asks LoginUserPresenter to log in, and on
 * success copies the first profile of the response into PrefManager before choosing the next
 * screen. On creation it calls PrefManager.deleteAllData() and deletes the Firebase instance id,
 * so each visit starts without the previous session. Progress callbacks lock the form while a
 * request runs. Routing depends on the saved user type, level and the is_password flag. Clicks on
 * the button, the forgot-password link and the background all go to onSubmit.
 */
package id.norrolio.essence.feature.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.bradetro.appmodule.base.activities.BaseActivity;
import com.bradetro.appmodule.base.dialog.DialogPesan;
import com.bradetro.appmodule.base.utilities.HideKeyboardUtility;
import com.bradetro.loadingbutton.ButtonLoad;

import id.norrolio.essence.R;
import id.norrolio.essence.feature.home.HomeActivity;
import id.norrolio.essence.feature.register.RegisterActivity;
import id.norrolio.essence.feature.resetpassword.ValidasiKtpActivity;
import id.norrolio.essence.pojos.login.LoginResponse;
import id.norrolio.essence.preference.Constants;
import id.norrolio.essence.preference.PrefManager;
import id.norrolio.essence.presenter.login.LoginUserPresenter;

import java.io.IOException;
import java.util.List;

public class LoginActivity extends BaseActivity<LoginUserPresenter>
        implements LoginUserPresenter.View {

    @BindView(R.id.signInBtn)
    ButtonLoad signInBtn;
    @BindView(R.id.emailEdit)
    EditText emailEdit;
    @BindView(R.id.passwordEdit)
    EditText passwordEdit;
    @BindView(R.id.forgotPassBtn)
    TextView forgotPassBtn;
    @BindView(R.id.rememberMeCheck)
    AppCompatCheckBox rememberMeCheck;
    @BindView(R.id.msgInput)
    TextInputLayout msgInput;

    /**
     * Shared by both fields, so the button's enabled state follows whichever was edited last; for
     * example, email "a" with an empty password leaves the button disabled.
     */
    private TextWatcher textListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            signInBtn.setEnabled(emailEdit.getText().length() > 0
                    && passwordEdit.getText().length() > 0);
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    @Override
    protected LoginUserPresenter initPresenter() {
        return new LoginUserPresenter(this);
    }

    @Override
    protected void onCreate(Bundle bn) {
        super.onCreate(bn);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        emailEdit.addTextChangedListener(textListener);
        passwordEdit.addTextChangedListener(textListener);
        initSetup();
    }

    private void initSetup() {
        // Runs every time this screen is created, including when onSuccess sends the user back
        // here for an unknown level.
        PrefManager.deleteAllData();
        toolbarTransTxtWhite();
        // deleteInstanceId is a blocking call in the Firebase library, so it runs on a separate
        // thread; a failure is only printed and does not stop the login screen.
        new Thread(()->{
            try {
                FirebaseInstanceId.getInstance().deleteInstanceId();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }).start();
    }

    @OnClick({R.id.signInBtn, R.id.forgotPassBtn, R.id.mainLayout})
    void onSubmit(View view) {
        if (view.getId() == R.id.signInBtn) {
            // The text watcher should already keep the button disabled for empty fields, but this
            // check also puts the error message on msgInput.
            if (!isVelidInput()) return;
            presenter.loginUser(emailEdit.getText().toString(),
                    passwordEdit.getText().toString());
        } else if (view.getId() == R.id.forgotPassBtn) {
            startActivity(getIntent(ValidasiKtpActivity.class));
        } else if (view.getId() == R.id.mainLayout) {
            HideKeyboardUtility.getInstance().hideKeyboard(this);
        }
    }

    /**
     * Returns true only when both fields hold at least one character; on success it turns the
     * error display off so a previous message disappears.
     */
    private boolean isVelidInput() {
        if (emailEdit.getText().length() <= 0 ||
                passwordEdit.getText().length() <= 0) {
            msgInput.setError("Email & Password cannot be empty.");
            return false;
        }
        msgInput.setErrorEnabled(false);
        return true;
    }

    /**
     * The sign-in button is left out because onShowProgress and onHideProgress control it
     * separately through startLoading and stopLoading.
     */
    private void enabled(boolean flag) {
        emailEdit.setEnabled(flag);
        passwordEdit.setEnabled(flag);
        rememberMeCheck.setEnabled(flag);
        forgotPassBtn.setEnabled(flag);
    }

    @Override
    public void onShowProgress() {
        enabled(false);
        signInBtn.startLoading();
    }

    @Override
    public void onErrorMsg(String msg) {
        showMessage(DialogPesan.GAGAL, msg);
    }

    /**
     * Only the first element of data.getData() is read, and the call assumes the list holds at
     * least one entry.
     */
    @Override
    public void onSuccess(LoginResponse data) {
        List<LoginResponse.Datum> list = data.getData();
        // A null profile means no preference is written and no screen change happens; only the
        // failure dialog is shown.
        if (list.get(0).getProfile() != null) {
            PrefManager.save("tipe_user_login", data.getData().get(0).getProfile().getUserMobileTypeName());
            PrefManager.save("user_mobile_tipe_name_address", data.getData().get(0).getProfile().getAddress());
            PrefManager.save("user_type_name", data.getData().get(0).getProfile().getUserMobileTypeName());
            PrefManager.save("username", data.getData().get(0).getProfile().getNoHp());
            PrefManager.save("fullname", data.getData().get(0).getProfile().getNama());
            PrefManager.save("photo", data.getData().get(0).getProfile().getFotoSelfie());
            PrefManager.save("address", data.getData().get(0).getProfile().getAddress());
            // Email and level are stored as an empty string when null, so the grabString("level")
            // checks below compare against "" rather than null.
            PrefManager.save("email", data.getData().get(0).getProfile().getEmail() == null ? "" : data.getData().get(0).getProfile().getEmail());
            PrefManager.save("mobile_tipe_id", data.getData().get(0).getProfile().getUserMobileTypeId());
            PrefManager.save("user_id", data.getData().get(0).getProfile().getId());
            PrefManager.save("level", data.getData().get(0).getProfile().getLevel() == null ? "" : data.getData().get(0).getProfile().getLevel());
            // Constants.CID is set to the same value that is saved, with the same fallback when
            // the profile has no cid, so later code can read it without going through preferences.
            PrefManager.save(Constants.CID_FROM_LOGIN, data.getData().get(0).getProfile().getCid() == null ? "006MOB" : data.getData().get(0).getProfile().getCid());
            Constants.CID = data.getData().get(0).getProfile().getCid() != null ? data.getData().get(0).getProfile().getCid() : "006MOB";


            // Only the first residential entry is used; a null or empty list skips every unit and
            // tower key, so those keep whatever PrefManager holds after the clear in initSetup.
            if (data.getData().get(0).getProfile().getResidentialId() != null && !data.getData().get(0).getProfile().getResidentialId().isEmpty()) {
                PrefManager.save("resident_id", data.getData().get(0).getProfile().getResidentialId().get(0).getResidentialId() == null ? "" : data.getData().get(0).getProfile().getResidentialId().get(0).getResidentialId() + "");
                PrefManager.save("unit_no", data.getData().get(0).getProfile().getResidentialId().get(0).getRoomNo() == null ? "" : data.getData().get(0).getProfile().getResidentialId().get(0).getRoomNo() + "");
                PrefManager.save("unit_type", data.getData().get(0).getProfile().getResidentialId().get(0).getType() == null ? "" : data.getData().get(0).getProfile().getResidentialId().get(0).getType() + "");
                PrefManager.save("unit_floor", data.getData().get(0).getProfile().getResidentialId().get(0).getFloor() == null ? "" : data.getData().get(0).getProfile().getResidentialId().get(0).getFloor() + "");
                PrefManager.save("cid_initial", data.getData().get(0).getProfile().getResidentialId().get(0).getCidInitial() == null ? "-" : data.getData().get(0).getProfile().getResidentialId().get(0).getCidInitial() + "");
                PrefManager.save("cid_name", data.getData().get(0).getProfile().getResidentialId().get(0).getCidNama() == null ? "-" : data.getData().get(0).getProfile().getResidentialId().get(0).getCidNama() + "");
                PrefManager.save("tower_name", data.getData().get(0).getProfile().getResidentialId().get(0).getTower() == null ? "-" : data.getData().get(0).getProfile().getResidentialId().get(0).getTower() + "");
                PrefManager.save("tower_initial", data.getData().get(0).getProfile().getResidentialId().get(0).getTowerInitial() != null ? data.getData().get(0).getProfile().getResidentialId().get(0).getTowerInitial() + "" : "-");
                // tower_id is written only when the list exists and is non-empty, taking its first
                // element as a string.
                if(data.getData().get(0).getProfile().getTowerId() != null){
                    if(data.getData().get(0).getProfile().getTowerId().size() > 0){
                        PrefManager.save("tower_id", data.getData().get(0).getProfile().getTowerId().get(0)+"");
                    }
                }


            }
            PrefManager.save("is_login", true);
            PrefManager.save("remember_me", rememberMeCheck.isChecked());
            // The whole response is kept as JSON in addition to the single fields above.
            PrefManager.save("login_data", new Gson().toJson(data));
            // Each flag is true only when the server value equals exactly 1; any other number
            // counts as false.
            PrefManager.save("is_pin", data.getData().get(0).getFlagPinTransaksi() == 1);
            PrefManager.save("is_password", data.getData().get(0).getFtcPassword() == 1);
            PrefManager.save("is_login_temp", true);

            // A building_management user whose level is not one of the seven listed is sent back
            // to a fresh login task and shown "Unknown level". Everything saved above stays until
            // that new screen clears it in initSetup().
            if (PrefManager.grabString("user_type_name").equalsIgnoreCase("building_management") &&
                    !PrefManager.grabString("level").equalsIgnoreCase("Security") &&
                    !PrefManager.grabString("level").equalsIgnoreCase("Engineering")&&
                    !PrefManager.grabString("level").equalsIgnoreCase("Supervisor_Engineering") &&
                    !PrefManager.grabString("level").equalsIgnoreCase("Supervisor_Security") &&
                    !PrefManager.grabString("level").equalsIgnoreCase("Supervisor_House_Keeping") &&
                    !PrefManager.grabString("level").equalsIgnoreCase("House_Keeping") &&
                    !PrefManager.grabString("level").equalsIgnoreCase("Technician")) {
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                Toast.makeText(this, "Unknown level", Toast.LENGTH_LONG).show();
            }else {
                // Any user type with one of the seven levels goes straight home; matching ignores
                // case, so "technician" counts as Technician.
                if(PrefManager.grabString("level").equalsIgnoreCase("Security") ||
                        PrefManager.grabString("level").equalsIgnoreCase("Engineering") ||
                        PrefManager.grabString("level").equalsIgnoreCase("Supervisor_Engineering") ||
                        PrefManager.grabString("level").equalsIgnoreCase("Supervisor_Security") ||
                        PrefManager.grabString("level").equalsIgnoreCase("Supervisor_House_Keeping") ||
                        PrefManager.grabString("level").equalsIgnoreCase("Technician") ||
                        PrefManager.grabString("level").equalsIgnoreCase("House_Keeping")){
                    startActivity(getIntent(HomeActivity.class));
                    finish();
                }else {
                    // Users without a staff level, for example a user type other than
                    // building_management with level "", go home when is_password was saved true
                    // and to registration otherwise.
                    if(PrefManager.grabBoolean("is_password")){
                        startActivity(getIntent(HomeActivity.class));
                        finish();
                    }else {
                        startActivity(getIntent(RegisterActivity.class));
                        finish();
                    }
                }
            }

        } else {
            showMessage(DialogPesan.GAGAL, "User not found");
        }
    }

    /**
     * Re-enables the fields and the button's normal state; it runs after the request whether it
     * succeeded or failed.
     */
    @Override
    public void onHideProgress() {
        enabled(true);
        signInBtn.stopLoading();
    }

    @Override
    public void onSessionExpired() {

    }

    @Override
    public void onUpdateApp() {

    }
}
