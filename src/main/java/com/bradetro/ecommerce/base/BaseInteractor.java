/*
 * Helpers for building network requests: getService obtains the ApiService interface through
 * ApiClient, getData serializes any object to a request body with Gson, and the getMultipart
 * methods wrap a byte array or a file as a multipart form part.
 */
package com.bradetro.ecommerce.base;

import com.google.gson.Gson;
import com.bradetro.appmodule.base.interactor.Interactor;
import com.bradetro.ecommerce.network.ApiClient;
import com.bradetro.ecommerce.network.ApiService;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class BaseInteractor extends Interactor
{
    public ApiService getService()
    {
        return ApiClient.getClient().create(ApiService.class);
    }

    public RequestBody getData(Object request)
    {
        String json = new Gson().toJson(request);

        // Labelled text/plain rather than application/json; because the type names no charset,
        // OkHttp encodes the JSON string as UTF-8.
        return RequestBody.create(MediaType.parse("text/plain"), json);
    }

    public MultipartBody.Part getMultipartPart(String token, String imageName, byte[] arrayImage){

        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), arrayImage);

       // token becomes the form field name and imageName the filename in the part's
       // Content-Disposition header.
       return MultipartBody.Part.createFormData(token,imageName,requestBody);
    }

    public MultipartBody.Part getMultipartPart(String token, String imageName, File file){

        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);

        return MultipartBody.Part.createFormData(token,imageName,requestBody);
    }

    public MultipartBody.Part getMultipartUncompressPart(String token, String imageName, File file){

        RequestBody requestBody = RequestBody.create(MediaType.parse("audio/*"), file);

        return MultipartBody.Part.createFormData(token,imageName,requestBody);
    }

    public MultipartBody.Part getMultipartPartNull(String imageName){

        // Empty body and empty filename, so the field imageName is still sent but carries no
        // content.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), "");

        return MultipartBody.Part.createFormData(imageName,"",requestBody);
    }
}
