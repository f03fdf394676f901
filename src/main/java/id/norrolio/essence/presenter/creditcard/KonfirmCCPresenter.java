/*
 * Sends a credit card confirmation request built from an authentication id and a token id, and
 * reports the outcome to a View. konfirmCC adds Constants.CID, a fixed method code and the user's
 * name and mobile type name from PrefManager. It then passes the request to a BaseInteractor whose
 * composite subscription the caller can manage. The reply is parsed into a KonfirmCcResponsePojo
 * and routed by its status string.
 */
package id.norrolio.essence.presenter.creditcard;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.bradetro.appmodule.base.network.RequestCallBack;
import com.bradetro.appmodule.base.presenter.Presenter;
import com.bradetro.appmodule.base.view.BaseView;

import id.norrolio.essence.base.BaseInteractor;
import id.norrolio.essence.pojos.creditcard.KonfirmCcResponsePojo;
import id.norrolio.essence.preference.Constants;
import id.norrolio.essence.preference.PrefManager;

import rx.subscriptions.CompositeSubscription;

public class KonfirmCCPresenter implements Presenter<KonfirmCCPresenter.View> {
    private View view;
    private BaseInteractor interactor;

    public KonfirmCCPresenter(View view) {
        setView(view);
        interactor = new BaseInteractor();
    }

    @Override
    public void setView(View view) {
        this.view=view;
    }

    @Override
    public CompositeSubscription getCompositeSubscription() {
        return interactor.getCompositeSubscription();
    }

    /**
     * Progress is shown before the request is built; the "00" branch hides it again after
     * delivering the data.
     */
    public void konfirmCC(String authenticate, String token_id){
        view.onShowProgress();
        JsonObject request = new JsonObject();
        request.addProperty("cid", Constants.CID);
        request.addProperty("method", "1070");
        request.addProperty("username", PrefManager.grabString("username"));
        request.addProperty("user_mobile_type_name", PrefManager.grabString("user_type_name"));
        request.addProperty("authentication_id", authenticate);
        request.addProperty("token_id", token_id);

        interactor.onSubscribe(
                interactor.getService().requestApi(request),
                new RequestCallBack<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject response) {
                        KonfirmCcResponsePojo data = new Gson().fromJson(response, KonfirmCcResponsePojo.class);
                        // Status "00" delivers the parsed reply, "07" goes to onSessionExpired,
                        // and any other status passes the description to onGagal.
                        if(data.getStatus().equals("00")){
                            view.onSuccess(data);
                            view.onHideProgress();
                        }else if(data.getStatus().equals("07")){
                            view.onSessionExpired();
                        }else{
                            view.onGagal(data.getDescription());
                        }
                    }

                    @Override
                    public void onFailure(String e) {
                        // Transport failures reach the View through onErrorMsg, the same method
                        // used for other progress-based screens.
                        view.onErrorMsg(e);
                    }

                    @Override
                    public void onFinish() {
                    }
                }
        );
    }

    /**
     * View declares only the success and onGagal callbacks; the progress, error and session
     * methods called above must therefore come from BaseView.
     */
    public interface View extends BaseView {
        void onSuccess(KonfirmCcResponsePojo listData);
        void onGagal(String description);
    }
}
