/*
 * Sends a balance top-up request and reports the parsed reply back to a view. The constructor
 * stores the view and creates its own BaseInteractor, whose CompositeSubscription is handed out so
 * the caller can hold the request's subscription. depositSaldo builds one JSON request from its
 * three arguments plus session values read from PrefManager and passes it to requestApi. The
 * callback parses the reply and picks exactly one view method from its status string.
 */
package id.norrolio.essence.presenter.deposit;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.bradetro.appmodule.base.network.RequestCallBack;
import com.bradetro.appmodule.base.presenter.Presenter;
import com.bradetro.appmodule.base.view.BaseView;

import id.norrolio.essence.base.BaseInteractor;
import id.norrolio.essence.pojos.deposit.TopupSaldoResponsePojo;
import id.norrolio.essence.preference.Constants;
import id.norrolio.essence.preference.PrefManager;

import rx.subscriptions.CompositeSubscription;

public class DepositSaldoPresenter implements Presenter<DepositSaldoPresenter.View> {

    private BaseInteractor interactor;
    /**
     * Every callback calls this view, so it has to be set before depositSaldo runs; the
     * constructor does this through setView.
     */
    private View view;

    public DepositSaldoPresenter(View view){
        setView(view);
        this.interactor = new BaseInteractor();
    }

    public interface View extends BaseView {
        void onSuccess(TopupSaldoResponsePojo responsePojo);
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
     * amount and code are sent unchanged as strings under amount and bank_code, with no check
     * here, so any format rule is left to the caller or the server.
     */
    public void depositSaldo(String amount, String code, String email) {
        view.onShowProgress();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("method","1065");
        jsonObject.addProperty("cid", Constants.CID);
        // Username and user type are read from PrefManager at call time, so a change to the stored
        // values affects only requests built after it.
        jsonObject.addProperty("username", PrefManager.grabString("username"));
        jsonObject.addProperty("user_mobile_type_name", PrefManager.grabString("user_type_name"));

        jsonObject.addProperty("bank_code",code);
        jsonObject.addProperty("amount",amount);
        jsonObject.addProperty("email",email);

        interactor.onSubscribe(interactor.getService().requestApi(jsonObject), new RequestCallBack<JsonObject>() {
            @Override
            public void onFailure(String error) {
                view.onErrorMsg(error);
                view.onHideProgress();
            }

            @Override
            public void onSuccess(JsonObject response) {
                Gson gson = new Gson();
                TopupSaldoResponsePojo responsePojo = gson.fromJson(response,TopupSaldoResponsePojo.class);
                // The status is compared as a string: "00" hands the whole parsed pojo to
                // onSuccess, "07" calls onSessionExpired, and any other value shows the server's
                // description through onErrorMsg.
                if (responsePojo.getStatus().equals("00")){
                    view.onSuccess(responsePojo);
                }else if (responsePojo.getStatus().equals("07")){
                    view.onSessionExpired();
                }else{
                    view.onErrorMsg(responsePojo.getDescription());
                }

            }

            @Override
            public void onFinish() {
                view.onHideProgress();
            }
        });
    }
}
