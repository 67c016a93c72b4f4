package backend;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.Period;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

/**
 * The backend stand-in's account calls: SMS codes, register, log in (password, SMS code, WeChat),
 * passwords, WeChat binding, profile, account deletion; and the launch's start page and app version.
 */
final class StartApi {

    /** A user's fields as the app's LoginInfo / LoginInfo2 beans read them. */
    static final String[] USER_FIELDS = {"id", "mobile", "email", "nick_name", "head_url", "sex", "age",
            "gender", "birthday", "height", "weight", "type", "my_coach_id", "unionid"};
    /** What a user's column holds until it is filled. */
    static final Object[] USER_DEFAULTS = {0, "", "", "", "", 0, 0, 0, "", 0, "0", 1, "0", ""};

    static void register(Backend b) {
        b.on("api/tool/send/send_code", StartApi::sendCode);
        b.on("api/tool/send/send_password_code", StartApi::sendCode);
        b.on("api/user/register", StartApi::registerUser);
        b.on("api/user/login", StartApi::login);
        b.on("api/user/sms_login", StartApi::smsLogin);
        b.on("api/user/user_info", StartApi::userInfo);
        b.on("api/user/get_rongyun_token", c -> {
            Map<String, Object> user = c.store.first("users", "id", c.need("user_id", "缺少用户"));
            if (user == null) throw new Backend.Fail("用户不存在");
            return imToken(user.get("id"));
        });
        b.on("api/user/find_password", StartApi::findPassword);
        b.on("api/user/re_password", StartApi::changePassword);
        b.on("api/user/set_password", c -> {
            c.user().put("password", c.need("password", "请输入密码"));
            return true;
        });
        b.on("api/user/edit_pay_password", StartApi::payPassword);
        b.on("api/user/disabled", StartApi::disable);
        b.on("api/user/wxlogin", StartApi::wxLogin);
        b.on("api/user/bind_wx", StartApi::bindWx);
        b.on("api/user/untie_wx", c -> {
            c.user().put("unionid", "");
            return true;
        });
        b.on("api/user/perfect_info", StartApi::perfectInfo);
        b.on("api/start/pages", c -> c.store.table("start_pages").get(0));
        b.on("api/get_version", c -> c.store.table("app_version").get(0));
        Map<String, Object> version = new LinkedHashMap<>();
        version.put("version", "1");
        version.put("app_url", b.store.url + "app/ixvato-1.apk");
        b.store.insert("app_version", version);
        // the start page's advertisement: its picture (placeholder art: one solid colour) and the page a tap opens
        String picture = b.store.picture("start.png", 9, 16, (x, y) -> 0x7fd6be);
        b.store.insert("start_pages", Store.row("images", Map.of("2x", picture, "3x", picture), "countdown", 3000,
                "clickurl", b.store.file("start.html", "<meta charset=\"utf-8\"><h1>21天减脂挑战赛</h1>".getBytes(StandardCharsets.UTF_8))));
    }

    /**
     * The user as the beans read it, with the IM token (the one the user's row keeps, such as an expired one a test
     * sets, else a valid one) and a new session token; the time is kept as the last login.
     */
    static Map<String, Object> signedIn(Call c, Map<String, Object> user) {
        Map<String, Object> data = userData(user);
        data.put("token", c.store.login(user));
        data.put("rongyun_token", user.containsKey("rongyun_token") ? user.get("rongyun_token") : imToken(user.get("id")));
        user.put("last_login", ShopApi.now());
        return data;
    }

    /** The IM token issued for a user (the IM user id is the account id), as the IM service's client checks it. */
    static String imToken(Object userId) {
        return userId + "@" + Integer.toHexString(("im:" + userId).hashCode());
    }

    static Map<String, Object> userData(Map<String, Object> user) {
        Map<String, Object> data = new LinkedHashMap<>();
        for (int i = 0; i < USER_FIELDS.length; i++) {
            Object value = user.get(USER_FIELDS[i]);
            data.put(USER_FIELDS[i], value == null ? USER_DEFAULTS[i] : value);
        }
        return data;
    }

    static Map<String, Object> account(Call c, String name) {
        Map<String, Object> user = c.store.first("users", "mobile", name);
        return user != null ? user : c.store.first("users", "email", name);
    }

    /** The code sent to the phone or e-mail must match; it is used up. */
    static void checkCode(Call c, String to) {
        if (!c.need("code", "请输入验证码").equals(c.store.codes.get(to))) throw new Backend.Fail("验证码错误");
        c.store.codes.remove(to);
    }

    /**
     * "Sends" a six-digit code to the phone or e-mail: the stand-in keeps it in store.codes and
     * prints it. A second request within five minutes is refused with "验证码已发送".
     */
    static Object sendCode(Call c) {
        String to = c.get("data", c.get("mobile", c.get("email", "")));
        if (to.isEmpty()) throw new Backend.Fail("请输入手机号");
        Long last = c.store.codeSent.get(to);
        if (last != null && System.currentTimeMillis() - last < 5 * 60 * 1000) throw new Backend.Fail("验证码已发送");
        c.store.codeSent.put(to, System.currentTimeMillis());
        String code = String.valueOf(ThreadLocalRandom.current().nextInt(100000, 1000000));
        c.store.codes.put(to, code);
        System.out.println("backend stand-in: code for " + to + " is " + code);
        c.message = "发送成功";
        return true;
    }

