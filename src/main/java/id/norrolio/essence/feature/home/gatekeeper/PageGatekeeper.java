/*
 * Shows the signed-in user's name, level and photo from stored preferences, and takes an access
 * number that CheckKodePresenter checks. The binding wires the submit button, the background
 * layout and the profile button to onSubmit, which branches on the view id. The presenter answers
 * through the View callbacks: it shows and hides progress, reports an error, reports an expired
 * session, or returns a successful response that opens GateKeeperListActivity with the returned
 * data. The progress dialog and parent are set in onCreateView, so these callbacks and clicks
 * depend on the view having been created first.
 */
package id.norrolio.essence.feature.home.gatekeeper;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.textfield.TextInputLayout;
import com.bradetro.appmodule.base.activities.BaseFragment;
import com.bradetro.appmodule.base.dialog.DialogPesan;
import com.bradetro.appmodule.base.dialog.ProgressDialogLoading;
import com.bradetro.appmodule.base.utilities.HideKeyboardUtility;
import com.bradetro.appmodule.base.widget.ImageRounded;

import id.norrolio.essence.R;
import id.norrolio.essence.feature.home.HomeActivity;
import id.norrolio.essence.feature.login.LoginActivity;
import id.norrolio.essence.pojos.gatekeeper.GuestListKeeperResponse;
import id.norrolio.essence.preference.PrefManager;
import id.norrolio.essence.presenter.gatekeeper.CheckKodePresenter;

public class PageGatekeeper extends BaseFragment<CheckKodePresenter> implements CheckKodePresenter.View {
    @BindView(R.id.aksesNumEdit)
    EditText aksesNumEdit;
    @BindView(R.id.submitBtn)
    Button submitBtn;
    @BindView(R.id.msgInput)
    TextInputLayout msgInput;
    @BindView(R.id.mainLayout)
    RelativeLayout mainLayout;
    @BindView(R.id.nameTxt)
    TextView nameTxt;
    @BindView(R.id.levelTxt)
    TextView levelTxt;
    @BindView(R.id.profileBtn)
    Button profileBtn;
    @BindView(R.id.imageView)
    ImageRounded imageView;

    private static final int REQUEST_LIST = 11;

    private HomeActivity parent;

    private ProgressDialog progressDialog;

    /**
     * Set to true in initSetup. setUserVisibleHint can arrive before onCreateView, while parent is
     * still null, and this flag keeps that early call from touching it.
     */
    private boolean isStart = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_page_gatekeeper, container, false);
        ButterKnife.bind(this, rootView);

        parent = (HomeActivity) getActivity();

        initSetup();

        return rootView;
    }

    @Override
    protected CheckKodePresenter initPresenter() {
        return new CheckKodePresenter(this);
    }

    private void initSetup() {

        isStart = true;

        progressDialog = new ProgressDialogLoading(getContext());

        // The stored strings are shown as they are. For the photo, Glide shows the user icon while
        // the image loads and if the load fails.
        nameTxt.setText(PrefManager.grabString("fullname"));
        levelTxt.setText(PrefManager.grabString("level"));

        Glide.with(this)
                .asBitmap()
                .load(PrefManager.grabString("photo"))
                .apply(new RequestOptions()
                        .placeholder(R.drawable.user_icon)
                        .error(R.drawable.user_icon))
                .into(imageView);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The back button is hidden only when the page is visible and its views have already
            // been set up.
            if(isStart){
                parent.setShowBackButton(false);
            }
        }
    }

    @OnClick({R.id.submitBtn, R.id.mainLayout, R.id.profileBtn})
    void onSubmit(View view){
        // One handler serves all three bound views. A tap on the background only hides the
        // keyboard.
        if(view.getId() == R.id.mainLayout){

            HideKeyboardUtility.getInstance().hideKeyboard(getActivity());

        }
        else if(view.getId() == R.id.submitBtn){

            // An empty access number stops here with an error on the input layout, and no request
            // is sent.
            if (!isValidInput()) {
                return;
            }

            HideKeyboardUtility.getInstance().hideKeyboard(getActivity());

            presenter.getGuestByCode(aksesNumEdit.getText().toString());

        }else if(view.getId() == R.id.profileBtn){
            parent.goToProfile();
        }
    }

    private boolean isValidInput() {

        // Only emptiness is checked, so a single space passes and is sent as the code.
        if(aksesNumEdit.getText().toString().isEmpty()){
            msgInput.setError(getString(R.string.plesa_fill_access_number));
            return false;
        }

        // Turning the error off clears a message left over from an earlier failed attempt.
        msgInput.setErrorEnabled(false);
        return true;

    }

    @Override
    public void onShowProgress() {
        progressDialog.show();
    }

    @Override
    public void onUpdateApp() {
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
    public void onSessionExpired() {
        showLoginExpired(LoginActivity.class);
    }

    @Override
    public void onSuccess(GuestListKeeperResponse response) {
        // The field is cleared before navigating, so the old code is not shown on return.
        aksesNumEdit.setText("");

        startActivity(getIntent(GateKeeperListActivity.class).putExtra("data", response.getData()));
    }
}
