/*
 * Handles two session requests, both built from the username and user type saved in PrefManager.
 * logoutUser shows progress and reports to the View: status "00" goes to onLogoutSuccess, and
 * other statuses or failures go to onErrorMsg. sendToken registers a token in the background with
 * no progress shown. On "00" it saves token_notif as true, and on "07" it asks the view to handle
 * an expired session. Any other status is ignored, and failures are only logged.
 */
package id.norrolio.essence.presenter.logout;

import android.util.Log;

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

public class LogoutUserPresenter implements Presenter<LogoutUserPresenter.View> {

    private LogoutUserPresenter.View view;
    private BaseInteractor interactor;

    public LogoutUserPresenter(LogoutUserPresenter.View view) {
        setView(view);
        interactor = new BaseInteractor();
    }

    public interface View extends BaseView {
        void onLogoutSuccess(DefaultResponsePojos pojos);
    }

    @Override
    public void setView(LogoutUserPresenter.View view) {
        this.view = view;
    }

    @Override
    public CompositeSubscription getCompositeSubscription() {
        return interactor.getCompositeSubscription();
    }

    public void logoutUser(){
        view.onShowProgress();
        JsonObject request = new JsonObject();
        request.addProperty("cid", Constants.CID);
        request.addProperty("method", "1001");
        // Identity comes from saved preferences rather than from arguments, so logout sends
        // whatever username and user type were last stored.
        request.addProperty("username", PrefManager.grabString("username"));
        request.addProperty("user_mobile_type_name", PrefManager.grabString("user_type_name"));

        interactor.onSubscribe(interactor.getService().requestApi(request), new RequestCallBack<JsonObject>() {
            @Override
            public void onSuccess(JsonObject result) {
                DefaultResponsePojos response = new Gson().fromJson(result,DefaultResponsePojos.class);
                if(response.getStatus().equals("00")){
                    view.onLogoutSuccess(response);
                }
                else{
                    view.onErrorMsg(response.getDescription());
                }

            }

            @Override
            public void onFailure(String result) {
                view.onHideProgress();
                view.onErrorMsg(result);
            }

            @Override
            public void onFinish() {
                view.onHideProgress();
            }
        });

    }

    public void sendToken(String token){
        // A fresh BaseInteractor replaces the field. From then on, getCompositeSubscription
        // returns the new interactor's subscription, not the one created by the constructor.
        interactor = new BaseInteractor();
        JsonObject rawReq = new JsonObject();
        rawReq.addProperty("method", "1010");
        rawReq.addProperty("cid", Constants.CID);
        rawReq.addProperty("username", PrefManager.grabString("username"));
        rawReq.addProperty("user_mobile_type_name",PrefManager.grabString("user_type_name"));
        rawReq.addProperty("token", token);

        interactor.onSubscribe(interactor.getService().requestApi(rawReq), new RequestCallBack<JsonObject>() {

            @Override
            public void onSuccess(JsonObject result) {
                DefaultResponsePojos response = new Gson().fromJson(result,DefaultResponsePojos.class);
                if(response.getStatus().equals("00")){
                    // Only status "00" sets this flag. Any other status or a failure leaves the
                    // stored value as it was.
                    PrefManager.save("token_notif",true);
                }else if (response.getStatus().equals("07")){
                    view.onSessionExpired();
                }

            }

            @Override
            public void onFailure(String result) {
                // A failed token send is only logged; the view is not told.
                Log.d("sendtoken", "Errror");
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
