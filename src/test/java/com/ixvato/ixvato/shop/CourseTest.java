/*
 * Drives the course screens. The buying test goes from the course list to a course's detail and
 * its order confirmation, marks the created order paid in the store, then opens the watch and
 * evaluate actions from the bought list. The other two tests check that a confirmation for a
 * course already bought starts no payment, and that the second page of a course type still loads
 * after a failed pull. Each next screen is built from the intent the previous one queued, and
 * server answers are awaited with waitUntil.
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
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.view.activity.EdAllCourseActivity;
import com.ixvato.ixvato.view.activity.EdAllCourseDetailsActivity;
import com.ixvato.ixvato.view.activity.EdCourseOrderActivity;
import com.ixvato.ixvato.view.activity.EdMakeSureOrderActivity;
import com.ixvato.ixvato.view.activity.EvaluateOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.Store;

/** All courses, a course's detail and its order, the courses bought (look, evaluate). */
@RunWith(RobolectricTestRunner.class)
public class CourseTest {

    @Test
    public void buyLookAndEvaluate() {
        Object uid = signIn("13800001001").get("id");
        Activity all = Robolectric.buildActivity(EdAllCourseActivity.class).setup().get();
        RecyclerView courses = all.findViewById(R.id.rlv_course_list);
        waitUntil("courses listed", () -> courses.getAdapter() != null && courses.getAdapter().getItemCount() == 1);
        Shop.row(courses, 0).findViewById(R.id.layout_course_list).performClick();
        Activity detail = Robolectric.buildActivity(EdAllCourseDetailsActivity.class,
                shadowOf(all).getNextStartedActivity()).setup().get();
        TextView buy = detail.findViewById(R.id.tv_buy_course);
        waitUntil("course shown", () -> "立即购买".contentEquals(buy.getText()));
        buy.performClick();
        Intent confirm = shadowOf(detail).getNextStartedActivity();

        // An intent without a course id brings the network-error toast, and no order is made.
        Robolectric.buildActivity(EdMakeSureOrderActivity.class, new Intent().putExtra("type", 1)).setup();
        assertEquals("网络错误，请重试", ShadowToast.getTextOfLatestToast());
        assertEquals(0, store().where("course_orders", "user_id", uid).size());
        // Built from the detail's intent, the form gets the course id and loads the order.
        Activity form = Robolectric.buildActivity(EdMakeSureOrderActivity.class, confirm).setup().get();
        TextView title = form.findViewById(R.id.tv_course_title);
        waitUntil("order shown", () -> "燃脂入门".contentEquals(title.getText()));
        form.findViewById(R.id.tv_sign_up).performClick();
        // Signing up creates an order and starts the payment screen with shopTypeOrder 2.
        assertEquals(2, shadowOf(form).getNextStartedActivity().getIntExtra("shopTypeOrder", 0));
        Map<String, Object> order = store().first("course_orders", "user_id", uid);
        // A new order has status 0 until it is paid.
        assertEquals(0, order.get("status"));
        order.put("status", 1); // the payment service reports it paid

        Activity bought = Robolectric.buildActivity(EdCourseOrderActivity.class).setup().get();
        RecyclerView orders = bought.findViewById(R.id.rlv_course_order);
        waitUntil("courses bought listed", () -> orders.getAdapter().getItemCount() == 1);
        // Each bought row holds its own list of action buttons: index 0 watches, index 1
        // evaluates.
        RecyclerView actions = Shop.row(orders, 0).findViewById(R.id.rlv_course_order_button);
        Shop.row(actions, 0).findViewById(R.id.tv_title).performClick(); // 立即观看
        Activity look = Robolectric.buildActivity(EdAllCourseDetailsActivity.class,
                shadowOf(bought).getNextStartedActivity()).setup().get();
        TextView watch = look.findViewById(R.id.tv_buy_course);
        // For a bought course the detail's button reads watch instead of buy.
        waitUntil("bought course shown", () -> "立即观看".contentEquals(watch.getText()));

        Shop.row(actions, 1).findViewById(R.id.tv_title).performClick(); // 立即评价
        Activity evaluate = Robolectric.buildActivity(EvaluateOrderActivity.class,
                shadowOf(bought).getNextStartedActivity()).setup().get();
        RecyclerView rows = evaluate.findViewById(R.id.rv_evaluation);
        waitUntil("course to evaluate", () -> rows.getAdapter().getItemCount() == 1);
        ((EditText) Shop.row(rows, 0).findViewById(R.id.et_evaluate)).setText("讲得清楚");
        evaluate.findViewById(R.id.layout_manage).performClick();
        waitUntil("course evaluated", evaluate::isFinishing);
        // The evaluation is stored against course 1, the one course listed.
        assertEquals("讲得清楚", store().first("comments", "course_id", 1).get("content"));
    }

    @Test
    public void aRefusedCourseOrderOpensNoPayment() {
        Object uid = signIn("13800001003").get("id");
        Intent confirm = new Intent().putExtra("type", 1).putExtra("course_id", 1);
        // Building the form once creates the order for course 1.
        Robolectric.buildActivity(EdMakeSureOrderActivity.class, confirm).setup();
        waitUntil("order made", () -> store().first("course_orders", "user_id", uid) != null);
        // Setting status 1 makes the second build find the course already bought.
        store().first("course_orders", "user_id", uid).put("status", 1); // bought meanwhile
        Activity form = Robolectric.buildActivity(EdMakeSureOrderActivity.class, confirm).setup().get();
        waitUntil("refused", () -> "课程已购买".equals(ShadowToast.getTextOfLatestToast()));
        form.findViewById(R.id.tv_sign_up).performClick();
        // After the refusal, signing up starts no payment screen.
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void theSecondPageOfCoursesComesAfterAFailedPull() {
        signIn("13800001002");
        for (int i = 1; i <= 10; i++) {
            // Ten more courses in type 2 make at least a full first page of that type.
            store().insert("courses", Store.row("course_id", 100 + i, "cate_id", 2, "title", "塑形" + i, "dep", "进阶",
                    "img_url", "", "fee", "9.90", "length_time", "20"));
        }
        Activity all = Robolectric.buildActivity(EdAllCourseActivity.class).setup().get();
        RecyclerView types = all.findViewById(R.id.rlv_course_type);
        RecyclerView courses = all.findViewById(R.id.rlv_course_list);
        View refresh = all.findViewById(R.id.refreshLayout);
        waitUntil("types listed", () -> types.getAdapter().getItemCount() == 2);
        // The first type is selected at start, so its list holds every stored course of cate_id 1.
        waitUntil("first type's courses", () -> courses.getAdapter().getItemCount() == store().where("courses", "cate_id", 1).size());
        // Row 1 is scrolled into view so it is laid out and can be clicked.
        types.scrollToPosition(1); // each type row is as wide as the list
        Shop.row(types, 1).findViewById(R.id.layout_course_type).performClick(); // 塑形课程
        waitUntil("first page", () -> courses.getAdapter().getItemCount() == 10);
        // The pull-up is first made to fail, then made again, and the list must still grow.
        pullOfflineThenOnline(() -> pullUp(refresh), courses);
        // At most two pages of ten are expected: 13 courses of type 2 give 13, 25 give 20.
        int listed = Math.min(20, store().where("courses", "cate_id", 2).size());
        waitUntil("second page", () -> courses.getAdapter().getItemCount() == listed);
    }
}
