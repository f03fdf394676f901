/*
 * Fetches one page of the conversation with another user and sends new messages to that user,
 * reporting each outcome to a View. Both getChat and sendChat build a JSON request carrying
 * Constants.CID, a fixed method code and the current user's identity read from PrefManager, then
 * add their own fields. Each request goes to a shared BaseInteractor whose composite subscription
 * the caller can manage. Replies are parsed with Gson and routed by their status string; fetching
 * drives the loading indicator, while sending drives the progress indicator.
 */
package id.norrolio.essence.presenter.chat;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.bradetro.appmodule.base.network.RequestCallBack;
import com.bradetro.appmodule.base.presenter.Presenter;
import com.bradetro.appmodule.base.view.BaseView;

import id.norrolio.essence.base.BaseInteractor;
import id.norrolio.essence.pojos.DefaultResponsePojos;
import id.norrolio.essence.pojos.chat.ChatResponse;
import id.norrolio.essence.preference.Constants;
import id.norrolio.essence.preference.PrefManager;

import rx.subscriptions.CompositeSubscription;

public class ChatPresenter implements Presenter<ChatPresenter.View> {

    private View view;
    private BaseInteractor interactor;

    public ChatPresenter(View view) {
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
     * limit and offset are passed through as strings for paging, and the rival fields name the
     * other participant by id and mobile type name.
     */
    public void getChat(String rivalId, String rivalUserTypeName, String limit, String offset){
        view.onShowLoading();

        JsonObject request = new JsonObject();
        request.addProperty("cid", Constants.CID);
        request.addProperty("method", "1259");
        request.addProperty("username", PrefManager.grabString("username"));
        request.addProperty("user_mobile_type_name", PrefManager.grabString("user_type_name"));
        request.addProperty("user_id", PrefManager.grabString("user_id"));
        request.addProperty("rival_id", rivalId);
        request.addProperty("rival_mobile_type_name", rivalUserTypeName);
        request.addProperty("limit", limit);
        request.addProperty("offset", offset);

        interactor.onSubscribe(
                interactor.getService().requestApi(request),
                new RequestCallBack<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject response) {
                        ChatResponse data = new Gson().fromJson(response, ChatResponse.class);
                        // Status "00" hands over the parsed page and hides loading, "17" reports
                        // an empty conversation before hiding loading, "07" signals an expired
                        // session, and any other status shows the reply's description.
                        if(data.getStatus().equals("00")){
                            view.onListChatSuccess(data);
                            view.onHideLoading();
                        }else if(data.getStatus().equals("07")){
                            view.onSessionExpired();
                        }else if(data.getStatus().equals("17")){
                            view.onEmpty();
                            view.onHideLoading();
                        }else{
                            view.onMsgOnly(data.getDescription());
                        }
                    }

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

    /**
     * pos is never sent to the server; the callback captures it and hands it back unchanged
     * through onSendSuccess, letting the View tell which local message the reply belongs to.
     */
    public void sendChat(String receiverChatName, String receiverChatId, String receiverChatUserTypeName, final String receiverChatContent, int pos){
        view.onShowProgress();

        JsonObject request = new JsonObject();
        request.addProperty("cid", Constants.CID);
        request.addProperty("method", "1278");
        request.addProperty("username", PrefManager.grabString("username"));
        // Besides the ids, the sender's full name is sent under the key user_nama, read from the
        // fullname preference.
        request.addProperty("user_nama", PrefManager.grabString("fullname"));
        request.addProperty("user_mobile_type_name", PrefManager.grabString("user_type_name"));
        request.addProperty("user_id", PrefManager.grabString("user_id"));
        request.addProperty("receiver_chat_id", receiverChatId);
        request.addProperty("receiver_chat_user_mobile_type_name", receiverChatUserTypeName);
        request.addProperty("receiver_chat_nama", receiverChatName);
        request.addProperty("content", receiverChatContent);

        interactor.onSubscribe(
                interactor.getService().requestApi(request),
                new RequestCallBack<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject response) {
                        DefaultResponsePojos data = new Gson().fromJson(response, DefaultResponsePojos.class);
                        // The reply is parsed as DefaultResponsePojos, so only status and
                        // description are read here. "00" reports success for pos, "07" signals
                        // session expiry, and any other status goes to onErrorMsg.
                        if(data.getStatus().equals("00")){
                            view.onSendSuccess(pos);
                        }else if(data.getStatus().equals("07")){
                            view.onSessionExpired();
                        }else{
                            view.onErrorMsg(data.getDescription());
                        }
                    }

                    // Failures show the error text and hide progress here; onFinish hides progress
                    // as well.
                    @Override
                    public void onFailure(String e) {
                        view.onErrorMsg(e);
                        view.onHideProgress();
                    }

                    @Override
                    public void onFinish() {
                        view.onHideProgress();
                    }
                }
        );
    }

    public interface View extends BaseView {
        void onFailure(String err);
        void onFinish();
        void onListChatSuccess(ChatResponse data);
        void onShowLoading();
        void onHideLoading();
        void onMsgOnly(String err);
        void onSendSuccess(int pos);
        void onEmpty();
    }
}
