/*
 * Submits a status change with a date-time for one guest and tells the view whether it was
 * accepted. As in the other presenters here, the constructor creates a BaseInteractor, and
 * getCompositeSubscription exposes that interactor's subscription container. getSubmitStatus is
 * the only request. Its reply carries no data, so success is signalled through the argument-less
 * onSuccess.
 */
package id.norrolio.essence.presenter.gatekeeper;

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

public class SubmitGatekeeperPresenter implements Presenter<SubmitGatekeeperPresenter.View> {

    private SubmitGatekeeperPresenter.View view;
    private BaseInteractor interactor;

    public SubmitGatekeeperPresenter(SubmitGatekeeperPresenter.View view) {
        setView(view);
        interactor = new BaseInteractor();
    }

    @Override
    public void setView(SubmitGatekeeperPresenter.View view) {
        this.view = view;
    }

    @Override
    public CompositeSubscription getCompositeSubscription() {
        return interactor.getCompositeSubscription();
    }

    /**
     * Each argument is sent unchanged and unchecked: id as guest_id, status as actual_status and
     * date as datetime, so the caller fixes their format. The session fields come from PrefManager
     * when the call is made.
     */
    public void getSubmitStatus(String id, String status, String date) {
        view.onShowProgress();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("cid", Constants.CID);
        jsonObject.addProperty("method", "1268");
        jsonObject.addProperty("username", PrefManager.grabString("username"));
        jsonObject.addProperty("user_mobile_type_name", PrefManager.grabString("user_type_name"));
        jsonObject.addProperty("guest_id", id);
        jsonObject.addProperty("actual_status", status);
        jsonObject.addProperty("datetime", date);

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
                // Only the shared status and description fields are read, so the reply is parsed
                // as DefaultResponsePojos. "00" maps to success, "07" to an expired session, and
                // any other status shows the description.
                DefaultResponsePojos res = new Gson().fromJson(response, DefaultResponsePojos.class);
                if (res.getStatus().equals("00")) {
                    view.onSuccess();
                } else if (res.getStatus().equals("07")) {
                    view.onSessionExpired();
                } else {
                    view.onErrorMsg(res.getDescription());
                }
            }
        });
    }

    /**
     * Adds only the success callback. The progress, error and session-expiry callbacks that the
     * presenter also calls must come from BaseView, since this interface declares nothing else.
     */
    public interface View extends BaseView {
        void onSuccess();
    }
}
