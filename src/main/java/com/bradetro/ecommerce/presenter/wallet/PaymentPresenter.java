/*
 * Reads the wallet saldo, debits the wallet and submits an order payment, each as one JSON request
 * sent through a BaseInteractor whose CompositeSubscription tracks it. Every request carries cid
 * "006MOB", a method code, and username and user type from PrefManager. Replies are parsed with
 * Gson and routed by status: "00" to a success callback and "07" to onSessionExpired. The saldo
 * requests use the View's saldo loading pair. Debit and payment use BaseView's general progress
 * pair and show the description of any other status through onErrorMsg. The two payment overloads
 * share a name but build different requests.
 */
package com.bradetro.ecommerce.presenter.wallet;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.bradetro.appmodule.base.network.RequestCallBack;
import com.bradetro.appmodule.base.presenter.Presenter;
import com.bradetro.appmodule.base.utilities.MD5Util;
import com.bradetro.appmodule.base.view.BaseView;
import com.bradetro.ecommerce.base.BaseInteractor;
import com.bradetro.ecommerce.bean.ProdukOrder;
import com.bradetro.ecommerce.pojos.DefaultResponsePojos;
import com.bradetro.ecommerce.pojos.wallet.SaldoWalletResponse;
import com.bradetro.ecommerce.preference.PrefManager;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class PaymentPresenter implements Presenter<PaymentPresenter.View> {

    /**
     * The callbacks read this field at reply time, so setView redirects any results still pending.
     */
    private View view;
    private BaseInteractor interactor;

    public PaymentPresenter(View view) {
        setView(view);
        this.interactor = new BaseInteractor();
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
     * Sends method "1064", filling the email field with the stored username rather than a separate
     * email value. The saldo indicator is hidden on failure and after a "00" reply. On "07" only
     * onSessionExpired runs, and other statuses produce no callback.
     */
    public void getSaldo() {
        view.onShowLoadingSaldo();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("cid", "006MOB");
        jsonObject.addProperty("method", "1064");
        jsonObject.addProperty("username", PrefManager.grabString("username"));
        jsonObject.addProperty("user_mobile_type_name", PrefManager.grabString("user_type_name"));
        jsonObject.addProperty("email", PrefManager.grabString("username"));

        interactor.onSubscribe(interactor.getService().requestApi(jsonObject), new RequestCallBack<JsonObject>() {
            @Override
            public void onFailure(String msg) {
                view.onHideLoadingSaldo();
                view.onErrorMsg(msg);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(JsonObject jsonObject) {
                SaldoWalletResponse saldoWalletResponse = new Gson().fromJson(jsonObject, SaldoWalletResponse.class);
                if (saldoWalletResponse.getStatus().equals("00")) {
                    view.onSaldoSuccess(saldoWalletResponse);
                    view.onHideLoadingSaldo();
                }else if (saldoWalletResponse.getStatus().equals("07")) {
                    view.onSessionExpired();
                }
            }
        });
    }
    /**
     * This no-argument overload builds exactly the getSaldo request and routes "00" and "07" the
     * same way. Unlike getSaldo, onFailure here makes no view call.
     */
    public void payment() {
        view.onShowLoadingSaldo();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("cid", "006MOB");
        jsonObject.addProperty("method", "1064");
        jsonObject.addProperty("username", PrefManager.grabString("username"));
        jsonObject.addProperty("user_mobile_type_name", PrefManager.grabString("user_type_name"));
        jsonObject.addProperty("email", PrefManager.grabString("username"));

        interactor.onSubscribe(interactor.getService().requestApi(jsonObject), new RequestCallBack<JsonObject>() {
            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(JsonObject jsonObject) {
                SaldoWalletResponse saldoWalletResponse = new Gson().fromJson(jsonObject, SaldoWalletResponse.class);
                if (saldoWalletResponse.getStatus().equals("00")) {
                    view.onSaldoSuccess(saldoWalletResponse);
                    view.onHideLoadingSaldo();
                } else if (saldoWalletResponse.getStatus().equals("07")) {
                    view.onSessionExpired();
                }
            }
        });
    }

    /**
     * Sends method "1072" with nominal, email and news as the caller gave them; here email is an
     * argument rather than the stored username. General progress is shown first and hidden in both
     * onFailure and onFinish. The reply goes to onDebetSuccess on "00", onSessionExpired on "07",
     * and onErrorMsg with its description otherwise.
     */
    public void debetWallet(String nominal, String email, String news, String pin) {

        view.onShowProgress();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("method", "1072");
        jsonObject.addProperty("cid", "006MOB");
        jsonObject.addProperty("username", PrefManager.grabString("username"));
        jsonObject.addProperty("user_mobile_type_name", PrefManager.grabString("user_type_name"));
        jsonObject.addProperty("nominal", nominal);
        jsonObject.addProperty("email", email);
        jsonObject.addProperty("news", news);
        // Only the result of MD5Util.generateMD5 is put in the body. Unlike the payment overload,
        // an empty pin is still passed through it and sent.
        jsonObject.addProperty("pin", MD5Util.generateMD5(pin));


        interactor.onSubscribe(interactor.getService().requestApi(jsonObject), new RequestCallBack<JsonObject>() {
            @Override
            public void onFailure(String msg) {
                view.onErrorMsg(msg);
                view.onHideProgress();
            }

            @Override
            public void onFinish() {
                view.onHideProgress();
            }

            @Override
            public void onSuccess(JsonObject jsonObject) {
                DefaultResponsePojos response = new Gson().fromJson(jsonObject, DefaultResponsePojos.class);
                if (response.getStatus().equals("00")) {
                    view.onDebetSuccess(response);
                }else if (response.getStatus().equals("07")) {
                    view.onSessionExpired();
                }
                else {
                    view.onErrorMsg(response.getDescription());
                }
            }
        });
    }

    /**
     * Submits an order with method "1114". Buyer identity comes from PrefManager, the payment and
     * card fields come from the arguments unchanged, and each ProdukOrder becomes one object in
     * the product_order array. The totalAmountCumulative, fee and item totals are caller-supplied
     * strings; nothing here recomputes them from produkOrderList.
     */
    public void payment(String paymentType, String bankCode, String ccName, String ccCardNumber,
                        String ccCardExpMonth, String ccCardExpYear, String ccCvv,
                        String news, String totalAmountCumulative, List<ProdukOrder> produkOrderList,
                        String merchant_id, String pin, String total_fee_order, String total_item_order) {

        view.onShowProgress();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("method", "1114");
        jsonObject.addProperty("cid", "006MOB");
        jsonObject.addProperty("username", PrefManager.grabString("username"));
        jsonObject.addProperty("user_mobile_type_name", PrefManager.grabString("user_type_name"));
        // The stored "user_id" is sent under user_mobile_type_name_id. The address is read with
        // the key spelled "user_mobile_tipe_name_address", and that key must match the one used
        // when the address was stored.
        jsonObject.addProperty("user_mobile_type_name_id", PrefManager.grabString("user_id"));
        jsonObject.addProperty("user_mobile_type_name_address", PrefManager.grabString("user_mobile_tipe_name_address"));
        jsonObject.addProperty("user_mobile_type_name_nama", PrefManager.grabString("fullname"));
        jsonObject.addProperty("total_item_order", total_item_order);
        jsonObject.addProperty("total_fee_order", total_fee_order);
        jsonObject.addProperty("merchant_id", merchant_id);
        jsonObject.addProperty("payment_type", paymentType);
        jsonObject.addProperty("bank_code", bankCode);
        jsonObject.addProperty("cc_name", ccName);
        jsonObject.addProperty("cc_card_number", ccCardNumber);
        jsonObject.addProperty("cc_card_exp_month", ccCardExpMonth);
        jsonObject.addProperty("cc_card_exp_year", ccCardExpYear);
        jsonObject.addProperty("cc_cvv", ccCvv);
        jsonObject.addProperty("news", news);
        // An empty pin leaves the pin key out entirely: pin "" sends no pin field, while pin
        // "1234" sends its generateMD5 result. The pin must not be null, because isEmpty is called
        // on it.
        if (!pin.isEmpty()){
            jsonObject.addProperty("pin", MD5Util.generateMD5(pin));
        }
        jsonObject.addProperty("totalAmountCumulative", totalAmountCumulative);

        // Items are added in list order, and an empty produkOrderList still sends product_order as
        // []. qty_order takes each order's getTotalItemOrder. merchant_id appears both at the top
        // level (the argument) and in each item (from that order).
        JsonArray jsonArray = new JsonArray();
        for (ProdukOrder order : produkOrderList) {
            JsonObject obj = new JsonObject();
            obj.addProperty("product_basket_id", order.getProductBasketId());
            obj.addProperty("total_price_order", order.getTotalPriceOrder());
            obj.addProperty("qty_order", order.getTotalItemOrder());
            obj.addProperty("produk", order.getProduk());
            obj.addProperty("jenisProduk", order.getJenisProduk());
            obj.addProperty("kodeProduk", order.getKodeProduk());
            obj.addProperty("merchant_id", order.getMerchantId());
            obj.addProperty("merchant_brand", order.getMerchantBrand());
            jsonArray.add(obj);
        }

        jsonObject.add("product_order", jsonArray);

        // Progress is hidden in onFailure before the error message is shown, and hidden again in
        // onFinish.
        interactor.onSubscribe(interactor.getService().requestApi(jsonObject), new RequestCallBack<JsonObject>() {
            @Override
            public void onFailure(String msg) {
                view.onHideProgress();
                view.onErrorMsg(msg);
            }

            @Override
            public void onFinish() {
                view.onHideProgress();
            }

            @Override
            public void onSuccess(JsonObject jsonObject) {
                DefaultResponsePojos response = new Gson().fromJson(jsonObject, DefaultResponsePojos.class);
                if (response.getStatus().equals("00")) {
                    view.onPaymentSuccess(response);
                }else if (response.getStatus().equals("07")) {
                    view.onSessionExpired();
                }
                else {
                    view.onErrorMsg(response.getDescription());
                }
            }
        });
    }

    /**
     * Adds the saldo loading pair and three success callbacks; the progress, error and session
     * callbacks used above come from BaseView. onPaymentSuccess and onDebetSuccess both receive
     * DefaultResponsePojos, so the callback chosen, not the type, tells the view which request
     * finished.
     */
    public interface View extends BaseView{

        void onShowLoadingSaldo();

        void onHideLoadingSaldo();

        void onSaldoSuccess(SaldoWalletResponse saldoWalletResponse);

        void onPaymentSuccess(DefaultResponsePojos defaultResponsePojos);

        void onDebetSuccess(DefaultResponsePojos defaultResponsePojos);
    }
}
