/*
 * Drives the fat-reduction screens under Robolectric against the test store. A plan is made,
 * followed and reset, the progress and recipe screens read seeded weighings, a coach launches a
 * camp, and the scale purchase screen hands off to customer service. Each test signs in with its
 * own number and seeds what the screen reads through UserPrefs, ScaleData.weighed or the user map.
 * It then builds an activity and lets asynchronous loads finish with waitUntil before asserting on
 * views or store rows. A screen that opens another is followed by taking the started Intent from
 * the shadow activity, building the next activity from it, and later handing the result back with
 * receiveResult.
 */
package com.ixvato.ixvato.scale;

import static com.ixvato.ixvato.AppTestSupport.signIn;
import static com.ixvato.ixvato.AppTestSupport.store;
import static com.ixvato.ixvato.AppTestSupport.waitUntil;
import static com.ixvato.ixvato.scale.RecordsTest.confirm;
import static com.ixvato.ixvato.scale.RecordsTest.laidOut;
import static com.ixvato.ixvato.scale.ScaleData.weighed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.utils.UserPrefs;
import com.ixvato.ixvato.view.activity.BuyBodyFatScaleActivity;
import com.ixvato.ixvato.view.activity.InitiateFatRedCamActivity;
import com.ixvato.ixvato.view.activity.LookReducedFatRecipeDetailActivity;
import com.ixvato.ixvato.view.activity.MakePlanActivity;
import com.ixvato.ixvato.view.activity.ReducedFatContestActivity;
import com.ixvato.ixvato.view.activity.ReducedFatCourseActivity;
import com.ixvato.ixvato.view.activity.ReducedFatOfficialActivity;
import com.ixvato.ixvato.view.activity.ReducedFatOfficialActivity_new;
import com.ixvato.ixvato.view.activity.ReducedFatPlanActivity;
import com.ixvato.ixvato.view.activity.ReducedFatRecipeActivity;
import com.ixvato.ixvato.view.activity.ReducedFatRecipeDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Map;

/** The reduce-fat plan, the way so far, recipes, activities, starting a camp, buying the scale. */
@RunWith(RobolectricTestRunner.class)
public class ReduceFatTest {

    /**
     * Returns the displayed text of the view with this id; it throws ClassCastException if that
     * view is not a TextView and NullPointerException if the screen has no such view.
     */
    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void planMadeFollowedAndReset() {
        // The starting weight of 70 goes into both the user map and UserPrefs, and visitor id "0"
        // matches the account "0" that weighed() rows are stored under.
        Map<String, Object> user = signIn("13800001001");
        user.put("weight", "70");
        UserPrefs.setWeight("70");
        UserPrefs.setVisitorId("0");
        ReducedFatPlanActivity plan = Robolectric.buildActivity(ReducedFatPlanActivity.class).setup().get();
        // With no plan, the no-data layout shows the prompt to add one.
        waitUntil("no plan yet", () -> plan.getBinding2().noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals("您暂无减脂计划，请立即添加计划", text(plan, R.id.tv_medical_report));

        plan.findViewById(R.id.btn_add_medical_report).performClick();
        // getNextStartedActivity removes the Intent from the shadow's queue, and this same Intent
        // is passed to receiveResult below so the plan screen matches the result to its request.
        Intent make = shadowOf(plan).getNextStartedActivity();
        MakePlanActivity form = Robolectric.buildActivity(MakePlanActivity.class, make).setup().get();
        // Saving the form as it opens is enough here, because the test only needs the form to
        // finish.
        form.findViewById(R.id.update_plan_tv).performClick();
        waitUntil("the plan made", form::isFinishing);
        // The weighing is stored after the plan is made and before the result reaches the plan
        // screen, so what the screen shows after the result includes 68.0.
        weighed(user, "0", "68.0", "28.0", 0);
        shadowOf(plan).receiveResult(make, Activity.RESULT_OK, null);
        waitUntil("the plan followed", () -> "68.0kg".equals(plan.getBinding2().nowWeightText.getText().toString()));
        // 2.0 is the weight already lost: the starting 70 minus the latest 68.0.
        assertEquals("2.0", plan.getBinding2().completeWeightText.getText().toString());
        assertEquals("8.0", plan.getBinding2().planTargetWeightText.getText().toString());
        assertEquals("30", plan.getBinding2().timeoutDaysText.getText().toString());
        // one weighing of 68.0: the axis is padded to the next ten above and the five below
        assertEquals(70f, plan.getBinding2().chartView.getMaximumViewport().top, 0);
        assertEquals(65f, plan.getBinding2().chartView.getMaximumViewport().bottom, 0);

        // Tapping update opens a fragment offering a reset, and the wait recognises it by the
        // reset button in its view.
        plan.findViewById(R.id.update_plan_tv).performClick();
        waitUntil("the choice", () -> plan.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f.getView() != null && f.getView().findViewById(R.id.common_reset_plan_tv) != null));
        // Takes the first fragment that has a view, so the reset fragment must be the only one
        // with a view at this point.
        plan.getSupportFragmentManager().getFragments().stream().filter(f -> f.getView() != null).findFirst().get()
                .getView().findViewById(R.id.common_reset_plan_tv).performClick();
        confirm(plan);
        // peekNextStartedActivity leaves the Intent queued, so polling it does not consume it, and
        // only a MakePlanActivity target ends the wait.
        waitUntil("a new plan asked for", () -> {
            Intent next = shadowOf(plan).peekNextStartedActivity();
            return next != null && MakePlanActivity.class.getName().equals(next.getComponent().getClassName());
        });
        // Once the reset is confirmed, the user's reduce_plan row is gone from the store.
        assertNull(store().first("reduce_plan", "user_id", user.get("id")));
    }

