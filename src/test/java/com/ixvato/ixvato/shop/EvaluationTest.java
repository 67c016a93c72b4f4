/*
 * Seeds an address and orders through the Shop helpers, marks them received, and evaluates them on
 * the multi-goods and single-order screens, checking is_comment and the comments table. It then
 * reads the goods evaluations on the detail page's second tab and a coach's evaluations on the
 * all-evaluations screen. The second test attaches a picked photo and checks the uploaded URL
 * stored with the comment. Order maps are live store rows, so status changes made through them are
 * seen by the server.
 */
package com.ixvato.ixvato.shop;

import static com.ixvato.ixvato.AppTestSupport.signIn;
import static com.ixvato.ixvato.AppTestSupport.store;
import static com.ixvato.ixvato.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.utils.UserPrefs;
import com.ixvato.ixvato.view.activity.AllEvaluationActivity;
import com.ixvato.ixvato.view.activity.EvaluateOrderActivity;
import com.ixvato.ixvato.view.activity.EvaluateSingleOrderActivity;
import com.ixvato.ixvato.view.activity.GoodsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import backend.Store;

/** Evaluate an order's goods, evaluate one order, read the evaluations. */
@RunWith(RobolectricTestRunner.class)
public class EvaluationTest {

    @Test
    public void evaluateAndRead() throws Exception {
        Object uid = signIn("13800000501").get("id");
        Object addressId = Shop.address(uid, "赵六").get("id");
        Map<String, Object> order = Shop.order(addressId, 2, 1);
        Map<String, Object> other = Shop.order(addressId, 3, 1);
        order.put("order_status", 11); // received
        other.put("order_status", 11);

        Activity page = Robolectric.buildActivity(EvaluateOrderActivity.class, new Intent()
                .putExtra("order_info_no", (String) order.get("order_info_no"))).setup().get();
        RecyclerView goods = page.findViewById(R.id.rv_evaluation);
        waitUntil("goods listed", () -> goods.getAdapter().getItemCount() == 1);
        ((EditText) Shop.row(goods, 0).findViewById(R.id.et_evaluate)).setText("称得很准");
        page.findViewById(R.id.layout_manage).performClick();
        waitUntil("evaluation sent", page::isFinishing);
        // Sending the evaluation sets is_comment to 1 on the order row.
        assertEquals(1, order.get("is_comment"));

        Activity single = Robolectric.buildActivity(EvaluateSingleOrderActivity.class, new Intent()
                .putExtra("order_info_id", (String) other.get("order_info_no"))).setup().get();
        single.findViewById(R.id.btn_sure).performClick();
        // An empty comment is refused on the client, so is_comment stays 0.
        assertEquals("请填写评论!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, other.get("is_comment"));
        ((EditText) single.findViewById(R.id.et_evaluate)).setText("杯子好看");
        single.findViewById(R.id.btn_sure).performClick();
        waitUntil("single evaluation sent", single::isFinishing);
        // Goods 3 is the one the other order was made with.
        assertEquals("杯子好看", store().first("comments", "goods_id", 3).get("content"));

        Activity detail = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent().putExtra("goods_id", 2)).setup().get();
        ViewPager pager = detail.findViewById(R.id.vp_exercise_course);
        // The evaluations list sits in the fragment of tab 1; its adapter is null until loaded.
        RecyclerView comments = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView()
                .findViewById(R.id.rlv_evaluation_content);
        waitUntil("evaluations listed", () -> comments.getAdapter() != null && comments.getAdapter().getItemCount() == 1);

        Object coach = store().insert("users", Store.row("mobile", "13800000502", "nick_name", "孙教练", "type", 3)).get("id");
        store().insert("coach_comments", Store.row("coach_id", coach, "user_id", uid, "content", "教练很耐心",
                "grade", "4", "created_at", "2024-01-01")); // as the coach's evaluation leaves it
        // The all-evaluations screen takes the coach id from the stored preference.
        UserPrefs.setCoachId(String.valueOf(coach));
        Activity all = Robolectric.buildActivity(AllEvaluationActivity.class).setup().get();
        TextView people = all.findViewById(R.id.tv_rate_count);
        // One coach comment gives the count label for one person.
        waitUntil("coach evaluations shown", () -> "1人".contentEquals(people.getText()));
    }

    @Test
    public void aPickedPhotoGoesWithTheEvaluation() throws Exception {
        Object uid = signIn("13800000503").get("id");
        Map<String, Object> order = Shop.order(Shop.address(uid, "周七").get("id"), 1, 1);
        order.put("order_status", 11); // received
        Activity single = Robolectric.buildActivity(EvaluateSingleOrderActivity.class, new Intent()
                .putExtra("order_info_id", (String) order.get("order_info_no"))).setup().get();
        Shop.pickPhoto(single, R.id.rv_evaluate_img); // through the 添加照片 tile
        Shop.settled(); // the photo is uploaded
        ((EditText) single.findViewById(R.id.et_evaluate)).setText("做工不错");
        single.findViewById(R.id.btn_sure).performClick();
        waitUntil("evaluation sent", single::isFinishing);
        List<?> pic = (List<?>) store().first("comments", "user_id", uid).get("pic");
        assertEquals(1, pic.size());
        // Pattern.quote keeps the store URL's dots literal; the rest requires upload, a numeric
        // folder and a file name without commas, and the URL itself is the failure message.
        assertTrue(String.valueOf(pic.get(0)), ((String) pic.get(0)).matches(Pattern.quote(store().url) + "upload/\\d+/[^,]+"));
    }
}
