/*
 * Fetches the stored user's profile and tells a view which of several outcomes occurred. getProfil
 * shows the view's own loading indicator and posts a JSON body with the client id, a method code,
 * and the username and user type from preferences. It then parses the response as ProfilResponse.
 * The status decides the callback: profile data, session expiry, an empty result or a plain
 * message. A transport failure goes to onFailure.
 */
package id.norrolio.essence.presenter.profil;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.bradetro.appmodule.base.network.RequestCallBack;
import com.bradetro.appmodule.base.presenter.Presenter;
import com.bradetro.appmodule.base.view.BaseView;

import id.norrolio.essence.base.BaseInteractor;
import id.norrolio.essence.pojos.profil.ProfilResponse;
import id.norrolio.essence.preference.Constants;
import id.norrolio.essence.preference.PrefManager;

import rx.subscriptions.CompositeSubscription;

public class ProfilPresenter implements Presenter<ProfilPresenter.View> {
    private View view;
    private BaseInteractor interactor;

    /**
     * getProfil calls onShowLoading and onHideLoading from this interface, not the onShowProgress
     * and onHideProgress that the other presenters call.
     */
    public interface View extends BaseView {
        void onGetProfilSuccess(ProfilResponse response);
        void onFailure(String error);
        void onEmpty();
        void onMsgOnly(String msg);
        void onShowLoading();
        void onHideLoading();
    }

    public ProfilPresenter(View view) {
        this.setView(view);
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

    public void getProfil() {
        view.onShowLoading();
        JsonObject jo = new JsonObject();
        jo.addProperty("cid", Constants.CID);
        jo.addProperty("method", "1003");
        jo.addProperty("username", PrefManager.grabString("username"));
        jo.addProperty("user_mobile_type_name", PrefManager.grabString("user_type_name"));

        interactor.onSubscribe(
                interactor.getService().requestApi(jo),
                new RequestCallBack<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject response) {
                        ProfilResponse profil = new Gson().fromJson(response, ProfilResponse.class);
                        // Only the "00" and "17" branches hide loading here. For "07", other
                        // statuses and failures, hiding it is left to the view's handler, because
                        // onFinish does nothing.
                        if (profil.getStatus().equals("00")) {
                            view.onGetProfilSuccess(profil);
                            view.onHideLoading();
                        } else if (profil.getStatus().equals("07")) {
                            view.onSessionExpired();
                        }else if (profil.getStatus().equals("17")) {
                            view.onHideLoading();
                            view.onEmpty();
                        } else {
                            view.onMsgOnly(profil.getDescription());
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        view.onFailure(error);
                    }

                    @Override
                    public void onFinish() {

                    }
                }
        );
    }

}
