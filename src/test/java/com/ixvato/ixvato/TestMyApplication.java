package com.ixvato.ixvato;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.lang.reflect.Field;

import backend.Backend;

/**
 * The application Robolectric makes for the tests (its "Test" + manifest name convention): starts
 * the backend stand-in once, on a free port, points the app's base URL setting at it, gives the test
 * a new default EventBus (screens of earlier tests are never destroyed, so they would still hear
 * this test's events and answer them late), then starts as {@link MyApplication} does.
 */
public class TestMyApplication extends MyApplication {
    public static Backend backend;

    @Override
    public void onCreate() {
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (backend == null) {
            try {
                backend = Backend.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("ixvato.base_url", backend.url());
        System.setProperty("ixvato.vod_url", backend.url() + "vod/");
        super.onCreate();
    }
}
