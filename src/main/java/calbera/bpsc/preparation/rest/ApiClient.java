/*
 * Each call builds a fresh Retrofit with a Gson converter from the current bpsc.base_url, which
 * must be set and end in a slash.
 */
package calbera.bpsc.preparation.rest;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit for ApiInterface. The web service's address is the setting bpsc.base_url.
 */
public class ApiClient {

    public static Retrofit getClient() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("bpsc.base_url"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
