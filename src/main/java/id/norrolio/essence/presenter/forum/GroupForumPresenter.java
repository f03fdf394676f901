/*
 * Requests the forum groups for a list of tower ids and reports the result to a view. getGroup
 * shows loading, puts session values from PrefManager and the ids into a JSON request, and sends
 * it through the interactor's requestApi call. The parsed GroupForumResponse status selects
 * delivering the groups, an empty state, session expiry or a plain message.
 */
package id.norrolio.essence.presenter.forum;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.bradetro.appmodule.base.network.RequestCallBack;
import com.bradetro.appmodule.base.presenter.Presenter;
import com.bradetro.appmodule.base.view.BaseView;

import id.norrolio.essence.base.BaseInteractor;
import id.norrolio.essence.pojos.forum.GroupForumResponse;
import id.norrolio.essence.preference.Constants;
import id.norrolio.essence.preference.PrefManager;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class GroupForumPresenter implements Presenter<GroupForumPresenter.View> {
  private View view;
  private BaseInteractor interactor;

  public GroupForumPresenter(View view){
    setView(view);
    interactor = new BaseInteractor();
  }

  @Override
  public void setView (View view) {
    this.view = view;
  }

  @Override
  public CompositeSubscription getCompositeSubscription () {
    return interactor.getCompositeSubscription();
  }

  /**
   * id_tower must be non-null; an empty list still sends an empty "tower_id" array. Each element
   * unboxes from Integer to int, so a null element throws NullPointerException before any request
   * is sent.
   */
  public void getGroup(List<Integer> id_tower){
    view.onShowLoading();
    JsonObject object = new JsonObject();
    object.addProperty("cid", Constants.CID);
    object.addProperty("method", "1251");
    object.addProperty("username", PrefManager.grabString("username"));
    object.addProperty("user_mobile_type_name", PrefManager.grabString("user_type_name"));
    object.addProperty("residential_id", PrefManager.grabString("resident_id"));
    // Example: ids [3, 7] become "tower_id": [3, 7] as JSON numbers, while every other field in
    // the request is a string.
    JsonArray array = new JsonArray();
    for (int i: id_tower) {
      array.add(i);
    }
    object.add("tower_id", array );

    interactor.onSubscribe(interactor.getService().requestApi(object), new RequestCallBack<JsonObject>() {
      @Override public void onFailure (String msg) {
        view.onFailure(msg);
      }

      // onFinish is empty; loading is hidden only inside onSuccess for "00" and "17".
      @Override public void onFinish () {
      }

      @Override public void onSuccess (JsonObject result) {
        GroupForumResponse response = new Gson().fromJson(result, GroupForumResponse.class);
        if(response.getStatus().equals("00")){
          view.onGroupSuccess(response);
          view.onHideLoading();          
        }  else if(response.getStatus().equals("07")){
          view.onSessionExpired();
        } else if(response.getStatus().equals("17")){
          view.onEmpty();
          view.onHideLoading();
        } else {
          view.onMsgOnly(response.getDescription());
        }
      }
    });
  }

  /**
   * Declares the loading callbacks and result callbacks for getGroup; onSessionExpired comes from
   * BaseView.
   */
  public interface View extends BaseView {
    void onGroupSuccess(GroupForumResponse response);
    void onFailure(String msg);
    void onMsgOnly(String msg);
    void onEmpty();
    void onHideLoading();
    void onShowLoading();
  }
}
