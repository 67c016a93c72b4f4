/*
 * Covers the points screens for one signed-in user. Two score log rows are seeded, an income of
 * 200 and a spending of 50. The integral centre must show the balance of 150, list both rows and
 * filter to the spending one through its drop-down. From there the exchange mall opens, and the
 * first gift in its third section opens a detail priced in money plus points. An unknown goods id
 * must be refused with a toast.
 */
package com.ixvato.ixvato.shop;

import static com.ixvato.ixvato.AppTestSupport.signIn;
import static com.ixvato.ixvato.AppTestSupport.store;
import static com.ixvato.ixvato.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.view.activity.EdExchangeMallActivity;
import com.ixvato.ixvato.view.activity.EdIntegralCenterActivity;
import com.ixvato.ixvato.view.activity.GoodsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

/** The integral centre and its log (all, spending), the exchange mall and a gift's detail. */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {

    @Test
    public void logMallAndGift() {
        Object uid = signIn("13800000801").get("id");
        score(uid, "签到", 200, 1);
        score(uid, "兑换运动水杯", 50, 2);
        Activity centre = Robolectric.buildActivity(EdIntegralCenterActivity.class).setup().get();
        RecyclerView log = centre.findViewById(R.id.rlv_integral_subsidiary);
        // In the all view both seeded rows appear, type 1 and type 2.
        waitUntil("log listed", () -> log.getAdapter().getItemCount() == 2);
        // The balance is income minus spending: 200 - 50 = 150.
        assertEquals("150", ((TextView) centre.findViewById(R.id.tv_integral_subsidiary_number)).getText().toString());
        centre.findViewById(R.id.layout_drop_down).performClick();
        // The drop-down opens a popup window, and its spending item narrows the log to the type 2
        // row.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.layout_spending).performClick();
        waitUntil("spending listed", () -> log.getAdapter().getItemCount() == 1);

        centre.findViewById(R.id.tv_exchange_mall_top).performClick();
        Activity mall = Robolectric.buildActivity(EdExchangeMallActivity.class,
                shadowOf(centre).getNextStartedActivity()).setup().get();
        RecyclerView sections = mall.findViewById(R.id.rlv_exchang_mall);
        waitUntil("mall shown", () -> sections.getAdapter().getItemCount() == 3);
        // The gifts sit in a nested list inside the mall's third section.
        RecyclerView gifts = Shop.row(sections, 2).findViewById(R.id.rlv_goods);
        Shop.row(gifts, 0).performClick();
        Activity gift = Robolectric.buildActivity(GoodsDetailActivity.class,
                shadowOf(mall).getNextStartedActivity()).setup().get();
        TextView price = gift.findViewById(R.id.tv_good_price);
        waitUntil("gift shown", () -> "9.90+100积分".contentEquals(price.getText()));

        // The detail page must refuse goods id 99 with a toast.
        Robolectric.buildActivity(GoodsDetailActivity.class, new Intent().putExtra("goods_id", 99)).setup();
        waitUntil("unknown gift refused", () -> "商品不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void score(Object uid, String text, int score, int type) {
        // Type 1 counts as income and type 2 as spending, as the balance and the spending filter
        // show.
        store().insert("score_log", Store.row("user_id", uid, "text", text, "score", score, "type", type,
                "created_at", "2024-01-02 08:00:00"));
    }
}
