/*
 * Loads the home screen's sections (news, live activities, promotions, banners, wallet balance and
 * bill total) through one method per section, each reporting to its own group of View callbacks.
 * Each method first shows that section's loading, then builds a JSON body from Constants.CID, a
 * method code and values read from PrefManager. It sends the body through the shared
 * BaseInteractor's requestApi and parses the reply with Gson into that section's response class.
 * The reply's status then decides the callback: "00" goes to the success callback and "07" to
 * onSessionExpired. News, activity and promo send any other status's description to their
 * onMsgOnly callback, and bill sends "17" to onEmptyBill.
 */
package id.norrolio.essence.presenter.home;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.bradetro.appmodule.base.network.RequestCallBack;
import com.bradetro.appmodule.base.presenter.Presenter;
import com.bradetro.appmodule.base.view.BaseView;

import id.norrolio.essence.base.BaseInteractor;
import id.norrolio.essence.pojos.banner.BannerResponse;
import id.norrolio.essence.pojos.bill.BillTotalResponse;
import id.norrolio.essence.pojos.liveactivities.LiveActivitiesResponse;
import id.norrolio.essence.pojos.news.NewsResponse;
import id.norrolio.essence.pojos.promo.PromoResponse;
import id.norrolio.essence.pojos.saldo.SaldoWalletResponse;
import id.norrolio.essence.preference.Constants;
import id.norrolio.essence.preference.PrefManager;

import rx.subscriptions.CompositeSubscription;

public class HomePresenter implements Presenter<HomePresenter.View> {

    /**
     * Every callback reads this field when the reply arrives, not when the request is sent, so
     * after setView a request already in flight reports to the newer view.
     */
    private View view;
    /**
     * Created once in the constructor and shared by all six requests; getCompositeSubscription
     * exposes the subscription group it holds.
     */
    private BaseInteractor interactor;

