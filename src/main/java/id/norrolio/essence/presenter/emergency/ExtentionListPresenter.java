/*
 * Loads the list of extensions for the stored residence and tower and passes the parsed list to a
 * view. getExtentions shows loading, builds a JSON request from PrefManager values and sends it
 * through the interactor's requestApi. The success callback parses the reply into
 * ExtentionListResponse and branches on its status. All view updates happen in onFailure and
 * onSuccess, because onFinish is empty.
 */
package id.norrolio.essence.presenter.emergency;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.bradetro.appmodule.base.network.RequestCallBack;
import com.bradetro.appmodule.base.presenter.Presenter;
import com.bradetro.appmodule.base.view.BaseView;

import id.norrolio.essence.base.BaseInteractor;
import id.norrolio.essence.pojos.emergency.ExtentionListResponse;
import id.norrolio.essence.preference.Constants;
import id.norrolio.essence.preference.PrefManager;

import rx.subscriptions.CompositeSubscription;

public class ExtentionListPresenter implements Presenter<ExtentionListPresenter.View> {

    private BaseInteractor interactor;
    private View view;

    public ExtentionListPresenter(View view) {
        setView(view);
        this.interactor = new BaseInteractor();
    }

    /**
     * Server status messages go to onMsgOnly and request errors go to onFailure, so the view can
     * show the two kinds of error differently.
     */
    public interface View extends BaseView {
        void onSuccess(ExtentionListResponse response);
        void onShowLoading();
        void onHideLoading();
        void onMsgOnly(String msg);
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

    public void getExtentions(){
        view.onShowLoading();
        JsonObject object = new JsonObject();
        object.addProperty("cid", Constants.CID);
        object.addProperty("method", "1260");
        object.addProperty("username", PrefManager.grabString("username"));
        object.addProperty("user_mobile_type_name", PrefManager.grabString("user_type_name"));
        object.addProperty("residential_id",PrefManager.grabString("resident_id"));

        // tower_id is sent as a JSON array holding the single stored id, not as a plain string
        // like the other fields; a stored value "5", for example, goes out as ["5"].
        JsonArray array = new JsonArray();
        array.add(PrefManager.grabString("tower_id"));
        object.add("tower_id", array);
        interactor.onSubscribe(interactor.getService().requestApi(object), new RequestCallBack<JsonObject>() {
            @Override
            public void onFailure(String error) {
                // A request error is reported through onFailure, not through onMsgOnly.
                view.onFailure(error);
            }

            @Override
            public void onSuccess(JsonObject response) {
                Gson gson = new Gson();
                ExtentionListResponse response1 = gson.fromJson(response, ExtentionListResponse.class);
                // Loading is hidden inside this callback because onFinish does nothing. For "00"
                // it is hidden after the data is delivered. For other unknown statuses it is
                // hidden before the message is shown. For "07" it is hidden before onSessionExpired is called.
                if (response1.getStatus().equals("00")){
                    view.onSuccess(response1);
                    view.onHideLoading();
                }else if (response1.getStatus().equals("07")){
                    view.onHideLoading();
                    view.onSessionExpired();
                }else {
                    view.onHideLoading();
                    view.onMsgOnly(response1.getDescription());
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
