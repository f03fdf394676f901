/*
 * Fetches a history list, parsed as TagihanHistoryPojo, for the residential id saved in
 * PrefManager, and reports the outcome to a View. getListHistory shows loading, sends method
 * "1281" through the interactor created in the constructor, and the success callback picks one
 * view call by status code. The choices are onHistorySuccess for "00", onSessionExpired for "07",
 * onEmpty for "17", and onMsgOnly for anything else. Only the "00" and "17" branches call
 * onHideLoading.
 */
package id.norrolio.essence.presenter.myunit;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.bradetro.appmodule.base.network.RequestCallBack;
import com.bradetro.appmodule.base.presenter.Presenter;
import com.bradetro.appmodule.base.view.BaseView;

import id.norrolio.essence.base.BaseInteractor;
import id.norrolio.essence.pojos.tagihan.TagihanHistoryPojo;
import id.norrolio.essence.preference.Constants;
import id.norrolio.essence.preference.PrefManager;

import rx.subscriptions.CompositeSubscription;

public class BillingHistoryPresenter implements Presenter<BillingHistoryPresenter.View> {
    private BaseInteractor interactor;
    private View view;

    /**
     * Adds its own loading hooks and an empty-result case on top of BaseView. onFailure receives
     * the transport failure code, while onMsgOnly receives a server description.
     */
    public interface View extends BaseView
    {
        void onFailure(String message);
        void onHistorySuccess(TagihanHistoryPojo response);
        void onMsgOnly(String msg);
        void onShowLoading();
        void onHideLoading();
        void onEmpty();
    }

    public BillingHistoryPresenter(View view)
    {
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

    public void getListHistory()
    {
        view.onShowLoading();

        JsonObject json = new JsonObject();
        json.addProperty("method", "1281");
        json.addProperty("cid", Constants.CID);
        json.addProperty("username", PrefManager.grabString("username"));
        json.addProperty("user_mobile_type_name", PrefManager.grabString("user_type_name"));
        // The residential id comes from the saved "resident_id" preference, not from an argument,
        // so it must be stored before this call.
        json.addProperty("residential_id", PrefManager.grabString("resident_id"));

        interactor.onSubscribe(interactor.getService().requestApi(json), new RequestCallBack<JsonObject>() {
            @Override
            public void onFailure(String code) {
                view.onFailure(code);
            }

            // Empty here, so loading is hidden only from the success branches below.
            @Override
            public void onFinish() {  }

            @Override
            public void onSuccess(JsonObject json) {
                TagihanHistoryPojo response = new Gson().fromJson(json, TagihanHistoryPojo.class);
                if (response.getStatus().equals("00"))
                {
                    view.onHistorySuccess(response);
                    view.onHideLoading();
                }
                else if (response.getStatus().equals("07"))
                {
                    view.onSessionExpired();
                }
                else if (response.getStatus().equals("17"))
                {
                    view.onEmpty();
                    view.onHideLoading();
                }
                else view.onMsgOnly(response.getDescription());
            }
        });
    }
}
