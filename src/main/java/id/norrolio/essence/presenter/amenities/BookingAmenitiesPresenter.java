/*
 * Books an amenity slot and loads the slots for a given date, reporting each outcome to a View.
 * Both requests follow the same path: show progress, build a JSON body from Constants.CID, a
 * method code and session values taken from PrefManager, then submit it through the
 * BaseInteractor. The reply is parsed with Gson and handled according to its status string.
 * Progress is hidden in onFinish and also in onFailure, so onHideProgress is reached whether or
 * not the request fails.
 */
package id.norrolio.essence.presenter.amenities;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.bradetro.appmodule.base.network.RequestCallBack;
import com.bradetro.appmodule.base.presenter.Presenter;
import com.bradetro.appmodule.base.view.BaseView;

import id.norrolio.essence.base.BaseInteractor;
import id.norrolio.essence.pojos.DefaultResponsePojos;
import id.norrolio.essence.pojos.amenities.AmenitiesListResponse;
import id.norrolio.essence.pojos.amenities.SlotListResponse;
import id.norrolio.essence.preference.Constants;
import id.norrolio.essence.preference.PrefManager;

import rx.subscriptions.CompositeSubscription;

public class BookingAmenitiesPresenter implements Presenter<BookingAmenitiesPresenter.View> {
    private BaseInteractor interactor;
    private View view;

    public BookingAmenitiesPresenter(View view) {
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
     * schedule must be non-null because its hour is copied into the order. category is sent
     * exactly as given, unlike AmenitiesPresenter, which lowercases it.
     */
    public void bookingAmenities(String category, String amenityId, String dateBooking, String slotId
            , AmenitiesListResponse.SlotSchedule schedule, String qty) {
        view.onShowProgress();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("cid", Constants.CID);
        jsonObject.addProperty("method", "1257");
        jsonObject.addProperty("username", PrefManager.grabString("username"));
        jsonObject.addProperty("user_mobile_type_name", PrefManager.grabString("user_type_name"));
        // The booking names its sender using the stored user_id and fullname; the slot request
        // below sends neither field.
        jsonObject.addProperty("sender_id", PrefManager.grabString("user_id"));
        jsonObject.addProperty("sender_nama", PrefManager.grabString("fullname"));
        jsonObject.addProperty("category", category);
        jsonObject.addProperty("residential_id", PrefManager.grabString("resident_id"));
        // order_data is sent as a JSON array. This method puts exactly one order object in it,
        // carrying id, slot_id, booking_date, qty and hour.
        JsonArray orderArray = new JsonArray();
        JsonObject orderObject = new JsonObject();
        orderObject.addProperty("id", amenityId);
        orderObject.addProperty("slot_id", slotId);
        orderObject.addProperty("booking_date", dateBooking);
        orderObject.addProperty("qty", qty);
        orderObject.addProperty("hour", schedule.getHour());

        orderArray.add(orderObject);
        jsonObject.add("order_data", orderArray);

        interactor.onSubscribe(interactor.getService().requestApi(jsonObject), new RequestCallBack<JsonObject>() {
            @Override
            public void onFailure(String message) {
                view.onErrorMsg(message);
                view.onHideProgress();
            }

            @Override
            public void onSuccess(JsonObject object) {
                DefaultResponsePojos response = new Gson().fromJson(object, DefaultResponsePojos.class);
                // Only "00" and "07" get dedicated handling. Every other status, including "17",
                // which AmenitiesPresenter treats as empty, becomes an error message built from
                // the server's description.
                if (response.getStatus().equals("00")) {
                    view.onBookingSuccess();
                } else if (response.getStatus().equals("07")){
                    view.onSessionExpired();
                } else {
                    view.onErrorMsg(response.getDescription());
                }
            }

            @Override
            public void onFinish() {
                // Success replies reach no onHideProgress call in onSuccess, so this is where
                // progress is hidden after a parsed reply.
                view.onHideProgress();
            }
        });
    }

    /**
     * Sends method "1283" with the amenity id, date and category. Unlike bookingAmenities, it
     * carries no sender fields and no order array.
     */
    public void getSlotAmenities(String id, String dateBooking, String category){
        view.onShowProgress();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("cid", Constants.CID);
        jsonObject.addProperty("method", "1283");
        jsonObject.addProperty("id", id);
        jsonObject.addProperty("booking_date", dateBooking);
        jsonObject.addProperty("category", category);
        jsonObject.addProperty("username", PrefManager.grabString("username"));
        jsonObject.addProperty("user_mobile_type_name", PrefManager.grabString("user_type_name"));
        jsonObject.addProperty("residential_id", PrefManager.grabString("resident_id"));

        interactor.onSubscribe(interactor.getService().requestApi(jsonObject), new RequestCallBack<JsonObject>() {
            @Override
            public void onFailure(String message) {
                view.onErrorMsg(message);
                view.onHideProgress();
            }

            @Override
            public void onSuccess(JsonObject object) {
                SlotListResponse response = new Gson().fromJson(object, SlotListResponse.class);
                if (response.getStatus().equals("00")) {
                    // The whole parsed SlotListResponse goes to the View, which picks the slot
                    // whose id and schedule bookingAmenities later needs.
                    view.onSlotSuccess(response);
                } else if (response.getStatus().equals("07")){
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
     * onShowProgress, onHideProgress, onErrorMsg and onSessionExpired, all called above, are not
     * declared here and so come from BaseView.
     */
    public interface View extends BaseView {
        void onBookingSuccess();

        void onSlotSuccess(SlotListResponse response);
    }
}
