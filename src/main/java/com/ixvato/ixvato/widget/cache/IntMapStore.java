/*
 * Keeps small string-to-int maps in the app cache, each stored under AppConstants.MAP_CACHE_PREFIX
 * plus its map id. putInt reads the stored map, creates a HashMap if none exists, puts the key and
 * writes the whole map back.
 */
package com.ixvato.ixvato.widget.cache;

import com.ixvato.ixvato.config.AppConstants;
import com.ixvato.ixvato.utils.CacheManager;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class IntMapStore {

    public static int getInt(String mapID, String key) {

        Map map = (Map) CacheManager.getInstance().getCache()
                .getObject(AppConstants.MAP_CACHE_PREFIX + mapID);

        // A missing map or a missing key both give 0, so an absent entry cannot be told apart from
        // a stored zero.
        Integer value = map != null ? (Integer) map.get(key) : null;
        return value != null ? value : 0;
    }

    public static Map<String, Integer> getMap(String mapID) {

        return (Map) CacheManager.getInstance().getCache()
                .getObject(AppConstants.MAP_CACHE_PREFIX + mapID);
    }


    /**
     * Putting an existing key replaces its value. The map must be Serializable to be cached, which
     * a new HashMap is.
     */
    public static void putInt(String mapID, String key, int value) {


        Map<String, Integer> map = getMap(mapID);

        if (map == null) {
            map = new HashMap<>();
        }

        map.put(key, value);

        CacheManager.getInstance().getCache()
                .put(AppConstants.MAP_CACHE_PREFIX + mapID, (Serializable) map);
    }

}
