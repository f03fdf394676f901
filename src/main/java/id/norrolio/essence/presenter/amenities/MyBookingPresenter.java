/*
 * Loads the signed-in user's bookings and can cancel one of them. getBookingAmenities sends method
 * "1271" with the stored user_id and session values. It handles the reply as AmenitiesPresenter
 * does: "00" gives the list, "07" an expired session, "17" the empty state, and other codes a
 * message. cancelBooing builds the same "1277" request as CancelBookingPresenter and hides
 * progress in both onFailure and onFinish.
 */
package id.norrolio.essence.presenter.amenities;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.bradetro.appmodule.base.network.RequestCallBack;
import com.bradetro.appmodule.base.presenter.Presenter;
import com.bradetro.appmodule.base.view.BaseView;

import id.norrolio.essence.base.BaseInteractor;
import id.norrolio.essence.pojos.amenities.BookingListResponse;
import id.norrolio.essence.preference.Constants;
import id.norrolio.essence.preference.PrefManager;

import rx.subscriptions.CompositeSubscription;

public class MyBookingPresenter implements Presenter<MyBookingPresenter.View> {
    private BaseInteractor interactor;
    private View view;

    public MyBookingPresenter(View view) {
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
     * Takes no arguments: the user is identified only by the user_id, username and resident_id
     * already saved in PrefManager.
     */
    public void getBookingAmenities() {
        view.onShowLoading();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("cid", Constants.CID);
        jsonObject.addProperty("method", "1271");
        jsonObject.addProperty("username", PrefManager.grabString("username"));
        jsonObject.addProperty("user_mobile_type_name", PrefManager.grabString("user_type_name"));
        jsonObject.addProperty("user_id", PrefManager.grabString("user_id"));
        jsonObject.addProperty("residential_id", PrefManager.grabString("resident_id"));

        interactor.onSubscribe(interactor.getService().requestApi(jsonObject), new RequestCallBack<JsonObject>() {
            @Override
            public void onFailure(String message) {
                // A transport failure goes to onFailure only; unlike the "00" and "17" branches
                // below, it does not call onHideLoading.
                view.onFailure(message);
            }

            @Override
            public void onSuccess(JsonObject object) {
                BookingListResponse response = new Gson().fromJson(object, BookingListResponse.class);
                // Loading is hidden in the "00" and "17" branches. For "07" and for any other
                // code, the loading state is left to the View's own handlers.
                if (response.getStatus().equals("00")) {
                    view.onSuccess(response);
                    view.onHideLoading();
                } else if (response.getStatus().equals("07")) {
                    view.onSessionExpired();
                } else if (response.getStatus().equals("17")) {
                    view.onEmpty();
                    view.onHideLoading();
                } else {
                    view.onMsgOnly(response.getDescription());
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Uses onShowProgress and onHideProgress rather than the list's onShowLoading and
     * onHideLoading, so the cancel indicator is separate from the list's loading state.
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
            }

            @Override
            public void onFinish() {
                view.onHideProgress();
            }
        });
    }

    /**
     * Declares the list's loading, empty and message callbacks; the progress, error and session
     * methods used by cancelBooing come from BaseView.
     */
    public interface View extends BaseView {
        void onSuccess(BookingListResponse response);

        void onFailure(String msg);

        void onFinish();

        void onEmpty();

        void onMsgOnly(String msg);

        void onShowLoading();

        void onHideLoading();
    }
}
