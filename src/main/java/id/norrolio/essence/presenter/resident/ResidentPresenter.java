/*
 * Loads the user's residential data and switches the active resident through the shared API
 * endpoint. Each request body takes the username, user type name and ids from PrefManager.
 * getResidential and getResidentialMaintain send the same fields and handle replies the same way,
 * differing only in method code, and both use the onShowLoading/onHideLoading pair. switchResident
 * uses the BaseView progress pair instead and echoes back the list position it was given.
 */
package id.norrolio.essence.presenter.resident;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.bradetro.appmodule.base.network.RequestCallBack;
import com.bradetro.appmodule.base.presenter.Presenter;
import com.bradetro.appmodule.base.view.BaseView;

import id.norrolio.essence.base.BaseInteractor;
import id.norrolio.essence.pojos.DefaultResponsePojos;
import id.norrolio.essence.pojos.reseident.ResidentialResponse;
import id.norrolio.essence.preference.Constants;
import id.norrolio.essence.preference.PrefManager;

import rx.subscriptions.CompositeSubscription;

public class ResidentPresenter implements Presenter<ResidentPresenter.View> {
    private BaseInteractor interactor;
    private View view;

    @Override
    public void setView(View view) {
        this.view = view;
    }

    @Override
    public CompositeSubscription getCompositeSubscription() {
        return interactor.getCompositeSubscription();
    }

    /**
     * Declares screen callbacks on top of BaseView. onShowLoading and onHideLoading are distinct
     * from the inherited onShowProgress and onHideProgress that switchResident uses.
     */
    public interface View extends BaseView {
        void onFailure(String message);

        void onSuccess(ResidentialResponse response);

        void onMsgOnly(String msg);

        void onSwitchSuccess(int index);

        void onEmpty();

        void onHideLoading();

        void onShowLoading();
    }

    public ResidentPresenter(ResidentPresenter.View view) {
        setView(view);
        interactor = new BaseInteractor();
    }


    /**
     * Requests method "1101" for the resident id stored under "resident_id". The status of the
     * reply decides whether onSuccess, onEmpty, onSessionExpired or onMsgOnly is called.
     */
    public void getResidential() {
        view.onShowLoading();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("cid", Constants.CID);
        jsonObject.addProperty("method", "1101");
        jsonObject.addProperty("username", PrefManager.grabString("username"));
        jsonObject.addProperty("user_mobile_type_name", PrefManager.grabString("user_type_name"));
        jsonObject.addProperty("residential_id", PrefManager.grabString("resident_id"));

        interactor.onSubscribe(interactor.getService().requestApi(jsonObject), new RequestCallBack<JsonObject>() {
            @Override
            public void onFailure(String message) {
                // A transport failure goes straight to onFailure. Neither this callback nor the
                // empty onFinish calls onHideLoading, so any hiding on this path happens in the
                // view's onFailure.
                view.onFailure(message);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(JsonObject value) {
                ResidentialResponse response = new Gson()
                        .fromJson(value, ResidentialResponse.class);

                // Status "00" delivers the response and then hides loading, and "07" calls
                // onSessionExpired without hiding it. "17" hides loading and then calls onEmpty,
                // and any other status passes the description to onMsgOnly. Example: a status "17"
                // reply yields onHideLoading then onEmpty, never onSuccess.
                if (response.getStatus().equals("00")){
                    view.onSuccess(response);
                    view.onHideLoading();
                }else if (response.getStatus().equals("07")) {
                    view.onSessionExpired();
                }else if (response.getStatus().equals("17")) {
                    view.onHideLoading();
                    view.onEmpty();
                }else {
                    view.onMsgOnly(response.getDescription());
                }
            }
        });
    }

    /**
     * Builds the same body as getResidential but with method "1283". Its status chain is a
     * separate copy, so editing one method leaves the other unchanged.
     */
    public void getResidentialMaintain() {
        view.onShowLoading();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("cid", Constants.CID);
        jsonObject.addProperty("method", "1283");
        jsonObject.addProperty("username", PrefManager.grabString("username"));
        jsonObject.addProperty("user_mobile_type_name", PrefManager.grabString("user_type_name"));
        jsonObject.addProperty("residential_id", PrefManager.grabString("resident_id"));

        interactor.onSubscribe(interactor.getService().requestApi(jsonObject), new RequestCallBack<JsonObject>() {
            @Override
            public void onFailure(String message) {
                view.onFailure(message);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(JsonObject value) {
                ResidentialResponse response = new Gson().fromJson(value, ResidentialResponse.class);
                if (response.getStatus().equals("00")){
                    view.onSuccess(response);
                    view.onHideLoading();
                } else if (response.getStatus().equals("07")) {
                    view.onSessionExpired();
                }else if (response.getStatus().equals("17")) {
                    view.onHideLoading();
                    view.onEmpty();
                }else {
                    view.onMsgOnly(response.getDescription());
                }
            }
        });

    }

    /**
     * The target resident id comes from the caller rather than preferences, and the user id is
     * added to the body. The position is never sent; it is only passed back to onSwitchSuccess so
     * the view knows which entry was chosen.
     */
    public void switchResident(String residentId, int position){
        view.onShowProgress();
        JsonObject object = new JsonObject();
        object.addProperty("cid", Constants.CID);
        object.addProperty("method", "1279");
        object.addProperty("username", PrefManager.grabString("username"));
        object.addProperty("user_id", PrefManager.grabString("user_id"));
        object.addProperty("residential_id", residentId);
        object.addProperty("user_mobile_type_name", PrefManager.grabString("user_type_name"));

        interactor.onSubscribe(interactor.getService().requestApi(object), new RequestCallBack<JsonObject>() {
            @Override
            public void onFailure(String message) {
                view.onErrorMsg(message);
                view.onHideProgress();
            }

            @Override
            public void onFinish() {
                view.onHideProgress();
            }

            @Override
            public void onSuccess(JsonObject value) {
                DefaultResponsePojos response = new Gson().fromJson(value, DefaultResponsePojos.class);
                // The reply is parsed as DefaultResponsePojos because only its status and
                // description are read. Status "00" reports the position, "07" expires the
                // session, and anything else goes to onErrorMsg.
                if (response.getStatus().equals("00")){
                    view.onSwitchSuccess(position);
                }else if (response.getStatus().equals("07")){
                    view.onSessionExpired();
                }else {
                    view.onErrorMsg(response.getDescription());
                }
            }
        });
    }

}
