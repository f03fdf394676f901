/*
 * Completes a user's registration profile by writing server fields into the caller's request
 * object and sending it. register shows progress, then sets the method, username, action, client
 * id and user type on the object. It posts the object through the interactor's completeProfile
 * call. A "00" status reaches onSuccess and any other status shows the description, and progress
 * is hidden on failure and on finish. The constructor creates the interactor whose subscription
 * set getCompositeSubscription exposes.
 */
package id.norrolio.essence.presenter.register;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.bradetro.appmodule.base.network.RequestCallBack;
import com.bradetro.appmodule.base.presenter.Presenter;
import com.bradetro.appmodule.base.view.BaseView;

import id.norrolio.essence.base.BaseInteractor;
import id.norrolio.essence.pojos.DefaultResponsePojos;
import id.norrolio.essence.pojos.register.UpdateProfileRequetPojos;
import id.norrolio.essence.preference.Constants;
import id.norrolio.essence.preference.PrefManager;

import rx.subscriptions.CompositeSubscription;

public class RegisterPresenter implements Presenter<RegisterPresenter.View> {
    private RegisterPresenter.View view;
    private BaseInteractor interactor;

    public RegisterPresenter(RegisterPresenter.View view) {
        this.setView(view);
        interactor = new BaseInteractor();
    }

    public interface View extends BaseView {
        void onSuccess(DefaultResponsePojos cannot_request);
    }

    @Override
    public void setView(RegisterPresenter.View view) {
        this.view = view;
    }

    @Override
    public CompositeSubscription getCompositeSubscription() {
        return interactor.getCompositeSubscription();
    }

    /**
     * The passed object is changed in place, so any values the caller set for these five fields
     * are overwritten.
     */
    public void register(UpdateProfileRequetPojos updateProfileRequetPojos) {
        view.onShowProgress();
        updateProfileRequetPojos.setMethod("1006");
        updateProfileRequetPojos.setUsername(PrefManager.grabString("username"));
        updateProfileRequetPojos.setAction("assertwprofile");
        // The client id is the one stored at login, not the Constants.CID value that the other
        // presenters send.
        updateProfileRequetPojos.setCid(PrefManager.grabString(Constants.CID_FROM_LOGIN));
        updateProfileRequetPojos.setUserMobileTypeName(PrefManager.grabString("user_type_name"));
        interactor.onSubscribe(
                interactor.getService().completeProfile(updateProfileRequetPojos),
                new RequestCallBack<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject response) {
                        DefaultResponsePojos defaultResponsePojos = new Gson().fromJson(response, DefaultResponsePojos.class);
                        // There is no separate "07" branch here, so a status such as "07" is shown
                        // as an error message with the server's description.
                        if(defaultResponsePojos.getStatus().equals("00")){
                            RegisterPresenter.this.view.onSuccess(defaultResponsePojos);
                        }else{
                            RegisterPresenter.this.view.onErrorMsg(defaultResponsePojos.getDescription());
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        RegisterPresenter.this.view.onHideProgress();
                        RegisterPresenter.this.view.onErrorMsg(error);
                    }

                    @Override
                    public void onFinish() {
                        RegisterPresenter.this.view.onHideProgress();
                    }
                }
        );
    }
}
