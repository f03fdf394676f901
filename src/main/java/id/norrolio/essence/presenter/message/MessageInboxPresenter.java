/*
 * Requests one page of a message list and reports it to a View. getMessageList shows loading,
 * builds a JSON request from the caller's limit and offset plus stored user identifiers, and
 * subscribes it through BaseInteractor. The callback parses the reply into MessageInboxResponse
 * and picks a View method by status code. Loading is hidden only by the "00" and "17" branches;
 * failures and other statuses go to onFailure or onMsgOnly instead.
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

public class MessageInboxPresenter implements Presenter<MessageInboxPresenter.View> {

    private BaseInteractor interactor;
    private View view;

    public MessageInboxPresenter(View view){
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
     * limit and offset are strings and are sent unchanged and unchecked, so a caller paging by
     * tens would pass "10" with "0", then "10" with "10".
     */
    public void getMessageList(String limit, String offset){
        // Each branch below has to end this loading state: the view hides it in onHideLoading and
        // gets the other outcomes through onFailure, onMsgOnly or onSessionExpired.
        view.onShowLoading();
        JsonObject object = new JsonObject();
        object.addProperty("cid", Constants.CID);
        object.addProperty("method", "1017");
        object.addProperty("limit", limit);
        object.addProperty("offset", offset);
        object.addProperty("residential_id", PrefManager.grabString("resident_id"));
        object.addProperty("username", PrefManager.grabString("username"));
        object.addProperty("user_mobile_type_name", PrefManager.grabString("user_type_name"));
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
                // "00" delivers the list, "07" reports an expired session, "17" shows the empty
                // state, and any other code passes the reply's description to onMsgOnly.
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
     * Adds list-specific callbacks to BaseView: success, failure, empty, message-only and the
     * loading pair.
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
