/*
 * Sends one access-code lookup to the shared API and reports the parsed guest result to a view.
 * The constructor stores the view and creates its own BaseInteractor, and getCompositeSubscription
 * hands that interactor's subscription container to the caller. getGuestByCode builds a JSON
 * request from fixed values, session values and the given code, then maps the response status onto
 * one of the view's callbacks.
 */
package id.norrolio.essence.presenter.gatekeeper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.bradetro.appmodule.base.network.RequestCallBack;
import com.bradetro.appmodule.base.presenter.Presenter;
import com.bradetro.appmodule.base.view.BaseView;

import id.norrolio.essence.base.BaseInteractor;
import id.norrolio.essence.pojos.gatekeeper.GuestListKeeperResponse;
import id.norrolio.essence.preference.Constants;
import id.norrolio.essence.preference.PrefManager;

import rx.subscriptions.CompositeSubscription;

public class CheckKodePresenter implements Presenter<CheckKodePresenter.View> {

    private CheckKodePresenter.View view;
    private BaseInteractor interactor;

    public CheckKodePresenter(CheckKodePresenter.View view) {
        setView(view);
        interactor = new BaseInteractor();
    }

    @Override
    public void setView(CheckKodePresenter.View view) {
        this.view = view;
    }

    @Override
    public CompositeSubscription getCompositeSubscription() {
        return interactor.getCompositeSubscription();
    }

    /**
     * Progress is shown before the request is built, and it is hidden by onFinish or onFailure.
     * The username and user type are read from PrefManager when the call is made, so a change of
     * login is picked up on the next lookup. The code is sent as given, with no check.
     */
    public void getGuestByCode(String code) {
        view.onShowProgress();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("cid", Constants.CID);
        jsonObject.addProperty("method", "1267");
        jsonObject.addProperty("username", PrefManager.grabString("username"));
        jsonObject.addProperty("user_mobile_type_name", PrefManager.grabString("user_type_name"));
        jsonObject.addProperty("access_code", code);

        interactor.onSubscribe(interactor.getService().requestApi(jsonObject), new RequestCallBack<JsonObject>() {
            @Override
            public void onFailure(String message) {
                // Progress is hidden here as well, so clearing it after a failure does not depend
                // on onFinish.
                view.onErrorMsg(message);
                view.onHideProgress();
            }

            @Override
            public void onFinish() {
                view.onHideProgress();
            }

            @Override
            public void onSuccess(JsonObject response) {
                // Status "00" hands the parsed object to the view and "07" goes to
                // onSessionExpired. Any other status shows the server's description; for example,
                // status "05" ends in onErrorMsg(description).
                GuestListKeeperResponse res = new Gson().fromJson(response, GuestListKeeperResponse.class);

                if (res.getStatus().equals("00")) {
                    view.onSuccess(res);
                } else if (res.getStatus().equals("07")) {
                    view.onSessionExpired();
                } else {
                    view.onErrorMsg(res.getDescription());
                }
            }
        });
    }

    public interface View extends BaseView {
        void onSuccess(GuestListKeeperResponse response);
    }
}
