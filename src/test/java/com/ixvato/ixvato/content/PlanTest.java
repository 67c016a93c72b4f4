/*
 * Robolectric tests of the plan screen and the recipe detail screen. The plan test sets the weight
 * in UserPrefs before opening the screen, then moves the target with dragRing and saves. Both
 * tests wait on views before asserting on them and on store rows.
 */
package com.ixvato.ixvato.content;

import static com.ixvato.ixvato.AppTestSupport.store;
import static com.ixvato.ixvato.AppTestSupport.waitUntil;
import static com.ixvato.ixvato.content.Screens.open;
import static com.ixvato.ixvato.content.Screens.row;
import static com.ixvato.ixvato.content.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.ixvato.ixvato.AppTestSupport;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.utils.UserPrefs;
import com.ixvato.ixvato.view.activity.LookReducedFatRecipeDetailActivity;
import com.ixvato.ixvato.view.activity.MakePlanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** Make a weight-loss plan, read a recipe. */
@RunWith(RobolectricTestRunner.class)
public class PlanTest {

    /** Drags the ring of the plan's target weight to the value (0 to 200, 0 at the top, clockwise). */
    static void dragRing(View ring, int value) {
        // A full turn equals 200, so a value of 80 gives 144 degrees. The touch point lies 50 px
        // from the centre: x = cx + sin·50 ≈ cx + 29.4 and y = cy − cos·50 ≈ cy + 40.5.
        double angle = Math.toRadians(value * 360.0 / 200);
        float x = ring.getWidth() / 2f + (float) (Math.sin(angle) * 50);
        float y = ring.getHeight() / 2f - (float) (Math.cos(angle) * 50);
        long now = SystemClock.uptimeMillis();
        // Only a press is sent, and the ring is expected to take its value from the press alone.
        ring.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    @Test
    public void aNewPlanIsMadeAndATargetAboveTheWeightAsksFirst() {
        Map<String, Object> user = AppTestSupport.signIn("13800000051");
        // A weight of 70 is set first, because the target is then judged against it.
        UserPrefs.setWeight("70");
        MakePlanActivity plan = open(MakePlanActivity.class, new Intent().putExtra("edit", 2));
        waitUntil("healthy range", () -> text(plan, R.id.tv_make_plan_scope_weight).startsWith("健康体重范围"));
        dragRing(plan.findViewById(R.id.circleseekbar), 80);
        assertEquals("80.0", text(plan, R.id.tv_weight_show));
        // A target of 80, above the weight of 70, opens a dialog, and no plan row is saved yet.
        plan.findViewById(R.id.update_plan_tv).performClick();
        waitUntil("asks", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(store().where("reduce_plan", "user_id", user.get("id")).isEmpty());

        ShadowDialog.getLatestDialog().dismiss();
        dragRing(plan.findViewById(R.id.circleseekbar), 60);
        plan.findViewById(R.id.update_plan_tv).performClick();
        // A target of 60 is saved and the screen finishes; target_value is stored as the string
        // "60.0" and target_time as the int 30.
        waitUntil("saved", plan::isFinishing);
        Map<String, Object> saved = store().first("reduce_plan", "user_id", user.get("id"));
        assertEquals("60.0", saved.get("target_value"));
        assertEquals(30, saved.get("target_time"));
    }

    @Test
    public void aRecipeShowsItsDaysAndMeals() {
        AppTestSupport.signIn("13800000052");
        Map<String, Object> recipe = store().table("recipe").get(0);
        LookReducedFatRecipeDetailActivity a = open(LookReducedFatRecipeDetailActivity.class,
                new Intent().putExtra("id", String.valueOf(recipe.get("id"))));
        // The list may not be in the layout yet, so it is null-checked before its adapter is read.
        waitUntil("days", () -> a.findViewById(R.id.rlv_recipe_list_detail) != null
                && ((RecyclerView) a.findViewById(R.id.rlv_recipe_list_detail)).getAdapter().getItemCount() == 2);
        RecyclerView meals = a.findViewById(R.id.rlv_recipe_list_detail);
        assertEquals("早餐", text(row(meals, 0).itemView, R.id.tv_title));
    }
}
