/*
 * Loads the local services in one category, chosen by the id the caller passes, and reports them
 * to a View. The method shows loading and adds that id as local_service_category_id to the CID,
 * method code, username, user type name and residential id. The reply is parsed into
 * LocalServiceListResponse and routed by status: "00" goes to onGetListSuccess then onHideLoading,
 * and "07" to onSessionExpired. "17" calls onHideLoading then onEmpty, and any other status goes
 * to onMsgOnly with the description. Failure messages and the finish signal are passed to the view
 * unchanged.
 */
package id.norrolio.essence.presenter.localservice;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.bradetro.appmodule.base.network.RequestCallBack;
import com.bradetro.appmodule.base.presenter.Presenter;
import com.bradetro.appmodule.base.view.BaseView;

import id.norrolio.essence.base.BaseInteractor;
import id.norrolio.essence.pojos.localservice.LocalServiceListResponse;
import id.norrolio.essence.preference.Constants;
import id.norrolio.essence.preference.PrefManager;

import rx.subscriptions.CompositeSubscription;

public class LocalServiceListPresenter implements Presenter<LocalServiceListPresenter.View> {

    private View view;
    private BaseInteractor interactor;

    public LocalServiceListPresenter(View view) {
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

    public interface View extends BaseView{
        void onShowLoading();
        void onHideLoading();
        void onEmpty();
        void onGetListSuccess(LocalServiceListResponse response);
        void onMsgOnly(String msg);
        void onFailure(String message);
        void onFinish();
    }

    /**
     * The id is sent as given; Gson's addProperty writes a null id as JSON null, and an unknown id
     * is judged only by the server's status.
     */
    public void getCategoryLocalService(String id){
        view.onShowLoading();
        JsonObject mObject = new JsonObject();
        mObject.addProperty("cid", Constants.CID);
        mObject.addProperty("method", "1263");
        mObject.addProperty("username", PrefManager.grabString("username"));
        mObject.addProperty("user_mobile_type_name", PrefManager.grabString("user_type_name"));
        mObject.addProperty("local_service_category_id", id);
        mObject.addProperty("residential_id", PrefManager.grabString("resident_id"));

        interactor.onSubscribe(interactor.getService().requestApi(mObject), new RequestCallBack<JsonObject>() {
            @Override
            public void onSuccess(JsonObject jsonObject) {
                LocalServiceListResponse response = new Gson().fromJson(jsonObject, LocalServiceListResponse.class);
                if (response.getStatus().equals("00")){
                    view.onGetListSuccess(response);
                    view.onHideLoading();
                } else if (response.getStatus().equals("07")){
                    view.onSessionExpired();
                } else if (response.getStatus().equals("17")){
                    view.onHideLoading();
                    view.onEmpty();
                } else {
                    view.onMsgOnly(response.getDescription());
                }
            }

            @Override
            public void onFailure(String message) {
                view.onFailure(message);
            }

            @Override
            public void onFinish() {
                view.onFinish();
            }
        });
    }
}
