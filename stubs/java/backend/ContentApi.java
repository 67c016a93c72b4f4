/*
 * Answers the app's content calls from in-memory tables. register maps each path to a handler on
 * the Backend, then seeds a catalogue into the Store: courses, food categories, meal classes,
 * foods, a recipe, activities and articles. Each handler reads its fields from the Call, refuses
 * bad input by throwing Backend.Fail, and returns rows that Backend wraps in the app's envelope;
 * vod instead returns a Raw answer, which goes out without the envelope. Handlers share state only
 * through Store tables, so rows that one call writes (food_collection, meal, activity_joins,
 * activity_zan, food_search) are what later calls read. List calls cut their rows with page, which
 * counts pages from 1 and treats page 0 as the first page.
 */
package backend;

import static backend.Store.row;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's content calls: util feedback, knowledge base, courses and videos, the
 * food bank, plans and recipes, world activities. Foods, courses, activities and articles are a
 * catalogue the server owns: a few plain rows are seeded here.
 */
final class ContentApi {

    static void register(Backend b) {
        b.on("api/feedback", ContentApi::feedback);
        b.on("api/fat/get_info_support", ContentApi::utilHome);
        b.on("api/course/get_random", c -> c.store.table("course"));
        b.on("api/course/index", ContentApi::courseIndex);
        b.on("api/course/detail", ContentApi::courseDetail);
        b.on("course/course/get_play_auth", ContentApi::playAuth);
        b.on("vod", ContentApi::vod);
        b.on("api/food/food_cate", c -> c.store.table("food_cate"));
        b.on("api/food/get_list", ContentApi::foodList);
        b.on("api/food/hot_search", ContentApi::hotSearch);
        b.on("api/food/search_food", ContentApi::searchFood);
        b.on("api/food/detail", ContentApi::foodDetail);
        b.on("api/food/collection", ContentApi::collectFood);
        b.on("api/food/food_class_name", c -> c.store.table("meal_class"));
        b.on("api/food/meal", ContentApi::saveMeal);
        b.on("api/food/meal_list", ContentApi::mealList);
        b.on("api/food/contrast", ContentApi::contrast);
        b.on("api/food/correction", ContentApi::correctFood);
        b.on("api/user/get_best_weight", ContentApi::bestWeight);
        b.on("api/reduce/add", ContentApi::addPlan);
        b.on("api/reduce/edit", ContentApi::editPlan);
        b.on("api/recipe/food_detail", ContentApi::recipe);
        b.on("api/activity/index", ContentApi::activityIndex);
        b.on("api/activity/activity", ContentApi::activities);
        b.on("api/activity/detail", ContentApi::activityDetail);
        b.on("api/activity/apply", ContentApi::apply);
        b.on("api/activity/apply_activity", ContentApi::apply);
        b.on("api/activity/get_fat_user", ContentApi::ranking);
        b.on("api/activity/zan", ContentApi::zan);
        b.on("api/activity/coach_launch_list", c -> row("list", page(c.store.where("activity", "launch_user_id", c.user().get("id")),
                c.get("page", "1"), Integer.parseInt(c.get("page_size", "10"))).get("data")));
        seed(b.store);
    }

