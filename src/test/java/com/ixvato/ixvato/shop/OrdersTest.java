/*
 * Exercises the retail order screens against orders seeded in the store. One test walks the order
 * list through cancelling, confirming receipt and reloading after the status screen. It then opens
 * a detail, checks that an unknown order is refused, and deletes an order. The other two tests
 * check that a load-more which failed, once offline and once through an error answer, can be
 * pulled again and still brings the second page.
 */
package com.ixvato.ixvato.shop;

import static com.ixvato.ixvato.AppTestSupport.pullOfflineThenOnline;
import static com.ixvato.ixvato.AppTestSupport.pullUp;
import static com.ixvato.ixvato.AppTestSupport.signIn;
import static com.ixvato.ixvato.AppTestSupport.store;
import static com.ixvato.ixvato.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.utils.UserPrefs;
import com.ixvato.ixvato.view.activity.RetailOrderActivity;
import com.ixvato.ixvato.view.activity.RetailOrderDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Orders by status, an order's detail, cancel, confirm receipt, delete. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    @Test
    public void listCancelReceiveAndDelete() throws Exception {
        Object uid = signIn("13800000301").get("id");
        Object addressId = Shop.address(uid, "李四").get("id");
        // Goods 2 once stays unpaid; goods 1 twice is set to status 12 to stand as shipped.
        Map<String, Object> unpaid = Shop.order(addressId, 2, 1);
        Map<String, Object> shipped = Shop.order(addressId, 1, 2);
        shipped.put("order_status", 12); // the shop ships it

        FragmentActivity page = Robolectric.buildActivity(RetailOrderActivity.class, new Intent()
                .putExtra("type", 1).putExtra("orderName", "零售订单")).setup().get();
        ViewPager pager = page.findViewById(R.id.vp_exercise_course);
        waitUntil("tabs shown", () -> pager.getAdapter() != null);
        RecyclerView all = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView()
                .findViewById(R.id.rlv_retail_order);
        waitUntil("orders listed", () -> all.getAdapter() != null && all.getAdapter().getItemCount() == 2);
        // The shipped order, made second, is row 0.
        assertEquals("待收货", ((TextView) Shop.row(all, 0).findViewById(R.id.tv_order_status)).getText().toString());

        action(all, 1, 0).performClick(); // 取消订单 on the unpaid one
        Shop.dialogButton(page, R.id.tv_dialog_common_ok).performClick();
        waitUntil("cancelled", () -> "取消订单成功".equals(ShadowToast.getTextOfLatestToast()));
        // Cancelling sets the unpaid order's status to 21.
        assertEquals(21, unpaid.get("order_status"));

        action(all, 0, 1).performClick(); // 确认收货
        waitUntil("received", () -> shadowOf(page).peekNextStartedActivity() != null);
        // Confirming receipt sets status 11 and starts the status screen with type 9.
        assertEquals(11, shipped.get("order_status"));
        Intent received = shadowOf(page).getNextStartedActivity();
        assertEquals(9, received.getIntExtra("type", 0));
        shadowOf(page).receiveResult(received, Activity.RESULT_OK, null); // back from the status screen
        // The list reloads on that result, so row 0 now shows the completed state.
        waitUntil("list reloaded", () -> "已完成".contentEquals(
                ((TextView) Shop.row(all, 0).findViewById(R.id.tv_order_status)).getText()));

        // Opening the row starts the detail screen, which is built from that intent.
        Shop.row(all, 0).performClick();
        FragmentActivity detail = Robolectric.buildActivity(RetailOrderDetailActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        TextView status = detail.findViewById(R.id.tv_order_detail);
        waitUntil("detail shown", () -> "已完成".contentEquals(status.getText()));

        // A detail for an order number that does not exist must be refused with a toast.
        Robolectric.buildActivity(RetailOrderDetailActivity.class,
                new Intent().putExtra("order_info_id", "SO0")).setup();
        waitUntil("wrong order refused", () -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));

        action(all, 0, 0).performClick(); // 删除订单 (the received one now)
        Shop.dialogButton(page, R.id.tv_dialog_common_ok).performClick();
        waitUntil("deleted", () -> "删除订单成功".equals(ShadowToast.getTextOfLatestToast()));
        // The order is gone from the store when looked up by its number.
        assertNull(store().first("orders", "order_info_no", shipped.get("order_info_no")));
    }

    @Test
    public void aNextPageThatFailedIsAskedForAgain() throws Exception {
        Object addressId = Shop.address(signIn("13800000302").get("id"), "王五").get("id");
        // Eleven unpaid orders make a first page of 10, leaving one for the second page.
        for (int i = 0; i < 11; i++) Shop.order(addressId, 1, 1);
        ViewPager pager = orderTabs();
        // Both tabs list unpaid orders, so each gets the same check.
        for (int tab = 0; tab < 2; tab++) { // 全部, 待付款
            android.view.View refresh = tab(pager, tab).findViewById(R.id.refreshLayout);
            RecyclerView list = tab(pager, tab).findViewById(R.id.rlv_retail_order);
            waitUntil("first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
            // The pull-up runs through an offline attempt and then an online one; the count check
            // below shows page two still arrived.
            pullOfflineThenOnline(() -> pullUp(refresh), list);
            waitUntil("second page", () -> list.getAdapter().getItemCount() == 11);
        }
    }

    @Test
    public void anErrorAnswerLeavesTheListPullable() throws Exception {
        Object addressId = Shop.address(signIn("13800000303").get("id"), "赵六").get("id");
        for (int i = 0; i < 11; i++) Shop.order(addressId, 1, 1);
        // The real token is kept so it can be put back after the failing pull.
        String token = UserPrefs.getToken();
        ViewPager pager = orderTabs();
        for (int tab = 0; tab < 2; tab++) { // 全部, 待付款
            android.view.View refresh = tab(pager, tab).findViewById(R.id.refreshLayout);
            RecyclerView list = tab(pager, tab).findViewById(R.id.rlv_retail_order);
            waitUntil("first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
            UserPrefs.setToken("expired"); // the server answers 请先登录
            pullUp(refresh);
            // A translation of zero means the list has come back from the load-more, so it can be
            // pulled again.
            waitUntil("load-more ended", () -> list.getTranslationY() == 0);
            UserPrefs.setToken(token);
            pullUp(refresh);
            // With the token restored, the same pull brings in the eleventh order.
            waitUntil("second page", () -> list.getAdapter().getItemCount() == 11);
        }
    }

    /** The retail order screen, once its status tabs are shown. */
    private static ViewPager orderTabs() {
        FragmentActivity page = Robolectric.buildActivity(RetailOrderActivity.class, new Intent()
                .putExtra("type", 1)).setup().get();
        ViewPager pager = page.findViewById(R.id.vp_exercise_course);
        // The pager's adapter is set later, and tab() depends on it.
        waitUntil("tabs shown", () -> pager.getAdapter() != null);
        return pager;
    }

    private static android.view.View tab(ViewPager pager, int position) {
        // Takes the fragment at the position and returns its view, which is null for a fragment
        // that has not created one yet.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    /** The action button at the index of the order row at the position. */
    private static android.view.View action(RecyclerView orders, int position, int index) {
        // Each order row holds its own RecyclerView of buttons, and the index picks one of them.
        return Shop.row((RecyclerView) Shop.row(orders, position).findViewById(R.id.rlv_order_type), index);
    }
}
