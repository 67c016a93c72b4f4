/*
 * Checks the buy-now path from a good's detail to an unpaid order. The confirm screen is first
 * built with no address on file and must refuse to submit. It is then rebuilt from the same intent
 * once an address exists, and submitting makes the order and starts the payment screen. Choosing a
 * pay way there ends with a failure toast and a result screen, with the order left at status 0
 * under the chosen pay code.
 */
package com.ixvato.ixvato.shop;

import static com.ixvato.ixvato.AppTestSupport.signIn;
import static com.ixvato.ixvato.AppTestSupport.store;
import static com.ixvato.ixvato.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.view.activity.ConfirmOrderActivity;
import com.ixvato.ixvato.view.activity.EdAplyStatuesActivity;
import com.ixvato.ixvato.view.activity.GoodsDetailActivity;
import com.ixvato.ixvato.view.activity.PayGoodsCostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Confirm an order ("buy now" on a good), the server makes it, payment answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class OrderPayTest {

    @Test
    public void buyNowMakesAnUnpaidOrder() {
        Object uid = signIn("13800000201").get("id");
        Activity detail = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent().putExtra("goods_id", 1)).setup().get();
        TextView name = detail.findViewById(R.id.tv_good_name);
        waitUntil("detail shown", () -> "代餐奶昔".contentEquals(name.getText()));
        detail.findViewById(R.id.rlt_buy_now).performClick();
        // The started intent is kept so the confirm screen can be built twice from it, once
        // without an address and once with one.
        Intent confirm = shadowOf(detail).getNextStartedActivity();

        Activity noAddress = Robolectric.buildActivity(ConfirmOrderActivity.class, confirm).setup().get();
        TextView count = noAddress.findViewById(R.id.tv_goods_number);
        // Waiting for the preview makes sure the refusal below comes from the missing address and
        // not from a page that has not loaded.
        waitUntil("preview shown", () -> "共1件商品".contentEquals(count.getText()));
        noAddress.findViewById(R.id.rlt_submit_order).performClick();
        assertEquals("请选择收货地址!", ShadowToast.getTextOfLatestToast());
        // The refusal must leave no order row for this user.
        assertEquals(0, store().where("orders", "user_id", uid).size());

        Shop.address(uid, "张三");
        // A fresh activity is needed because the first one was built before the address existed.
        Activity page = Robolectric.buildActivity(ConfirmOrderActivity.class, confirm).setup().get();
        TextView consignee = page.findViewById(R.id.tv_consignee);
        waitUntil("address shown", () -> "收货人：张三".contentEquals(consignee.getText()));
        page.findViewById(R.id.rlt_submit_order).performClick();
        // Submitting answers later; peek leaves the intent queued so the pay screen below can take
        // it.
        waitUntil("order made", () -> shadowOf(page).peekNextStartedActivity() != null);
        List<Map<String, Object>> orders = store().where("orders", "user_id", uid);
        // The stored price is the string 39.90, with two decimals, for one unit.
        assertEquals("39.90", orders.get(0).get("goods_price"));

        Activity pay = Robolectric.buildActivity(PayGoodsCostActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        assertEquals(orders.get(0).get("order_info_no"), ((TextView) pay.findViewById(R.id.tv_order_id)).getText().toString());
        waitUntil("pay ways shown", () -> pay.findViewById(R.id.layout_ts_pay).getVisibility() == View.VISIBLE);
        // This pay way is recorded in the order as ali_pay, as the later check shows.
        pay.findViewById(R.id.layout_ts_pay).performClick();
        pay.findViewById(R.id.tv_start_pay).performClick();
        // The payment answers as failed, and the pay screen then starts the result screen with
        // that outcome.
        waitUntil("payment answered", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        Intent result = shadowOf(pay).getNextStartedActivity();
        assertEquals(EdAplyStatuesActivity.class.getName(), result.getComponent().getClassName());
        // A failed payment leaves the order unpaid at status 0 but keeps the pay code of the
        // channel it tried.
        assertEquals(0, orders.get(0).get("order_status"));
        assertEquals("ali_pay", orders.get(0).get("pay_code"));

        Activity status = Robolectric.buildActivity(EdAplyStatuesActivity.class, result).setup().get();
        assertEquals("支付失败", ((TextView) status.findViewById(R.id.tv_aply_result)).getText().toString());
        // After a failure the tv_aply view stays visible; the result-screen test expects it to be
        // gone after a success.
        assertTrue(status.findViewById(R.id.tv_aply).getVisibility() == View.VISIBLE);
    }
}
