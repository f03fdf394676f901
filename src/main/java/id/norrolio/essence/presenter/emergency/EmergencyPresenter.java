/*
 * Sends an emergency message and fetches emergency contact numbers, as two independent requests on
 * one shared BaseInteractor. sendEmergency uses the BaseView progress pair (onShowProgress and
 * onHideProgress) and reports errors through onErrorMsg. getEmergencyNumber uses the separate
 * onShowLoading and onHideLoading pair and reports errors through onFailure. Both read session
 * values from PrefManager, send the JSON through requestApi, parse the reply with Gson and branch
 * on its status string.
 */
package id.norrolio.essence.presenter.emergency;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.bradetro.appmodule.base.network.RequestCallBack;
import com.bradetro.appmodule.base.presenter.Presenter;
import com.bradetro.appmodule.base.view.BaseView;

import id.norrolio.essence.base.BaseInteractor;
import id.norrolio.essence.pojos.DefaultResponsePojos;
import id.norrolio.essence.pojos.emergency.ManagementNumberPojos;
import id.norrolio.essence.preference.Constants;
import id.norrolio.essence.preference.PrefManager;

import rx.subscriptions.CompositeSubscription;

public class EmergencyPresenter implements Presenter<EmergencyPresenter.View> {

    private BaseInteractor interactor;
    private View view;

    public EmergencyPresenter(View view){
        setView(view);
        this.interactor = new BaseInteractor();
    }

    /**
     * On top of BaseView, this adds a second result method plus its own loading and failure hooks,
     * and only getEmergencyNumber uses those hooks.
     */
    public interface View extends BaseView{
        void onSuccess(DefaultResponsePojos responsePojos);
        void onNumberSuccess(ManagementNumberPojos numberPojos);
        void onShowLoading();
        void onHideLoading();
        void onFailure(String msg);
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
     * The subject and body are fixed strings, so the request takes no caller input. The sender id,
     * residential id and user type all come from PrefManager, and the user type is sent twice,
     * under both sender_user_mobile_type_name and user_mobile_type_name.
     */
    public void sendEmergency(){
        view.onShowProgress();

        JsonObject object = new JsonObject();
        object.addProperty("cid", Constants.CID);
        object.addProperty("method","1106");
        object.addProperty("username", PrefManager.grabString("username"));
        object.addProperty("sender_user_mobile_type_name", PrefManager.grabString("user_type_name"));
        object.addProperty("user_mobile_type_name", PrefManager.grabString("user_type_name"));
        object.addProperty("sender_id", PrefManager.grabString("user_id"));
        object.addProperty("message_subject","Emergency");
        object.addProperty("message_body","Emergency: Need help");
        object.addProperty("residential_id", PrefManager.grabString("resident_id"));
        interactor.onSubscribe(interactor.getService().requestApi(object), new RequestCallBack<JsonObject>() {
            @Override
            public void onFailure(String error) {
                view.onErrorMsg(error);
                view.onHideProgress();
            }

            @Override
            public void onSuccess(JsonObject response) {
                Gson gson = new Gson();
                DefaultResponsePojos responsePojos = gson.fromJson(response,DefaultResponsePojos.class);
                // "00" passes the parsed reply to onSuccess, "07" calls onSessionExpired, and any
                // other status shows the server description through onErrorMsg.
                if (responsePojos.getStatus().equals("00")){
                    view.onSuccess(responsePojos);
                }else if (responsePojos.getStatus().equals("07")){
                    view.onSessionExpired();
                }else{
                    view.onErrorMsg(responsePojos.getDescription());
                }

            }

            @Override
            public void onFinish() {
                view.onHideProgress();
            }
        });
    }

    /**
     * Unlike sendEmergency, this request is scoped by the stored tower_id, and its errors go to
     * onFailure instead of onErrorMsg.
     */
    public void getEmergencyNumber(){
        view.onShowLoading();

        JsonObject object = new JsonObject();
        object.addProperty("cid", Constants.CID);
        object.addProperty("method", "1124");
        object.addProperty("username", PrefManager.grabString("username"));
        object.addProperty("user_mobile_type_name", PrefManager.grabString("user_type_name"));
        object.addProperty("tower_id",PrefManager.grabString("tower_id"));

        // Logs the whole request JSON, including the stored username, before it is sent.
        Log.d("EmergencyPresenter", new Gson().toJson(object));
        interactor.onSubscribe(interactor.getService().requestApi(object), new RequestCallBack<JsonObject>() {
            @Override
            public void onFailure(String error) {
                // Only onFailure is called on a request error; in this method onHideLoading is
                // called only from onFinish.
                view.onFailure(error);
            }

            @Override
            public void onSuccess(JsonObject response) {
                Gson gson = new Gson();
                ManagementNumberPojos response1 = gson.fromJson(response, ManagementNumberPojos.class);

                // "00" hands the parsed numbers to onNumberSuccess, "07" calls onSessionExpired,
                // and any other status passes the description to onFailure.
                if (response1.getStatus().equals("00")){
                    view.onNumberSuccess(response1);
                }else if (response1.getStatus().equals("07")){
                    view.onSessionExpired();
                }else{
                    view.onFailure(response1.getDescription());
                }
            }

            @Override
            public void onFinish() {
                view.onHideLoading();
            }
        });

    }

}
