/*
 * Fetches one page of articles from the request service and reports the result to a View.
 * getListArtikel shows the news loader and posts a JSON body with cid, method, limit and offset.
 * Its callback converts the reply with Gson and routes it by status string to onSuccess,
 * onSessionExpired or onMsgOnly.
 */
package id.norrolio.essence.presenter.article;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.bradetro.appmodule.base.network.RequestCallBack;
import com.bradetro.appmodule.base.presenter.Presenter;
import com.bradetro.appmodule.base.view.BaseView;

import id.norrolio.essence.base.BaseInteractor;
import id.norrolio.essence.pojos.news.NewsResponse;
import id.norrolio.essence.preference.Constants;

import rx.subscriptions.CompositeSubscription;

public class ActiclePresenter implements Presenter<ActiclePresenter.View> {
    private View view;
    /**
     * Created in the constructor. It supplies the service used for the request and the
     * CompositeSubscription that getCompositeSubscription hands out.
     */
    private BaseInteractor interactor;

    public ActiclePresenter(View v)
    {
        setView(v);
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
     * limit and offset are copied into the body as strings, unchanged. Nothing here parses them or
     * checks their range.
     */
    public void getListArtikel(String limit, String offset) {
        // The loader is shown before the body is built. It is hidden again in onFailure, in
        // onFinish and in the "00" branch of onSuccess.
        view.onShowLoadingNews();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("cid", Constants.CID);
        jsonObject.addProperty("method","1011");
        jsonObject.addProperty("limit", limit);
        jsonObject.addProperty("offset",offset);

        interactor.onSubscribe(interactor.getService().requestApi(jsonObject), new RequestCallBack<JsonObject>() {

            @Override
            public void onFailure(String message) {
                view.onHideLoadingNews();
                view.onErrorMsg(message);
            }

            @Override
            public void onFinish() {
                view.onHideLoadingNews();
            }

            @Override
            public void onSuccess(JsonObject data) {
                Gson gson = new Gson();
                NewsResponse newsResponse = gson.fromJson(data,NewsResponse.class);
                // Statuses are compared as exact strings. "00" delivers the page and hides the
                // loader, and "07" calls onSessionExpired. Any other value, for example "05",
                // shows the reply's description through onMsgOnly.
                if(newsResponse.getStatus().equals("00")) {
                    view.onSuccess(newsResponse);
                    view.onHideLoadingNews();
                } else if(newsResponse.getStatus().equals("07")) {
                    view.onSessionExpired();
                } else {
                    view.onMsgOnly(newsResponse.getDescription());
                }
            }
        });
    }

    /**
     * onErrorMsg and onSessionExpired are called by the presenter but are not declared here, so
     * they come from BaseView.
     */
    public interface View extends BaseView {

        void onSuccess(NewsResponse newsResponse);

        void onMsgOnly(String msg);

        void onShowLoadingNews();
        void onHideLoadingNews();
    }
}
