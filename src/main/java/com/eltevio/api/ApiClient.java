/*
 * Builds the backend client by having Retrofit implement ApiService over the given OkHttpClient,
 * with Gson turning replies into objects and each call returned as an RxJava Observable.
 */
package com.eltevio.api;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Creates the ApiService through which the app talks to its backend.
 */
public final class ApiClient {

    private ApiClient() {
    }

    /**
     * Retrofit throws IllegalArgumentException if the base URL's path does not end in '/'.
     */
    public static ApiService create(String baseUrl, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
