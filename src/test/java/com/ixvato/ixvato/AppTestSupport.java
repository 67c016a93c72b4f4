package com.ixvato.ixvato;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.ixvato.ixvato.utils.UserPrefs;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.Store;

/** What the tests share: waiting for the app's answers, the backend's state, a signed-in user. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /**
     * Runs the main looper, while the app's network calls answer on their io threads, until the
     * condition holds; fails after ten seconds.
     */
    public static void waitUntil(String what, BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("timed out waiting for: " + what);
    }

    /** Pulls a refresh layout up past its end, as a finger does to load the next page. */
    public static void pullUp(View refresh) {
        long now = SystemClock.uptimeMillis();
        refresh.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 400, 0));
        refresh.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, 0, 0));
        refresh.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 0, 0));
    }

    /** Pulls a refresh layout down past its header, as a finger does to refresh. */
    public static void pullDown(View refresh) {
        long now = SystemClock.uptimeMillis();
        refresh.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 0, 0));
        refresh.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, 400, 0));
        refresh.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 400, 0));
    }

    /**
     * Pulls for the next page with the device offline, so that request fails, and waits until the
     * list has settled back; then pulls again online.
     */
    public static void pullOfflineThenOnline(Runnable pull, View list) {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        pull.run();
        waitUntil("the offline pull ended", () -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return list.getTranslationY() == 0;
        });
        shadowOf(network).setActiveNetworkInfo(online);
        pull.run();
    }

    /** The backend stand-in's state (what the app sent it). */
    public static Store store() {
        return TestMyApplication.backend.store;
    }

    /**
     * A user of the backend, signed in on the app as the login screen leaves it (token and ids in
     * UserPrefs); made on first use.
     */
    public static Map<String, Object> signIn(String mobile) {
        Map<String, Object> user = store().first("users", "mobile", mobile);
        if (user == null) {
            user = new LinkedHashMap<>();
            user.put("mobile", mobile);
            user.put("password", "abc123");
            user.put("nick_name", mobile);
            user.put("type", 1);
            store().insert("users", user);
        }
        String id = String.valueOf(user.get("id"));
        UserPrefs.setToken(store().login(user));
        UserPrefs.setSubId(id);
        UserPrefs.setUid(id);
        UserPrefs.setAccountId(id);
        UserPrefs.setType(String.valueOf(user.get("type")));
        return user;
    }
}
