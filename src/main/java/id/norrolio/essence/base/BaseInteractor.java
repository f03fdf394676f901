/*
 * Helpers shared by network interactors. They build the API service from the shared client and
 * wrap objects and files as request bodies or multipart parts for upload.
 */
package id.norrolio.essence.base;

import com.google.gson.Gson;
import com.bradetro.appmodule.base.interactor.Interactor;

import id.norrolio.essence.network.ApiClient;
import id.norrolio.essence.network.ApiService;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class BaseInteractor extends Interactor {
    public ApiService getService() {
        // A new service object is created on every call. Nothing here caches it.
        return ApiClient.getClient().create(ApiService.class);
    }

    public RequestBody getData(Object object) {
        // Serialises the object to JSON with a new Gson instance, but labels the body text/plain
        // instead of JSON.
        return RequestBody.create(MediaType.parse("text/plain"), new Gson().toJson(object));
    }

    public MultipartBody.Part getMultipartPart(String partName, String fileName, byte[] fileByte) {
        RequestBody fileRequestBody = RequestBody.create(MediaType.parse("image/*"), fileByte);
        return MultipartBody.Part.createFormData(partName, fileName, fileRequestBody);
    }
    public MultipartBody.Part getMultipartPart(String partName, String fileName, File fileByte) {
        RequestBody fileRequestBody = RequestBody.create(MediaType.parse("image/*"), fileByte);
        return MultipartBody.Part.createFormData(partName, fileName, fileRequestBody);
    }

    public MultipartBody.Part getMultipartUncompressPart(String partName, String fileName, File fileByte) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("audio/*"), fileByte);
        return MultipartBody.Part.createFormData(partName, fileName, requestBody);
    }

    public MultipartBody.Part getMultipartPartNull(String partName) {
        // Sends the named part with an empty body and an empty file name, so the field is present
        // without any file content.
        RequestBody fileRequestBody = RequestBody.create(MediaType.parse("image/*"), "");
        return MultipartBody.Part.createFormData(partName, "", fileRequestBody);
    }
}
