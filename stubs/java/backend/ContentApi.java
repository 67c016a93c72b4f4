package backend;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The backend stand-in's content calls: util feedback, knowledge base, courses and videos, the
 * food bank, plans and recipes, world activities. Foods, courses, activities and articles are a
 * catalogue the server owns: a few plain rows are seeded here.
 */
final class ContentApi {

    static void register(Backend b) {
        b.on("api/feedback", ContentApi::feedback);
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
