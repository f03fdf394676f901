/*
 * Sends a PIN change request for the stored user and passes the server's answer to a view. It
 * follows the same flow as the password change: the constructor binds the view and creates an
 * interactor whose subscription set getCompositeSubscription exposes. changePassword shows
 * progress, posts one JSON body and maps the status code to success, session expiry or an error
 * message. The body differs in its method code, a caller-supplied action, and pin fields in place
 * of password fields.
 */
package id.norrolio.essence.presenter.pin;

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

public class ChangePinPresenter implements Presenter<ChangePinPresenter.View> {
    private ChangePinPresenter.View view;
    private BaseInteractor interactor;

    public ChangePinPresenter(ChangePinPresenter.View view) {
        this.setView(view);
        interactor = new BaseInteractor();
    }

    public interface View extends BaseView {
        void onSuccess(DefaultResponsePojos changePasswordResponse);
    }

    @Override
    public void setView(ChangePinPresenter.View view) {
        this.view = view;
    }

    @Override
    public CompositeSubscription getCompositeSubscription() {
        return interactor.getCompositeSubscription();
    }

    /**
     * Despite the parameter names, the two values are sent as the current and new PIN. The action
     * is passed through unchanged, so the caller and server decide which values it may take.
     */
    public void changePassword(String oldPassword, String newPassword, String action){
        view.onShowProgress();
        JsonObject jo = new JsonObject();
        jo.addProperty("cid", Constants.CID);
        jo.addProperty("method", "1006");
        jo.addProperty("action", action);
        jo.addProperty("username", PrefManager.grabString("username"));
        jo.addProperty("user_mobile_type_name", PrefManager.grabString("user_type_name"));
        jo.addProperty("pin", oldPassword);
        jo.addProperty("pinNew", newPassword);

        interactor.onSubscribe(
                interactor.getService().requestApi(jo),
                new RequestCallBack<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject response) {
                        DefaultResponsePojos temp = new Gson().fromJson(response, DefaultResponsePojos.class);
                        // "00" reaches onSuccess and "07" ends in onSessionExpired. Every other
                        // status shows the description from the response.
                        if (temp.getStatus().equals("00")) {
                            ChangePinPresenter.this.view.onSuccess(temp);
                        } else if (temp.getStatus().equals("07")) {
                            ChangePinPresenter.this.view.onSessionExpired();
                        }else {
                            ChangePinPresenter.this.view.onErrorMsg(temp.getDescription());
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        // On a transport failure the error is shown before progress is hidden, and
                        // onFinish also hides progress.
                        ChangePinPresenter.this.view.onErrorMsg(error);
                        ChangePinPresenter.this.view.onHideProgress();
                    }

                    @Override
                    public void onFinish() {
                        ChangePinPresenter.this.view.onHideProgress();
                    }
                }
        );
    }

}
