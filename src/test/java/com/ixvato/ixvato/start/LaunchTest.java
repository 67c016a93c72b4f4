/*
 * Starts SplashingActivity from the package's launch intent and follows where each kind of launch
 * leads. A first launch shows the guide pages. A launch with a stored session goes to
 * AdvertisingPageActivity and then MainActivity2, and one without a session goes to LoginActivity.
 * A launch that is not its task's root only finishes itself. Each test sets up UserPrefs, and
 * where needed the signed-in user map, before calling launch().
 */
package com.ixvato.ixvato.start;

import static com.ixvato.ixvato.AppTestSupport.signIn;
import static com.ixvato.ixvato.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.ixvato.ixvato.start.Screens.nextStarted;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.ixvato.ixvato.MainActivity2;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.utils.UserPrefs;
import com.ixvato.ixvato.view.activity.AdvertisingPageActivity;
import com.ixvato.ixvato.view.activity.LoginActivity;
import com.ixvato.ixvato.view.activity.SplashingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.rong.imkit.RongIM;

/** The first launch with its guide, and later launches restoring the session. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * First asserts that the launcher is SplashingActivity, so the test starts the same screen a
     * user would. It then builds the screen through setup and visible so the guide list is laid
     * out and can scroll.
     */
    private SplashingActivity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashingActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SplashingActivity.class, intent).setup().visible().get();
    }

    @Test
    public void firstLaunchShowsGuideThenLoginButton() {
        SplashingActivity splash = launch();
        // The guide adapter is set asynchronously. A first launch also turns the chat status flag
        // on.
        waitUntil("guide pages", () -> splash.getBinding().rvSplash.getAdapter() != null);
        assertTrue(UserPrefs.isChatStatues());
        View login = splash.getBinding().rltLoginApp;
        assertEquals(View.GONE, login.getVisibility());
        // Scrolling two full widths and then three quarters more brings the last guide page mostly
        // into view. The login button appears then; it was hidden on the first page.
        int width = splash.getResources().getDisplayMetrics().widthPixels;
        splash.getBinding().rvSplash.scrollBy(width * 2, 0);
        splash.getBinding().rvSplash.scrollBy(width * 3 / 4, 0);
        assertEquals(View.VISIBLE, login.getVisibility());
        login.performClick();
        nextStarted(LoginActivity.class);
        // Leaving the guide clears the first-login flag, so later launches skip the guide.
        assertFalse(UserPrefs.isFirstLogin());
    }

    @Test
    public void laterLaunchRestoresSessionThroughAdvertising() {
        // The server user and UserPrefs agree on height and age and the first-login flag is off,
        // so the launch skips the guide and needs no profile filling (need_fill is false). Logging
        // out of IM first lets the check below see a fresh IM connection.
        Map<String, Object> user = signIn("13700000001");
        user.put("height", 170f);
        user.put("age", 30);
        user.put("weight", "66");
        UserPrefs.setHeight(170f);
        UserPrefs.setAge("30");
        UserPrefs.setFirstLogin(false);
        RongIM.getInstance().logout();
        launch();
        Intent ad = nextStarted(AdvertisingPageActivity.class);
        assertFalse(ad.getBooleanExtra("need_fill", false));
        // the IM service refused the session token; the app asked for its IM token and chats as its own account
        assertEquals(String.valueOf(user.get("id")), RongIM.getInstance().getCurrentUserId());
        // the stored user is refreshed from the server
        waitUntil("user refreshed", () -> "66".equals(UserPrefs.getWeight()));
        // the advertising page leaves when its countdown ends, or at once on skip
        Robolectric.buildActivity(AdvertisingPageActivity.class, ad).setup();
        // The first advertising page is idled for four seconds, past its countdown, which must
        // start MainActivity2. A second page is then skipped before its countdown ends.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        nextStarted(MainActivity2.class);
        AdvertisingPageActivity page = Robolectric.buildActivity(AdvertisingPageActivity.class, ad).setup().get();
        ShadowLooper.idleMainLooper();
        page.findViewById(R.id.llt_skip).performClick();
        nextStarted(MainActivity2.class);
    }

    @Test
    public void laterLaunchWithoutTokenGoesToLogin() {
        // A launch that is not the first and has no token goes straight to login.
        UserPrefs.setFirstLogin(false);
        launch();
        nextStarted(LoginActivity.class);
    }

    @Test
    public void aLaunchOnTopOfTheRunningAppOnlyClosesItself() {
        UserPrefs.setFirstLogin(false);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<SplashingActivity> controller = Robolectric.buildActivity(SplashingActivity.class, intent);
        // With the splash not at its task's root, as when the app is already running, it must
        // finish without starting any screen.
        shadowOf(controller.get()).setIsTaskRoot(false);
        SplashingActivity splash = controller.setup().visible().get();
        // The guide list turning GONE marks that the session check has run, so the assertions can
        // follow.
        waitUntil("the session checked", () -> splash.getBinding().rvSplash.getVisibility() == View.GONE);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
