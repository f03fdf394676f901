/*
 * Runs the shop screen's three server calls: the category list, the products of one category, and
 * the buyer's cart. Each public method builds a JsonObject of request fields, partly from values
 * stored in PrefManager, and sends it through the shared BaseInteractor's service. When the reply
 * arrives, Gson parses it into a response type and the status string decides which View callback
 * runs. The View must be set before any request, since every success path calls it.
 * getCompositeSubscription exposes the interactor's subscriptions so the owner can manage them.
 */
package com.bradetro.ecommerce.presenter.home;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.bradetro.appmodule.base.network.RequestCallBack;
import com.bradetro.appmodule.base.presenter.Presenter;
import com.bradetro.appmodule.base.view.BaseView;
import com.bradetro.ecommerce.base.BaseInteractor;
import com.bradetro.ecommerce.pojos.cart.CartListResponse;
import com.bradetro.ecommerce.pojos.category.ShopCategoryResponsePojo;
import com.bradetro.ecommerce.pojos.produk.ProdukResponsePojo;
import com.bradetro.ecommerce.preference.PrefManager;

import rx.subscriptions.CompositeSubscription;

public class ShopKategoriPresenter implements Presenter<ShopKategoriPresenter.View>{
    private View view;
    /**
     * One interactor per presenter. All three requests go through it and share its
     * CompositeSubscription.
     */
    private BaseInteractor interactor;

    /**
     * Sets the view first and then creates the interactor, so both fields are ready before any
     * request method runs.
     */
    public ShopKategoriPresenter(View view) {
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

    /**
     * Requests the category list with method 1104 plus a username and mobile type name read from
     * PrefManager. Loading is shown before the call. Status "00" delivers the parsed categories
     * and "07" calls onSessionExpired; both hide the loading afterwards. Any other status sends
     * the server's description to onShowMsgOnly, and a transport failure goes to onFailure.
     */
    public void getShopCategory(){
        view.onShowLoading();
        JsonObject params = new JsonObject();
        params.addProperty("cid", "006MOB");
        params.addProperty("method", "1104");
        params.addProperty("username", PrefManager.grabString("username"));
        params.addProperty("user_mobile_type_name", PrefManager.grabString("user_type_name"));

        interactor.onSubscribe(interactor.getService().requestApi(params), new RequestCallBack<JsonObject>() {
            @Override
            public void onSuccess(JsonObject data) {
                Gson gson = new Gson();
                // Gson maps the JsonObject tree straight onto the pojo, so no round trip through a
                // JSON string is needed.
                ShopCategoryResponsePojo response = gson.fromJson(data, ShopCategoryResponsePojo.class);
                // Status is compared as an exact string, so "00" matches but a reply of "0" falls
                // through to the final branch.
                if (response.getStatus().equals("00")){
                    view.onCategorySuccess(response);
                    view.onHideLoading();
                } else if(response.getStatus().equals("07")){
                    view.onSessionExpired();
                    view.onHideLoading();
                } else {
                    view.onShowMsgOnly(response.getDescription());
                }
            }

            @Override
            public void onFailure(String message) {
                view.onFailure(message);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Same flow as getShopCategory, but for the products of one category. Method 1105 adds
     * shop_category_id, and results go to the product-specific loading, message and failure
     * callbacks rather than the category ones.
     */
    public void getProdukByCategory(String shopCategoryId){
        view.onShowProductLoading();
        JsonObject params = new JsonObject();
        params.addProperty("cid", "006MOB");
        params.addProperty("method", "1105");
        params.addProperty("shop_category_id", shopCategoryId);
        params.addProperty("username", PrefManager.grabString("username"));
        params.addProperty("user_mobile_type_name", PrefManager.grabString("user_type_name"));

        interactor.onSubscribe(interactor.getService().requestApi(params), new RequestCallBack<JsonObject>() {
            @Override
            public void onSuccess(JsonObject data) {
                Gson gson = new Gson();
                ProdukResponsePojo response = gson.fromJson(data, ProdukResponsePojo.class);
                if (response.getStatus().equals("00")){
                    view.onProductSuccess(response);
                    view.onHideProductLoading();
                } else if(response.getStatus().equals("07")){
                    view.onSessionExpired();
                    view.onHideProductLoading();
                } else {
                    view.onShowProductMsgOnly(response.getDescription());
                }
            }

            @Override
            public void onFailure(String message) {
                view.onProductFailure(message);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Fetches the cart with method 1111, sending buyer id, type and name alongside the usual
     * username and type. No loading is shown. "00" delivers the cart and "17" calls onCartEmpty;
     * any other status, or a failed request, produces no view callback.
     */
    public void getProductCart(){
        JsonObject params = new JsonObject();
        params.addProperty("cid", "006MOB");
        params.addProperty("method", "1111");
        params.addProperty("buyer_id", PrefManager.grabString("user_id"));
        params.addProperty("buyer_mobile_type_name", PrefManager.grabString("user_type_name"));
        params.addProperty("buyer_nama", PrefManager.grabString("fullname"));
        params.addProperty("username", PrefManager.grabString("username"));
        params.addProperty("user_mobile_type_name", PrefManager.grabString("user_type_name"));

        interactor.onSubscribe(interactor.getService().requestApi(params), new RequestCallBack<JsonObject>() {
            @Override
            public void onSuccess(JsonObject data) {
                Gson gson = new Gson();
                CartListResponse response = gson.fromJson(data, CartListResponse.class);
                if(response.getStatus().equals("00")){
                    view.onCartSuccess(response);
                } else if(response.getStatus().equals("17")){
                    view.onCartEmpty();
                }
            }

            @Override
            public void onFailure(String message) {}

            @Override
            public void onFinish() {}
        });
    }

    /**
     * Screen-side contract called from the request callbacks. It has separate category and product
     * variants of the loading, message and failure callbacks.
     */
    public interface View extends BaseView{
        void onShowLoading();
        void onHideLoading();
        void onCategorySuccess(ShopCategoryResponsePojo response);
        void onProductSuccess(ProdukResponsePojo response);
        void onShowMsgOnly(String message);
        void onFailure(String message);
        void onShowProductLoading();
        void onHideProductLoading();
        void onShowProductMsgOnly(String message);
        void onProductFailure(String message);
        void onCartSuccess(CartListResponse response);
        void onCartEmpty();
    }
}
