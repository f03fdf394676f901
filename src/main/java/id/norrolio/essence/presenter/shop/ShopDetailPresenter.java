/*
 * Loads the details of one shop order, identified by a billing code, from the shared API endpoint
 * and hands the parsed DetailOrderShopResponse to the View. The request body carries the username
 * and user type name from PrefManager, the client id, a detail_mode of "order" and the code.
 * Progress uses the view's own onShowLoading/onHideLoading pair, and completion is forwarded to
 * the view's onFinish.
 */
package id.norrolio.essence.presenter.shop;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.bradetro.appmodule.base.network.RequestCallBack;
import com.bradetro.appmodule.base.presenter.Presenter;
import com.bradetro.appmodule.base.view.BaseView;

import id.norrolio.essence.base.BaseInteractor;
import id.norrolio.essence.pojos.shop.DetailOrderShopResponse;
import id.norrolio.essence.preference.Constants;
import id.norrolio.essence.preference.PrefManager;

import rx.subscriptions.CompositeSubscription;

public class ShopDetailPresenter implements Presenter<ShopDetailPresenter.View> {
    private BaseInteractor interactor;
    private View view;

    @Override
    public void setView(View view) {
        this.view = view;
    }

    @Override
    public CompositeSubscription getCompositeSubscription() {
        return interactor.getCompositeSubscription();
    }

    public interface View extends BaseView {
        void onShowLoading();

        void onHideLoading();

        void onFinish();

        void onFailure(String message);

        void onSuccess(DetailOrderShopResponse response);

        void onShowMsgOnly(String msg);
    }

    public ShopDetailPresenter(ShopDetailPresenter.View view) {
        setView(view);
        interactor = new BaseInteractor();
    }


    /**
     * Sends method "1118". The code argument is sent as billingCode exactly as given, with no
     * empty or null check here.
     */
    public void getDetailsOrder(String code) {
        view.onShowLoading();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("method", "1118");
        jsonObject.addProperty("username", PrefManager.grabString("username"));
        jsonObject.addProperty("user_mobile_type_name", PrefManager.grabString("user_type_name"));
        jsonObject.addProperty("cid", Constants.CID);
        jsonObject.addProperty("detail_mode", "order");
        jsonObject.addProperty("billingCode", code);

        interactor.onSubscribe(interactor.getService()
                .requestApi(jsonObject), new RequestCallBack<JsonObject>() {
            @Override
            public void onFailure(String message) {
                // A transport failure goes only to onFailure. Neither this callback nor onFinish
                // calls onHideLoading.
                view.onFailure(message);
            }

            @Override
            public void onFinish() {
                view.onFinish();
            }

            @Override
            public void onSuccess(JsonObject value) {
                DetailOrderShopResponse response = new Gson()
                        .fromJson(value, DetailOrderShopResponse.class);
                // Status "00" delivers the response and then hides loading, and "07" calls
                // onSessionExpired and then hides loading. Any other status passes the server
                // description to onShowMsgOnly without a hide call.
                if (response.getStatus().equals("00")){
                    view.onSuccess(response);
                    view.onHideLoading();
                }else if (response.getStatus().equals("07")) {
                    view.onSessionExpired();
                    view.onHideLoading();
                } else {
                    view.onShowMsgOnly(response.getDescription());
                }
            }
        });
    }

}
