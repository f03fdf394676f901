/*
 * Collects a password and its confirmation, then sends it to AddMemberPresenter together with the
 * personal details that the host AddMemberActivity already holds in its member data. The presenter
 * reports back through the View callbacks. These show or hide the loading dialog, show an error or
 * a session-expiry prompt, or on success show a confirmation dialog that closes the host with
 * RESULT_OK. The host must be an AddMemberActivity, and its member data should be filled before
 * submit is pressed.
 */
package id.norrolio.essence.feature.myunit.memberpage;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.bradetro.appmodule.base.activities.BaseFragment;
import com.bradetro.appmodule.base.dialog.DialogPesan;
import com.bradetro.appmodule.base.dialog.ProgressDialogLoading;
import com.bradetro.appmodule.base.utilities.HideKeyboardUtility;

import id.norrolio.essence.R;
import id.norrolio.essence.feature.login.LoginActivity;
import id.norrolio.essence.feature.myunit.AddMemberActivity;
import id.norrolio.essence.pojos.DefaultResponsePojos;
import id.norrolio.essence.presenter.myunit.AddMemberPresenter;

public class PageAccountMember extends BaseFragment<AddMemberPresenter> implements AddMemberPresenter.View {
    /**
     * Created once per view in onCreateView, then shown and dismissed only by the presenter's
     * progress callbacks.
     */
    private ProgressDialog progressDialog;
    private AddMemberActivity parent;

    @BindView(R.id.passwordEdit)
    EditText passwordEdit;
    @BindView(R.id.konfirmPasswordEdit)
    EditText konfirmPasswordEdit;
    @BindView(R.id.msgInput)
    TextInputLayout msgInput;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_page_account_member, container, false);
        ButterKnife.bind(this, view);
        // Cast to AddMemberActivity, so hosting this fragment in any other activity throws
        // ClassCastException here.
        parent = (AddMemberActivity) getActivity();
        progressDialog = new ProgressDialogLoading(getContext());

        return view;
    }

    /**
     * One handler serves two views: a tap on the background hides the keyboard, and the submit
     * button validates the input before sending it.
     */
    @OnClick({R.id.mainLayout, R.id.submitBtn})
    void onSubmit(View view){
        if(view.getId() == R.id.submitBtn){
            if(!isValidPassword()) return;
            // Every argument except the password is read from the host's shared member data, so a
            // field that was never set reaches the presenter as it stands. The confirmation field
            // is only used for validation and is not sent.
            presenter.addMember(
                    parent.getMemberData().getMemberCategory(),
                    parent.getMemberData().getResidentId(),
                    parent.getMemberData().getNoHp(),
                    parent.getMemberData().getNama(),
                    parent.getMemberData().getNik(),
                    parent.getMemberData().getEmail(),
                    parent.getMemberData().getJenisKelamin(),
                    parent.getMemberData().getTempatLahir(),
                    parent.getMemberData().getTanggalLahir(),
                    parent.getMemberData().getAlamat(),
                    passwordEdit.getText().toString()
            );
        }else if(view.getId() == R.id.mainLayout){
            HideKeyboardUtility.getInstance().hideKeyboard(getActivity());
        }
    }

    /**
     * Both failures report on the same msgInput layout. For example, "abc12" fails the length rule
     * (5 < 6), while "abc123" against "abc124" passes the length rule but fails the match. Turning
     * the error off on success clears a message left by an earlier attempt.
     */
    private boolean isValidPassword() {
        if(passwordEdit.getText().length() < 6){
            msgInput.setError(getString(R.string.password_must));
            return false;
        }else if(!passwordEdit.getText().toString().equals(konfirmPasswordEdit.getText().toString())){
            msgInput.setError(getString(R.string.confirm_pass_notmatch));
            return false;
        }
        msgInput.setErrorEnabled(false);
        return true;
    }

    @Override
    protected AddMemberPresenter initPresenter() {
        return new AddMemberPresenter(this);
    }

    @Override
    public void onSuccess(DefaultResponsePojos response) {
        DialogPesan pesan = new DialogPesan(getContext());
        pesan.setTipePesan(DialogPesan.SUKSES);
        pesan.setPesan("Add member successfully");
        // The dialog is not cancelable, so it can only close through its button, and that button
        // is what sets RESULT_OK and finishes the host.
        pesan.setCancelable(false);
        pesan.onSubmit(view -> {
            pesan.dismiss();
            parent.setResult(Activity.RESULT_OK);
            parent.finish();
        });
        pesan.show();
    }

    @Override
    public void onShowProgress() {
        progressDialog.show();
    }

    @Override
    public void onErrorMsg(String message) {
        showMessage(DialogPesan.GAGAL, message);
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
