/*
 * Loads a shop category's products and the buyer's cart, each by one JSON request sent through a
 * BaseInteractor and tracked in its CompositeSubscription. Requests carry cid "006MOB", a method
 * code and login fields from PrefManager. Gson parses each reply, and its status string chooses
 * the View callback. The bodies and status routing match the two load methods of AddCartPresenter,
 * but results go to this View's general onShowLoading/onHideLoading, onSuccess and onFailure.
 */
package com.bradetro.ecommerce.presenter.produk;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.bradetro.appmodule.base.network.RequestCallBack;
import com.bradetro.appmodule.base.presenter.Presenter;
import com.bradetro.appmodule.base.view.BaseView;
import com.bradetro.ecommerce.base.BaseInteractor;
import com.bradetro.ecommerce.pojos.cart.CartListResponse;
import com.bradetro.ecommerce.pojos.produk.ProdukResponsePojo;
import com.bradetro.ecommerce.preference.PrefManager;

import rx.subscriptions.CompositeSubscription;

public class ProdukPresenter implements Presenter<ProdukPresenter.View>{

    /**
     * This field is read by the callbacks when replies arrive, so a later setView redirects
     * requests that are still pending.
     */
    private View view;
    private BaseInteractor interactor;


    public ProdukPresenter(View view) {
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
     * Shows loading first. onHideLoading follows only "00" and "07" replies. A transport failure
     * goes to onFailure, and any other status goes to onShowMsgOnly without hiding it, so those
     * view callbacks must end the loading state themselves.
     */
    public void getProdukByCategory(String shopCategoryId) {
        view.onShowLoading();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("cid", "006MOB");
        jsonObject.addProperty("method", "1105");
        jsonObject.addProperty("shop_category_id", shopCategoryId);
        jsonObject.addProperty("username", PrefManager.grabString("username"));
        jsonObject.addProperty("user_mobile_type_name", PrefManager.grabString("user_type_name"));

        interactor.onSubscribe(interactor.getService().requestApi(jsonObject), new RequestCallBack<JsonObject>() {
            @Override
            public void onFailure(String msg) {
                view.onFailure(msg);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(JsonObject jsonObject) {
                // Gson fills only the reply keys that ProdukResponsePojo has fields for and
                // ignores the rest. getStatus drives the branch below.
                ProdukResponsePojo  produkResponsePojo = new Gson().fromJson(jsonObject, ProdukResponsePojo.class);
                if (produkResponsePojo.getStatus().equals("00")) {
                    view.onSuccess(produkResponsePojo);
                    view.onHideLoading();
                }else if (produkResponsePojo.getStatus().equals("07")) {
                    view.onSessionExpired();
                    view.onHideLoading();
                } else {
                    view.onShowMsgOnly(produkResponsePojo.getDescription());
                }

            }
        });
    }

    /**
     * Fetches the cart with method "1111" and no loading state. Nothing happens on failure, and
     * only "00" (onCartSuccess) and "17" (onCartEmpty) reach the view.
     */
    public void getProductCart(){

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("cid", "006MOB");
        jsonObject.addProperty("method", "1111");
        jsonObject.addProperty("buyer_id", PrefManager.grabString("user_id"));
        jsonObject.addProperty("buyer_mobile_type_name", PrefManager.grabString("user_type_name"));
        jsonObject.addProperty("buyer_nama", PrefManager.grabString("fullname"));
        jsonObject.addProperty("username", PrefManager.grabString("username"));
        jsonObject.addProperty("user_mobile_type_name", PrefManager.grabString("user_type_name"));

        interactor.onSubscribe(interactor.getService().requestApi(jsonObject), new RequestCallBack<JsonObject>() {
            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(JsonObject jsonObject) {
                CartListResponse response = new Gson().fromJson(jsonObject, CartListResponse.class);
                if (response.getStatus().equals("00")) {
                    view.onCartSuccess(response);
                } else if (response.getStatus().equals("17")) {
                    view.onCartEmpty();
                }
            }
        });
    }

    /**
     * onSessionExpired, called on status "07", is inherited from BaseView rather than declared
     * here.
     */
    public interface View extends BaseView {
        void onFailure(String message);
        void onCartEmpty();
        void onShowLoading();
        void onHideLoading();
        void onCartSuccess(CartListResponse cartListResponse);

        void onSuccess(ProdukResponsePojo produkResponsePojo);

        void onShowMsgOnly(String msg);
    }
}
