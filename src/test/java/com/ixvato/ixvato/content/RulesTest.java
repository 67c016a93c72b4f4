/*
 * Robolectric tests of rules behind the food and content screens. A food logged in another unit
 * stores that unit's counted calories, and removing one side of a food compare leaves the other.
 * An activity already joined, or full, cannot be joined. A course video plays from a local file
 * when one exists and otherwise asks to download it. Each test signs in, uses seeded store rows,
 * and reads started screens and services from the application shadow.
 */
package com.ixvato.ixvato.content;

import static com.ixvato.ixvato.AppTestSupport.store;
import static com.ixvato.ixvato.AppTestSupport.waitUntil;
import static com.ixvato.ixvato.content.Screens.open;
import static com.ixvato.ixvato.content.Screens.row;
import static com.ixvato.ixvato.content.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvato.ixvato.AppTestSupport;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.config.AppConstants;
import com.ixvato.ixvato.downfile.service.DownloadService;
import com.ixvato.ixvato.view.activity.AddFoodActivity;
import com.ixvato.ixvato.view.activity.CompareFoodActivity;
import com.ixvato.ixvato.view.activity.EaseWorldDetailActivity_new;
import com.ixvato.ixvato.view.activity.ExerciseCourseDetailActivity;
import com.ixvato.ixvato.view.activity.FoodDetailActivity;
import com.ixvato.ixvato.view.activity.VideoLearningActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Map;

import backend.Store;

