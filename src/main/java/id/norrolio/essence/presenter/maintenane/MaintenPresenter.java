/*
 * Drives the maintenance request screen: getMaintenanceList loads rate data for the stored
 * resident, and maintenanceReq submits a new request with optional file attachments. Both read
 * user identity from PrefManager and send through a BaseInteractor. The rate load uses the loading
 * indicator and sends status "00", "07", "17" and other codes to onSuccess, onSessionExpired,
 * onEmpty and onMsgOnly. The submission uses the progress indicator and sends a multipart call
 * built from the JSON fields and the file parts. It reports "00" as onMaintenSuccess.
 */
package id.norrolio.essence.presenter.maintenane;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.bradetro.appmodule.base.network.RequestCallBack;
import com.bradetro.appmodule.base.presenter.Presenter;
import com.bradetro.appmodule.base.view.BaseView;

import id.norrolio.essence.base.BaseInteractor;
import id.norrolio.essence.pojos.DefaultResponsePojos;
import id.norrolio.essence.pojos.maintenance.MaintenanceRateResponse;
import id.norrolio.essence.preference.Constants;
import id.norrolio.essence.preference.PrefManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import rx.subscriptions.CompositeSubscription;

public class MaintenPresenter implements Presenter<MaintenPresenter.View> {

    private View view;
    private BaseInteractor interactor;

    public MaintenPresenter(View view) {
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
     * Despite its name, this call uses method 1108 and parses the reply as a
     * MaintenanceRateResponse, unlike the list call in MaintenListPresenter.
     */
    public void getMaintenanceList(){
        view.onShowLoading();
        JsonObject request = new JsonObject();
        request.addProperty("cid", Constants.CID);
        request.addProperty("method", "1108");
        request.addProperty("username", PrefManager.grabString("username"));
        request.addProperty("user_mobile_type_name",PrefManager.grabString("user_type_name"));
        request.addProperty("residential_id",PrefManager.grabString("resident_id"));
        interactor.onSubscribe(interactor.getService().requestApi(request), new RequestCallBack<JsonObject>() {
            @Override
            public void onSuccess(JsonObject result) {
                MaintenanceRateResponse response = new Gson().fromJson(result,MaintenanceRateResponse.class);
                if(response.getStatus().equals("00")){
                    view.onSuccess(response);
                    view.onHideLoading();
                }else if (response.getStatus().equals("07")){
                    view.onSessionExpired();
                } else if (response.getStatus().equals("17")) {
                    view.onEmpty();
                    view.onHideLoading();
                }
                else{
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

    /**
     * Every argument except pathVideo goes into the JSON body as given. pathVideo holds local file
     * paths to attach; an empty list sends the request with no file parts.
     */
    public void maintenanceReq(String priority, String complaint_description, String maintenance_rate_id, String maintenance_cat, String rate, List<String> pathVideo, String area, String towerIds) {
        view.onShowProgress();
        List<MultipartBody.Part> listOfFile = new ArrayList<>();
        if (!pathVideo.isEmpty()) {
            for (String pathVideo_: pathVideo){
                Log.d("MaintenPresenter",pathVideo_);
                File file = new File(pathVideo_);
                // Each path becomes its own part under the shared field name "file", labelled with
                // the file's name, so two paths give two parts. Paths are not checked for
                // existence here.
                listOfFile.add(interactor.getMultipartPart("file", file.getName(), file));
            }

        }
        JsonObject request = new JsonObject();
        request.addProperty("cid", Constants.CID);
        request.addProperty("method", "1109");
        request.addProperty("username", PrefManager.grabString("username"));
        request.addProperty("user_mobile_type_name",PrefManager.grabString("user_type_name"));
        // The sender fields repeat the stored identity: sender_id comes from user_id, and
        // sender_mobile_type_name reuses user_type_name.
        request.addProperty("sender_id",PrefManager.grabString("user_id"));
        request.addProperty("sender_mobile_type_name",PrefManager.grabString("user_type_name"));
        request.addProperty("sender_nama",PrefManager.grabString("fullname"));
        request.addProperty("priority", priority);
        request.addProperty("complaint_description", complaint_description);
        request.addProperty("area", area);
        request.addProperty("tower_id", towerIds);
        request.addProperty("maintenance_rate_id",maintenance_rate_id);
        request.addProperty("maintenance_category",maintenance_cat);
        request.addProperty("residential_id",PrefManager.grabString("resident_id"));
        request.addProperty("rate",rate);

        // Unlike the other calls, the JSON is wrapped by interactor.getData and sent through
        // maintenanceRequest together with the file parts.
        interactor.onSubscribe(interactor.getService().maintenanceRequest(interactor.getData(request),listOfFile), new RequestCallBack<JsonObject>() {
            @Override
            public void onSuccess(JsonObject result) {
                DefaultResponsePojos response = new Gson().fromJson(result,DefaultResponsePojos.class);
                if(response.getStatus().equals("00")){
                    view.onMaintenSuccess(response);
                }
                else if (response.getStatus().equals("07")){
                    view.onSessionExpired();
                }
                else{
                    // Statuses other than "00" and "07" go to onMsgOnly with the server's
                    // description, while transport failures go to onErrorMsg.
                    view.onMsgOnly(response.getDescription());
                }

            }

            @Override
            public void onFailure(String result) {
                view.onErrorMsg(result);
                view.onHideProgress();
            }

            @Override
            public void onFinish() {
                view.onHideProgress();

            }
        });

    }


    public interface View extends BaseView {
        void onFailure(String s);
        void onFinish();
        void onSuccess(MaintenanceRateResponse pojos);
        void onMaintenSuccess(DefaultResponsePojos pojos);
        void onEmpty();
        void onHideLoading();
        void onShowLoading();
        void onMsgOnly(String s);
    }
}
