/*
 * Pins down the rules the shop screens compute; each test seeds the store directly, then reads
 * what a screen shows or writes back. Cart totals follow the selected rows and their counts. A
 * points order is held back until a pay password exists, and an unpaid order is charged through
 * whichever channel is chosen. The result screen formats the outcome and the order number, and the
 * ticket form keeps its count within bounds. The order list shows actions by status, and the
 * withdrawal form trims the amount and derives its fee from it.
 */
package com.ixvato.ixvato.shop;

import static com.ixvato.ixvato.AppTestSupport.signIn;
import static com.ixvato.ixvato.AppTestSupport.store;
import static com.ixvato.ixvato.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.GoodSListBean;
import com.ixvato.ixvato.view.activity.ConfirmOrderActivity;
import com.ixvato.ixvato.view.activity.EdAplyStatuesActivity;
import com.ixvato.ixvato.view.activity.EdMakeSureOrderActivity;
import com.ixvato.ixvato.view.activity.EdShopCartActivity;
import com.ixvato.ixvato.view.activity.PayGoodsCostActivity;
import com.ixvato.ixvato.view.activity.PayPasswordActivity;
import com.ixvato.ixvato.view.activity.RetailOrderActivity;
import com.ixvato.ixvato.view.activity.WithdrawActivity;
import com.ixvato.ixvato.view.activity.YibaoPayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Map;

import backend.Store;

