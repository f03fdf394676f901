/*
 * Fetches the engineer list for the stored user level and hands the parsed result to a view.
 * getEngineer shows loading, sends a JSON request built from PrefManager values through
 * requestApi, and onSuccess parses the reply into EngineerDevisionPojos. onFinish is empty, so
 * loading is hidden only in the onSuccess branches that call onHideLoading.
 */
package id.norrolio.essence.presenter.engineer;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.bradetro.appmodule.base.network.RequestCallBack;
import com.bradetro.appmodule.base.presenter.Presenter;
import com.bradetro.appmodule.base.view.BaseView;

import id.norrolio.essence.base.BaseInteractor;
import id.norrolio.essence.pojos.engineer.EngineerDevisionPojos;
import id.norrolio.essence.preference.Constants;
import id.norrolio.essence.preference.PrefManager;

import rx.subscriptions.CompositeSubscription;

public class EngineerDivisionPresenter implements Presenter<EngineerDivisionPresenter.View> {

    private BaseInteractor interactor;
    private View view;

    public EngineerDivisionPresenter(View view){
        setView(view);
        this.interactor = new BaseInteractor();
    }

    /**
     * Each outcome has its own method: parsed data goes to onSuccess, status "17" to onEmpty,
     * other server statuses to onMsgOnly and request errors to onFailure.
     */
    public interface View extends BaseView{
        void onSuccess(EngineerDevisionPojos devisionPojos);
        void onShowLoading();
        void onHideLoading();
        void onEmpty();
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

    public void getEngineer(){
        view.onShowLoading();
        JsonObject object = new JsonObject();
        object.addProperty("cid", Constants.CID);
        object.addProperty("method","1122");
        object.addProperty("username", PrefManager.grabString("username"));
        object.addProperty("user_mobile_type_name", PrefManager.grabString("user_type_name"));
        // Apart from the user identity fields, the stored level is the only filter sent.
        object.addProperty("level", PrefManager.grabString("level"));

        interactor.onSubscribe(interactor.getService().requestApi(object), new RequestCallBack<JsonObject>() {
            @Override
            public void onFailure(String error) {
                view.onFailure(error);
            }

            @Override
            public void onSuccess(JsonObject response) {
                Gson gson = new Gson();
                EngineerDevisionPojos devisionPojos = gson.fromJson(response,EngineerDevisionPojos.class);
                // "00" delivers the pojo and then hides loading, "07" calls onSessionExpired, "17"
                // calls onEmpty and then hides loading, and any other value passes the description
                // to onMsgOnly.
                if (devisionPojos.getStatus().equals("00")){
                    view.onSuccess(devisionPojos);
                    view.onHideLoading();
                }else if (devisionPojos.getStatus().equals("07")){
                    view.onSessionExpired();
                }else if (devisionPojos.getStatus().equals("17")){
                    view.onEmpty();
                    view.onHideLoading();
                }else{
                    view.onMsgOnly(devisionPojos.getDescription());
                }
            }

            @Override
            public void onFinish() {

            }
        });

    }

}
