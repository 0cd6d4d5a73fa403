/*
 * Declares a Retrofit GET request to "json", parsed into a JsonObject.
 */
package com.calmevik.gbversion.adsmanager.AppopenAds;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;

public interface Api {

    @GET("json")
    Call<JsonObject> getDemographics();
}
