package backend;

import static backend.Store.row;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The backend stand-in's social calls: the find tab's posts, comments, likes and shares; coaches
 * (users of type 3 or 5), their students (table coach_students: status 0 applied, 1 accepted,
 * 3 refused; those a coach follows in coach_follows), comments and advice; the coach certification
 * (books, form, the uploaded certificate, the open status); IM groups (table groups, members in
 * group_users) and a coach's contacts; the invitation link (table invites) and an activity's
 * invite codes (table activity_codes).
 */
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
                    "cover_url", "", "video_url", "", "share_url", b.store.url + "post/" + i, "author_name", "小编",
                    "author_headurl", "", "created_at", "2019-05-0" + i, "show_mode", 1, "is_big_show", 0,
                    "clicks", 10, "comments", 0, "likes", 0, "shares", 0, "content", "<p>少吃多动</p>"));
        }
        b.store.insert("users", row("mobile", "13800000000", "password", "abc123", "nick_name", "体脂师小李",
                "head_url", "", "type", 3, "area", "深圳市南山区", "desc", "国家认证营养师"));
        b.on("api/coach/index", SocialApi::coaches);
        b.on("api/user/seach_coach", SocialApi::searchCoach);
        b.on("api/coach/coach_detail", SocialApi::coachDetail);
        b.on("api/coach/my_coach", SocialApi::coachDetail);
        b.on("api/coach/coach_info", c -> {
            Map<String, Object> coach = coach(c);
            return row("name", coach.get("nick_name"), "head_url", coach.get("head_url"), "desc", coach.get("desc"), "fat", fat(c, coach.get("id")),
                    "people", String.valueOf(count(c, "coach_students", "coach_id", coach.get("id"), "status", 1)),
                    "grade", String.valueOf(grade(c, coach.get("id"))));
        });
        b.on("api/coach/coach_student", c -> coachStudents(c, coach(c)));
        b.on("api/coach/coach_comment", c -> coachComments(c, coach(c)));
        b.on("api/coach/apply", SocialApi::applyCoach);
        b.on("api/coach/advice", c -> c.store.insert("coach_advice", row("coach_id", coach(c).get("id"),
                "user_id", c.user().get("id"), "message", c.need("apply_message", "请填写您的咨询内容"))) != null);
        b.on("api/coach/comment", SocialApi::commentCoach);
        b.on("api/coaches/index", SocialApi::coachIndex);
        b.on("api/coaches/follow", SocialApi::follow);
        b.on("api/coaches/is_new_student", c -> count(c, "coach_students", "coach_id", c.user().get("id"), "status", 0) == 0);
        b.on("api/coaches/student_list", SocialApi::newStudents);
        b.on("api/coaches/via_student", SocialApi::viaStudent);
        b.store.insert("auth_books", row("title", "减脂师手册", "content", "体型判断与减脂方案", "img", ""));
        b.store.insert("auth_books", row("title", "营养学基础", "content", "三大营养素与热量", "img", ""));
        b.on("api/coaches/auth_book", c -> c.store.table("auth_books"));
        b.on("api/coaches/coach_certification", SocialApi::certify);
        b.on("api/user/report", c -> {
            Map<String, Object> user = c.user();
            for (String f : new String[]{"is_open", "province_name", "city_name", "area_name", "latitude", "longitude"}) {
                if (c.params.containsKey(f)) user.put(f, c.params.get(f));
            }
            return true;
        });
        b.on("api/tool/upload", c -> {
            c.user();
            if (c.files.isEmpty()) throw new Backend.Fail("请选择文件");
            List<String> urls = new ArrayList<>();
            for (Map<String, Object> f : c.files) urls.add(c.store.file((String) f.get("name"), (byte[]) f.get("bytes")));
            return urls;
        });
        b.on("upload", c -> {
            Map<String, Object> f = c.store.first("uploads", "id", c.path.replaceFirst("^upload/?(\\d*).*", "$1"));
            if (f == null) throw new Backend.Fail(404, "文件不存在");
            return new Backend.Raw(f.get("bytes"));
        });
        b.on("api/coach/get_student", c -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> s : c.store.where("coach_students", "coach_id", c.get("coach_user_id", ""))) {
                if (!"1".equals(String.valueOf(s.get("status")))) continue;
                Map<String, Object> u = c.store.first("users", "id", s.get("user_id"));
                list.add(row("user_id", u.get("id"), "name", u.get("nick_name"), "gender", u.get("sex"),
                        "head_url", u.get("head_url"), "age", u.get("age") == null ? "" : String.valueOf(u.get("age"))));
            }
            return list;
        });
        b.on("api/message/create_group", SocialApi::createGroup);
        b.on("api/message/group_info", c -> Store.pick(group(c, false), "group_id", "group_name", "head_url"));
        b.on("api/message/group_user", SocialApi::groupUsers);
        b.on("api/message/notice", c -> {
            Map<String, Object> g = group(c, true);
            g.put("notice", c.get("notice", ""));
            g.put("noticeTime", ShopApi.now());
            return true;
        });
        b.on("api/message/add_user", c -> {
            Map<String, Object> g = group(c, true);
            for (String id : c.need("user_ids", "请选择好友").split(",")) {
                if (count(c, "group_users", "group_id", g.get("id"), "user_id", id) == 0) {
                    c.store.insert("group_users", row("group_id", g.get("id"), "user_id", Integer.parseInt(id)));
                }
            }
            return true;
        });
        b.on("api/message/kick_out", c -> {
            Map<String, Object> g = group(c, true);
            for (String id : c.need("user_ids", "请选择成员").split(",")) {
                c.store.table("group_users").removeIf(r -> String.valueOf(g.get("id")).equals(String.valueOf(r.get("group_id")))
                        && id.equals(String.valueOf(r.get("user_id"))));
            }
            return true;
        });
        b.on("get_url", c -> {
            Map<String, Object> user = c.store.first("users", "id", c.need("user_id", "请先登录"));
            if (user == null) throw new Backend.Fail("用户不存在");
            Map<String, Object> invite = c.store.first("invites", "user_id", user.get("id"));
            if (invite == null) {
                invite = c.store.insert("invites", row("user_id", user.get("id"),
                        "url", c.store.url + "register?referee=" + user.get("mobile")));
            }
            return row("url", invite.get("url"), "title", "邀请你一起来减脂", "desc", "享瘦有捷径，健康更重要！",
                    "fat", String.format("%.1f", ScaleApi.weightLost(c, user.get("id"))));
        });
        b.on("api/activity/code_list", c -> {
            List<Object> all = new ArrayList<>(c.store.where("activity_codes", "activity_id", c.need("activity_id", "活动不存在")));
            Map<String, Object> page = page(c, all, "data");
            return row("all_page", page.get("allPage"), "data", page.get("data"));
        });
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
                "parent_id", parent, "content", content, "likes", 0, "created_at", ShopApi.now()));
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

    static boolean isCoach(Map<String, Object> u) {
        return "3".equals(String.valueOf(u.get("type"))) || "5".equals(String.valueOf(u.get("type")));
    }

    static Map<String, Object> coach(Call c) {
        Map<String, Object> coach = c.store.first("users", "id", c.get("coach_user_id", ""));
        if (coach == null || !isCoach(coach)) throw new Backend.Fail("体脂师不存在");
        return coach;
    }

    /** The coach's grade: the mean of the comments' grades, one decimal. */
    static float grade(Call c, Object coachId) {
        List<Map<String, Object>> comments = c.store.where("coach_comments", "coach_id", coachId);
        float sum = 0;
        for (Map<String, Object> m : comments) sum += Float.parseFloat(String.valueOf(m.get("grade")));
        return comments.isEmpty() ? 0 : Math.round(sum * 10 / comments.size()) / 10f;
    }

    /** The weight lost by the coach's students by their weighings, one decimal. */
    static String fat(Call c, Object coachId) {
        double lost = 0;
        for (Map<String, Object> s : c.store.where("coach_students", "coach_id", coachId)) {
            if ("1".equals(String.valueOf(s.get("status")))) lost += ScaleApi.weightLost(c, s.get("user_id"));
        }
        return String.format("%.1f", lost);
    }

    /** The user's latest weighing's weight, else the weight he gave. */
    static Object latestWeight(Call c, Map<String, Object> u) {
        List<Map<String, Object>> rows = ScaleApi.weighings(c, u.get("id"), "0");
        return rows.isEmpty() ? u.get("weight") : rows.get(rows.size() - 1).get("weight");
    }

    static Object coaches(Call c) {
        String city = c.get("city_name", "");
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> u : c.store.table("users")) {
            if (!isCoach(u) || !String.valueOf(u.get("area")).contains(city)) continue;
            list.add(row("id", String.valueOf(u.get("id")), "name", u.get("nick_name"), "headUrl", u.get("head_url"),
                    "area", u.get("area"), "people", String.valueOf(count(c, "coach_students", "coach_id", u.get("id"), "status", 1)),
                    "fat", fat(c, u.get("id")), "grade", String.valueOf(grade(c, u.get("id")))));
        }
        return row("list", list);
    }

    static Object searchCoach(Call c) {
        String key = c.get("nick_name", "");
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> u : c.store.table("users")) {
            if (!isCoach(u) || !String.valueOf(u.get("nick_name")).contains(key)) continue;
            list.add(row("id", u.get("id"), "nickName", u.get("nick_name"), "headUrl", u.get("head_url"),
                    "grade", String.valueOf(grade(c, u.get("id")))));
        }
        int page = Math.max(1, Integer.parseInt(c.get("page", "1")));
        return row("allPage", Math.max(1, (list.size() + 9) / 10),
                "data", list.subList(Math.min(list.size(), (page - 1) * 10), Math.min(list.size(), page * 10)));
    }

    /** A student or commenter as the coach screens' CommentBean reads them, with the name's pinyin and its first letter. */
    static Map<String, Object> person(Call c, Object userId, Object time) {
        Map<String, Object> u = c.store.first("users", "id", userId);
        String pinyin = pinyin(String.valueOf(u.get("nick_name")));
        return row("name", u.get("nick_name"), "headUrl", u.get("head_url"), "gender", u.get("sex"),
                "age", u.get("age") == null ? 0 : u.get("age"), "contentTime", time,
                "pingying", pinyin, "firstLetter", pinyin.matches("[A-Z].*") ? pinyin.substring(0, 1) : "#",
                "fat_arr", List.of(row("title", "体重", "value", u.get("weight") == null ? "--" : u.get("weight") + "kg")));
    }

    /** The name in upper-case pinyin without tones; other characters as they are. */
    static String pinyin(String name) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        try {
            return PinyinHelper.toHanYuPinyinString(name, format, "", true).toUpperCase(Locale.ROOT);
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            throw new IllegalStateException(e);
        }
    }

    static Map<String, Object> page(Call c, List<Object> all, String listName) {
        int page = Math.max(1, Integer.parseInt(c.get("page", "1")));
        int size = Integer.parseInt(c.get("page_size", "10"));
        if (size <= 0) size = Math.max(1, all.size());
        return row("allPage", Math.max(1, (all.size() + size - 1) / size),
                listName, all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size)));
    }

    static Map<String, Object> coachStudents(Call c, Map<String, Object> coach) {
        List<Object> all = new ArrayList<>();
        for (Map<String, Object> s : c.store.where("coach_students", "coach_id", coach.get("id"))) {
            if ("1".equals(String.valueOf(s.get("status")))) all.add(person(c, s.get("user_id"), s.get("created_at")));
        }
        return page(c, all, "list");
    }

    static Map<String, Object> coachComments(Call c, Map<String, Object> coach) {
        List<Object> all = new ArrayList<>();
        for (Map<String, Object> m : c.store.where("coach_comments", "coach_id", coach.get("id"))) {
            Map<String, Object> p = person(c, m.get("user_id"), m.get("created_at"));
            p.put("content", m.get("content"));
            p.put("grade", Float.parseFloat(String.valueOf(m.get("grade"))));
            all.add(p);
        }
        return row("people", String.valueOf(all.size()), "grade", grade(c, coach.get("id")), "list", page(c, all, "comment"));
    }

    static Object coachDetail(Call c) {
        Map<String, Object> coach = coach(c);
        Object id = coach.get("id");
        return row("userInfo", row("name", coach.get("nick_name"), "headUrl", coach.get("head_url"), "desc", coach.get("desc"),
                        "people", String.valueOf(count(c, "coach_students", "coach_id", id, "status", 1)), "fat", fat(c, id),
                        "grade", grade(c, id), "commentPeople", String.valueOf(count(c, "coach_comments", "coach_id", id))),
                "coachStudent", coachStudents(c, coach), "coachComment", coachComments(c, coach));
    }

    static Object applyCoach(Call c) {
        Map<String, Object> coach = coach(c);
        Map<String, Object> user = c.user();
        String message = c.need("apply_message", "请填写您的申请内容");
        Object mine = user.get("my_coach_id");
        if (mine != null && !"0".equals(String.valueOf(mine)) && !"".equals(mine)) throw new Backend.Fail("您已有体脂师");
        if (count(c, "coach_students", "coach_id", coach.get("id"), "user_id", user.get("id"), "status", 0) > 0) {
            throw new Backend.Fail("您已申请，请等待体脂师同意");
        }
        c.store.insert("coach_students", row("coach_id", coach.get("id"), "user_id", user.get("id"), "status", 0,
                "apply_message", message, "created_at", ShopApi.now()));
        return true;
    }

    static Object commentCoach(Call c) {
        Map<String, Object> coach = coach(c);
        Map<String, Object> user = c.user();
        if (!String.valueOf(coach.get("id")).equals(String.valueOf(user.get("my_coach_id")))) throw new Backend.Fail("只能评价自己的体脂师");
        c.store.insert("coach_comments", row("coach_id", coach.get("id"), "user_id", user.get("id"),
                "content", c.need("content", "请填写您的评价内容"), "grade", c.get("grade", "5"), "created_at", ShopApi.now()));
        return true;
    }

    /**
     * The signed-in coach's tab: his figures and his students whose names hold nick_name, by period: "one" (减脂期)
     * with a reduce-fat plan, "two" (活动期) in an activity, "four" (保持期) the others.
     */
    @SuppressWarnings("unchecked")
    static Object coachIndex(Call c) {
        Map<String, Object> coach = c.user();
        Map<String, Object> index = row("one", new ArrayList<>(), "two", new ArrayList<>(), "four", new ArrayList<>());
        for (Map<String, Object> s : c.store.where("coach_students", "coach_id", coach.get("id"))) {
            Map<String, Object> u = c.store.first("users", "id", s.get("user_id"));
            if (!"1".equals(String.valueOf(s.get("status"))) || !String.valueOf(u.get("nick_name")).contains(c.get("nick_name", ""))) continue;
            String period = c.store.first("reduce_plan", "user_id", u.get("id")) != null ? "one"
                    : c.store.first("activity_joins", "user_id", u.get("id")) != null ? "two" : "four";
            ((List<Object>) index.get(period)).add(row("userId", u.get("id"), "nickName", u.get("nick_name"), "headUrl", u.get("head_url"),
                    "gender", String.valueOf(u.getOrDefault("sex", "")), "age", String.valueOf(u.getOrDefault("age", 0)),
                    "lastLogin", u.getOrDefault("last_login", ""),
                    "isFollow", count(c, "coach_follows", "coach_id", coach.get("id"), "user_id", u.get("id")) > 0 ? "1" : "0",
                    "fat_arr", List.of(row("title", "体重", "value", latestWeight(c, u) + "kg"),
                            row("title", "已减", "value", String.format("%.1fkg", ScaleApi.weightLost(c, u.get("id")))))));
        }
        index.put("myInfo", row("name", coach.get("nick_name"), "headUrl", coach.get("head_url"),
                "people", String.valueOf(count(c, "coach_students", "coach_id", coach.get("id"), "status", 1)),
                "fat", fat(c, coach.get("id")), "grade", String.valueOf(grade(c, coach.get("id")))));
        return index;
    }

    /** The coach follows (type 1) or stops following (type 2) one of his students. */
    static Object follow(Call c) {
        Object coachId = c.user().get("id");
        String student = c.need("user_id", "请选择学员");
        if (count(c, "coach_students", "coach_id", coachId, "user_id", student, "status", 1) == 0) throw new Backend.Fail("该学员不存在");
        c.store.table("coach_follows").removeIf(r -> String.valueOf(coachId).equals(String.valueOf(r.get("coach_id")))
                && student.equals(String.valueOf(r.get("user_id"))));
        if ("1".equals(c.need("type", "参数错误"))) c.store.insert("coach_follows", row("coach_id", coachId, "user_id", student));
        return true;
    }

    /** The signed-in coach's applications, newest first. */
    static Object newStudents(Call c) {
        List<Object> all = new ArrayList<>();
        for (Map<String, Object> s : c.store.where("coach_students", "coach_id", c.user().get("id"))) {
            Map<String, Object> u = c.store.first("users", "id", s.get("user_id"));
            all.add(0, row("user_id", u.get("id"), "nick_name", u.get("nick_name"), "head_url", u.get("head_url"),
                    "weight", latestWeight(c, u), "created_at", s.get("created_at"), "status", s.get("status")));
        }
        return page(c, all, "list");
    }

    /** The coach accepts (type 1) or refuses (type 3) a student's application. */
    static Object viaStudent(Call c) {
        Map<String, Object> coach = c.user();
        String type = c.need("type", "参数错误");
        for (Map<String, Object> s : c.store.where("coach_students", "coach_id", coach.get("id"))) {
            if (!String.valueOf(s.get("user_id")).equals(c.get("user_id", "")) || !"0".equals(String.valueOf(s.get("status")))) continue;
            s.put("status", Integer.parseInt(type));
            if ("1".equals(type)) c.store.first("users", "id", s.get("user_id")).put("my_coach_id", coach.get("id"));
            return "1".equals(type) ? "已同意" : "已拒绝";
        }
        throw new Backend.Fail("申请不存在");
    }

    /** A certified user becomes a coach (type 5). */
    static Object certify(Call c) {
        Map<String, Object> user = c.user();
        if ("5".equals(String.valueOf(user.get("type")))) throw new Backend.Fail("您已认证");
        Map<String, Object> row = row("user_id", user.get("id"), "name", c.need("name", "请输入姓名"),
                "mobile", c.need("mobile", "请输入电话号码"), "img", c.need("img", "请上传减脂师资格证"),
                "certificate_no", c.need("certificate_no", "请输入减脂师认证账号"));
        c.store.insert("coach_certifications", row);
        user.put("type", 5);
        user.put("area", "");
        return true;
    }

    /** The group named by group_id; owner: only its owner may change it. */
    static Map<String, Object> group(Call c, boolean owner) {
        Map<String, Object> g = c.store.first("groups", "id", c.get("group_id", ""));
        if (g == null) throw new Backend.Fail("群组不存在");
        if (owner && !String.valueOf(g.get("owner")).equals(String.valueOf(c.user().get("id")))) throw new Backend.Fail("只有群主才能操作");
        return g;
    }

    static Object createGroup(Call c) {
        Map<String, Object> owner = c.user();
        String name = c.need("group_name", "群组不能为空");
        String[] ids = c.need("user_ids", "请选择好友").split(",");
        Map<String, Object> g = c.store.insert("groups", row("group_name", name, "owner", owner.get("id"),
                "head_url", "", "notice", "", "noticeTime", ""));
        g.put("group_id", String.valueOf(g.get("id")));
        c.store.insert("group_users", row("group_id", g.get("id"), "user_id", owner.get("id")));
        for (String id : ids) c.store.insert("group_users", row("group_id", g.get("id"), "user_id", Integer.parseInt(id)));
        return row("group_id", g.get("group_id"), "status", 1, "is_group", 1);
    }

    static Object groupUsers(Call c) {
        Map<String, Object> g = group(c, false);
        List<Object> users = new ArrayList<>();
        for (Map<String, Object> m : c.store.where("group_users", "group_id", g.get("id"))) {
            Map<String, Object> u = c.store.first("users", "id", m.get("user_id"));
            users.add(row("nick_name", u.get("nick_name"), "head_url", u.get("head_url"), "user_id", u.get("id")));
        }
        return row("group_user_id", g.get("owner"), "notice", g.get("notice"), "noticeTime", g.get("noticeTime"), "user_list", users);
    }
}
