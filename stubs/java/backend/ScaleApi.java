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
        b.on("api/user/get_weight", ScaleApi::getWeight);
        b.on("api/user/up_weight", ScaleApi::upWeight);
        b.on("api/history/calendar_list", ScaleApi::calendarMarks);
        b.on("api/history/calendar", ScaleApi::calendarDay);
        b.on("api/history/list", ScaleApi::historyList);
        b.on("api/history/del", ScaleApi::deleteHistory);
        b.on("api/fat/health_report", ScaleApi::healthReport);
        b.on("api/healthy/index", c -> "1".equals(c.get("type", "")) ? signs() : healthQuestions(c));
        b.on("api/healthy/result", c -> "1".equals(c.get("type", "")) ? signsFound(c) : healthResult(c));
        b.on("api/account/add", ScaleApi::addVisitor);
        b.on("api/account/get_list", ScaleApi::visitors);
        b.on("api/account/find_one", ScaleApi::visitor);
        b.on("api/account/edit", ScaleApi::editVisitor);
        b.on("api/account/del", ScaleApi::deleteVisitor);
        b.on("api/fat/analysis", ScaleApi::analysis);
        b.on("api/fat/report_detail", ScaleApi::reportDetail);
        b.on("api/fat/health_now", c -> indicators(weighing(c)));
        b.on("api/fat/get_share_url", c -> c.store.url + "share/fat/" + weighing(c).get("id"));
        b.on("api/fat/contrasts", ScaleApi::contrasts);
        b.on("api/examination/create_one", ScaleApi::addExamination);
        b.on("api/examination/list", c -> Store.row("list", page(reports(c, "examinations"), c, (int) num(c.get("page_size", "20")),
                r -> Store.row("id", r.get("id"), "hospital", r.get("hospital"), "examinationTime", r.get("examination_time"), "img", r.get("img"))),
                "accountInfo", accountInfo(c)));
        b.on("api/examination/del", c -> deleteReport(c, "examinations", c.need("e_id", "请选择报告")));
        b.on("api/urineketone/check_list", c -> c.store.table("ketone_levels"));
        b.on("api/urineketone/create_one", c -> saveKetone(c, Store.row("user_id", c.user().get("id"))));
        b.on("api/urineketone/list", c -> Store.row("list", page(reports(c, "urine_ketones"), c, (int) num(c.get("page_size", "20")), r -> ketone(c, r))));
        b.on("api/urineketone/edit", c -> ketone(c, report(c, "urine_ketones", c.need("id", "请选择记录"))));
        b.on("api/urineketone/do_edit", c -> saveKetone(c, report(c, "urine_ketones", c.need("id", "请选择记录"))));
        b.on("api/urineketone/del", c -> deleteReport(c, "urine_ketones", c.need("id", "请选择记录")));
        b.on("api/reduce/index", ScaleApi::reduceIndex);
        b.on("api/reduce/del", c -> {
            if (!c.store.delete("reduce_plan", "user_id", c.user().get("id"))) throw new Backend.Fail("减脂计划不存在");
            return true;
        });
        b.on("api/fat/fat", ScaleApi::reduceCourse);
        b.on("api/fat/curve", ScaleApi::curve);
        b.on("api/recipe/index", c -> {
            List<Map<String, Object>> rows = c.store.table("recipe");
            return Store.row("data", page(rows, c, PAGE, ScaleApi::recipeInfo), "all_page", (rows.size() + PAGE - 1) / PAGE);
        });
        b.on("api/recipe/detail", ScaleApi::recipeDetail);
        b.on("api/activity/launch", ScaleApi::launch);
        b.on("api/activity/is_coach_launch", c -> "2".equals(String.valueOf(c.user().get("type"))));
        for (String[] k : new String[][]{{"阴性", "#f3e7c3"}, {"微量", "#e9c4c0"}, {"少量", "#d99aae"}, {"中量", "#b8648e"}, {"大量", "#7e2f6a"}}) {
            b.store.insert("ketone_levels", Store.row("name", k[0], "img", k[1], "select", false));
        }
    }

    // ---- weighings ----

    /** The account a call is about: a visitor's id, or "0" for the user himself. */
    static String account(Call c, String field) {
        String a = c.get(field, "0");
        return a.isEmpty() ? "0" : a;
    }

    /** The user's weighings of one account, oldest first. */
    static List<Map<String, Object>> weighings(Call c, String account) {
        return weighings(c, c.user().get("id"), account);
    }

    static List<Map<String, Object>> weighings(Call c, Object userId, String account) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> r : c.store.where("fat", "user_id", userId)) {
            if (account.equals(r.get("account_id"))) rows.add(r);
        }
        return rows;
    }

    /** The weight the user has lost by his own weighings: the first one's weight less the latest one's (0 without any). */
    static double weightLost(Call c, Object userId) {
        List<Map<String, Object>> rows = weighings(c, userId, "0");
        return rows.isEmpty() ? 0 : num(rows.get(0).get("weight")) - num(rows.get(rows.size() - 1).get("weight"));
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

    /** The row's figures as the app's BodyFatData, for BodyFatScorer (which reads rates as fractions). */
    static BodyFatData bodyFat(Map<String, Object> r) {
        BodyFatData d = new BodyFatData();
        d.setWeight(num(r.get("weight")));
        d.setBmi(num(r.get("BMI")));
        d.setBfr(num(r.get("fatRate")) / 100);
        d.setSfr(num(r.get("subcutaneousFat")) / 100);
        d.setUvi(num(r.get("visceralFat")));
        d.setRom(num(r.get("muscle")) / 100);
        d.setBmr(num(r.get("BMR")));
        d.setBm(num(r.get("boneMass")));
        d.setVwc(num(r.get("moisture")) / 100);
        d.setBodyAge((int) num(r.get("physicalAge")));
        d.setPp(num(r.get("proteinRate")) / 100);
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
        if ("0".equals(row.get("account_id"))) user.put("weight", row.get("weight"));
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
        Map<String, Object> who = weighed(c, r);
        double height = num(r.getOrDefault("height", who.get("height")));
        int best = (int) height - 105;
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("addTime", day(r.get("add_time"), "yyyy-MM-dd HH:mm"));
        d.put("bmi", r.getOrDefault("BMI", String.format("%.1f", num(r.get("weight")) / Math.pow(height / 100, 2))));
        d.put("bmr", r.get("BMR"));
        d.put("company", "kg");
        d.put("curve_fat", curve);
        d.put("fatRate", r.get("fatRate"));
        d.put("nick_name", who.get("nick_name"));
        d.put("physicalAge", r.getOrDefault("physicalAge", who.get("age")));
        d.put("score", r.get("score"));
        d.put("weight", r.get("weight"));
        d.put("weight_best", best + "kg");
        d.put("weight_standard", BodyFatScorer.idealWeightRange(best));
        return d;
    }

    /** Who was weighed: the user, or his visitor (whose height and age a weight logged by hand lacks). */
    static Map<String, Object> weighed(Call c, Map<String, Object> r) {
        return "0".equals(r.get("account_id")) ? c.store.first("users", "id", r.get("user_id")) : c.store.first("accounts", "id", r.get("account_id"));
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

    // ---- weight by hand ----

    static Object getWeight(Call c) {
        Map<String, Object> user = c.user();
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("weight", String.valueOf(user.getOrDefault("weight", "0")));
        d.put("height", String.valueOf(user.getOrDefault("height", "0")));
        return d;
    }

    /** A weight logged by hand: the user's weight, and a weighing without body figures. */
    static Object upWeight(Call c) {
        Map<String, Object> user = c.user();
        String weight = c.get("weight", "0");
        if (num(weight) <= 0) throw new Backend.Fail("请选择您的体重");
        user.put("weight", weight);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("weight", weight);
        row.put("user_id", user.get("id"));
        row.put("account_id", "0");
        row.put("add_time", System.currentTimeMillis() / 1000);
        c.store.insert("fat", row);
        c.message = "添加成功";
        return true;
    }

    // ---- history ----

    /** A weighing as the history beans read it (DayDataBean, student records). */
    static Map<String, Object> record(Map<String, Object> r) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", r.get("id"));
        d.put("createdAt", day(r.get("add_time"), "yyyy-MM-dd HH:mm"));
        d.put("day", day(r.get("add_time"), "yyyy-MM-dd"));
        d.put("weight", r.get("weight"));
        d.put("fatRate", r.getOrDefault("fatRate", "0"));
        d.put("fat", String.format("%.1f", num(r.get("weight")) * num(r.get("fatRate")) / 100));
        return d;
    }

    /** The days of a month ("yyyy-MM") with a weighing: day as yyyyMMdd, the day's last weight. */
    static Object calendarMarks(Call c) {
        String month = c.need("date", "请选择月份").replace("-", "");
        Map<String, Map<String, Object>> days = new LinkedHashMap<>();
        for (Map<String, Object> r : weighings(c, account(c, "account_id"))) {
            String d = day(r.get("add_time"), "yyyyMMdd");
            if (!d.startsWith(month)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("day", d);
            m.put("weight", r.get("weight"));
            days.put(d, m);
        }
        return new ArrayList<>(days.values());
    }

    static Object calendarDay(Call c) {
        String date = c.need("date", "请选择日期");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> r : weighings(c, account(c, "account_id"))) {
            if (day(r.get("add_time"), "yyyy-MM-dd").equals(date)) list.add(record(r));
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("dayData", list);
        return d;
    }

    static final int PAGE = 10;

    /** Ten records a page, newest first, with the weight and fat lost since the first weighing. */
    static Object historyList(Call c) {
        List<Map<String, Object>> rows = weighings(c, account(c, "account_id"));
        Map<String, Object> d = new LinkedHashMap<>();
        Map<String, Object> first = rows.isEmpty() ? null : rows.get(0), last = rows.isEmpty() ? null : rows.get(rows.size() - 1);
        d.put("weight", first == null ? "0" : String.format("%.1f", num(first.get("weight")) - num(last.get("weight"))));
        d.put("fat", first == null ? "0" : String.format("%.1f", num(record(first).get("fat")) - num(record(last).get("fat"))));
        d.put("data", page(rows, c, PAGE, ScaleApi::record));
        d.put("all_page", (rows.size() + PAGE - 1) / PAGE);
        return d;
    }

    /** One page (field "page", from 1) of the rows, newest first. */
    static List<Map<String, Object>> page(List<Map<String, Object>> rows, Call c, int size,
                                          java.util.function.Function<Map<String, Object>, Map<String, Object>> shape) {
        List<Map<String, Object>> out = new ArrayList<>();
        int from = ((int) Math.max(1, num(c.get("page", "1"))) - 1) * size;
        for (int i = rows.size() - 1 - from; i >= 0 && out.size() < size; i--) out.add(shape.apply(rows.get(i)));
        return out;
    }

    static Object deleteHistory(Call c) {
        Map<String, Object> r = c.store.first("fat", "id", c.need("id", "请选择记录"));
        if (r == null || !r.get("user_id").equals(c.user().get("id"))) throw new Backend.Fail("记录不存在");
        c.store.delete("fat", "id", r.get("id"));
        c.message = "删除成功";
        return null;
    }

    // ---- visitors (accounts weighed on the user's scale) ----

    static Object addVisitor(Call c) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("user_id", c.user().get("id"));
        row.put("nick_name", c.need("nick_name", "请输入昵称"));
        row.put("gender", c.need("gender", "请选择性别"));
        row.put("age", c.need("age", "请选择生日"));
        row.put("height", c.need("height", "请输入身高"));
        row.put("mobile", c.get("mobile", ""));
        c.store.insert("accounts", row);
        c.message = "添加成功";
        return null;
    }

    /** The user himself (account "0") first, then his visitors, each with the last weighing. */
    static Object visitors(Call c) {
        Map<String, Object> user = c.user();
        List<Map<String, Object>> out = new ArrayList<>();
        Map<String, Object> self = new LinkedHashMap<>(user);
        self.put("id", 0);
        self.put("gender", String.valueOf(user.getOrDefault("sex", "1")));
        out.add(visitorRow(c, self));
        for (Map<String, Object> a : c.store.where("accounts", "user_id", user.get("id"))) out.add(visitorRow(c, a));
        return out;
    }

    static Map<String, Object> visitorRow(Call c, Map<String, Object> a) {
        List<Map<String, Object>> rows = weighings(c, String.valueOf(a.get("id")));
        Map<String, Object> last = rows.isEmpty() ? null : rows.get(rows.size() - 1);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("accountId", String.valueOf(a.get("id")));
        d.put("uid", String.valueOf(c.user().get("id")));
        d.put("nickName", a.get("nick_name"));
        d.put("headUrl", a.get("head_url"));
        d.put("gender", String.valueOf(a.get("gender")));
        d.put("age", String.valueOf(a.getOrDefault("age", "0")));
        d.put("height", String.valueOf(a.getOrDefault("height", "0")));
        d.put("weight", last == null ? "" : last.get("weight"));
        d.put("mobile", a.get("mobile"));
        d.put("fat", last == null || last.get("fatRate") == null ? "" : last.get("fatRate") + "%");
        d.put("color", "#7fd6be");
        d.put("createdAt", last == null ? "" : day(last.get("add_time"), "yyyy-MM-dd"));
        return d;
    }

    static Map<String, Object> account(Call c) {
        Map<String, Object> a = c.store.first("accounts", "id", c.need("account_id", "请选择访客"));
        if (a == null || !a.get("user_id").equals(c.user().get("id"))) throw new Backend.Fail("访客不存在");
        return a;
    }

    static Object visitor(Call c) {
        Map<String, Object> a = account(c);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("account_id", a.get("id"));
        d.put("age", a.get("age"));
        d.put("gender", (int) num(a.get("gender")));
        d.put("head_url", a.get("head_url"));
        d.put("height", (int) num(a.get("height")));
        d.put("mobile", a.get("mobile"));
        d.put("nick_name", a.get("nick_name"));
        return d;
    }

    static Object editVisitor(Call c) {
        Map<String, Object> a = account(c);
        for (String f : new String[]{"gender", "nick_name", "age", "height", "mobile"}) {
            if (c.params.containsKey(f)) a.put(f, c.params.get(f));
        }
        c.message = "修改成功";
        return true;
    }

    static Object deleteVisitor(Call c) {
        Map<String, Object> a = account(c);
        c.store.delete("accounts", "id", a.get("id"));
        c.message = "删除成功";
        return null;
    }

    // ---- health tests ----

    /** Test 1's signs to check (a catalogue the server owns): key, name, and the condition it points to: name, pathogeny, harm. */
    static final String[][] SIGNS = {
            {"s1", "腰腹赘肉多", "腹型肥胖", "久坐少动，热量过剩", "易患高血压、糖尿病"},
            {"s2", "饭后容易犯困", "血糖波动", "精制碳水吃得多", "易疲劳，脂肪易堆积"},
            {"s3", "经常熬夜", "代谢紊乱", "作息不规律", "基础代谢下降，易发胖"},
            {"s4", "早起脸肿腿肿", "水肿", "口味重，喝水少", "体重虚高，循环变差"}};

    static Object signs() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String[] s : SIGNS) out.add(Store.row("key", s[0], "name", s[1], "select", false));
        return out;
    }

    /** Test 1: the conditions the signs checked (option_ids, their keys) point to; kept like test 2's answers. */
    static Object signsFound(Call c) {
        List<String> keys = List.of(c.need("option_ids", "请至少选择一项").split(","));
        List<Map<String, Object>> found = new ArrayList<>();
        for (String[] s : SIGNS) if (keys.contains(s[0])) found.add(Store.row("name", s[2], "pathogeny", s[3], "harm", s[4]));
        if (found.isEmpty()) throw new Backend.Fail("请至少选择一项");
        c.store.insert("health_tests", Store.row("user_id", c.user().get("id"), "type", "1", "option_ids", c.get("option_ids", "")));
        return found;
    }

    /** Test 2's questionnaire (a catalogue the server owns): question key, name, options with their points. */
    static final String[][] QUESTIONS = {
            {"q1", "您每周运动几次？", "a1:从不:3", "a2:1-2次:2", "a3:3次以上:1"},
            {"q2", "您的饮食习惯？", "b1:常吃油炸甜食:3", "b2:偶尔:2", "b3:清淡:1"},
            {"q3", "您每天睡眠多久？", "c1:少于6小时:3", "c2:6-8小时:1", "c3:多于8小时:2"}};

    static Object healthQuestions(Call c) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String[] q : QUESTIONS) {
            List<Map<String, Object>> options = new ArrayList<>();
            for (int i = 2; i < q.length; i++) {
                String[] o = q[i].split(":");
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("key", o[0]);
                m.put("valData", o[1]);
                m.put("select", false);
                options.add(m);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("key", q[0]);
            m.put("name", q[1]);
            m.put("select", false);
            m.put("value", options);
            out.add(m);
        }
        return out;
    }

    /**
     * One answer a question (option_ids): the fat the user can lose is his fat above 20% of his
     * latest weight; the habits' points (3 to 9) take from a third to all of it at most, half that at least.
     */
    static Object healthResult(Call c) {
        String[] ids = c.need("option_ids", "请完成所有选择").split(",");
        if (ids.length != QUESTIONS.length) throw new Backend.Fail("请完成所有选择");
        int points = 0;
        for (String id : ids) {
            for (String[] q : QUESTIONS) {
                for (int i = 2; i < q.length; i++) if (q[i].startsWith(id + ":")) points += Integer.parseInt(q[i].split(":")[2]);
            }
        }
        List<Map<String, Object>> rows = weighings(c, "0");
        Map<String, Object> last = rows.isEmpty() ? null : rows.get(rows.size() - 1);
        double excess = last == null ? 0 : Math.max(0, num(last.get("weight")) * (num(last.get("fatRate")) - 20) / 100);
        double max = excess * points / 9;
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("user_id", c.user().get("id"));
        row.put("type", c.get("type", "1"));
        row.put("option_ids", c.get("option_ids", ""));
        c.store.insert("health_tests", row);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("max", String.format("%.1f", max));
        d.put("min", String.format("%.1f", max / 2));
        d.put("company", "kg");
        return d;
    }

    // ---- health report ----

    /** The latest weighing against the standard: score and its level by BodyFatScorer, figures now and best. */
    static Object healthReport(Call c) {
        List<Map<String, Object>> rows = weighings(c, account(c, "account_id"));
        if (rows.isEmpty()) throw new Backend.Fail("暂无上秤数据");
        Map<String, Object> r = rows.get(rows.size() - 1);
        double weight = num(r.get("weight")), best = num(r.getOrDefault("height", weighed(c, r).get("height"))) - 105;
        int score = (int) num(r.get("score"));
        Map<String, Object> curve = new LinkedHashMap<>();
        curve.put("healthy", BodyFatScorer.scoreLevel(score));
        curve.put("age", r.get("physicalAge") + "岁");
        curve.put("basalMetabolic", r.get("BMR") + "kcal");
        curve.put("defattedWeight", String.format("%.1fkg", weight * (1 - num(r.get("fatRate")) / 100)));
        Map<String, Object> contrast = new LinkedHashMap<>();
        contrast.put("nowBmi", r.get("BMI"));
        contrast.put("bestBmi", "22.0");
        contrast.put("nowWeight", r.get("weight"));
        contrast.put("bestWeight", String.format("%.1f", best));
        contrast.put("nowFatRate", r.get("fatRate"));
        contrast.put("bestFatRate", "20.0");
        // the fourth row is the visceral-fat level (standard below 9, as BodyFatScorer has it)
        contrast.put("nowFat", String.valueOf(r.get("visceralFat")));
        contrast.put("bestFat", "<9");
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("score", String.valueOf(score));
        d.put("curve", curve);
        d.put("contrast", contrast);
        d.put("share_url", c.store.url + "share/report/" + r.get("id"));
        return d;
    }

    // ---- core data ----

    /** Key, name, the weighing's field, BodyFatScorer's indicator, unit, its levels low to high. */
    static final String[][] INDICATORS = {
            {"bmi", "BMI", "BMI", "BMI", "", "偏瘦,标准,超重,肥胖"},
            {"fatRate", "体脂率", "fatRate", "BodyFatRate", "%", "偏低,标准,偏高,高"},
            {"subcutaneousFat", "皮下脂肪", "subcutaneousFat", "SubcutaneousFat", "%", "偏低,标准,高"},
            {"visceralFat", "内脏脂肪", "visceralFat", "VisceralFatIndex", "", "标准,偏高,高"},
            {"muscleRate", "肌肉率", "muscle", "MuscleRate", "%", "偏低,标准,高"},
            {"moisture", "水分", "moisture", "BodyWater", "%", "偏低,标准,高"},
            {"proteinRate", "蛋白质", "proteinRate", "ProteinRate", "%", "偏低,标准,高"},
            {"boneMass", "骨量", "boneMass", "BoneMass", "kg", "偏低,标准,偏高"},
            {"bmr", "基础代谢", "BMR", "BMR", "kcal", "未达标,达标"}};

    static String colour(String level) {
        return level.matches("标准|达标") ? "#7fd6be" : level.matches("偏低|偏瘦") ? "#6cb6f5"
                : level.matches("偏高|超重") ? "#f5a623" : "#ff6b6b";
    }

    /**
     * The weighing a core-data call is about: w_id (of the user, or of the student user_id), else
     * the latest of the account.
     */
    static Map<String, Object> weighing(Call c) {
        Object owner = c.get("user_id", "0").equals("0") ? c.user().get("id") : c.get("user_id", "");
        String w = c.get("w_id", "0");
        Map<String, Object> r = w.equals("0") ? null : c.store.first("fat", "id", w);
        if (!w.equals("0") && (r == null || !String.valueOf(r.get("user_id")).equals(String.valueOf(owner)))) {
            throw new Backend.Fail("记录不存在");
        }
        List<Map<String, Object>> rows = weighings(c, owner, c.params.containsKey("user_id") ? "0" : account(c, "account_id"));
        if (r == null && rows.isEmpty()) throw new Backend.Fail("暂无上秤数据");
        return r != null ? r : rows.get(rows.size() - 1);
    }

    /** The weighing's figures (those it has), each with its level by BodyFatScorer. */
    static List<Map<String, Object>> indicators(Map<String, Object> r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String[] i : INDICATORS) {
            if (r.get(i[2]) == null) continue;
            String level = BodyFatScorer.classifyIndicator(i[3], bodyFat(r));
            out.add(Store.row("key", i[0], "name", i[1], "valData", String.valueOf(r.get(i[2])), "title", level, "colour", colour(level)));
        }
        return out;
    }

    /** The weighing's figures, and a tip naming those outside the standard. */
    static Object analysis(Call c) {
        Map<String, Object> r = weighing(c);
        Map<String, Object> u = c.store.first("users", "id", r.get("user_id"));
        List<Map<String, Object>> now = indicators(r);
        List<String> off = new ArrayList<>();
        for (Map<String, Object> i : now) if (!"#7fd6be".equals(i.get("colour"))) off.add(i.get("name") + String.valueOf(i.get("title")));
        return Store.row("content", off.isEmpty() ? "" : "需要关注：" + String.join("，", off),
                "userInfo", Store.row("gender", (int) num(u.getOrDefault("sex", 1)), "headUrl", u.get("head_url"), "nickName", u.get("nick_name"),
                        "id", String.valueOf(u.get("id")), "createdTime", day(r.get("add_time"), "yyyy-MM-dd HH:mm"), "weight", r.get("weight") + "kg"),
                "nowInfo", now);
    }

    /** One figure of the weighing (type = its key): its level, and the levels flagged where it stands. */
    static Object reportDetail(Call c) {
        String type = c.need("type", "请选择指标");
        Map<String, Object> r = weighing(c);
        for (String[] i : INDICATORS) {
            if (!i[0].equals(type) || r.get(i[2]) == null) continue;
            String level = BodyFatScorer.classifyIndicator(i[3], bodyFat(r));
            List<Map<String, Object>> info = new ArrayList<>();
            for (String l : i[5].split(",")) info.add(Store.row("name", l, "colour", colour(l), "flag", l.equals(level) ? 1 : 0));
            return Store.row("title", level, "colour", colour(level), "url", "", "dep", i[1] + "：" + r.get(i[2]) + i[4] + "，" + level,
                    "content", level.matches("标准|达标") ? "请继续保持" : "建议合理饮食，坚持运动", "detail",
                    Store.row("name", i[1], "val", r.get(i[2]) + i[4]), "info", info);
        }
        throw new Backend.Fail("暂无该项数据");
    }

    /**
     * The account's weighing before and after losing fat: its first and latest, or the latest of
     * each day chosen (start_time, end_time as yyyy-MM-dd); days between, weight and fat lost.
     */
    static Object contrasts(Call c) {
        List<Map<String, Object>> rows = weighings(c, account(c, "account_id"));
        if (rows.isEmpty()) throw new Backend.Fail("暂无上秤数据");
        Map<String, Object> worst = rows.get(0), best = rows.get(rows.size() - 1);
        if (c.params.containsKey("start_time")) {
            worst = best = null;
            for (Map<String, Object> r : rows) {
                String d = day(r.get("add_time"), "yyyy-MM-dd");
                if (d.equals(c.get("start_time", ""))) worst = r;
                if (d.equals(c.get("end_time", ""))) best = r;
            }
            if (worst == null || best == null) throw new Backend.Fail("所选日期暂无数据");
        }
        Map<String, Object> u = c.user();
        long days = Math.round((num(best.get("add_time")) - num(worst.get("add_time"))) / 86400);
        return Store.row("worstOne", contrastRecord(worst), "bestOne", contrastRecord(best), "share_url",
                c.store.url + "share/contrast/" + worst.get("id") + "-" + best.get("id"), "dateLen", days + "天",
                "fat", String.format("%.1f", num(record(worst).get("fat")) - num(record(best).get("fat"))),
                "weight", String.format("%.1f", num(worst.get("weight")) - num(best.get("weight"))),
                "userInfo", Store.row("head_url", u.get("head_url"), "nick_name", u.get("nick_name"), "u_id", String.valueOf(u.get("id"))));
    }

    static Map<String, Object> contrastRecord(Map<String, Object> r) {
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(Store.row("name", "体重", "dataNum", r.get("weight") + "kg", "title", "", "colour", "#7fd6be"));
        for (Map<String, Object> i : indicators(r)) {
            list.add(Store.row("name", i.get("name"), "dataNum", i.get("valData"), "title", i.get("title"), "colour", i.get("colour")));
        }
        return Store.row("createdAt", day(r.get("add_time"), "yyyy年MM月dd日"), "list", list);
    }

    // ---- medical and urine-ketone reports ----

    /** The reports of the caller, or of the user_id asked (a coach reading his student's). */
    static List<Map<String, Object>> reports(Call c, String table) {
        return c.store.where(table, "user_id", c.get("user_id", String.valueOf(c.user().get("id"))));
    }

    static Map<String, Object> accountInfo(Call c) {
        Map<String, Object> u = c.store.first("users", "id", c.get("user_id", String.valueOf(c.user().get("id"))));
        return Store.row("nickName", u.get("nick_name"), "headUrl", u.get("head_url"),
                "gender", String.valueOf(u.getOrDefault("sex", "1")), "height", String.valueOf(u.getOrDefault("height", "")));
    }

    /** One of the caller's reports. */
    static Map<String, Object> report(Call c, String table, String id) {
        Map<String, Object> r = c.store.first(table, "id", id);
        if (r == null || !r.get("user_id").equals(c.user().get("id"))) throw new Backend.Fail("记录不存在");
        return r;
    }

    static Object deleteReport(Call c, String table, String id) {
        c.store.delete(table, "id", report(c, table, id).get("id"));
        c.message = "删除成功";
        return true;
    }

    /** The photos sent (their uploaded URLs), refused when there are none. */
    static List<String> photos(Call c) {
        return List.of(c.need("img[]", "请上传照片").split(","));
    }

    /** A check time as the server keeps it (yyyy-MM-dd HH:mm:ss): a time alone is today's, minutes get ":00". */
    static String checkTime(Call c) {
        String t = c.need("examination_time", "请选择检测时间");
        return t.length() == 8 ? new SimpleDateFormat("yyyy-MM-dd ").format(new Date()) + t : t.length() == 16 ? t + ":00" : t;
    }

    static Object addExamination(Call c) {
        Map<String, Object> row = Store.row("user_id", c.user().get("id"), "hospital", c.need("hospital", "请输入医院"),
                "examination_time", c.need("examination_time", "请选择检查日期"), "img", photos(c));
        c.store.insert("examinations", row);
        c.message = "添加成功";
        return true;
    }

    /** A new urine-ketone record (row with the user only) or the record edited: time, result level, photos. */
    static Object saveKetone(Call c, Map<String, Object> row) {
        Map<String, Object> level = c.store.first("ketone_levels", "id", c.need("result", "请选择检测结果"));
        if (level == null) throw new Backend.Fail("请选择检测结果");
        row.put("examination_time", checkTime(c));
        row.put("result", level.get("id"));
        row.put("img", photos(c));
        if (row.get("id") == null) c.store.insert("urine_ketones", row);
        c.message = "保存成功";
        return true;
    }

    static Map<String, Object> ketone(Call c, Map<String, Object> r) {
        return Store.row("id", r.get("id"), "examinationTime", r.get("examination_time"), "hospital", "",
                "result", Store.pick(c.store.first("ketone_levels", "id", r.get("result")), "name", "img"), "img", r.get("img"));
    }

    // ---- reduce-fat plans ----

    static final SimpleDateFormat DAY = new SimpleDateFormat("yyyy-MM-dd");

    static long daysSince(String date) {
        try {
            return (System.currentTimeMillis() - DAY.parse(date).getTime()) / 86400000;
        } catch (java.text.ParseException e) {
            throw new Backend.Fail("日期有误");
        }
    }

    /**
     * The user's (or the student user_id's) plan, as made by api/reduce/add: the weight now and
     * lost since, the weight still to lose, the days left or over, the weighings since it began.
     */
    static Object reduceIndex(Call c) {
        Object owner = c.get("user_id", String.valueOf(c.user().get("id")));
        Map<String, Object> plan = c.store.first("reduce_plan", "user_id", owner);
        if (plan == null) return null;
        String start = String.valueOf(plan.get("start_time"));
        List<Map<String, Object>> curve = new ArrayList<>();
        Object now = plan.get("first_weight");
        for (Map<String, Object> r : weighings(c, owner, "0")) {
            if (day(r.get("add_time"), "yyyy-MM-dd").compareTo(start) < 0) continue;
            curve.add(Store.row("day", day(r.get("add_time"), "yyyyMMdd"), "weight", r.get("weight")));
            now = r.get("weight");
        }
        Object first = plan.get("first_weight") == null ? now : plan.get("first_weight");
        int target = (int) plan.get("target_time");
        long left = target - daysSince(start);
        Map<String, Object> p = new LinkedHashMap<>(plan);
        p.put("first_weight", String.valueOf(first));
        p.put("now_weight", String.valueOf(now));
        p.put("completed_fat", String.format("已减重:%.1f", num(first) - num(now)));
        p.put("target_fat", String.format("还需减:%.1f", Math.max(0, num(now) - num(plan.get("target_value")))));
        p.put("surplus_day", String.valueOf(Math.max(0, left)));
        p.put("day", String.valueOf(Math.max(0, -left)));
        p.put("dep", left < 0 ? "计划已超时" : "");
        p.put("created_at", start);
        p.put("end_time", DAY.format(new Date(System.currentTimeMillis() + left * 86400000)));
        return Store.row("plan", p, "curve", curve);
    }

    /** The account's weighings of a day (yyyyMMdd), fat mass worked out. */
    static Map<String, Object> curvePoint(Map<String, Object> r) {
        return Store.row("day", day(r.get("add_time"), "yyyyMMdd"), "weight", String.valueOf(r.get("weight")),
                "fat", record(r).get("fat"), "fatRate", String.valueOf(r.getOrDefault("fatRate", "0")));
    }

    /** The account's way so far: first and latest weighing, weight and fat lost, its curve. */
    static Object reduceCourse(Call c) {
        List<Map<String, Object>> rows = weighings(c, account(c, "account_id"));
        if (rows.isEmpty()) throw new Backend.Fail("暂无上秤数据");
        Map<String, Object> first = rows.get(0), last = rows.get(rows.size() - 1), u = c.user();
        List<Map<String, Object>> curve = new ArrayList<>();
        for (Map<String, Object> r : rows) curve.add(curvePoint(r));
        return Store.row("company", "kg", "share_url", c.store.url + "share/course/" + u.get("id"),
                "fat_rate", String.format("%.1f", num(record(first).get("fat")) - num(record(last).get("fat"))),
                "weight", String.format("%.1f", num(first.get("weight")) - num(last.get("weight"))),
                "contrast", Store.row("initial_day", day(first.get("add_time"), "yyyy-MM-dd"), "initial_rate", first.get("fatRate"),
                        "initial_weight", first.get("weight"), "now_day", day(last.get("add_time"), "yyyy-MM-dd"),
                        "now_rate", last.get("fatRate"), "now_weight", last.get("weight")),
                "time", Store.row("start_time", day(first.get("add_time"), "yyyy-MM-dd"), "end_time", day(last.get("add_time"), "yyyy-MM-dd")),
                "user_info", Store.row("nick_name", u.get("nick_name"), "head_url", u.get("head_url"), "created_at", day(first.get("add_time"), "yyyy-MM-dd")),
                "curve", curve);
    }

    /** The account's weighings of the last 7 or 30 days (day), or between start_time and end_time (yyyyMMdd). */
    static Object curve(Call c) {
        int days = (int) num(c.get("day", "0"));
        String from = days > 0 ? new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis() - (days - 1) * 86400000L))
                : c.need("start_time", "请选择开始日期");
        String to = days > 0 ? new SimpleDateFormat("yyyyMMdd").format(new Date()) : c.need("end_time", "请选择结束日期");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> r : weighings(c, account(c, "account_id"))) {
            String d = day(r.get("add_time"), "yyyyMMdd");
            if (d.compareTo(from) >= 0 && d.compareTo(to) <= 0) list.add(curvePoint(r));
        }
        return Store.row("list", list, "time", Store.row("start_time", from.replaceAll("(\\d{4})(\\d{2})(\\d{2})", "$1-$2-$3"),
                "end_time", to.replaceAll("(\\d{4})(\\d{2})(\\d{2})", "$1-$2-$3")));
    }

    /** A recipe of the catalogue as the list shows it: its days counted. */
    static Map<String, Object> recipeInfo(Map<String, Object> r) {
        Map<String, Object> info = Store.pick(r, "id", "title", "dep", "introduce", "weight", "people", "img");
        info.put("day", ((List<?>) r.get("days")).size());
        info.put("use", String.valueOf(r.get("people")));
        return info;
    }

    @SuppressWarnings("unchecked")
    static Object recipeDetail(Call c) {
        Map<String, Object> r = c.store.first("recipe", "id", c.need("id", "请选择食谱"));
        if (r == null) throw new Backend.Fail("食谱不存在");
        List<Map<String, Object>> days = (List<Map<String, Object>>) r.get("days");
        return Store.row("info", recipeInfo(r), "list", days.isEmpty() ? List.of() : days.get(0).get("list"));
    }

    /** A reduce-fat activity the user starts: kept as a free (type 2) activity he launched, to be reviewed. */
    static Object launch(Call c) {
        Map<String, Object> u = c.user();
        String name = c.need("name", "活动名称不能为空!"), price = c.need("price", "请输入活动价格").replace("¥", "");
        if (num(price) <= 0) throw new Backend.Fail("请输入有效的价格");
        String start = c.need("start_time", "开始时间不能为空!"), end = c.need("end_time", "结束时间不能为空!");
        c.store.insert("activity", Store.row("type", 2, "name", name, "flag", "自由", "status", 0, "price", price,
                "invite_code", "LA" + (1000 + c.store.table("activity").size()), "limit_people", (int) num(c.need("limit_people", "报名人数不能为空!")),
                "activity_date", start + "至" + end, "participate_date", c.need("participate_in_time", "报名截止时间不能为空!") + "前",
                "surplus_day", "", "fat", "0", "weight", "0", "unit", "kg", "explain", c.need("explain", "活动奖品不能为空!"),
                "explain_html", "", "rule", c.need("rule", "活动规则不能为空!"), "brief", name, "img", c.need("img", "活动图片不能为空!"),
                "icon", "", "group_message_id", "", "group_message_name", "", "launch_user_id", u.get("id")));
        c.message = "提交成功";
        return true;
    }
}