    static Object registerUser(Call c) {
        String mobile = c.get("mobile", "");
        String email = c.get("email", "");
        String name = mobile.isEmpty() ? email : mobile;
        if (name.isEmpty()) throw new Backend.Fail("请输入手机号");
        if (account(c, name) != null) throw new Backend.Fail("该账号已注册");
        String password = c.need("password", "请输入密码");
        checkCode(c, name);
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("mobile", mobile);
        user.put("email", email);
        user.put("password", password);
        user.put("referee", c.get("referee", ""));
        user.put("nick_name", name);
        user.put("head_url", "");
        user.put("type", 1);
        c.store.insert("users", user);
        c.message = "注册成功";
        return signedIn(c, user);
    }

    static Object login(Call c) {
        String name = c.need("name", "请输入账号");
        String password = c.need("password", "请输入密码");
        Map<String, Object> user = account(c, name);
        if (user == null) throw new Backend.Fail("账号不存在");
        if (!password.equals(user.get("password"))) throw new Backend.Fail("密码错误");
        c.message = "登录成功";
        return signedIn(c, user);
    }

    static Object smsLogin(Call c) {
        String name = c.need("name", "请输入账号");
        Map<String, Object> user = account(c, name);
        if (user == null) throw new Backend.Fail("账号不存在");
        checkCode(c, name);
        c.message = "登录成功";
        return signedIn(c, user);
    }

    static Object userInfo(Call c) {
        Map<String, Object> user = c.store.first("users", "id", c.get("user_id", String.valueOf(c.user().get("id"))));
        if (user == null) throw new Backend.Fail("用户不存在");
        return userData(user);
    }

    static Object findPassword(Call c) {
        Map<String, Object> user = account(c, c.need("name", "请输入账号"));
        if (user == null) throw new Backend.Fail("账号不存在");
        String password = c.need("password", "请输入密码");
        if (!password.equals(c.get("re_password", ""))) throw new Backend.Fail("两次密码不一致");
        checkCode(c, c.params.get("name"));
        user.put("password", password);
        return true;
    }

    static Object changePassword(Call c) {
        Map<String, Object> user = c.user();
        if (!c.need("password", "请输入旧密码").equals(user.get("password"))) throw new Backend.Fail("旧密码错误");
        String password = c.need("new_password", "请输入新密码");
        if (!password.equals(c.get("re_new_password", ""))) throw new Backend.Fail("两次密码不一致");
        user.put("password", password);
        return true;
    }

    static Object payPassword(Call c) {
        Map<String, Object> user = c.user();
        String name = c.need("name", "请输入手机号");
        if (!name.equals(user.get("mobile")) && !name.equals(user.get("email"))) throw new Backend.Fail("账号不符");
        String password = c.need("password", "请输入密码");
        checkCode(c, name);
        user.put("pay_password", password);
        return true;
    }

    /** Deletes the account; the reason is kept. */
    static Object disable(Call c) {
        Map<String, Object> user = c.user();
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("user_id", user.get("id"));
        row.put("message", c.get("message", ""));
        c.store.insert("disabled", row);
        c.store.delete("users", "id", user.get("id"));
        return true;
    }

    /** 0: signed in; 101: no account bound to the WeChat id yet; 102: no password yet (the token in the message). */
    static Object wxLogin(Call c) {
        Map<String, Object> user = c.store.first("users", "unionid", c.need("unionid", "授权失败"));
        if (user == null) throw new Backend.Fail(101, "未绑定");
        if (user.get("password") == null) throw new Backend.Fail(102, c.store.login(user));
        return signedIn(c, user);
    }

    /** Binds the WeChat id to the phone checked by its code; a new phone makes an account without password (102). */
    static Object bindWx(Call c) {
        String mobile = c.need("name", "请输入手机号");
        String unionid = c.need("unionid", "授权失败");
        Map<String, Object> user = account(c, mobile);
        checkCode(c, mobile);
        if (user == null) {
            user = new LinkedHashMap<>();
            user.put("mobile", mobile);
            user.put("nick_name", c.get("nick_name", mobile));
            user.put("head_url", c.get("head_url", ""));
            user.put("gender", Integer.valueOf(c.get("gender", "0")));
            user.put("type", 1);
            c.store.insert("users", user);
        }
        user.put("unionid", unionid);
        if (user.get("password") == null) throw new Backend.Fail(102, c.store.login(user));
        return signedIn(c, user);
    }

    /** Fills in sex, birthday (the age follows from it), height, weight and nick name. */
    static Object perfectInfo(Call c) {
        Map<String, Object> user = c.user();
        String birthday = c.need("birthday", "请选择出生日期");
        user.put("gender", Integer.valueOf(c.need("gender", "请选择性别")));
        user.put("sex", user.get("gender"));
        user.put("birthday", birthday);
        user.put("age", Period.between(LocalDate.parse(birthday), LocalDate.now()).getYears());
        user.put("height", Float.valueOf(c.need("height", "请输入身高")));
        user.put("weight", c.need("weight", "请输入体重"));
        user.put("nick_name", c.need("nick_name", "请输入昵称"));
        if (!c.get("referee", "").isEmpty()) user.put("referee", c.get("referee", ""));
        if (!c.get("head_url", "").isEmpty()) user.put("head_url", c.get("head_url", ""));
        return signedIn(c, user);
    }
}
