/*
 * Stores user, login, device and chat settings in two private SharedPreferences files, user_config
 * and type_file, through typed getter and setter pairs over fixed keys. Every accessor ends in
 * savePreference or getPreference, which pick the typed SharedPreferences call from the runtime
 * class of the value or default, so a getter's default must have the same boxed type its setter
 * stores. Login method, connection, first-run, visitor and user id values live in type_file; the
 * rest go to user_config through putConfig and getConfig. Writes commit synchronously, and
 * MyApplication.instance must be non-null before any call.
 */
package com.ixvato.ixvato.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvato.ixvato.MyApplication;

/**
 * 用户配置信息类
 */
public class UserPrefs {
    public static final String EMPTY = "";
    public static final String EMPTY_STRING = "";
    public static final String BLANK = "";
    public static final String NONE = "";
    public static final String NO_VALUE = "";
    public static final String DEFAULT_EMPTY = "";

    public static final String IS_CONNECTED = "is_connected";
    public static final String FIRST_LOGIN = "first_login";
    public static final String FIRST_INSTALLATION = "first_installation";
    public static final String PHONE_LOGIN = "phone_login";
    public static final String NICK_NAME = "nick_name";
    public static final String HEAD_URL = "head_url";
    public static final String AGE = "age";
    public static final String SEX = "sex";
    /**
     * Private, so outside code reaches this key only through getHeight and setHeight.
     */
    private static final String HEIGHT = "height";
    public static final String WEIGHT = "weight";
    public static final String WEIXIN_ID = "weixin_id";
    public static final String TOKEN = "token";

    //默认名称为user_config
    public static final String USER_CONFIG = "user_config";
    //用户账号ID
    public static final String ACCOUNT_ID = "account_id";
    //访客id
    public static final String VISITOR_ID = "visitor_id";
    //登录用户id
    public static final String UID = "uid";
    //访客昵称
    public static final String VISITOR_NICK = "visitor_nick";

    public static final String COACH_ID = "coach_id";
    //医生电话
    public static final String COACH_PHONE = "coach_phone";
    public static final String DEVICE_NAME = "devicename";
    public static final String PHONE = "phone";
    public static final String RSSI = "rssi";
    public static final String AUTO_CON = "auto_con";

    public static final String TYPE = "type";
    public static final String TYPE_FILE = "type_file";
    public static final String PASSWORD = "password";

    public static final String CHAT_STATUES = "chat_statues";
    public static final String GROUP_CHAT_STATUES = "group_chat_statues";
    public static final String MESSAGE_STATUES = "message_statues";


    private static final String S_SUB_ID="s_sub_id";
    public static final String PRIVACY = "privacy";
    //绑定后的设备信息
    private static final String BANDED_DEVICE = "banded_device";

    /**
     * Returns "-2" when no value has been saved; the value is stored as a String.
     */
    public static String getSubId() {
        return (String) UserPrefs.getConfig(S_SUB_ID, "-2");
    }

    public static void setSubId(String sub_id) {
        UserPrefs.putConfig(S_SUB_ID, sub_id);
    }

    public static boolean isGroupChatStatues() {
        return (Boolean) UserPrefs.getConfig(GROUP_CHAT_STATUES, false);
    }

    public static void setGroupChatStatues(boolean groupChatStatues) {
        UserPrefs.putConfig(GROUP_CHAT_STATUES, groupChatStatues);
    }

    public static boolean isChatStatues() {
        return (Boolean) UserPrefs.getConfig(CHAT_STATUES, false);
    }

    public static void setChatStatues(boolean chatStatues) {
        UserPrefs.putConfig(CHAT_STATUES, chatStatues);
    }


    public static boolean isMessageStatues() {
        return (Boolean) UserPrefs.getConfig(MESSAGE_STATUES, false);
    }

    public static void setMessageStatues(boolean messageStatues) {
        UserPrefs.putConfig(MESSAGE_STATUES, messageStatues);
    }


    //是否使用电话登录
    public static boolean isPhoneLogin() {
        // Read from type_file with default true, so a fresh install reports phone login until
        // setPhoneLogin(false) is saved.
        return (boolean) UserPrefs.getPreference(TYPE_FILE, MyApplication.instance, PHONE_LOGIN, true);
    }

