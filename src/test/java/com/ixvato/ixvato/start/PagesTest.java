package com.ixvato.ixvato.start;

import static com.ixvato.ixvato.AppTestSupport.waitUntil;
import static com.ixvato.ixvato.start.Screens.nextStarted;
import static com.ixvato.ixvato.start.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.service.LogErrorService;
import com.ixvato.ixvato.service.UpdateService;
import com.ixvato.ixvato.utils.ObjectCache;
import com.ixvato.ixvato.view.activity.PermissionActivity;
import com.ixvato.ixvato.view.activity.RegisterActivity;
import com.ixvato.ixvato.view.activity.ShoubaProtocolActivity;
import com.ixvato.ixvato.view.activity.ShoubaWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The protocol and web pages, the permission screen, the update download and its clean-up. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** A screen built on PermissionActivity (no screen of the app extends it yet). */
    public static class PermissionScreen extends PermissionActivity<ViewDataBinding> {
        @Override
        protected int getLayoutId() {
            return R.layout.activity_shouba_web;
        }

        @Override
        protected void initView(ViewDataBinding binding, Bundle savedInstanceState) {
        }
    }

    @Test
    public void protocolFromRegisterShowsBundledTerms() throws Exception {
        RegisterActivity register = start(RegisterActivity.class);
        register.getBinding().termsLayout.performClick();
        register.getBinding().phoneInclude.activityInputPhone.setText("13700000040");
        register.getBinding().codeInclude.editInputCode.setText("1");
        register.getBinding().passwordInclude.editInputNewPassword.setText("p");
        register.getBinding().registerOkText.performClick();
        assertEquals("请同意悦享APP服务条款", ShadowToast.getTextOfLatestToast());
        register.getBinding().termsText.performClick();
        ShoubaProtocolActivity page = start(ShoubaProtocolActivity.class, nextStarted(ShoubaProtocolActivity.class));
        assertEquals("悦康APP服务条款", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals("file:///android_asset/ixvatoPrivacy_ch.html", url);
        assertNotNull(app.getAssets().open(Uri.parse(url).getLastPathSegment()));
    }

    @Test
    public void websiteLoadsInItsWebView() {
        ShoubaWebActivity page = start(ShoubaWebActivity.class);
        assertEquals("悦康官网", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("http://www.yuekang.example",
                shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        assertFalse(((WebView) page.findViewById(R.id.webView)).getSettings().getBlockNetworkImage());
    }

    @Test
    public void refusedPermissionsExplainAndStopAsking() {
        ActivityController<PermissionScreen> controller = Robolectric.buildActivity(PermissionScreen.class).setup();
        PermissionScreen screen = controller.get();
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertEquals(4, asked.requestedPermissions.length);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED, 0, 0});
        assertEquals(app.getString(R.string.notifyMsg), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        controller.pause().resume();
        assertSame("not asked again", asked, shadowOf(screen).getLastRequestedPermission());
    }

    @Test
    public void anUpdateUrlWithoutAnExtensionIsDownloaded() {
        Intent download = new Intent(app, UpdateService.class).putExtra("apiUrl", "http://127.0.0.1/app/download");
        Robolectric.buildService(UpdateService.class, download).create().startCommand(0, 1);
        assertEquals("download.apk", new File(ObjectCache.get(app).getString("apkFilePath")).getName());
    }

    @Test
    public void downloadedApkIsDeletedOnceInstalled() throws Exception {
        Intent download = new Intent(app, UpdateService.class).putExtra("apiUrl", "http://127.0.0.1/app/ixvato-2.apk");
        Robolectric.buildService(UpdateService.class, download).create().startCommand(0, 1);
        File apk = new File(ObjectCache.get(app).getString("apkFilePath"));
        assertEquals("ixvato-2.apk", apk.getName());
        assertNotEquals(-1L, PreferenceManager.getDefaultSharedPreferences(app).getLong("extra_download_id", -1L));
        apk.createNewFile();
        // the system hands the package change to the receiver the manifest declares for it
        Intent replaced = new Intent(Intent.ACTION_PACKAGE_REPLACED, Uri.parse("package:com.ixvato.ixvato"));
        String receiver = app.getPackageManager().queryBroadcastReceivers(replaced, 0).get(0).activityInfo.name;
        ((BroadcastReceiver) Class.forName(receiver).getDeclaredConstructor().newInstance()).onReceive(app, replaced);
        assertFalse(apk.exists());
        assertEquals("覆盖应用中1...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void errorLogServiceRestartedWithoutIntentStops() {
        // the service is sticky: after its process was killed (as CrashHandler does) the system restarts it with no intent
        LogErrorService service = Robolectric.buildService(LogErrorService.class).create().get();
        service.onStartCommand(null, 0, 1);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
