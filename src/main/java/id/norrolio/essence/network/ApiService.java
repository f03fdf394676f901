/*
 * Declares the Retrofit endpoints the app calls, each a POST that returns an RxJava Observable of
 * a raw Gson JsonObject, so callers read fields from the reply themselves. Most calls are
 * multipart, with a RequestBody under the part name "data" plus file parts. requestApi and
 * completeProfile instead send a JSON body to the same method path. Every path starts with a
 * slash, so Retrofit resolves it against the host root of the base URL and drops any path the base
 * URL carries.
 */
package id.norrolio.essence.network;

import com.google.gson.JsonObject;

import id.norrolio.essence.pojos.register.UpdateProfileRequetPojos;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

public interface ApiService {

    @Multipart
    @POST("/api/norrolio/mobileapps/insertprofile")
    Observable<JsonObject> registerApi(@Part("data") RequestBody file, @Part List<MultipartBody.Part> fileTemp);

    @POST("/api/norrolio/mobileapps/method")
    Observable<JsonObject> requestApi(@Body JsonObject postParam);

    @Multipart
    @POST("/api/norrolio/mobileapps/updateprofile")
    Observable<JsonObject> updateProfil(@Part("data") RequestBody file, @Part List<MultipartBody.Part> fileTemp);

    @Multipart
    @POST("/api/norrolio/mobileapps/postforummessage")
    Observable<JsonObject> postingForum(@Part("data") RequestBody file, @Part List<MultipartBody.Part> filePart);

    @Multipart
    @POST("/api/norrolio/mobileapps/updateforummessage")
    Observable<JsonObject> updateForum(@Part("data") RequestBody file, @Part List<MultipartBody.Part> filePart);

    @Multipart
    @POST("/api/norrolio/mobileapps/actionmaintenancereq")
    Observable<JsonObject> taskCompleteRequest(@Part("data") RequestBody file, @Part MultipartBody.Part filePart);

    @Multipart
    @POST("/api/norrolio/mobileapps/surveymaintenancereq")
    Observable<JsonObject> surveyCompleteRequest(@Part("data") RequestBody file, @Part List<MultipartBody.Part> filePart);

    @Multipart
    @POST("/api/norrolio/mobileapps/maintenancereq")
    Observable<JsonObject> maintenanceRequest(@Part("data") RequestBody file, @Part List<MultipartBody.Part> filePart);

    @POST("/api/norrolio/mobileapps/method")
    Observable<JsonObject> completeProfile(@Body UpdateProfileRequetPojos postParam);

}
