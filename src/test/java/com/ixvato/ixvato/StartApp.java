package com.ixvato.ixvato;

import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import backend.Backend;

/**
 * The start (README): starts the backend stand-in, then runs the app as a device would, the host
 * (Robolectric) making MyApplication and the manifest's launcher activity, or the activity named by
 * -Dapp.activity; each activity the app starts is started in turn. Prints the visible texts of the
 * screen it reaches and saves a PNG of it in target/start/. Runs only with -Dapp.start=true.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @BeforeClass
    public static void startBackend() throws Exception {
        if (!Boolean.getBoolean("app.start") || System.getProperty("ixvato.base_url") != null) return;
        Backend backend = Backend.start(Integer.getInteger("backend.port", Backend.DEFAULT_PORT));
        System.setProperty("ixvato.base_url", backend.url());
        System.setProperty("ixvato.vod_url", backend.url() + "vod/");
        System.out.println("backend stand-in at " + backend.url());
    }

    @Test
    public void start() throws Exception {
        assumeTrue("start with -Dapp.start=true", Boolean.getBoolean("app.start"));
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        String name = System.getProperty("app.activity", "");
        Intent intent = name.isEmpty()
                ? RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg)
                : new Intent().setClassName(pkg, name.startsWith(".") ? pkg + name : name);
        long seconds = Long.getLong("app.seconds", 5);
        Activity activity = null;
        // a system screen (no component, e.g. the permission prompt) is no screen of the app: the start stays
        for (int step = 0; intent != null && intent.getComponent() != null && step < 10; step++) {
            System.out.println("start: " + intent.getComponent().getClassName());
            activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().visible().get();
            // the app's timers and network answers run while the clock moves, until it starts another screen
            for (long ms = 0; ms < seconds * 1000
                    && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null; ms += 100) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(20);
            }
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("screen: " + activity.getClass().getName());
        printTexts(root);
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start/" + activity.getClass().getSimpleName() + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("png: " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0) System.out.println("text: " + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
