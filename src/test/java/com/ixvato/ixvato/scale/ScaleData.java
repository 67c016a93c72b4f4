/*
 * Writes weighing rows straight into the store's fat table and reads a user's rows back, so
 * screens that only display weighings can be tested without a scale upload.
 */
package com.ixvato.ixvato.scale;

import static com.ixvato.ixvato.AppTestSupport.store;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Weighings as the backend keeps them after a scale upload (for screens that only read them). */
final class ScaleData {
    private ScaleData() {
    }

    static Map<String, Object> weighed(Map<String, Object> user, String account, String weight, String fatRate, long daysAgo) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("user_id", user.get("id"));
        row.put("account_id", account);
        row.put("weight", weight);
        row.put("fatRate", fatRate);
        row.put("BMI", "22.0");
        row.put("height", "170");
        // add_time is in epoch seconds, moved back by whole days, so a daysAgo of 3 subtracts
        // 259200 seconds.
        row.put("add_time", System.currentTimeMillis() / 1000 - daysAgo * 86400);
        return store().insert("fat", row);
    }

    static List<Map<String, Object>> weighings(Map<String, Object> user) {
        return store().where("fat", "user_id", user.get("id"));
    }
}
