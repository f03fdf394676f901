/*
 * Marks a maintenance task complete, with one attached file and a description, and tells the view
 * the result. tastComplete builds a single multipart part from the path and wraps a JSON object of
 * session and caller values with interactor.getData. It sends both through taskCompleteRequest,
 * parses the reply as DefaultResponsePojos and routes it by status string to onSuccess,
 * onSessionExpired or onErrorMsg. Progress is hidden in onFinish.
 */
package id.norrolio.essence.presenter.engineer;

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

import okhttp3.MultipartBody;

import rx.subscriptions.CompositeSubscription;

public class TaskCompletePresenter implements Presenter<TaskCompletePresenter.View> {

    private BaseInteractor interactor;
    private View view;

    public TaskCompletePresenter(View view){
        setView(view);
        interactor = new BaseInteractor();
    }

    public interface View extends BaseView {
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
     * Exactly one file is attached. path must not be null, because new File throws
     * NullPointerException on null, and the file's existence is not checked here.
     */
    public void tastComplete(String id, String desc, String path){
        view.onShowProgress();
        File file = new File(path);
        // The part is sent under the field name "file" and takes its file name from the path.
        MultipartBody.Part part = interactor.getMultipartPart("file",file.getName(),file);
        JsonObject object = new JsonObject();
        object.addProperty("cid", Constants.CID);
        object.addProperty("method", "1120");
        object.addProperty("username", PrefManager.grabString("username"));
        object.addProperty("user_mobile_type_name", PrefManager.grabString("user_type_name"));
        object.addProperty("user_id", PrefManager.grabString("user_id"));
        object.addProperty("maintenance_id",id);
        object.addProperty("description",desc);

        interactor.onSubscribe(interactor.getService().taskCompleteRequest(interactor.getData(object),part), new RequestCallBack<JsonObject>() {
            @Override
            public void onFailure(String error) {
                view.onErrorMsg(error);
                view.onHideProgress();

            }

            @Override
            public void onSuccess(JsonObject response) {
                Gson gson = new Gson();
                DefaultResponsePojos response1 = gson.fromJson(response, DefaultResponsePojos.class);

                // onSuccess takes no argument, so on "00" only the status of the parsed reply is
                // used.
                if (response1.getStatus().equals("00")){
                    view.onSuccess();

                }else if (response1.getStatus().equals("07")){
                    view.onSessionExpired();

                }else{
                    view.onErrorMsg(response1.getDescription());

                }

            }

            @Override
            public void onFinish() {
                view.onHideProgress();
            }
        });

    }

}
