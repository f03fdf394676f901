/*
 * Fetches the bill list with one request to the API service and reports the outcome to a View. The
 * reply is sorted into a list (status "00"), an empty result ("17"), an expired session ("07") or
 * a server message, and transport failures are reported separately. Identity fields come from
 * PrefManager and the client id from Constants.
 */
package id.norrolio.essence.presenter.tagihan;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.bradetro.appmodule.base.network.RequestCallBack;
import com.bradetro.appmodule.base.presenter.Presenter;
import com.bradetro.appmodule.base.view.BaseView;

import id.norrolio.essence.base.BaseInteractor;
import id.norrolio.essence.pojos.tagihan.TagihanListResponse;
import id.norrolio.essence.preference.Constants;
import id.norrolio.essence.preference.PrefManager;

import rx.subscriptions.CompositeSubscription;

public class TagihanPresenter implements Presenter<TagihanPresenter.View> {

    /**
     * onFailure receives transport failure text; onMsgOnly receives the server description for any
     * status not handled explicitly.
     */
    public interface View extends BaseView{
        void onShowLoading();

        void onHideLoading();

        void onGetTagihanSuccess(TagihanListResponse tagihanListResponse);

        void onFailure(String message);

        void onEmpty();

        void onMsgOnly(String message);

    }

    private TagihanPresenter.View view;
    private BaseInteractor interactor;


    public TagihanPresenter(TagihanPresenter.View view) {
        this.setView(view);
        interactor = new BaseInteractor();
    }

    @Override
    public void setView(TagihanPresenter.View view) {
        this.view = view;
    }

    @Override
    public CompositeSubscription getCompositeSubscription() {
        return interactor.getCompositeSubscription();
    }

    /**
     * Sends method 1102 with the client id and the stored username and user type; it takes no
     * filter or paging parameters.
     */
    public void getListTagihan(){
        view.onShowLoading();

        JsonObject object = new JsonObject();
        object.addProperty("method","1102");
        object.addProperty("cid", Constants.CID);
        object.addProperty("username",PrefManager.grabString("username"));
        object.addProperty("user_mobile_type_name",PrefManager.grabString("user_type_name"));

        interactor.onSubscribe(interactor.getService().requestApi(object), new RequestCallBack<JsonObject>() {
            @Override
            public void onSuccess(JsonObject object) {
                    TagihanListResponse response = new Gson().fromJson(object, TagihanListResponse.class);
                    // The "00", "17" and "07" branches each hide the loader themselves, since
                    // onFinish below does nothing; the fallback branch calls only onMsgOnly. For
                    // example, status "17" calls onEmpty and then onHideLoading.
                    if(response.getStatus().equals("00")) {
                        view.onGetTagihanSuccess(response);
                        view.onHideLoading();
                    }else if(response.getStatus().equals("17")){
                        view.onEmpty();
                        view.onHideLoading();
                    }
                    else if(response.getStatus().equals("07")){
                        view.onHideLoading();
                        view.onSessionExpired();
                    } else {
                        view.onMsgOnly(response.getDescription());
                    }

            }

            @Override
            public void onFailure(String message) {
                // Transport failures go to the view's own onFailure, not to BaseView's onErrorMsg,
                // and nothing here hides the loader.
                view.onFailure(message);
            }

            @Override
            public void onFinish() {

            }
        });



    }


}
