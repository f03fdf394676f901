/*
 * Loads paginated comments of a forum message and posts new comments, reporting each outcome to
 * one view. Both methods build a JSON request with "properties" set to "comment" plus session
 * fields read from PrefManager, and send it through the interactor's requestApi call. getCommnets
 * parses a CommentsListResponse and routes by status to the list, an empty state, session expiry
 * or a message, using the loading callbacks. addComment parses a DefaultResponsePojos and uses the
 * progress callbacks instead. The two methods share only the view and the interactor.
 */
package id.norrolio.essence.presenter.forum;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.bradetro.appmodule.base.network.RequestCallBack;
import com.bradetro.appmodule.base.presenter.Presenter;
import com.bradetro.appmodule.base.view.BaseView;

import id.norrolio.essence.base.BaseInteractor;
import id.norrolio.essence.pojos.DefaultResponsePojos;
import id.norrolio.essence.pojos.forum.CommentsListResponse;
import id.norrolio.essence.preference.Constants;
import id.norrolio.essence.preference.PrefManager;

import rx.subscriptions.CompositeSubscription;

public class GroupCommentPresenter implements Presenter<GroupCommentPresenter.View> {
  private View view;
  private BaseInteractor interactor;

  public GroupCommentPresenter (View view) {
    setView(view);
    interactor = new BaseInteractor();
  }

  @Override public void setView (View view) {
    this.view = view;
  }

  @Override public CompositeSubscription getCompositeSubscription () {
    return interactor.getCompositeSubscription();
  }

  /**
   * limit and offset are passed through unchanged as strings; the caller owns the paging
   * arithmetic, and nothing here validates them.
   */
  public void getCommnets(String forumId, String limit, String offset){
    view.onShowLoading();
    JsonObject object = new JsonObject();
    object.addProperty("cid", Constants.CID);
    object.addProperty("method", "1253");
    object.addProperty("username", PrefManager.grabString("username"));
    object.addProperty("user_mobile_type_name", PrefManager.grabString("user_type_name"));
    object.addProperty("forum_message_id", forumId);
    // The "comment" value here matches addComment's request, so both methods ask the server about
    // comments, not likes.
    object.addProperty("properties", "comment");
    object.addProperty("limit", limit);
    object.addProperty("offset", offset);
    object.addProperty("residential_id", PrefManager.grabString("resident_id"));

    interactor.onSubscribe(interactor.getService().requestApi(object), new RequestCallBack<JsonObject>() {
      @Override public void onFailure (String msg) {
        view.onFailure(msg);
      }

      // Unlike addComment, finish is forwarded to the view's own onFinish rather than hiding
      // progress.
      @Override public void onFinish () {
        view.onFinish();

      }

      @Override public void onSuccess (JsonObject result) {
        CommentsListResponse response = new Gson().fromJson(result, CommentsListResponse.class);
        // Only "00" and "17" hide loading here; the "07" and fallback branches leave the loading
        // indicator to the view.
        if(response.getStatus().equals("00")){
          view.onCommentsListSuccess(response);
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
   * postId fills forum_message_id; sender id and name come from stored session values, not from
   * the caller.
   */
  public void addComment(String postId, String content){
    view.onShowProgress();
    JsonObject object = new JsonObject();
    object.addProperty("cid", Constants.CID);
    object.addProperty("method", "1255");
    object.addProperty("username", PrefManager.grabString("username"));
    object.addProperty("user_mobile_type_name", PrefManager.grabString("user_type_name"));
    object.addProperty("forum_message_id", postId);
    object.addProperty("content", content);
    object.addProperty("properties", "comment");
    object.addProperty("sender_id", PrefManager.grabString("user_id"));
    object.addProperty("sender_nama", PrefManager.grabString("fullname"));
    object.addProperty("residential_id", PrefManager.grabString("resident_id"));

    interactor.onSubscribe(interactor.getService().requestApi(object), new RequestCallBack<JsonObject>() {
      @Override public void onFailure (String msg) {
        view.onErrorMsg(msg);
        view.onHideProgress();
      }

      @Override public void onFinish () {
        view.onHideProgress();
      }

      // On "00" the view gets only a signal through onAddCommentSuccess; no comment data is passed
      // back.
      @Override public void onSuccess (JsonObject result) {
        DefaultResponsePojos response = new Gson().fromJson(result, DefaultResponsePojos.class);
        if(response.getStatus().equals("00")){
          view.onAddCommentSuccess();
        } else if(response.getStatus().equals("07")){
          view.onSessionExpired();
        } else {
          view.onErrorMsg(response.getDescription());
        }
      }
    });
  }
  /**
   * Declares both the loading callbacks used by getCommnets and onAddCommentSuccess for
   * addComment; progress, error and session callbacks come from BaseView.
   */
  public interface View extends BaseView{
    void onCommentsListSuccess(CommentsListResponse response);
    void onAddCommentSuccess();
    void onEmpty();
    void onFailure(String msg);
    void onFinish();
    void onHideLoading();
    void onMsgOnly(String msg);
    void onShowLoading();

  }
}
