package com.ixvato.ixvato.start;

import static com.ixvato.ixvato.AppTestSupport.signIn;
import static com.ixvato.ixvato.AppTestSupport.store;
import static com.ixvato.ixvato.AppTestSupport.waitUntil;
import static com.ixvato.ixvato.start.Screens.confirm;
import static com.ixvato.ixvato.start.Screens.nextStarted;
import static com.ixvato.ixvato.start.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixvato.ixvato.MainActivity2;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.brocast.InitApkBroadCastReceiver;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Map;

/** Job 8: the protocol and web pages, the permission screen, the upgrade check. */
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
        register.getBinding().phoneInclude.activityInputPhone.setText("13800000040");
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
    public void newerVersionDownloadsAndInstallingDeletesTheApk() throws Exception {
        Map<String, Object> version = store().table("app_version").get(0);
        Map<String, Object> current = new java.util.HashMap<>(version);
        version.put("version", "2");
        version.put("app_url", "http://127.0.0.1/app/ixvato-2.apk");
        try {
            signIn("13800000041");
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            start(MainActivity2.class);
            waitUntil("update dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog()
                    .findViewById(R.id.tv_dialog_common_content) != null);
            assertEquals("应用有更新了，请确认下载", ((TextView) ShadowDialog.getLatestDialog()
                    .findViewById(R.id.tv_dialog_common_content)).getText().toString());
            confirm();
            assertEquals("开始下载", ShadowToast.getTextOfLatestToast());
            Intent download = shadowOf(app).getNextStartedService();
            assertEquals(UpdateService.class.getName(), download.getComponent().getClassName());
            assertEquals(version.get("app_url"), download.getStringExtra("apiUrl"));

            Robolectric.buildService(UpdateService.class, download).create().startCommand(0, 1);
            File apk = new File(ObjectCache.get(app).getString("apkFilePath"));
            assertEquals("ixvato-2.apk", apk.getName());
            apk.getParentFile().mkdirs();
            apk.createNewFile();
            new InitApkBroadCastReceiver().onReceive(app, new Intent(Intent.ACTION_PACKAGE_REPLACED));
            assertFalse(apk.exists());
        } finally {
            version.putAll(current);
        }
    }
}
