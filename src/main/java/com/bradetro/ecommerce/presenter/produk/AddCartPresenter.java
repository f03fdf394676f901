/*
 * Adds a product to the buyer's cart, loads the products of one shop category, and loads the
 * buyer's cart. Each of these is one JSON request sent through a BaseInteractor with
 * interactor.onSubscribe, so the interactor's CompositeSubscription holds it, and
 * getCompositeSubscription exposes that subscription. Every request body carries cid "006MOB", a
 * method code, and login fields that PrefManager.grabString reads. Gson parses each reply into a
 * response pojo, and its status string picks the View callback: "00" goes to a success callback,
 * "07" to onSessionExpired, and other codes are handled differently in each method.
 */
package com.bradetro.ecommerce.presenter.produk;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.bradetro.appmodule.base.network.RequestCallBack;
import com.bradetro.appmodule.base.presenter.Presenter;
import com.bradetro.appmodule.base.view.BaseView;
import com.bradetro.ecommerce.base.BaseInteractor;
import com.bradetro.ecommerce.pojos.DefaultResponsePojos;
import com.bradetro.ecommerce.pojos.cart.CartListResponse;
import com.bradetro.ecommerce.pojos.produk.ProdukResponsePojo;
import com.bradetro.ecommerce.preference.PrefManager;

import rx.subscriptions.CompositeSubscription;

public class AddCartPresenter implements Presenter<AddCartPresenter.View> {

    /**
     * Every callback goes to this field. The anonymous callbacks read it when a reply arrives, so
     * after a setView call, replies to requests already in flight go to the new view.
     */
    private View view;
    /**
     * This is created once for each presenter. The request service and the CompositeSubscription
     * both come from it.
     */
    private BaseInteractor interactor;

    public AddCartPresenter(View view) {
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
     * Sends method "1110" with the product arguments passed through unchecked as strings, so
     * qtyOrder and productPrice reach the server in whatever format the caller built. Buyer id,
     * type name and full name come from PrefManager. The general progress shown here is hidden in
     * onFailure and in onFinish. A reply with "00" goes to onSuccess, "07" goes to
     * onSessionExpired, and any other status shows its description through onErrorMsg.
     */
    public void addProdukToCart(String shopCategoryId, String productShopId, String merchantId ,String productGambar, String productName,
                                String qtyOrder, String productPrice, String merchantBrand){
        view.onShowProgress();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("method", "1110");
        jsonObject.addProperty("cid", "006MOB");
        jsonObject.addProperty("shop_category_id", shopCategoryId);
        jsonObject.addProperty("product_shop_id", productShopId);
        jsonObject.addProperty("shop_category_id", shopCategoryId);
        jsonObject.addProperty("merchant_id", merchantId);
        jsonObject.addProperty("product_gambar", productGambar);
        jsonObject.addProperty("product_name", productName);
        jsonObject.addProperty("merchant_brand", merchantBrand);
        jsonObject.addProperty("qty_order", qtyOrder);
        jsonObject.addProperty("product_price", productPrice);
        // The stored "user_type_name" is sent twice, as buyer_mobile_type_name and as
        // user_mobile_type_name. The same buyer fields are sent by getProductCart.
        jsonObject.addProperty("buyer_id", PrefManager.grabString("user_id"));
        jsonObject.addProperty("buyer_mobile_type_name", PrefManager.grabString("user_type_name"));
        jsonObject.addProperty("buyer_nama", PrefManager.grabString("fullname"));
        jsonObject.addProperty("username", PrefManager.grabString("username"));
        jsonObject.addProperty("user_mobile_type_name", PrefManager.grabString("user_type_name"));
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
                DefaultResponsePojos defaultResponsePojos = new Gson().fromJson(jsonObject, DefaultResponsePojos.class);
                if (defaultResponsePojos.getStatus().equals("00")) {
                    view.onSuccess(defaultResponsePojos);
                }else if (defaultResponsePojos.getStatus().equals("07")) {
                    view.onSessionExpired();
                } else {
                    view.onErrorMsg(defaultResponsePojos.getDescription());
                }
            }
        });
    }
    /**
     * Requests method "1105" for one shop category and uses the product-specific loading pair.
     * onHideProductLoading runs only on "00" and "07" replies. A transport failure
     * (onProductFailure) and any other status (onShowProductMsgOnly) leave it to the view to clear
     * the indicator in those callbacks.
     */
    public void getProdukByCategory(String shopCategoryId) {
        view.onShowProductLoading();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("cid", "006MOB");
        jsonObject.addProperty("method", "1105");
        jsonObject.addProperty("shop_category_id", shopCategoryId);
        jsonObject.addProperty("username", PrefManager.grabString("username"));
        jsonObject.addProperty("user_mobile_type_name", PrefManager.grabString("user_type_name"));

        interactor.onSubscribe(interactor.getService().requestApi(jsonObject), new RequestCallBack<JsonObject>() {
            @Override
            public void onFailure(String msg) {
                view.onProductFailure(msg);
            }

            // Left empty because the loading state is ended inside the onSuccess branches instead.
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(JsonObject jsonObject) {
                ProdukResponsePojo  produkResponsePojo = new Gson().fromJson(jsonObject, ProdukResponsePojo.class);
                if (produkResponsePojo.getStatus().equals("00")) {
                    // The products are delivered before the indicator is hidden, so the view has
                    // data by the time loading ends.
                    view.onProductSuccess(produkResponsePojo);
                    view.onHideProductLoading();
                }else if (produkResponsePojo.getStatus().equals("07")) {
                    view.onSessionExpired();
                    view.onHideProductLoading();
                } else {
                    view.onShowProductMsgOnly(produkResponsePojo.getDescription());
                }

            }
        });
    }

    /**
     * Requests method "1111" for the stored buyer's cart without showing any indicator. Only "00"
     * (parsed CartListResponse to onCartSuccess) and "17" (onCartEmpty) reach the view. Transport
     * failures and other statuses make no view call.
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
     * onShowProgress, onHideProgress, onErrorMsg and onSessionExpired are called on the view but
     * not declared here, so they are inherited through BaseView. Product loading has its own
     * show/hide pair, separate from the general progress that addProdukToCart uses.
     */
    public interface View extends BaseView {

        void onShowProductLoading();

        void onHideProductLoading();

        void onShowProductMsgOnly(String msg);

        void onCartEmpty();

        void onCartSuccess(CartListResponse cartListResponse);

        void onProductFailure(String errMsg);

        void onProductSuccess(ProdukResponsePojo produkResponsePojo);

        void onSuccess(DefaultResponsePojos defaultResponsePojos);
    }
}
