package backend;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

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
                "is_consult", "type", "cate_id", "goods_weight", "home_type",
                new Object[]{1, "代餐奶昔", "", "39.90", 0, "59.00", 12, "七天无理由退换", 1, 1, 1, "0.5", "is_new"},
                new Object[]{2, "体脂秤", "", "199.00", 0, "299.00", 5, "一年保修", 0, 1, 1, "1.5", "is_new"},
                new Object[]{3, "运动水杯", "", "9.90", 100, "29.00", 30, "积分兑换", 0, 2, 2, "0.2", "is_hot"});
        seed(s, "cates", "cate_id", "name", "img", "type",
                new Object[]{1, "营养代餐", "", 1}, new Object[]{2, "积分好礼", "", 2});
        b.on("mall/jf/index", ShopApi::pointsMall);
        b.on("mall/user/score_log", ShopApi::scoreLog);
        b.on("mall/jf/cate", ShopApi::goodsPage);
        b.on("mall/jf/detail", c -> goods(c, "goods_id"));
        b.on("mall/car/add_cart", ShopApi::addCart);
        b.on("mall/car/car_list", ShopApi::cartList);
        b.on("mall/car/edit_cart", ShopApi::editCart);
        b.on("mall/car/del_cart", ShopApi::deleteCart);
        b.on("mall/comment/comment_list", ShopApi::commentList);

        seed(s, "areas", "code", "name", "parent",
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
        b.on("mall/comment/comment_add", ShopApi::addComment);
        b.on("mall/comment/comment_detail", c -> Map.of("list", evaluated(c, orderToEvaluate(c))));
        seed(s, "banks", "bank_name", "icon", new Object[]{"中国工商银行", ""}, new Object[]{"中国建设银行", ""},
                new Object[]{"招商银行", ""});
        b.on("mall/bank/bank_list", c -> c.store.table("banks"));
        b.on("mall/bank/my_bank", ShopApi::myBank);
        b.on("mall/bank/add_bank", c -> saveBank(c, new LinkedHashMap<>()));
        b.on("mall/bank/edit_bank", c -> saveBank(c, bank(c, "bank_id")));
        b.on("mall/bank/del_bank", c -> c.store.table("bank_cards").remove(bank(c, "bank_id")));
        b.on("mall/user/index", c -> Map.of("money", money(balance(c))));
        b.on("mall/user/log", c -> withIncome(c, page(c.store.where("income_log", "user_id", uid(c)), num(c, "page"), "data")));
        b.on("mall/bank/log", ShopApi::withdrawLog);
        b.on("mall/bank/get_apply", ShopApi::withdrawInfo);
        b.on("mall/bank/apply", ShopApi::withdraw);
        seed(s, "ticket_cates", "cate_id", "text", new Object[]{1, "减脂训练营"}, new Object[]{2, "线下课程"});
        seed(s, "tickets", "ticket_id", "cate_id", "title", "img", "fee", "surplus_people", "buy_max",
                new Object[]{1, 1, "脂20减脂训练营", "", "299.00", 20, 3}, new Object[]{2, 2, "体态矫正课", "", "99.00", 0, 2});
        b.on("ticket/ticket/cate", c -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> t : c.store.table("ticket_cates")) list.add(Map.of("id", t.get("cate_id"), "text", t.get("text")));
            return list;
        });
        b.on("ticket/ticket/index", ShopApi::tickets);
        b.on("ticket/ticket/detail", ShopApi::ticketDetail);
        b.on("ticket/ticket/confirm_list", ShopApi::ticketConfirmList);
        b.on("ticket/ticket/confirm", ShopApi::confirmTicket);
        b.on("ticket/ticket/get_status_list", ShopApi::ticketStatuses);
        b.on("ticket/ticket/order_list", ShopApi::ticketOrders);
        b.on("ticket/ticket/order_detail", ShopApi::ticketOrderDetail);
        b.on("ticket/ticket/cancel", ShopApi::cancelTicketOrder);
        b.on("ticket/ticket/order_del", c -> {
            Map<String, Object> o = ticketOrder(c);
            if ((int) o.get("status") == 1) throw new Backend.Fail("订单不能删除");
            return c.store.table("ticket_orders").remove(o);
        });
        seed(s, "course_cates", "cate_id", "name", new Object[]{1, "减脂课程"}, new Object[]{2, "塑形课程"});
        seed(s, "courses", "course_id", "cate_id", "title", "dep", "img_url", "fee", "length_time", "introduce", "vid",
                new Object[]{1, 1, "燃脂入门", "零基础", "", "19.90", "30", "每天三十分钟燃脂", "v1"},
                new Object[]{2, 2, "核心塑形", "进阶", "", "29.90", "45", "核心力量训练", "v2"});
        b.on("course/course/cate", c -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> k : c.store.table("course_cates")) {
                list.add(Map.of("id", k.get("cate_id"), "cate_id", k.get("cate_id"), "name", k.get("name"), "pid", 0, "children", List.of()));
            }
            return list;
        });
        b.on("course/course/index", ShopApi::courses);
        b.on("course/course/detail", ShopApi::courseDetail);
        b.on("course/course/confirm", ShopApi::confirmCourse);
        b.on("course/course/order_list", ShopApi::courseOrders);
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
            Map<String, Object> item = Store.pick(a, "name");
            item.put("id", a.get("code"));
            item.put("child", areas(s, (String) a.get("code")));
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
        data.put("my_score", points(c));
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
        String no = c.get("order_no", "");
        Map<String, Object> o = c.store.first("orders", "order_info_no", no);
        boolean unpaid = o != null && (int) o.get("order_status") == 0;
        if (o == null && (o = c.store.first("ticket_orders", "order_no", no)) != null) unpaid = (int) o.get("status") == 1;
        if (o == null && (o = c.store.first("course_orders", "order_no", no)) != null) unpaid = (int) o.get("status") == 0;
        if (o == null) throw new Backend.Fail("订单不存在");
        if (!unpaid) throw new Backend.Fail("订单已支付");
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
        return Map.of("title", title, "value", String.valueOf(value), "color", "333333");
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

    /** The received, not yet evaluated order of the caller named by order_info_no or order_no. */
    static Map<String, Object> orderToEvaluate(Call c) {
        String no = c.get("order_info_no", c.get("order_no", ""));
        Map<String, Object> o = c.store.first("orders", "order_info_no", no);
        if (o == null) o = c.store.first("course_orders", "order_no", no);
        if (o == null || !o.get("user_id").equals(uid(c))) throw new Backend.Fail("订单不存在");
        if ((int) o.get("is_comment") == 1) throw new Backend.Fail("订单已评价");
        if ((int) o.getOrDefault("order_status", 11) != 11 || (int) o.getOrDefault("status", 1) != 1) throw new Backend.Fail("订单未完成");
        return o;
    }

    /** What an order's evaluation screen shows of each good (or of the course). */
    static List<Map<String, Object>> evaluated(Call c, Map<String, Object> o) {
        if (!o.containsKey("goods")) return List.of(Store.pick(o, "course_id", "img"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> g : orderGoods(o)) list.add(Store.pick(g, "goods_id", "goods_img"));
        return list;
    }

    /**
     * Evaluations of an order: data is [{"id":goods or course id,"score_1":..,"content":..,
     * "pic":[..]}], or one content (and pic[]) for all its goods. The order is then evaluated.
     */
    static Object addComment(Call c) {
        Map<String, Object> o = orderToEvaluate(c);
        List<Map<String, Object>> rows = new ArrayList<>();
        if (c.params.containsKey("data")) {
            for (Object x : Backend.GSON.fromJson(c.get("data", "[]"), List.class)) {
                Map<?, ?> e = (Map<?, ?>) x;
                rows.add(comment(c, o, e.get("id"), e.get("content"), e.get("score_1"), e.get("pic")));
            }
        } else {
            for (Map<String, Object> g : evaluated(c, o)) {
                rows.add(comment(c, o, g.get("goods_id"), c.get("content", ""), c.get("score_1", "5"),
                        c.params.containsKey("pic[]") ? List.of(c.get("pic[]", "")) : List.of()));
            }
        }
        for (Map<String, Object> r : rows) {
            if (String.valueOf(r.get("content")).isEmpty()) throw new Backend.Fail("请填写评价内容");
        }
        for (Map<String, Object> r : rows) c.store.insert("comments", r);
        o.put("is_comment", 1);
        return true;
    }

    static Map<String, Object> comment(Call c, Map<String, Object> o, Object id, Object content, Object score, Object pic) {
        Map<String, Object> r = new LinkedHashMap<>();
        boolean course = !o.containsKey("goods");
        r.put("goods_id", course ? 0 : Integer.parseInt(String.valueOf(id)));
        r.put("ticket_id", 0);
        r.put("course_id", course ? o.get("course_id") : 0);
        r.put("user_id", uid(c));
        r.put("nick_name", c.user().get("nick_name"));
        r.put("head_url", c.user().get("head_url"));
        r.put("score", String.valueOf(score));
        r.put("content", content == null ? "" : content);
        r.put("pic", pic);
        r.put("add_time", now());
        return r;
    }

    /** The caller's bank card named by the field (mall/bank keeps one a user). */
    static Map<String, Object> bank(Call c, String field) {
        Map<String, Object> card = c.store.first("bank_cards", "id", c.get(field, "0"));
        if (card == null || !card.get("user_id").equals(uid(c))) throw new Backend.Fail("银行卡不存在");
        return card;
    }

    /** The card, shown by its last four digits. */
    static Object myBank(Call c) {
        Map<String, Object> card = c.store.first("bank_cards", "user_id", uid(c));
        if (card == null) return null;
        Map<String, Object> data = Store.pick(card, "id", "name", "bank_name");
        String no = (String) card.get("bank_card");
        data.put("bank_card", no.substring(Math.max(0, no.length() - 4)));
        data.put("icon", "");
        return data;
    }

    /** Binds (or changes) the card once the SMS code sent to the mobile is given back. */
    static Object saveBank(Call c, Map<String, Object> card) {
        String mobile = c.need("mobile", "请输入手机号");
        if (!c.need("code", "请输入验证码").equals(c.store.codes.get(mobile))) throw new Backend.Fail("验证码错误");
        if (!card.containsKey("id") && c.store.first("bank_cards", "user_id", uid(c)) != null) throw new Backend.Fail("已绑定银行卡");
        card.put("name", c.need("user_name", "请输入持卡人姓名"));
        card.put("bank_card", c.need("bank_card", "请输入卡号"));
        card.put("bank_name", c.need("bank_name", "请选择开户行"));
        card.put("mobile", mobile);
        c.store.codes.remove(mobile);
        if (!card.containsKey("id")) {
            card.put("user_id", uid(c));
            c.store.insert("bank_cards", card);
        }
        return true;
    }

    static double sum(List<Map<String, Object>> rows) {
        double sum = 0;
        for (Map<String, Object> r : rows) sum += Double.parseDouble((String) r.get("money"));
        return sum;
    }

    /** All the promotion income the caller has had (rows of income_log the shop writes). */
    static double income(Call c) {
        return sum(c.store.where("income_log", "user_id", uid(c)));
    }

    /** What may still be withdrawn: the income less every withdrawal not refused (status 3). */
    static double balance(Call c) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> w : c.store.where("withdrawals", "user_id", uid(c))) if ((int) w.get("status") != 3) out.add(w);
        return income(c) - sum(out);
    }

    static Object withIncome(Call c, Map<String, Object> data) {
        data.put("income", money(income(c)));
        return data;
    }

    static final String[] WITHDRAW_TEXTS = {"", "提现中", "提现成功", "提现失败"};

    static Object withdrawLog(Call c) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> w : c.store.where("withdrawals", "user_id", uid(c))) {
            Map<String, Object> row = Store.pick(w, "status", "money", "created_at");
            row.put("status_text", WITHDRAW_TEXTS[(int) w.get("status")]);
            rows.add(0, row);
        }
        Map<String, Object> data = page(rows, num(c, "page"), "data");
        data.put("my_money", money(balance(c)));
        return withIncome(c, data);
    }

    static final String FEE = "0.01";

    static Object withdrawInfo(Call c) {
        Map<String, Object> card = c.store.first("bank_cards", "user_id", uid(c));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("is_bank", card == null ? 0 : 1);
        data.put("fee", FEE);
        data.put("money", money(balance(c)));
        data.put("all_money", money(income(c)));
        data.put("my_bank", card == null ? null : Store.pick(card, "name", "bank_card", "bank_name"));
        return data;
    }

    /**
     * A withdrawal to the bound card, checked by the pay password: a wrong one is answered inside
     * the data (code 1) as the dialog reads it; an amount beyond the balance is refused.
     */
    static Object withdraw(Call c) {
        Object pay = c.user().get("pay_password");
        if (pay == null) throw new Backend.Fail("请先设置支付密码");
        if (!pay.equals(c.get("password", ""))) return Map.of("code", 1, "msg", "支付密码错误，请重试");
        double amount;
        try {
            amount = Double.parseDouble(c.need("money", "请输入提现金额"));
        } catch (NumberFormatException e) {
            throw new Backend.Fail("请输入正确的金额");
        }
        if (amount <= 0) throw new Backend.Fail("请输入正确的金额");
        if (amount > balance(c) + 1e-9) throw new Backend.Fail("可提现余额不足");
        Map<String, Object> card = c.store.first("bank_cards", "user_id", uid(c));
        if (card == null || !card.get("bank_card").equals(c.get("bank_card", ""))) throw new Backend.Fail("请先绑定银行卡");
        Map<String, Object> w = new LinkedHashMap<>();
        w.put("user_id", uid(c));
        w.put("money", money(amount));
        w.put("fee", money(amount * Double.parseDouble(FEE)));
        w.put("status", 1);
        w.put("created_at", now());
        c.store.insert("withdrawals", w);
        return Map.of("code", 0, "msg", "申请成功");
    }

    /** Only a finished, cancelled or refunded order may be deleted. */
    static Object deleteOrder(Call c) {
        Map<String, Object> o = order(c, "order_info_no");
        if (!List.of(11, 21, 41).contains((int) o.get("order_status"))) throw new Backend.Fail("订单不能删除");
        c.store.table("orders").remove(o);
        return true;
    }

    /** The points mall: a banner, the categories and the points goods by section (home_type). */
    static Object pointsMall(Call c) {
        List<Map<String, Object>> sections = new ArrayList<>();
        for (String[] kind : new String[][]{{"is_hot", "热门兑换"}, {"is_new", "新品上架"}}) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> g : c.store.where("goods", "home_type", kind[0])) {
                if ((int) g.get("type") == 2) list.add(Store.pick(g, "goods_id", "goods_name", "img", "price", "score", "sale"));
            }
            if (!list.isEmpty()) sections.add(Map.of("title", kind[1], "img", "", "home_type", kind[0], "list", list));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("banner_list", List.of(Map.of("img", "", "title", "积分好礼", "url", "")));
        data.put("cate_list", c.store.table("cates"));
        data.put("goods_list", sections);
        return data;
    }

    /** The caller's points: what the score log (table score_log, type 1 in, 2 out) adds up to. */
    static int points(Call c) {
        int sum = 0;
        for (Map<String, Object> r : c.store.where("score_log", "user_id", uid(c))) {
            sum += (int) r.get("type") == 1 ? (int) r.get("score") : -(int) r.get("score");
        }
        return sum;
    }

    /** The score log, all or of one type (1 in, 2 out), newest first, with the points and today's gain. */
    static Object scoreLog(Call c) {
        List<Map<String, Object>> rows = new ArrayList<>();
        int today = 0;
        for (Map<String, Object> r : c.store.where("score_log", "user_id", uid(c))) {
            if (num(c, "type") == 0 || num(c, "type") == (int) r.get("type")) rows.add(0, Store.pick(r, "text", "score", "type", "created_at"));
            if ((int) r.get("type") == 1 && String.valueOf(r.get("created_at")).startsWith(now().substring(0, 10))) today += (int) r.get("score");
        }
        Map<String, Object> data = page(rows, num(c, "page"), "data");
        data.put("my_score", points(c));
        data.put("today_score", today);
        return data;
    }

    static Map<String, Object> ticket(Call c, String field) {
        Map<String, Object> t = c.store.first("tickets", "ticket_id", c.get(field, ""));
        if (t == null) throw new Backend.Fail("门票不存在");
        return t;
    }

    /** The tickets (of a category when cate_id is given), a page of them. */
    static Object tickets(Call c) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> t : c.store.table("tickets")) {
            if (!c.get("cate_id", "" + t.get("cate_id")).equals("" + t.get("cate_id"))) continue;
            Map<String, Object> row = Store.pick(t, "title", "img", "fee");
            row.put("id", t.get("ticket_id"));
            rows.add(row);
        }
        return page(rows, num(c, "page"), "list");
    }

    /** A ticket; it can be bought (is_buy 1) while places are left. */
    static Object ticketDetail(Call c) {
        Map<String, Object> t = ticket(c, "id");
        Map<String, Object> data = Store.pick(t, "title", "img", "fee", "surplus_people", "buy_max");
        data.put("id", t.get("ticket_id"));
        data.put("create_time", now());
        boolean open = (int) t.get("surplus_people") > 0;
        data.put("is_buy", open ? 1 : 0);
        data.put("tips_msg", open ? "立即购买" : "名额已满");
        data.put("extend", List.of(line("剩余名额", t.get("surplus_people")), line("每人限购", t.get("buy_max"))));
        return data;
    }

    /** The sign-up form: the ticket and the contact fields, filled from the account. */
    static Object ticketConfirmList(Call c) {
        Map<String, Object> data = Store.pick(ticket(c, "id"), "title", "img", "fee");
        data.put("create_time", now());
        data.put("extend", List.of(Map.of("key", "name", "text", "联系人", "value", c.user().get("nick_name")),
                Map.of("key", "phone", "text", "联系电话", "value", c.user().get("mobile"))));
        return data;
    }

    /** Signs up: an unpaid ticket order; its places are held (given back on cancel). */
    static Object confirmTicket(Call c) {
        Map<String, Object> t = ticket(c, "id");
        int n = num(c, "goods_num");
        if (n < 1) throw new Backend.Fail("请选择数量");
        if (n > (int) t.get("buy_max")) throw new Backend.Fail("最大购买数量为" + t.get("buy_max"));
        if (n > (int) t.get("surplus_people")) throw new Backend.Fail("名额不足");
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("user_id", uid(c));
        o.put("ticket_id", t.get("ticket_id"));
        o.put("name", c.need("name", "请输入联系人"));
        o.put("phone", c.need("phone", "请输入联系号码"));
        o.put("goods_name", t.get("title"));
        o.put("img", t.get("img"));
        o.put("fee", t.get("fee"));
        o.put("goods_num", n);
        o.put("total_money", money(Double.parseDouble((String) t.get("fee")) * n));
        o.put("status", 1);
        o.put("is_comment", 0);
        o.put("create_time", now());
        c.store.insert("ticket_orders", o);
        o.put("order_no", "TO" + (100000 + (int) o.get("id")));
        t.put("surplus_people", (int) t.get("surplus_people") - n);
        Map<String, Object> data = Store.pick(o, "title", "img", "create_time", "order_no", "goods_num", "fee", "total_money");
        data.put("id", String.valueOf(t.get("ticket_id")));
        data.put("title", t.get("title"));
        data.put("pay_list", PAY_WAYS);
        return data;
    }

    /** Ticket order states: status, its text, the list's action keys. */
    static final Map<Integer, Object[]> TICKET_STATES = Map.of(1, new Object[]{"待付款", List.of("cancel", "pay")},
            2, new Object[]{"待使用", List.of()}, 3, new Object[]{"已完成", List.of("del")}, 7, new Object[]{"已取消", List.of("del")});

    static Object ticketStatuses(Call c) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] tab : new String[][]{{"0", "全部"}, {"1", "待付款"}, {"2", "待使用"}, {"3", "已完成"}}) {
            int count = 0;
            for (Map<String, Object> o : c.store.where("ticket_orders", "user_id", uid(c))) {
                if (tab[0].equals("0") || tab[0].equals("" + o.get("status"))) count++;
            }
            list.add(Map.of("status_code", tab[0], "text", tab[1], "count", count));
        }
        return list;
    }

    static Object ticketOrders(Call c) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> o : c.store.where("ticket_orders", "user_id", uid(c))) {
            String code = c.get("status_code", "0");
            if (!code.equals("0") && !code.equals("" + o.get("status"))) continue;
            Map<String, Object> row = Store.pick(o, "order_no", "status", "goods_name", "img", "fee", "goods_num", "total_money");
            row.put("status_text", TICKET_STATES.get((int) o.get("status"))[0]);
            row.put("status_button", new ArrayList<>((List<?>) TICKET_STATES.get((int) o.get("status"))[1]));
            rows.add(0, row);
        }
        return page(rows, num(c, "page"), "list");
    }

    static Map<String, Object> ticketOrder(Call c) {
        Map<String, Object> o = c.store.first("ticket_orders", "order_no", c.get("order_no", ""));
        if (o == null || !o.get("user_id").equals(uid(c))) throw new Backend.Fail("订单不存在");
        return o;
    }

    /** The detail marks a paid order 1, an unpaid one 0 and a cancelled one 21; a paid one has its codes. */
    static Object ticketOrderDetail(Call c) throws WriterException {
        Map<String, Object> o = ticketOrder(c);
        int status = (int) o.get("status");
        Map<String, Object> data = Store.pick(o, "goods_num", "goods_name", "img");
        data.put("status", status == 1 ? 0 : status == 7 ? 21 : 1);
        data.put("pay_status", TICKET_STATES.get(status)[0]);
        data.put("pay_fee", o.get("total_money"));
        data.put("goods_fee", o.get("fee"));
        data.put("qr_color", "#333333");
        data.put("qr_code_list", status == 1 || status == 7 ? List.of() : ticketCodes(c, o));
        data.put("extend", List.of(line("订单编号", o.get("order_no")), line("联系人", o.get("name")),
                line("联系电话", o.get("phone")), line("创建时间", o.get("create_time"))));
        return data;
    }

    /** A paid ticket order's codes, one a place bought, each with its QR picture; made when first asked for. */
    static List<Map<String, Object>> ticketCodes(Call c, Map<String, Object> o) throws WriterException {
        List<Map<String, Object>> codes = c.store.where("ticket_codes", "order_no", o.get("order_no"));
        for (int i = codes.size(); i < (int) o.get("goods_num"); i++) {
            String code = o.get("order_no") + String.format("%02d", i + 1);
            BitMatrix qr = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 240, 240);
            codes.add(c.store.insert("ticket_codes", Store.row("order_no", o.get("order_no"), "virtual_code", code, "status", 0,
                    "status_text", "待使用", "qr_code_img", c.store.picture(code + ".png", 240, 240, (x, y) -> qr.get(x, y) ? 0 : 0xffffff))));
        }
        return codes;
    }

    static Object cancelTicketOrder(Call c) {
        Map<String, Object> o = ticketOrder(c);
        if ((int) o.get("status") != 1) throw new Backend.Fail("订单不能取消");
        o.put("status", 7);
        Map<String, Object> t = c.store.first("tickets", "ticket_id", o.get("ticket_id"));
        t.put("surplus_people", (int) t.get("surplus_people") + (int) o.get("goods_num"));
        return true;
    }

    static Map<String, Object> course(Call c, String field) {
        Map<String, Object> k = c.store.first("courses", "course_id", c.get(field, ""));
        if (k == null) throw new Backend.Fail("课程不存在");
        return k;
    }

    static Object courses(Call c) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> k : c.store.where("courses", "cate_id", c.get("cate_id", ""))) {
            Map<String, Object> row = Store.pick(k, "title", "dep", "img_url", "fee", "length_time");
            row.put("id", k.get("course_id"));
            row.put("img", k.get("img_url"));
            rows.add(row);
        }
        return page(rows, num(c, "page"), "data");
    }

    /** The caller's course order of the course (the last one made). */
    static Map<String, Object> courseOrder(Call c, Object courseId) {
        Map<String, Object> found = null;
        for (Map<String, Object> o : c.store.where("course_orders", "user_id", uid(c))) {
            if (o.get("course_id").equals(courseId)) found = o;
        }
        return found;
    }

    /** A course; is_pay 1 once the caller's order of it is paid. */
    static Object courseDetail(Call c) {
        Map<String, Object> k = course(c, "id");
        Map<String, Object> data = Store.pick(k, "title", "introduce", "img_url", "vid", "fee");
        Map<String, Object> o = courseOrder(c, k.get("course_id"));
        data.put("is_pay", o != null && (int) o.get("status") == 1 ? 1 : 0);
        data.put("video_url", "");
        data.put("share_url", "");
        data.put("extend", List.of(line("时长", k.get("length_time") + "分钟"), line("难度", k.get("dep"))));
        return data;
    }

    /** The course's order to pay: the caller's unpaid one, or a new one; a bought course is refused. */
    static Object confirmCourse(Call c) {
        Map<String, Object> k = course(c, "id");
        Map<String, Object> o = courseOrder(c, k.get("course_id"));
        if (o != null && (int) o.get("status") == 1) throw new Backend.Fail("课程已购买");
        if (o == null) {
            o = Store.pick(k, "course_id", "title", "fee", "img_url", "dep", "length_time");
            o.put("img", k.get("img_url"));
            o.put("user_id", uid(c));
            o.put("status", 0);
            o.put("is_comment", 0);
            o.put("create_time", now());
            c.store.insert("course_orders", o);
            o.put("order_no", "CO" + (100000 + (int) o.get("id")));
        }
        Map<String, Object> data = Store.pick(o, "create_time", "fee", "img", "order_no", "title");
        data.put("id", String.valueOf(k.get("course_id")));
        data.put("pay_list", PAY_WAYS);
        return data;
    }

    /** The caller's bought courses (paid orders), newest first, with look (and comment) actions. */
    static Object courseOrders(Call c) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> o : c.store.where("course_orders", "user_id", uid(c))) {
            if ((int) o.get("status") != 1) continue;
            Map<String, Object> row = Store.pick(o, "status", "order_no", "course_id", "img_url", "dep", "fee", "length_time");
            row.put("goods_name", o.get("title"));
            row.put("status_button", (int) o.get("is_comment") == 0 ? List.of("look", "comment") : List.of("look"));
            rows.add(0, row);
        }
        return page(rows, num(c, "page"), "list");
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
            if (!c.get("home_type", g.get("home_type").toString()).equals(g.get("home_type"))) continue;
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
