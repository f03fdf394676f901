/*
 * Fetches a single forum message by id and routes the parsed result to a view. getDetailPosts
 * shows loading, builds a JSON request from session values in PrefManager plus the message id, and
 * sends it through the interactor's generic requestApi call. The reply is parsed as a
 * GroupFeedResponse, the same type the group feed uses, and its status chooses between delivering
 * the data, an empty state, session expiry or a plain message.
 */
package id.norrolio.essence.presenter.forum;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.bradetro.appmodule.base.network.RequestCallBack;
import com.bradetro.appmodule.base.presenter.Presenter;
import com.bradetro.appmodule.base.view.BaseView;

import id.norrolio.essence.base.BaseInteractor;
import id.norrolio.essence.pojos.forum.GroupFeedResponse;
import id.norrolio.essence.preference.Constants;
import id.norrolio.essence.preference.PrefManager;

import rx.subscriptions.CompositeSubscription;

public class DetailPostingPresenter implements Presenter<DetailPostingPresenter.View> {
  private View view;
  private BaseInteractor interactor;

  public DetailPostingPresenter (View view) {
    setView(view);
    interactor = new BaseInteractor();
  }

  @Override public void setView (View view) {
    this.view = view;
  }

  @Override public CompositeSubscription getCompositeSubscription () {
    return interactor.getCompositeSubscription();
  }

  public void getDetailPosts(String forum_message_id){
    view.onShowLoading();
    JsonObject object = new JsonObject();
    object.addProperty("cid", Constants.CID);
    object.addProperty("method", "1270");
    object.addProperty("username", PrefManager.grabString("username"));
    object.addProperty("user_mobile_type_name", PrefManager.grabString("user_type_name"));
    object.addProperty("forum_message_id", forum_message_id);
    object.addProperty("residential_id", PrefManager.grabString("resident_id"));


    // Loading is hidden only in the "00" and "17" branches; onFinish here does nothing, so after a
    // failure the view's onFailure is the only signal it gets.
    interactor.onSubscribe(interactor.getService().requestApi(object), new RequestCallBack<JsonObject>() {
      @Override public void onFailure (String msg) {
        view.onFailure(msg);
      }

      @Override public void onFinish () {
      }

      @Override public void onSuccess (JsonObject result) {
        GroupFeedResponse response = new Gson().fromJson(result, GroupFeedResponse.class);
        // onFeedSuccess runs before onHideLoading, so the view receives the data while its loading
        // indicator is still showing.
        if(response.getStatus().equals("00")){
          view.onFeedSuccess(response);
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
   * This view uses its own loading callbacks rather than BaseView's progress ones: getDetailPosts
   * drives onShowLoading and onHideLoading.
   */
  public interface View extends BaseView {
    void onFeedSuccess(GroupFeedResponse response);
    void onEmpty();
    void onFailure(String msg);
    void onHideLoading();
    void onMsgOnly(String msg);
    void onShowLoading();
  }

}
