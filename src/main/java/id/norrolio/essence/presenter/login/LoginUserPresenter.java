/*
 * Logs a user in: loginUser builds a JSON request from the credentials, sends it through a
 * BaseInteractor, and reports the result to the attached View. The reply is parsed into a
 * LoginResponse. Status "00" goes to View.onSuccess, and any other status or a transport failure
 * goes to onErrorMsg. Progress is shown before sending and is hidden in the failure and finish
 * callbacks.
 */
package id.norrolio.essence.presenter.login;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.bradetro.appmodule.base.network.RequestCallBack;
import com.bradetro.appmodule.base.presenter.Presenter;
import com.bradetro.appmodule.base.utilities.MD5Util;
import com.bradetro.appmodule.base.view.BaseView;

import id.norrolio.essence.base.BaseInteractor;
import id.norrolio.essence.pojos.login.LoginResponse;
import id.norrolio.essence.preference.Constants;

import rx.subscriptions.CompositeSubscription;

public class LoginUserPresenter implements Presenter<LoginUserPresenter.View> {

    private View view;
    private BaseInteractor interactor;

    public LoginUserPresenter(View view) {
        setView(view);
        interactor = new BaseInteractor();
    }

    public interface View extends BaseView {
        void onSuccess(LoginResponse pojos);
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
     * Calls the view straight away, so a View must already be attached through the constructor or
     * setView.
     */
    public void loginUser(String username,String password){
        view.onShowProgress();
        JsonObject request = new JsonObject();
        request.addProperty("cid", Constants.CID);
        request.addProperty("method", "1000");
        request.addProperty("username", username);
        // The request carries the MD5 digest of the password, not the password as typed.
        request.addProperty("password", MD5Util.generateMD5(password));

        interactor.onSubscribe(interactor.getService().requestApi(request), new RequestCallBack<JsonObject>() {
            @Override
            public void onSuccess(JsonObject result) {
                LoginResponse response = new Gson().fromJson(result,LoginResponse.class);
                // "00" is the only success code here; for any other status the server's
                // description is passed to the view as an error.
                if(response.getStatus().equals("00")){
                    view.onSuccess(response);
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
}
