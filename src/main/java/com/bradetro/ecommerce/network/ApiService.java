/*
 * Retrofit interface with two POST calls that return RxJava Observables of raw Gson JsonObjects.
 * One is a multipart upload with a "data" part plus image parts, and the other is a JSON endpoint
 * whose operation is chosen by the request's "method" code.
 */
package com.bradetro.ecommerce.network;

import com.google.gson.JsonObject;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

public interface ApiService {
    @POST("/api/norrolio/mobileapps/insertprofile")
    @Multipart
    Observable<JsonObject> registerApi(@Part("data") RequestBody requestBody,
                                         @Part List<MultipartBody.Part> imageRequest);

    @POST("/api/norrolio/mobileapps/method")
    Observable<JsonObject> requestApi(@Body JsonObject request);

}
