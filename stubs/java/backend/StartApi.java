package backend;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

/** The backend stand-in's account calls: SMS code, register, log in, user info. */
final class StartApi {

    /** A user's fields as the app's LoginInfo / LoginInfo2 beans read them. */
    static final String[] USER_FIELDS = {"id", "mobile", "email", "nick_name", "head_url", "sex", "age",
            "gender", "birthday", "height", "weight", "type", "my_coach_id", "unionid"};

    static void register(Backend b) {
        b.on("api/tool/send/send_code", StartApi::sendCode);
        b.on("api/user/register", StartApi::registerUser);
        b.on("api/user/login", StartApi::login);
        b.on("api/user/user_info", StartApi::userInfo);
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
        if (!c.need("code", "请输入验证码").equals(c.store.codes.get(name))) throw new Backend.Fail("验证码错误");
        String password = c.need("password", "请输入密码");
        if (c.store.first("users", "mobile", name) != null || c.store.first("users", "email", name) != null) {
            throw new Backend.Fail("该账号已注册");
        }
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("mobile", mobile);
        user.put("email", email);
        user.put("password", password);
        user.put("referee", c.get("referee", ""));
        user.put("nick_name", name);
        user.put("type", 1);
        c.store.insert("users", user);
        c.store.codes.remove(name);
        c.message = "注册成功";
        Map<String, Object> data = Store.pick(user, USER_FIELDS);
        data.put("token", c.store.login(user));
        return data;
    }

    static Object login(Call c) {
        String name = c.need("name", "请输入账号");
        String password = c.need("password", "请输入密码");
        Map<String, Object> user = c.store.first("users", "mobile", name);
        if (user == null) user = c.store.first("users", "email", name);
        if (user == null) throw new Backend.Fail("账号不存在");
        if (!password.equals(user.get("password"))) throw new Backend.Fail("密码错误");
        Map<String, Object> data = Store.pick(user, USER_FIELDS);
        data.put("token", c.store.login(user));
        c.message = "登录成功";
        return data;
    }

    static Object userInfo(Call c) {
        Map<String, Object> user = c.store.first("users", "id", c.get("user_id", String.valueOf(c.user().get("id"))));
        if (user == null) throw new Backend.Fail("用户不存在");
        return Store.pick(user, USER_FIELDS);
    }
}
