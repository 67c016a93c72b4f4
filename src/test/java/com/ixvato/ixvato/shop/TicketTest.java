/*
 * Walks the ticket screens under Robolectric against the test backend, reading the server's rows
 * through store() to check what each call changed. The first test goes from the category list
 * through the detail and the order form, then cancels the order from the order list. On the way it
 * checks that ticket 1's surplus_people drops by the count and returns on cancel. The second test
 * reaches a paid order's QR codes by writing the paid status into the row. The third cuts the
 * network and checks that a failed pull-to-refresh leaves no loading dialog open.
 */
package com.ixvato.ixvato.shop;

import static com.ixvato.ixvato.AppTestSupport.pullDown;
import static com.ixvato.ixvato.AppTestSupport.signIn;
import static com.ixvato.ixvato.AppTestSupport.store;
import static com.ixvato.ixvato.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.view.activity.EdMakeSureOrderActivity;
import com.ixvato.ixvato.view.activity.EdSignTrainingOrderDetailActivity;
import com.ixvato.ixvato.view.activity.EdSignUpTrainingActivity;
import com.ixvato.ixvato.view.activity.EdSignUpTrainingDetailsActivity;
import com.ixvato.ixvato.view.activity.EdSignUpTrainingListActivity;
import com.ixvato.ixvato.view.activity.EdSignUpTrainingOrderListActivity;
import com.ixvato.ixvato.view.activity.PayGoodsCostActivity;
import com.ixvato.ixvato.view.activity.QrCodeBigImgDisplayPageActivity;
import com.ixvato.ixvato.widget.custom.LoadingAnimationDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Tickets (sign-up training): list, detail, sign up, the order list and an order's detail, a paid order's QR codes. */
@RunWith(RobolectricTestRunner.class)
public class TicketTest {

