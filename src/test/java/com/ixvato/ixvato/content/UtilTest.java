package com.ixvato.ixvato.content;

import static com.ixvato.ixvato.AppTestSupport.store;
import static com.ixvato.ixvato.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.ixvato.ixvato.AppTestSupport;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.view.activity.UtilFeedbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 1: the util tab, all applications, knowledge base, tutorials, util feedback. */
@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    @Test
    public void feedbackIsSentAndEmptyFeedbackIsRefused() {
        AppTestSupport.signIn("13800000001");
        UtilFeedbackActivity a = Robolectric.buildActivity(UtilFeedbackActivity.class).setup().get();
        waitUntil("layout", () -> a.findViewById(R.id.tv_send).hasOnClickListeners());
        a.findViewById(R.id.tv_send).performClick();
        assertEquals("请输入您的反馈内容", ShadowToast.getTextOfLatestToast());
        int before = store().table("feedback").size();
        ((EditText) a.findViewById(R.id.et_feed_back)).setText("秤很好用");
        a.findViewById(R.id.tv_send).performClick();
        waitUntil("sent", () -> "发送成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 1, store().table("feedback").size());
        assertEquals("秤很好用", store().table("feedback").get(before).get("content"));
    }
}
