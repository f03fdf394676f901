/*
 * Drives two requests for prepaid credit, a price lookup and a payment, and reports each to its
 * own View callback. checkHargaPulsa sends method "1066" with product and amount. paymentPulsa
 * sends method "1068" with those fields plus billingCode, harga, email and a hashed pin. Both
 * requests show progress first, hide it on failure and finish, and parse the reply with Gson. Both
 * also route "00" to their success callback, "07" to onSessionExpired and other statuses to
 * onErrorMsg. Nothing in the presenter links the two calls, so any price used in paymentPulsa must
 * be passed in by the caller.
 */
package id.norrolio.essence.presenter.billpayment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.bradetro.appmodule.base.network.RequestCallBack;
import com.bradetro.appmodule.base.presenter.Presenter;
import com.bradetro.appmodule.base.utilities.MD5Util;
import com.bradetro.appmodule.base.view.BaseView;

import id.norrolio.essence.base.BaseInteractor;
import id.norrolio.essence.pojos.payment.HargaPulsaResponsePojo;
import id.norrolio.essence.pojos.payment.PulsaPrabayarResponsePojo;
import id.norrolio.essence.preference.Constants;
import id.norrolio.essence.preference.PrefManager;

import rx.subscriptions.CompositeSubscription;

public class PulsaPrabayarPresenter implements Presenter<PulsaPrabayarPresenter.View> {
    private View view;
    /**
     * Supplies requestApi and the CompositeSubscription returned by getCompositeSubscription. Both
     * request methods share this one interactor.
     */
    private BaseInteractor interactor;

    public PulsaPrabayarPresenter(View v)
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
        return interactor.getCompositeSubscription();
    }

    /**
     * This lookup sends no pin, billingCode or processing_code. product and amount are passed
     * through exactly as given.
     */
    public void checkHargaPulsa(String product, String amount) {
        view.onShowProgress();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("method", "1066");
        jsonObject.addProperty("cid", Constants.CID);
        jsonObject.addProperty("username", PrefManager.grabString("username"));
        jsonObject.addProperty("user_mobile_type_name", PrefManager.grabString("user_type_name"));
        jsonObject.addProperty("product", product);
        jsonObject.addProperty("amount", amount);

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
                HargaPulsaResponsePojo hargaResponse = gson.fromJson(data, HargaPulsaResponsePojo.class);
                // Status "00" delivers the parsed price reply to onHargaSuccess. "07" triggers
                // onSessionExpired, and anything else shows getDescription via onErrorMsg.
                if(hargaResponse.getStatus().equals("00")) {
                    view.onHargaSuccess(hargaResponse);
                } else if(hargaResponse.getStatus().equals("07")) {
                    view.onSessionExpired();
                } else {
                    view.onErrorMsg(hargaResponse.getDescription());
                }
            }
        });
    }

    /**
     * Here email comes from the caller rather than from PrefManager, and the method takes no
     * processing code because it is written as "299" below.
     */
    public void paymentPulsa(String product, String amount,
                             String billingCode,
                             String harga,
                             String email,
                             String pin)
    {
        view.onShowProgress();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("method",
                "1068");
        jsonObject.addProperty("cid",Constants.CID);
        // Fixed for every prepaid payment, so callers cannot change it.
        jsonObject.addProperty("processing_code",
                "299");
        jsonObject.addProperty("username",
                PrefManager.grabString("username"));
        jsonObject.addProperty("user_mobile_type_name",
                PrefManager.grabString("user_type_name"));
        jsonObject.addProperty("product",product);
        jsonObject.addProperty("amount",amount);
        jsonObject.addProperty("billingCode",
                billingCode);
        // harga is sent as the caller gives it. The presenter does not compare it with any earlier
        // checkHargaPulsa reply.
        jsonObject.addProperty("harga",harga);
        jsonObject.addProperty("email",email);
        // The pin is replaced by its MD5Util hash before it enters the body.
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
                PulsaPrabayarResponsePojo pulsaResponsePojo = gson.fromJson(data, PulsaPrabayarResponsePojo.class);
                // Example: a reply with status "00" reaches onPulsaPaymentSuccess, while status
                // "07" reaches onSessionExpired instead. A reply with another status shows its
                // description through onErrorMsg.
                if(pulsaResponsePojo.getStatus().equals("00")) {
                    view.onPulsaPaymentSuccess(pulsaResponsePojo);
                } else if(pulsaResponsePojo.getStatus().equals("07")) {
                    view.onSessionExpired();
                } else {
                    view.onErrorMsg(pulsaResponsePojo.getDescription());
                }
            }
        });
    }

    /**
     * Separate success callbacks keep the price reply and the payment reply apart. Failures from
     * both requests arrive through the shared onErrorMsg from BaseView.
     */
    public interface View extends BaseView {

        void onHargaSuccess(HargaPulsaResponsePojo hargaResponse);
        void onPulsaPaymentSuccess(PulsaPrabayarResponsePojo pulsaResponse);

    }
}
