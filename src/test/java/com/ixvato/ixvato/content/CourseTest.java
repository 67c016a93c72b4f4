package com.ixvato.ixvato.content;

import static com.ixvato.ixvato.AppTestSupport.store;
import static com.ixvato.ixvato.AppTestSupport.waitUntil;
import static com.ixvato.ixvato.content.Screens.open;
import static com.ixvato.ixvato.content.Screens.row;
import static com.ixvato.ixvato.content.Screens.started;
import static com.ixvato.ixvato.content.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvato.ixvato.AppTestSupport;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.view.activity.ExerciseCourseActivity;
import com.ixvato.ixvato.view.activity.ExerciseCourseDetailActivity;
import com.ixvato.ixvato.view.activity.ExerciseCourseDetailActivity2;
import com.ixvato.ixvato.view.activity.OnlineCourseActivity_new;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import backend.Store;

import io.vov.vitamio.widget.VideoView;

/** Exercise courses: categories, list, detail and its video. */
@RunWith(RobolectricTestRunner.class)
public class CourseTest {

    @Test
    public void categoriesListAndDetailOfACourse() {
        AppTestSupport.signIn("13800000021");
        ExerciseCourseActivity a = open(ExerciseCourseActivity.class, new Intent());
        TabLayout tabs = a.findViewById(R.id.tablayout);
        // The four tabs come from the categories the backend sends; the first is the one named
        // here.
        waitUntil("tabs", () -> tabs.getTabCount() == 4);
        assertEquals("燃脂", tabs.getTabAt(0).getText().toString());
        RecyclerView list = a.findViewById(R.id.rlv_exercise);
        // The adapter may only be set after the first answer arrives, so it is null-checked before
        // its count is read.
        waitUntil("courses", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // The first tab shows category 1, so its first row must be the first category-1 course in
        // the store.
        Map<String, Object> course = store().where("course", "cate_id", 1).get(0);
        assertEquals(course.get("title"), text(row(list, 0).itemView, R.id.tv_title));
        row(list, 0).itemView.performClick();
        // started() gives the class of the screen the click started; the test then opens that
        // screen itself, passing the course id.
        assertEquals(ExerciseCourseDetailActivity.class.getName(), started());

        ExerciseCourseDetailActivity detail = open(ExerciseCourseDetailActivity.class, new Intent().putExtra("id", (int) course.get("id")));
        waitUntil("introduce", () -> course.get("introduce").equals(text(detail, R.id.tv_introduce_detail)));

        // For the same id, the second detail screen must get its video view playing.
        ExerciseCourseDetailActivity2 play = open(ExerciseCourseDetailActivity2.class, new Intent().putExtra("id", (int) course.get("id")));
        VideoView video = play.findViewById(R.id.surface_view);
        waitUntil("playing", video::isPlaying);
    }

    @Test
    public void anUnknownCourseShowsTheServersMessage() {
        AppTestSupport.signIn("13800000021");
        open(ExerciseCourseDetailActivity.class, new Intent().putExtra("id", 9999));
        // No course has the id 9999, so the screen must show the backend's error message as a
        // toast.
        waitUntil("message", () -> "课程不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aRefreshOfEachCourseTabEnds() {
        AppTestSupport.signIn("13800000022");
        ExerciseCourseActivity a = open(ExerciseCourseActivity.class, new Intent());
        ViewPager pager = a.findViewById(R.id.vp_exercise_course);
        waitUntil("tabs", () -> pager.getAdapter() != null);
        // Shows each of the four tabs in turn and pulls it down once.
        for (int tab = 0; tab < 4; tab++) {
            pager.setCurrentItem(tab);
            int shown = tab;
            // shown is a final copy of tab for the lambda; the wait lasts until the pager has
            // created that tab's fragment view.
            waitUntil("tab " + tab, () -> ((FragmentPagerAdapter) pager.getAdapter()).getItem(shown).getView() != null);
            View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
            RecyclerView list = page.findViewById(R.id.rlv_exercise);
            waitUntil("courses of tab " + tab, () -> list.getAdapter() != null);
            AppTestSupport.pullDown(page.findViewById(R.id.refreshLayout));
            waitUntil("refresh of tab " + tab + " ended", () -> {
                // Each poll moves the clock forward 100 ms so the refresh layout's animation and
                // timers can run to their end.
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                return list.getTranslationY() == 0;
            });
        }
    }

    @Test
    public void theNextPageOfAnExerciseTabComesAfterAFailedPull() {
        AppTestSupport.signIn("13800000024");
        // The ten added rows make sure category 4, shown on tab index 3, fills a first page of
        // ten.
        for (int i = 1; i <= 10; i++) {
            store().insert("course", Store.row("cate_id", 4, "title", "拉伸" + i, "dep", "每天十分钟", "img_url", "",
                    "length_time", "10:00", "fee", "0", "is_pay", 1));
        }
        ExerciseCourseActivity a = open(ExerciseCourseActivity.class, new Intent());
        ViewPager pager = a.findViewById(R.id.vp_exercise_course);
        waitUntil("tabs", () -> pager.getAdapter() != null);
        pager.setCurrentItem(3);
        waitUntil("tab 3", () -> ((FragmentPagerAdapter) pager.getAdapter()).getItem(3).getView() != null);
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(3).getView();
        RecyclerView list = page.findViewById(R.id.rlv_exercise);
        waitUntil("first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        // The offline pull fails. The online pull after it must still fetch the second page, so
        // the failed load must not use up the page number.
        AppTestSupport.pullOfflineThenOnline(() -> AppTestSupport.pullUp(page.findViewById(R.id.refreshLayout)), list);
        // At most two pages of ten are shown: for example, 23 category-4 rows in the store give
        // 20, and 14 rows give 14.
        int listed = Math.min(20, store().where("course", "cate_id", 4).size());
        waitUntil("second page", () -> list.getAdapter().getItemCount() == listed);
    }

    /**
     * On each tab a next page leaves the list where it was scrolled; shown again after the pager
     * dropped its view, the tab lists its first page once.
     */
    @Test
    public void aCourseTabKeepsItsPlaceOnTheNextPageAndListsItOnceWhenShownAgain() {
        AppTestSupport.signIn("13800000025");
        // Each category gets ten more rows, so every tab has at least a full first page.
        for (int cate = 1; cate <= 4; cate++) {
            for (int i = 1; i <= 10; i++) {
                store().insert("course", Store.row("cate_id", cate, "title", "课程" + cate + "-" + i, "dep", "每天十分钟", "img_url", "",
                        "length_time", "10:00", "fee", "0", "is_pay", 1));
            }
        }
        ExerciseCourseActivity a = open(ExerciseCourseActivity.class, new Intent());
        ViewPager pager = a.findViewById(R.id.vp_exercise_course);
        waitUntil("tabs", () -> pager.getAdapter() != null);
        FragmentPagerAdapter tabs = (FragmentPagerAdapter) pager.getAdapter();
        for (int tab = 0; tab < 4; tab++) {
            int shown = tab;
            // Passing false switches pages without the scroll animation, so the page is current at
            // once.
            pager.setCurrentItem(tab, false);
            waitUntil("tab " + tab, () -> tabs.getItem(shown).getView() != null);
            View page = tabs.getItem(tab).getView();
            RecyclerView list = page.findViewById(R.id.rlv_exercise);
            waitUntil("first page of tab " + tab, () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
            // Scrolls away from the top, so the test can see whether appending the next page jumps
            // the list back.
            list.scrollToPosition(5);
            waitUntil("tab " + tab + " scrolled down", () -> ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() > 0);
            AppTestSupport.pullUp(page.findViewById(R.id.refreshLayout));
            int listed = Math.min(20, store().where("course", "cate_id", tab + 1).size());
            waitUntil("second page of tab " + tab, () -> list.getAdapter().getItemCount() == listed);
            // One more 100 ms step lets any scroll triggered by the append take effect before the
            // position is checked.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            assertTrue("tab " + tab + " stays scrolled down", ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() > 0);

            // Jumps at least two pages away (0 and 1 go to 3, 2 and 3 go to 0) so the pager
            // destroys this tab's view; the next wait confirms it.
            pager.setCurrentItem(tab < 2 ? 3 : 0, false);
            waitUntil("tab " + tab + " dropped", () -> tabs.getItem(shown).getView() == null);
            pager.setCurrentItem(tab, false);
            waitUntil("tab " + tab + " again", () -> tabs.getItem(shown).getView() != null);
            RecyclerView again = tabs.getItem(tab).getView().findViewById(R.id.rlv_exercise);
            // The rebuilt tab must show exactly ten rows: the first page listed once, neither
            // added twice nor kept alongside the old second page.
            waitUntil("first page of tab " + tab + " listed once", () -> again.getAdapter().getItemCount() == 10);
        }
    }

    @Test
    public void theNextPageOfOnlineCoursesComesAfterAFailedPull() {
        AppTestSupport.signIn("13800000023");
        for (int i = 1; i <= 10; i++) {
            store().insert("courses", Store.row("course_id", 200 + i, "cate_id", 2, "title", "塑形" + i, "dep", "进阶",
                    "img_url", "", "fee", "9.90", "length_time", "20"));
        }
        OnlineCourseActivity_new a = open(OnlineCourseActivity_new.class, new Intent());
        RecyclerView courses = a.findViewById(R.id.rlv_course_list);
        // The titles of the two type tabs come from the backend, so the second must be loaded
        // before it is clicked.
        waitUntil("titles", () -> "塑形课程".equals(text(a, R.id.tv_type_two)));
        // The left tab opens first and lists every category-1 online course in the store.
        waitUntil("left tab's courses", () -> courses.getAdapter().getItemCount() == store().where("courses", "cate_id", 1).size());
        a.findViewById(R.id.rlt_type_two).performClick();
        // After the switch, the second type starts from its own first page of ten.
        waitUntil("first page", () -> courses.getAdapter().getItemCount() == 10);
        AppTestSupport.pullOfflineThenOnline(() -> AppTestSupport.pullUp(a.findViewById(R.id.refreshLayout)), courses);
        // Same cap as for the exercise tab: rows from other tests count, but two pages hold at
        // most 20.
        int listed = Math.min(20, store().where("courses", "cate_id", 2).size());
        waitUntil("second page", () -> courses.getAdapter().getItemCount() == listed);
    }
}
