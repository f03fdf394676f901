/*
 * Assigns one or more engineers to a maintenance item and tells the view when the server accepts
 * it. assignEngineer builds a JSON request from the caller's maintenance id and status, the stored
 * user id and level, and the ids of the selected Datum entries. It sends the request through
 * requestApi and maps the reply's status string to onAssignSuccess, onSessionExpired or
 * onErrorMsg. Progress is shown before sending and hidden in onFinish.
 */
package id.norrolio.essence.presenter.engineer;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.bradetro.appmodule.base.network.RequestCallBack;
import com.bradetro.appmodule.base.presenter.Presenter;
import com.bradetro.appmodule.base.view.BaseView;

import id.norrolio.essence.base.BaseInteractor;
import id.norrolio.essence.pojos.DefaultResponsePojos;
import id.norrolio.essence.pojos.engineer.EngineerDevisionPojos;
import id.norrolio.essence.preference.Constants;
import id.norrolio.essence.preference.PrefManager;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class AssignEngineerPresenter implements Presenter<AssignEngineerPresenter.View> {

    private BaseInteractor interactor;
    private View view;

    public AssignEngineerPresenter(View view){
        setView(view);
        this.interactor = new BaseInteractor();
    }

    public interface View extends BaseView {
        void onAssignSuccess();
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
     * The loop iterates datumList directly, so it must not be null; an empty list sends an empty
     * member_id array.
     */
    public void assignEngineer(String id, List<EngineerDevisionPojos.Datum> datumList, String status){
        view.onShowProgress();
        JsonObject object = new JsonObject();
        object.addProperty("cid", Constants.CID);
        object.addProperty("method", "1123");
        object.addProperty("username", PrefManager.grabString("username"));
        object.addProperty("user_mobile_type_name", PrefManager.grabString("user_type_name"));
        object.addProperty("user_id", PrefManager.grabString("user_id"));
        object.addProperty("level", PrefManager.grabString("level"));
        object.addProperty("maintenance_id",id);
        object.addProperty("status",status);

        JsonArray array = new JsonArray();
        // Only each entry's id is kept, in list order, and duplicates are not removed: entries
        // with ids 3, 3 and 8 send [3, 3, 8].
        for (EngineerDevisionPojos.Datum datum : datumList){
            array.add(datum.getId());
        }
        object.add("member_id", array);

        // Logs the full request JSON, including the member ids, before it is sent.
        Log.d("AssignEngineerPresenter", new Gson().toJson(object));
        interactor.onSubscribe(interactor.getService().requestApi(object), new RequestCallBack<JsonObject>() {
            @Override
            public void onFailure(String error) {
                // Request errors go straight to onErrorMsg; in this presenter onHideProgress is
                // called only from onFinish.
                view.onErrorMsg(error);
            }

            @Override
            public void onSuccess(JsonObject response) {
                Gson gson = new Gson();
                DefaultResponsePojos response1 = gson.fromJson(response, DefaultResponsePojos.class);
                // onAssignSuccess takes no argument, so the parsed reply is used only for its
                // status and, on other statuses, its description.
                if (response1.getStatus().equals("00")){
                    view.onAssignSuccess();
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
