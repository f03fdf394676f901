/*
 * Fetches a page of maintenance records for the stored resident and passes the parsed
 * MaintenanceListResponse to its View. getMaintenanceList picks the method code by whether a
 * status filter is given, adds limit, offset and preference values, and sends the request through
 * a BaseInteractor. The callback sends status "00" to onSuccess, "07" to onSessionExpired and "17"
 * to onEmpty. Any other status goes to onMsgOnly with the server's description. Failures and
 * completion go to the view's own onFailure and onFinish.
 */
package id.norrolio.essence.presenter.maintenane;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.bradetro.appmodule.base.network.RequestCallBack;
import com.bradetro.appmodule.base.presenter.Presenter;
import com.bradetro.appmodule.base.view.BaseView;

import id.norrolio.essence.base.BaseInteractor;
import id.norrolio.essence.pojos.maintenance.MaintenanceListResponse;
import id.norrolio.essence.preference.Constants;
import id.norrolio.essence.preference.PrefManager;

import rx.subscriptions.CompositeSubscription;

public class MaintenListPresenter implements Presenter<MaintenListPresenter.View> {

    private View view;
    private BaseInteractor interactor;

    public MaintenListPresenter(View view) {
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
     * limit and offset are passed on as strings without checks, so paging values are up to the
     * caller; status may be null.
     */
    public void getMaintenanceList(String limit, String offset, String status){
        view.onShowLoading();
        JsonObject request = new JsonObject();
        request.addProperty("cid", Constants.CID);
        // A non-null status selects method 1266; only null selects 1117.
        if (status != null){
            request.addProperty("method", "1266");
        } else {
            request.addProperty("method", "1117");
        }
        request.addProperty("username", PrefManager.grabString("username"));
        request.addProperty("user_mobile_type_name", PrefManager.grabString("user_type_name"));
        request.addProperty("limit",limit);
        request.addProperty("offset",offset);
        // Gson stores a null status as JSON null, so the status key is still sent when no filter
        // is given.
        request.addProperty("status",status);
        request.addProperty("residential_id",PrefManager.grabString("resident_id"));

        interactor.onSubscribe(interactor.getService().requestApi(request), new RequestCallBack<JsonObject>() {
            @Override
            public void onSuccess(JsonObject result) {
                MaintenanceListResponse response = new Gson().fromJson(result,MaintenanceListResponse.class);
                // The raw reply JSON is logged under the maintenance tag before its status is
                // checked.
                Log.d("maintenance", new Gson().toJson(result));
                if(response.getStatus().equals("00")){
                    view.onSuccess(response);
                    view.onHideLoading();
                }else if (response.getStatus().equals("07")){
                    view.onSessionExpired();
                }
                else if (response.getStatus().equals("17")) {
                    view.onEmpty();
                    view.onHideLoading();
                } else{
                    view.onMsgOnly(response.getDescription());
                }

            }

            @Override
            public void onFailure(String result) {
                view.onFailure(result);
            }

            @Override
            public void onFinish() {
                view.onFinish();

            }
        });

    }

    public interface View extends BaseView {
        void onFailure(String s);
        void onFinish();
        void onSuccess(MaintenanceListResponse pojos);
        void onEmpty();
        void onHideLoading();
        void onShowLoading();
        void onMsgOnly(String s);
    }
}
