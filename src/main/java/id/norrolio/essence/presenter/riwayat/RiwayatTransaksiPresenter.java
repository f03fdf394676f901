/*
 * Fetches one page of the user's transaction history from the shared API endpoint and routes the
 * parsed reply to the View. The caller picks the page through limit and offset strings, which are
 * sent along with the user id, username, user type name and client id. Requests run through a
 * BaseInteractor, whose subscriptions the view reaches via getCompositeSubscription.
 */
package id.norrolio.essence.presenter.riwayat;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.bradetro.appmodule.base.network.RequestCallBack;
import com.bradetro.appmodule.base.presenter.Presenter;
import com.bradetro.appmodule.base.view.BaseView;

import id.norrolio.essence.base.BaseInteractor;
import id.norrolio.essence.pojos.riwayat.RiwayatTransaksiResponse;
import id.norrolio.essence.preference.Constants;
import id.norrolio.essence.preference.PrefManager;

import rx.subscriptions.CompositeSubscription;

public class RiwayatTransaksiPresenter implements Presenter<RiwayatTransaksiPresenter.View> {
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

    public interface View extends BaseView{
        void onSuccess(RiwayatTransaksiResponse response);

        void onFinish();

        void onShowMsgOnly(String msg);

        void onEmptyData();
    }

    public RiwayatTransaksiPresenter(RiwayatTransaksiPresenter.View view) {
        setView(view);
        interactor = new BaseInteractor();
    }

    /**
     * Sends method "1044" with limit and offset added as the given strings, unparsed and
     * unchecked, so the caller is responsible for their format.
     */
    public void getRiwayatTransaksi(String limit, String offset) {
        view.onShowProgress();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("method", "1044");

        jsonObject.addProperty("user_id", PrefManager.grabString("user_id"));
        jsonObject.addProperty("username", PrefManager.grabString("username"));
        jsonObject.addProperty("cid", Constants.CID);
        jsonObject.addProperty("user_mobile_type_name", PrefManager.grabString("user_type_name"));
        jsonObject.addProperty("limit", limit);
        jsonObject.addProperty("offset", offset);

        interactor.onSubscribe(interactor.getService().requestApi(jsonObject), new RequestCallBack<JsonObject>() {
            @Override
            public void onFailure(String message) {
                // A failure only reports the error message. Completion is forwarded to the view's
                // own onFinish rather than hiding progress here.
                view.onErrorMsg(message);
            }

            @Override
            public void onFinish() {
                view.onFinish();
            }

            @Override
            public void onSuccess(JsonObject value) {
                RiwayatTransaksiResponse response = new Gson()
                        .fromJson(value, RiwayatTransaksiResponse.class);
                // Statuses "00", "07" and "17" each call their view method and then
                // onHideProgress. Any other status only shows the description through
                // onShowMsgOnly, and this branch makes no hide call.
                if (response.getStatus().equals("00")){
                    view.onSuccess(response);
                    view.onHideProgress();
                }else if (response.getStatus().equals("07")) {
                    view.onSessionExpired();
                    view.onHideProgress();
                }else if (response.getStatus().equals("17")) {
                    view.onEmptyData();
                    view.onHideProgress();
                }else {
                    view.onShowMsgOnly(response.getDescription());
                }
            }
        });

    }
}
