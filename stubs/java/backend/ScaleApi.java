package backend;

import com.ixvato.ixvato.bean.BodyFatData;
import com.ixvato.ixvato.utils.BodyFatScorer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's scale calls: weighings (table "fat", one row per upload or hand entry,
 * the app's upload field names), the body score and weight ranges worked out as the app's own
 * BodyFatScorer does, history, core data, reports, health tests, visitors, medical and ketone
 * reports, reduce-fat plans.
 */
final class ScaleApi {

    static void register(Backend b) {
        b.on("api/fat/get_data", ScaleApi::uploadFat);
        b.on("api/fat/get_info", ScaleApi::fatInfo);
        b.on("api/fat/get_reduce", ScaleApi::reduceFat);
    }

    // ---- weighings ----

    /** The account a call is about: a visitor's id, or "0" for the user himself. */
    static String account(Call c, String field) {
        String a = c.get(field, "0");
        return a.isEmpty() ? "0" : a;
    }

    /** The user's weighings of one account, oldest first. */
    static List<Map<String, Object>> weighings(Call c, String account) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> r : c.store.where("fat", "user_id", c.user().get("id"))) {
            if (account.equals(r.get("account_id"))) rows.add(r);
        }
        return rows;
    }

    static double num(Object v) {
        try {
            return Double.parseDouble(String.valueOf(v));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String day(Object seconds, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date((long) num(seconds) * 1000));
    }

    /** The row's figures as the app's BodyFatData, for BodyFatScorer. */
    static BodyFatData bodyFat(Map<String, Object> r) {
        BodyFatData d = new BodyFatData();
        d.setWeight(num(r.get("weight")));
        d.setBmi(num(r.get("BMI")));
        d.setBfr(num(r.get("fatRate")));
        d.setSfr(num(r.get("subcutaneousFat")));
        d.setUvi(num(r.get("visceralFat")));
        d.setRom(num(r.get("muscle")));
        d.setBmr(num(r.get("BMR")));
        d.setBm(num(r.get("boneMass")));
        d.setVwc(num(r.get("moisture")));
        d.setBodyAge((int) num(r.get("physicalAge")));
        d.setPp(num(r.get("proteinRate")));
        d.setSex((int) num(r.get("sex")));
        d.setAge((int) num(r.get("age")));
        d.setHeight((int) num(r.get("height")));
        return d;
    }

    static Object uploadFat(Call c) {
        Map<String, Object> user = c.user();
        if (num(c.params.get("weight")) <= 0) throw new Backend.Fail("体重数据错误");
        Map<String, Object> row = new LinkedHashMap<>(c.params);
        row.put("user_id", user.get("id"));
        row.put("account_id", account(c, "account_id"));
        row.put("add_time", System.currentTimeMillis() / 1000);
        row.put("score", BodyFatScorer.computeScore(bodyFat(row)));
        c.store.insert("fat", row);
        c.message = "上传成功";
        return true;
    }

    /** The weighing (w_id, or the account's latest) with its figures and the period's curve. */
    static Object fatInfo(Call c) {
        String account = account(c, "account_id");
        List<Map<String, Object>> rows = weighings(c, account);
        Map<String, Object> r = c.params.containsKey("w_id") && !"0".equals(c.get("w_id", "0"))
                ? c.store.first("fat", "id", c.get("w_id", "")) : rows.isEmpty() ? null : rows.get(rows.size() - 1);
        if (r == null) throw new Backend.Fail("暂无数据");
        String from = c.get("start_time", "0"), to = c.get("end_time", "99999999");
        List<Map<String, Object>> curve = new ArrayList<>();
        for (Map<String, Object> w : rows) {
            String d = day(w.get("add_time"), "yyyyMMdd");
            if (d.compareTo(from) >= 0 && d.compareTo(to) <= 0) {
                Map<String, Object> p = new LinkedHashMap<>();
                p.put("day", day(w.get("add_time"), "MM-dd"));
                p.put("weight", w.get("weight"));
                curve.add(p);
            }
        }
        int best = (int) num(r.get("height")) - 105;
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("addTime", day(r.get("add_time"), "yyyy-MM-dd HH:mm"));
        d.put("bmi", r.get("BMI"));
        d.put("bmr", r.get("BMR"));
        d.put("company", "kg");
        d.put("curve_fat", curve);
        d.put("fatRate", r.get("fatRate"));
        d.put("nick_name", c.user().get("nick_name"));
        d.put("physicalAge", r.get("physicalAge"));
        d.put("score", r.get("score"));
        d.put("weight", r.get("weight"));
        d.put("weight_best", best + "kg");
        d.put("weight_standard", BodyFatScorer.idealWeightRange(best));
        return d;
    }

    /** How much the account lost since its first weighing; shown once there is a loss. */
    static Object reduceFat(Call c) {
        List<Map<String, Object>> rows = weighings(c, account(c, "account_id"));
        double lost = rows.size() < 2 ? 0 : num(rows.get(0).get("weight")) - num(rows.get(rows.size() - 1).get("weight"));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("is_show", lost > 0 ? 1 : 0);
        d.put("isReduce", String.format("%.1f", lost));
        d.put("message", "继续加油");
        return d;
    }
}
