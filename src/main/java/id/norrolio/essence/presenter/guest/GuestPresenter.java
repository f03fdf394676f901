/*
 * Backs a guest form: it loads guest categories and the gate list, then adds a new guest or edits
 * an existing one from the form values. Each method builds a JSON request from fixed fields,
 * session values read from PrefManager and its own arguments. It sends the request through the
 * BaseInteractor created in the constructor and maps the reply status to a view callback.
 * Categories, gates and saving each use their own indicator: loading, gate loading and progress.
 * addGuest and editGuest take the same GateListResponse.Datum type that getGates delivers, and
 * each item's selected flag decides which gates are sent.
 */
package id.norrolio.essence.presenter.guest;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.bradetro.appmodule.base.network.RequestCallBack;
import com.bradetro.appmodule.base.presenter.Presenter;
import com.bradetro.appmodule.base.view.BaseView;

import id.norrolio.essence.base.BaseInteractor;
import id.norrolio.essence.pojos.DefaultResponsePojos;
import id.norrolio.essence.pojos.guest.AddGuestResponse;
import id.norrolio.essence.pojos.guest.GateListResponse;
import id.norrolio.essence.pojos.guest.GuestCategoryResponse;
import id.norrolio.essence.preference.Constants;
import id.norrolio.essence.preference.PrefManager;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class GuestPresenter implements Presenter<GuestPresenter.View> {

    private View view;
    private BaseInteractor interactor;

    public GuestPresenter(View view) {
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
     * On "00" the categories are delivered and then loading is hidden. Any status other than "00"
     * or "07" only hides loading and shows no message.
     */
    public void getCategoryGuest() {
        view.onShowLoading();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("cid", Constants.CID);
        jsonObject.addProperty("method", "1261");
        jsonObject.addProperty("username", PrefManager.grabString("username"));
        jsonObject.addProperty("user_mobile_type_name", PrefManager.grabString("user_type_name"));
        jsonObject.addProperty("residential_id", PrefManager.grabString("resident_id"));

        interactor.onSubscribe(interactor.getService().requestApi(jsonObject), new RequestCallBack<JsonObject>() {
            @Override
            public void onFailure(String message) {
                // Failure and finish go to the view unchanged, so hiding loading after an error is
                // left to its onFailure or onFinish.
                view.onFailure(message);
            }

            @Override
            public void onFinish() {
                view.onFinish();
            }

            @Override
            public void onSuccess(JsonObject response) {
                GuestCategoryResponse res = new Gson().fromJson(response, GuestCategoryResponse.class);
                if (res.getStatus().equals("00")) {
                    view.onCategorySuccess(res);
                    view.onHideLoading();
                } else if (res.getStatus().equals("07")) {
                    view.onSessionExpired();
                } else {
                    view.onHideLoading();
                }
            }
        });
    }

    /**
     * All arguments except day and gates are sent unchanged, and the session ids are added from
     * PrefManager. Both lists are iterated, so neither may be null.
     */
    public void addGuest(String categoryId, String name, String noHp, String inDate, String outDate, String accessCode, List<GateListResponse.Datum> gates, List<String> day, String permanent) {
        view.onShowProgress();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("cid", Constants.CID);
        jsonObject.addProperty("method", "1262");
        jsonObject.addProperty("username", PrefManager.grabString("username"));
        jsonObject.addProperty("user_mobile_type_name", PrefManager.grabString("user_type_name"));
        jsonObject.addProperty("user_id", PrefManager.grabString("user_id"));
        jsonObject.addProperty("guest_category_id", categoryId);
        jsonObject.addProperty("name", name);
        jsonObject.addProperty("no_hp", noHp);
        jsonObject.addProperty("checkin_date", inDate);
        jsonObject.addProperty("checkout_date", outDate);
        jsonObject.addProperty("access_code", accessCode);
        jsonObject.addProperty("permanent", permanent);
        jsonObject.addProperty("residential_id", PrefManager.grabString("resident_id"));

        // Each day string becomes its own object. For example, ["Mon","Tue"] is sent as
        // days_in_week [{"day":"Mon"},{"day":"Tue"}], and an empty list sends an empty array.
        JsonArray arrayDay = new JsonArray();
        for (String d : day) {
            JsonObject jsonObjectDay = new JsonObject();
            jsonObjectDay.addProperty("day", d);
            arrayDay.add(jsonObjectDay);
        }
        jsonObject.add("days_in_week", arrayDay);

        // only the gates the user selected are sent
        JsonArray jsonArray = new JsonArray();
        // For example, three gates with only the second one selected give gate_access [{"gate_id":
        // its id}]. If no gate is selected, an empty array is sent.
        for (GateListResponse.Datum g : gates) {
            if (g.isSelected()) {
                JsonObject object = new JsonObject();
                object.addProperty("gate_id", g.getGateId());
                jsonArray.add(object);
            }
        }

        jsonObject.add("gate_access", jsonArray);

        interactor.onSubscribe(interactor.getService().requestApi(jsonObject), new RequestCallBack<JsonObject>() {
            @Override
            public void onFailure(String message) {
                // Progress is hidden here as well, so clearing it after a failure does not depend
                // on onFinish.
                view.onErrorMsg(message);
                view.onHideProgress();
            }

            @Override
            public void onFinish() {
                view.onHideProgress();
            }

            @Override
            public void onSuccess(JsonObject response) {
                // The reply is parsed as AddGuestResponse, so on "00" the view receives the full
                // result rather than just a flag.
                AddGuestResponse res = new Gson().fromJson(response, AddGuestResponse.class);
                if (res.getStatus().equals("00")) {
                    view.onAddSuccess(res);
                } else if (res.getStatus().equals("07")) {
                    view.onSessionExpired();
                } else {
                    view.onErrorMsg(res.getDescription());
                }
            }
        });
    }

    /**
     * Gate loading is its own indicator, separate from the category loading. It is hidden only on
     * "00", and onFinish here does nothing. After a failure, a "07" or another status, the view
     * clears it in onErrorGate, onSessionExpired or onMsgOnlyGate.
     */
    public void getGates() {
        view.onShowLoadingGate();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("cid", Constants.CID);
        jsonObject.addProperty("method", "1280");
        jsonObject.addProperty("username", PrefManager.grabString("username"));
        jsonObject.addProperty("user_mobile_type_name", PrefManager.grabString("user_type_name"));
        jsonObject.addProperty("user_id", PrefManager.grabString("user_id"));
        jsonObject.addProperty("residential_id", PrefManager.grabString("resident_id"));

        interactor.onSubscribe(interactor.getService().requestApi(jsonObject), new RequestCallBack<JsonObject>() {
            @Override
            public void onFailure(String message) {
                view.onErrorGate(message);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(JsonObject response) {
                // On "00" the gate loading is hidden before the list is handed over.
                GateListResponse res = new Gson().fromJson(response, GateListResponse.class);
                if (res.getStatus().equals("00")) {
                    view.onHideLoadingGate();
                    view.onGateSuccess(res);
                } else if (res.getStatus().equals("07")) {
                    view.onSessionExpired();
                } else {
                    view.onMsgOnlyGate(res.getDescription());
                }
            }
        });
    }

    /**
     * Builds the same body as addGuest, with guest_id and action "edit" added. It uses the method
     * value that GuestListPresenter.deleteGuest sends, and the two differ in action and fields.
     * Here residential_id is added after gate_access, which changes only the field order in the
     * JSON.
     */
    public void editGuest(String categoryId,
                          String name,
                          String noHp,
                          String inDate,
                          String outDate,
                          String accessCode,
                          String idGuest,
                          List<GateListResponse.Datum> gates,
                          List<String> day,
                          String permanent) {
        view.onShowProgress();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("cid", Constants.CID);
        jsonObject.addProperty("method", "1265");
        jsonObject.addProperty("username", PrefManager.grabString("username"));
        jsonObject.addProperty("user_mobile_type_name", PrefManager.grabString("user_type_name"));
        jsonObject.addProperty("user_id", PrefManager.grabString("user_id"));
        jsonObject.addProperty("guest_category_id", categoryId);
        jsonObject.addProperty("name", name);
        jsonObject.addProperty("no_hp", noHp);
        jsonObject.addProperty("checkin_date", inDate);
        jsonObject.addProperty("checkout_date", outDate);
        jsonObject.addProperty("access_code", accessCode);
        jsonObject.addProperty("guest_id", idGuest);
        jsonObject.addProperty("action", "edit");
        jsonObject.addProperty("permanent", permanent);

        JsonArray arrayDay = new JsonArray();
        for (String d : day) {
            JsonObject jsonObjectDay = new JsonObject();
            jsonObjectDay.addProperty("day", d);
            arrayDay.add(jsonObjectDay);
        }
        jsonObject.add("days_in_week", arrayDay);

        // only the gates the user selected are sent
        JsonArray jsonArray = new JsonArray();
        // Same selection filter as addGuest: unselected gates are left out, so an edit with no
        // gate selected sends an empty gate_access.
        for (GateListResponse.Datum g : gates) {
            if (g.isSelected()) {
                JsonObject object = new JsonObject();
                object.addProperty("gate_id", g.getGateId());
                jsonArray.add(object);
            }
        }
        jsonObject.add("gate_access", jsonArray);
        jsonObject.addProperty("residential_id", PrefManager.grabString("resident_id"));

        interactor.onSubscribe(interactor.getService().requestApi(jsonObject), new RequestCallBack<JsonObject>() {
            @Override
            public void onFailure(String message) {
                // Progress is hidden here as well, so clearing it after a failure does not depend
                // on onFinish.
                view.onErrorMsg(message);
                view.onHideProgress();
            }

            @Override
            public void onFinish() {
                view.onHideProgress();
            }

            @Override
            public void onSuccess(JsonObject response) {
                // The edit reply carries only status and description, so unlike addGuest,
                // onEditSuccess passes no data to the view.
                DefaultResponsePojos res = new Gson().fromJson(response, DefaultResponsePojos.class);
                if (res.getStatus().equals("00")) {
                    view.onEditSuccess();
                } else if (res.getStatus().equals("07")) {
                    view.onSessionExpired();
                } else {
                    view.onErrorMsg(res.getDescription());
                }
            }
        });
    }

    /**
     * Groups callbacks for three flows: category loading, gate loading with its own error and
     * message callbacks, and add or edit success. The progress, error and session-expiry callbacks
     * used by the save requests come from BaseView.
     */
    public interface View extends BaseView {
        void onFailure(String error);

        void onCategorySuccess(GuestCategoryResponse response);

        void onFinish();

        void onMsgOnly(String msg);

        void onAddSuccess(AddGuestResponse response);

        void onGateSuccess(GateListResponse response);

        void onErrorGate(String error);

        void onMsgOnlyGate(String error);

        void onEditSuccess();

        void onShowLoading();

        void onHideLoading();

        void onEmpty();

        void onShowLoadingGate();

        void onHideLoadingGate();
    }
}
