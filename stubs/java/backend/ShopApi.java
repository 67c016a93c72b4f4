package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's shop calls: goods (a small seeded catalogue, as the server owns it), cart,
 * orders, payment (answers unpaid), refunds, evaluations, addresses, bank cards, income and
 * withdrawals, points, tickets and courses.
 */
final class ShopApi {

    static void register(Backend b) {
        Store s = b.store;
        seed(s, "goods", "goods_id", "goods_name", "img", "price", "score", "market_price", "sale", "service_text",
                "is_consult", "type", "cate_id", "goods_weight",
                new Object[]{1, "代餐奶昔", "", "39.90", 0, "59.00", 12, "七天无理由退换", 1, 1, 1, "0.5"},
                new Object[]{2, "体脂秤", "", "199.00", 0, "299.00", 5, "一年保修", 0, 1, 1, "1.5"},
                new Object[]{3, "运动水杯", "", "9.90", 100, "29.00", 30, "积分兑换", 0, 2, 2, "0.2"});
        seed(s, "cates", "cate_id", "name", "img", "type",
                new Object[]{1, "营养代餐", "", 1}, new Object[]{2, "积分好礼", "", 2});
        b.on("mall/jf/cate", ShopApi::goodsPage);
        b.on("mall/jf/detail", c -> goods(c, "goods_id"));
        b.on("mall/car/add_cart", ShopApi::addCart);
        b.on("mall/car/car_list", ShopApi::cartList);
        b.on("mall/car/edit_cart", ShopApi::editCart);
        b.on("mall/car/del_cart", ShopApi::deleteCart);
        b.on("mall/comment/comment_list", ShopApi::commentList);

        seed(s, "areas", "id", "name", "parent",
                new Object[]{"110000", "北京市", ""}, new Object[]{"110100", "北京市", "110000"},
                new Object[]{"110101", "东城区", "110100"}, new Object[]{"110105", "朝阳区", "110100"},
                new Object[]{"440000", "广东省", ""}, new Object[]{"440300", "深圳市", "440000"},
                new Object[]{"440305", "南山区", "440300"});
        b.on("api/tool/get_area", c -> Map.of("citylist", areas(c.store, "")));
        b.on("mall/address/address_add", c -> saveAddress(c, new LinkedHashMap<>()));
        b.on("mall/address/address_edit", c -> saveAddress(c, address(c)));
        b.on("mall/address/address_list", c -> addresses(c, c.store.where("addresses", "user_id", uid(c))));
        b.on("mall/address/find_one", c -> addresses(c, List.of(address(c))));
        b.on("mall/address/address_del", c -> c.store.table("addresses").remove(address(c)));

        b.on("mall/confirm/confirm_list", ShopApi::confirmList);
        b.on("mall/confirm/confirm", ShopApi::confirm);
        b.on("mall/confirm/get_order", c -> payInfo(c, order(c, "order_info_no")));
        b.on("user/user/is_set_pay_password", c -> c.user().get("pay_password") == null ? 0 : 1);
        b.on("pay/pay_way", c -> PAY_WAYS);
        b.on("api/pay/pay", ShopApi::pay);
        b.on("pay/pay", ShopApi::pay);
        b.on("mall/order/get_status_list", ShopApi::orderStatuses);
        b.on("mall/order/get_list", ShopApi::orderList);
        b.on("mall/order/detail", ShopApi::orderDetail);
        b.on("mall/order/cancel", c -> moveOrder(c, 0, 21, "订单不能取消"));
        b.on("mall/order/ecipient", c -> moveOrder(c, 12, 11, "订单未发货"));
        b.on("mall/order/del", ShopApi::deleteOrder);
        b.on("mall/course/refund", c -> Map.of("reasons", order(c, "order_info_no") == null ? List.of() : REASONS));
        b.on("mall/order/apply_refund", ShopApi::applyRefund);
        b.on("api/tool/upload", c -> {
            List<String> urls = new ArrayList<>();
            for (String name : c.files.values()) urls.add("uploads/" + name);
            if (urls.isEmpty()) throw new Backend.Fail("请选择文件");
            return urls;
        });
    }

    static final List<Map<String, String>> PAY_WAYS = List.of(
            Map.of("pay_code", "wx_pay", "pay_name", "微信支付", "pay_img", ""),
            Map.of("pay_code", "ali_pay", "pay_name", "支付宝支付", "pay_img", ""),
            Map.of("pay_code", "yee_pay", "pay_name", "易宝支付", "pay_img", ""));

