/*
 * Hands out one shared Retrofit, built the first time getClient runs and reused after that. The
 * base URL and the timeouts are therefore fixed for the life of the process.
 */
package id.norrolio.essence.network;

import id.norrolio.essence.app.AppReflection;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit for the app, built on first use against the base URL the native config gives.
 */
public class ApiClient {

    private static Retrofit retrofit;

    /**
     * synchronized so that two threads calling it first cannot each build their own client.
     */
    public static synchronized Retrofit getClient() {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
            // Retrofit rejects a base URL whose path does not end in "/". Gson turns JSON replies
            // into the pojo classes, and the RxJava adapter lets service methods return
            // Observables.
            retrofit = new Retrofit.Builder()
                    .baseUrl(AppReflection.getBaseUrl())
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
