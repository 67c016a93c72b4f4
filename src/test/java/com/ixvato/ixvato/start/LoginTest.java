/*
 * Drives the register and login screens through their data bindings against the test backend and
 * store. Sent SMS codes appear in store().codes, and the user maps and UserPrefs show what a login
 * stored. Further tests check the HTTP layer directly: the error handler sending a 401 to login,
 * the signing interceptor passing a JSON-array body through, and a typed password never reaching
 * the log.
 */
package com.ixvato.ixvato.start;

import static com.ixvato.ixvato.AppTestSupport.signIn;
import static com.ixvato.ixvato.AppTestSupport.store;
import static com.ixvato.ixvato.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.ixvato.ixvato.start.Screens.nextStarted;
import static com.ixvato.ixvato.start.Screens.start;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.ixvato.ixvato.MainActivity2;
import com.ixvato.ixvato.MyApplication;
import com.ixvato.ixvato.TestMyApplication;
import com.ixvato.ixvato.databinding.LoginBinding;
import com.ixvato.ixvato.db.Dao.UserDao;
import com.ixvato.ixvato.fragment.UtilFragment2;
import com.ixvato.ixvato.httplib.error.ErrorHandler;
import com.ixvato.ixvato.httplib.interceptor.SignInterceptor;
import com.ixvato.ixvato.utils.UserPrefs;
import com.ixvato.ixvato.view.activity.FillInformationActivity;
import com.ixvato.ixvato.view.activity.LoginActivity;
import com.ixvato.ixvato.view.activity.RegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.HttpException;

/** Register with an SMS code, log in by password and by SMS code. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void registerWithSmsCode() {
        RegisterActivity screen = start(RegisterActivity.class);
        // Submitting with an empty phone is refused with a toast.
        screen.getBinding().registerOkText.performClick();
        assertEquals("手机号不能为空!", ShadowToast.getTextOfLatestToast());
        screen.getBinding().phoneInclude.activityInputPhone.setText("13700000002");
        screen.getBinding().codeInclude.tvSendCode.performClick();
        // The code is read from the store once the send request has arrived, then typed back in as
        // a user would.
        waitUntil("code sent", () -> store().codes.containsKey("13700000002"));
        screen.getBinding().codeInclude.editInputCode.setText(store().codes.get("13700000002"));
        screen.getBinding().passwordInclude.editInputNewPassword.setText("pass123");
        screen.getBinding().registerOkText.performClick();
        // A new account has no profile, so registration leads to FillInformationActivity. The
        // password is stored as typed and the phone is saved in UserPrefs.
        nextStarted(FillInformationActivity.class);
        Map<String, Object> user = store().first("users", "mobile", "13700000002");
        assertEquals("pass123", user.get("password"));
        assertEquals("13700000002", UserPrefs.getPhone());
    }

    @Test
    public void loginByPassword() {
        Map<String, Object> user = signIn("13700000003");
        // Height and age send the login to MainActivity2 rather than to profile filling. Clearing
        // the stored token means the screen starts without a session.
        user.put("height", 172f);
        user.put("age", 31);
        UserPrefs.setToken("");
        LoginActivity screen = start(LoginActivity.class);
        LoginBinding b = screen.getBinding();
        b.phoneInclude.activityInputPhone.setText("13700000003");
        b.passwordInclude.editInputNewPassword.setText("wrong");
        b.tvLoginInto.performClick();
        // A wrong password shows the refusal toast and starts no screen. abc123 is the password
        // this account accepts.
        waitUntil("refusal", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(app).peekNextStartedActivity());
        b.passwordInclude.editInputNewPassword.setText("abc123");
        b.tvLoginInto.performClick();
        nextStarted(MainActivity2.class);
        // saveUserInfo's thread stores the token, then the account id on the next line
        waitUntil("session stored", () -> store().userByToken(UserPrefs.getToken()) == user
                && String.valueOf(user.get("id")).equals(UserPrefs.getAccountId()));
        // The local UserDao copy keeps the height as the string 172.0, made from the float 172.
        assertEquals("172.0", new UserDao(app).findBySubId(String.valueOf(user.get("id"))).getHeight());
    }

    @Test
    public void passwordIsNotWrittenToTheLog() {
        // The account gets its own password so the log can be searched for that exact text. It has
        // no height, so login ends at FillInformationActivity.
        signIn("13700000006").put("password", "pw-0006");
        LoginBinding b = start(LoginActivity.class).getBinding();
        b.phoneInclude.activityInputPhone.setText("13700000006");
        b.passwordInclude.editInputNewPassword.setText("pw-0006");
        b.tvLoginInto.performClick();
        nextStarted(FillInformationActivity.class);
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> String.valueOf(log.msg).contains("pw-0006")));
    }

    @Test
    public void aRefusedSessionInAFragmentsRequestLeadsToLogin() {
        // A 401 wrapped in a Retrofit HttpException is handled for a fragment that has no
        // activity, with the application instance as context. It must still open LoginActivity.
        HttpException refused = new HttpException(retrofit2.Response.error(401, ResponseBody.create(null, "")));
        ErrorHandler.INSTANCE.getErrorMessage(refused, MyApplication.instance, new UtilFragment2());
        nextStarted(LoginActivity.class);
    }

    @Test
    public void aPostWithAJsonArrayBodyIsSent() throws IOException {
        // Only the signing interceptor sits in the client. A 404 for an unknown path shows that
        // the request with a JSON-array body reached the backend rather than failing in the
        // interceptor.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new SignInterceptor()).build();
        RequestBody ids = RequestBody.create(MediaType.parse("application/json"), "[1,2]");
        try (Response answer = client.newCall(new Request.Builder().url(TestMyApplication.backend.url() + "nope").post(ids).build()).execute()) {
            assertEquals(404, answer.code());
        }
    }

    @Test
    public void loginBySmsCodeWithoutHeightGoesToFillInformation() {
        // This user has no height, so an SMS-code login ends at FillInformationActivity.
        signIn("13700000004");
        LoginActivity screen = start(LoginActivity.class);
        LoginBinding b = screen.getBinding();
        // The first click switches the screen to code login. Logging in without a code is then
        // refused with a toast.
        b.tvCodeLogin.performClick();
        b.phoneInclude.activityInputPhone.setText("13700000004");
        b.tvLoginInto.performClick();
        assertEquals("请输入验证码!", ShadowToast.getTextOfLatestToast());
        b.codeInclude.tvSendCode.performClick();
        waitUntil("code sent", () -> store().codes.containsKey("13700000004"));
        b.codeInclude.editInputCode.setText(store().codes.get("13700000004"));
        b.tvLoginInto.performClick();
        nextStarted(FillInformationActivity.class);
        assertNull("the code is used up", store().codes.get("13700000004"));
    }
}