    /** The server's catalogue: exercise courses, knowledge articles. */
    static void seed(Store s) {
        String[] courses = {"燃脂操入门", "腹部塑形", "瑜伽入门", "拉伸放松"};
        for (int i = 0; i < courses.length; i++) {
            s.insert("course", row("cate_id", i + 1, "title", courses[i], "dep", courses[i] + "，每天十五分钟",
                    "img_url", "", "length_time", "15:00", "introduce", courses[i] + "课程介绍", "video_url",
                    s.url + "course" + i + ".mp4", "vid", "vid" + i, "share_url", "", "fee", "0", "is_pay", 1));
        }
        List<Object> cates = new ArrayList<>();
        for (String name : new String[]{"谷薯类", "蔬果类", "肉蛋奶"}) cates.add(s.insert("food_cate", row("name", name, "remoteImage", "")).get("id"));
        for (String name : new String[]{"早餐", "午餐", "晚餐", "加餐"}) s.insert("meal_class", row("name", name));
        Object[][] foods = {{1, "米饭", "116", 1, "9.2", "25.9"}, {1, "燕麦", "367", 0, "66.9", "10.1"},
                {2, "苹果", "52", 0, "13.5", "0.2"}, {2, "香蕉", "91", 1, "22.0", "1.4"}, {3, "鸡蛋", "144", 0, "2.8", "13.3"}};
        for (Object[] f : foods) {
            List<Map<String, Object>> nutritions = List.of(row("name", "碳水化合物", "value", f[4] + "克", "healthType", 0),
                    row("name", "蛋白质", "value", f[5] + "克", "healthType", 0), row("name", "脂肪", "value", "0.5克", "healthType", 1),
                    row("name", "膳食纤维", "value", "1.2克", "healthType", 0), row("name", "钠", "value", "2.5毫克", "healthType", 0),
                    row("name", "维生素C", "value", "4毫克", "healthType", 1));
            List<Map<String, Object>> units = List.of(row("name", "标准重量", "perIntake", "100", "perCalorie", f[2]),
                    row("name", "份", "perIntake", "200", "perCalorie", String.valueOf(2 * Integer.parseInt((String) f[2]))));
            s.insert("food", row("category_id", cates.get((int) f[0] - 1), "name", f[1], "localImage", "", "perCalorie", f[2], "perIntake", "100",
                    "healthType", f[3], "description", f[1] + "，适量食用", "nutritions", nutritions, "unitType", units));
        }
        List<Map<String, Object>> days = new ArrayList<>();
        for (String day : new String[]{"第一天", "第二天"}) {
            days.add(row("day", day, "list", List.of(
                    row("title", "早餐", "all_calorie", "197", "data", List.of(row("food_id", "1", "food_name", "燕麦", "weight", "50克", "calorie", "183"),
                            row("food_id", "2", "food_name", "苹果", "weight", "100克", "calorie", "52"))),
                    row("title", "午餐", "all_calorie", "260", "data", List.of(row("food_id", "3", "food_name", "米饭", "weight", "150克", "calorie", "174"),
                            row("food_id", "4", "food_name", "鸡蛋", "weight", "60克", "calorie", "86"))))));
        }
        s.insert("recipe", row("title", "七日减脂食谱", "days", days, "dep", "低脂高蛋白", "introduce", "一日三餐，控制热量",
                "weight", "3.5", "people", 128, "img", ""));
        Object[][] acts = {{1, "21天减脂挑战赛", "0.00", "YH2024"}, {1, "百日瘦身营", "99.00", "YH9999"}, {2, "好友减脂PK", "0.00", "PK0001"}};
        for (Object[] a : acts) {
            s.insert("activity", row("type", a[0], "name", a[1], "flag", a[0].equals(1) ? "官方" : "自由", "status", 0, "price", a[2],
                    "invite_code", a[3], "limit_people", 100, "activity_date", "2024-01-01至2024-01-21", "participate_date", "2024-01-01前",
                    "surplus_day", "剩余20天", "fat", "0", "weight", "0", "unit", "kg", "explain", a[1] + "：坚持称重，科学减脂",
                    "explain_html", "", "rule", "按减重公斤数排名", "brief", a[1], "img", "", "icon", "",
                    "group_message_id", "", "group_message_name", ""));
        }
        String[] articles = {"减脂期间怎么吃早餐", "体脂率是什么", "喝水与减脂"};
        for (String title : articles) {
            s.insert("find_posts", row("category_id", 3, "title", title, "thumbnail", "", "cover_url", "", "video_url", "",
                    "share_url", "", "author_name", "优禾", "author_headurl", "", "created_at", "2024-01-01",
                    "show_mode", 1, "is_big_show", 0, "clicks", 0, "comments", 0, "likes", 0, "isLikes", 0, "shares", 0));
        }
    }

