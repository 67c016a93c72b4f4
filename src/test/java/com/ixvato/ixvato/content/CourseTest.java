package com.ixvato.ixvato.content;

import static com.ixvato.ixvato.AppTestSupport.store;
import static com.ixvato.ixvato.AppTestSupport.waitUntil;
import static com.ixvato.ixvato.content.Screens.open;
import static com.ixvato.ixvato.content.Screens.row;
import static com.ixvato.ixvato.content.Screens.started;
import static com.ixvato.ixvato.content.Screens.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import com.ixvato.ixvato.AppTestSupport;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.view.activity.ExerciseCourseActivity;
import com.ixvato.ixvato.view.activity.ExerciseCourseDetailActivity;
import com.ixvato.ixvato.view.activity.ExerciseCourseDetailActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import io.vov.vitamio.widget.VideoView;

/** Exercise courses: categories, list, detail and its video. */
@RunWith(RobolectricTestRunner.class)
public class CourseTest {

    @Test
    public void categoriesListAndDetailOfACourse() {
        AppTestSupport.signIn("13800000021");
        ExerciseCourseActivity a = open(ExerciseCourseActivity.class, new Intent());
        TabLayout tabs = a.findViewById(R.id.tablayout);
        waitUntil("tabs", () -> tabs.getTabCount() == 4);
        assertEquals("燃脂", tabs.getTabAt(0).getText().toString());
        RecyclerView list = a.findViewById(R.id.rlv_exercise);
        waitUntil("courses", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        Map<String, Object> course = store().where("course", "cate_id", 1).get(0);
        assertEquals(course.get("title"), text(row(list, 0).itemView, R.id.tv_title));
        row(list, 0).itemView.performClick();
        assertEquals(ExerciseCourseDetailActivity.class.getName(), started());

        ExerciseCourseDetailActivity detail = open(ExerciseCourseDetailActivity.class, new Intent().putExtra("id", (int) course.get("id")));
        waitUntil("introduce", () -> course.get("introduce").equals(text(detail, R.id.tv_introduce_detail)));

        ExerciseCourseDetailActivity2 play = open(ExerciseCourseDetailActivity2.class, new Intent().putExtra("id", (int) course.get("id")));
        VideoView video = play.findViewById(R.id.surface_view);
        waitUntil("playing", video::isPlaying);
    }

    @Test
    public void anUnknownCourseShowsTheServersMessage() {
        AppTestSupport.signIn("13800000021");
        open(ExerciseCourseDetailActivity.class, new Intent().putExtra("id", 9999));
        waitUntil("message", () -> "课程不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
