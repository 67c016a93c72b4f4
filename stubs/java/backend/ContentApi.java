package backend;

import java.util.ArrayList;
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
        b.on("api/discover/posts", ContentApi::posts);
        b.on("api/discover/posts/search", ContentApi::posts);
        b.on("api/course/index", ContentApi::courseIndex);
        b.on("api/course/detail", ContentApi::courseDetail);
        seed(b.store);
    }

    /** The server's catalogue: exercise courses, knowledge articles. */
    static void seed(Store s) {
        String[] courses = {"燃脂操入门", "腹部塑形", "瑜伽入门", "拉伸放松"};
        for (int i = 0; i < courses.length; i++) {
            s.insert("course", row("cate_id", i + 1, "title", courses[i], "dep", courses[i] + "，每天十五分钟",
                    "img_url", "", "length_time", "15:00", "introduce", courses[i] + "课程介绍", "video_url",
                    "http://127.0.0.1/course" + i + ".mp4", "vid", "vid" + i, "share_url", "", "fee", "0", "is_pay", 1));
        }
        String[] articles = {"减脂期间怎么吃早餐", "体脂率是什么", "喝水与减脂"};
        for (String title : articles) {
            s.insert("posts", row("category_id", 3, "title", title, "thumbnail", "", "cover_url", "", "video_url", "",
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
        Object weight = user.get("weight") == null ? "--" : user.get("weight");
        Map<String, Object> coach = c.store.first("users", "id", user.get("my_coach_id"));
        List<Map<String, Object>> coaches = new ArrayList<>();
        for (Map<String, Object> u : c.store.where("users", "type", 2)) {
            coaches.add(row("id", u.get("id"), "nick_name", u.get("nick_name"), "head_url", u.get("head_url"), "help_fat", "0"));
        }
        Map<String, Object> my = coach == null ? row("id", 0, "nick_name", "", "head_url", "")
                : Store.pick(coach, "id", "nick_name", "head_url");
        List<Map<String, Object>> acts = c.store.table("activity");
        return row("fat_loss", row("init_weight", weight, "current_weight", weight),
                "fat_loss_message", "坚持记录，科学减脂", "course_message", "精选课程", "courses", c.store.table("course"),
                "coaches", coaches, "my_coach", my, "official", row("price", "0", "url", "", "coach", my),
                "activity_id", acts.isEmpty() ? 0 : acts.get(0).get("id"), "activity_image", "");
    }

    /** Discover posts of a category (the knowledge base is category 3), searched by keywords. */
    static Object posts(Call c) {
        String keywords = c.get("keywords", "");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> post : c.store.where("posts", "category_id", c.get("category_id", "3"))) {
            if (String.valueOf(post.get("title")).contains(keywords)) rows.add(post);
        }
        return row("list", page(rows, c.get("page", "1"), 10));
    }

    static Map<String, Object> row(Object... kv) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) row.put((String) kv[i], kv[i + 1]);
        return row;
    }

    static Object feedback(Call c) {
        c.store.insert("feedback", row("user_id", c.user().get("id"), "content", c.need("content", "请输入反馈内容")));
        return true;
    }
}
