/*
 * Submits a credit card payment covering one or more billing items and reports the result to a
 * View. payment copies the card, amount and user fields into a flat JSON request and adds the
 * user's identity from PrefManager. It then turns each BillingInformation into an object in a
 * billing_information array and sends the request through a BaseInteractor whose composite
 * subscription the caller can manage. The reply is parsed into a KartuKreditResponsePojo and
 * routed by its status string, while progress is hidden on failure and on finish.
 */
package id.norrolio.essence.presenter.creditcard;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.bradetro.appmodule.base.network.RequestCallBack;
import com.bradetro.appmodule.base.presenter.Presenter;
import com.bradetro.appmodule.base.view.BaseView;

import id.norrolio.essence.base.BaseInteractor;
import id.norrolio.essence.object.BillingInformation;
import id.norrolio.essence.pojos.creditcard.KartuKreditResponsePojo;
import id.norrolio.essence.preference.Constants;
import id.norrolio.essence.preference.PrefManager;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class PaymentCCPresenter implements Presenter<PaymentCCPresenter.View> {
    private View view;
    private BaseInteractor interactor;

    public PaymentCCPresenter(View view) {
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
     * Every amount and card field arrives as a string and is sent unchanged, so any formatting is
     * the caller's job.
     */
    public void payment(String amount, String payment_type, String bank_code, String cc_name, String cc_card_number, String cc_card_exp_month, String cc_card_exp_year, String cc_cvv,
                        String news, String totalAmountCumulative, List<BillingInformation> dataBilling){
        view.onShowProgress();
        JsonObject request = new JsonObject();
        request.addProperty("method", "1103");
        request.addProperty("cid", Constants.CID);
        request.addProperty("username", PrefManager.grabString("username"));
        request.addProperty("user_mobile_type_name", PrefManager.grabString("user_type_name"));
        // The user's mobile type id and full name are read from the mobile_tipe_id and fullname
        // preferences and sent alongside the username.
        request.addProperty("user_mobile_type_name_id", PrefManager.grabString("mobile_tipe_id"));
        request.addProperty("user_mobile_type_name_nama", PrefManager.grabString("fullname"));
        request.addProperty("amount", amount);
        request.addProperty("payment_type", payment_type);
        request.addProperty("bank_code", bank_code);
        request.addProperty("cc_name", cc_name);
        request.addProperty("cc_card_number", cc_card_number);
        request.addProperty("cc_card_exp_month", cc_card_exp_month);
        request.addProperty("cc_card_exp_year", cc_card_exp_year);
        request.addProperty("cc_cvv", cc_cvv);
        request.addProperty("news", news);
        request.addProperty("totalAmountCumulative", totalAmountCumulative);

        // Each billing item becomes one array element in list order, with its six fields copied by
        // getter. An empty list sends an empty billing_information array, while a null list throws
        // in the loop after progress is already shown and before any request is made.
        JsonArray list = new JsonArray();
        JsonObject listobj;
        for (BillingInformation lc: dataBilling){
            listobj = new JsonObject();
            listobj.addProperty("billing_information_id", lc.getBillingInformationId());
            listobj.addProperty("totalAmount", lc.getTotalAmount());
            listobj.addProperty("produk", lc.getProduk());
            listobj.addProperty("jenisProduk", lc.getJenisProduk());
            listobj.addProperty("kodeProduk", lc.getKodeProduk());
            listobj.addProperty("billingCode", lc.getBillingCode());
            list.add(listobj);
        }
        request.add("billing_information", list);

        interactor.onSubscribe(
                interactor.getService().requestApi(request),
                new RequestCallBack<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject response) {
                        KartuKreditResponsePojo data = new Gson().fromJson(response, KartuKreditResponsePojo.class);
                        // Status "00" delivers the parsed reply, "07" signals an expired session,
                        // and any other status shows the description via onErrorMsg. None of these
                        // branches hide progress; that is left to onFinish.
                        if(data.getStatus().equals("00")){
                            view.onSuccess(data);
                        }else if(data.getStatus().equals("07")){
                            view.onSessionExpired();
                        }else{
                            view.onErrorMsg(data.getDescription());
                        }
                    }

                    // Failures hide progress before showing the error text.
                    @Override
                    public void onFailure(String e) {
                        view.onHideProgress();
                        view.onErrorMsg(e);
                    }

                    @Override
                    public void onFinish() {
                        view.onHideProgress();
                    }
                }
        );
    }

    public interface View extends BaseView {
        void onSuccess(KartuKreditResponsePojo listData);
    }
}
