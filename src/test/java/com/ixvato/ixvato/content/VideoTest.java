/*
 * Drives the course and video screens under Robolectric, with the server's answers and records
 * coming from the test store. A category-1 course is listed, its row and buy button are checked by
 * the screen each one starts, and its video is opened in the online player, which must take one
 * play auth and save a viewing history row when stopped. An unknown video id must end in the
 * server's message, with no play auth stored. A local file plays in the other player, pauses, and
 * resumes from the dialog shown on back; the last screen refuses to send when nothing is selected.
 * Dialogs and toasts are read as the latest one shown.
 */
package com.ixvato.ixvato.content;

import static com.ixvato.ixvato.AppTestSupport.store;
import static com.ixvato.ixvato.AppTestSupport.waitUntil;
import static com.ixvato.ixvato.content.Screens.open;
import static com.ixvato.ixvato.content.Screens.row;
import static com.ixvato.ixvato.content.Screens.started;
import static com.ixvato.ixvato.content.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;

import com.ixvato.ixvato.AppTestSupport;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.aliyun.VideoView;
import com.ixvato.ixvato.db.Dao.VideoHitoryDao;
import com.ixvato.ixvato.view.activity.EdAllCourseDetailsActivity;
import com.ixvato.ixvato.view.activity.EdMakeSureOrderActivity;
import com.ixvato.ixvato.view.activity.OnlineCourseActivity_new;
import com.ixvato.ixvato.rongyun.MyVedioManagerActivity;
import com.ixvato.ixvato.view.activity.VideoLearningActivity;
import com.ixvato.ixvato.view.activity.VideoLearningActivity_new_two;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.TimeUnit;

/** Online courses, a course's detail, playing its video with the play auth from the server. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    @Test
    public void aCourseIsListedOpenedAndPlayedWithItsPlayAuth() {
        Map<String, Object> user = AppTestSupport.signIn("13800000031");
        OnlineCourseActivity_new list = open(OnlineCourseActivity_new.class, new Intent());
        RecyclerView courses = list.findViewById(R.id.rlv_course_list);
        // The expected count is the number of store courses with cate_id 1, so the list must show
        // exactly that category, and a change to the seeded rows needs no change here.
        waitUntil("courses", () -> courses.getAdapter().getItemCount() == store().where("courses", "cate_id", 1).size());
        assertEquals("减脂课程", text(list, R.id.tv_type_one));
        row(courses, 0).itemView.findViewById(R.id.layout_course_list).performClick();
        assertEquals(EdAllCourseDetailsActivity.class.getName(), started());

        // The detail is built directly from the store's first category-1 course, rather than from
        // the intent the click started.
        Map<String, Object> course = store().where("courses", "cate_id", 1).get(0);
        // The cast unboxes the store's Object, so course_id must be kept as an Integer or this
        // line throws ClassCastException.
        EdAllCourseDetailsActivity detail = open(EdAllCourseDetailsActivity.class, new Intent().putExtra("course_id", (int) course.get("course_id")));
        waitUntil("detail", () -> "立即购买".equals(text(detail, R.id.tv_buy_course)));
        assertEquals(course.get("title"), text(detail, R.id.tv_course_title));
        detail.findViewById(R.id.tv_buy_course).performClick();
        assertEquals(EdMakeSureOrderActivity.class.getName(), started());

        // a bought course's "立即观看" opens the player with the course's video id

        VideoLearningActivity_new_two play = open(VideoLearningActivity_new_two.class,
                new Intent().putExtra("titleTv", "t").putExtra("vid", (String) course.get("vid")));
        VideoView video = play.findViewById(R.id.videoView_player);
        waitUntil("playing", video::isPlaying);
        // There must be exactly one play_auth row for this user, so opening the player requests
        // its auth once.
        assertEquals(1, store().where("play_auth", "user_id", user.get("id")).size());
        play.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Both checks are needed: the latest dialog may be a different one, and only the end
        // dialog has layout_stop_player.
        waitUntil("end dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.layout_stop_player) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_stop_player).performClick();
        assertTrue(play.isFinishing());
        // The history row is keyed by the user id as a string and by the video id.
        assertNotNull(new VideoHitoryDao(play).findByIds(String.valueOf(user.get("id")), (String) course.get("vid")));
    }

    @Test
    public void anUnknownVideoIsRefusedWithTheServersMessage() {
        AppTestSupport.signIn("13800000031");
        // Counting before opening keeps the check true whatever rows the table already holds.
        int before = store().table("play_auth").size();
        open(VideoLearningActivity_new_two.class, new Intent().putExtra("vid", "nope"));
        waitUntil("message", () -> "视频不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, store().table("play_auth").size());
    }

    @Test
    public void aDownloadedVideoPlaysAndMyVideosAskForASelection() {
        VideoLearningActivity local = open(VideoLearningActivity.class,
                new Intent().putExtra("loaclPath", "/sdcard/Download/course1.mp4").putExtra("titleTv", "t"));
        // This player is Vitamio's VideoView, written with its full name because the aliyun
        // VideoView is already imported.
        io.vov.vitamio.widget.VideoView video = local.findViewById(R.id.videoView_player);
        Screens.find(local.getWindow().getDecorView(), android.widget.ImageButton.class).performClick();
        waitUntil("playing", video::isPlaying);
        // paused on the controller and left by back, "continue" plays on from where it was paused
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Screens.find(local.getWindow().getDecorView(), android.widget.ImageButton.class).performClick();
        long paused = video.getCurrentPosition();
        local.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        waitUntil("end dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.layout_start_player) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_start_player).performClick();
        // A restart from zero would put the position under paused, so this checks that resuming
        // keeps its place.
        assertTrue(paused >= 3000 && video.isPlaying() && video.getCurrentPosition() >= paused);

        MyVedioManagerActivity mine = open(MyVedioManagerActivity.class, new Intent());
        mine.findViewById(R.id.layout_group_ok).performClick();
        assertEquals("请选择要发送的视屏!", ShadowToast.getTextOfLatestToast());
    }
}
