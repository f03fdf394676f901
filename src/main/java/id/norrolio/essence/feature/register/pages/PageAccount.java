/*
 * Second wizard page. It checks the password against its confirmation, stores the MD5 hash of the
 * password in the shared request, and advances the host pager. A tap on the background hides the
 * keyboard instead.
 */
package id.norrolio.essence.feature.register.pages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.bradetro.appmodule.base.activities.BaseFragment;
import com.bradetro.appmodule.base.presenter.Presenter;
import com.bradetro.appmodule.base.utilities.HideKeyboardUtility;
import com.bradetro.appmodule.base.utilities.MD5Util;

import id.norrolio.essence.R;
import id.norrolio.essence.feature.register.RegisterActivity;

public class PageAccount extends BaseFragment<Presenter> {

    @BindView(R.id.kirimLayout)
    RelativeLayout kirimLayout;
    @BindView(R.id.passwordEdit)
    EditText passwordEdit;
    @BindView(R.id.konfirmPasswordEdit)
    EditText konfirmPasswordEdit;
    @BindView(R.id.msgInput)
    TextInputLayout msgInput;

    /**
     * Cast from getActivity in onCreateView, so this page works only inside RegisterActivity; any
     * other host fails with a ClassCastException.
     */
    private RegisterActivity parent;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_page_account2, container, false);
        ButterKnife.bind(this, view);
        parent = (RegisterActivity) getActivity();
        return view;
    }

    @OnClick({R.id.kirimLayout, R.id.mainLayout})
    void onSubmit(View view) {
        if (view.getId() == R.id.kirimLayout) {

            if (!isValidPassword()) {
                return;
            }

            // Only the hashed value goes into the request; the plain text stays in the field.
            parent.getRequest().setPassword(MD5Util.generateMD5(passwordEdit.getText().toString()));

            parent.nextPage();
        } else if (view.getId() == R.id.mainLayout) {
            HideKeyboardUtility.getInstance().hideKeyboard(getActivity());
        }
    }

    /**
     * Checks length first and then the match, and stops at the first failure with its message. For
     * example, "abc12" fails on length (5 < 6), and "abc123" against "abc124" fails the match.
     * Success hides the error.
     */
    private boolean isValidPassword() {
        // Counts characters of any kind, so six spaces pass.
        if (passwordEdit.getText().length() < 6) {
            msgInput.setError(getString(R.string.password_must));
            return false;
        }

        if (!passwordEdit.getText().toString().equals(konfirmPasswordEdit.getText().toString())) {
            msgInput.setError(getString(R.string.confirm_pass_notmatch));
            return false;
        }

        msgInput.setErrorEnabled(false);

        return true;
    }

    @Override
    protected Presenter initPresenter() {
        return null;
    }
}
