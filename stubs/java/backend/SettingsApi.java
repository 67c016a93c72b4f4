/*
 * Answers account, guide, certificate, joined-activity and coach-student API paths from in-memory
 * tables, seeding the guide and certificate rows when register runs. Handlers read request values
 * through c.get with defaults, and list calls cut results into pages of ten from a 1-based page
 * number, reporting the page count beside them. Coach calls first go through studentOf, which
 * rejects a user whose my_coach_id differs from the signed-in user's id. Weighings come from the
 * fat table, with add_time read as epoch seconds: weights lists them newest first, and studentFat
 * compares the first and last rows.
 */
package backend;

import static backend.Store.row;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's settings calls: a user's account, the use guide, certification materials, the
 * activities one joined, and a coach's view of a student.
 */
final class SettingsApi {

    static void register(Backend b) {
        b.store.insert("instructions", row("title", "使用指南", "description", "连接体脂秤、称重和查看报告的方法", "type", 1,
                "video", List.of(row("title", "如何连接体脂秤", "upload_time", "2019-05-01", "background_url", "",
                        "url", b.store.url + "video/connect.mp4"))));
        b.store.insert("certificates", row("title", "营业执照", "text", "<p>营业执照副本</p>"));
        b.store.insert("certificates", row("title", "食品经营许可证", "text", "<p>食品经营许可证</p>"));
        b.on("api/user/get_account", SettingsApi::account);
        b.on("api/instruction/list", c -> c.store.table("instructions"));
        b.on("api/certificate/index", SettingsApi::certificates);
        b.on("api/certificate/detail", SettingsApi::certificate);
        b.on("api/activity/my_activity", SettingsApi::myActivities);
        b.on("api/coaches/student", SettingsApi::student);
        b.on("api/coaches/remark", SettingsApi::remark);
        b.on("api/coaches/weight", SettingsApi::studentWeights);
        b.on("api/coaches/get_student_fat", SettingsApi::studentFat);
    }

    /** Rows of one page (pages of size rows, from 1). */
    static List<Map<String, Object>> page(List<Map<String, Object>> rows, String page, int size) {
        int from = Math.max(0, (Integer.parseInt(page) - 1) * size);
        return new ArrayList<>(rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size())));
    }

    static int pages(List<?> rows, int size) {
        return (rows.size() + size - 1) / size;
    }

    /** The account (mobile, else e-mail) of a user. */
    static Object account(Call c) {
        c.user();
        Map<String, Object> u = c.store.first("users", "id", c.get("user_id", ""));
        if (u == null) throw new Backend.Fail("用户不存在");
        String mobile = String.valueOf(u.get("mobile") == null ? "" : u.get("mobile"));
        return mobile.isEmpty() ? u.get("email") : mobile;
    }

    static Object certificates(Call c) {
        List<Map<String, Object>> rows = c.store.table("certificates");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> r : page(rows, c.get("page", "1"), 10)) list.add(Store.pick(r, "id", "title"));
        return row("all_page", pages(rows, 10), "list", list);
    }

    static Object certificate(Call c) {
        Map<String, Object> r = c.store.first("certificates", "id", c.get("id", ""));
        if (r == null) throw new Backend.Fail("该资料不存在");
        return Store.pick(r, "id", "title", "text");
    }

    /** The activities (table activity) the user joined (table activity_joins: user_id, activity_id). */
    static Object myActivities(Call c) {
        Object userId = c.user().get("id");
        List<Map<String, Object>> joined = new ArrayList<>();
        for (Map<String, Object> j : c.store.where("activity_joins", "user_id", userId)) {
            Map<String, Object> a = c.store.first("activity", "id", j.get("activity_id"));
            if (a == null) continue;
            Map<String, Object> item = new LinkedHashMap<>(a);
            item.put("activity_id", a.get("id"));
            joined.add(item);
        }
        return row("all_page", pages(joined, 10), "arr", page(joined, c.get("page", "1"), 10));
    }

    /** A student of the signed-in coach (a user whose my_coach_id is the coach's id). */
    static Map<String, Object> studentOf(Call c) {
        Object coachId = c.user().get("id");
        Map<String, Object> s = c.store.first("users", "id", c.get("user_id", ""));
        if (s == null || !String.valueOf(coachId).equals(String.valueOf(s.get("my_coach_id")))) {
            throw new Backend.Fail("该学员不存在");
        }
        return s;
    }

    /** The student's weighings (table fat, written by the scale calls), newest first, as WeightListBean. */
    static List<Map<String, Object>> weights(Call c, Object userId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> f : c.store.where("fat", "user_id", userId)) {
            list.add(0, row("id", f.get("id"), "weight", String.valueOf(f.get("weight")),
                    "fatRate", String.valueOf(f.getOrDefault("fatRate", "0")),
                    "day", new SimpleDateFormat("yyyy-MM-dd").format(new Date((long) num(f.get("add_time")) * 1000))));
        }
        return list;
    }

    static Object student(Call c) {
        Map<String, Object> s = studentOf(c);
        double height = s.get("height") == null ? 0 : Double.parseDouble(String.valueOf(s.get("height")));
        Map<String, Object> info = row("nickName", s.get("nick_name"), "headUrl", s.get("head_url"),
                "sex", s.get("sex") == null ? 1 : s.get("sex"), "age", s.get("age") == null ? 0 : s.get("age"),
                "height", String.valueOf((int) height),
                "standardWeight", String.format("%.1f", height > 0 ? (height - 100) * 0.9 : 0),
                "regTime", s.get("reg_time") == null ? "" : s.get("reg_time"),
                "remark", s.get("remark") == null ? "" : s.get("remark"));
        return row("userInfo", info, "weightList", weights(c, s.get("id")));
    }

    static Object remark(Call c) {
        Map<String, Object> s = studentOf(c);
        s.put("remark", c.get("remark", ""));
        c.message = "修改成功";
        return true;
    }

    static Object studentWeights(Call c) {
        List<Map<String, Object>> list = weights(c, studentOf(c).get("id"));
        return row("allPage", pages(list, 10), "list", page(list, c.get("page", "1"), 10));
    }

    /** Days from the first weighing to the latest, fat lost and fat-rate drop between them. */
    static Object studentFat(Call c) {
        List<Map<String, Object>> rows = c.store.where("fat", "user_id", studentOf(c).get("id"));
        if (rows.isEmpty()) return List.of();
        Map<String, Object> first = rows.get(0), last = rows.get(rows.size() - 1);
        long days = (long) (num(last.get("add_time")) - num(first.get("add_time"))) / 86400;
        double fat0 = num(first.get("weight")) * num(first.get("fatRate")) / 100;
        double fat1 = num(last.get("weight")) * num(last.get("fatRate")) / 100;
        return List.of(days + "天内", String.format("减脂%.1fkg", fat0 - fat1),
                String.format("体脂率下降%.1f%%", num(first.get("fatRate")) - num(last.get("fatRate"))));
    }

    static double num(Object v) {
        return v == null ? 0 : Double.parseDouble(String.valueOf(v));
    }
}
