/*
 * Loads the current user's guest list and deletes a guest, both through the API request of a
 * BaseInteractor created in the constructor. The two calls drive different indicators.
 * getGuestList uses the view's loading, empty and message callbacks, while deleteGuest uses the
 * progress and error callbacks inherited from BaseView. Both requests carry user and residence
 * identifiers read from PrefManager when the call is made. Both route the reply status to success,
 * session expiry or an error.
 */
package id.norrolio.essence.presenter.guest;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.bradetro.appmodule.base.network.RequestCallBack;
import com.bradetro.appmodule.base.presenter.Presenter;
import com.bradetro.appmodule.base.view.BaseView;

import id.norrolio.essence.base.BaseInteractor;
import id.norrolio.essence.pojos.DefaultResponsePojos;
import id.norrolio.essence.pojos.guest.GuestListResponse;
import id.norrolio.essence.preference.Constants;
import id.norrolio.essence.preference.PrefManager;

import rx.subscriptions.CompositeSubscription;

public class GuestListPresenter implements Presenter<GuestListPresenter.View> {

    private View view;
    private BaseInteractor interactor;

    public GuestListPresenter(View view) {
        setView(view);
        interactor = new BaseInteractor();
    }

    @Override
    public void setView(View view) {
        this.view = view;
    }

    @Override
    public CompositeSubscription getCompositeSubscription() {
        return interactor.getCompositeSubscription();
    }

    /**
     * Loading is hidden here only on status "00" or "17". After a failure, a "07" or any other
     * status, it stays until the view clears it in onFailure, onFinish, onSessionExpired or
     * onMsgOnly.
     */
    public void getGuestList() {
        view.onShowLoading();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("cid", Constants.CID);
        jsonObject.addProperty("method", "1264");
        jsonObject.addProperty("username", PrefManager.grabString("username"));
        jsonObject.addProperty("user_mobile_type_name", PrefManager.grabString("user_type_name"));
        jsonObject.addProperty("user_id", PrefManager.grabString("user_id"));
        jsonObject.addProperty("residential_id", PrefManager.grabString("resident_id"));

        interactor.onSubscribe(interactor.getService().requestApi(jsonObject), new RequestCallBack<JsonObject>() {
            @Override
            public void onFailure(String message) {
                // Failure and finish are passed straight to the view. This differs from
                // deleteGuest, which hides progress itself.
                view.onFailure(message);
            }

            @Override
            public void onFinish() {
                view.onFinish();
            }

            @Override
            public void onSuccess(JsonObject response) {
                // On "00" the list is delivered before loading is hidden. Status "17" counts as an
                // empty list: loading is hidden first, then onEmpty is called.
                GuestListResponse res = new Gson().fromJson(response, GuestListResponse.class);
                if (res.getStatus().equals("00")) {
                    view.onGetGuestListSuccess(res);
                    view.onHideLoading();
                } else if (res.getStatus().equals("07")) {
                    view.onSessionExpired();
                } else if (res.getStatus().equals("17")) {
                    view.onHideLoading();
                    view.onEmpty();
                } else {
                    view.onMsgOnly(res.getDescription());
                }
            }
        });
    }

    /**
     * The guest id and the caller's action string are sent unchanged. GuestPresenter.editGuest
     * sends the same method value with action "edit" plus the guest details, so the two requests
     * differ in those fields.
     */
    public void deleteGuest(String id, String action) {
        view.onShowProgress();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("cid", Constants.CID);
        jsonObject.addProperty("method", "1265");
        jsonObject.addProperty("username", PrefManager.grabString("username"));
        jsonObject.addProperty("user_mobile_type_name", PrefManager.grabString("user_type_name"));
        jsonObject.addProperty("user_id", PrefManager.grabString("user_id"));
        jsonObject.addProperty("guest_id", id);
        jsonObject.addProperty("action", action);
        jsonObject.addProperty("residential_id", PrefManager.grabString("resident_id"));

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
                // Only status and description are read. "00" reports the deletion and "07" an
                // expired session, and any other status shows the description.
                DefaultResponsePojos res = new Gson().fromJson(response, DefaultResponsePojos.class);
                if (res.getStatus().equals("00")) {
                    view.onDeleteGuestSuccess();
                } else if (res.getStatus().equals("07")) {
                    view.onSessionExpired();
                } else {
                    view.onErrorMsg(res.getDescription());
                }
            }
        });
    }

    /**
     * Adds the callbacks used by the list request. deleteGuest uses onDeleteGuestSuccess from
     * here, plus the progress, error and session callbacks from BaseView.
     */
    public interface View extends BaseView {
        void onFailure(String message);

        void onGetGuestListSuccess(GuestListResponse response);

        void onFinish();

        void onMsgOnly(String message);

        void onDeleteGuestSuccess();

        void onHideLoading();

        void onShowLoading();

        void onEmpty();
    }
}