/** The rules the content jobs rest on: units and calories, the compare sides, joining states, a downloaded video. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void anotherUnitCountsItsOwnCaloriesAndIsSentAsCounted() {
        Map<String, Object> user = AppTestSupport.signIn("13800000071");
        Map<String, Object> egg = store().first("food", "name", "鸡蛋");
        FoodDetailActivity detail = open(FoodDetailActivity.class, new Intent().putExtra("food", "鸡蛋").putExtra("id", String.valueOf(egg.get("id"))));
        // The detail's two heat rows must load before the record tap.
        waitUntil("detail", () -> ((RecyclerView) detail.findViewById(R.id.rv_food_heat)).getAdapter().getItemCount() == 2);
        detail.findViewById(R.id.tv_record_food).performClick();
        AddFoodActivity add = open(AddFoodActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        waitUntil("meals", () -> ((RecyclerView) add.findViewById(R.id.rv_chose_meal)).getAdapter().getItemCount() == 4);
        // The default unit shows 144.00千卡. Picking unit row 1 resets the count to 1.0 and shows
        // that unit's 288.00千卡.
        assertEquals("144.00千卡", text(add, R.id.tv_food_power));
        row(add.findViewById(R.id.rv_keyboard_unit), 1).itemView.performClick();
        assertEquals("1.0", text(add, R.id.tv_food_unit_count));
        assertEquals("288.00千卡", text(add, R.id.tv_food_power));
        // Meal row 2 is the class stored as "晚餐", as checked at the end.
        row(add.findViewById(R.id.rv_chose_meal), 2).itemView.performClick();
        add.findViewById(R.id.tv_sure).performClick();
        waitUntil("added", () -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> meal = store().where("meal", "user_id", user.get("id")).get(0);
        // The meal keeps the chosen unit "份" with its count of 1.0 and the counted 288.00, not the
        // default unit's figures.
        assertEquals("份", meal.get("unit_name"));
        assertEquals("1.0", meal.get("unitPerIntake"));
        assertEquals("288.00", meal.get("unitPerCalorie"));
        assertEquals(store().first("meal_class", "name", "晚餐").get("id"), meal.get("food_class_id"));
    }

    @Test
    public void removingOneSideOfACompareKeepsTheOther() {
        AppTestSupport.signIn("13800000072");
        // Side one is "米饭", opened with the food id as an int extra.
        CompareFoodActivity compare = open(CompareFoodActivity.class, new Intent().putExtra("id", (int) store().first("food", "name", "米饭").get("id")));
        RecyclerView rows = compare.findViewById(R.id.rlv_fruit_one);
        waitUntil("one side", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 6);
        compare.findViewById(R.id.rlt_compare_two).performClick();
        // The picker's result puts "燕麦" on side two.
        shadowOf(compare).receiveResult(shadowOf(compare).getNextStartedActivityForResult().intent, 1,
                new Intent().putExtra("id", (int) store().first("food", "name", "燕麦").get("id")));
        waitUntil("two sides", () -> compare.findViewById(R.id.iv_delete_two).getVisibility() == View.VISIBLE);
        // Row 0 shows both columns, and 66.9克 is side two's value.
        assertEquals("66.9克", text(row(rows, 0).itemView, R.id.tv_food_two));
        // Removing side one hides its delete icon but keeps all six rows, blanking the side-one
        // column and leaving side two's 66.9克.
        compare.findViewById(R.id.iv_delete_one).performClick();
        assertEquals(View.GONE, compare.findViewById(R.id.iv_delete_one).getVisibility());
        assertEquals(6, rows.getAdapter().getItemCount());
        assertEquals("", text(row(rows, 0).itemView, R.id.tv_food_one));
        assertEquals("66.9克", text(row(rows, 0).itemView, R.id.tv_food_two));
    }

    @Test
    public void aJoinedOrFullActivityCannotBeJoined() {
        Map<String, Object> user = AppTestSupport.signIn("13800000073");
        Map<String, Object> camp = store().first("activity", "name", "百日瘦身营");
        Map<String, Object> pk = store().first("activity", "name", "好友减脂PK");
        // A join row for this user makes the PK activity show as joined, with a disabled button.
        store().insert("activity_joins", Store.row("user_id", user.get("id"), "activity_id", pk.get("id")));
        EaseWorldDetailActivity_new joined = open(EaseWorldDetailActivity_new.class, new Intent().putExtra("activity_id", String.valueOf(pk.get("id"))));
        waitUntil("joined", () -> "已参加".equals(text(joined, R.id.tv_join_activity)));
        assertFalse(joined.findViewById(R.id.tv_join_activity).isEnabled());

        // Setting limit_people to the camp's current join count makes it full, so its button reads
        // closed and is disabled. The limit is set back to 100 afterwards.
        camp.put("limit_people", store().where("activity_joins", "activity_id", camp.get("id")).size());
        EaseWorldDetailActivity_new full = open(EaseWorldDetailActivity_new.class, new Intent().putExtra("activity_id", String.valueOf(camp.get("id"))));
        waitUntil("closed", () -> "报名已截止".equals(text(full, R.id.tv_join_activity)));
        assertFalse(full.findViewById(R.id.tv_join_activity).isEnabled());
        camp.put("limit_people", 100);
    }

    @Test
    public void aDownloadedCourseVideoPlaysAndAnotherAsksToDownload() throws Exception {
        AppTestSupport.signIn("13800000074");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Map<String, Object> first = store().where("course", "cate_id", 1).get(0);
        Map<String, Object> second = store().where("course", "cate_id", 2).get(0);
        String url = (String) first.get("video_url");
        // The local name is the URL's last path segment; for example, ".../v.mp4" becomes
        // DOWNLOAD_PATH + "v.mp4". With no '/', lastIndexOf returns −1 and the whole URL is used.
        File local = new File(AppConstants.DOWNLOAD_PATH + url.substring(url.lastIndexOf('/') + 1));
        local.getParentFile().mkdirs();
        // An empty file is enough for the first course to count as downloaded.
        local.createNewFile();

        ExerciseCourseDetailActivity a = open(ExerciseCourseDetailActivity.class, new Intent().putExtra("id", (int) first.get("id")));
        waitUntil("detail", () -> first.get("introduce").equals(text(a, R.id.tv_introduce_detail)));
        a.findViewById(R.id.layout_watch_now).performClick();
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoLearningActivity.class.getName(), play.getComponent().getClassName());
        // The player receives the local path under the extra key "loaclPath".
        assertEquals(local.getPath(), play.getStringExtra("loaclPath"));

        ExerciseCourseDetailActivity b = open(ExerciseCourseDetailActivity.class, new Intent().putExtra("id", (int) second.get("id")));
        waitUntil("detail", () -> second.get("introduce").equals(text(b, R.id.tv_introduce_detail)));
        // The second course has no local file, so watching asks to download; confirming starts
        // DownloadService with the video URL as "uri".
        b.findViewById(R.id.layout_watch_now).performClick();
        waitUntil("asks", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_common_ok) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_common_ok).performClick();
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
        assertEquals(second.get("video_url"), download.getStringExtra("uri"));
    }
}