    /**
     * Order states (order_status as the order detail reads it) with the list's show_status, its
     * text and the action keys the list shows: 0 unpaid, 10 paid, 12 shipped, 11 received,
     * 21 cancelled, 13 refund applied, 41 refunded.
     */
    static final Map<Integer, Object[]> STATES = Map.of(
            0, new Object[]{1, "待付款", List.of("cancel", "pay")},
            10, new Object[]{2, "待发货", List.of("apply_refund")},
            12, new Object[]{3, "待收货", List.of("logistics", "ecipient")},
            11, new Object[]{4, "已完成", List.of("del", "comment")},
            21, new Object[]{5, "已取消", List.of("del")},
            13, new Object[]{6, "退款中", List.of()},
            41, new Object[]{7, "已退款", List.of("del")});
    /** The order list's tabs: status_code, text, the show_status values it holds. */
    static final Object[][] TABS = {{"all", "全部", List.of(1, 2, 3, 4, 5, 6, 7)}, {"1", "待付款", List.of(1)},
            {"2", "待发货", List.of(2)}, {"3", "待收货", List.of(3)}, {"4", "已完成", List.of(4, 7)}};

    static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    /** The area tree under the parent id, as CityInfo's citylist reads it. */
    static List<Map<String, Object>> areas(Store s, String parent) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> a : s.where("areas", "parent", parent)) {
            Map<String, Object> item = Store.pick(a, "id", "name");
            item.put("child", areas(s, (String) a.get("id")));
            list.add(item);
        }
        return list;
    }

    static final String[] ADDRESS_FIELDS = {"name", "mobile", "province", "city", "county", "address", "is_china",
            "is_default"};

    /** The caller's address named by address_id. */
    static Map<String, Object> address(Call c) {
        Map<String, Object> a = c.store.first("addresses", "id", c.get("address_id", "0"));
        if (a == null || !a.get("user_id").equals(uid(c))) throw new Backend.Fail("地址不存在");
        return a;
    }

    static Object saveAddress(Call c, Map<String, Object> a) {
        c.need("name", "请输入收货人姓名");
        c.need("mobile", "请输入手机号码");
        c.need("province", "请选择区域");
        c.need("address", "请输入详细地址");
        for (String f : ADDRESS_FIELDS) a.put(f, f.startsWith("is_") ? num(c, f) : c.get(f, ""));
        if ((int) a.get("is_default") == 1) {
            for (Map<String, Object> o : c.store.where("addresses", "user_id", uid(c))) o.put("is_default", 0);
            a.put("is_default", 1);
        }
        if (!a.containsKey("id")) {
            a.put("user_id", uid(c));
            c.store.insert("addresses", a);
        }
        return true;
    }

    static List<Map<String, Object>> addresses(Call c, List<Map<String, Object>> rows) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> a : rows) {
            Map<String, Object> item = Store.pick(a, ADDRESS_FIELDS);
            item.put("address_id", a.get("id"));
            list.add(item);
        }
        return list;
    }

    /**
     * The goods of an order request: data is [{"goods_id":..,"num":..}]; each line with the good's
     * fields, its count and its sums.
     */
    static List<Map<String, Object>> lines(Call c) {
        List<Map<String, Object>> lines = new ArrayList<>();
        List<?> data;
        try {
            data = Backend.GSON.fromJson(c.get("data", "[]"), List.class);
        } catch (RuntimeException e) {
            throw new Backend.Fail("参数错误");
        }
        for (Object o : data) {
            Map<?, ?> m = (Map<?, ?>) o;
            long n = ((Number) m.get("num")).longValue();
            if (n < 1) throw new Backend.Fail("商品数量不能小于1");
            Map<String, Object> g = c.store.first("goods", "goods_id", ((Number) m.get("goods_id")).intValue());
            if (g == null) throw new Backend.Fail("商品不存在");
            Map<String, Object> line = Store.pick(g, "goods_id", "goods_name", "img", "price", "score", "type",
                    "goods_weight");
            line.put("goods_img", g.get("img"));
            line.put("num", n);
            lines.add(line);
        }
        if (lines.isEmpty()) throw new Backend.Fail("请选择商品");
        return lines;
    }

    static double price(List<Map<String, Object>> lines) {
        double sum = 0;
        for (Map<String, Object> l : lines) sum += Double.parseDouble((String) l.get("price")) * (long) l.get("num");
        return sum;
    }

    static long score(List<Map<String, Object>> lines) {
        long sum = 0;
        for (Map<String, Object> l : lines) sum += (int) l.get("score") * (long) l.get("num");
        return sum;
    }

    /** The order preview: the goods, their sums and the address (the one named, or the default). */
    static Object confirmList(Call c) {
        List<Map<String, Object>> lines = lines(c);
        List<Map<String, Object>> mine = c.store.where("addresses", "user_id", uid(c));
        Map<String, Object> a = null;
        for (Map<String, Object> o : mine) {
            if (String.valueOf(o.get("id")).equals(c.get("address_id", "0")) || a == null && (int) o.get("is_default") == 1) a = o;
        }
        if (a == null && !mine.isEmpty()) a = mine.get(0);
        Map<String, Object> site = new LinkedHashMap<>();
        site.put("site", "示例商城");
        site.put("postage", "0.00");
        site.put("message", "");
        site.put("goods_list", lines);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("address_info", a == null ? null : addresses(c, List.of(a)).get(0));
        long n = 0;
        for (Map<String, Object> l : lines) n += (long) l.get("num");
        data.put("all_num", n);
        data.put("all_price", money(price(lines)));
        data.put("all_postage", "0.00");
        data.put("all_score", score(lines));
        data.put("list", List.of(site));
        return data;
    }

    /** Makes the order (unpaid) from the goods and the address; the goods leave the cart. */
    static Object confirm(Call c) {
        List<Map<String, Object>> lines = lines(c);
        Map<String, Object> a = address(c);
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("user_id", uid(c));
        int type = 1;
        for (Map<String, Object> l : lines) type = Math.max(type, (int) l.get("type"));
        o.put("type", type);
        o.put("order_status", 0);
        o.put("goods", lines);
        o.put("goods_price", money(price(lines)));
        o.put("user_jf_score", score(lines));
        o.put("address_info", Map.of("name", a.get("name"), "mobile", a.get("mobile"), "address",
                "" + a.get("province") + a.get("city") + a.get("county") + a.get("address")));
        o.put("user_note", c.get("user_note", ""));
        o.put("create_time", now());
        o.put("is_comment", 0);
        c.store.insert("orders", o);
        o.put("order_info_no", "SO" + (100000 + (int) o.get("id")));
        for (Map<String, Object> l : lines) c.store.table("cart").remove(cartRow(c, l.get("goods_id")));
        return payInfo(c, o);
    }

    /** What the payment screen reads of an order. */
    static Object payInfo(Call c, Map<String, Object> o) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("order_no", o.get("order_info_no"));
        data.put("all_money", o.get("goods_price"));
        data.put("all_score", o.get("user_jf_score"));
        data.put("my_score", c.user().getOrDefault("score", 0));
        data.put("is_set_score_password", c.user().get("pay_password") == null ? 0 : 1);
        data.put("pay_list", PAY_WAYS);
        data.put("goods_list", o.get("goods"));
        return data;
    }

    /** The caller's order named by the field. */
    static Map<String, Object> order(Call c, String field) {
        Map<String, Object> o = c.store.first("orders", "order_info_no", c.get(field, ""));
        if (o == null || !o.get("user_id").equals(uid(c))) throw new Backend.Fail("订单不存在");
        return o;
    }

    /**
     * A payment request: the billing services are not reached, so the order stays unpaid and the
     * answer carries no payment to make (an empty order string / sign).
     */
    static Object pay(Call c) {
        Map<String, Object> o = c.store.first("orders", "order_info_no", c.get("order_no", ""));
        if (o == null) o = c.store.first("ticket_orders", "order_no", c.get("order_no", ""));
        if (o == null) throw new Backend.Fail("订单不存在");
        if ((int) o.get("order_status") != 0) throw new Backend.Fail("订单已支付");
        o.put("pay_code", c.need("pay_code", "请选择支付方式"));
        Map<String, Object> data = new LinkedHashMap<>();
        for (String f : new String[]{"appid", "partnerid", "prepayid", "noncestr", "timestamp", "sign"}) data.put(f, "");
        data.put("package", "Sign=WXPay");
        return data;
    }

    static Object[] state(Map<String, Object> o) {
        Object[] st = STATES.get((int) o.get("order_status"));
        if ((int) o.get("order_status") == 11 && (int) o.get("is_comment") == 1) st = new Object[]{4, "已完成", List.of("del")};
        return st;
    }

    static Object orderStatuses(Call c) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object[] tab : TABS) {
            int count = 0;
            for (Map<String, Object> o : c.store.where("orders", "user_id", uid(c))) {
                if (((List<?>) tab[2]).contains(state(o)[0])) count++;
            }
            list.add(Map.of("status_code", tab[0], "text", tab[1], "count", count));
        }
        return list;
    }

    /** An order's goods as the list and the detail read them. */
    static List<Map<String, Object>> orderGoods(Map<String, Object> o) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object x : (List<?>) o.get("goods")) {
            @SuppressWarnings("unchecked") Map<String, Object> l = (Map<String, Object>) x;
            Map<String, Object> item = Store.pick(l, "goods_id", "goods_name", "goods_img");
            item.put("goods_price", l.get("price"));
            item.put("goods_num", l.get("num"));
            item.put("is_comment", o.get("is_comment"));
            list.add(item);
        }
        return list;
    }

    /** The caller's orders of a type (1 retail, 2 points) in a tab, newest first. */
    static Object orderList(Call c) {
        List<?> shown = List.of(1, 2, 3, 4, 5, 6, 7);
        for (Object[] tab : TABS) if (tab[0].equals(c.get("show_status", "all"))) shown = (List<?>) tab[2];
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> o : c.store.where("orders", "user_id", uid(c))) {
            Object[] st = state(o);
            if (!shown.contains(st[0]) || num(c, "type") != (int) o.get("type")) continue;
            Map<String, Object> item = Store.pick(o, "order_info_no", "user_jf_score", "order_status", "goods_price",
                    "is_comment");
            item.put("order_info_id", o.get("id"));
            item.put("show_status", st[0]);
            item.put("show_status_text", st[1]);
            item.put("status_button", st[2]);
            item.put("goods_list", orderGoods(o));
            rows.add(0, item);
        }
        return page(rows, num(c, "page"), "arr");
    }

    static Map<String, String> line(String title, Object value) {
        return Map.of("title", title, "value", String.valueOf(value), "color", "#333333");
    }

    static Object orderDetail(Call c) {
        Map<String, Object> o = order(c, "order_info_no");
        Map<String, Object> data = Store.pick(o, "order_status", "order_info_no", "user_jf_score", "goods_price",
                "address_info", "create_time");
        data.put("show_status_text", state(o)[1]);
        data.put("order_amount", o.get("goods_price"));
        data.put("shipping_price", "0.00");
        data.put("goods_list", orderGoods(o));
        data.put("extend", List.of(line("订单编号", o.get("order_info_no")), line("创建时间", o.get("create_time"))));
        data.put("money", List.of(line("商品总价", "¥" + o.get("goods_price")), line("运费", "¥0.00"),
                line("实付款", "¥" + o.get("goods_price"))));
        List<Map<String, String>> reason = new ArrayList<>();
        if (o.containsKey("refund_reason")) {
            reason.add(line("退款方式", o.get("refund_type")));
            reason.add(line("退款原因", o.get("refund_reason")));
        }
        data.put("refund_reason", reason);
        return data;
    }

    /** Moves the caller's order from one state to the next; any other state is refused. */
    static Object moveOrder(Call c, int from, int to, String refusal) {
        Map<String, Object> o = order(c, "order_info_no");
        if ((int) o.get("order_status") != from) throw new Backend.Fail(refusal);
        o.put("order_status", to);
        if (to == 11) o.put("confirm_time", now());
        return true;
    }

    static final List<String> REASONS = List.of("不想要了", "商品质量问题", "发错货");

    /** A paid, shipped or received order may be refunded: it waits for the shop (13). */
    static Object applyRefund(Call c) {
        Map<String, Object> o = order(c, "order_info_no");
        if (!List.of(10, 11, 12).contains((int) o.get("order_status"))) throw new Backend.Fail("订单不能退款");
        o.put("refund_type", c.need("refund_type", "处理方式不能为空"));
        o.put("refund_explain", c.need("explain", "退款说明不能为空"));
        o.put("refund_reason", c.get("reason", ""));
        o.put("refund_pic", c.get("pic[]", ""));
        o.put("order_status", 13);
        return true;
    }

    /** Only a finished, cancelled or refunded order may be deleted. */
    static Object deleteOrder(Call c) {
        Map<String, Object> o = order(c, "order_info_no");
        if (!List.of(11, 21, 41).contains((int) o.get("order_status"))) throw new Backend.Fail("订单不能删除");
        c.store.table("orders").remove(o);
        return true;
    }

    /** Catalogue rows: the field names, then one array of values per row. */
    private static void seed(Store s, String table, Object... namesAndRows) {
        List<String> names = new ArrayList<>();
        for (Object o : namesAndRows) {
            if (o instanceof String) {
                names.add((String) o);
                continue;
            }
            Object[] values = (Object[]) o;
            Map<String, Object> row = new LinkedHashMap<>();
            for (int i = 0; i < names.size(); i++) row.put(names.get(i), values[i]);
            s.insert(table, row);
        }
    }

    static int num(Call c, String name) {
        try {
            return Integer.parseInt(c.get(name, "0"));
        } catch (NumberFormatException e) {
            throw new Backend.Fail("参数错误");
        }
    }

    static Object uid(Call c) {
        return c.user().get("id");
    }

    static Map<String, Object> goods(Call c, String field) {
        Map<String, Object> g = c.store.first("goods", "goods_id", c.get(field, ""));
        if (g == null) throw new Backend.Fail("商品不存在");
        return g;
    }

    /** One page (10 rows) of the list, with all_page, as the paged beans read it. */
    static Map<String, Object> page(List<?> rows, int page, String listName) {
        Map<String, Object> data = new LinkedHashMap<>();
        int from = Math.max(page - 1, 0) * 10;
        data.put("all_page", Math.max(1, (rows.size() + 9) / 10));
        data.put(listName, rows.subList(Math.min(from, rows.size()), Math.min(from + 10, rows.size())));
        return data;
    }

    /** Goods of a category (cate_id) or of a kind (type); -1 or absent leaves a filter out. */
    static Object goodsPage(Call c) {
        int cate = num(c, "cate_id");
        int type = num(c, "type");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> g : c.store.table("goods")) {
            if (cate > 0 && cate != (int) g.get("cate_id")) continue;
            if (type > 0 && type != (int) g.get("type")) continue;
            rows.add(Store.pick(g, "cate_id", "goods_id", "goods_name", "img", "price", "sale", "score"));
        }
        Map<String, Object> data = page(rows, num(c, "page"), "list");
        Map<String, Object> cat = c.store.first("cates", "cate_id", cate);
        data.put("cate_name", cat == null ? "" : cat.get("name"));
        data.put("type", type);
        return data;
    }

    static Object addCart(Call c) {
        Map<String, Object> g = goods(c, "goods_id");
        int n = num(c, "goods_num");
        if (n < 1) throw new Backend.Fail("请选择数量");
        for (Map<String, Object> row : c.store.where("cart", "user_id", uid(c))) {
            if (row.get("goods_id").equals(g.get("goods_id"))) {
                row.put("goods_num", (long) row.get("goods_num") + n);
                return true;
            }
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("user_id", uid(c));
        row.put("goods_id", g.get("goods_id"));
        row.put("goods_num", (long) n);
        c.store.insert("cart", row);
        return true;
    }

    static Object cartList(Call c) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : c.store.where("cart", "user_id", uid(c))) {
            Map<String, Object> g = c.store.first("goods", "goods_id", row.get("goods_id"));
            Map<String, Object> item = Store.pick(g, "goods_id", "goods_name", "img", "price", "score");
            item.put("goods_num", row.get("goods_num"));
            item.put("selected", false);
            list.add(item);
        }
        return Map.of("list", list);
    }

    static Map<String, Object> cartRow(Call c, Object goodsId) {
        for (Map<String, Object> row : c.store.where("cart", "user_id", uid(c))) {
            if (String.valueOf(row.get("goods_id")).equals(String.valueOf(goodsId))) return row;
        }
        return null;
    }

    static Object editCart(Call c) {
        Map<String, Object> row = cartRow(c, c.get("goods_id", ""));
        if (row == null) throw new Backend.Fail("购物车中没有该商品");
        int n = num(c, "goods_num");
        if (n < 1) throw new Backend.Fail("商品数量不能小于1");
        row.put("goods_num", (long) n);
        return true;
    }

    static Object deleteCart(Call c) {
        String ids = c.need("goods_ids", "请选择商品");
        for (String id : ids.split(",")) c.store.table("cart").remove(cartRow(c, id.trim()));
        return true;
    }

    /** Evaluations of a good, ticket or course (whichever id is not 0), newest first. */
    static Object commentList(Call c) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> e : c.store.table("comments")) {
            if (c.get("goods_id", "0").equals(String.valueOf(e.get("goods_id")))
                    && c.get("ticket_id", "0").equals(String.valueOf(e.get("ticket_id")))
                    && c.get("course_id", "0").equals(String.valueOf(e.get("course_id")))) {
                rows.add(0, Store.pick(e, "nick_name", "head_url", "score", "add_time", "content", "pic"));
            }
        }
        return page(rows, num(c, "page"), "list");
    }
}
