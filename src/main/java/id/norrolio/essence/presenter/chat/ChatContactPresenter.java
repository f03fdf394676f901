/*
 * Loads the signed-in user's chat contact list and reports the outcome to a View. getChatContact
 * builds a JSON request from Constants.CID, a fixed method code and three values read from
 * PrefManager, then hands it to a BaseInteractor. That interactor's composite subscription is
 * exposed so the caller can manage the running request. The callback parses the reply into a
 * ChatContactResponse and picks one View method by its status string.
 */
package id.norrolio.essence.presenter.chat;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.bradetro.appmodule.base.network.RequestCallBack;
import com.bradetro.appmodule.base.presenter.Presenter;
import com.bradetro.appmodule.base.view.BaseView;

import id.norrolio.essence.base.BaseInteractor;
import id.norrolio.essence.pojos.chat.ChatContactResponse;
import id.norrolio.essence.preference.Constants;
import id.norrolio.essence.preference.PrefManager;

import rx.subscriptions.CompositeSubscription;

public class ChatContactPresenter implements Presenter<ChatContactPresenter.View> {

    private View view;
    private BaseInteractor interactor;

    public ChatContactPresenter(View view) {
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
     * Loading is shown before the request is built, and every later step calls the view field, so
     * setView must have supplied a non-null View first.
     */
    public void getChatContact(){
        view.onShowLoading();

        JsonObject request = new JsonObject();
        request.addProperty("cid", Constants.CID);
        request.addProperty("method", "1273");
        request.addProperty("username", PrefManager.grabString("username"));
        request.addProperty("user_mobile_type_name", PrefManager.grabString("user_type_name"));
        request.addProperty("user_id", PrefManager.grabString("user_id"));

        interactor.onSubscribe(
                interactor.getService().requestApi(request),
                new RequestCallBack<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject response) {
                        ChatContactResponse data = new Gson().fromJson(response, ChatContactResponse.class);
                        // Status "00" delivers the parsed data and then hides loading, "07" goes
                        // to onSessionExpired, "17" hides loading and calls onEmpty, and any other
                        // status shows the reply's description through onMsgOnly.
                        if(data.getStatus().equals("00")){
                            view.onSuccess(data);
                            view.onHideLoading();
                        }else if(data.getStatus().equals("07")){
                            view.onSessionExpired();
                        }else if(data.getStatus().equals("17")){
                            view.onHideLoading();
                            view.onEmpty();
                        }else{
                            view.onMsgOnly(data.getDescription());
                        }
                    }

                    // Transport failures pass the error text straight to the View; no response is
                    // parsed on this path.
                    @Override
                    public void onFailure(String e) {
                        view.onFailure(e);
                    }

                    @Override
                    public void onFinish() {
                        view.onFinish();
                    }
                }
        );
    }

    public interface View extends BaseView{
        void onFailure(String err);
        void onFinish();
        void onSuccess(ChatContactResponse data);
        void onShowLoading();
        void onHideLoading();
        void onMsgOnly(String err);
        void onEmpty();
    }
}
