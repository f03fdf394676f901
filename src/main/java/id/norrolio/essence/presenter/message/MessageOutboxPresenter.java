/*
 * Requests one page of a message list with method "1019" and reports it to a View. The request
 * carries the caller's limit and offset plus the username, residential id and user type from
 * PrefManager, and goes through BaseInteractor. Replies are parsed into the same
 * MessageInboxResponse type as MessageInboxPresenter uses, so both lists share one response shape.
 * The status code chooses the View callback, and only "00" and "17" hide the loading state.
 */
package id.norrolio.essence.presenter.message;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.bradetro.appmodule.base.network.RequestCallBack;
import com.bradetro.appmodule.base.presenter.Presenter;
import com.bradetro.appmodule.base.view.BaseView;

import id.norrolio.essence.base.BaseInteractor;
import id.norrolio.essence.pojos.message.MessageInboxResponse;
import id.norrolio.essence.preference.Constants;
import id.norrolio.essence.preference.PrefManager;

import rx.subscriptions.CompositeSubscription;

public class MessageOutboxPresenter implements Presenter<MessageOutboxPresenter.View> {

    private BaseInteractor interactor;
    private View view;

    public MessageOutboxPresenter(View view){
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
     * Paging values are forwarded as given; no numeric conversion or range check happens here.
     */
    public void getMessageList(String limit, String offset){
        view.onShowLoading();
        JsonObject object = new JsonObject();
        object.addProperty("cid", Constants.CID);
        object.addProperty("method", "1019");
        object.addProperty("limit", limit);
        object.addProperty("offset", offset);
        object.addProperty("residential_id", PrefManager.grabString("resident_id"));
        object.addProperty("username", PrefManager.grabString("username"));
        object.addProperty("user_mobile_type_name", PrefManager.grabString("user_type_name"));
        // Network or transport failures arrive in onFailure, and onFinish is forwarded as is, so
        // the view decides what ends the loading state there.
        interactor.onSubscribe(interactor.getService().requestApi(object), new RequestCallBack<JsonObject>() {
            @Override
            public void onFailure(String msgResponse) {
                view.onFailure(msgResponse);
            }

            @Override
            public void onFinish() {
                view.onFinish();
            }

            @Override
            public void onSuccess(JsonObject object) {
                MessageInboxResponse response = new Gson().fromJson(object, MessageInboxResponse.class);
                // "00" passes the whole response to the view and then hides loading; "17" shows
                // the empty state and hides loading.
                if(response.getStatus().equals("00")){
                    view.onSuccess(response);
                    view.onHideLoading();
                } else if(response.getStatus().equals("07")){
                    view.onSessionExpired();
                } else if(response.getStatus().equals("17")){
                    view.onEmpty();
                    view.onHideLoading();
                } else {
                    view.onMsgOnly(response.getDescription());
                }
            }
        });
    }

    /**
     * Same callback set as MessageInboxPresenter.View, declared separately for this presenter.
     */
    public interface View extends BaseView {
        void onSuccess(MessageInboxResponse response);
        void onFailure(String msg);
        void onShowLoading();
        void onHideLoading();
        void onFinish();
        void onEmpty();
        void onMsgOnly(String msg);
    }
}