/**
 * The rules the shop rests on: order and cart amounts, counts, the pay paths, order states and their
 * actions, the result screen, withdrawal amounts.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderRulesTest {

    @Test
    public void cartTotalsFollowTheSelection() {
        Object uid = signIn("13800001101").get("id");
        cart(uid, 1, 2);
        cart(uid, 3, 1);
        Activity page = Robolectric.buildActivity(EdShopCartActivity.class).setup().get();
        RecyclerView rows = page.findViewById(R.id.rlv_shop_cart);
        // The two cart rows are goods 1 twice and goods 3 once.
        waitUntil("cart listed", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        TextView price = page.findViewById(R.id.tv_price);
        View checkout = page.findViewById(R.id.tv_shop_cart);
        // With nothing selected, checkout is disabled.
        assertFalse(checkout.isEnabled());
        Shop.row(rows, 0).findViewById(R.id.iv_select).performClick(); // 39.90 x 2
        assertEquals(79.8, Double.parseDouble(price.getText().toString()), 1e-9);
        // The points line stays hidden while no selected row carries points.
        assertEquals(View.GONE, page.findViewById(R.id.tv_score).getVisibility());
        assertTrue(checkout.isEnabled());
        Shop.row(rows, 1).findViewById(R.id.iv_select).performClick(); // 9.90 + 100 points
        // 79.80 + 9.90 = 89.70, and only this row carries points, so the points total appears as
        // 100.0.
        assertEquals(89.7, Double.parseDouble(price.getText().toString()), 1e-9);
        assertEquals("100.0", ((TextView) page.findViewById(R.id.tv_score)).getText().toString());
        Shop.row(rows, 1).findViewById(R.id.iv_increase).performClick(); // the count goes to the server too
        // A count of 2 on the second row adds another 9.90: 89.70 + 9.90 = 99.60.
        assertEquals(99.6, Double.parseDouble(price.getText().toString()), 1e-9);
        // Index 1 of the stored rows is taken to be the goods 3 row, which was inserted second.
        waitUntil("count sent", () -> 2L == (long) store().where("cart", "user_id", uid).get(1).get("goods_num"));
        page.findViewById(R.id.layout_all_select).performClick(); // all were selected: now none
        // With nothing selected the total reads 0.00, with two decimals, and checkout is off
        // again.
        assertEquals("0.00", price.getText().toString());
        assertFalse(checkout.isEnabled());
    }

    @Test
    public void aPointsOrderNeedsThePayPasswordAndCannotBePaidYet() throws Exception {
        Map<String, Object> user = signIn("13800001102");
        Shop.address(user.get("id"), "郑一");
        ArrayList<GoodSListBean.DataBean> goods = new ArrayList<>();
        // Two units of goods 3, which the preview prices at 9.90 plus 100 points each: 19.80+200.
        goods.add(new GoodSListBean.DataBean(3, 2L));
        Activity page = Robolectric.buildActivity(ConfirmOrderActivity.class, new Intent()
                .putExtra("type", 2).putExtra("goodsDetail", 1).putExtra("dataBeanList", goods)).setup().get();
        TextView total = page.findViewById(R.id.tv_pay_price);
        waitUntil("preview shown", () -> "19.80+200".contentEquals(total.getText()));
        // The points hint shows because this order spends points.
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_integral_ts).getVisibility());
        page.findViewById(R.id.rlt_submit_order).performClick();
        // A user with no pay password is sent to set one, and no order is made.
        waitUntil("sent to set a pay password", () -> shadowOf(page).peekNextStartedActivity() != null);
        assertEquals(PayPasswordActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(store().where("orders", "user_id", user.get("id")).isEmpty());

        // A pay password and a 300-point balance let the same page submit again.
        user.put("pay_password", "123456");
        store().insert("score_log", Store.row("user_id", user.get("id"), "score", 300, "type", 1,
                "created_at", "2024-01-01 08:00:00"));
        page.findViewById(R.id.rlt_submit_order).performClick();
        waitUntil("order made", () -> shadowOf(page).peekNextStartedActivity() != null);
        Map<String, Object> order = store().first("orders", "user_id", user.get("id"));
        // The order stores the 200 points it spends as a long.
        assertEquals(200L, order.get("user_jf_score"));
        Activity pay = Robolectric.buildActivity(PayGoodsCostActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        assertEquals("¥ 19.80+200积分", ((TextView) pay.findViewById(R.id.tv_pay_money_total_price)).getText().toString());
        // The balance shown is the 300 points just logged.
        assertEquals("300积分", ((TextView) pay.findViewById(R.id.tv_integral)).getText().toString());
        pay.findViewById(R.id.tv_start_pay).performClick(); // mixed payment is not open
        // Pending work is allowed to finish first, so any pay code the tap sent would already be
        // written.
        Shop.settled();
        // No pay code means the mixed-payment tap never reached a channel.
        assertNull(order.get("pay_code"));
    }

    @Test
    public void anUnpaidOrderIsPaidThroughTheChosenChannel() throws Exception {
        Object uid = signIn("13800001103").get("id");
        // One unit of goods 1, with a total of 39.90, left unpaid.
        Map<String, Object> order = Shop.order(Shop.address(uid, "王二").get("id"), 1, 1);
        Activity pay = Robolectric.buildActivity(PayGoodsCostActivity.class, new Intent().putExtra("shopTypeOrder", 5)
                .putExtra("payType", 6).putExtra("order_info_no", (String) order.get("order_info_no"))).setup().get();
        TextView total = pay.findViewById(R.id.tv_pay_money_total_price);
        // The pay screen loads the order by its number before it can be paid.
        waitUntil("order loaded", () -> "¥ 39.90".contentEquals(total.getText()));
        pay.findViewById(R.id.tv_start_pay).performClick(); // WeChat, the first channel: no WeChat app here
        waitUntil("wechat asked", () -> "wx_pay".equals(order.get("pay_code")));
        Shop.settled();
        // Without a WeChat app no screen is started, even though the pay code was already set.
        assertNull(shadowOf(pay).getNextStartedActivity());
        pay.findViewById(R.id.layout_yibao_pay).performClick();
        pay.findViewById(R.id.tv_start_pay).performClick();
        // Switching to yibao and paying again opens its page and changes the pay code to yee_pay,
        // while the order stays at 0.
        waitUntil("yibao page opened", () -> shadowOf(pay).peekNextStartedActivity() != null);
        assertEquals(YibaoPayActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        assertEquals("yee_pay", order.get("pay_code"));
        assertEquals(0, order.get("order_status"));
    }

    @Test
    public void theResultScreenShowsTheOutcomeAndGroupsTheOrderNumber() {
        // Both screens share the type and the order number; only isPayStatues differs.
        Intent result = new Intent().putExtra("type", 6).putExtra("order_id", "SO100123");
        Activity failed = Robolectric.buildActivity(EdAplyStatuesActivity.class, new Intent(result).putExtra("isPayStatues", false)).setup().get();
        assertEquals("支付失败", ((TextView) failed.findViewById(R.id.tv_aply_result)).getText().toString());
        // The number is split into groups of four, each followed by a space: SO100123 becomes SO10
        // 0123 with a trailing space.
        assertEquals("订单号：SO10 0123 ", ((TextView) failed.findViewById(R.id.tv_the_order_number)).getText().toString());
        failed.findViewById(R.id.layout_arrow_back).performClick();
        // Leaving through the back arrow reports RESULT_OK, even after a failed payment.
        assertEquals(Activity.RESULT_OK, shadowOf(failed).getResultCode());
        Activity paid = Robolectric.buildActivity(EdAplyStatuesActivity.class, new Intent(result).putExtra("isPayStatues", true)).setup().get();
        assertEquals("支付成功", ((TextView) paid.findViewById(R.id.tv_aply_result)).getText().toString());
        // After a success the tv_aply view is hidden.
        assertEquals(View.GONE, paid.findViewById(R.id.tv_aply).getVisibility());
    }

    @Test
    public void aTicketCountStaysFromOneToTheMostAllowed() {
        Object uid = signIn("13800001104").get("id");
        Activity form = Robolectric.buildActivity(EdMakeSureOrderActivity.class, new Intent()
                .putExtra("type", 2).putExtra("ticket_id", 1).putExtra("buy_max", 3)).setup().get();
        Shop.settled();
        EditText count = form.findViewById(R.id.et_buy_count);
        TextView bottom = form.findViewById(R.id.tv_course_price_bottom);
        // Typing 0 is corrected to 1 straight away.
        count.setText("0");
        assertEquals("1", count.getText().toString());
        // Decrease does not go below 1.
        form.findViewById(R.id.iv_decrease).performClick();
        assertEquals("1", count.getText().toString());
        form.findViewById(R.id.iv_increase).performClick();
        // Two steps up from 1 reach the cap of 3.
        form.findViewById(R.id.iv_increase).performClick();
        assertEquals("3", count.getText().toString());
        // The bottom total for 3 tickets reads 897.00, which is 299.00 each.
        assertEquals("897.00", bottom.getText().toString());
        form.findViewById(R.id.tv_sign_up).performClick(); // the most allowed may be bought
        waitUntil("signed up", () -> !store().where("ticket_orders", "user_id", uid).isEmpty());
        // The ticket order stores the count of 3 as an int.
        assertEquals(3, store().first("ticket_orders", "user_id", uid).get("goods_num"));
    }

    private static void cart(Object uid, int goodsId, long count) {
        // The count is a long, which is the type the cart assertions compare against.
        store().insert("cart", Store.row("user_id", uid, "goods_id", goodsId, "goods_num", count));
    }

    @Test
    public void eachOrderStateShowsItsOwnActions() throws Exception {
        Object uid = signIn("13800001105").get("id");
        Object addressId = Shop.address(uid, "钱三").get("id");
        // Three orders: an unpaid one, a shipped one at 12, and a completed one at 11 that has
        // already been commented on.
        Shop.order(addressId, 1, 1);
        Shop.order(addressId, 2, 1).put("order_status", 12);
        Map<String, Object> done = Shop.order(addressId, 1, 3);
        done.put("order_status", 11);
        done.put("is_comment", 1);
        FragmentActivity page = Robolectric.buildActivity(
                RetailOrderActivity.class, new Intent().putExtra("type", 1)).setup().get();
        ViewPager pager = page.findViewById(R.id.vp_exercise_course);
        waitUntil("tabs shown", () -> pager.getAdapter() != null);
        RecyclerView all = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView()
                .findViewById(R.id.rlv_retail_order);
        waitUntil("orders listed", () -> all.getAdapter() != null && all.getAdapter().getItemCount() == 3);
        // The rows come newest first. The completed order offers only delete, the shipped one
        // offers logistics and receipt, and the unpaid one offers cancel and pay.
        assertEquals("已完成 删除订单", actions(all, 0));
        assertEquals("待收货 查看物流 确认收货", actions(all, 1));
        assertEquals("待付款 取消订单 立即付款", actions(all, 2));
    }

    /** The order row's status text and the labels of its action buttons. */
    private static String actions(RecyclerView orders, int position) {
        // Builds the status text, then appends each action button's label in adapter order, each
        // after one space; a status with two buttons gives three words.
        View row = Shop.row(orders, position);
        StringBuilder text = new StringBuilder(((TextView) row.findViewById(R.id.tv_order_status)).getText());
        RecyclerView buttons = row.findViewById(R.id.rlv_order_type);
        for (int i = 0; i < buttons.getAdapter().getItemCount(); i++) {
            text.append(' ').append(((TextView) Shop.row(buttons, i).findViewById(R.id.tv_confirm_receipt)).getText());
        }
        return text.toString();
    }

    @Test
    public void aWithdrawalAmountKeepsTwoDecimalsAndItsFee() {
        Map<String, Object> user = signIn("13800001106");
        // The bank card and an income of 100.00 give the form a card and a withdrawable balance.
        store().insert("bank_cards", Store.row("user_id", user.get("id"), "name", "孙四",
                "bank_card", "6222000033334444", "bank_name", "招商银行"));
        store().insert("income_log", Store.row("user_id", user.get("id"), "money", "100.00"));
        Activity page = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        Shop.settled();
        EditText amount = page.findViewById(R.id.et_withdraw_money);
        TextView fee = page.findViewById(R.id.tv_commission_charges);
        // A third decimal is cut, so 12.345 becomes 12.34. The fee of 0.12 is 1% of 12.34, which
        // is 0.1234 cut to cents.
        amount.setText("12.345");
        assertEquals("12.34", amount.getText().toString());
        assertEquals("手续费: ¥ 0.12", fee.getText().toString());
        // A bare point gets a leading zero.
        amount.setText(".");
        assertEquals("0.", amount.getText().toString());
        // A zero followed by a digit falls back to 0.
        amount.setText("05");
        assertEquals("0", amount.getText().toString());
        // Withdraw-all fills in the whole 100.00 balance, and the fee is 1.00, again one percent.
        page.findViewById(R.id.rtl_all_withdraw).performClick();
        assertEquals("100.00", amount.getText().toString());
        assertEquals("手续费: ¥ 1.00", fee.getText().toString());
        // A second tap clears the amount, and the fee returns to 0.00.
        page.findViewById(R.id.rtl_all_withdraw).performClick();
        assertEquals("", amount.getText().toString());
        assertEquals("手续费: ¥ 0.00", fee.getText().toString());
    }
}
