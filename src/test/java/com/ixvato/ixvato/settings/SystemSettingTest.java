/*
 * Drives the settings screens under Robolectric against the test store, each test signing in its
 * own number first. The log-out test checks the next started activity and the cleared token and
 * account id. The about-us tests compare the version row seeded in app_version with the installed
 * version. The privacy tests check the user's is_open column and the local privacy flag, and the
 * reminder test checks the chat status preference. Server replies arrive asynchronously, so
 * assertions on them go through waitUntil, while toasts raised directly by a click are asserted at
 * once.
 */
package com.ixvato.ixvato.settings;

import static com.ixvato.ixvato.AppTestSupport.store;
import static com.ixvato.ixvato.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.ixvato.ixvato.AppTestSupport;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.dialog.ConfirmDialog;
import com.ixvato.ixvato.utils.UserPrefs;
import com.ixvato.ixvato.view.activity.MessageRemindActivity;
import com.ixvato.ixvato.view.activity.PrivacySettingActivity;
import com.ixvato.ixvato.view.activity.SystemSettingActivity;
import com.ixvato.ixvato.view.activity.SystemSettingActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Settings (log out), about us with the version check, privacy, message reminders. */
@RunWith(RobolectricTestRunner.class)
public class SystemSettingTest {

    @Test
    public void logOutClearsTheAccountAndOpensLogin() {
        AppTestSupport.signIn("13900000021");
        SystemSettingActivity2 screen = Robolectric.buildActivity(SystemSettingActivity2.class).setup().get();
        screen.findViewById(R.id.layout_exit).performClick();
        // The application shadow queues every started intent, so the next one taken here is the
        // screen log-out opened.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.ixvato.ixvato.view.activity.LoginActivity", next.getComponent().getClassName());
        // After log-out the stored token and account id read back as empty strings, not null.
        assertEquals("", UserPrefs.getToken());
        assertEquals("", UserPrefs.getAccountId());
    }

    @Test
    public void aboutUsOffersTheNewerVersion() {
        AppTestSupport.signIn("13900000022");
        // The server now holds 1.0.1 while the app shows 1.0.0, so the check must report a newer
        // version.
        store().table("app_version").get(0).put("version", "1.0.1");
        SystemSettingActivity screen = Robolectric.buildActivity(SystemSettingActivity.class,
                new Intent().putExtra("type", SystemSettingActivity.TAB_ABOUT_US)).setup().get();
        assertEquals("健轻v1.0.0", ((TextView) screen.findViewById(R.id.tv_version_code)).getText().toString());
        // The version check answers asynchronously, so the badge is awaited rather than asserted.
        waitUntil("new version shown", () -> screen.findViewById(R.id.tv_new_version).getVisibility() == View.VISIBLE);
        screen.findViewById(R.id.rlt_attention).performClick();
        // The about tab is a fragment in frame_layout_system_setting, and it shows the update
        // dialog with its own child manager, so the dialog is looked up there and not in the
        // activity's manager.
        Fragment about = screen.getSupportFragmentManager().findFragmentById(R.id.frame_layout_system_setting);
        waitUntil("update dialog", () -> about.getChildFragmentManager().getFragments().get(0) instanceof ConfirmDialog);
    }

    @Test
    public void aboutUsOnTheLatestVersion() {
        AppTestSupport.signIn("13900000023");
        // Equal versions leave the badge INVISIBLE, not GONE, which is the state awaited below.
        store().table("app_version").get(0).put("version", "1.0.0");
        SystemSettingActivity screen = Robolectric.buildActivity(SystemSettingActivity.class,
                new Intent().putExtra("type", SystemSettingActivity.TAB_ABOUT_US)).setup().get();
        // The click comes only after the check has set the badge, so the toast below reflects a
        // finished check.
        waitUntil("checked", () -> screen.findViewById(R.id.tv_new_version).getVisibility() == View.INVISIBLE);
        screen.findViewById(R.id.rlt_attention).performClick();
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCoachHidesFromSearch() {
        Map<String, Object> coach = AppTestSupport.signIn("13900000024");
        // Type "3" makes this account a coach; with privacy on, the click turns it off.
        UserPrefs.setType("3");
        UserPrefs.setPrivacy(true);
        PrivacySettingActivity screen = Robolectric.buildActivity(PrivacySettingActivity.class).setup().get();
        screen.findViewById(R.id.privacy_near_switch).performClick();
        // The map is the user's store row, so the server's write of is_open shows up in it.
        waitUntil("saved", () -> coach.get("is_open") != null);
        waitUntil("toast", () -> "禁止搜索".equals(ShadowToast.getTextOfLatestToast()));
        // The closed state is stored as the string "0", and the local flag follows it on the next
        // line.
        assertEquals("0", coach.get("is_open"));
        assertFalse(UserPrefs.isPrivacy());
    }

    @Test
    public void privacyIsForCoachesOnly() {
        // Without setType this account is not a coach, so the click is refused with a toast before
        // any request and is_open stays unset.
        Map<String, Object> user = AppTestSupport.signIn("13900000025");
        PrivacySettingActivity screen = Robolectric.buildActivity(PrivacySettingActivity.class).setup().get();
        screen.findViewById(R.id.privacy_near_switch).performClick();
        assertEquals("体脂师专属功能哦!", ShadowToast.getTextOfLatestToast());
        assertNull(user.get("is_open"));
    }

    @Test
    public void chatNotificationsOffSetsQuietHours() {
        AppTestSupport.signIn("13900000026");
        // Starting with chat reminders on makes the first click turn them off and the second turn
        // them back on.
        UserPrefs.setChatStatues(true);
        MessageRemindActivity screen = Robolectric.buildActivity(MessageRemindActivity.class).setup().get();
        screen.findViewById(R.id.slide_setting_message_notice).performClick();
        waitUntil("quiet hours set", () -> !UserPrefs.isChatStatues());
        assertEquals("关闭", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.slide_setting_message_notice).performClick();
        waitUntil("notifications back on", UserPrefs::isChatStatues);
    }
}
