/*
 * Builds the health report screen twice for one user: first with no weighing, where loading and
 * sharing each give a no-data toast, then after one weighing is seeded with a score of 55.
 */
package com.ixvato.ixvato.scale;

import static com.ixvato.ixvato.AppTestSupport.signIn;
import static com.ixvato.ixvato.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.utils.UserPrefs;
import com.ixvato.ixvato.view.activity.HealthReportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The health report of the latest weighing; without one there is nothing to share. */
@RunWith(RobolectricTestRunner.class)
public class HealthReportTest {

    @Test
    public void reportOfTheLatestWeighing() {
        Map<String, Object> user = signIn("13800000501");
        UserPrefs.setVisitorId("0");
        HealthReportActivity empty = Robolectric.buildActivity(HealthReportActivity.class).setup().get();
        waitUntil("the refusal", () -> ShadowToast.showedToast("暂无上秤数据"));
        // Share on the empty report must refuse with its own toast.
        empty.findViewById(R.id.iv_share).performClick();
        assertEquals("暂无上秤数据,无法分享", ShadowToast.getTextOfLatestToast());

        Map<String, Object> row = ScaleData.weighed(user, "0", "80.0", "30.0", 0);
        // 55 is under 60, the point below which the scorer's scoreLevel also gives 未达标.
        row.put("score", 55);
        HealthReportActivity screen = Robolectric.buildActivity(HealthReportActivity.class).setup().get();
        TextView index = screen.findViewById(R.id.tv_health_index);
        // The index text is waited on because the report fills it in only after loading.
        waitUntil("the report", () -> "健康指数55".equals(index.getText().toString()));
        assertEquals("未达标", screen.getBinding2().tvHealthType.getText().toString());
    }
}
