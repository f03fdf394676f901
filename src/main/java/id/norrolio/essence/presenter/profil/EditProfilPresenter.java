/*
 * Uploads an edited profile together with up to two photos and reports the result to a view.
 * updateProfil shows progress and turns each local photo path into a multipart part named "file".
 * It converts the request object through the interactor and sends the data and the photos in one
 * call. The callback maps status "00" to success, "07" to session expiry and anything else to the
 * server's description, and it hides progress on failure and on finish. The constructor creates
 * the interactor whose subscription set getCompositeSubscription exposes.
 */
package id.norrolio.essence.presenter.profil;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.bradetro.appmodule.base.network.RequestCallBack;
import com.bradetro.appmodule.base.presenter.Presenter;
import com.bradetro.appmodule.base.view.BaseView;

import id.norrolio.essence.base.BaseInteractor;
import id.norrolio.essence.pojos.DefaultResponsePojos;
import id.norrolio.essence.pojos.profil.EditProfilRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import rx.subscriptions.CompositeSubscription;

public class EditProfilPresenter implements Presenter<EditProfilPresenter.View> {
    private BaseInteractor mInteractor;
    private View mView;

    public interface View extends BaseView {
        void onSuccess(DefaultResponsePojos response);
    }

    public EditProfilPresenter(View view) {
        this.setView(view);
        mInteractor = new BaseInteractor();
    }

    @Override
    public void setView(View view) {
        this.mView = view;
    }

    @Override
    public CompositeSubscription getCompositeSubscription() {
        return mInteractor.getCompositeSubscription();
    }

    /**
     * Both paths must be non-null, because length() is called on them. An empty string means there
     * is no photo for that slot.
     */
    public void updateProfil(EditProfilRequest jsonProfil, String pathKtp, String pathSelfie) {
        mView.onShowProgress();
        // Only local files are uploaded; paths starting with "http" are already on the server
        List<MultipartBody.Part> photos = new ArrayList<>();
        if (pathKtp.length() > 0 && !pathKtp.startsWith("http")) {
            // File names join the user type name and the owner id. For example, type "agent" and
            // owner 42 give "agent_42_id.jpg", and the selfie gets "_selfie.jpg" instead.
            photos.add(mInteractor.getMultipartPart("file", jsonProfil.getUserMobileTypeName() + "_" + jsonProfil.getOwnerId() + "_id.jpg", new File(pathKtp)));
        }
        if (pathSelfie.length() > 0 && !pathSelfie.startsWith("http")){
            photos.add(mInteractor.getMultipartPart("file", jsonProfil.getUserMobileTypeName() + "_" + jsonProfil.getOwnerId() + "_selfie.jpg", new File(pathSelfie)));
        }
        // If neither path qualifies, an empty part list is sent along with the profile data.
        mInteractor.onSubscribe(
                mInteractor.getService().updateProfil(mInteractor.getData(jsonProfil), photos),
                new RequestCallBack<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject response) {
                        DefaultResponsePojos temp = new Gson().fromJson(response, DefaultResponsePojos.class);
                        if (temp.getStatus().equals("00")) {
                            EditProfilPresenter.this.mView.onSuccess(temp);
                        } else if (temp.getStatus().equals("07")) {
                            EditProfilPresenter.this.mView.onSessionExpired();
                        } else {
                            EditProfilPresenter.this.mView.onErrorMsg(temp.getDescription());
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        // Unlike the password and PIN presenters, this one hides progress before
                        // it shows the error.
                        mView.onHideProgress();
                        EditProfilPresenter.this.mView.onErrorMsg(error);
                    }

                    @Override
                    public void onFinish() {
                        mView.onHideProgress();
                    }
                }
        );
    }


}
