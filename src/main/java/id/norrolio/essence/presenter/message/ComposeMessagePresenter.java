/*
 * Sends one composed message to the server and reports the outcome to a View. sendMessage puts its
 * four arguments and the sender's identifiers, read from PrefManager, into a JSON request and
 * hands it to BaseInteractor together with a RequestCallBack. The callback parses the reply and
 * routes it by status code to a View method. The progress indicator shown at the start is hidden
 * in onFailure and onFinish, while onSuccess only reports the result.
 */
package id.norrolio.essence.presenter.message;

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

public class ComposeMessagePresenter implements Presenter<ComposeMessagePresenter.View> {

    /**
     * Created in the constructor after the view is set; getCompositeSubscription delegates to it.
     */
    private BaseInteractor interactor;
    private View view;

    public ComposeMessagePresenter(View view){
        setView(view);
        this.interactor = new BaseInteractor();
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
     * Only receiver and content come from the caller; sender_id, residential_id and the sender
     * type are read from stored preferences at call time, so they must already be saved.
     */
    public void sendMessage(String userTypeName, String receiverId, String subject, String body){
        view.onShowProgress();
        JsonObject object = new JsonObject();
        object.addProperty("cid", Constants.CID);
        object.addProperty("method", "1016");
        object.addProperty("receiver_user_mobile_type_name", userTypeName);
        object.addProperty("receiver_id", receiverId);
        object.addProperty("message_subject", subject);
        object.addProperty("message_body", body);
        object.addProperty("sender_id", PrefManager.grabString("user_id"));
        object.addProperty("residential_id", PrefManager.grabString("resident_id"));
        object.addProperty("sender_user_mobile_type_name", PrefManager.grabString("user_type_name"));
        // The request runs through the interactor, and results arrive later through the callback,
        // not as a return value.
        interactor.onSubscribe(interactor.getService().requestApi(object), new RequestCallBack<JsonObject>() {
            @Override
            public void onFailure(String msgResponse) {
                view.onErrorMsg(msgResponse);
                view.onHideProgress();
            }

            @Override
            public void onFinish() {
                view.onHideProgress();
            }

            @Override
            public void onSuccess(JsonObject object) {
                // The status is compared as a string: "00" goes to onSuccess, "07" to
                // onSessionExpired, and any other value, such as "05", shows the reply's
                // description through onErrorMsg.
                DefaultResponsePojos response = new Gson().fromJson(object, DefaultResponsePojos.class);
                if(response.getStatus().equals("00")){
                    view.onSuccess(response);
                } else if(response.getStatus().equals("07")){
                    view.onSessionExpired();
                } else {
                    view.onErrorMsg(response.getDescription());
                }
            }
        });
    }

    public interface View extends BaseView{
        void onSuccess(DefaultResponsePojos response);
    }
}
