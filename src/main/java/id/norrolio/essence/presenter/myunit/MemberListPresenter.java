/*
 * Loads the member list for the saved residential id and removes members, both through one
 * BaseInteractor created in the constructor. getMemberList sends method "1274" and signals through
 * the view's own onShowLoading and onHideLoading. deleteMember sends method "1276" with action
 * "remove" and uses the BaseView progress hooks instead, so the two requests signal separately.
 * Both dispatch on the reply status: "00" means success, "07" means session expiry, and other
 * statuses produce a message. Only the list request treats "17" as empty.
 */
package id.norrolio.essence.presenter.myunit;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.bradetro.appmodule.base.network.RequestCallBack;
import com.bradetro.appmodule.base.presenter.Presenter;
import com.bradetro.appmodule.base.view.BaseView;

import id.norrolio.essence.base.BaseInteractor;
import id.norrolio.essence.pojos.DefaultResponsePojos;
import id.norrolio.essence.pojos.member.MemberListResponse;
import id.norrolio.essence.preference.Constants;
import id.norrolio.essence.preference.PrefManager;

import rx.subscriptions.CompositeSubscription;

public class MemberListPresenter implements Presenter<MemberListPresenter.View> {
    private View view;
    private BaseInteractor interactor;

    /**
     * onFailure and onFinish receive the list request's transport callbacks directly.
     * onDeleteSuccess carries no data.
     */
    public interface View extends BaseView{
        void onFailure(String code);
        void onFinish();
        void onSuccess(MemberListResponse res);
        void onEmpty();
        void onMsgOnly(String msg);
        void onDeleteSuccess();
        void onShowLoading();
        void onHideLoading();
    }

    public MemberListPresenter(View view){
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
     * The user id and residential id are read from preferences, so the caller supplies nothing.
     */
    public void getMemberList(){
        view.onShowLoading();

        JsonObject json = new JsonObject();
        json.addProperty("cid", Constants.CID);
        json.addProperty("method", "1274");
        json.addProperty("username", PrefManager.grabString("username"));
        json.addProperty("user_mobile_type_name", PrefManager.grabString("user_type_name"));
        json.addProperty("user_id", PrefManager.grabString("user_id"));
        json.addProperty("residential_id", PrefManager.grabString("resident_id"));

        interactor.onSubscribe(interactor.getService().requestApi(json), new RequestCallBack<JsonObject>() {
            @Override
            public void onFailure(String code) {
                view.onFailure(code);
            }

            // Completion of the list request is forwarded to the view's onFinish rather than
            // hiding a progress indicator here.
            @Override
            public void onFinish() {
                view.onFinish();
            }

            @Override
            public void onSuccess(JsonObject json) {
                MemberListResponse res = new Gson().fromJson(json, MemberListResponse.class);

                if (res.getStatus().equals("00")){
                    view.onSuccess(res);
                    view.onHideLoading();
                }else if (res.getStatus().equals("07")) {
                    view.onSessionExpired();
                }else if (res.getStatus().equals("17")){
                    view.onHideLoading();
                    view.onEmpty();
                }else {
                    view.onMsgOnly(res.getDescription());
                }
            }
        });
    }

    /**
     * Only the member's id comes from the caller and is sent as "penyewa_id"; the session fields
     * and residential id come from preferences.
     */
    public void deleteMember(String id){
        view.onShowProgress();

        JsonObject json = new JsonObject();
        json.addProperty("cid", Constants.CID);
        json.addProperty("method", "1276");
        json.addProperty("username", PrefManager.grabString("username"));
        json.addProperty("user_mobile_type_name", PrefManager.grabString("user_type_name"));
        json.addProperty("user_id", PrefManager.grabString("user_id"));

        // The action key selects removal, and no member detail fields are sent.
        json.addProperty("action", "remove");
        json.addProperty("penyewa_id", id);

        json.addProperty("residential_id", PrefManager.grabString("resident_id"));

        interactor.onSubscribe(interactor.getService().requestApi(json), new RequestCallBack<JsonObject>() {
            @Override
            public void onFailure(String code) {
                // A transport failure shows the code and hides progress, as the add and edit
                // requests do.
                view.onErrorMsg(code);
                view.onHideProgress();
            }

            @Override
            public void onFinish() {
                view.onHideProgress();
            }

            @Override
            public void onSuccess(JsonObject json) {
                DefaultResponsePojos res = new Gson().fromJson(json, DefaultResponsePojos.class);

                // On "00" the view is told only that removal succeeded; the list is not
                // re-requested from here.
                if (res.getStatus().equals("00")){
                    view.onDeleteSuccess();
                }else if (res.getStatus().equals("07")) {
                    view.onSessionExpired();
                }else{
                    view.onErrorMsg(res.getDescription());
                }
            }
        });
    }
}
