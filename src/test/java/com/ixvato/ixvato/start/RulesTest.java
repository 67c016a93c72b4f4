package com.ixvato.ixvato.start;

import static com.ixvato.ixvato.AppTestSupport.store;
import static com.ixvato.ixvato.AppTestSupport.waitUntil;
import static com.ixvato.ixvato.start.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixvato.ixvato.bean.LoginInfo;
import com.ixvato.ixvato.databinding.WeixinLoginBinding;
import com.ixvato.ixvato.httplib.codec.GsonResponseBodyConverter;
import com.ixvato.ixvato.view.activity.LoginActivity;
import com.ixvato.ixvato.view.activity.WeiXinLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

/** The rules the account screens rest on: code sending limits, error messages, answers with an error code. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void secondCodeWithinLimitsCountsDownAndShowsRateLimitHint() {
        HashMap<String, String> map = new HashMap<>();
        map.put("unionid", "wx-0050");
        WeixinLoginBinding b = start(WeiXinLoginActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                WeiXinLoginActivity.class).putExtra("map", map)).getBinding();
        TextView send = b.includeCode.tvSendCode;
        b.includePhone.activityInputPhone.setText("13700000050");
        send.performClick();
        waitUntil("code sent", () -> store().codes.containsKey("13700000050"));
        waitUntil("countdown", () -> send.getText().toString().endsWith("秒可获取"));
        assertFalse(send.isEnabled());
        String code = store().codes.get("13700000050");
        send.performClick();
        waitUntil("hint", () -> "同一手机号五分钟内最多获取一次验证码".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("no new code", code, store().codes.get("13700000050"));
    }

    @Test
    public void serverMessagesOfFiftyCharactersBecomeNetworkError() {
        LoginActivity screen = start(LoginActivity.class);
        String long49 = "错".repeat(49);
        screen.onError2(long49);
        assertEquals(long49, ShadowToast.getTextOfLatestToast());
        screen.onError2(long49 + "误");
        assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void answerWithErrorCodeDropsDataButKeepsMessage() throws Exception {
        GsonResponseBodyConverter<LoginInfo> converter =
                new GsonResponseBodyConverter<>(new Gson().getAdapter(LoginInfo.class));
        LoginInfo refused = converter.convert(ResponseBody.create(MediaType.parse("application/json"),
                "{\"code\":102,\"message\":\"tok102\",\"data\":{\"id\":7}}"));
        assertEquals(102, refused.getCode());
        assertEquals("tok102", refused.getMessage());
        assertNull(refused.getData());
        LoginInfo ok = converter.convert(ResponseBody.create(MediaType.parse("application/json"),
                "{\"code\":0,\"message\":\"\",\"data\":{\"id\":7,\"nick_name\":\"n\"}}"));
        assertEquals("n", ok.getData().getNickName());
    }
}
