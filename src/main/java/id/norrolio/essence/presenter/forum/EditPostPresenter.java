/*
 * Edits an existing forum post, keeping already uploaded images and adding new ones. posting
 * splits the supplied paths: entries starting with "http" are kept as existing remote images in a
 * JSON array, while the rest are read as local files and sent as multipart parts. Both go to the
 * interactor's updateForum call together with the new content, the action "edit" and session
 * values from PrefManager. The callback uses the same status routing as post creation: "00" to
 * onSuccess, "07" to session expiry, anything else to an error message.
 */
package id.norrolio.essence.presenter.forum;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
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

public class EditPostPresenter implements Presenter<EditPostPresenter.View> {
  private View view;
  private BaseInteractor interactor;

  public EditPostPresenter(View view) {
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

  public void posting( String forum_id, String message, List<String> files){
    view.onShowProgress();
    List<MultipartBody.Part> filesToUpload = new ArrayList<>();
    JsonArray array = new JsonArray();
    // Example: a list holding one address that starts with "http" and "/sdcard/b.jpg" yields one
    // array entry and one "file" part named "b.jpg". Because this is a prefix test, "https"
    // addresses also land in the array.
    if (!files.isEmpty()){
      for (String s : files) {
        if(!s.startsWith("http")) {
          File file = new File(s);
          filesToUpload.add(interactor.getMultipartPart("file", file.getName(), file));
        }else{
          array.add(s);
        }
      }
    }
    JsonObject object = new JsonObject();
    object.addProperty("cid", Constants.CID);
    object.addProperty("method", "1269");
    object.addProperty("username", PrefManager.grabString("username"));
    object.addProperty("user_mobile_type_name", PrefManager.grabString("user_type_name"));
    object.addProperty("content", message);
    // The "edit" action distinguishes this request from the removal that
    // GroupFeedPresenter.deletePosting sends with the same method value.
    object.addProperty("action", "edit");
    object.addProperty("residential_id", PrefManager.grabString("resident_id"));
    // The forum_id argument fills forum_message_id, identifying the post being edited.
    object.addProperty("forum_message_id", forum_id);
    // list_gambar is added only when at least one remote address was kept; with none the key is
    // absent rather than an empty array.
    if(array.size()>0)
      object.add("list_gambar", array);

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
   * Only onSuccess is added; progress, error and session callbacks come from BaseView.
   */
  public interface View extends BaseView{
    void onSuccess();
  }
}
