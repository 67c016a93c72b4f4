/*
 * Robolectric tests of the util tab and its screens: the tab summary and course list, the
 * all-applications grid, knowledge search, tutorial videos, the guide's video list and feedback.
 * Most tests sign in first, but the video tests do not. They check toasts on empty input, store
 * rows written on send and the screens that get started. For the tutorial video, they also check
 * that its orientation sensor listener is removed when the screen closes.
 */
package com.ixvato.ixvato.content;

import static com.ixvato.ixvato.AppTestSupport.store;
import static com.ixvato.ixvato.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.ixvato.ixvato.content.Screens.open;
import static com.ixvato.ixvato.content.Screens.row;
import static com.ixvato.ixvato.content.Screens.started;
import static com.ixvato.ixvato.content.Screens.text;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvato.ixvato.AppTestSupport;
import com.ixvato.ixvato.MainActivity2;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.view.activity.AllApplicationActivity;
import com.ixvato.ixvato.view.activity.ExerciseCourseActivity;
import com.ixvato.ixvato.view.activity.SearchKnowledgeActivity;
import com.ixvato.ixvato.view.activity.UseGuideActivity;
import com.ixvato.ixvato.view.activity.UseTutorialVideoActivity;
import com.ixvato.ixvato.view.activity.UtilFeedbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import backend.Store;
import io.vov.vitamio.widget.VideoView;

/** The util tab, all applications, knowledge base, tutorials, util feedback. */
@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    @Test
    public void utilTabShowsSummaryAndAllApplicationsOpenAScreen() {
        AppTestSupport.signIn("13800000011");
        MainActivity2 main = open(MainActivity2.class, new Intent().putExtra("positions", 2));
        // The tip text appearing marks the util home as loaded; its course list then holds one row
        // per course in the store.
        waitUntil("util home", () -> "坚持记录，科学减脂".equals(((TextView) main.findViewById(R.id.tv_reduce_fat_tip)).getText().toString()));
        assertEquals(store().table("course").size(), ((RecyclerView) main.findViewById(R.id.rlv_excellent_course_list)).getAdapter().getItemCount());

        AllApplicationActivity all = open(AllApplicationActivity.class, new Intent());
        // Row 6 of the application grid must open ExerciseCourseActivity.
        row(all.findViewById(R.id.rlv_all_application), 6).itemView.performClick();
        assertEquals(ExerciseCourseActivity.class.getName(), started());
    }

    @Test
    public void knowledgeSearchFindsArticlesAndRefusesAnEmptyKeyword() {
        AppTestSupport.signIn("13800000012");
        SearchKnowledgeActivity a = open(SearchKnowledgeActivity.class, new Intent());
        // An empty keyword gives a toast; "体脂" then matches one article.
        a.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入您要搜索的关键词！", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_search)).setText("体脂");
        a.findViewById(R.id.tv_search).performClick();
        RecyclerView list = a.findViewById(R.id.rlv_knowledge_base_list);
        waitUntil("results", () -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void tutorialVideoPlays() {
        UseTutorialVideoActivity a = open(UseTutorialVideoActivity.class,
                new Intent().putExtra("titleTv", "使用教程").putExtra("loaclPath", "/sdcard/guide.mp4"));
        // After play is pressed, isPlaying is polled until it turns true.
        a.findViewById(R.id.iv_play).performClick();
        VideoView video = a.findViewById(R.id.surface_view);
        waitUntil("playing", video::isPlaying);
    }

    @Test
    public void aClosedTutorialVideoStopsWatchingTheOrientation() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // An accelerometer is added to the shadow sensor manager so the screen has a sensor to
        // register its orientation listener on.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        Intent tutorial = new Intent().putExtra("titleTv", "使用教程").putExtra("loaclPath", "/sdcard/guide.mp4");
        // one closed before its orientation listener is armed (200 ms after start), one closed after
        ActivityController<UseTutorialVideoActivity> early = Robolectric.buildActivity(UseTutorialVideoActivity.class, tutorial).setup();
        // Once the play button has a listener, the screen's init has run; closing it now comes
        // before the 200 ms arming.
        waitUntil("layout", () -> early.get().findViewById(R.id.iv_play).hasOnClickListeners());
        early.pause().stop().destroy();
        // Advancing the looper by a second brings the delayed arming due after the first screen is
        // gone, and it must not register a listener then.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ActivityController<UseTutorialVideoActivity> armed = Robolectric.buildActivity(UseTutorialVideoActivity.class, tutorial).setup();
        // Time moves 100 ms per poll until the second screen's listener is registered.
        waitUntil("armed", () -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return !shadowOf(sensors).getListeners().isEmpty();
        });
        armed.pause().stop().destroy();
        // No listener may remain once the second screen closes; a listener left by the first
        // screen would fail this check as well.
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
    }

    @Test
    public void aGuideVideoWithoutTitleShowsNoOtherVideosTitle() {
        Map<String, Object> guide = store().table("instructions").get(0);
        Object seeded = guide.get("video");
        List<Map<String, Object>> videos = new ArrayList<>();
        // Six videos are built: five with a title and upload time, and a sixth with both empty.
        for (int i = 1; i <= 6; i++) {
            videos.add(Store.row("title", i < 6 ? "视频" + i : "", "upload_time", i < 6 ? "2019-05-0" + i : "", "background_url", "", "url", ""));
        }
        guide.put("video", videos);
        UseGuideActivity a = open(UseGuideActivity.class, new Intent());
        RecyclerView list = a.findViewById(R.id.rlv_video_list);
        waitUntil("videos", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 6);
        // The seeded value is put back once the list holds its six rows.
        guide.put("video", seeded);
        // A 100 px high list shows only a few rows, so scrolling recycles holders, and row 5 is
        // bound in a holder that showed an earlier video.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 100);
        for (int i = 0; i < 6; i++) list.scrollBy(0, 100); // each row scrolled off is bound again further down
        View last = list.findViewHolderForAdapterPosition(5).itemView;
        // Both fields must be empty, not left with an earlier video's text.
        assertEquals("", text(last, R.id.tv_video_one_titles));
        assertEquals("", text(last, R.id.tv_upload_time));
    }

    @Test
    public void feedbackIsSentAndEmptyFeedbackIsRefused() {
        AppTestSupport.signIn("13800000001");
        UtilFeedbackActivity a = open(UtilFeedbackActivity.class, new Intent());
        // Empty feedback gives a toast. The count is taken after that, so exactly one new row must
        // appear, holding the sent text at index before.
        a.findViewById(R.id.tv_send).performClick();
        assertEquals("请输入您的反馈内容", ShadowToast.getTextOfLatestToast());
        int before = store().table("feedback").size();
        ((EditText) a.findViewById(R.id.et_feed_back)).setText("秤很好用");
        a.findViewById(R.id.tv_send).performClick();
        waitUntil("sent", () -> "发送成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 1, store().table("feedback").size());
        assertEquals("秤很好用", store().table("feedback").get(before).get("content"));
        // The screen's feedback list shows at least one entry after sending.
        assertTrue(((RecyclerView) a.findViewById(R.id.rlv_feedback_list)).getAdapter().getItemCount() > 0);
    }
}