    /**
     * 设置phone登录方式，true手机号登录，false 微信登录
     **/
    public static void setPhoneLogin(boolean phoneLogin) {
        UserPrefs.savePreference(TYPE_FILE, MyApplication.instance, PHONE_LOGIN, phoneLogin);
    }

    //医生电话
    public static String getCoachPhone() {
        return (String) UserPrefs.getConfig(COACH_PHONE, "");
    }

    public static void setCoachPhone(String coach_phone) {
        UserPrefs.putConfig(COACH_PHONE, coach_phone);
    }


    /**
     * 获取设备连接状态
     **/
    public static boolean isConnected() {
        // Kept in type_file; false when never saved.
        return (boolean) UserPrefs.getPreference(TYPE_FILE, MyApplication.instance, IS_CONNECTED, false);
    }

    /**
     * 修改设备连接状态
     **/
    public static void setConnected(boolean connected) {
        UserPrefs.savePreference(TYPE_FILE, MyApplication.instance, IS_CONNECTED, connected);
    }

    public static String getDeviceName() {
        // Reads user_config directly, the same file setDeviceName writes through putConfig.
        return (String) UserPrefs.getPreference(USER_CONFIG, MyApplication.instance, DEVICE_NAME, "");
    }


    public static void setDeviceName(String deviceName) {
        UserPrefs.putConfig(DEVICE_NAME, deviceName);
    }


    public static String getNickName() {
        return (String) UserPrefs.getConfig(NICK_NAME, "");
    }

    public static void setNickName(String nickName) {
        UserPrefs.putConfig(NICK_NAME, nickName);
    }


    public static String getHeadUrl() {
        return (String) UserPrefs.getConfig(HEAD_URL, "");
    }

    public static void setHeadUrl(String headUrl) {
        // Replaces each \/ with / before saving, e.g. a\/b.png becomes a/b.png; a null headUrl
        // throws NullPointerException.
        UserPrefs.putConfig(HEAD_URL, headUrl.replace("\\/", "/"));
    }

    /**
     * 获取用户年龄
     ***/
    public static String getAge() {
        // Stored as text; an absent value reads as "0".
        return (String) UserPrefs.getConfig(AGE, "0");
    }

    public static void setAge(String age) {
        // An empty string is stored as "0" to match the getter's default; a null age throws
        // NullPointerException.
        if (age.isEmpty()) {
            age = "0";
        }
        UserPrefs.putConfig(AGE, age);
    }

    public static int getSex() {
        // The Integer default routes getPreference to getInt; a value stored as a string is parsed
        // by its fallback.
        return (int) UserPrefs.getConfig(SEX, 0);
    }

    public static void setSex(int sex) {
        UserPrefs.putConfig(SEX, sex);
    }

    public static float getHeight() {
        // The 0f literal boxes to Float, which selects getFloat; setHeight stores a Float through
        // the same type test.
        return (float) UserPrefs.getConfig(HEIGHT, 0f);
    }

    public static void setHeight(float height) {
        UserPrefs.putConfig(HEIGHT, height);
    }

    public static String getWeight() {
        return (String) UserPrefs.getConfig(WEIGHT, "");
    }

    public static void setWeight(String weight) {
        UserPrefs.putConfig(WEIGHT, weight);
    }


    public static String getWeixinId() {
        return (String) UserPrefs.getConfig(WEIXIN_ID, "");

    }

    public static void setWeixinId(String weixinId) {
        UserPrefs.putConfig(WEIXIN_ID, weixinId);
    }


    public static String getRssi() {
        return (String) UserPrefs.getPreference(USER_CONFIG, MyApplication.instance, RSSI, "");
    }

    public static void setRssi(String rssi) {
        UserPrefs.putConfig(RSSI, rssi);
    }

    public static Boolean getAutoCon() {
        // Default true when never saved.
        return (boolean) UserPrefs.getConfig(AUTO_CON, true);
    }

    public static void setAutoCon(Boolean autoCon) {
        UserPrefs.putConfig(AUTO_CON, autoCon);
    }