    static final String[] COURSE_CATES = {"燃脂", "塑形", "瑜伽", "拉伸"};

    /** Exercise courses of a category, a page at a time, with the category names. */
    static Object courseIndex(Call c) {
        List<Map<String, Object>> cates = new ArrayList<>();
        for (String name : COURSE_CATES) cates.add(row("name", name));
        int size = Integer.parseInt(c.get("page_size", "0"));
        return row("cate_list", cates, "list",
                page(c.store.where("course", "cate_id", c.get("cate_id", "1")), c.get("page", "1"), size > 0 ? size : 10));
    }

    static Object courseDetail(Call c) {
        Map<String, Object> course = c.store.first("course", "id", c.get("id", ""));
        if (course == null) throw new Backend.Fail("课程不存在");
        Map<String, Object> data = new LinkedHashMap<>(course);
        data.put("extend", List.of(row("title", "时长", "value", course.get("length_time"), "color", "#FF7F50")));
        return data;
    }

    /**
     * The play auth of a course video, as the server gets it from Aliyun VOD: Base64 JSON with the
     * temporary credentials and the region the player asks for the play info (answered by "vod").
     */
    static Object playAuth(Call c) {
        Map<String, Object> user = c.user();
        String vid = c.need("video_id", "视频不存在");
        Map<String, Object> course = c.store.first("courses", "vid", vid);
        if (course == null) throw new Backend.Fail("视频不存在");
        Map<String, Object> meta = row("VideoId", vid, "Title", course.get("title"), "CoverURL", course.get("img_url"),
                "Duration", 1200.0, "Status", "Normal");
        String auth = Base64.getEncoder().encodeToString(Backend.GSON.toJson(row("AccessKeyId", "STS.standin",
                "AccessKeySecret", "standin", "SecurityToken", "standin", "AuthInfo", "standin-" + user.get("id"),
                "Region", "cn-shanghai", "PlayDomain", "", "CustomerId", 1, "VideoMeta", meta)).getBytes(StandardCharsets.UTF_8));
        c.store.insert("play_auth", row("user_id", user.get("id"), "vid", vid));
        return row("PlayAuth", auth, "VideoMeta", meta);
    }

    /** Aliyun VOD's GetPlayInfo for a video (stand-in of the outside service): its one stream. */
    static Object vod(Call c) {
        String vid = c.get("VideoId", "");
        Map<String, Object> course = c.store.first("courses", "vid", vid);
        if (course == null) return new Backend.Raw(row("StatusCode", 404, "ResponseStr", "InvalidVideo.NotFound"));
        // Every video gets the same single HD mp4 stream, with a fixed duration, size and
        // resolution. Aliyun VOD's GetPlayInfo instead reports the stored video's own streams and
        // their real figures.
        Map<String, Object> stream = row("PlayURL", c.store.url + vid + ".mp4", "Definition", "HD", "Format", "mp4",
                "Duration", "1200.0", "Size", 1048576, "Width", 1280, "Height", 720, "Bitrate", "800", "Encrypt", 0);
        return new Backend.Raw(row("RequestId", "req-" + vid, "VideoBase", row("Title", course.get("title"), "Status", "Normal",
                "VideoId", vid, "CoverURL", course.get("img_url")), "PlayInfoList", row("PlayInfo", List.of(stream))));
    }

    static final String[] FOOD_ROW = {"id", "name", "localImage", "perCalorie", "perIntake", "healthType"};

