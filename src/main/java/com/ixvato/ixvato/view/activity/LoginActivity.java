/*
 * Drives the sign-in screen: phone plus password, phone plus SMS code, or WeChat authorization
 * through the UMeng SDK. A successful server response goes through saveUserInfo and then
 * connectRongCloud. saveUserInfo copies the profile into the local database and UserPrefs on a
 * background thread. connectRongCloud connects the RongCloud chat client, re-registers chat
 * extension modules by user type and routes to either the profile-completion screen or the main
 * screen. The selected state of tvAccountLogin is the shared switch that decides which fields
 * validateInput checks and which login endpoint login() calls.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.ixvato.ixvato.MainActivity2;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.AuthCodeInfo;
import com.ixvato.ixvato.bean.GetRongYunToken;
import com.ixvato.ixvato.bean.LoginInfo;
import com.ixvato.ixvato.databinding.LoginBinding;
import com.ixvato.ixvato.db.Dao.UserDao;
import com.ixvato.ixvato.db.entity.UserInfo2;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.rongyun.ConversationExtensionModule;
import com.ixvato.ixvato.rongyun.VideoExtensionModule;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.CodeCountDownTimer;
import com.ixvato.ixvato.utils.LogHelper;
import com.ixvato.ixvato.utils.ToastUtils;
import com.ixvato.ixvato.utils.UserPrefs;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.functions.Consumer;
import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The UI comes from the LoginBinding built on activity_login. The views handed to
 * setClickListeners in initData are the ones whose ids onClick switches on.
 */
public class LoginActivity extends BaseActivity<LoginBinding> {
    /**
     * Counts token re-fetches after onTokenIncorrect. It starts at 0 and is only ever incremented,
     * so the three-retry limit spans every connection attempt made by this activity instance.
     */
    private int tokenRetryCount;
    /**
     * Holds the most recent send-code countdown so onDestroy can cancel it. It stays null until a
     * sendAuthCode call gets past the empty-phone check.
     */
    private CodeCountDownTimer countDownTimer = null;


    /**
     * Stores the logged-in profile twice: as a UserInfo2 row keyed by the account id used as sub
     * id, and as separate UserPrefs values. The work runs on a new plain thread, and callers do
     * not wait for it. connectRongCloud is started right after, so navigation can begin before
     * these writes finish.
     */
    private void saveUserInfo(final LoginInfo.DataBean data) {

        // A weak reference, so the background thread does not keep the activity alive if it
        // finishes first.
        final WeakReference<Context> activityRef = new WeakReference<>(LoginActivity.this);
        new Thread(){
            public void run() {
                UserDao userDao = new UserDao(activityRef.get());
                // Looks up an existing row by sub id so a repeat login updates that row instead of
                // adding another. For example, id 42 searches for "42".
                UserInfo2 user = userDao.findBySubId(String.valueOf(data.getId()));
                if (user == null) {
                    user = new UserInfo2();
                }
                user.setCoachId(data.getMyCoachId());
                user.setBirthday(data.getBirthday());
                user.setEmail(data.getEmail());
                user.setHeadIcon(data.getHeadUrl());
                // Numeric fields go through String.valueOf, so an unset height of 0 is stored as
                // "0", not as an empty string.
                user.setHeight(String.valueOf(data.getHeight()));
                user.setNickName(data.getNickName());
                user.setPhone(data.getMobile());
                user.setWeight(String.valueOf(data.getWeight()));
                user.setType(String.valueOf(data.getType()));
                user.setSSubId(String.valueOf(data.getId()));
                user.setAge(String.valueOf(data.getAge()));
                user.setSex(String.valueOf(data.getSex()));
                userDao.save(user);

                //保存个人信息文档
                UserPrefs.setNickName(data.getNickName());//昵称
                UserPrefs.setCoachId(data.getMyCoachId());//教练id
                UserPrefs.setHeadUrl(data.getHeadUrl());//头像URL
                UserPrefs.setHeight(data.getHeight());//身高
                UserPrefs.setSubId(String.valueOf(data.getId()));//编号
                // The same id is written under the sub id, uid and account id keys, so all three
                // read back the same value.
                UserPrefs.setUid(String.valueOf(data.getId()));
                // This is the session token from the login data. The WeChat 102 and 103 branches
                // write the response message into this same key instead.
                UserPrefs.setToken(data.getToken());//用户token
                UserPrefs.setAccountId(String.valueOf(data.getId()));//用户id
                UserPrefs.setType(String.valueOf(data.getType()));//当前用户类型
                UserPrefs.setAge(String.valueOf(data.getAge()));//当前年龄
                UserPrefs.setSex(data.getSex());//当前性别
                UserPrefs.setWeight(String.valueOf(data.getWeight()));//体重
            }
        }.start();

    }

