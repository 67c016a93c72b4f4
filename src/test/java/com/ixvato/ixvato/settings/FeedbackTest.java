/*
 * Checks the feedback screens against the test store. Text typed into the feedback screen is sent
 * and kept as a feedback row of the signed-in user, while an empty text is refused and nothing is
 * kept. The combined guide-and-feedback screen loads its guide title and lists a message once it
 * is sent. The use-guide list opens a video, passing its title and local path in the intent.
 */
package com.ixvato.ixvato.settings;

import static com.ixvato.ixvato.AppTestSupport.store;
import static com.ixvato.ixvato.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvato.ixvato.AppTestSupport;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.view.activity.FeedbackActivity;
import com.ixvato.ixvato.view.activity.FeedbackAndUseGuideActivity_new;
import com.ixvato.ixvato.view.activity.UseGuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Feedback and the use guide. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Test
    public void feedbackIsSent() {
        Map<String, Object> user = AppTestSupport.signIn("13900000031");
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.edit_feed_back)).setText("希望增加夜间模式");
        // The counter shows the typed length: the text has 8 characters.
        assertEquals("8", ((TextView) screen.findViewById(R.id.tv_feed_back_now)).getText().toString());
        screen.findViewById(R.id.btn_feed_back).performClick();
        // The screen finishes once sending succeeds, and only then are the toast and the stored
        // row checked.
        waitUntil("sent", screen::isFinishing);
        assertEquals("反馈成功!", ShadowToast.getTextOfLatestToast());
        assertEquals("希望增加夜间模式", store().first("feedback", "user_id", user.get("id")).get("content"));
    }

    @Test
    public void emptyFeedbackIsRefused() {
        Map<String, Object> user = AppTestSupport.signIn("13900000032");
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        screen.findViewById(R.id.btn_feed_back).performClick();
        // The refusal comes before anything is sent, so the toast is read at once and the user has
        // no feedback row.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertEquals(null, store().first("feedback", "user_id", user.get("id")));
    }

    @Test
    public void guideAndFeedbackPages() {
        Map<String, Object> user = AppTestSupport.signIn("13900000033");
        FeedbackAndUseGuideActivity_new screen = Robolectric.buildActivity(FeedbackAndUseGuideActivity_new.class).setup().get();
        TextView title = screen.findViewById(R.id.tv_article_titiles);
        waitUntil("guide shown", () -> "使用指南".equals(title.getText().toString()));
        ((EditText) screen.findViewById(R.id.et_feed_back)).setText("称重不准");
        screen.findViewById(R.id.tv_send).performClick();
        waitUntil("sent", () -> "发送成功!".equals(ShadowToast.getTextOfLatestToast()));
        // The list holds a single row: the message just sent by this newly signed-in user.
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.rlv_feedback_list)).getAdapter().getItemCount());
        assertEquals("称重不准", store().first("feedback", "user_id", user.get("id")).get("content"));
    }

    @Test
    public void aGuideVideoOpens() {
        AppTestSupport.signIn("13900000034");
        UseGuideActivity screen = Robolectric.buildActivity(UseGuideActivity.class).setup().get();
        RecyclerView videos = screen.findViewById(R.id.rlv_video_list);
        waitUntil("videos", () -> videos.getAdapter().getItemCount() == 1);
        videos.measure(0, 0);
        videos.layout(0, 0, 720, 1280);
        // The click goes to a view inside the row, not to the row itself.
        videos.getChildAt(0).findViewById(R.id.layout_registered).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("如何连接体脂秤", next.getStringExtra("titleTv"));
        // Only the file name at the end of the path is checked, under the extra key as the screen
        // spells it.
        assertTrue(next.getStringExtra("loaclPath").endsWith("connect.mp4"));
    }
}
