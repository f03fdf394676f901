/*
 * Fetches the full recipient list for the current user and reports it to a View. getRecipientList
 * shows loading, sends a JSON request built from Constants.CID, method "1018" and the stored
 * username and user type, and subscribes it through BaseInteractor. The callback parses the reply
 * into RecipientResponse and picks a View method by status. RecipientActivity is the View that
 * displays the result and returns the chosen entry.
 */
package id.norrolio.essence.presenter.message;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.bradetro.appmodule.base.network.RequestCallBack;
import com.bradetro.appmodule.base.presenter.Presenter;
import com.bradetro.appmodule.base.view.BaseView;

import id.norrolio.essence.base.BaseInteractor;
import id.norrolio.essence.pojos.message.RecipientResponse;
import id.norrolio.essence.preference.Constants;
import id.norrolio.essence.preference.PrefManager;

import rx.subscriptions.CompositeSubscription;

public class RecipientPresenter implements Presenter<RecipientPresenter.View> {

    private BaseInteractor interactor;
    private View view;

    public RecipientPresenter(View view){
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
     * Takes no limit or offset, so the list comes back in one reply, not in pages.
     */
    public void getRecipientList(){
        view.onShowLoading();
        JsonObject object = new JsonObject();
        object.addProperty("cid", Constants.CID);
        object.addProperty("method", "1018");
        object.addProperty("username", PrefManager.grabString("username"));
        object.addProperty("user_mobile_type_name", PrefManager.grabString("user_type_name"));
        interactor.onSubscribe(interactor.getService().requestApi(object), new RequestCallBack<JsonObject>() {
            @Override
            public void onFailure(String msgResponse) {
                // Transport failures go to onFailure; RecipientActivity passes the message to
                // loadingView.onError.
                view.onFailure(msgResponse);
            }

            @Override
            public void onFinish() {
                view.onFinish();
            }

            @Override
            public void onSuccess(JsonObject object) {
                RecipientResponse response = new Gson().fromJson(object, RecipientResponse.class);
                // "00" fills the list and hides loading, "07" ends the session, "17" shows the
                // empty layout and hides loading, and any other code shows the description through
                // onMsgOnly.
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
     * The callbacks RecipientActivity implements beyond BaseView; onSuccess receives the whole
     * parsed response.
     */
    public interface View extends BaseView {
        void onSuccess(RecipientResponse response);
        void onFailure(String msg);
        void onShowLoading();
        void onHideLoading();
        void onFinish();
        void onEmpty();
        void onMsgOnly(String msg);
    }
}
