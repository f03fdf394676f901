/*
 * Uploads a survey completion for a maintenance item, with any number of local files, and reports
 * the server's answer to a view. surveyComplete turns each path into a multipart part through
 * BaseInteractor.getMultipartPart. It builds a JSON object of session and caller values, wraps it
 * with interactor.getData, and sends both through surveyCompleteRequest instead of requestApi. The
 * reply is parsed as DefaultResponsePojos and routed by its status string, and progress is shown
 * at the start and hidden in onFinish.
 */
package id.norrolio.essence.presenter.engineer;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.bradetro.appmodule.base.network.RequestCallBack;
import com.bradetro.appmodule.base.presenter.Presenter;
import com.bradetro.appmodule.base.view.BaseView;

import id.norrolio.essence.base.BaseInteractor;
import id.norrolio.essence.pojos.DefaultResponsePojos;
import id.norrolio.essence.preference.Constants;
import id.norrolio.essence.preference.PrefManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import rx.subscriptions.CompositeSubscription;

public class SurveyPresenter implements Presenter<SurveyPresenter.View> {

    private BaseInteractor interactor;
    private View view;

    public SurveyPresenter(View view){
        setView(view);
        interactor = new BaseInteractor();
    }

    public interface View extends BaseView{
        void onSuccess();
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
     * stringList is iterated directly, so it must not be null; an empty list produces an empty
     * parts list, and the request then carries only the JSON data.
     */
    public void surveyComplete(String id,String desc, List<String> stringList){
        view.onShowProgress();

        List<MultipartBody.Part> parts = new ArrayList<>();

        // The isEmpty guard only skips the loop, since looping over an empty list would add
        // nothing anyway.
        if (!stringList.isEmpty()){
            for (String path : stringList){
                Log.d("SurveyPresenter",path);

                File file = new File(path);
                // Every part uses the same field name "file" and takes its file name from the
                // path, so /a/x.jpg and /b/x.jpg give two parts that are both named x.jpg.
                MultipartBody.Part part = interactor.getMultipartPart("file",file.getName(),file);
                parts.add(part);
            }
        }
        JsonObject object = new JsonObject();
        object.addProperty("cid", Constants.CID);
        object.addProperty("username", PrefManager.grabString("username"));
        object.addProperty("user_mobile_type_name", PrefManager.grabString("user_type_name"));
        object.addProperty("user_id", PrefManager.grabString("user_id"));
        object.addProperty("maintenance_id",id);
        object.addProperty("description",desc);
        interactor.onSubscribe(interactor.getService().surveyCompleteRequest(interactor.getData(object),parts), new RequestCallBack<JsonObject>() {
            @Override
            public void onFailure(String error) {
                view.onErrorMsg(error);
                view.onHideProgress();
            }

            @Override
            public void onSuccess(JsonObject response) {
                Gson gson = new Gson();
                DefaultResponsePojos responsePojos = gson.fromJson(response, DefaultResponsePojos.class);

                // onSuccess takes no argument; "07" calls onSessionExpired, and any other status
                // shows the server description through onErrorMsg.
                if (responsePojos.getStatus().equals("00")){
                    view.onSuccess();
                }else if (responsePojos.getStatus().equals("07")){
                    view.onSessionExpired();
                }else{
                    view.onErrorMsg(responsePojos.getDescription());
                }
            }

            @Override
            public void onFinish() {
                view.onHideProgress();
            }
        });
    }

}
