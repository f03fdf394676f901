/*
 * Drives the cart screen: each public method shows its own progress indicator, builds a JSON
 * request with the client id, a MethodUtils code and the stored user identity, and sends it
 * through BaseInteractor's requestApi. Replies are parsed with Gson and routed by status string:
 * "00" to a success callback, "07" to onSessionExpired, and other codes to an empty or message
 * callback. The view must be set before any call, as the constructor does; subscriptions live in
 * the interactor's CompositeSubscription, which getCompositeSubscription exposes for
 * unsubscribing.
 */
package com.bradetro.ecommerce.presenter.cart;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.bradetro.appmodule.base.network.RequestCallBack;
import com.bradetro.appmodule.base.presenter.Presenter;
import com.bradetro.appmodule.base.view.BaseView;
import com.bradetro.ecommerce.base.BaseInteractor;
import com.bradetro.ecommerce.kode.MethodUtils;
import com.bradetro.ecommerce.kode.StatusUtils;
import com.bradetro.ecommerce.pojos.DefaultResponsePojos;
import com.bradetro.ecommerce.pojos.cart.CartListResponse;
import com.bradetro.ecommerce.preference.Constants;
import com.bradetro.ecommerce.preference.PrefManager;
import com.bradetro.ecommerce.presenter.order.KofirmOrderResponse;

import rx.subscriptions.CompositeSubscription;

public class CartListPresenter implements Presenter<CartListPresenter.View> {
    /**
     * Read when each reply arrives, not when the request is sent, so after setView the callbacks
     * go to the newly set view.
     */
    private View view;
    private BaseInteractor interactor;

