/*
 * Submits a new forum post with optional attachments and reports the outcome to a view. createPost
 * turns each local file path into a multipart part, builds a JSON request from its arguments plus
 * session values read through PrefManager, and hands both to the interactor's postingForum call.
 * The anonymous callback reports back to the view: failure shows the message and hides progress,
 * finish hides progress, and on success the parsed status picks success, session expiry or an
 * error message. The constructor sets the view, and it must be set before createPost runs because
 * createPost's first step calls it.
 */
package id.norrolio.essence.presenter.forum;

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

public class CreatePostingPresenter implements Presenter<CreatePostingPresenter.View> {
  private View view;
  private BaseInteractor interactor;

  /**
   * The view is stored before the interactor is built; getCompositeSubscription always reads from
   * this one interactor for the presenter's whole life.
   */
  public CreatePostingPresenter (View view) {
    setView(view);
    interactor = new BaseInteractor();
  }

  @Override public void setView (View view) {
    this.view = view;
  }

  @Override public CompositeSubscription getCompositeSubscription () {
    return interactor.getCompositeSubscription();
  }

  public void createPost(String forumId, String content, List<String> files){
    view.onShowProgress();
    List<MultipartBody.Part> filesToUpload = new ArrayList<>();
    // files must be non-null, since isEmpty is called on it; an empty list still sends the request
    // with no parts. Each path becomes one part keyed "file" and named by its last segment, e.g.
    // "/sdcard/a.jpg" is sent as "a.jpg".
    if (!files.isEmpty()){
      for (String s : files) {
        File file = new File(s);
        filesToUpload.add(interactor.getMultipartPart("file", file.getName(), file ));
      }
    }
    JsonObject object = new JsonObject();
    object.addProperty("cid", Constants.CID);
    object.addProperty("method", "1254");
    object.addProperty("username", PrefManager.grabString("username"));
    object.addProperty("user_mobile_type_name", PrefManager.grabString("user_type_name"));
    object.addProperty("forum_group_id", forumId);
    object.addProperty("content", content);
    // Sender id and name come from stored session values, not from the caller, so the post is
    // always attributed to the logged-in user.
    object.addProperty("sender_id", PrefManager.grabString("user_id"));
    object.addProperty("sender_nama", PrefManager.grabString("fullname"));
    object.addProperty("residential_id", PrefManager.grabString("resident_id"));

    interactor.onSubscribe(interactor.getService().postingForum(interactor.getData(object), filesToUpload), new RequestCallBack<JsonObject>() {
      @Override public void onFailure (String msg) {
        view.onErrorMsg(msg);
        view.onHideProgress();
      }

      @Override public void onFinish () {
        view.onHideProgress();
      }

      @Override public void onSuccess (JsonObject result) {
        DefaultResponsePojos response = new Gson().fromJson(result, DefaultResponsePojos.class);
        // Status "00" routes to onSuccess and "07" to onSessionExpired; any other status shows the
        // server's description through onErrorMsg.
        if(response.getStatus().equals("00")){
          view.onSuccess();
        } else if(response.getStatus().equals("07")){
          view.onSessionExpired();
        } else {
          view.onErrorMsg(response.getDescription());
        }
      }
    });
  }


  /**
   * Only onSuccess is added here; onShowProgress, onHideProgress, onErrorMsg and onSessionExpired
   * used above come from BaseView.
   */
  public interface View extends BaseView {
    void onSuccess();
  }
}