    /**
     * The view is set before the interactor exists; no request is sent until one of the get
     * methods is called.
     */
    public HomePresenter(View view) {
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
     * Every home section has its own loading and result callbacks, so sections load and report
     * separately. The hide-loading callbacks are sent after a "00" success, always after the
     * success callback; saldo, bill and banner also hide their loading when the request fails.
     */
    public interface View extends BaseView {
        void onFailurePromo(String message);
        void onShowLoadingPromo();
        void onHideLoadingPromo();
        void onPromoSuccess(PromoResponse response);

        void onFailureNews(String message);
        void onShowLoadingNews();
        void onHideLoadingNews();
        void onNewsSuccess(NewsResponse response);

        void onFailureBanner(String message);
        void onShowLoadingBanner();
        void onHideLoadingBanner();
        void onBannerSuccess(BannerResponse response);

        void onFailureActivity(String message);
        void onShowLoadingActivity();
        void onHideLoadingActivity();
        void onLiveActivitySuccess(LiveActivitiesResponse response);

        void onShowLoadingSaldo();
        void onHideLoadingSaldo();
        void onSaldoSuccess(SaldoWalletResponse response);

        void onMsgOnlyPromo(String message);
        void onMsgOnlyNews(String message);
        void onMsgOnlyActivity(String message);

        void onShowLoadingBill();
        void onHideLoadingBill();
        void onEmptyBill();
        void onBillSuccess(BillTotalResponse response);
    }

    /**
     * Asks for the first page of news: limit "3" with offset "0" requests at most three items
     * starting at the first, both sent as strings rather than JSON numbers.
     */
    public void getNews(){
        view.onShowLoadingNews();
        JsonObject mObject = new JsonObject();
        mObject.addProperty("cid", Constants.CID);
        // All requests go to the same requestApi call and differ only by this method code and
        // their fields, so a wrong code reaches a different server operation with no local error.
        mObject.addProperty("method", "1011");
        mObject.addProperty("limit", "3");
        mObject.addProperty("offset", "0");
        mObject.addProperty("residential_id", PrefManager.grabString("resident_id"));

        interactor.onSubscribe(interactor.getService().requestApi(mObject), new RequestCallBack<JsonObject>() {
            @Override
            public void onSuccess(JsonObject jsonObject) {
                NewsResponse response = new Gson().fromJson(jsonObject, NewsResponse.class);
                // Success is checked before session expiry, and on "00" the data is delivered
                // before the loading is hidden. Any other status shows the server's description
                // through onMsgOnlyNews.
                if (response.getStatus().equals("00")){
                    view.onNewsSuccess(response);
                    view.onHideLoadingNews();
                } else if (response.getStatus().equals("07")){
                    view.onSessionExpired();
                } else {
                    view.onMsgOnlyNews(response.getDescription());
                }
            }

            @Override
            public void onFailure(String message) {
                view.onFailureNews(message);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Unlike news and promo, this request sends the user's identity (username, user type name,
     * user id) and no limit or offset.
     */
    public void getActivities(){
        view.onShowLoadingActivity();
        JsonObject mObject = new JsonObject();
        mObject.addProperty("cid", Constants.CID);
        mObject.addProperty("method", "1275");
        mObject.addProperty("username", PrefManager.grabString("username"));
        mObject.addProperty("user_mobile_type_name", PrefManager.grabString("user_type_name"));
        mObject.addProperty("user_id", PrefManager.grabString("user_id"));
        mObject.addProperty("residential_id", PrefManager.grabString("resident_id"));

        interactor.onSubscribe(interactor.getService().requestApi(mObject), new RequestCallBack<JsonObject>() {
            @Override
            public void onSuccess(JsonObject jsonObject) {
                LiveActivitiesResponse response = new Gson().fromJson(jsonObject, LiveActivitiesResponse.class);
                if (response.getStatus().equals("00")){
                    view.onLiveActivitySuccess(response);
                    view.onHideLoadingActivity();
                } else if (response.getStatus().equals("07")){
                    view.onSessionExpired();
                } else {
                    view.onMsgOnlyActivity(response.getDescription());
                }
            }

            @Override
            public void onFailure(String message) {
                view.onFailureActivity(message);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Built the same way as getNews with a different method code, so it also asks for at most
     * three items from offset "0".
     */
    public void getPromotion(){
        view.onShowLoadingPromo();
        JsonObject mObject = new JsonObject();
        mObject.addProperty("cid", Constants.CID);
        mObject.addProperty("method", "1012");
        mObject.addProperty("limit", "3");
        mObject.addProperty("offset", "0");
        mObject.addProperty("residential_id", PrefManager.grabString("resident_id"));

        interactor.onSubscribe(interactor.getService().requestApi(mObject), new RequestCallBack<JsonObject>() {
            @Override
            public void onSuccess(JsonObject jsonObject) {
                PromoResponse response = new Gson().fromJson(jsonObject, PromoResponse.class);
                if (response.getStatus().equals("00")){
                    view.onPromoSuccess(response);
                    view.onHideLoadingPromo();
                } else if (response.getStatus().equals("07")){
                    view.onSessionExpired();
                } else {
                    view.onMsgOnlyPromo(response.getDescription());
                }
            }

            @Override
            public void onFailure(String message) {
                view.onFailurePromo(message);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Asks for up to ten banners from offset "0", more than the three used for news and promo.
     */
    public void getBanner(){
        view.onShowLoadingBanner();
        JsonObject mObject = new JsonObject();
        mObject.addProperty("cid", Constants.CID);
        mObject.addProperty("method", "1007");
        mObject.addProperty("limit", "10");
        mObject.addProperty("offset", "0");
        mObject.addProperty("residential_id", PrefManager.grabString("resident_id"));

        interactor.onSubscribe(interactor.getService().requestApi(mObject), new RequestCallBack<JsonObject>() {
            @Override
            public void onSuccess(JsonObject jsonObject) {
                BannerResponse response = new Gson().fromJson(jsonObject, BannerResponse.class);
                // Only "00" and "07" are handled here; any other status produces no banner
                // callback.
                if (response.getStatus().equals("00")){
                    view.onBannerSuccess(response);
                    view.onHideLoadingBanner();
                } else if (response.getStatus().equals("07")){
                    view.onSessionExpired();
                }
            }

            @Override
            public void onFailure(String message) {
                view.onHideLoadingBanner();
                view.onFailureBanner(message);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Sends username, user type name and residential id, with the same username preference also
     * sent as email.
     */
    public void getSaldo(){
        view.onShowLoadingSaldo();
        JsonObject mObject = new JsonObject();
        mObject.addProperty("cid", Constants.CID);
        mObject.addProperty("method", "1064");
        mObject.addProperty("username", PrefManager.grabString("username"));
        mObject.addProperty("user_mobile_type_name", PrefManager.grabString("user_type_name"));
        mObject.addProperty("email", PrefManager.grabString("username"));
        mObject.addProperty("residential_id", PrefManager.grabString("resident_id"));

        interactor.onSubscribe(interactor.getService().requestApi(mObject), new RequestCallBack<JsonObject>() {
            @Override
            public void onSuccess(JsonObject jsonObject) {
                SaldoWalletResponse response = new Gson().fromJson(jsonObject, SaldoWalletResponse.class);
                // As with banners, only "00" and "07" lead to a callback.
                if (response.getStatus().equals("00")){
                    view.onSaldoSuccess(response);
                    view.onHideLoadingSaldo();
                } else if (response.getStatus().equals("07")){
                    view.onSessionExpired();
                }
            }

            @Override
            public void onFailure(String message) {
                view.onHideLoadingSaldo();

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * The only home request that sends no residential_id; it identifies the user by username and
     * user type name alone.
     */
    public void getBillingInfo(){
        view.onShowLoadingBill();
        JsonObject mObject = new JsonObject();
        mObject.addProperty("cid", Constants.CID);
        mObject.addProperty("method", "1107");
        mObject.addProperty("username", PrefManager.grabString("username"));
        mObject.addProperty("user_mobile_type_name", PrefManager.grabString("user_type_name"));

        interactor.onSubscribe(interactor.getService().requestApi(mObject), new RequestCallBack<JsonObject>() {
            @Override
            public void onSuccess(JsonObject jsonObject) {
                BillTotalResponse response = new Gson().fromJson(jsonObject, BillTotalResponse.class);
                if (response.getStatus().equals("00")){
                    view.onBillSuccess(response);
                    view.onHideLoadingBill();
                } else if (response.getStatus().equals("07")){
                    view.onSessionExpired();
                } else if (response.getStatus().equals("17")){
                    view.onEmptyBill();
                }
            }

            @Override
            public void onFailure(String message) {
                view.onHideLoadingBill();

            }

            @Override
            public void onFinish() {

            }
        });
    }
}
