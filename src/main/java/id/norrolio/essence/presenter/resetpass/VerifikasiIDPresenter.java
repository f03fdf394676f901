/*
 * Sends an ID check for a username and a number to the shared API endpoint through a
 * BaseInteractor, and reports the parsed reply to the attached View. The constructor attaches the
 * view before it creates the interactor, so varifikasiId and getCompositeSubscription work as soon
 * as construction returns. The view reaches the request subscriptions through
 * getCompositeSubscription.
 */
package id.norrolio.essence.presenter.resetpass;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.bradetro.appmodule.base.network.RequestCallBack;
import com.bradetro.appmodule.base.presenter.Presenter;
import com.bradetro.appmodule.base.view.BaseView;

import id.norrolio.essence.base.BaseInteractor;
import id.norrolio.essence.pojos.restpass.ValidasiKtpResponse;
import id.norrolio.essence.preference.Constants;

import rx.subscriptions.CompositeSubscription;

public class VerifikasiIDPresenter implements Presenter<VerifikasiIDPresenter.View> {
    private View view;
    private BaseInteractor interactor;

    @Override
    public void setView(View view) {
        this.view = view;
    }

    @Override
    public CompositeSubscription getCompositeSubscription() {
        return interactor.getCompositeSubscription();
    }

    public interface View extends BaseView {
        void onSuccess(ValidasiKtpResponse response);

    }

    public VerifikasiIDPresenter(View view) {
        setView(view);
        interactor = new BaseInteractor();
    }

    /**
     * Shows progress, then builds a JSON body with the client id, method "1005", the given
     * username and number, and create_sessionid "Y", and subscribes to requestApi. Both onFailure
     * and onFinish hide progress, and onFailure shows the message before hiding.
     */
    public void varifikasiId(String username, String number) {
        view.onShowProgress();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("cid", Constants.CID);
        jsonObject.addProperty("method", "1005");
        jsonObject.addProperty("username", username);
        jsonObject.addProperty("id", number);
        jsonObject.addProperty("create_sessionid", "Y");


        interactor.onSubscribe(interactor.getService().requestApi(jsonObject), new RequestCallBack<JsonObject>() {
            @Override
            public void onFailure(String message) {
                view.onErrorMsg(message);
                view.onHideProgress();
            }

            @Override
            public void onFinish() {
                view.onHideProgress();
            }

            @Override
            public void onSuccess(JsonObject value) {
                ValidasiKtpResponse response = new Gson()
                        .fromJson(value, ValidasiKtpResponse.class);
                // Only status "00" counts as success. Any other status shows the server's
                // description as an error message, so the view gets either onSuccess or onErrorMsg
                // for a parsed reply, never both.
                if (response.getStatus().equals("00")){
                    view.onSuccess(response);
                }else {
                    view.onErrorMsg(response.getDescription());
                }
            }
        });
    }
}
