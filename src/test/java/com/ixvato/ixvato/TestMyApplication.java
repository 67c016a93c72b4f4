package com.ixvato.ixvato;

import java.io.IOException;

import backend.Backend;

/**
 * The application Robolectric makes for the tests (its "Test" + manifest name convention): starts
 * the backend stand-in once, on a free port, points the app's base URL setting at it, then starts
 * as {@link MyApplication} does.
 */
public class TestMyApplication extends MyApplication {
    public static Backend backend;

    @Override
    public void onCreate() {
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
