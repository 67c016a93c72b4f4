package com.ixvato.ixvato.start;

import static com.ixvato.ixvato.AppTestSupport.signIn;
import static com.ixvato.ixvato.AppTestSupport.store;
import static com.ixvato.ixvato.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static com.ixvato.ixvato.start.Screens.nextStarted;
import static com.ixvato.ixvato.start.Screens.start;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.ixvato.ixvato.databinding.SetPasswordBinding;
import com.ixvato.ixvato.databinding.WeixinLoginBinding;
import com.ixvato.ixvato.view.activity.FillInformationActivity;
import com.ixvato.ixvato.view.activity.LoginActivity;
import com.ixvato.ixvato.view.activity.SetPassActivity;
import com.ixvato.ixvato.view.activity.WeiXinLoginActivity;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import io.rong.imkit.RongIM;

/** WeChat sign-in through the sign-in stand-in, then binding a phone and setting a password. */
@RunWith(RobolectricTestRunner.class)
public class WeChatTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void signOutWeChat() {
        UMShareAPI.signIn(SHARE_MEDIA.WEIXIN, null);
    }

    @Test
    public void withoutWeChatClientSignInFails() {
        LoginActivity login = start(LoginActivity.class);
        login.getBinding().imgRegisterWeixin.performClick();
        waitUntil("refusal", () -> "授权失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(app).peekNextStartedActivity());
    }

    @Test
    public void weChatSignInBindsPhoneThenSetsPassword() {
        UMShareAPI.signIn(SHARE_MEDIA.WEIXIN, Map.of("uid", "wx-0005", "name", "微信用户", "gender", "男"));
        LoginActivity login = start(LoginActivity.class);
        login.getBinding().tvRegisterWeixinLogin.performClick();
        Intent bind = nextStarted(WeiXinLoginActivity.class);

        WeixinLoginBinding b = start(WeiXinLoginActivity.class, bind).getBinding();
        b.tvWeixinLoginOk.performClick();
        assertEquals("手机号不能为空!", ShadowToast.getTextOfLatestToast());
        b.includePhone.activityInputPhone.setText("137");
        b.includePhone.imgIsError.performClick();
        assertEquals("", b.includePhone.activityInputPhone.getText().toString());
        b.includePhone.activityInputPhone.setText("13700000005");
        b.includeCode.tvSendCode.performClick();
        waitUntil("code sent", () -> store().codes.containsKey("13700000005"));
        b.includeCode.editInputCode.setText(store().codes.get("13700000005"));
        b.tvWeixinLoginOk.performClick();
        Intent setPass = nextStarted(SetPassActivity.class);
        assertEquals("1", setPass.getStringExtra("gender"));
        Map<String, Object> user = store().first("users", "unionid", "wx-0005");
        assertEquals("13700000005", user.get("mobile"));

        SetPasswordBinding p = start(SetPassActivity.class, setPass).getBinding();
        p.etPass.setText("wxpass1");
        p.etSurePass.setText("wxpass2");
        p.btnSure.performClick();
        assertEquals("输入的密码不一致", ShadowToast.getTextOfLatestToast());
        p.etSurePass.setText("wxpass1");
        p.btnSure.performClick();
        assertEquals("微信用户", nextStarted(FillInformationActivity.class).getStringExtra("nick_name"));
        assertEquals("wxpass1", user.get("password"));
    }

    /** Binding WeChat to an account whose IM token the IM service refuses: the app fetches a new one and chats with it. */
    @Test
    public void refusedImTokenIsReplacedByTheFetchedOne() {
        Map<String, Object> user = signIn("13700000007");
        user.put("rongyun_token", "expired");
        HashMap<String, String> map = new HashMap<>(Map.of("unionid", "wx-0007", "gender", "1", "nick_name", "微信用户"));
        WeixinLoginBinding b = start(WeiXinLoginActivity.class,
                new Intent(app, WeiXinLoginActivity.class).putExtra("map", map)).getBinding();
        b.includePhone.activityInputPhone.setText("13700000007");
        b.includeCode.tvSendCode.performClick();
        waitUntil("code sent", () -> store().codes.containsKey("13700000007"));
        b.includeCode.editInputCode.setText(store().codes.get("13700000007"));
        b.tvWeixinLoginOk.performClick();
        waitUntil("chat signed in", () -> String.valueOf(user.get("id")).equals(RongIM.getInstance().getCurrentUserId()));
    }
}
