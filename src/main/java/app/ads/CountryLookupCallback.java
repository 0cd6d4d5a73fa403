/*
 * A Retrofit callback for a location lookup reply. When the JSON body has countryCode, region and
 * city, it stores them with AdManager.saveGuideValue under my_country, my_state and my_city. On
 * every outcome (full reply, partial reply or network failure) it then calls
 * activity.fetchRemoteConfig(), so the splash flow goes on whatever the lookup returned.
 */
package app.ads;

import com.google.gson.JsonObject;
import com.calmevik.gbversion.adsmanager.SpleshActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CountryLookupCallback implements Callback<JsonObject> {
    public final SpleshActivity activity;

    public CountryLookupCallback(SpleshActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        // A transport failure is only printed, and no values are saved.
        t.printStackTrace();
        activity.fetchRemoteConfig();
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        if (response.body() != null && response.body().has("countryCode") && response.body().has("region") && response.body().has("city")) {
            // All three keys must hold strings. A reply without one of them (e.g. a failed lookup)
            // or with a null in one saves nothing.
            try {
                String countryCode = response.body().get("countryCode").getAsString();
                String region = response.body().get("region").getAsString();
                String city = response.body().get("city").getAsString();
                AdManager.saveGuideValue(activity, "my_country", countryCode);
                AdManager.saveGuideValue(activity, "my_state", region);
                AdManager.saveGuideValue(activity, "my_city", city);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        // This also runs for HTTP error replies, where Retrofit gives a null body and the block
        // above is skipped.
        activity.fetchRemoteConfig();
    }
}
