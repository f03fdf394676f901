/*
 * Sends a status decision for one maintenance quotation and tells the View the outcome.
 * sentQuotation adds the maintenance id and status to the stored user and resident fields under
 * method 1282 and sends the request through a BaseInteractor. Status "00" calls onQuotationSuccess
 * with the status that was sent, and "07" calls onSessionExpired. Other statuses and failures show
 * an error message. Progress is shown at the start and hidden in the failure and finish callbacks.
 */
package id.norrolio.essence.presenter.maintenane;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.bradetro.appmodule.base.network.RequestCallBack;
import com.bradetro.appmodule.base.presenter.Presenter;
import com.bradetro.appmodule.base.view.BaseView;

import id.norrolio.essence.base.BaseInteractor;
import id.norrolio.essence.pojos.DefaultResponsePojos;
import id.norrolio.essence.preference.Constants;
import id.norrolio.essence.preference.PrefManager;

import rx.subscriptions.CompositeSubscription;

public class QuotationPresenter implements Presenter<QuotationPresenter.View> {

    private View view;
    private BaseInteractor interactor;

    public QuotationPresenter(View view) {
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

    public void sentQuotation(String maintenance_id, String status){
        view.onShowProgress();
        JsonObject request = new JsonObject();
        request.addProperty("cid", Constants.CID);
        request.addProperty("method", "1282");
        request.addProperty("username", PrefManager.grabString("username"));
        request.addProperty("user_mobile_type_name",PrefManager.grabString("user_type_name"));
        request.addProperty("maintenance_id",maintenance_id);
        // The status is sent as given; its allowed values are not checked here.
        request.addProperty("status",status);
        request.addProperty("residential_id",PrefManager.grabString("resident_id"));
        interactor.onSubscribe(interactor.getService().requestApi(request), new RequestCallBack<JsonObject>() {
            @Override
            public void onSuccess(JsonObject result) {
                DefaultResponsePojos response = new Gson().fromJson(result,DefaultResponsePojos.class);
                if(response.getStatus().equals("00")) {
                    // The view gets back the status argument, not a value from the reply, so it
                    // learns which decision the server accepted.
                    view.onQuotationSuccess(status);
                } else if (response.getStatus().equals("07")) {
                    view.onSessionExpired();
                }
                else {
                    view.onErrorMsg(response.getDescription());
                }

            }

            @Override
            public void onFailure(String result) {
                // A transport failure shows its message first and then hides progress, so the
                // error does not wait for the finish callback.
                view.onErrorMsg(result);
                view.onHideProgress();
            }

            @Override
            public void onFinish() {
                view.onHideProgress();

            }
        });
    }
    public interface View extends BaseView {
        void onQuotationSuccess(String s);
    }
}
