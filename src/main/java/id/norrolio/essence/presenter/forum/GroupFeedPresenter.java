/*
 * Drives a forum group's feed: loading pages of posts, liking a post and removing a post.
 * getGroupFeed sends a paged request through requestApi and routes a GroupFeedResponse by status.
 * addLike sends a request with "properties" set to "like" and hands a LikeResponseResponse to the
 * view. deletePosting reuses the updateForum endpoint with action "remove", empty content and no
 * file parts. Every request carries session values read from PrefManager; feed loading uses the
 * loading callbacks, while like and delete use BaseView's progress callbacks.
 */
package id.norrolio.essence.presenter.forum;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.bradetro.appmodule.base.network.RequestCallBack;
import com.bradetro.appmodule.base.presenter.Presenter;
import com.bradetro.appmodule.base.view.BaseView;

import id.norrolio.essence.base.BaseInteractor;
import id.norrolio.essence.pojos.DefaultResponsePojos;
import id.norrolio.essence.pojos.forum.GroupFeedResponse;
import id.norrolio.essence.pojos.forum.LikeResponseResponse;
import id.norrolio.essence.preference.Constants;
import id.norrolio.essence.preference.PrefManager;

import java.util.ArrayList;

import okhttp3.MultipartBody;

import rx.subscriptions.CompositeSubscription;

public class GroupFeedPresenter implements Presenter<GroupFeedPresenter.View> {
  private View view;
  private BaseInteractor interactor;

  public GroupFeedPresenter(View view) {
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
   * group_id fills forum_group_id, and limit and offset are forwarded as strings; paging
   * arithmetic belongs to the caller.
   */
  public void getGroupFeed(String group_id, String limit, String offset){
    view.onShowLoading();
    JsonObject object = new JsonObject();
    object.addProperty("cid", Constants.CID);
    object.addProperty("method", "1252");
    object.addProperty("username", PrefManager.grabString("username"));
    object.addProperty("user_mobile_type_name", PrefManager.grabString("user_type_name"));
    object.addProperty("forum_group_id", group_id);
    object.addProperty("limit", limit);
    object.addProperty("offset", offset);
    object.addProperty("residential_id", PrefManager.grabString("resident_id"));

    interactor.onSubscribe(interactor.getService().requestApi(object), new RequestCallBack<JsonObject>() {
      @Override public void onFailure (String msg) {
        view.onFailure(msg);
      }

      @Override public void onFinish () {
        view.onFinish();
      }

      @Override public void onSuccess (JsonObject result) {
        GroupFeedResponse response = new Gson().fromJson(result, GroupFeedResponse.class);
        // Status "00" delivers the feed before hiding loading, while "17" hides loading before
        // onEmpty; "07" and other statuses leave loading to the view.
        if(response.getStatus().equals("00")){
          view.onFeedSuccess(response);
          view.onHideLoading();          
        }  else if(response.getStatus().equals("07")){
          view.onSessionExpired();
        } else if(response.getStatus().equals("17")){
          view.onHideLoading();
          view.onEmpty();
        } else {
          view.onMsgOnly(response.getDescription());
        }
      }
    });
  }

  /**
   * Sends the same method value "1255" as GroupCommentPresenter.addComment; only "properties"
   * differs ("like" versus "comment"), and content carries whatever the caller passes.
   */
  public void addLike(String postId, String content){
    view.onShowProgress();
    JsonObject object = new JsonObject();
    object.addProperty("cid", Constants.CID);
    object.addProperty("method", "1255");
    object.addProperty("username", PrefManager.grabString("username"));
    object.addProperty("user_mobile_type_name", PrefManager.grabString("user_type_name"));
    object.addProperty("forum_message_id", postId);
    object.addProperty("content", content);
    object.addProperty("properties", "like");
    // As with comments, the like is attributed to the stored session user, not to a
    // caller-supplied id.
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

      @Override public void onSuccess (JsonObject result) {
        // The like reply is parsed into its own type and handed whole to onLikeSuccess, unlike the
        // other calls that pass no data on success.
        LikeResponseResponse response = new Gson().fromJson(result, LikeResponseResponse.class);
        if(response.getStatus().equals("00")){
          view.onLikeSuccess(response);
        } else if(response.getStatus().equals("07")){
          view.onSessionExpired();
        } else {
          view.onErrorMsg(response.getDescription());
        }
      }
    });
  }

  /**
   * Deletion goes through updateForum with the same method value "1269" as
   * EditPostPresenter.posting; only the action "remove", the empty content and the empty part list
   * differ.
   */
  public void deletePosting(String postId){
    view.onShowProgress();
    // An empty list is still passed so updateForum receives the same argument shape as an edit,
    // just with no files.
    ArrayList<MultipartBody.Part> filesToUpload = new ArrayList<>();
    JsonObject object = new JsonObject();
    object.addProperty("cid", Constants.CID);
    object.addProperty("method", "1269");
    object.addProperty("username", PrefManager.grabString("username"));
    object.addProperty("user_mobile_type_name", PrefManager.grabString("user_type_name"));
    object.addProperty("content", "");
    object.addProperty("action", "remove");
    object.addProperty("forum_message_id", postId);
    object.addProperty("residential_id", PrefManager.grabString("resident_id"));

    interactor.onSubscribe(interactor.getService().updateForum(interactor.getData(object), filesToUpload),
        new RequestCallBack<JsonObject>() {
          @Override public void onFailure (String msg) {
            view.onErrorMsg(msg);
            view.onHideProgress();
          }

          @Override public void onFinish () {
            view.onHideProgress();
          }

          @Override public void onSuccess (JsonObject result) {
            DefaultResponsePojos response = new Gson().fromJson(result, DefaultResponsePojos.class);
            // Status "00" calls onDeletePostSuccess with no data; the view decides how to drop the
            // post from its feed.
            if(response.getStatus().equals("00")){
              view.onDeletePostSuccess();
            } else if(response.getStatus().equals("07")){
              view.onSessionExpired();
            } else {
              view.onErrorMsg(response.getDescription());
            }
          }
        });
  }

  /**
   * Declares callbacks for all three methods: feed loading, the like result and delete success;
   * progress, error and session callbacks come from BaseView.
   */
  public interface View extends BaseView {
    void onFailure(String msg);
    void onFeedSuccess(GroupFeedResponse response);
    void onMsgOnly(String msg);
    void onLikeSuccess(LikeResponseResponse response);
    void onEmpty();
    void onFinish();
    void onDeletePostSuccess();
    void onHideLoading();
    void onShowLoading();
  }
}