    @Test
    public void signUpAndCancel() {
        Object uid = signIn("13800000901").get("id");
        // Ticket 1's server row; it is live, so later reads of surplus_people see the server's
        // changes.
        Map<String, Object> ticket = store().first("tickets", "ticket_id", 1);
        // Captured before the sign-up so both the decrease and the restore can be checked against
        // it.
        int places = (int) ticket.get("surplus_people");
        Activity all = Robolectric.buildActivity(EdSignUpTrainingActivity.class).setup().get();
        RecyclerView allList = all.findViewById(R.id.rlv_sign_up_training);
        // The screen loads its tickets in the background, so the count is polled until both are
        // listed.
        waitUntil("all tickets listed", () -> allList.getAdapter().getItemCount() == 2);

        Activity tabs = Robolectric.buildActivity(EdSignUpTrainingListActivity.class).setup().get();
        ViewPager pager = tabs.findViewById(R.id.vp_exercise_course);
        // The pager has no adapter until the categories answer, hence the null check before the
        // count.
        waitUntil("categories shown", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        // The first category's page holds its tickets in the list with this id.
        RecyclerView list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.rlv_retail_order);
        waitUntil("tickets listed", () -> list.getAdapter().getItemCount() == 1);
        // row() lays the list out first, because an unlaid list has no view holder to click.
        Shop.row(list, 0).findViewById(R.id.layout_course_list).performClick();
        // The detail screen is built from the intent the tab screen started, so it gets the extras
        // the row passes.
        Activity detail = Robolectric.buildActivity(EdSignUpTrainingDetailsActivity.class,
                shadowOf(tabs).getNextStartedActivity()).setup().get();
        TextView buy = detail.findViewById(R.id.tv_buy_course);
        // The buy button gets this text only once the detail has loaded.
        waitUntil("detail shown", () -> "立即购买".contentEquals(buy.getText()));
        buy.performClick();

        Intent signUp = shadowOf(detail).getNextStartedActivity();
        Activity form = Robolectric.buildActivity(EdMakeSureOrderActivity.class, signUp).setup().get();
        // The form loads its ticket data behind a loading dialog, and this waits for it before
        // typing.
        Shop.settled();
        EditText count = form.findViewById(R.id.et_buy_count);
        count.setText("5");
        form.findViewById(R.id.tv_sign_up).performClick();
        // Five is more than the maximum of three, so the form refuses before any order row exists.
        assertEquals("最大购买数量为3", ShadowToast.getTextOfLatestToast());
        assertEquals(0, store().where("ticket_orders", "user_id", uid).size());
        count.setText("2");
        form.findViewById(R.id.tv_sign_up).performClick();
        // peek leaves the intent queued, so the next line can still take it to check the payment
        // screen.
        waitUntil("signed up", () -> shadowOf(form).peekNextStartedActivity() != null);
        assertEquals(PayGoodsCostActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        Map<String, Object> order = store().first("ticket_orders", "user_id", uid);
        // Two places give 598.00, so the server prices the ticket at 299.00 each.
        assertEquals("598.00", order.get("total_money"));
        // The two places are held as soon as the unpaid order exists.
        assertEquals(places - 2, ticket.get("surplus_people"));

        FragmentActivity orders = Robolectric.buildActivity(EdSignUpTrainingOrderListActivity.class).setup().get();
        ViewPager orderPager = orders.findViewById(R.id.vp_exercise_course);
        waitUntil("order tabs shown", () -> orderPager.getAdapter() != null);
        RecyclerView orderList = ((FragmentPagerAdapter) orderPager.getAdapter()).getItem(0).getView()
                .findViewById(R.id.rlv_retail_order);
        waitUntil("orders listed", () -> orderList.getAdapter().getItemCount() == 1);
        Shop.row(orderList, 0).findViewById(R.id.layout_order_list).performClick();
        // The detail intent is taken before the cancel so the cancelled order can be opened
        // afterwards.
        Intent detailIntent = shadowOf(orders).getNextStartedActivity();
        // The row's action buttons are a nested list; its first entry is the cancel action.
        Shop.row((RecyclerView) Shop.row(orderList, 0).findViewById(R.id.rlv_order_type), 0).performClick(); // 取消订单
        // Cancelling asks for confirmation in a dialog fragment, and its OK button sends the
        // cancel.
        Shop.dialogButton(orders, R.id.tv_dialog_common_ok).performClick();
        waitUntil("cancelled", () -> "取消订单成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server marks the cancelled order 7 and gives both places back.
        assertEquals(7, order.get("status"));
        assertEquals(places, ticket.get("surplus_people"));

        Activity orderDetail = Robolectric.buildActivity(EdSignTrainingOrderDetailActivity.class, detailIntent).setup().get();
        TextView status = orderDetail.findViewById(R.id.tv_order_detail);
        // The detail screen, opened now, reads the cancelled state from the server.
        waitUntil("order detail shown", () -> "已取消".contentEquals(status.getText()));
    }

    @Test
    public void paidOrderQrCodes() {
        Object uid = signIn("13800000902").get("id");
        // The form is opened with the extras for ticket 1 directly, skipping the list and detail
        // screens.
        Activity form = Robolectric.buildActivity(EdMakeSureOrderActivity.class, new Intent().putExtra("type", 2)
                .putExtra("ticket_id", 1).putExtra("buy_max", 3)).setup().get();
        Shop.settled();
        ((EditText) form.findViewById(R.id.et_buy_count)).setText("2");
        form.findViewById(R.id.tv_sign_up).performClick();
        waitUntil("signed up", () -> shadowOf(form).peekNextStartedActivity() != null);
        Map<String, Object> order = store().first("ticket_orders", "user_id", uid);
        // Written into the server's row, so the detail below sees a paid order without a payment
        // flow.
        order.put("status", 2); // paid, as the payment service marks it

        Activity detail = Robolectric.buildActivity(EdSignTrainingOrderDetailActivity.class,
                new Intent().putExtra("order_no", (String) order.get("order_no"))).setup().get();
        RecyclerView codes = detail.findViewById(R.id.rlv_qr_code);
        // Two places bought give two codes, one for each.
        waitUntil("the codes", () -> codes.getAdapter() != null && codes.getAdapter().getItemCount() == 2);
        // Tapping the second code opens the large view.
        Shop.row(codes, 1).findViewById(R.id.iv_qr_code).performClick();
        Activity big = Robolectric.buildActivity(QrCodeBigImgDisplayPageActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        ViewPager pager = big.findViewById(R.id.viewpager_qr_code);
        // The large view opens on the tapped code, index 1, not on the first.
        assertEquals(1, pager.getCurrentItem());
        // The status text is read from the pager's last child view.
        TextView status = pager.getChildAt(pager.getChildCount() - 1).findViewById(R.id.tv_qr_code);
        assertEquals("待使用", status.getText().toString());
    }

    @Test
    public void aFailedRefreshOfTheTicketsClosesItsLoading() {
        signIn("13800000903");
        Activity tabs = Robolectric.buildActivity(EdSignUpTrainingListActivity.class).setup().get();
        ViewPager pager = tabs.findViewById(R.id.vp_exercise_course);
        waitUntil("categories shown", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        RecyclerView list = page.findViewById(R.id.rlv_retail_order);
        waitUntil("tickets listed", () -> list.getAdapter().getItemCount() == 1);
        // A null active network makes the app see itself offline, so the refresh call fails.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null); // offline: the refresh fails
        pullDown(page.findViewById(R.id.refreshLayout));
        // The list moves back to translation 0 when the refresh ends, failure included.
        waitUntil("refresh ended", () -> list.getTranslationY() == 0);
        // The failed refresh must not leave a loading animation dialog showing.
        assertFalse(ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d instanceof LoadingAnimationDialog && d.isShowing()));
    }
}
