package com.ixvato.ixvato.start;

import static com.ixvato.ixvato.AppTestSupport.signIn;
import static com.ixvato.ixvato.AppTestSupport.store;
import static com.ixvato.ixvato.AppTestSupport.waitUntil;
import static com.ixvato.ixvato.start.Screens.confirm;
import static com.ixvato.ixvato.start.Screens.nextStarted;
import static com.ixvato.ixvato.start.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.databinding.ActivityForgetPasswordBinding;
import com.ixvato.ixvato.databinding.FragmentAccountBinding;
import com.ixvato.ixvato.databinding.FragmentUpdatePasswordBinding;
import com.ixvato.ixvato.databinding.PayPasswordBinding;
import com.ixvato.ixvato.base.BaseFragment;
import com.ixvato.ixvato.utils.UserPrefs;
import com.ixvato.ixvato.view.activity.ForgotPasswordActivity;
import com.ixvato.ixvato.view.activity.LoginActivity;
import com.ixvato.ixvato.view.activity.LogoutAccountActivity;
import com.ixvato.ixvato.view.activity.PayPasswordActivity;
import com.ixvato.ixvato.view.activity.SystemSettingActivity;
import com.ixvato.ixvato.view.activity.WeiXinLoginActivity;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Forgot / change / pay password, WeChat binding, deleting the account. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The settings page of the given type, with its fragment's binding. */
    @SuppressWarnings("unchecked")
    private <T> T settingsPage(int type) {
        SystemSettingActivity screen = start(SystemSettingActivity.class,
                new Intent(app, SystemSettingActivity.class).putExtra("type", type));
        return (T) ((BaseFragment<?>) screen.getSupportFragmentManager()
                .findFragmentById(R.id.frame_layout_system_setting)).getBinding();
    }

    private static String sendCode(android.view.View button, String to) {
        button.performClick();
        waitUntil("code sent", () -> store().codes.containsKey(to));
        return store().codes.get(to);
    }

    @Test
    public void forgotPasswordSetsNewOne() {
        Map<String, Object> user = signIn("13700000010");
        ForgotPasswordActivity screen = start(ForgotPasswordActivity.class);
        ActivityForgetPasswordBinding b = screen.getBinding();
        b.tvNewPasswordOk.performClick();
        assertEquals("账户号码不能为空!", ShadowToast.getTextOfLatestToast());
        b.includeLoginPhone.activityInputPhone.setText("13700000010");
        b.includeCode.editInputCode.setText(sendCode(b.includeCode.tvSendCode, "13700000010"));
        b.includePassword.editInputNewPassword.setText("newpass");
        b.includeNewPassword.editInputNewPasswordSecond.setText("newpas");
        b.tvNewPasswordOk.performClick();
        assertEquals("两次密码不一致!", ShadowToast.getTextOfLatestToast());
        b.includeNewPassword.editInputNewPasswordSecond.setText("newpass");
        b.tvNewPasswordOk.performClick();
        waitUntil("password reset", screen::isFinishing);
        assertEquals("newpass", user.get("password"));
    }

    @Test
    public void changePasswordChecksOldOne() {
        Map<String, Object> user = signIn("13700000011");
        UserPrefs.setPassword("abc123");
        FragmentUpdatePasswordBinding b = settingsPage(SystemSettingActivity.TAB_CHANGE_PASSWORD);
        b.editOldPass.setText("nope");
        b.editNewPass.setText("changed1");
        b.editSecondPass.setText("changed1");
        b.tvUpdatePass.performClick();
        waitUntil("refusal", () -> "旧密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("abc123", user.get("password"));
        b.editOldPass.setText("abc123");
        b.tvUpdatePass.performClick();
        waitUntil("changed", () -> "修改密码成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("changed1", user.get("password"));
        assertEquals("changed1", UserPrefs.getPassword());
    }

    @Test
    public void payPasswordNeedsSixDigitsAndCode() {
        Map<String, Object> user = signIn("13700000012");
        PayPasswordActivity screen = start(PayPasswordActivity.class);
        PayPasswordBinding b = screen.getBinding();
        waitUntil("account shown", () -> "13700000012".equals(b.phoneInput.getText().toString()));
        b.codeInput.setText(sendCode(b.getCodeButton, "13700000012"));
        b.passwordInput.setText("12345");
        b.confirmButton.performClick();
        assertEquals("请输入六位密码", ShadowToast.getTextOfLatestToast());
        b.passwordInput.setText("123456");
        b.surePasswordInput.setText("123456");
        b.confirmButton.performClick();
        waitUntil("set", screen::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("123456", user.get("pay_password"));
    }

    @Test
    public void weChatBindingUntiesAndBindsAgain() {
        Map<String, Object> user = signIn("13700000013");
        user.put("unionid", "wx-0013");
        UserPrefs.setWeixinId("wx-0013");
        UserPrefs.setPhone("13700000013");
        FragmentAccountBinding b = settingsPage(SystemSettingActivity.TAB_ACCOUNT_BIND);
        assertEquals("解除绑定", b.tvAccountUnbing.getText().toString());
        b.rlUnbind.performClick();
        confirm();
        waitUntil("untied", () -> "未绑定".equals(b.tvAccountUnbing.getText().toString()));
        assertEquals("", user.get("unionid"));
        assertEquals("", UserPrefs.getWeixinId());

        UMShareAPI.signIn(SHARE_MEDIA.WEIXIN, Map.of("uid", "wx-0013b", "name", "新微信", "gender", "女"));
        b.rlUnbind.performClick();
        Intent bind = nextStarted(WeiXinLoginActivity.class);
        UMShareAPI.signIn(SHARE_MEDIA.WEIXIN, null);
        assertEquals("13700000013", bind.getStringExtra("account"));
        assertEquals("wx-0013b", ((Map<?, ?>) bind.getSerializableExtra("map")).get("unionid"));
    }

    @Test
    public void deleteAccountSendsChosenReason() {
        Map<String, Object> user = signIn("13700000014");
        LogoutAccountActivity screen = start(LogoutAccountActivity.class);
        RecyclerView reasons = screen.getBinding().rvReason;
        assertEquals(4, reasons.getAdapter().getItemCount());
        reasons.getChildAt(1).performClick();
        screen.getBinding().btnSure.performClick();
        confirm();
        nextStarted(LoginActivity.class);
        assertNull(store().first("users", "id", user.get("id")));
        assertEquals("需要解绑邮箱", store().first("disabled", "user_id", user.get("id")).get("message"));
        assertEquals("", UserPrefs.getToken());
        assertTrue(screen.isFinishing());
    }
}
