/*
 * Cancels one amenity booking. cancelBooing shows progress and sends method "1277" with the
 * category, the booking id and session values from PrefManager through the BaseInteractor. It then
 * maps the Gson-parsed status to View calls: "00" to onSuccess, "07" to onSessionExpired, and
 * anything else to onErrorMsg with the server's description. Progress is hidden from both
 * onFailure and onFinish.
 */
package id.norrolio.essence.presenter.amenities;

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

public class CancelBookingPresenter implements Presenter<CancelBookingPresenter.View> {
    private BaseInteractor interactor;
    private View view;

    public CancelBookingPresenter(View view) {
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
     * Both arguments are sent unchanged. The body matches MyBookingPresenter.cancelBooing field
     * for field, so a change to the cancel request belongs in both places.
     */
    public void cancelBooing(String category, String bookingId) {
        view.onShowProgress();

        JsonObject object = new JsonObject();
        object.addProperty("cid", Constants.CID);
        object.addProperty("method", "1277");
        object.addProperty("username", PrefManager.grabString("username"));
        object.addProperty("user_mobile_type_name", PrefManager.grabString("user_type_name"));
        object.addProperty("category", category);
        object.addProperty("booking_id", bookingId);
        object.addProperty("residential_id", PrefManager.grabString("resident_id"));

        interactor.onSubscribe(interactor.getService().requestApi(object), new RequestCallBack<JsonObject>() {
            @Override
            public void onFailure(String message) {
                view.onErrorMsg(message);
                view.onHideProgress();
            }

            @Override
            public void onSuccess(JsonObject object) {
                // The reply is parsed only as DefaultResponsePojos, because the outcome depends on
                // nothing but its status and description.
                DefaultResponsePojos response = new Gson().fromJson(object, DefaultResponsePojos.class);
                if (response.getStatus().equals("00")) {
                    view.onSuccess();
                } else if (response.getStatus().equals("07")) {
                    view.onSessionExpired();
                } else {
                    view.onErrorMsg(response.getDescription());
                }
            }

            @Override
            public void onFinish() {
                view.onHideProgress();
            }
        });
    }

    /**
     * View adds only onSuccess; the progress, error and session methods used above come from
     * BaseView.
     */
    public interface View extends BaseView {
        void onSuccess();
    }
}
