/*
 * Drives the refund form under Robolectric against the test backend. Each test signs in a new user
 * and places an order through the server's confirm call. It marks the order paid by writing status
 * 10 into the server's row, then opens the form for that order number. The order map is the
 * server's live row, so the assertions on it see what a submit changed. The tests cover validation
 * and a full submit, a three-photo upload, a refused upload and a way dialog brought back by
 * rotation.
 */
package com.ixvato.ixvato.shop;

import static com.ixvato.ixvato.AppTestSupport.signIn;
import static com.ixvato.ixvato.AppTestSupport.store;
import static com.ixvato.ixvato.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.utils.UserPrefs;
import com.ixvato.ixvato.view.activity.EdRefundApplyActivity;
import com.ixvato.ixvato.view.activity.RetailOrderDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Apply for a refund with reason, way and a photo; the order then shows the refund. */
@RunWith(RobolectricTestRunner.class)
public class RefundTest {

    @Test
    public void applyAndSeeTheStatus() throws Exception {
        // signIn's answer carries the new user's id, which becomes the owner of the delivery
        // address the order needs.
        Object uid = signIn("13800000401").get("id");
        // The varargs are id, count pairs, so this orders one of goods 2.
        Map<String, Object> order = Shop.order(Shop.address(uid, "王五").get("id"), 2, 1);
        order.put("order_status", 10); // paid
        // The form takes the order number, not the row id, under the "order_info_id" extra.
        Intent intent = new Intent().putExtra("order_info_id", (String) order.get("order_info_no"));
        FragmentActivity page = Robolectric.buildActivity(EdRefundApplyActivity.class, intent).setup().get();
        page.findViewById(R.id.tv_commit).performClick();
        // A submit with no way chosen stops at a toast before any request, so the status below is
        // still 10.
        assertEquals("处理方式不能为空!", ShadowToast.getTextOfLatestToast());
        assertEquals(10, order.get("order_status"));

        // The dialog's commit is pressed without choosing, so it keeps its default, which the
        // assertion below shows.
        page.findViewById(R.id.layout_handling_style).performClick();
        Shop.dialogButton(page, R.id.tv_commit).performClick();
        // The reasons load from the server, and their dialog is opened only after that call has
        // answered.
        Shop.settled(); // the reasons have come
        page.findViewById(R.id.layout_refund_style).performClick();
        Shop.dialogButton(page, R.id.tv_commit).performClick();
        assertEquals("退货退款", ((TextView) page.findViewById(R.id.tv_handling_style)).getText().toString());
        assertEquals("不想要了", ((TextView) page.findViewById(R.id.tv_refund_style)).getText().toString());
        ((EditText) page.findViewById(R.id.ed_refund_instructions)).setText("包装破损");

        // The picked photo is uploaded at submit, and its upload URL is what ends up in
        // refund_pic.
        Shop.pickPhoto(page, R.id.rlv_add_img);
        page.findViewById(R.id.tv_commit).performClick();
        // The form finishes only after the server has accepted the application, so the order row
        // can be read right after.
        waitUntil("refund applied", page::isFinishing);
        // The server moves the order from 10 to 13, and the detail screen below shows it as
        // refunding.
        assertEquals(13, order.get("order_status"));
        assertEquals("不想要了", order.get("refund_reason"));
        assertTrue(((String) order.get("refund_pic")).startsWith(store().url + "upload/"));

        // A fresh detail screen for the same order number reads the new status back from the
        // server.
        Activity detail = Robolectric.buildActivity(RetailOrderDetailActivity.class, new Intent()
                .putExtra("order_info_id", (String) order.get("order_info_no"))).setup().get();
        TextView status = detail.findViewById(R.id.tv_order_detail);
        waitUntil("status shown", () -> "退款中".contentEquals(status.getText()));
    }

    @Test
    public void threePhotosAreAllUploaded() throws Exception {
        // The form has its way and instructions but no photo yet, so the three photos are the only
        // uploads of this submit.
        FragmentActivity page = filledForm(paidOrder("13800000402"));
        Shop.pickPhotos(page, R.id.rlv_add_img, 3);
        // Counted before the submit, so the plus three holds whatever rows earlier tests left in
        // the uploads table.
        int uploads = store().table("uploads").size();
        page.findViewById(R.id.tv_commit).performClick();
        waitUntil("refund applied", page::isFinishing);
        assertEquals(uploads + 3, store().table("uploads").size());
    }

    @Test
    public void aRefusedUploadClosesTheLoading() throws Exception {
        Map<String, Object> order = paidOrder("13800000403");
        FragmentActivity page = filledForm(order);
        Shop.pickPhoto(page, R.id.rlv_add_img);
        // Lets the reason load and the photo pick finish, so the next loading dialog awaited is
        // the submit's own.
        Shop.settled();
        // The token is replaced only after the form is filled, so only the submit's calls are
        // refused.
        UserPrefs.setToken("expired"); // the server answers 请先登录
        page.findViewById(R.id.tv_commit).performClick();
        waitUntil("refused", () -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        // This wait passes only once the refused submit's loading dialog has closed.
        Shop.settled();
        // The refused application leaves the order at paid.
        assertEquals(10, order.get("order_status"));
    }

    @Test
    public void aWayDialogBroughtBackByRotationCloses() throws Exception {
        ActivityController<EdRefundApplyActivity> form = Robolectric.buildActivity(EdRefundApplyActivity.class, new Intent()
                .putExtra("order_info_id", (String) paidOrder("13800000404").get("order_info_no"))).setup().visible();
        form.get().findViewById(R.id.layout_handling_style).performClick();
        // The dialog is only awaited, not pressed, so it is still open when the activity is
        // recreated.
        Shop.dialogButton(form.get(), R.id.tv_commit);
        Configuration landscape = new Configuration(form.get().getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // configurationChange recreates the activity, so form.get() returns the new instance from
        // here on.
        form.configurationChange(landscape);
        // The dialog fragment is looked up by its tag on the recreated activity's fragment
        // manager.
        DialogFragment way = (DialogFragment) form.get().getSupportFragmentManager().findFragmentByTag("EdRefundApplyReasonOrStyleDialog");
        way.getDialog().findViewById(R.id.tv_commit).performClick();
        // The restored dialog's commit must dismiss it, so the fragment is no longer added.
        waitUntil("closed", () -> !way.isAdded());
    }

    /** A paid order of a new user. */
    private static Map<String, Object> paidOrder(String mobile) throws Exception {
        // A fresh mobile per test gives each test its own user and its own orders.
        Object uid = signIn(mobile).get("id");
        Map<String, Object> order = Shop.order(Shop.address(uid, "王五").get("id"), 2, 1);
        // Written straight into the server's row, so no payment flow runs.
        order.put("order_status", 10); // paid
        return order;
    }

    /** The order's refund form, its way and instructions filled in. */
    private static FragmentActivity filledForm(Map<String, Object> order) {
        // Same launch as the first test: the form is keyed by the order number.
        FragmentActivity page = Robolectric.buildActivity(EdRefundApplyActivity.class, new Intent()
                .putExtra("order_info_id", (String) order.get("order_info_no"))).setup().get();
        page.findViewById(R.id.layout_handling_style).performClick();
        // Takes the way dialog's default choice, as the first test does.
        Shop.dialogButton(page, R.id.tv_commit).performClick();
        ((EditText) page.findViewById(R.id.ed_refund_instructions)).setText("包装破损");
        return page;
    }
}
