/*
 * Sends one bill-payment request for a fixed product and passes the parsed reply to a View.
 * bpjsTransaksi shows progress and builds a JSON body from its arguments, PrefManager values and
 * Constants.CID. It sends the body through the interactor's service, and the callback converts the
 * reply with Gson and routes it by status string. procCode is final so the anonymous callback can
 * hand it back to onSuccess with the response, letting the View tell which processing code the
 * reply belongs to.
 */
package id.norrolio.essence.presenter.billpayment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.bradetro.appmodule.base.network.RequestCallBack;
import com.bradetro.appmodule.base.presenter.Presenter;
import com.bradetro.appmodule.base.utilities.MD5Util;
import com.bradetro.appmodule.base.view.BaseView;

import id.norrolio.essence.base.BaseInteractor;
import id.norrolio.essence.pojos.payment.BpjsResponsePojo;
import id.norrolio.essence.preference.Constants;
import id.norrolio.essence.preference.PrefManager;

import rx.subscriptions.CompositeSubscription;

public class BpjsPresenter implements Presenter<BpjsPresenter.View> {
    private View view;
    private BaseInteractor interactor;

    public BpjsPresenter(View v)
    {
        setView(v);
        interactor = new BaseInteractor();
    }

    @Override
    public void setView(View view) {
        this.view = view;
    }

    @Override
    public CompositeSubscription getCompositeSubscription() {
        // Returns the interactor's CompositeSubscription rather than one owned by the presenter,
        // so both refer to the same object.
        return interactor.getCompositeSubscription();
    }

    /**
     * The view must already be set, since the first step calls onShowProgress on it before any
     * request exists.
     */
    public void bpjsTransaksi(final String procCode,
                              String billingCode,
                              String pin)
    {
        view.onShowProgress();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("method",
                "1068");
        jsonObject.addProperty("username",
                PrefManager.grabString("username"));
        jsonObject.addProperty("user_mobile_type_name",
                PrefManager.grabString("user_type_name"));
        // The email field is filled from the stored "username" preference, the same value as the
        // username field.
        jsonObject.addProperty("email",
                PrefManager.grabString("username"));
        jsonObject.addProperty("processing_code",
                procCode);
        jsonObject.addProperty("cid",Constants.CID);
        jsonObject.addProperty("product","BPJS");
        // amount is always sent as an empty string, because this method takes no amount from its
        // caller.
        jsonObject.addProperty("amount","");
        jsonObject.addProperty("billingCode",
                billingCode);
        // The pin is passed through MD5Util.generateMD5 before it is added, so the body carries
        // the hash and not the pin as typed.
        jsonObject.addProperty("pin",
                MD5Util.generateMD5(pin));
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
            public void onSuccess(JsonObject data) {
                Gson gson = new Gson();
                BpjsResponsePojo tagihanResponsePojo = gson.fromJson(data, BpjsResponsePojo.class);
                // Example routing: status "00" calls onSuccess with the procCode given to
                // bpjsTransaksi, and "07" calls onSessionExpired. Any other status, such as "12",
                // shows getDescription through onErrorMsg. None of these branches hides progress;
                // only onFailure and onFinish do.
                if(tagihanResponsePojo.getStatus().equals("00")) {
                    view.onSuccess(procCode, tagihanResponsePojo);
                } else if(tagihanResponsePojo.getStatus().equals("07")) {
                    view.onSessionExpired();
                } else {
                    view.onErrorMsg(tagihanResponsePojo.getDescription());
                }
            }
        });
    }

    /**
     * onErrorMsg, onSessionExpired and the progress calls used above come from BaseView.
     */
    public interface View extends BaseView {

        void onSuccess(String procCode, BpjsResponsePojo tagihanResponsePojo);

    }
}
