package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The backend stand-in's social calls: the find tab's posts, comments, likes and shares. */
final class SocialApi {

    static final String[] POST_FIELDS = {"id", "title", "thumbnail", "cover_url", "video_url", "share_url",
            "author_name", "author_headurl", "created_at", "show_mode", "is_big_show", "clicks", "comments",
            "likes", "shares"};

    static void register(Backend b) {
        String[] cates = {"推荐", "活动", "知识库"};
        for (int i = 0; i < cates.length; i++) {
            b.store.insert("find_cates", row("category_id", i + 1, "category_name", cates[i]));
        }
        for (int i = 1; i <= 2; i++) {
            b.store.insert("find_posts", row("category_id", 1, "title", "减脂小知识" + i, "thumbnail", "",
                    "cover_url", "", "video_url", "", "share_url", "http://127.0.0.1/post/" + i, "author_name", "小编",
                    "author_headurl", "", "created_at", "2019-05-0" + i, "show_mode", 1, "is_big_show", 0,
                    "clicks", 10, "comments", 0, "likes", 0, "shares", 0, "content", "<p>少吃多动</p>"));
        }
        b.on("api/discover/posts/cates", c -> c.store.table("find_cates"));
        b.on("api/discover/posts", SocialApi::posts);
        b.on("api/discover/posts/search", SocialApi::posts);
        b.on("api/discover/posts/detail", SocialApi::postDetail);
        b.on("api/discover/posts/comment", SocialApi::comment);
        b.on("api/discover/posts/like", SocialApi::likePost);
        b.on("api/discover/posts/comment/like", SocialApi::likeComment);
        b.on("api/discover/posts/share", c -> {
            Map<String, Object> post = post(c);
            post.put("shares", (int) post.get("shares") + 1);
            return true;
        });
    }

    static Map<String, Object> row(Object... pairs) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) row.put((String) pairs[i], pairs[i + 1]);
        return row;
    }

    static int count(Call c, String table, Object... pairs) {
        int n = 0;
        for (Map<String, Object> r : c.store.table(table)) {
            boolean all = true;
            for (int i = 0; i < pairs.length; i += 2) all &= String.valueOf(pairs[i + 1]).equals(String.valueOf(r.get(pairs[i])));
            if (all) n++;
        }
        return n;
    }

    /** A category's posts (or those whose title holds the keywords), one page of ten. */
    static Object posts(Call c) {
        String keywords = c.get("keywords", "");
        String uid = String.valueOf(c.user().get("id"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> p : c.store.where("find_posts", "category_id", c.get("category_id", "1"))) {
            if (!String.valueOf(p.get("title")).contains(keywords)) continue;
            Map<String, Object> out = Store.pick(p, POST_FIELDS);
            out.put("isLikes", count(c, "find_likes", "user_id", uid, "post_id", p.get("id")) > 0 ? 1 : 0);
            list.add(out);
        }
        int page = Integer.parseInt(c.get("page", "1"));
        List<Map<String, Object>> slice = list.subList(Math.min(list.size(), (page - 1) * 10), Math.min(list.size(), page * 10));
        return row("list", row("last_page", Math.max(1, (list.size() + 9) / 10), "data", slice));
    }

    static Map<String, Object> post(Call c) {
        Map<String, Object> post = c.store.first("find_posts", "id", c.get("discover_post_id", ""));
        if (post == null) throw new Backend.Fail("帖子不存在");
        return post;
    }

    static Object postDetail(Call c) {
        Map<String, Object> post = post(c);
        String uid = c.get("user_id", "");
        post.put("clicks", (int) post.get("clicks") + 1);
        List<Map<String, Object>> comments = new ArrayList<>();
        for (Map<String, Object> m : c.store.where("find_comments", "post_id", post.get("id"))) {
            Map<String, Object> user = c.store.first("users", "id", m.get("user_id"));
            Map<String, Object> out = Store.pick(m, "id", "created_at", "content", "likes");
            out.put("user", user == null ? null : Store.pick(user, "head_url", "nick_name"));
            out.put("isLike", count(c, "find_comment_likes", "user_id", uid, "comment_id", m.get("id")) > 0 ? 1 : 0);
            List<Object> parent = new ArrayList<>();
            Map<String, Object> p = c.store.first("find_comments", "id", m.get("parent_id"));
            if (p != null) {
                Map<String, Object> pu = c.store.first("users", "id", p.get("user_id"));
                parent.add(row("user", pu == null ? null : Store.pick(pu, "nick_name"), "content", p.get("content")));
            }
            out.put("parent", parent);
            comments.add(out);
        }
        Map<String, Object> shown = Store.pick(post, "show_mode", "title", "cover_url", "video_url", "content",
                "author_name", "author_headurl", "created_at", "clicks", "comments", "likes");
        return row("discoverPost", shown, "share_link", post.get("share_url"), "comments", comments,
                "isLike", count(c, "find_likes", "user_id", uid, "post_id", post.get("id")) > 0 ? 1 : 0);
    }

    static Object comment(Call c) {
        c.user();
        Map<String, Object> post = post(c);
        String content = c.need("content", "请输入评论内容");
        String parent = c.get("parent_id", "0");
        if (!"0".equals(parent) && c.store.first("find_comments", "id", parent) == null) throw new Backend.Fail("评论不存在");
        c.store.insert("find_comments", row("post_id", post.get("id"), "user_id", c.need("user_id", "请先登录"),
                "parent_id", parent, "content", content, "likes", 0, "created_at", "2019-05-10"));
        post.put("comments", (int) post.get("comments") + 1);
        return row("message", "0".equals(parent) ? "评论成功" : "回复成功");
    }

    static Object likePost(Call c) {
        Map<String, Object> post = post(c);
        String uid = c.need("user_id", "请先登录");
        if (count(c, "find_likes", "user_id", uid, "post_id", post.get("id")) > 0) throw new Backend.Fail("您已经点过赞了");
        c.store.insert("find_likes", row("user_id", uid, "post_id", post.get("id")));
        post.put("likes", (int) post.get("likes") + 1);
        return row("message", "点赞成功");
    }

    static Object likeComment(Call c) {
        Map<String, Object> m = c.store.first("find_comments", "id", c.get("discover_post_comment_id", ""));
        if (m == null) throw new Backend.Fail("评论不存在");
        String uid = c.need("user_id", "请先登录");
        if (count(c, "find_comment_likes", "user_id", uid, "comment_id", m.get("id")) > 0) throw new Backend.Fail("您已经点过赞了");
        c.store.insert("find_comment_likes", row("user_id", uid, "comment_id", m.get("id")));
        m.put("likes", (int) m.get("likes") + 1);
        return row("message", "点赞成功");
    }
}
