/*
 * Loads a page of maintenance tasks, filtered by status and keyword, and passes the parsed list to
 * a view. getListTask shows loading and builds a JSON request from the caller's paging and filter
 * strings plus PrefManager session values. It sends the request through requestApi and parses the
 * reply as TaskResponseResponse. The callback's onFinish simply forwards to the view's own
 * onFinish, so the view decides what happens once the request ends.
 */
package id.norrolio.essence.presenter.engineer;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.bradetro.appmodule.base.network.RequestCallBack;
import com.bradetro.appmodule.base.presenter.Presenter;
import com.bradetro.appmodule.base.view.BaseView;

import id.norrolio.essence.base.BaseInteractor;
import id.norrolio.essence.pojos.engineer.TaskResponseResponse;
import id.norrolio.essence.preference.Constants;
import id.norrolio.essence.preference.PrefManager;

import rx.subscriptions.CompositeSubscription;

public class TaskEngineerPresenter implements Presenter<TaskEngineerPresenter.View> {

    private BaseInteractor interactor;
    private View view;

    public TaskEngineerPresenter(View view){
        setView(view);
        this.interactor = new BaseInteractor();
    }

    /**
     * This View declares its own onFinish, which the request callback calls directly.
     */
    public interface View extends BaseView{
        void onSuccess(TaskResponseResponse responseResponse);
        void onEmpty();
        void onShowLoading();
        void onHideLoading();
        void onMsgOnly(String msg);
        void onFinish();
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

    /**
     * limit, offset, status and key are sent unchanged as strings, so paging arithmetic belongs to
     * the caller; limit "10" with offset "20", for example, sends exactly those two values.
     */
    public void getListTask(String limit,String offset,String status,String key){
        view.onShowLoading();
        JsonObject object = new JsonObject();
        object.addProperty("cid", Constants.CID);
        object.addProperty("method","1119");
        object.addProperty("username", PrefManager.grabString("username"));
        object.addProperty("user_mobile_type_name", PrefManager.grabString("user_type_name"));
        object.addProperty("status",status);

        object.addProperty("level",PrefManager.grabString("level"));
        object.addProperty("limit",limit);
        object.addProperty("offset",offset);
        object.addProperty("keyword",key);



        interactor.onSubscribe(
                interactor.getService().requestApi(object),
                new RequestCallBack<JsonObject>() {
                    @Override
                    public void onFailure(String error) {
                        // A request error is reported through onFailure, not through onMsgOnly.
                        view.onFailure(error);
                    }

                    @Override
                    public void onSuccess(JsonObject response) {
                        Gson gson = new Gson();
                        TaskResponseResponse responseResponse = gson.fromJson(response, TaskResponseResponse.class);
                        // "00" hides loading before delivering data, "07" calls onSessionExpired,
                        // "17" calls onEmpty and then hides loading, and any other value passes
                        // the description to onMsgOnly.
                        if (responseResponse.getStatus().equals("00")){
                            view.onHideLoading();
                            view.onSuccess(responseResponse);
                        }else if (responseResponse.getStatus().equals("07")){
                            view.onSessionExpired();
                        }else if (responseResponse.getStatus().equals("17")){
                            view.onEmpty();
                            view.onHideLoading();
                        }else{
                            view.onMsgOnly(responseResponse.getDescription());
                        }
                    }

                    @Override
                    public void onFinish() {
                        view.onFinish();
                    }
                });
    }
}
