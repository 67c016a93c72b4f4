/**
 * Stand-in for AMap search's PoiSearch (map service, not reachable here): finds the keyword among the cities of
 * the app's own city list (in the name, province or pinyin) and answers the query's page (pages start at 1) on
 * the main thread with code 1000, each city as a place titled by its name.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.CityData;
import com.amap.api.services.core.PoiItem;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }

    public static class Query {
        private final String query;
        private final String ctgr;
        private final String city;
        private int pageNum = 1;
        private int pageSize = 20;

        public Query(String query, String ctgr, String city) {
            this.query = query;
            this.ctgr = ctgr;
            this.city = city;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    private final Context context;
    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.context = context;
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike AMap, whose searchPOIAsyn searches off the calling thread, this stub reads
     * allcity.json and matches on the caller's thread and posts only the answer to the main
     * thread.
     */
    public void searchPOIAsyn() {
        String key = query.query == null ? "" : query.query.trim().toLowerCase();
        List<PoiItem> found = new ArrayList<>();
        for (JSONObject city : CityData.cities(context)) {
            String name = city.optString("name");
            String province = city.optString("province");
            // The query's category and city are kept but never read in this stub, so any city in
            // the list can match, unlike AMap, which narrows the search by them.
            if (!key.isEmpty() && (name.contains(key) || province.contains(key) || city.optString("full").startsWith(key))) {
                PoiItem item = new PoiItem(city.optString("code"), CityData.point(city), name, "");
                item.setProvinceName(province);
                item.setCityName(name);
                found.add(item);
            }
        }
        int from = Math.min(found.size(), (query.pageNum - 1) * query.pageSize);
        int to = Math.min(found.size(), from + query.pageSize);
        final PoiResult result = new PoiResult(new ArrayList<>(found.subList(from, to)),
                (found.size() + query.pageSize - 1) / query.pageSize);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onPoiSearched(result, 1000);
            }
        });
    }
}
