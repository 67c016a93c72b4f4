/*
 * Completes a WeChat sign-in by tying it to a phone number: the user enters a phone, requests an
 * SMS code and submits both. bindAccount adds them to the WeChat fields passed in the "map" extra,
 * posts the result to bindWeChat and routes by response code. Code 0 stores the account and,
 * outside bind mode, connects to RongIM; 102 goes to password setup, and 103 goes to profile
 * completion. connectRongIm and fetchRongToken call each other to retry a rejected token. Every
 * RongIM outcome then opens a next screen chosen from the stored height and age.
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
import android.view.View;

import com.ixvato.ixvato.MainActivity2;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.AuthCodeInfo;
import com.ixvato.ixvato.bean.GetRongYunToken;
import com.ixvato.ixvato.bean.LoginInfo;
import com.ixvato.ixvato.databinding.WeixinLoginBinding;
import com.ixvato.ixvato.db.Dao.UserDao;
import com.ixvato.ixvato.db.entity.UserInfo2;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.LogHelper;
import com.ixvato.ixvato.utils.SmsCodeTimer;
import com.ixvato.ixvato.utils.ToastUtils;
import com.ixvato.ixvato.utils.UserPrefs;

import io.reactivex.functions.Consumer;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class WeiXinLoginActivity extends BaseActivity<WeixinLoginBinding> {
    /**
     * Key under which SmsCodeTimer applies its send limit and countdown for this screen.
     */
    private final String smsTag = "weixinloginsmscode";
    private String account = "";
    private boolean bindMode = false;//绑定模式下不进行融云连接
    private LoginInfo loginInfo;
    /**
     * Counts token refetches over the lifetime of this activity; after three, onTokenIncorrect
     * stops retrying and moves on.
     */
    private int tokenRetryCount;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        getBinding().includePhone.activityInputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit updates the clear icon's selected state, which deletePhone reads.
                updateClearIcon(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        setClickListeners(getBinding().baseTitle.layoutArrowBack, getBinding().includePhone.imgIsError, getBinding().includeCode.tvSendCode,getBinding().tvWeixinLoginOk);
    }

    @Override
    protected void initView(WeixinLoginBinding binding, Bundle savedInstanceState) {
        // Bind mode is on only when the "account" extra is present and non-empty.
        account = getIntent().getStringExtra("account");
        bindMode = (!TextUtils.isEmpty(account));
        getBinding().baseTitle.tvTitle.setText(getString(R.string.activity_weixin_logins));
    }

    /**
     * The icon is selected while the field holds any text and unselected when it is empty.
     */
    public void updateClearIcon(CharSequence s) {
        if (TextUtils.isEmpty(s.toString())) {
            getBinding().includePhone.imgIsError.setSelected(false);
        } else {
            getBinding().includePhone.imgIsError.setSelected(true);
        }
    }

    public void deletePhone(View view) {
        // Tapping the icon while the field is empty does nothing.
        if (view.isSelected()) {
            getBinding().includePhone.activityInputPhone.setText("");
            getBinding().includePhone.activityInputPhone.setHint(getString(R.string.activity_register_input_phone));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_weixin_login;
    }


    /**
     * Checks only that the phone and code are non-empty, phone first, so each tap shows at most
     * one toast.
     */
    public boolean validateInput() {
        String phone = getBinding().includePhone.activityInputPhone.getText().toString();
        String code = getBinding().includeCode.editInputCode.getText().toString();
        String error = null;
        if (TextUtils.isEmpty(phone)) {
            error = "手机号不能为空!";
        } else if (TextUtils.isEmpty(code)) {
            error = "验证码不能为空!";
        }
        if (error != null) {
            AppUtils.showToastNow(this, error);
            return false;
        }
        return true;
    }

    @Override
    public void onClick(@NonNull View view) {
        switch (view.getId()) {
            case R.id.img_is_error:
                deletePhone(view);
                break;
            case R.id.layout_arrow_back:
                finish();
                break;
            case R.id.tv_weixin_login_ok:
                if (validateInput()) {
                    // The button stays disabled until bindAccount's response or error handler
                    // re-enables it, which blocks repeated submissions.
                    view.setEnabled(false);
                    if (bindMode) {
                        bindAccount(view);
                    } else {
                        bindAccount(view);
                    }
                }
                break;
            case R.id.tv_send_code:
                sendSmsCode();
                break;
        }
    }

    //绑定账号
    @SuppressLint("CheckResult")
    private void bindAccount(View view) {
        showLoadingMessage("绑定中");
        String phone = getBinding().includePhone.activityInputPhone.getText().toString();
        String code = getBinding().includeCode.editInputCode.getText().toString();
        // The WeChat fields come from the caller's "map" extra. The phone is added as "name" and
        // the code as "code", and the same map later supplies unionid, gender and nick_name to the
        // response handling.
        final HashMap<String, String> params = (HashMap<String, String>) getIntent().getSerializableExtra("map");
        params.put("name", phone);
        params.put("code", code);
        ApiClientA.getInstance(getApplicationContext()).create(ApiService.class)
                .bindWeChat(params)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<LoginInfo>() {

                    @Override
                    public void accept(LoginInfo data) {
                        int code = data.getCode();
                        switch (code) {
                            // Code 0 means the account is bound and complete. SplashingActivity
                            // starts first, and outside bind mode RongIM connects as well; its
                            // callbacks arrive after this finish and start MainActivity2 or
                            // FillInformationActivity themselves.
                            case 0:
                                UserPrefs.setWeixinId(params.get("unionid"));
                                UserPrefs.setPhone(params.get("name"));
                                saveUserInfo(data.getData());
                                ToastUtils.showShortToast("绑定成功");
                                startActivity(new Intent(WeiXinLoginActivity.this, SplashingActivity.class));
                                if (!bindMode) {
                                    connectRongIm(data.getData().getRongCloudToken(), data.getData().getId());
                                }
                                finish();
                                break;
                            // Code 102: the message field carries the token, which is stored
                            // before the password screen opens. The bind flag and the WeChat
                            // gender and nick name are passed along.
                            case 102:
                                UserPrefs.setWeixinId(params.get("unionid"));
                                UserPrefs.setPhone(params.get("name"));
                                UserPrefs.setToken(data.getMessage());
                                startActivity(new Intent(WeiXinLoginActivity.this, SetPassActivity.class)
                                        .putExtra("bind", bindMode)
                                        .putExtra("gender", params.get("gender"))
                                        .putExtra("nick_name", params.get("nick_name"))
                                );
                                finish();
                                break;
                            // Code 103: the message field again carries the token. Profile
                            // completion opens and RESULT_OK is set, but this activity stays open.
                            case 103:
                                UserPrefs.setToken(data.getMessage());
                                UserPrefs.setPhone(params.get("name"));
                                startActivity(new Intent(WeiXinLoginActivity.this, FillInformationActivity.class));
                                setResult(RESULT_OK);
                                break;
                            default:
                                onError2(data.getMessage());
                                break;
                        }
                        // Loading is hidden here only on the success path; on error handleError
                        // runs and the button is re-enabled.
                        hideLoading();
                        view.setEnabled(true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        handleError(e, WeiXinLoginActivity.this);
                        view.setEnabled(true);
                    }
                });
    }

    /**
     * Writes the height and age prefs at once, then the local user row and the pref fields on a
     * new thread, so the caller returns before the rest are stored. The row is keyed by the
     * account id used as sub id, and an existing row is reused.
     */
    private void saveUserInfo(final LoginInfo.DataBean dataBean) {
        // Held weakly so the background thread does not keep the activity alive.
        final WeakReference<Context> activityRef = new WeakReference<Context>(this);
        // Height and age are written before the thread starts. The RongIM callbacks read them to
        // choose the next screen and may fire before the thread finishes.
        UserPrefs.setHeight(dataBean.getHeight());
        UserPrefs.setAge(String.valueOf(dataBean.getAge()));
        new Thread() {
            public void run() {
                UserDao userDao = new UserDao(activityRef.get());
                UserInfo2 userInfo2 = userDao.findBySubId(String.valueOf(dataBean.getId()));
                if (userInfo2 == null) {
                    userInfo2 = new UserInfo2();
                }
                userInfo2.setCoachId(dataBean.getMyCoachId());
                userInfo2.setBirthday(dataBean.getBirthday());
                userInfo2.setEmail(dataBean.getEmail());
                userInfo2.setHeadIcon(dataBean.getHeadUrl());
                userInfo2.setHeight(String.valueOf(dataBean.getHeight()));
                userInfo2.setNickName(dataBean.getNickName());
                userInfo2.setPhone(dataBean.getMobile());
                userInfo2.setWeight(String.valueOf(dataBean.getWeight()));
                userInfo2.setType(String.valueOf(dataBean.getType()));
                userInfo2.setSSubId(String.valueOf(dataBean.getId()));

                userInfo2.setAge(String.valueOf(dataBean.getAge()));

                userDao.save(userInfo2);

                UserPrefs.setNickName(dataBean.getNickName());
                UserPrefs.setCoachId(dataBean.getMyCoachId());
                UserPrefs.setHeadUrl(dataBean.getHeadUrl());
                // Account id, uid and sub id all receive the same id, which makes the main account
                // the active profile. The height and age writes below repeat those made before the
                // thread.
                UserPrefs.setAccountId(String.valueOf(dataBean.getId()));
                UserPrefs.setUid(String.valueOf(dataBean.getId()));
                UserPrefs.setToken(dataBean.getToken());
                UserPrefs.setSubId(String.valueOf(dataBean.getId()));
                UserPrefs.setType(String.valueOf(dataBean.getType()));
                UserPrefs.setHeight(dataBean.getHeight());
                UserPrefs.setAge(String.valueOf(dataBean.getAge()));
            }
        }.start();
    }

    private void connectRongIm(String token, final int userId) {
        // With no token there is no connection attempt and no navigation from here; the caller has
        // already started SplashingActivity.
        if (TextUtils.isEmpty(token)) {
            return;
        }
        String packageName = this.getApplicationInfo().packageName;
        String curProcessName = AppUtils.getCurProcessName(getApplicationContext());

        // Connects only when the current process name equals the package name, so other processes
        // of the app do not open their own connection.
        if (packageName.equals(curProcessName)) {

            RongIM.connect(token, new RongIMClient.ConnectCallback() {

                /**
                 * Token 错误时重新获取 Token 并重连，最多重试三次
                 */
                @SuppressLint("CheckResult")
                @Override
                public void onTokenIncorrect() {
                    // Each retry fetches a fresh token, and fetchRongToken calls connectRongIm
                    // again, so at most three refetches happen before this gives up.
                    if (tokenRetryCount < 3) {
                        tokenRetryCount++;
                        LogHelper.logDebugFormat("LoginActivity", "--Token");
                        fetchRongToken(token, userId);
                    } else {
                        AppUtils.showToastNow(AppContext.context, "聊天系统登录失败!");
                        // All three callbacks share this routing rule. A non-zero height and an
                        // age of at least 5 go to MainActivity2; anything else goes to
                        // FillInformationActivity. For example, height 170 with age 30 goes to the
                        // main screen, while height 0 or age 3 goes to profile completion. The age
                        // is joined with "" to make it text before parsing.
                        if (UserPrefs.getHeight() != 0 && Integer.parseInt(UserPrefs.getAge() + "") >= 5) {
                            startActivity(new Intent(getApplicationContext(), MainActivity2.class));
                        } else {
                            startActivity(new Intent(getApplicationContext(), FillInformationActivity.class));
                        }
                        finish();
                    }
                }

                /**
                 * 连接融云成功
                 * @param userid 当前用户 id
                 */
                @Override
                public void onSuccess(String userid) {
                    LogHelper.logDebugFormat("LoginActivity", "--onSuccess" + userid);
                    // setConnectionListenerEnabled comes from the base class; success turns it on
                    // and failure below turns it off.
                    setConnectionListenerEnabled(true);
                    if (UserPrefs.getHeight() != 0 && Integer.parseInt(UserPrefs.getAge() + "") >= 5) {
                        startActivity(new Intent(getApplicationContext(), MainActivity2.class));
                    } else {
                        startActivity(new Intent(getApplicationContext(), FillInformationActivity.class));
                    }
                    finish();
                }

                /**
                 * 连接融云失败
                 * @param errorCode 错误码
                 */
                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    ToastUtils.showShortToast(errorCode.toString());
                    setConnectionListenerEnabled(false);
                    LogHelper.logDebugFormat("LoginActivity", "--errorCode" + errorCode.toString());
                    // A connection error does not block sign-in: after the toast it routes exactly
                    // as on success.
                    if (UserPrefs.getHeight() != 0 && Integer.parseInt(UserPrefs.getAge() + "") >= 5) {
                        startActivity(new Intent(getApplicationContext(), MainActivity2.class));
                    } else {
                        startActivity(new Intent(getApplicationContext(), FillInformationActivity.class));
                    }
                    finish();
                }
            });
        }
    }

    /**
     * Requests a new RongIM token for userId and passes it to connectRongIm, whose empty-token
     * check ends the chain if none comes back. A failed request reports the error and hides
     * loading without opening another screen.
     */
    @SuppressLint("CheckResult")
    private void fetchRongToken(final String token, final int userId) {
        ApiClientA.getInstance(getApplicationContext())
                .create(ApiService.class)
                .getRongYunToken(userId)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<GetRongYunToken>() {
                    @Override
                    public void accept(GetRongYunToken getRongYunToken) {
                        // getData holds the newly issued token.
                        connectRongIm(getRongYunToken.getData(), userId);
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        handleError(throwable, WeiXinLoginActivity.this);
                        hideLoading();
                    }
                });
    }

    /**
     * The countdown on the send button starts before the request is made, so the button stays
     * locked even if the request later fails. An empty phone stops before either happens.
     */
    @SuppressLint("CheckResult")
    private void sendSmsCode() {
        String phone = getBinding().includePhone.activityInputPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShortToast("手机号不能为空!");
            return;
        }

        SmsCodeTimer.getInstance().sendCodeWithLimit(getBinding().includeCode.tvSendCode, true, smsTag);
        ApiClientA.getInstance(getApplicationContext()).create(ApiService.class)
                .sendAuthCode(phone,2)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<AuthCodeInfo>() {

                    @Override
                    public void accept(AuthCodeInfo data) {
                        // Code 0 confirms the code was sent; any other code shows the server's
                        // message and leaves the countdown running.
                        if (data.getCode()==0){
                            ToastUtils.showShortToast("获取验证码成功");
                        } else  {
                            onError2(data.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable e) {
                        handleError(e,WeiXinLoginActivity.this);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it no longer updates this screen's send button after the activity
        // is destroyed.
        SmsCodeTimer.getInstance().cancelTimer();
        super.onDestroy();
    }

}