    //是否是第一次登陆
    public static boolean isFirstLogin() {
        // Default true, so a fresh install counts as first login until false is saved.
        return (boolean) UserPrefs.getPreference(TYPE_FILE, MyApplication.instance, FIRST_LOGIN, true);
    }


    public static void setFirstLogin(boolean login) {
        UserPrefs.savePreference(TYPE_FILE, MyApplication.instance, FIRST_LOGIN, login);
    }

    // 是否第一次打开
    public static boolean isFirstInstallation() {
        // Default true until setFirstInstallation(false) is saved to type_file.
        return (boolean) UserPrefs.getPreference(TYPE_FILE, MyApplication.instance, FIRST_INSTALLATION, true);
    }

    public static void setFirstInstallation(boolean isFirstInstallation) {
        UserPrefs.savePreference(TYPE_FILE, MyApplication.instance, FIRST_INSTALLATION, isFirstInstallation);
    }


    public static String getPhone() {
        return (String) UserPrefs.getPreference(USER_CONFIG, MyApplication.instance, PHONE, "");
    }

    public static void setPhone(String phone) {
        UserPrefs.putConfig(PHONE, phone);
    }

    public static String getPassword() {
        // Read directly from user_config, the file setPassword writes through putConfig.
        return (String) UserPrefs.getPreference(USER_CONFIG, MyApplication.instance, PASSWORD, "");
    }

    public static void setPassword(String password) {
        UserPrefs.putConfig(PASSWORD, password);
    }


    public static String getToken() {
        return (String) UserPrefs.getConfig(TOKEN, "");
    }

    public static void setToken(String token) {
        UserPrefs.putConfig(TOKEN, token);
    }


    //隐私政策是否同意
    public static boolean isPrivacy() {
        return (boolean) getConfig(PRIVACY, false);
    }

    public static void setPrivacy(boolean privacy) {
        UserPrefs.putConfig(PRIVACY, privacy);
    }

    //邀请开关状态
    public static boolean getInviteStatus() {
        // Uses the literal key invite_status, which has no constant; both accessors must spell it
        // the same way.
        return (boolean) getConfig("invite_status", false);
    }

    public static void setInviteStatus(boolean inviteStatus) {
        UserPrefs.putConfig("invite_status", inviteStatus);
    }


    //登录方式标记
    public static void setLoginFlag(String loginFlag) {
        // login_flag and mobile_bound are written here but have no getter in this class.
        UserPrefs.putConfig("login_flag", loginFlag);
    }

    //账号是否已绑定手机号
    public static void setMobileBound(boolean mobileBound) {
        UserPrefs.putConfig("mobile_bound", mobileBound);
    }


    //获取医生id
    public static String getCoachId() {
        return (String) UserPrefs.getConfig(COACH_ID, "");
    }

    public static void setCoachId(String coachId) {
        UserPrefs.putConfig(COACH_ID, coachId);
    }

    public static String getAccountId() {
        return (String) UserPrefs.getConfig(ACCOUNT_ID, "");
    }

    public static void setAccountId(String accountId) {
        UserPrefs.putConfig(ACCOUNT_ID, accountId);
    }


    public static String getVisitorId() {
        // Visitor and user ids live in type_file and read as "0" when unset.
        return (String) UserPrefs.getPreference(TYPE_FILE, MyApplication.instance, VISITOR_ID, "0");
    }

    public static void setVisitorId(String vid) {
        UserPrefs.savePreference(TYPE_FILE, MyApplication.instance, VISITOR_ID, vid);
    }

    public static String getUid() {
        return (String) UserPrefs.getPreference(TYPE_FILE, MyApplication.instance, UID, "0");
    }

    public static void setUid(String id) {
        UserPrefs.savePreference(TYPE_FILE, MyApplication.instance, UID, id);
    }

    public static String getVisitorNick() {
        return (String) UserPrefs.getPreference(TYPE_FILE, MyApplication.instance, VISITOR_NICK, "");
    }

    public static void setVisitorNick(String id) {
        UserPrefs.savePreference(TYPE_FILE, MyApplication.instance, VISITOR_NICK, id);
    }

    public static String getType() {
        // TYPE is a key inside user_config, unrelated to the TYPE_FILE file name.
        return (String) UserPrefs.getConfig(TYPE, "");
    }

