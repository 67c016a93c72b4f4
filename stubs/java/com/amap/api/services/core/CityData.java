/**
 * Part of the AMap search stand-in (map service, not reachable here): the places it knows are the cities of the
 * app's own city list (assets/allcity.json: name, province, code, lat, lng), each once.
 */
package com.amap.api.services.core;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CityData {
    private CityData() {
    }

    /** The cities with coordinates, by name. */
    public static List<JSONObject> cities(Context context) {
        Map<String, JSONObject> byName = new LinkedHashMap<>();
        try (InputStream in = context.getAssets().open("allcity.json")) {
            JSONArray all = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("City");
            for (int i = 0; i < all.length(); i++) {
                JSONObject city = all.getJSONObject(i);
                if (city.has("lat")) byName.put(city.getString("name"), city);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>(byName.values());
    }

    public static LatLonPoint point(JSONObject city) {
        return new LatLonPoint(city.optDouble("lat"), city.optDouble("lng"));
    }
}
