/**
 * Stand-in for AMap search's GeocodeSearch (map service, not reachable here): finds a place name among the cities
 * of the app's own city list (a name that is, or starts with, a city's name) and answers on the main thread with
 * code 1000 and the matching cities' points (none for an unknown name).
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.CityData;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class GeocodeSearch {
    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int code);

        void onGeocodeSearched(GeocodeResult result, int code);
    }

    private final Context context;
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
        this.context = context;
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        final List<GeocodeAddress> found = new ArrayList<>();
        String name = query.getLocationName() == null ? "" : query.getLocationName().trim();
        for (JSONObject city : CityData.cities(context)) {
            String cityName = city.optString("name");
            if (!name.isEmpty() && (name.startsWith(cityName) || cityName.startsWith(name))) {
                found.add(new GeocodeAddress(cityName, city.optString("code"), CityData.point(city)));
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onGeocodeSearched(new GeocodeResult(query, found), 1000);
            }
        });
    }
}
