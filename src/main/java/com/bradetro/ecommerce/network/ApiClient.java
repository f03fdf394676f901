package com.bradetro.ecommerce.network;

import retrofit2.Retrofit;

/**
 * The shop talks to the app's server through the app's Retrofit.
 */
public class ApiClient {

    public static Retrofit getClient() {
        return id.norrolio.essence.network.ApiClient.getClient();
    }
}
