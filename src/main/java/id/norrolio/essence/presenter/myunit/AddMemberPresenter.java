/*
 * Registers a new member by building a JSON request and sending it through a BaseInteractor, then
 * passes the parsed reply to a View. The constructor stores the view and creates the interactor,
 * and getCompositeSubscription exposes that interactor's subscription holder to the caller.
 * addMember first shows progress, then fills in session fields read from PrefManager and the form
 * fields, and subscribes. The callback maps status "00" to onSuccess, "07" to onSessionExpired,
 * and every other status to onErrorMsg with the server's description.
 */
package id.norrolio.essence.presenter.myunit;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.bradetro.appmodule.base.network.RequestCallBack;
import com.bradetro.appmodule.base.presenter.Presenter;
import com.bradetro.appmodule.base.utilities.MD5Util;
import com.bradetro.appmodule.base.view.BaseView;

import id.norrolio.essence.base.BaseInteractor;
import id.norrolio.essence.pojos.DefaultResponsePojos;
import id.norrolio.essence.preference.Constants;
import id.norrolio.essence.preference.PrefManager;

import rx.subscriptions.CompositeSubscription;

public class AddMemberPresenter implements Presenter<AddMemberPresenter.View> {
    private View view;
    private BaseInteractor interactor;

    /**
     * Adds only the success callback; the progress, error and session-expiry hooks used below come
     * from BaseView.
     */
    public interface View extends BaseView{
        void onSuccess(DefaultResponsePojos pojo);
    }

    public AddMemberPresenter(View view){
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
     * Every argument is written into the request unchanged, except password, which is sent only as
     * its MD5Util.generateMD5 result. Nothing here checks any argument for null or for being
     * empty.
     */
    public void addMember(String level, String penyewaId, String hp, String nama, String nik, String mail, String gender, String tmpLahir, String tglLahir, String alamat, String password){
        view.onShowProgress();

        JsonObject json = new JsonObject();
        json.addProperty("cid", Constants.CID);
        json.addProperty("method", "1272");
        json.addProperty("username", PrefManager.grabString("username"));
        json.addProperty("user_mobile_type_name", PrefManager.grabString("user_type_name"));
        json.addProperty("user_id", PrefManager.grabString("user_id"));

        json.addProperty("level_user", level);
        json.addProperty("residential_id", penyewaId);
        json.addProperty("no_hp", hp);
        json.addProperty("nama", nama);
        json.addProperty("nik", nik);
        json.addProperty("email", mail);
        // The "no_telpon", "facebook", "twitter" and "instagram" keys are always sent as empty
        // strings, so the request carries them even though this method takes no value for them.
        json.addProperty("no_telpon", "");
        json.addProperty("jenis_kelamin", gender);
        json.addProperty("tempat_lahir", tmpLahir);
        json.addProperty("tanggal_lahir", tglLahir);
        json.addProperty("address", alamat);
        json.addProperty("facebook", "");
        json.addProperty("twitter", "");
        json.addProperty("instagram", "");
        json.addProperty("password", MD5Util.generateMD5(password));

        interactor.onSubscribe(interactor.getService().requestApi(json), new RequestCallBack<JsonObject>() {
            @Override
            public void onFailure(String code) {
                view.onErrorMsg(code);
                view.onHideProgress();
            }

            @Override
            public void onFinish() {
                view.onHideProgress();
            }

            @Override
            public void onSuccess(JsonObject json) {
                DefaultResponsePojos res = new Gson().fromJson(json, DefaultResponsePojos.class);

                // For example, a reply with status "07" skips onSuccess and calls
                // onSessionExpired. A status such as "05" shows the reply's description through
                // onErrorMsg.
                if (res.getStatus().equals("00")){
                    view.onSuccess(res);
                }else if (res.getStatus().equals("07")) {
                    view.onSessionExpired();
                }else {
                    view.onErrorMsg(res.getDescription());
                }
            }
        });
    }
}
