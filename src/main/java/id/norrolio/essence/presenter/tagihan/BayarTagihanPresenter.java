/*
 * Builds JSON requests for bill payment, work-order payment, a wallet debit, a saldo lookup and a
 * bill-detail lookup, sends each through BaseInteractor's requestApi service, and passes the
 * parsed reply back to a View. Every request carries the client id from Constants and user
 * identity fields read from PrefManager, plus a method value that tells these requests apart on
 * the shared service call. Each callback parses the reply with Gson and checks its status: "00"
 * leads to a success callback, "07" to onSessionExpired, and any other status to onErrorMsg with
 * the server's description. The constructor sets the view before any request can run, and
 * getCompositeSubscription exposes the interactor's subscription container.
 */
package id.norrolio.essence.presenter.tagihan;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.bradetro.appmodule.base.network.RequestCallBack;
import com.bradetro.appmodule.base.presenter.Presenter;
import com.bradetro.appmodule.base.utilities.MD5Util;
import com.bradetro.appmodule.base.view.BaseView;

import id.norrolio.essence.base.BaseInteractor;
import id.norrolio.essence.object.BillingInformation;
import id.norrolio.essence.pojos.DefaultResponsePojos;
import id.norrolio.essence.pojos.bill.BillsDetailPojo;
import id.norrolio.essence.pojos.peyment_method.DokuResponsePojo;
import id.norrolio.essence.pojos.peyment_method.NarobilResponsePojo;
import id.norrolio.essence.pojos.saldo.SaldoWalletResponse;
import id.norrolio.essence.preference.Constants;
import id.norrolio.essence.preference.PrefManager;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class BayarTagihanPresenter implements Presenter<BayarTagihanPresenter.View> {


    /**
     * getSaldo uses onShowLoadingSaldo/onHideLoadingSaldo instead of BaseView's
     * onShowProgress/onHideProgress, which the other requests use.
     */
    public interface View extends BaseView {

        /**
         * payment_method is the payment_type passed to payment or paymentMaintenance, handed back
         * unchanged.
         */
        void onSuccessNarobil(NarobilResponsePojo response, String payment_method);

        void onSuccessDoku(DokuResponsePojo response,       String payment_method);

        void onDebetSuccess(DefaultResponsePojos response);

        void onShowLoadingSaldo();

        void onHideLoadingSaldo();

        void onSaldoSuccess(SaldoWalletResponse saldoWalletResponse);

        void onSuccessDetail(BillsDetailPojo billsDetailPojo);


    }

    /**
     * Callbacks read this field when the reply arrives, so a view set later through setView also
     * receives replies to requests made before the change.
     */
    private BayarTagihanPresenter.View view;
    /**
     * Created once per presenter, so every request shares its service and its subscription
     * container.
     */
    private BaseInteractor interactor;


    public BayarTagihanPresenter(BayarTagihanPresenter.View view) {
        this.setView(view);
        interactor = new BaseInteractor();
    }

    @Override
    public void setView(BayarTagihanPresenter.View view) {
        this.view = view;
    }

    @Override
    public CompositeSubscription getCompositeSubscription() {
        return interactor.getCompositeSubscription();
    }

    /**
     * Sends method 1103 for the listed bills; amounts go out as the strings given. pin,
     * billing_information and paymemtGateway must be non-null, because isEmpty, the for-each and
     * equalsIgnoreCase dereference them.
     */
    public void payment(String amount, final String payment_type, String bank_code, String cc_name, String cc_card_number,
                        String cc_card_exp_month, String cc_card_exp_year, String cc_cvv, String news,
                        String totalAmountCumulative, List<BillingInformation> billing_information, String pin,
                        final String paymemtGateway) {
        view.onShowProgress();

        JsonObject request = new JsonObject();
        request.addProperty("method", "1103");
        request.addProperty("cid", Constants.CID);
        request.addProperty("username", PrefManager.grabString("username"));
        request.addProperty("user_mobile_type_name", PrefManager.grabString("user_type_name"));
        request.addProperty("user_mobile_type_name_id", PrefManager.grabString("user_id"));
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
        request.addProperty("payment_gateway", paymemtGateway);
        // An empty PIN is sent as an empty string; any other PIN is sent as the result of
        // MD5Util.generateMD5.
        request.addProperty("pin", (pin.isEmpty() ? "" : MD5Util.generateMD5(pin)));
        request.addProperty("totalAmountCumulative", totalAmountCumulative);

        JsonArray array = new JsonArray();

        // Each BillingInformation becomes one object in the billing_information array, in list
        // order; an empty list sends [].
        for (BillingInformation billingInformation : billing_information) {
            JsonObject object = new JsonObject();
            object.addProperty("billing_information_id", billingInformation.getBillingInformationId());
            object.addProperty("totalAmount", billingInformation.getTotalAmount());
            object.addProperty("produk", billingInformation.getProduk());
            object.addProperty("jenisProduk", billingInformation.getJenisProduk());
            object.addProperty("kodeProduk", billingInformation.getKodeProduk());
            object.addProperty("billingCode", billingInformation.getBillingCode());

            array.add(object);
        }

        request.add("billing_information", array);

        interactor.onSubscribe(interactor.getService().requestApi(request), new RequestCallBack<JsonObject>() {
            @Override
            public void onSuccess(JsonObject object) {

                // This parse reads only status and description; the same JsonObject is parsed
                // again below into the gateway-specific type, so both types read from one payload.
                DefaultResponsePojos responsePojos = new Gson().fromJson(object, DefaultResponsePojos.class);

                if (responsePojos.getStatus().equals("00")) {

                    // The match ignores case, so "DOKU" and "doku" both go to onSuccessDoku; any
                    // other value, including an empty string, is parsed as a NarobilResponsePojo.
                    if (paymemtGateway.equalsIgnoreCase("doku")) {
                        DokuResponsePojo dokuResponsePojo = new Gson().fromJson(object, DokuResponsePojo.class);
                        view.onSuccessDoku(dokuResponsePojo, payment_type);
                    } else {
                        NarobilResponsePojo narobilResponsePojo = new Gson().fromJson(object, NarobilResponsePojo.class);
                        view.onSuccessNarobil(narobilResponsePojo, payment_type);
                    }
                }  else if (responsePojos.getStatus().equals("07")) {
                    view.onSessionExpired();
                } else {
                    view.onErrorMsg(responsePojos.getDescription());
                }
            }

            @Override
            public void onFailure(String message) {
                view.onHideProgress();
                view.onErrorMsg(message);
            }

            @Override
            public void onFinish() {
                // Hides the progress shown at the start of payment; the success branches above do
                // not hide it themselves.
                view.onHideProgress();
            }
        });

    }

    /**
     * Sends method 1126 for one work order given by wo_number, with the same gateway branching and
     * status handling as payment. Card fields and totalAmountCumulative are sent as empty strings,
     * and no amount or billing_information array is included.
     */
    public void paymentMaintenance(String payment_type, String bank_code, String news,
                                   String wo_number, String pin,
                                   final String paymemtGateway) {
        view.onShowProgress();

        JsonObject request = new JsonObject();
        request.addProperty("method", "1126");
        request.addProperty("cid", Constants.CID);
        request.addProperty("username", PrefManager.grabString("username"));
        request.addProperty("user_mobile_type_name", PrefManager.grabString("user_type_name"));
        request.addProperty("user_mobile_type_name_id", PrefManager.grabString("user_id"));
        request.addProperty("user_mobile_type_name_nama", PrefManager.grabString("fullname"));

        request.addProperty("payment_type", payment_type);
        request.addProperty("bank_code", bank_code);
        request.addProperty("cc_name", "");
        request.addProperty("cc_card_number", "");
        request.addProperty("cc_card_exp_month", "");
        request.addProperty("cc_card_exp_year", "");
        request.addProperty("cc_cvv", "");
        request.addProperty("news", news);
        request.addProperty("wo_number", wo_number);
        request.addProperty("payment_gateway", paymemtGateway);
        // Same PIN rule as payment: an empty PIN stays empty and any other PIN is hashed.
        request.addProperty("pin", (pin.isEmpty() ? "" : MD5Util.generateMD5(pin)));
        request.addProperty("totalAmountCumulative", "");

        interactor.onSubscribe(interactor.getService().requestApi(request), new RequestCallBack<JsonObject>() {
            @Override
            public void onSuccess(JsonObject object) {

                DefaultResponsePojos responsePojos = new Gson().fromJson(object, DefaultResponsePojos.class);

                if (responsePojos.getStatus().equals("00")) {

                    if (paymemtGateway.equalsIgnoreCase("doku")) {
                        DokuResponsePojo dokuResponsePojo = new Gson().fromJson(object, DokuResponsePojo.class);
                        view.onSuccessDoku(dokuResponsePojo, payment_type);
                    } else {
                        NarobilResponsePojo narobilResponsePojo = new Gson().fromJson(object, NarobilResponsePojo.class);
                        view.onSuccessNarobil(narobilResponsePojo, payment_type);
                    }
                } else if (responsePojos.getStatus().equals("07")) {
                    view.onSessionExpired();
                } else {
                    view.onErrorMsg(responsePojos.getDescription());
                }
            }

            @Override
            public void onFailure(String message) {
                view.onHideProgress();
                view.onErrorMsg(message);
            }

            @Override
            public void onFinish() {
                view.onHideProgress();
            }
        });

    }

    /**
     * Sends method 1072 with nominal, email and news, and reports a "00" reply through
     * onDebetSuccess. Unlike payment, it sends no user id or full-name fields.
     */
    public void debetWallet(String nominal,String email,String news, String pin){
        view.onShowProgress();

        JsonObject object = new JsonObject();
        object.addProperty("method","1072");
        object.addProperty("cid", Constants.CID);
        object.addProperty("username",PrefManager.grabString("username"));
        object.addProperty("user_mobile_type_name",PrefManager.grabString("user_type_name"));
        object.addProperty("nominal",nominal);
        object.addProperty("email",email);
        object.addProperty("news",news);
        // The PIN always goes through generateMD5, without the empty check used by payment, so pin
        // must be non-null.
        object.addProperty("pin",MD5Util.generateMD5(pin));


        interactor.onSubscribe(interactor.getService().requestApi(object),new RequestCallBack<JsonObject>() {
            @Override
            public void onSuccess(JsonObject object) {

                DefaultResponsePojos response = new Gson().fromJson(object, DefaultResponsePojos.class);

                if (response.getStatus().equals("00")) {
                    view.onDebetSuccess(response);

                } else if(response.getStatus().equals("07")){
                    view.onSessionExpired();
                } else{
                    view.onErrorMsg(response.getDescription());
                }
            }

            @Override
            public void onFailure(String message) {
                view.onErrorMsg(message);
                view.onHideProgress();
            }

            @Override
            public void onFinish() {

                view.onHideProgress();

            }
        });

    }



    /**
     * Requests SaldoWalletResponse data with method 1064 and shows the saldo-specific loader
     * instead of the main progress indicator.
     */
    public void getSaldo(){
        view.onShowLoadingSaldo();

        JsonObject request = new JsonObject();
        request.addProperty("cid", Constants.CID);
        request.addProperty("method", "1064");
        request.addProperty("username", PrefManager.grabString("username"));
        request.addProperty("user_mobile_type_name", PrefManager.grabString("user_type_name"));
        // The email field is filled from the stored username, not from a separate email
        // preference.
        request.addProperty("email", PrefManager.grabString("username"));

        interactor.onSubscribe(interactor.getService().requestApi(request),new RequestCallBack<JsonObject>() {
            @Override
            public void onSuccess(JsonObject object) {
                SaldoWalletResponse saldoWalletResponse = new Gson().fromJson(object, SaldoWalletResponse.class);
                if (saldoWalletResponse.getStatus().equals("00")) {
                    // Only this branch hides the saldo loader inside onSuccess; the "07" and error
                    // branches do not, and onFinish hides it as well.
                    view.onSaldoSuccess(saldoWalletResponse);
                    view.onHideLoadingSaldo();
                } else if (saldoWalletResponse.getStatus().equals("07")) {
                    view.onSessionExpired();
                } else {
                    view.onErrorMsg(saldoWalletResponse.getDescription());
                }
            }

            @Override
            public void onFailure(String message) {
                view.onHideLoadingSaldo();
                view.onErrorMsg(message);
            }

            @Override
            public void onFinish() {
                view.onHideLoadingSaldo();
            }
        });


    }


    /**
     * Requests BillsDetailPojo data with method 1129. Unlike payment's list, billingInformationIds
     * may be null; a null list is sent as an empty billing_information array.
     */
    public void getDetailBills(final String category, List<String> billingInformationIds, String totalAmountCumulative,
                               String paymentGateway, final String paymentType, final String bankCode) {
        view.onShowProgress();

        JsonObject params = new JsonObject();
        params.addProperty("cid", Constants.CID);
        params.addProperty("method", "1129");
        params.addProperty("username", PrefManager.grabString("username"));
        // This id comes from the "mobile_tipe_id" preference, while payment and paymentMaintenance
        // fill the same field from "user_id".
        params.addProperty("user_mobile_type_name_id", PrefManager.grabString("mobile_tipe_id"));
        params.addProperty("user_mobile_type_name", PrefManager.grabString("user_type_name"));
        params.addProperty("user_mobile_type_name_nama", PrefManager.grabString("fullname"));
        params.addProperty("category", category);
        params.addProperty("payment_type", paymentType);
        params.addProperty("bank_code", bankCode);
        params.addProperty("payment_gateway", paymentGateway);
        params.addProperty("totalAmountCumulative", totalAmountCumulative);

        JsonArray billingInformations = new JsonArray();

        // Both branches attach the array, so billing_information is always present. For example,
        // ids ["A1","B2"] give [{"billing_information_id":"A1"},{"billing_information_id":"B2"}],
        // and null gives [].
        if (billingInformationIds != null) {
            for (String id : billingInformationIds) {
                JsonObject json = new JsonObject();
                json.addProperty("billing_information_id", id);

                billingInformations.add(json);
            }

            params.add("billing_information", billingInformations);
        } else {
            params.add("billing_information", billingInformations);
        }


        interactor.onSubscribe(interactor.getService().requestApi(params), new RequestCallBack<JsonObject>() {
            @Override
            public void onSuccess(JsonObject object) {
                // Logs the full raw reply under the presenter's tag before parsing it.
                Log.d("BayarTagihanPresenter",new Gson().toJson(object));
                BillsDetailPojo detailBills = new Gson().fromJson(object, BillsDetailPojo.class);

                if (detailBills.getStatus().equals("00")) {
                    view.onSuccessDetail(detailBills);
                } else if (detailBills.getStatus().equals("07")) {
                    view.onSessionExpired();
                } else {
                    view.onErrorMsg(detailBills.getDescription());
                }
            }

            @Override
            public void onFailure(String message) {
                view.onErrorMsg(message);
                view.onHideProgress();
            }

            @Override
            public void onFinish() {

                view.onHideProgress();

            }
        });

    }
}