    public CartListPresenter(View view) {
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
     * Loads the basket for the stored buyer, using the onShowLoading and onHideLoading pair, which
     * is separate from the indicators of the other two methods.
     */
    public void getProductCart() {
        view.onShowLoading();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("cid", Constants.CID);
        jsonObject.addProperty("method", MethodUtils.GET_PRODUCT_CART);
        // Values come from preferences as strings and are null when never saved; USER_TYPE_NAME is
        // sent twice, under buyer_mobile_type_name and user_mobile_type_name.
        jsonObject.addProperty("buyer_id", PrefManager.grabString(Constants.USER_ID));
        jsonObject.addProperty("buyer_mobile_type_name", PrefManager.grabString(Constants.USER_TYPE_NAME));
        jsonObject.addProperty("buyer_nama", PrefManager.grabString(Constants.FULLNAME));
        jsonObject.addProperty("username", PrefManager.grabString(Constants.USERNAME));
        jsonObject.addProperty("user_mobile_type_name", PrefManager.grabString(Constants.USER_TYPE_NAME));


        interactor.onSubscribe(interactor.getService().requestApi(jsonObject), new RequestCallBack<JsonObject>() {
            @Override
            public void onFailure(String message) {
                view.onFailure(message);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(JsonObject result) {
                CartListResponse response = new Gson().fromJson(result, CartListResponse.class);
                // Status is matched as exact text: "17" calls onEmpty, while "17 " or "017" falls
                // to the last branch and shows the description.
                if (response.getStatus().equals(StatusUtils.SUCCESS)) {
                    view.onCartSuccess(response);
                    view.onHideLoading();
                } else if (response.getStatus().equals(StatusUtils.SESSION_EXPIRED)) {
                    view.onSessionExpired();
                    view.onHideLoading();
                } else if (response.getStatus().equals(StatusUtils.DATA_TDK_DITEMUKAN)) {
                    view.onEmpty();
                    view.onHideLoading();
                } else {
                    view.onShowMsgOnly(response.getDescription());
                }
            }
        });
    }




    /**
     * Edits or removes one basket row; every argument, including quantity and price, is sent as a
     * JSON string, e.g. updateItem("12", "3", "15000", "edit") sends qty_order "3" with action
     * "edit".
     */
    public void updateItem(String product_basket_id, String qty_order, String product_price, String action) {
        view.onShowProgress();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("cid", Constants.CID);
        jsonObject.addProperty("method", MethodUtils.UPDATE_ITEM);
        jsonObject.addProperty("product_basket_id", product_basket_id);
        jsonObject.addProperty("action", action);
        jsonObject.addProperty("qty_order", qty_order);
        jsonObject.addProperty("product_price", product_price);

        jsonObject.addProperty("username", PrefManager.grabString(Constants.USERNAME));
        jsonObject.addProperty("user_mobile_type_name", PrefManager.grabString(Constants.USER_TYPE_NAME));

        interactor.onSubscribe(interactor.getService().requestApi(jsonObject), new RequestCallBack<JsonObject>() {
            @Override
            public void onFailure(String message) {
                // On transport failure the message goes to onErrorMsg, not to onFailure as in
                // getProductCart.
                view.onErrorMsg(message);
                view.onHideProgress();
            }

            @Override
            public void onFinish() {
                 view.onHideProgress();
            }
            @Override
            public void onSuccess(JsonObject result) {
                DefaultResponsePojos response = new Gson().fromJson(result, DefaultResponsePojos.class);
                if (response.getStatus().equals(StatusUtils.SUCCESS)) {
                    // The caller's action, captured by this callback, picks the handler: "edit"
                    // gives onUpdateSuccess, "cancel" gives onDeleteSuccess, and any other value
                    // gives no callback on success.
                    if (action.equals(Constants.EDIT)){
                        view.onUpdateSuccess(response);
                    } else if (action.equals(Constants.DELETE)){
                        view.onDeleteSuccess(response);
                    }
                } else if (response.getStatus().equals(StatusUtils.SESSION_EXPIRED)) {
                    view.onSessionExpired();
                }else {
                    view.onErrorMsg(response.getDescription());

                }
            }
        });
    }




    /**
     * Confirms the order for the stored buyer with identity fields only, without basket ids, and
     * drives the separate konf progress indicator.
     */
    public void confirmOrder() {
        view.onShowKonfProgress();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("cid", Constants.CID);
        jsonObject.addProperty("method", MethodUtils.CONFIRM_ORDER);
        jsonObject.addProperty("buyer_id", PrefManager.grabString(Constants.USER_ID));
        jsonObject.addProperty("buyer_mobile_type_name", PrefManager.grabString(Constants.USER_TYPE_NAME));
        jsonObject.addProperty("buyer_nama", PrefManager.grabString(Constants.FULLNAME));
        jsonObject.addProperty("username", PrefManager.grabString(Constants.USERNAME));
        jsonObject.addProperty("user_mobile_type_name", PrefManager.grabString(Constants.USER_TYPE_NAME));

        interactor.onSubscribe(interactor.getService().requestApi(jsonObject), new RequestCallBack<JsonObject>() {
            @Override
            public void onFailure(String message) {
                view.onErrorMsg(message);
                view.onHideKonfProgress();
            }

            @Override
            public void onFinish() {
                view.onHideKonfProgress();
            }

            @Override
            public void onSuccess(JsonObject result) {
                // Parsed into KofirmOrderResponse, a different model from the cart list, which the
                // view receives whole on status "00".
                KofirmOrderResponse response = new Gson().fromJson(result, KofirmOrderResponse.class);
                if (response.getStatus().equals(StatusUtils.SUCCESS)) {
                    view.onKonfrimOrderSuccess(response);
                } else if (response.getStatus().equals(StatusUtils.SESSION_EXPIRED)) {
                    view.onSessionExpired();
                }else {
                    view.onErrorMsg(response.getDescription());

                }
            }
        });


    }


    /**
     * onSessionExpired, onErrorMsg, onShowProgress and onHideProgress are called above but not
     * declared here, so they come from BaseView or its supertypes.
     */
    public interface View extends BaseView {
        void onShowLoading();

        void onHideLoading();

        void onFailure(String message);

        void onCartSuccess(CartListResponse response);

        void onEmpty();

        void onShowMsgOnly(String message);

        void onShowKonfProgress();

        void onHideKonfProgress();
        void onKonfrimOrderSuccess(KofirmOrderResponse response);


        void onUpdateSuccess(DefaultResponsePojos response);

        void onDeleteSuccess(DefaultResponsePojos response);

    }


}
