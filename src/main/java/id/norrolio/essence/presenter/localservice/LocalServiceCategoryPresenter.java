/*
 * Fetches the list of local service categories for the current user and residence, and reports the
 * result to a View. getCategoryLocalService shows loading, then sends Constants.CID, a method
 * code, and the username, user type name and residential id read from PrefManager through the
 * BaseInteractor. The reply is parsed into CategoryLocalServiceResponse and routed by status: "00"
 * goes to onCategorySuccess then onHideLoading, "07" to onSessionExpired, and any other status to
 * onMsgOnly with the description. Request failure and finish signals are passed to the view's
 * onFailure and onFinish unchanged.
 */
package id.norrolio.essence.presenter.localservice;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.bradetro.appmodule.base.network.RequestCallBack;
import com.bradetro.appmodule.base.presenter.Presenter;
import com.bradetro.appmodule.base.view.BaseView;

import id.norrolio.essence.base.BaseInteractor;
import id.norrolio.essence.pojos.localservice.CategoryLocalServiceResponse;
import id.norrolio.essence.preference.Constants;
import id.norrolio.essence.preference.PrefManager;

import rx.subscriptions.CompositeSubscription;

public class LocalServiceCategoryPresenter implements Presenter<LocalServiceCategoryPresenter.View> {

    /**
     * Read by the callbacks at reply time, so a view set later through setView receives replies to
     * requests already sent.
     */
    private View view;
    private BaseInteractor interactor;

    public LocalServiceCategoryPresenter(View view) {
        setView(view);
        // Created after the view is set; getCompositeSubscription returns this interactor's group,
        // not one owned by the presenter.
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
        void onCategorySuccess(CategoryLocalServiceResponse response);
        void onMsgOnly(String msg);
        void onFailure(String message);
        void onFinish();
    }

    public void getCategoryLocalService(){
        view.onShowLoading();
        JsonObject mObject = new JsonObject();
        mObject.addProperty("cid", Constants.CID);
        mObject.addProperty("method", "1258");
        mObject.addProperty("username", PrefManager.grabString("username"));
        mObject.addProperty("user_mobile_type_name", PrefManager.grabString("user_type_name"));
        mObject.addProperty("residential_id", PrefManager.grabString("resident_id"));

        interactor.onSubscribe(interactor.getService().requestApi(mObject), new RequestCallBack<JsonObject>() {
            @Override
            public void onSuccess(JsonObject jsonObject) {
                CategoryLocalServiceResponse response = new Gson().fromJson(jsonObject, CategoryLocalServiceResponse.class);
                // Delivering the data before hiding the loading lets the view fill its list while
                // the indicator is still shown.
                if (response.getStatus().equals("00")){
                    view.onCategorySuccess(response);
                    view.onHideLoading();
                } else if (response.getStatus().equals("07")){
                    view.onSessionExpired();
                } else {
                    view.onMsgOnly(response.getDescription());
                }
            }

            @Override
            public void onFailure(String message) {
                view.onFailure(message);
            }

            // Passes the request callback's finish signal straight through, so the view gets it in
            // addition to success or failure.
            @Override
            public void onFinish() {
                view.onFinish();
            }
        });
    }
}
