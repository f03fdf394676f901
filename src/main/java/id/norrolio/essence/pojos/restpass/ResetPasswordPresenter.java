/*
 * Sends a password-reset request and routes the reply to a View. resetPassword builds a JSON body
 * and hands it to the BaseInteractor's service, and the callback turns the answer into progress,
 * error or success calls on the view. The view is stored at construction and can be replaced with
 * setView. The interactor is created once per presenter, and getCompositeSubscription returns its
 * CompositeSubscription.
 */
package id.norrolio.essence.pojos.restpass;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.bradetro.appmodule.base.network.RequestCallBack;
import com.bradetro.appmodule.base.presenter.Presenter;
import com.bradetro.appmodule.base.utilities.MD5Util;
import com.bradetro.appmodule.base.view.BaseView;

import id.norrolio.essence.base.BaseInteractor;
import id.norrolio.essence.pojos.DefaultResponsePojos;
import id.norrolio.essence.preference.Constants;

import rx.subscriptions.CompositeSubscription;

public class ResetPasswordPresenter implements Presenter<ResetPasswordPresenter.View>{

    public interface View extends BaseView {
        void onSuccess(DefaultResponsePojos response);
    }


    private View view;

    private BaseInteractor interactor;


    public ResetPasswordPresenter(View view){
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
     * The body carries the fixed cid from Constants, the operation code "1004", the username, the
     * new password under "passwordNew" as passed in, and versionName under
     * "user_mobile_type_name"; progress is shown before sending.
     */
    public void resetPassword(String username,String password,String versionName){
        view.onShowProgress();
        JsonObject object = new JsonObject();
        object.addProperty("cid", Constants.CID);
        object.addProperty("method","1004");
        object.addProperty("username",username);
        object.addProperty("passwordNew", password);
        object.addProperty("user_mobile_type_name",versionName);
        interactor.onSubscribe(interactor.getService().requestApi(object), new RequestCallBack<JsonObject>() {
            @Override
            public void onFailure(String message) {
                // On failure this callback both shows the message and hides progress.
                view.onErrorMsg(message);
                view.onHideProgress();
            }

            @Override
            public void onFinish() {
                view.onHideProgress();
            }

            @Override
            public void onSuccess(JsonObject object) {
                DefaultResponsePojos response = new Gson().fromJson(object,DefaultResponsePojos.class);
                // Only the exact status "00" counts as success; any other status, such as "01",
                // sends the server's description to onErrorMsg instead. Neither branch hides
                // progress, which is left to onFinish.
                if (response.getStatus().equals("00")){
                    view.onSuccess(response);

                }else{
                    view.onErrorMsg(response.getDescription());

                }
            }
        });

    }
}
