/*
 * Runs the emergency screen: a long press on the help button asks the presenter to send an
 * emergency request, and each resume asks it for the building management number. The presenter
 * reports back through the View callbacks. Progress callbacks show and dismiss a loading dialog,
 * success opens a confirmation dialog, and a number result is appended to the title and turned
 * into a phone link. A tap on the chat button opens a conversation in the com.whatsapp package
 * when that package is installed, and shows a toast otherwise.
 */
package id.norrolio.essence.feature.home.emergency;

import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradetro.appmodule.base.activities.BaseFragment;
import com.bradetro.appmodule.base.dialog.DialogPesan;
import com.bradetro.appmodule.base.dialog.ProgressDialogLoading;

import id.norrolio.essence.R;
import id.norrolio.essence.feature.login.LoginActivity;
import id.norrolio.essence.pojos.DefaultResponsePojos;
import id.norrolio.essence.pojos.emergency.ManagementNumberPojos;
import id.norrolio.essence.presenter.emergency.EmergencyPresenter;

public class PageEmergency extends BaseFragment<EmergencyPresenter> implements EmergencyPresenter.View {

    @BindView(R.id.helpBtn)
    RelativeLayout helpBtn;
    @BindView(R.id.titleTxt)
    TextView titleTxt;

    private ProgressDialog progressDialog;
    private boolean isStart = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_page_emergency, container, false);
        ButterKnife.bind(this, view);
        // Created once per view creation, so onShowProgress and onHideProgress only work after
        // onCreateView has run.
        progressDialog = new ProgressDialogLoading(getContext());
        // Sending needs a long press. Returning true marks the event as consumed, so no ordinary
        // click fires after it.
        helpBtn.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                presenter.sendEmergency();
                return true;
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetched again on every resume, so the title reflects the latest response each time the
        // screen comes back.
        presenter.getEmergencyNumber();
    }

    @OnClick({R.id.whatsappBtn})
    void onSubmit(View view) {
        // Only whatsappBtn is registered, and this check makes any other id do nothing.
        if (view.getId() == R.id.whatsappBtn) {
            openWhatsApp();
        }
    }

    private void openWhatsApp() {
        // The intent is built either way, but it is started only when the package lookup succeeds.
        boolean isWhatsappInstalled = whatsappInstalledOrNot("com.whatsapp");
        Intent sendIntent = new Intent("android.intent.action.MAIN");
        // The explicit component opens the conversation activity directly, and the jid extra names
        // the chat partner with the server suffix appended.
        sendIntent.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"));
        sendIntent.putExtra("jid", "6280000000000" + "@s.whatsapp.net");
        if (isWhatsappInstalled) {
            startActivity(sendIntent);
        } else {
            showToast(getString(R.string.whatsapp_app_not_found));
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, and the
     * catch turns that into false. getContext() must be non-null here, so the fragment has to be
     * attached.
     */
    private boolean whatsappInstalledOrNot(String uri) {
        PackageManager pm = getContext().getPackageManager();
        boolean app_installed = false;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    @Override
    protected EmergencyPresenter initPresenter() {
        return new EmergencyPresenter(this);
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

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
    public void onUpdateApp() {

    }

    @Override
    public void onSessionExpired() {
        showLoginExpired(LoginActivity.class);
    }

    @Override
    public void onSuccess(DefaultResponsePojos msg) {
        // A new dialog is built for each success. It is not cancelable, so only its submit button
        // closes it.
        DialogPesan diag = new DialogPesan(getContext());
        diag.setTipePesan(DialogPesan.SUKSES);
        diag.setPesan(getString(R.string.please_wait_our_staff_will_visit_you));
        diag.setCancelable(false);
        diag.onSubmit(v -> diag.dismiss());
        diag.show();
    }

    @Override
    public void onFailure(String msg) {
        // Restores the base title without a number, replacing any linkified number from an earlier
        // success, and turns off link clicks.
        titleTxt.setText(getString(R.string.push_the_red_button_nour_staff_will_help_you_or_you));
        titleTxt.setLinksClickable(false);
    }

    @Override
    public void onNumberSuccess(ManagementNumberPojos managementNumberPojos) {
        // For example, the base text, then "\nor\nMake a call ", then the first entry's number.
        // Only index 0 is read, and an empty data list throws IndexOutOfBoundsException.
        String value = getString(R.string.push_the_red_button_nour_staff_will_help_you_or_you)
                + "\nor\nMake a call "+ managementNumberPojos.getData().get(0).getBuildingManagementNoTelpon();
        titleTxt.setText(value);
        // Scans the finished text and turns the phone number into a tappable tel link.
        Linkify.addLinks(titleTxt, Linkify.PHONE_NUMBERS);
    }

}
