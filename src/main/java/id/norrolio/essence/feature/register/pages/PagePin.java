/*
 * Final registration page: the user enters a security code twice, and a tap on the send layout
 * checks it, writes its MD5 hash into the registration request held by the host RegisterActivity,
 * and hands that request to RegisterPresenter. The presenter reports back through the View
 * callbacks. These show or dismiss a progress dialog and show failures in a message dialog. On
 * success they save login flags and the phone number to preferences, then open
 * RegisterSuccessActivity. onCreateView must run first, since it binds the views and sets parent
 * and progressDialog, which every later method relies on.
 */
package id.norrolio.essence.feature.register.pages;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.bradetro.appmodule.base.activities.BaseFragment;
import com.bradetro.appmodule.base.dialog.DialogPesan;
import com.bradetro.appmodule.base.dialog.ProgressDialogLoading;
import com.bradetro.appmodule.base.utilities.HideKeyboardUtility;
import com.bradetro.appmodule.base.utilities.MD5Util;

import id.norrolio.essence.R;
import id.norrolio.essence.feature.register.RegisterActivity;
import id.norrolio.essence.feature.register.RegisterSuccessActivity;
import id.norrolio.essence.pojos.DefaultResponsePojos;
import id.norrolio.essence.preference.PrefManager;
import id.norrolio.essence.presenter.register.RegisterPresenter;

public class PagePin extends BaseFragment<RegisterPresenter> implements RegisterPresenter.View {

    @BindView(R.id.kirimLayout) RelativeLayout kirimLayout;
    @BindView(R.id.passwordEdit) EditText passwordEdit;
    @BindView(R.id.konfirmPasswordEdit) EditText konfirmPasswordEdit;
    @BindView(R.id.msgInput) TextInputLayout msgInput;
    private RegisterActivity parent;
    private ProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_page_pin, container, false);
        ButterKnife.bind(this, view);
        // The cast throws a ClassCastException if any activity other than RegisterActivity hosts
        // this page; the shared request object is read from it.
        parent = (RegisterActivity) getActivity();
        progressDialog = new ProgressDialogLoading(getContext());
        return view;
    }

    @OnClick({
            R.id.mainLayout,
            R.id.kirimLayout
    })
    void onSubmit(View view) {
        // Only these two ids lead anywhere; a click from any other view does nothing.
        if (view.getId() == R.id.kirimLayout) {
            if (!isValidPassword()) return;
            // Pin and pinNew both get the same MD5 hash of the entered code, so only the hash is
            // written into the request.
            parent.getRequest().setPin(MD5Util.generateMD5(passwordEdit.getText().toString()));
            parent.getRequest().setPinNew(MD5Util.generateMD5(passwordEdit.getText().toString()));
            presenter.register(parent.getRequest());
        } else if (view.getId() == R.id.mainLayout) HideKeyboardUtility.getInstance().hideKeyboard(getActivity());
    }

    private boolean isValidPassword() {
        // The checks run in order and the first failure wins: "12345" fails on length, "123456"
        // against "123465" fails on the match, and "123456" entered twice passes.
        if (passwordEdit.getText().length() < 6) {
            msgInput.setError(getString(R.string.security_code_must));
            return false;
        }
        if (!passwordEdit.getText().toString().equals(konfirmPasswordEdit.getText().toString())) {
            msgInput.setError(getString(R.string.confirm_security_code_must));
            return false;
        }
        // Disabling the error also removes the message left by an earlier failed attempt.
        msgInput.setErrorEnabled(false);
        return true;
    }

    @Override
    protected RegisterPresenter initPresenter() {
        // The presenter receives this fragment as its View, so the callbacks below are how
        // register results come back.
        return new RegisterPresenter(this);
    }

    @Override public void onShowProgress() { progressDialog.show(); }

    @Override public void onErrorMsg(String message) { showMessage(DialogPesan.GAGAL, message); }

    @Override public void onSessionExpired() { }

    @Override public void onUpdateApp() { }

    @Override public void onHideProgress() { progressDialog.dismiss(); }

    @Override
    public void onSuccess(DefaultResponsePojos response) {
        // The username is not saved when the phone number is empty, so any stored username stays
        // unchanged.
        PrefManager.save("is_pin", true);
        PrefManager.save("is_password", true);
        if (!parent.getRequest().getNoHp().isEmpty()) PrefManager.save("username", parent.getRequest().getNoHp());
        startActivity(getIntent(RegisterSuccessActivity.class));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