    public static void setType(String type) {
        UserPrefs.putConfig(TYPE, type);
    }

    //获取已绑定信息
    public static String getBandedDevice() {
        return (String) UserPrefs.getPreference(USER_CONFIG, MyApplication.instance, BANDED_DEVICE, "");
    }

    public static void setBandedDevice(String deviceName) {
        UserPrefs.putConfig(BANDED_DEVICE, deviceName);
    }

    /**
     * 根据key存储配置，保存到默认sharedPreferences文件
     *
     * @param key 键
     * @param value 值
     */
    public static void putConfig(String key, Object value) {
        // Always targets user_config; the commit result from savePreference is dropped.
        UserPrefs.savePreference(USER_CONFIG, MyApplication.instance, key, value);
    }


    /**
     * 通过key获取配置，从默认sharedPreferences文件
     *
     * @param key 键
     * @param defaultValue 默认值
     */
    public static Object getConfig(String key, Object defaultValue) {
        // Always reads user_config; the caller casts the returned Object to the default's type.
        return UserPrefs.getPreference(USER_CONFIG, MyApplication.instance, key, defaultValue);
    }


    /**
     * 保存一对key-value到指定文件
     *
     * @param prefFileName fileNmae 文件名
     * @param context 上下文
     * @param key 键
     * @param value 值
     */
    public static boolean savePreference(String prefFileName, Context context, String key, Object value) {
        boolean result = false;
        // Dispatch uses the simple class name, so only String, Integer, Boolean, Float and Long
        // are stored; any other type puts nothing yet still commits. A null value throws
        // NullPointerException here.
        String type = value.getClass().getSimpleName();
        SharedPreferences.Editor editor = context.getApplicationContext().
                getSharedPreferences(prefFileName, Context.MODE_PRIVATE).edit();
        if ("String".equals(type)) {
            editor.putString(key, (String) value);
        } else if ("Integer".equals(type)) {
            editor.putInt(key, (Integer) value);
        } else if ("Boolean".equals(type)) {
            editor.putBoolean(key, (boolean) value);
        } else if ("Float".equals(type)) {
            editor.putFloat(key, (float) value);
        } else if ("Long".equals(type)) {
            editor.putLong(key, (long) value);
        }
        // commit writes synchronously and returns whether the write succeeded.
        result = editor.commit();
        return result;
    }


    /**
     * 根据key获取值，从指定文件
     *
     * @param fileName fileNmae 文件名
     * @param context 上下文
     * @param key 键
     * @param defaultValue 默认值
     */
    public static Object getPreference(String fileName, Context context, String key, Object defaultValue) {
        // The default's runtime type picks the getter, so a null default throws here and a default
        // of any other type is returned unchanged.
        String type = defaultValue.getClass().getSimpleName();
        SharedPreferences sharedPref = context.getSharedPreferences(
                fileName, Context.MODE_PRIVATE);
        if ("String".equals(type)) {
            try {
                // If the key holds an int, getString throws ClassCastException and the stored int
                // comes back as text, e.g. 5 becomes "5"; any other stored type gives "0".
                return sharedPref.getString(key, (String) defaultValue);
            } catch (ClassCastException e) {
                try {
                    return sharedPref.getInt(key, 0) + "";
                } catch (Exception ex) {
                    return "0";
                }
            }
        } else if ("Integer".equals(type)) {
            try {
                // If the key holds a string it is parsed, e.g. "42" gives 42; a non-numeric string
                // gives 0.
                return sharedPref.getInt(key, (Integer) defaultValue);
            } catch (ClassCastException e) {
                try {
                    return Integer.parseInt(sharedPref.getString(key, String.valueOf(defaultValue)));
                } catch (Exception ex) {
                    return 0;
                }
            }
        } else if ("Boolean".equals(type)) {
            // Boolean, Float and Long have no fallback: a value stored under another type throws
            // ClassCastException to the caller.
            return sharedPref.getBoolean(key, (boolean) defaultValue);
        } else if ("Float".equals(type)) {
            return sharedPref.getFloat(key, (Float) defaultValue);
        } else if ("Long".equals(type)) {
            return sharedPref.getLong(key, (Long) defaultValue);
        }
        return defaultValue;
    }

}
