/*
 * Fetches the amenity list for one category and passes the outcome to a View. getAmenities shows
 * loading and builds a JSON request from Constants.CID, the method code "1256", the category and
 * session values read from PrefManager. It submits the request through the BaseInteractor. The
 * callback parses the reply with Gson and picks a View method by comparing the status string, so a
 * new status code needs only a new branch there.
 */
package id.norrolio.essence.presenter.amenities;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.bradetro.appmodule.base.network.RequestCallBack;
import com.bradetro.appmodule.base.presenter.Presenter;
import com.bradetro.appmodule.base.view.BaseView;

import id.norrolio.essence.base.BaseInteractor;
import id.norrolio.essence.pojos.amenities.AmenitiesListResponse;
import id.norrolio.essence.preference.Constants;
import id.norrolio.essence.preference.PrefManager;

import rx.subscriptions.CompositeSubscription;

public class AmenitiesPresenter implements Presenter<AmenitiesPresenter.View> {
    private BaseInteractor interactor;
    private View view;

    public AmenitiesPresenter(View view) {
        setView(view);
        interactor = new BaseInteractor();
    }

    @Override
    public void setView(View view) {
        this.view = view;
    }

    @Override
    public CompositeSubscription getCompositeSubscription() {
        // Returns the interactor's CompositeSubscription rather than one owned by the presenter,
        // so the presenter and its interactor share a single container.
        return interactor.getCompositeSubscription();
    }

    /**
     * category must be non-null because it is lowercased before sending; "Pool" and "POOL" both go
     * out as "pool".
     */
    public void getAmenities(String category) {
        view.onShowLoading();

        JsonObject object = new JsonObject();
        object.addProperty("cid", Constants.CID);
        object.addProperty("method", "1256");
        object.addProperty("username", PrefManager.grabString("username"));
        object.addProperty("user_mobile_type_name", PrefManager.grabString("user_type_name"));
        object.addProperty("category", category.toLowerCase());
        object.addProperty("residential_id", PrefManager.grabString("resident_id"));

        interactor.onSubscribe(interactor.getService().requestApi(object), new RequestCallBack<JsonObject>() {
            @Override
            public void onFailure(String message) {
                view.onFailure(message);
            }

            @Override
            public void onSuccess(JsonObject object) {
                AmenitiesListResponse response = new Gson().fromJson(object, AmenitiesListResponse.class);
                // Status "00" delivers the list, "07" signals an expired session, and "17" means
                // there are no amenities and shows the empty state. Loading is hidden only in the
                // "00" and "17" branches. Any other status passes the server's description to
                // onMsgOnly.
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
     * onSessionExpired, which the callback above calls, is not declared here and so comes from
     * BaseView.
     */
    public interface View extends BaseView {
        void onSuccess(AmenitiesListResponse response);

        void onFailure(String msg);

        void onFinish();

        void onEmpty();

        void onMsgOnly(String msg);

        void onShowLoading();

        void onHideLoading();
    }
}