    @Test
    public void theWaySoFarAndRecipes() {
        Map<String, Object> user = signIn("13800001002");
        UserPrefs.setVisitorId("0");
        // Two weighings three days apart: 70.0 kg at 30% fat, then 68.5 kg at 28%. The course
        // screen shows 1.5 kg lost (70.0 − 68.5). 1.8 matches the fat mass lost: 70.0 × 0.30 =
        // 21.0 minus 68.5 × 0.28 = 19.18, which is 1.82.
        weighed(user, "0", "70.0", "30.0", 3);
        weighed(user, "0", "68.5", "28.0", 0);
        ReducedFatCourseActivity course = Robolectric.buildActivity(ReducedFatCourseActivity.class).setup().get();
        waitUntil("the way so far", () -> "1.5".equals(course.getBinding2().redWeightNumTv.getText().toString()));
        assertEquals("1.8", course.getBinding2().redFatNumTv.getText().toString());
        course.findViewById(R.id.tv_week).performClick();
        // After the week tab is tapped, the x-axis point list must hold five items for these
        // weighings.
        waitUntil("the week's curve", () -> ((RecyclerView) course.findViewById(R.id.rlv_x_points)).getAdapter().getItemCount() == 5);

        ReducedFatRecipeActivity recipes = Robolectric.buildActivity(ReducedFatRecipeActivity.class).setup().get();
        RecyclerView list = recipes.findViewById(R.id.rlv_reduced_fat_plan);
        // The adapter can still be null before the list loads, so the wait checks it before
        // counting the single recipe.
        waitUntil("the recipes", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        laidOut(list).getChildAt(0).performClick();
        // The detail screen is built from the Intent the tapped row started, so it gets the extras
        // that row put there.
        ReducedFatRecipeDetailActivity detail = Robolectric.buildActivity(ReducedFatRecipeDetailActivity.class,
                shadowOf(recipes).getNextStartedActivity()).setup().get();
        waitUntil("the recipe", () -> "七日减脂食谱".equals(text(detail, R.id.tv_title)));
        assertEquals("共计128人订制过", text(detail, R.id.tv_people_num));
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.rlv_recipe_list)).getAdapter().getItemCount());
        // Only the class the check-detail button starts is compared; that screen is not built.
        detail.findViewById(R.id.btn_check_detail).performClick();
        assertEquals(LookReducedFatRecipeDetailActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    /** Submits the time picker the screen opened (it starts at now). */
    static void pickTime() {
        // The latest dialog is the picker, and its decor view is searched for the button labelled
        // 确定.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
    }

    /**
     * Walks the view tree depth first and clicks every Button whose text equals label, not just
     * the first one. A matching Button is not searched further, and views that are neither Buttons
     * nor ViewGroups are skipped.
     */
    static void click(View view, String label) {
        if (view instanceof Button && label.contentEquals(((Button) view).getText())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) click(((ViewGroup) view).getChildAt(i), label);
        }
    }

    @Test
    public void aCoachStartsACampAndActivitiesAndTheScaleOnSale() throws Exception {
        Map<String, Object> coach = signIn("13800001003");
        // type 2 is put on the signed-in user's map before the camp screen is built, so the screen
        // loads with that value.
        coach.put("type", 2);
        InitiateFatRedCamActivity camp = Robolectric.buildActivity(InitiateFatRedCamActivity.class).setup().get();
        waitUntil("his published activities", () -> camp.getBinding2().baseTitle.layoutStartActivity.getVisibility() == View.VISIBLE);
        camp.findViewById(R.id.btn_confirm).performClick();
        // Submitting before any field is filled is rejected at the activity name first.
        assertEquals("活动名称不能为空!", ShadowToast.getTextOfLatestToast());

        ((EditText) camp.findViewById(R.id.et_act_name)).setText("春季减脂营");
        ((EditText) camp.findViewById(R.id.et_act_pop)).setText("30");
        ((EditText) camp.findViewById(R.id.et_act_price)).setText("9.9");
        ((EditText) camp.findViewById(R.id.et_act_rule)).setText("每周上秤");
        ((EditText) camp.findViewById(R.id.et_prize)).setText("体脂秤");
        // Storage and camera permissions are granted before the time pickers and the image tap
        // below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Each of the sign-up, start and end time fields opens a picker that pickTime submits at
        // once, so all three times are set.
        for (int id : new int[]{R.id.tv_sign_time, R.id.tv_start_time, R.id.tv_end_time}) {
            camp.findViewById(id).performClick();
            pickTime();
        }
        camp.findViewById(R.id.iv_act_img).performClick();
        // returnPhoto takes the picker Intent that the image tap started and answers it with one
        // small temporary file.
        ReportsTest.returnPhoto(camp);
        // The upload counts as finished once the most recent dialog is no longer showing.
        waitUntil("the picture uploaded", () -> !ShadowDialog.getLatestDialog().isShowing());
        camp.findViewById(R.id.btn_confirm).performClick();
        waitUntil("the camp submitted", camp::isFinishing);
        // The launched row is found by the coach's id. The price stays the string typed (9.9), the
        // 30 typed for the head count is stored as an integer, and the image URL points into the
        // store's upload folder.
        Map<String, Object> launched = store().first("activity", "launch_user_id", coach.get("id"));
        assertEquals("9.9", launched.get("price"));
        assertEquals(30, launched.get("limit_people"));
        assertTrue(((String) launched.get("img")).startsWith(store().url + "upload/"));

        ReducedFatOfficialActivity_new official = Robolectric.buildActivity(ReducedFatOfficialActivity_new.class).setup().get();
        // The new official screen reports how many activities are in progress, and the wait
        // expects the text for two.
        waitUntil("the official activities", () -> "活动进行中：2个".equals(official.getBinding2().activityAmountText.getText().toString()));
        // The older official screen and the contest screen are only built, and the world-list tap
        // has no assertion, so these lines pass as long as nothing throws.
        Robolectric.buildActivity(ReducedFatOfficialActivity.class).setup();
        Robolectric.buildActivity(ReducedFatContestActivity.class).setup().get().findViewById(R.id.tv_world_activity_list).performClick();

        UserPrefs.setCoachId("0");
        // price, serviceId and serviceName come in as extras, and the price string is shown
        // unchanged.
        BuyBodyFatScaleActivity buy = Robolectric.buildActivity(BuyBodyFatScaleActivity.class, new Intent().putExtra("price", "¥199")
                .putExtra("serviceId", String.valueOf(coach.get("id"))).putExtra("serviceName", "客服")).setup().get();
        assertEquals("¥199", buy.getBinding2().tvPrice.getText().toString());
        buy.findViewById(R.id.rlt_buy_scales).performClick();
        // The buy row starts an Intent whose data URI carries the serviceId as targetId.
        assertTrue(shadowOf(buy).getNextStartedActivity().getData().toString().contains("targetId=" + coach.get("id")));
    }

    @Test
    public void theCampsPictureLeavesThePickedFile() throws Exception {
        Map<String, Object> coach = signIn("13800001004");
        coach.put("type", 2);
        // Unlike the test above, permissions are granted here before the camp screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        InitiateFatRedCamActivity camp = Robolectric.buildActivity(InitiateFatRedCamActivity.class).setup().get();
        waitUntil("his published activities", () -> camp.getBinding2().baseTitle.layoutStartActivity.getVisibility() == View.VISIBLE);
        camp.findViewById(R.id.iv_act_img).performClick();
        File picked = ReportsTest.returnPhoto(camp);
        waitUntil("the picture uploaded", () -> !ShadowDialog.getLatestDialog().isShowing());
        // The upload leaves the picked temporary file in place.
        assertTrue(picked.exists());
    }
}
