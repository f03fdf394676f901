/*
 * Sends a password change request for the stored user and passes the server's answer to a view.
 * The constructor binds the view and creates its own interactor, whose subscription set
 * getCompositeSubscription exposes so the caller can manage the request's lifetime. changePassword
 * shows progress and builds a flat JSON body from the fixed client id, a method code, the username
 * and user type read from preferences, and the two passwords. It hands that body to the
 * interactor. The callback maps the response status to success, session expiry or an error
 * message, and hides progress on failure and on finish.
 */
package id.norrolio.essence.presenter.password;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.bradetro.appmodule.base.network.RequestCallBack;
import com.bradetro.appmodule.base.presenter.Presenter;
import com.bradetro.appmodule.base.view.BaseView;

import id.norrolio.essence.base.BaseInteractor;
import id.norrolio.essence.pojos.DefaultResponsePojos;
import id.norrolio.essence.preference.Constants;
import id.norrolio.essence.preference.PrefManager;

import rx.subscriptions.CompositeSubscription;

public class ChangePasswordPresenter implements Presenter<ChangePasswordPresenter.View> {
    private ChangePasswordPresenter.View view;
    private BaseInteractor interactor;

    public ChangePasswordPresenter(ChangePasswordPresenter.View view) {
        this.setView(view);
        interactor = new BaseInteractor();
    }

    public interface View extends BaseView {
        void onSuccess(DefaultResponsePojos changePasswordResponse);
    }

    @Override
    public void setView(ChangePasswordPresenter.View view) {
        this.view = view;
    }

    @Override
    public CompositeSubscription getCompositeSubscription() {
        return interactor.getCompositeSubscription();
    }

    /**
     * Both passwords are sent exactly as given, with no local checks, so the server's status alone
     * decides the outcome.
     */
    public void changePassword(String oldPassword, String newPassword){
            view.onShowProgress();
            JsonObject jo = new JsonObject();
            jo.addProperty("cid", Constants.CID);
            jo.addProperty("method", "1002");
            jo.addProperty("username", PrefManager.grabString("username"));
            jo.addProperty("user_mobile_type_name", PrefManager.grabString("user_type_name"));
            jo.addProperty("password", oldPassword);
            jo.addProperty("passwordNew", newPassword);

            interactor.onSubscribe(
                    interactor.getService().requestApi(jo),
                    new RequestCallBack<JsonObject>() {
                        @Override
                        public void onSuccess(JsonObject response) {
                            // The whole response is parsed as DefaultResponsePojos, but only its
                            // status and description are read here.
                            DefaultResponsePojos temp = new Gson().fromJson(response, DefaultResponsePojos.class);
                            // Status "00" passes the parsed response on and "07" calls
                            // onSessionExpired. Any other status, for example "05", shows the
                            // server's description as an error.
                            if (temp.getStatus().equals("00")) {
                                ChangePasswordPresenter.this.view.onSuccess(temp);
                            } else if (temp.getStatus().equals("07")) {
                                ChangePasswordPresenter.this.view.onSessionExpired();
                            }else {
                                ChangePasswordPresenter.this.view.onErrorMsg(temp.getDescription());
                            }
                        }

                        @Override
                        public void onFailure(String error) {
                            // This error text comes from the request layer, not from a response
                            // body, so no status check applies.
                            ChangePasswordPresenter.this.view.onErrorMsg(error);
                            ChangePasswordPresenter.this.view.onHideProgress();
                        }

                        @Override
                        public void onFinish() {
                            ChangePasswordPresenter.this.view.onHideProgress();
                        }
                    }
            );

    }
}
