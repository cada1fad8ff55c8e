package com.google.android.libraries.places.api.net;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * STAND-IN for the Places SDK's PlacesClient (com.google.android.libraries.places), which is not
 * served in a version that links here. It asks Google's place web service (under the given base
 * URL: the stub server here) for the suggestions of a typed text and for a place's details. The
 * calls block: run them off the main thread.
 */
public class PlacesClient {
    private final HttpUrl baseUrl;
    private final OkHttpClient http = new OkHttpClient();

    public PlacesClient(String baseUrl) {
        this.baseUrl = HttpUrl.get(baseUrl);
    }

    public List<AutocompletePrediction> findAutocompletePredictions(String query) throws IOException, JSONException {
        JSONArray found = get(baseUrl.newBuilder("place/autocomplete/json").addQueryParameter("input", query).build())
                .getJSONArray("predictions");
        List<AutocompletePrediction> predictions = new ArrayList<>();
        for (int i = 0; i < found.length(); i++) {
            JSONObject p = found.getJSONObject(i);
            predictions.add(new AutocompletePrediction(p.getString("place_id"), p.getString("main_text"),
                    p.getString("secondary_text")));
        }
        return predictions;
    }

    /** The place of the id, or null when the service knows none. */
    public Place fetchPlace(String placeId) throws IOException, JSONException {
        JSONObject reply = get(baseUrl.newBuilder("place/details/json").addQueryParameter("place_id", placeId).build());
        JSONObject r = reply.optJSONObject("result");
        if (r == null) return null;
        JSONObject at = r.getJSONObject("location");
        return new Place(r.getString("place_id"), r.getString("name"), r.getString("formatted_address"),
                new LatLng(at.getDouble("lat"), at.getDouble("lng")));
    }

    private JSONObject get(HttpUrl url) throws IOException, JSONException {
        try (Response response = http.newCall(new Request.Builder().url(url).build()).execute()) {
            return new JSONObject(response.body().string());
        }
    }
}