    static List<Map<String, Object>> foodRows(List<Map<String, Object>> foods) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> f : foods) rows.add(Store.pick(f, FOOD_ROW));
        return rows;
    }

    static Object foodList(Call c) {
        Map<String, Object> page = page(foodRows(c.store.where("food", "category_id", c.get("category_id", ""))), c.get("page", "1"), 10);
        return row("list", page.get("data"), "allPage", page.get("last_page"));
    }

    /** The words searched most, most first: the hot words. */
    static Object hotSearch(Call c) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Map<String, Object> s : c.store.table("food_search")) counts.merge((String) s.get("word"), 1, Integer::sum);
        List<Map<String, Object>> hot = new ArrayList<>();
        counts.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).limit(6)
                .forEach(e -> hot.add(row("foodName", e.getKey())));
        return hot;
    }

    static Object searchFood(Call c) {
        String word = c.need("food_name", "请输入搜索词");
        c.store.insert("food_search", row("word", word));
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> f : c.store.table("food")) if (String.valueOf(f.get("name")).contains(word)) found.add(f);
        int size = Integer.parseInt(c.get("page_size", "15"));
        return row("list", page(foodRows(found), c.get("page", "1"), size).get("data"));
    }

    static Map<String, Object> food(Call c, String field) {
        Map<String, Object> food = c.store.first("food", "id", c.get(field, ""));
        if (food == null) throw new Backend.Fail("食物不存在");
        return food;
    }

    static Object foodDetail(Call c) {
        Map<String, Object> data = new LinkedHashMap<>(food(c, "food_id"));
        boolean collected = c.store.where("food_collection", "user_id", c.user().get("id")).stream()
                .anyMatch(r -> String.valueOf(r.get("food_id")).equals(String.valueOf(data.get("id"))));
        data.put("is_collection", collected ? 1 : 0);
        return data;
    }

    /** Collects the food, or uncollects it when it was collected. */
    static Object collectFood(Call c) {
        Object user = c.user().get("id");
        Object id = food(c, "food_id").get("id");
        boolean removed = c.store.table("food_collection").removeIf(r -> r.get("user_id").equals(user) && r.get("food_id").equals(id));
        if (!removed) c.store.insert("food_collection", row("user_id", user, "food_id", id));
        return row("is_collection", removed ? 0 : 1);
    }

    static Object saveMeal(Call c) {
        Map<String, Object> food = food(c, "food_id");
        if (c.store.first("meal_class", "id", c.get("food_class_id", "")) == null) throw new Backend.Fail("请选择餐别");
        c.store.insert("meal", row("user_id", c.user().get("id"), "food_id", food.get("id"), "foodName", food.get("name"),
                "date", c.need("date", "请选择日期"), "food_class_id", Integer.parseInt(c.get("food_class_id", "")),
                "unit_name", c.get("unit_name", ""), "unitPerIntake", c.get("unit_per_intake", ""),
                "unitPerCalorie", c.need("unit_per_calorie", "请选择食物重量")));
        return true;
    }

    /** A day's meals of the user, by meal class, with the calories of each and of the day. */
    static Object mealList(Call c) {
        Object user = c.user().get("id");
        List<Map<String, Object>> arr = new ArrayList<>();
        double all = 0;
        for (Map<String, Object> cls : c.store.table("meal_class")) {
            List<Map<String, Object>> list = new ArrayList<>();
            double calorie = 0;
            for (Map<String, Object> m : c.store.where("meal", "date", c.get("date", ""))) {
                if (m.get("user_id").equals(user) && m.get("food_class_id").equals(cls.get("id"))) {
                    list.add(Store.pick(m, "id", "foodName", "unitPerIntake", "unitPerCalorie"));
                    calorie += Double.parseDouble((String) m.get("unitPerCalorie"));
                }
            }
            if (!list.isEmpty()) arr.add(row("foodClassName", cls.get("name"), "calorie", String.valueOf(calorie), "list", list));
            all += calorie;
        }
        return row("allCalorie", String.valueOf(all), "arr", arr);
    }

    /** Two foods' nutrients side by side; "—" stands for a side without a food (id 0). */
    @SuppressWarnings("unchecked")
    static Object contrast(Call c) {
        Map<String, Object> one = c.store.first("food", "id", c.get("food_id_1", "0"));
        Map<String, Object> two = c.store.first("food", "id", c.get("food_id_2", "0"));
        if (one == null && two == null) throw new Backend.Fail("请选择要对比的食物");
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Map<String, Object>> names = (List<Map<String, Object>>) (one != null ? one : two).get("nutritions");
        for (int i = 0; i < names.size(); i++) {
            rows.add(row("name", names.get(i).get("name"),
                    "value_1", one == null ? "—" : ((List<Map<String, Object>>) one.get("nutritions")).get(i).get("value"),
                    "value_2", two == null ? "—" : ((List<Map<String, Object>>) two.get("nutritions")).get(i).get("value")));
        }
        return rows;
    }

    static Object correctFood(Call c) {
        Object id = food(c, "food_id").get("id");
        c.store.insert("food_correction", row("user_id", c.user().get("id"), "food_id", id, "content", c.need("content", "请输入纠错内容")));
        return true;
    }

    /** The healthy weight range of the user's height (BMI 18.5 to 24), e.g. "53.5-69.4". */
    static Object bestWeight(Call c) {
        Object h = c.user().get("height");
        double m = (h == null || String.valueOf(h).isEmpty() ? 170 : Double.parseDouble(String.valueOf(h))) / 100;
        return String.format("%.1f-%.1f", 18.5 * m * m, 24 * m * m);
    }

    /** A new weight-loss plan of the user: the target weight in so many days; it replaces the one before. */
    static Object addPlan(Call c) {
        Map<String, Object> user = c.user();
        Map<String, Object> plan = row("user_id", user.get("id"), "account_id", user.get("id"),
                "target_value", c.need("target_value", "请选择目标体重"), "target_time", Integer.parseInt(c.need("target_time", "请选择完成时间")),
                "start_time", java.time.LocalDate.now().toString(), "first_weight", user.get("weight"), "status", 1);
        c.store.delete("reduce_plan", "user_id", user.get("id"));
        c.store.insert("reduce_plan", plan);
        return true;
    }

    /** A new target for the plan of the account (the id sent). */
    static Object editPlan(Call c) {
        Map<String, Object> plan = c.store.first("reduce_plan", "account_id", c.get("id", String.valueOf(c.user().get("id"))));
        if (plan == null) throw new Backend.Fail("减脂计划不存在");
        plan.put("target_value", c.need("target_value", "请选择目标体重"));
        plan.put("target_time", Integer.parseInt(c.need("target_time", "请选择完成时间")));
        return true;
    }

    static Object recipe(Call c) {
        Map<String, Object> recipe = c.store.first("recipe", "id", c.get("id", ""));
        if (recipe == null) throw new Backend.Fail("食谱不存在");
        return recipe.get("days");
    }

    static Map<String, Object> activity(Call c, String id) {
        Map<String, Object> a = c.store.first("activity", "id", id);
        if (a == null) throw new Backend.Fail("活动不存在");
        return a;
    }

    static List<Map<String, Object>> joins(Call c, Object activityId) {
        return c.store.where("activity_joins", "activity_id", activityId);
    }

    static boolean joined(Call c, Object activityId, Object userId) {
        return joins(c, activityId).stream().anyMatch(j -> j.get("user_id").equals(userId));
    }

    /** An activity as the lists and the detail read it: its id as activity_id, the people joined. */
    static Map<String, Object> activityRow(Call c, Map<String, Object> a) {
        Map<String, Object> out = new LinkedHashMap<>(a);
        out.remove("invite_code");
        out.put("activity_id", a.get("id"));
        out.put("num_people", joins(c, a.get("id")).size());
        return out;
    }

    /** The activities' front page: the user, and the official (type 1) and free (type 2) activities in sum. */
    static Object activityIndex(Call c) {
        Map<String, Object> user = c.user();
        Map<String, Object> list = new LinkedHashMap<>();
        for (int type = 1; type <= 2; type++) {
            List<Map<String, Object>> acts = c.store.where("activity", "type", type);
            int people = 0;
            for (Map<String, Object> a : acts) people += joins(c, a.get("id")).size();
            list.put(type == 1 ? "official" : "personal", row("name", acts.isEmpty() ? "" : acts.get(0).get("name"),
                    "flag", type == 1 ? "官方活动" : "自由活动", "type", type, "num_people", people, "status", 0, "count", acts.size()));
        }
        return row("user_info", row("nick_name", user.get("nick_name"), "head_url", user.get("head_url"),
                "gender", user.get("sex") == null ? 1 : user.get("sex")), "list", list);
    }

    static Object activities(Call c) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> a : c.store.where("activity", "type", c.get("type", "1"))) rows.add(activityRow(c, a));
        Map<String, Object> page = page(rows, c.get("page", "1"), 10);
        return row("all_page", page.get("last_page"), "arr", page.get("data"));
    }

    static Object activityDetail(Call c) {
        Map<String, Object> a = activity(c, c.get("activity_id", ""));
        Map<String, Object> d = activityRow(c, a);
        boolean full = (int) d.get("num_people") >= (int) a.get("limit_people");
        d.put("is_in", joined(c, a.get("id"), c.user().get("id")) ? 1 : 0);
        d.put("is_participate_in", full ? 0 : 1);
        d.put("is_me_launch", String.valueOf(c.user().get("id")).equals(String.valueOf(a.get("launch_user_id"))) ? 1 : 0);
        return d;
    }

    /**
     * Joins an activity: by its invite code (answered with the activity's id), or by its id, which
     * makes the order to pay (a free activity's order is paid at once and the user joins).
     */
    static Object apply(Call c) {
        Map<String, Object> user = c.user();
        String code = c.get("code", "");
        Map<String, Object> a = code.isEmpty() ? activity(c, c.get("activity_id", "")) : c.store.first("activity", "invite_code", code);
        if (a == null) throw new Backend.Fail("邀请码有误");
        if (joined(c, a.get("id"), user.get("id"))) throw new Backend.Fail("您已参加该活动");
        if (joins(c, a.get("id")).size() >= (int) a.get("limit_people")) throw new Backend.Fail("活动已满员");
        boolean free = Double.parseDouble((String) a.get("price")) == 0;
        if (!code.isEmpty() || free) {
            c.store.insert("activity_joins", row("user_id", user.get("id"), "activity_id", a.get("id"), "first_weight", user.get("weight")));
        }
        if (!code.isEmpty()) return row("activity_id", a.get("id"));
        Map<String, Object> order = c.store.insert("activity_orders",
                row("user_id", user.get("id"), "activity_id", a.get("id"), "price", a.get("price"), "status", free ? 1 : 0));
        return row("order_id", "AO" + order.get("id"), "pay_way", List.of(row("pay_code", "wx_pay", "pay_name", "微信支付", "pay_img", ""),
                row("pay_code", "ali_pay", "pay_name", "支付宝", "pay_img", "")));
    }

    static double number(Object value) {
        return value == null || String.valueOf(value).isEmpty() ? 0 : Double.parseDouble(String.valueOf(value));
    }

    /** The people of an activity by the weight they lost since they joined, with their likes. */
    static Object ranking(Call c) {
        Map<String, Object> a = activity(c, c.get("activity_id", ""));
        Object me = c.user().get("id");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> j : joins(c, a.get("id"))) {
            Map<String, Object> u = c.store.first("users", "id", j.get("user_id"));
            List<Map<String, Object>> zans = c.store.where("activity_zan", "activity_id", a.get("id"));
            zans.removeIf(z -> !z.get("user_id").equals(u.get("id")));
            double lost = number(j.get("first_weight")) - number(u.get("weight"));
            list.add(row("user_id", u.get("id"), "nick_name", u.get("nick_name"), "head_url", u.get("head_url"),
                    "fat", String.format("%.1f", lost), "weight", String.format("%.1f", lost), "zan", zans.size(),
                    "is_zan", zans.stream().anyMatch(z -> z.get("from_user").equals(me)) ? 1 : 0, "is_me", u.get("id").equals(me) ? 1 : 0));
        }
        list.sort((x, y) -> Double.compare(number(y.get("fat")), number(x.get("fat"))));
        Map<String, Object> mine = null;
        for (int i = 0; i < list.size(); i++) {
            list.get(i).put("ranking", i + 1);
            if (list.get(i).get("is_me").equals(1)) mine = list.get(i);
        }
        Map<String, Object> page = page(list, c.get("page", "1"), 10);
        return row("all_page", page.get("last_page"), "unit", a.get("unit"), "me", mine, "list", page.get("data"));
    }

    /** A like for one of the activity's people, once a person. */
    static Object zan(Call c) {
        Map<String, Object> a = activity(c, c.get("activity_id", ""));
        Object from = c.user().get("id");
        Object to = Integer.parseInt(c.need("user_id", "请选择点赞的人"));
        if (!joined(c, a.get("id"), to)) throw new Backend.Fail("该用户未参加活动");
        if (c.store.where("activity_zan", "activity_id", a.get("id")).stream()
                .anyMatch(z -> z.get("user_id").equals(to) && z.get("from_user").equals(from))) {
            throw new Backend.Fail("您已点过赞");
        }
        c.store.insert("activity_zan", row("activity_id", a.get("id"), "user_id", to, "from_user", from));
        return true;
    }

    /** One page (1-based) of rows, as {"data": [...], "last_page": n, "all_page": n}. */
    static Map<String, Object> page(List<Map<String, Object>> rows, String page, int size) {
        int p = Math.max(1, Integer.parseInt(page));  // page 0 asks for the first page
        int last = Math.max(1, (rows.size() + size - 1) / size);
        List<Map<String, Object>> data = rows.subList(Math.min(rows.size(), (p - 1) * size), Math.min(rows.size(), p * size));
        return row("data", new ArrayList<>(data), "last_page", last, "all_page", last, "current_page", p);
    }

    /** The util tab's summary: weights, the user's coach, coaches, courses, the current activity. */
    static Object utilHome(Call c) {
        Map<String, Object> user = c.user();
        String account = ScaleApi.account(c, "account_id");
        List<Map<String, Object>> rows = ScaleApi.weighings(c, account);
        Object weight = !rows.isEmpty() ? rows.get(rows.size() - 1).get("weight")
                : "0".equals(account) && user.get("weight") != null ? user.get("weight") : "--";
        Map<String, Object> coach = c.store.first("users", "id", user.get("my_coach_id"));
        List<Map<String, Object>> coaches = new ArrayList<>();
        for (Map<String, Object> u : c.store.table("users")) {
            if (SocialApi.isCoach(u)) coaches.add(row("id", u.get("id"), "nick_name", u.get("nick_name"), "head_url", u.get("head_url"),
                    "help_fat", SocialApi.fat(c, u.get("id"))));
        }
        Map<String, Object> my = coach == null ? row("id", 0, "nick_name", "", "head_url", "")
                : Store.pick(coach, "id", "nick_name", "head_url");
        List<Map<String, Object>> acts = c.store.table("activity");
        return row("fat_loss", row("init_weight", rows.isEmpty() ? weight : rows.get(0).get("weight"), "current_weight", weight),
                "fat_loss_message", "坚持记录，科学减脂", "course_message", "精选课程", "courses", c.store.table("course"),
                "coaches", coaches, "my_coach", my, "official", row("price", "0", "url", "", "coach", my),
                "activity_id", acts.isEmpty() ? 0 : acts.get(0).get("id"), "activity_image", "");
    }

    static Object feedback(Call c) {
        c.store.insert("feedback", row("user_id", c.user().get("id"), "content", c.need("content", "请输入反馈内容")));
        return true;
    }
}