    /**
     * Connects the chat client with the token in the login data and picks the next screen. There
     * are three outcomes: success, connect error, and a rejected token. A rejected token triggers
     * a fresh token fetch that re-enters this method. Every onward route uses the same rule:
     * height 0 or age under 5 opens FillInformationActivity, otherwise MainActivity2.
     */
    private void connectRongCloud(final LoginInfo loginInfo) {


        String RongToken = loginInfo.getData().getRongCloudToken();//融云token
        // An empty or null token skips the connection and opens the profile-completion screen
        // directly. On this path the activity is not finished.
        if (!TextUtils.isEmpty(RongToken)) {
            // Connects only when the current process name equals the package name, which is the
            // app's main process. In any other process, neither connection nor navigation happens,
            // but the extension modules are still reset below.
            if (getApplicationInfo().packageName.equals(AppUtils.getCurProcessName(getApplicationContext()))) {

                RongIM.connect(RongToken, new RongIMClient.ConnectCallback() {
                    @Override
                    public void onSuccess(String userId) {
                        handleConnected(userId);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        // 连接融云失败
                        hideLoading();
                        // Connection-status listening is turned off on failure here and turned on
                        // in handleConnected.
                        setConnectionListenerEnabled(false);
                        // A failed chat connection does not block login; the user still moves on.
                        // Example: height 170 and age 3 gives 3 < 5, so FillInformationActivity
                        // opens.
                        if ((loginInfo.getData().getHeight() == 0) || loginInfo.getData().getAge() < 5) {
                            startActivity(new Intent(getApplicationContext(), FillInformationActivity.class));
                        } else {
                            startActivity(new Intent(getApplicationContext(), MainActivity2.class));
                        }
                        LogHelper.logDebugFormat("LoginActivity", "--errorCode" + errorCode.toString());
                        // Finishing after startActivity removes this screen from the back stack,
                        // so Back does not return to login.
                        finish();
                    }

                    @Override
                    public void onTokenIncorrect() {
                        // token 无效重试
                        if (tokenRetryCount < 3) {
                            tokenRetryCount++;
                            LogHelper.logDebugFormat("LoginActivity", "--Token");
                            // On success the new token is written into loginInfo and
                            // connectRongCloud runs again, including its resetExtensionModules
                            // call.
                            fetchRongCloudToken(loginInfo);
                        } else {
                            hideLoading();
                            // After the final rejection, routing matches onError, but
                            // setConnectionListenerEnabled is not called on this path.
                            AppUtils.showToast(AppContext.context, "聊天系统登录失败!");
                            if ((loginInfo.getData().getHeight() == 0) || loginInfo.getData().getAge() < 5) {
                                startActivity(new Intent(getApplicationContext(), FillInformationActivity.class));
                            } else {
                                startActivity(new Intent(getApplicationContext(), MainActivity2.class));
                            }
                            finish();
                        }
                    }

                    // The shared success handler shows a centered toast and then routes by height
                    // and age. Of the three connect outcomes, only this one sets RESULT_OK before
                    // finishing.
                    private void handleConnected(String userId) {
                        // 连接成功
                        hideLoading();
                        setConnectionListenerEnabled(true);
                        LogHelper.logDebugFormat("LoginActivity", "--onSuccess" + userId);
                        Toast toast = Toast.makeText(AppContext.context, "登录成功", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        // 身高或年龄未填写时先完善信息，否则进入主页
                        if ((loginInfo.getData().getHeight() == 0) || loginInfo.getData().getAge() < 5) {
                            startActivity(new Intent(getApplicationContext(), FillInformationActivity.class));
                        } else {
                            startActivity(new Intent(getApplicationContext(), MainActivity2.class));
                        }
                        setResult(RESULT_OK);
                        finish();
                    }
                });
            }
        } else {
            hideLoading();
            ToastUtils.showShortToast("请补全信息");
            startActivity(new Intent(getApplicationContext(), FillInformationActivity.class));
        }
        // Sits outside the token check, so it runs in every branch right after the connect request
        // is issued. The modules therefore match the user type even when the connection later
        // fails or no token was present.
        resetExtensionModules(loginInfo);
    }


    //微信登录
    @SuppressLint("CheckResult")
    private void weixinLogin(String openid, String header, String nickName, String sex) {
        // Sends the WeChat id from the authorization callback to the server and branches on the
        // result code. Code 0 continues exactly like a successful phone login. Code 101 hands the
        // WeChat profile to WeiXinLoginActivity. Codes 102 and 103 open the password or profile
        // screen. The 101, 102 and 103 branches set RESULT_OK but leave this activity open.
        showLoadingMessage("微信登录中");
        ApiClientA.getService(getApplicationContext())
                .loginWithWeChat(openid)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<LoginInfo>() {
                        @Override
                        public void accept(final LoginInfo loginInfo) {
                            switch (loginInfo.getCode()) {
                                case 0://已绑定
                                    // The WeChat id is remembered only once the server reports the
                                    // account as bound.
                                    UserPrefs.setWeixinId(openid);
                                    saveUserInfo(loginInfo.getData());
                                    connectRongCloud(loginInfo);
                                    break;
                                case 101://未绑定
                                    // These keys are what the "map" extra carries to
                                    // WeiXinLoginActivity. A HashMap is Serializable, so the cast
                                    // for putExtra holds.
                                    Map<String, String> map = new HashMap<>();
                                    map.put("unionid", openid);
                                    map.put("head_url", header);
                                    map.put("nick_name", nickName);
                                    map.put("gender", sex);
                                    startActivity(new Intent(LoginActivity.this, WeiXinLoginActivity.class).putExtra("map", (Serializable) map));
                                    setResult(RESULT_OK);
                                    break;
                                case 102://未设置密码
                                    // For codes 102 and 103, the message field is stored as the
                                    // token rather than shown as text.
                                    UserPrefs.setToken(loginInfo.getMessage());
                                    startActivity(new Intent(LoginActivity.this, SetPassActivity.class));
                                    setResult(RESULT_OK);
                                    break;
                                case 103://未填写个人信息
                                    UserPrefs.setToken(loginInfo.getMessage());
                                    startActivity(new Intent(LoginActivity.this, FillInformationActivity.class));
                                    setResult(RESULT_OK);
                                    break;
                                default:
                                    // Any other code, including unexpected ones, shows the server
                                    // message through onError2.
                                    onError2(loginInfo.getMessage());
                                    break;
                            }
                            // onData receives every response. hideLoading runs for every code,
                            // including 0, where the connect callbacks also hide it later.
                            onData(loginInfo.toString());
                            hideLoading();
                        }
                    }
                        ,
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                // Network and parsing failures go to handleError. No navigation
                                // happens on this path.
                                handleError(throwable, LoginActivity.this);
                                hideLoading();
                            }
                        }

                );
    }

    /**
     * Swaps the chat input extensions for the logged-in user. It removes the
     * DefaultExtensionModule and ConversationExtensionModule found, keeps any
     * VideoExtensionModule, and registers a new ConversationExtensionModule. Because the found
     * conversation module is removed before the new one is added, repeated calls such as token
     * retries replace the module rather than adding one per call.
     */
    private void resetExtensionModules(LoginInfo loginInfo) {
        List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
        IExtensionModule defaultModule = null;
        IExtensionModule conversationModule = null;
        // The scan only records the last module of each type. Unregistering happens after the
        // loop, so the list is not changed while it is being iterated.
        for (int i = 0; i < moduleList.size(); i++) {
            IExtensionModule module = moduleList.get(i);
            if (module instanceof DefaultExtensionModule)
                defaultModule = module;
            else if (module instanceof VideoExtensionModule) {
                // 视频扩展保持注册
            } else if (module instanceof ConversationExtensionModule)
                conversationModule = module;
        }
        if (defaultModule != null)
            RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
        if (conversationModule != null)
            RongExtensionManager.getInstance().unregisterExtensionModule(conversationModule);
        String userType = String.valueOf(loginInfo.getData().getType());
        // Example: getType() 5 becomes "5", so the module gets true; type 1 becomes "1", so it
        // gets false.
        if (TextUtils.equals("3", userType) || TextUtils.equals("5", userType)) {
            RongExtensionManager.getInstance().registerExtensionModule(new ConversationExtensionModule(true));
        } else {
            RongExtensionManager.getInstance().registerExtensionModule(new ConversationExtensionModule(false));
        }
    }

    /**
     * Requests a fresh chat token by account id, stores it in the same LoginInfo and reconnects.
     * Its only caller is onTokenIncorrect, so each call here uses up one retry counted in
     * tokenRetryCount.
     */
    @SuppressLint("CheckResult")
    private void fetchRongCloudToken(final LoginInfo loginInfo) {
        ApiClientA.getInstance(getApplicationContext())
                .create(ApiService.class)
                .getRongYunToken(loginInfo.getData().getId())
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<GetRongYunToken>() {
                        @Override
                        public void accept(GetRongYunToken response) {
                            // Updating loginInfo in place is how connectRongCloud sees the new
                            // token: it reads it from the same object.
                            loginInfo.getData().setRongCloudToken(response.getData());
                            connectRongCloud(loginInfo);
                        }
                    }
                        ,
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                // A failed fetch is only reported. It does not reconnect, navigate
                                // or hide the loading indicator.
                                handleError(throwable, LoginActivity.this);
                            }
                        }

                );
    }

    /**
     * Watches both the phone and password fields so the login button's selected state follows
     * their contents while typing. It also registers the clickable views.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        //输入手机号
        getBinding().phoneInclude.activityInputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The phone watcher passes 1 and the password watcher passes 0. updateLoginButton
                // reads both fields directly, not these arguments.
                updateLoginButton(s, 1);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        getBinding().passwordInclude.editInputNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateLoginButton(s, 0);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The two mode tabs, the send-code button, the clear icon and the eye icon are all here.
        // Their ids are matched in onClick.
        setClickListeners(getBinding().tvForgetPassword,
                getBinding().tvLoginInto,
                getBinding().imgRegisterWeixin,
                getBinding().tvRegisterWeixinLogin,
                getBinding().tvCodeLogin,
                getBinding().passwordInclude.imgShowPass,
                getBinding().phoneInclude.imgIsError,
                getBinding().tvRegisterTop,
                getBinding().tvAccountLogin,
                getBinding().codeInclude.tvSendCode

        );
    }

    @Override
    protected void initView(LoginBinding b, Bundle savedInstanceState) {
        // Restores saved credentials and resets the login flag to "0". Selecting the password tab
        // makes validateInput and login start on the password path.
        loadSavedAccount();
        UserPrefs.setLoginFlag("0");
        b.tvAccountLogin.setSelected(true);
        b.passwordInclude.editInputNewPassword.setHint("请输入密码");
    }

    public void updateLoginButton(CharSequence s, int type) {
        // The button is selected when at least one trimmed field is non-empty, and unselected only
        // when both are empty. Example: phone "138" with an empty password gives selected; spaces
        // only in both gives unselected.
        String mobile = getBinding().phoneInclude.activityInputPhone.getText().toString().trim();
        String pass = getBinding().passwordInclude.editInputNewPassword.getText().toString().trim();
        if (TextUtils.isEmpty(mobile) && TextUtils.isEmpty(pass)) {
            getBinding().tvLoginInto.setSelected(false);
        } else {
            getBinding().tvLoginInto.setSelected(true);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    public void loadSavedAccount() {
        // Pre-fills the phone and password saved by the last successful phone login. With no saved
        // phone, only the hint is set.
        String savedPhone = UserPrefs.getPhone();
        if (!TextUtils.isEmpty(savedPhone)) {
            getBinding().phoneInclude.activityInputPhone.setText(savedPhone);
            getBinding().passwordInclude.editInputNewPassword.setText(UserPrefs.getPassword());
        } else {
            getBinding().phoneInclude.activityInputPhone.setHint(R.string.activity_register_input_account);
        }
        // Re-evaluates the button so its state matches the pre-filled text.
        updateLoginButton(savedPhone, 1);
    }

    @SuppressLint("CheckResult")
    private void login() {
        // Returns before the loading dialog appears if a required field is empty.
        if (!validateInput()) {
            return;
        }
        final String mobile = getBinding().phoneInclude.activityInputPhone.getText().toString().trim();
        final String pwd = getBinding().passwordInclude.editInputNewPassword.getText().toString().trim();
        // The code field is read in both modes, but only the value matching the selected mode is
        // sent.
        String code = getBinding().codeInclude.editInputCode.getText().toString().trim();

        // tvAccountLogin picks the endpoint: when selected, login(mobile, pwd); otherwise
        // loginBySms(mobile, code). Both produce a LoginInfo, so one subscriber handles either.
        showLoadingMessage("正在登录中，请稍候...");
        (getBinding().tvAccountLogin.isSelected()
                ? ApiClientA.getService(getApplicationContext()).login(mobile, pwd)
                : ApiClientA.getService(getApplicationContext()).loginBySms(mobile, code))
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<LoginInfo>() {
                    @Override
                    public void accept(LoginInfo loginInfo) {
                        if (loginInfo.getCode() == 0) {
                            // The mobile-bound flag reflects whether the server profile carries a
                            // mobile number.
                            UserPrefs.setMobileBound(!TextUtils.isEmpty(loginInfo.getData().getMobile()));
                            UserPrefs.setPhone(mobile);
                            // The stored phone and password are what loadSavedAccount fills in
                            // next time. In SMS mode, pwd is whatever the hidden password field
                            // holds.
                            UserPrefs.setPassword(pwd);
                            UserPrefs.setWeixinId(loginInfo.getData().getUnionid());//unionid
                            saveUserInfo(loginInfo.getData());
                            connectRongCloud(loginInfo);
                        } else {
                            // On code 0, loading stays visible until a connectRongCloud path hides
                            // it. Any other code hides it here.
                            hideLoading();
                            onError2(loginInfo.getMessage());
                        }
                        onData(loginInfo.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LoginActivity.this.handleError(throwable, LoginActivity.this);
                        hideLoading();
                    }
                });
    }

    //判断输入
    public boolean validateInput() {
        // Checks only emptiness, not format. The phone is always checked, then the password in
        // password mode or the code in SMS mode. Only the first missing field shows a toast.
        String mobile = getBinding().phoneInclude.activityInputPhone.getText().toString();
        String password = getBinding().passwordInclude.editInputNewPassword.getText().toString();
        String code = getBinding().codeInclude.editInputCode.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            AppUtils.showToast(AppContext.context, "账户不能为空!");
            return false;
        }
        if (getBinding().tvAccountLogin.isSelected()) {//检查密码
            if (TextUtils.isEmpty(password)) {
                AppUtils.showToast(AppContext.context, "密码不能为空!");
                return false;
            }
        } else {//检测验证码
            if (TextUtils.isEmpty(code)) {
                ToastUtils.showShortToast("请输入验证码!");
                return false;
            }
        }
        return true;
    }


    public void registerChatExtension() {
        // Adds a VideoExtensionModule to the RongCloud extension list. resetExtensionModules
        // leaves such a module registered.
        RongExtensionManager.getInstance().registerExtensionModule(new VideoExtensionModule());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result to UMShareAPI lets the WeChat authorization started by
        // getPlatformInfo reach the listener built in onClick.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @SuppressLint("CheckResult")
    private void sendAuthCode() {
        // Requests an SMS code for the entered phone. The countdown starts before the request is
        // sent and keeps running even if the server rejects it.
        final String phone = getBinding().phoneInclude.activityInputPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShortToast("请输入账户");
            return;
        }
        // 60 * 1000L is 60000 ms in total with a 1000 ms interval, giving 60 ticks. The finish
        // text then restores the send-code label.
        countDownTimer = new CodeCountDownTimer(getBinding().codeInclude.tvSendCode, 60 * 1000L, 1000L);
        countDownTimer.setMode(0);
        countDownTimer.setFinishText(AppContext.context.getString(R.string.activity_register_send_code));
        countDownTimer.start();

        ApiClientA.getService(getApplicationContext())
                .sendAuthCode(phone, 4)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<AuthCodeInfo>() {
                    @Override
                    public void accept(AuthCodeInfo authCodeInfo) {
                        // A non-zero code shows the server's message instead of the success toast.
                        if (authCodeInfo.getCode() != 0) {
                            AppUtils.showToast(AppContext.context, authCodeInfo.getMessage());
                            return;

                        } else {
                            AppUtils.showToast(AppContext.context, "验证码发送成功");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        handleError(throwable, LoginActivity.this);
                    }
                });
    }


    @Override
    public void onClick(@NonNull View v) {
        // Dispatches clicks by view id. The two tabs toggle each other's selection and swap the
        // visible input panel; login and validateInput read that selection.
        switch (v.getId()) {
            case R.id.img_is_error://清空
                // The clear icon acts only while it is unselected.
                if (!v.isSelected()) {
                    getBinding().phoneInclude.activityInputPhone.setText("");
                    getBinding().phoneInclude.activityInputPhone.setHint(getString(R.string.activity_register_input_account));
                }
                break;
            case R.id.img_register_weixin_login://微信登陆
            case R.id.tv_register_weixin_login://微信登陆
                // The loading dialog shown here is hidden in onError or onCancel, or by
                // weixinLogin once the server replies.
                showLoadingMessage("授权中");
                UMAuthListener umAuthListener = new UMAuthListener() {
                    /**
                     * @desc 授权开始的回调
                     * @param platform 平台名称
                     */
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                    }

                    /**
                     * @desc 授权成功的回调
                     * @param platform 平台名称
                     * @param data 用户资料返回
                     */
                    @Override
                    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

                        ToastUtils.showShortToast("授权成功");
                        Log.e("weixin", data.keySet().toString());
                        // Without a uid, nothing is sent to the server.
                        if (TextUtils.isEmpty(data.get("uid"))) {
                            ToastUtils.showShortToast("暂无用户信息");
                            return;
                        }
                        // Any gender other than exactly "男", including a missing value, maps to
                        // "2".
                        String sex = "男".equals(data.get("gender")) ? "1" : "2";
                        String img_url = "http://static.example//uploads//2019-05-28//13-49-08_5ceccbd4959fa.jpg";
                        // Falls back to the built-in default avatar when iconurl is empty.
                        img_url = TextUtils.isEmpty(data.get("iconurl")) ? img_url : data.get("iconurl");
                        weixinLogin(data.get("uid"), img_url, data.get("name"), sex);
                    }

                    /**
                     * @desc 授权失败的回调
                     * @param platform 平台名称
                     * @param t 错误原因
                     */
                    @Override
                    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                        ToastUtils.showShortToast("授权失败");
                        hideLoading();
                    }

                    /**
                     * @desc 授权取消的回调
                     * @param platform 平台名称
                     */
                    @Override
                    public void onCancel(SHARE_MEDIA platform, int action) {
                        ToastUtils.showShortToast("取消授权");
                        hideLoading();
                    }
                };
                // Runs the WeChat authorization and fetches the profile. Results reach the
                // listener through the onActivityResult forwarding.
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, umAuthListener);
                break;
            case R.id.img_show_pass://显示密码
                showPass(v);
                break;
            case R.id.tv_login_into://登陆
                login();
                break;
            case R.id.tv_register_top:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_forget_password://忘记密码
                startActivity(new Intent(this, ForgotPasswordActivity.class));
                // Among the click targets here, only this navigation sets RESULT_OK, and this
                // activity stays open.
                setResult(RESULT_OK);
                break;
            case R.id.tv_send_code://发送短信
                sendAuthCode();
                break;
            case R.id.tv_account_login://密码登录
                // Switches to password mode and shows the forgot-password link again.
                v.setSelected(true);
                getBinding().tvCodeLogin.setSelected(false);
                getBinding().codeInclude.getRoot().setVisibility(View.GONE);
                getBinding().passwordInclude.getRoot().setVisibility(View.VISIBLE);
                getBinding().tvForgetPassword.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_code_login://验证码登录
                v.setSelected(true);
                getBinding().tvAccountLogin.setSelected(false);
                getBinding().codeInclude.getRoot().setVisibility(View.VISIBLE);
                getBinding().passwordInclude.getRoot().setVisibility(View.GONE);
                // INVISIBLE rather than GONE keeps the link's space in the layout while in SMS
                // mode.
                getBinding().tvForgetPassword.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            // Cancelling stops the timer from updating tvSendCode after the activity is destroyed.
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    //显示密码
    public void showPass(View view) {
        // Toggles masking based on the eye icon's selected state: selected shows plain text,
        // unselected masks. An empty field returns early, so the icon state does not change.
        if (TextUtils.isEmpty(getBinding().passwordInclude.editInputNewPassword.getText().toString())) {
            return;
        }
        view.setSelected(!view.isSelected());
        if (view.isSelected()) {
            getBinding().passwordInclude.editInputNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            getBinding().passwordInclude.editInputNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Puts the cursor after the last character once the transformation method changes.
        getBinding().passwordInclude.editInputNewPassword.setSelection(getBinding().passwordInclude.editInputNewPassword.getText().length());
    }
}
