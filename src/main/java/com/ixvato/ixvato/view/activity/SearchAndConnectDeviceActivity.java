/*
 * Runs one weigh-in on a Bluetooth scale. It checks that Bluetooth is on and, on Android M and
 * later, that location is on, then scans for one scale model. When a scale is reported, the code
 * attaches a listener that receives JSON results. A code-200 message records the device MAC and
 * pushes the user's age, height and gender to the scale. A code-0 message is checked field by
 * field into a BodyFatData, then uploaded, saved locally and followed by the result screen. The
 * search-timeout handler, the Bluetooth state receiver, device callbacks and error paths each show
 * one of four state layouts and hide the other three, starting or stopping the search animations
 * to match.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.ViewDataBinding;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.ixvato.ixvato.MyApplication;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.BodyFatData;
import com.ixvato.ixvato.bean.BooleanResultInfo;
import com.ixvato.ixvato.bean.GetWeightBean;
import com.ixvato.ixvato.bean.GetWeightDataInfo;
import com.ixvato.ixvato.bean.eventbus.WeightSecEvent;
import com.ixvato.ixvato.db.Dao.UserDao;
import com.ixvato.ixvato.db.entity.UserInfo2;
import com.ixvato.ixvato.dialog.ConfirmDialog;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.httplib.error.ErrorHandler;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.GsonUtils;
import com.ixvato.ixvato.utils.LogHelper;
import com.ixvato.ixvato.utils.NetworkUtils;
import com.ixvato.ixvato.utils.ToastUtils;
import com.ixvato.ixvato.utils.UserPrefs;
import com.quanolin.vtble.VTDevice;
import com.quanolin.vtble.VTDeviceManager;
import com.quanolin.vtble.VTDeviceScale;
import com.quanolin.vtble.VTModelIdentifier;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the listener for VTDeviceManager, so its callbacks drive discovery, connection and
 * disconnection. The activity's own scaleListener then handles the measurement data.
 */
public class SearchAndConnectDeviceActivity extends BaseActivity implements VTDeviceManager.VTDeviceManagerListener {

    private static final String TAG = "SearAndConDevActivity";

    private RelativeLayout backArrowLayout;
    private RelativeLayout searchLayout;
    private RelativeLayout searchFailureLayout;
    private RelativeLayout bleClosedLayout;
    private RelativeLayout measureFailureLayout;
    private TextView titleText;
    private TextView tryAgainText;
    private TextView openServiceText;
    private TextView openBleText;
    private TextView measureAgainText;
    private TextView tipText;

    private ImageView loadingImage;
    private ImageView phoneImage;
    private ImageView deviceImage;
    private ImageView leftLoadingImage;
    private ImageView rightLoadingImage;

    private Animation loadingAnimation;
    private AnimationSet phoneAnimation;
    private AnimationSet deviceAnimation;
    private AnimationSet leftAnimation;
    private AnimationSet rightAnimation;

    private ViewFlipper flipper;

    private BluetoothAdapter bluetoothAdapter;
    /**
     * Set true only in onDeviceConnected. Set false on disconnect, on onMeasureError and on the
     * 4008 response. The timeout handler reads it to decide whether the search failed.
     */
    private boolean connected = false;

    // 蓝牙测试相关变量
    private VTDeviceManager bleManager;
    /**
     * Rebuilt on each startSearch, then passed to startScan as the list of models the scan should
     * report.
     */
    private ArrayList<VTModelIdentifier> scanResults;
    /**
     * Null until onDeviceServiceDiscovered or onDeviceAdvDiscovered assigns it. Until then, user
     * info is kept in the fields but not sent to any scale.
     */
    private VTDeviceScale scale;

    /**
     * The account key passed to saveBodyFat. It is the visitor id unless that id is "0", in which
     * case UserPrefs.getSubId is used.
     */
    private String subId;

    /**
     * A semicolon-separated key_value string. For example, a bound device X with height 170, age
     * 20 and sex 1 gives "mac_X;height_170;age_20;sex_1".
     */
    private String userInfoJson = "";

    /**
     * Created in initViews and used only by saveWeightData to store each measured record.
     */
    private BodyFatModelImpl weightRecorder;

    /**
     * These stay 0 until loadUserInfo or setUserInfo runs. They are copied into every BodyFatData
     * built from a code-0 message.
     */
    private int userHeight = 0;
    private int userSex = 0;
    private int userAge = 0;
    /**
     * The profile sent to the scale. It holds age, height and gender, where sex 1 maps to gender 0
     * and any other sex maps to gender 1.
     */
    private JSONObject userParams;

    /**
     * Identifies the return from the location settings screen in onActivityResult.
     */
    private static final int locationRequestCode = 0x03EB;

    /**
     * The what value of the single pending search timeout. It is removed on connect and re-posted
     * on every startSearch.
     */
    private static final int searchTimeoutMessage = 0x07CF;

    /**
     * Filled from the device info of a code-200 message and uploaded under the key "factory". It
     * stays an empty string if no such message arrived.
     */
    private String deviceMac = "";

    @SuppressLint("HandlerLeak")
    private Handler timeoutHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case searchTimeoutMessage:
                    if (!connected) {
                        // 搜索超时
                        if (isBluetoothEnabled()) {
                            bleClosedLayout.setVisibility(View.GONE);
                            searchLayout.setVisibility(View.GONE);
                            searchFailureLayout.setVisibility(View.VISIBLE);
                        } else {
                            bleClosedLayout.setVisibility(View.VISIBLE);
                            searchLayout.setVisibility(View.GONE);
                            searchFailureLayout.setVisibility(View.GONE);
                        }
                        measureFailureLayout.setVisibility(View.GONE);
                        stopAnimations();
                    }
                    break;
            }
        }
    };

    /**
     * Attached to the scale in the two discovery callbacks. onDataAvailable branches on the JSON
     * "code" field and either loads the user profile, builds and uploads a result, or shows the
     * measure-failure layout.
     */
    private VTDeviceScale.VTDeviceScaleListener scaleListener = new VTDeviceScale.VTDeviceScaleListener() {
        @Override
        public void onRssiReceived(int rssi) {
            super.onRssiReceived(rssi);
            Log.d(TAG, "onRssiReceived: " + rssi);

        }

        @SuppressLint("LongLogTag")
        @Override
        public void onDataAvailable(String response) {
            super.onDataAvailable(response);
            try {
                JSONObject jsonObject = new JSONObject(response);
                // Handled codes: 200 carries weight and device info; 0 carries the full body
                // composition; 4008 is the impedance case; any other code goes to onMeasureError.
                if (((int) jsonObject.get("code")) == 200) {
                    //体重基本信息
                    SearchAndConnectDeviceActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LogHelper.logError("收到体重数据:\n" + response);
                            GetWeightBean getWeightBean = GsonUtils.fromJson(response, GetWeightBean.class);
                            if (getWeightBean != null && getWeightBean.getDetails() != null
                                    && getWeightBean.getDetails().getDeviceInfo() != null) {
                                // deviceMac changes only when details and device info are both
                                // present; otherwise the previous value is kept.
                                deviceMac = getWeightBean.getDetails().getDeviceInfo().getDeviceMac();
                            }
                        }
                    });
                    // Sends age, height and gender to the scale through setScaleUserInfo, either
                    // directly on the visitor path or through setUserInfo.
                    loadUserInfo();
                } else if (((int) jsonObject.get("code")) == 0) {
                    SearchAndConnectDeviceActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LogHelper.logError("收到体质数据:\n" + response);
                            GetWeightDataInfo getWeightDataInfo = GsonUtils.fromJson(response, GetWeightDataInfo.class);
                            // A response that fails to parse, or has no details block, gives the
                            // measure-failure state and nothing is uploaded or saved.
                            if (getWeightDataInfo == null || getWeightDataInfo.getDetails() == null) {
                                onMeasureError();
                                return;
                            }

                            BodyFatData bodyFatData = new BodyFatData();
                            // Every metric is compared with -10000. The first metric equal to it
                            // aborts the whole record through onMeasureError, so a partial result
                            // is never uploaded or saved. For example, a valid BMI with a fat
                            // ratio of -10000 returns at the second check.
                            if (getWeightDataInfo.getDetails().getBmi() != -10000) {
                                bodyFatData.setBmi(getWeightDataInfo.getDetails().getBmi());
                            } else {
                                onMeasureError();
                                return;
                            }
                            if (getWeightDataInfo.getDetails().getRatioOfFat() != -10000) {
                                bodyFatData.setBfr(getWeightDataInfo.getDetails().getRatioOfFat());
                            } else {
                                onMeasureError();
                                return;
                            }
                            if (getWeightDataInfo.getDetails().getRatioOfMuscle() != -10000) {
                                bodyFatData.setRom(getWeightDataInfo.getDetails().getRatioOfMuscle());
                            } else {
                                onMeasureError();
                                return;
                            }
                            if (getWeightDataInfo.getDetails().getBmr() != -10000) {
                                bodyFatData.setBmr(getWeightDataInfo.getDetails().getBmr());
                            } else {
                                onMeasureError();
                                return;
                            }
                            if (getWeightDataInfo.getDetails().getAgeOfBody() != -10000) {
                                bodyFatData.setBodyAge(getWeightDataInfo.getDetails().getAgeOfBody());
                            } else {
                                onMeasureError();
                                return;
                            }
                            if (getWeightDataInfo.getDetails().getrValue() != -10000) {
                                bodyFatData.setAdc(getWeightDataInfo.getDetails().getrValue());
                            } else {
                                onMeasureError();
                                return;
                            }
                            if (getWeightDataInfo.getDetails().getRatioOfProtein() != -10000) {
                                bodyFatData.setPp(getWeightDataInfo.getDetails().getRatioOfProtein());
                            } else {
                                onMeasureError();
                                return;
                            }
                            if (getWeightDataInfo.getDetails().getLevelOfVisceralFat() != -10000) {
                                bodyFatData.setUvi(getWeightDataInfo.getDetails().getLevelOfVisceralFat());
                            } else {
                                onMeasureError();
                                return;
                            }
                            // Weight is copied without the -10000 check that every other metric
                            // gets.
                            bodyFatData.setWeight(getWeightDataInfo.getDetails().getWeight());
                            if (getWeightDataInfo.getDetails().getRatioOfSubcutaneousFat() != -10000) {
                                bodyFatData.setSfr(getWeightDataInfo.getDetails().getRatioOfSubcutaneousFat());
                            } else {
                                onMeasureError();
                                return;
                            }
                            if (getWeightDataInfo.getDetails().getWeightOfBone() != -10000) {
                                bodyFatData.setBm(getWeightDataInfo.getDetails().getWeightOfBone());
                            } else {
                                onMeasureError();
                                return;
                            }
                            if (getWeightDataInfo.getDetails().getRatioOfWater() != -10000) {
                                bodyFatData.setVwc(getWeightDataInfo.getDetails().getRatioOfWater());
                            } else {
                                onMeasureError();
                                return;
                            }
                            // Profile fields come from the last user-info load. If no code-200
                            // message came first, they are still 0.
                            bodyFatData.setSex(userSex);
                            bodyFatData.setAge(userAge);
                            bodyFatData.setHeight(userHeight);
                            onFatDataReceived(bodyFatData);
                        }
                    });
                } else if (((int) jsonObject.get("code")) == 4008) {
                    // 接触阻抗
                    ToastUtils.showShortToast("未检测到阻抗，请重新上秤");
                    // The impedance case shows the same measure-failure layout as onMeasureError,
                    // with its own toast. connected is reset, so a later retry starts from the
                    // unconnected state.
                    bleManager.stopScan();
                    connected = false;
                    bleClosedLayout.setVisibility(View.GONE);
                    searchLayout.setVisibility(View.GONE);
                    searchFailureLayout.setVisibility(View.GONE);
                    measureFailureLayout.setVisibility(View.VISIBLE);
                    stopAnimations();
                } else {
                    onMeasureError();
                }

            } catch (JSONException e) {
                e.printStackTrace();
                // For malformed JSON the measure-failure layout is shown, but unlike
                // onMeasureError the scan is not stopped and connected is left unchanged.
                bleClosedLayout.setVisibility(View.GONE);
                searchLayout.setVisibility(View.GONE);
                searchFailureLayout.setVisibility(View.GONE);
                measureFailureLayout.setVisibility(View.VISIBLE);
                stopAnimations();
            }
            Log.d(TAG, "onDataAvailable: " + response);
        }
    };

    /**
     * Loads the user profile in one of two ways. When the visitor id is not "0", it looks the user
     * up in the local database and hands the values to setUserInfo; if no row is found, nothing
     * changes. Otherwise it reads preferences, falling back to age 20, sex 1 and height 170.
     */
    private void loadUserInfo() {
        if (!String.valueOf(0).equals(UserPrefs.getVisitorId())) {
            /**如果是用户**/
            UserDao userDao = new UserDao(activity);
            UserInfo2 userInfo = userDao.findBySubId(UserPrefs.getVisitorId());
            if (userInfo != null) {
                // The stored strings are parsed in the order setUserInfo expects: age, sex,
                // height.
                setUserInfo(Integer.parseInt(userInfo.getAge()), Integer.parseInt(userInfo.getSex()),
                        Integer.parseInt(userInfo.getHeight()));
            }
        } else {
            int age = 20;
            try {
                // If the stored age cannot be parsed, for example because it is empty, the
                // exception is swallowed and the default of 20 is kept.
                age = Integer.parseInt(UserPrefs.getAge());
            } catch (Exception ignored) {
            }
            int sex = 1;
            try {
                sex = UserPrefs.getSex();
            } catch (Exception ignored) {
            }
            // A stored sex of 0 becomes 2. Since only sex 1 maps to gender 0 below, both 0 and 2
            // end up as gender 1.
            if (sex == 0) {
                sex = 2;
            }
            int height = 170;
            try {
                // The int cast drops any fractional part, so 172.8 becomes 172. A stored 0 falls
                // back to 170.
                height = (int) UserPrefs.getHeight();
                if (height == 0) {
                    height = 170;
                }
            } catch (Exception ignored) {

            }
            // This branch runs only when the visitor id equals "0", so subId always falls back to
            // UserPrefs.getSubId here.
            subId = UserPrefs.getVisitorId();
            if (String.valueOf(0).equals(subId)) {
                subId = UserPrefs.getSubId();
            }
            LogHelper.logErrorFormat(TAG, "sex=" + sex + "---------s_sub_id=" + subId + "---------height=" + height + "--------age=" + age);
            userInfoJson = "mac_" + UserPrefs.getBandedDevice() + ";height_" + height + ";age_" + age + ";sex_" + sex;
            userHeight = height;
            userSex = sex;
            userAge = age;
            userParams = new JSONObject();
            try {
                userParams.put("age", age);
                userParams.put("height", height);
                if (sex == 1) {
                    userParams.put("gender", 0);
                } else {
                    userParams.put("gender", 1);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Skipped when no scale has been discovered yet. Only the fields above are updated in
            // that case.
            if (scale != null) {
                scale.setScaleUserInfo(userParams);
            }
        }
    }

    /**
     * Registered in onCreate and unregistered in onDestroy. Only STATE_ON and STATE_OFF change the
     * screen; the two transitional states are only logged.
     */
    private BroadcastReceiver bluetoothStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case BluetoothAdapter.ACTION_STATE_CHANGED: {
                    // A missing extra defaults to 0, which matches none of the handled adapter
                    // states, so nothing happens.
                    int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    switch (blueState) {
                        case BluetoothAdapter.STATE_TURNING_ON:
                            Log.e("TAG", "TURNING_ON");
                            break;
                        case BluetoothAdapter.STATE_ON:
                            AppUtils.showTip(AppContext.context, "蓝牙打开");
                            Log.e("TAG", "STATE_ON");
                            bleClosedLayout.setVisibility(View.GONE);
                            searchLayout.setVisibility(View.VISIBLE);
                            searchFailureLayout.setVisibility(View.GONE);
                            measureFailureLayout.setVisibility(View.GONE);
                            // startSearch checks the adapter again and redoes the layout and
                            // animation setup, so turning Bluetooth on from settings resumes the
                            // search without any button press.
                            startSearch();
                            break;
                        case BluetoothAdapter.STATE_OFF:
                            AppUtils.showTip(AppContext.context, "蓝牙关闭");
                            Log.e("TAG", "STATE_OFF");
                            bleClosedLayout.setVisibility(View.VISIBLE);
                            searchLayout.setVisibility(View.GONE);
                            searchFailureLayout.setVisibility(View.GONE);
                            measureFailureLayout.setVisibility(View.GONE);
                            // Cancels the animations but not the pending timeout. That timeout
                            // will later re-show the Bluetooth-off layout if still unconnected.
                            stopAnimations();
                            break;
                        case BluetoothAdapter.STATE_TURNING_OFF:
                            Log.e("TAG", "STATE_TURNING_OFF");
                            break;
                        default:
                    }
                }
            }
        }
    };

    /**
     * Listens only for adapter state changes; no other action reaches the receiver.
     */
    private IntentFilter createStateFilter() {
        final IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        return filter;
    }

    /**
     * Same steps as the visitor branch of loadUserInfo, but the values are used exactly as given,
     * with no defaults. subId comes from the visitor id here, which is not "0" when called from
     * loadUserInfo.
     */
    private void setUserInfo(int age, int sex, int height) {
        subId = UserPrefs.getVisitorId();
        if (String.valueOf(0).equals(subId)) {
            subId = UserPrefs.getSubId();
        }
        LogHelper.logErrorFormat(TAG, "sex1=" + sex + "---------s_sub_id1=" + subId + "---------height1=" + height + "--------age1=" + age);
        userInfoJson = "mac_" + UserPrefs.getBandedDevice() + ";height_" + height + ";age_" + age + ";sex_" + sex;
        userHeight = height;
        userSex = sex;
        userAge = age;
        userParams = new JSONObject();
        try {
            userParams.put("age", age);
            userParams.put("height", height);
            if (sex == 1) {
                userParams.put("gender", 0);
            } else {
                userParams.put("gender", 1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (scale != null) {
            scale.setScaleUserInfo(userParams);
        }
    }

    /**
     * Builds a set that scales from "from" to "to" over duration and wobbles between -rotateAngle
     * and +rotateAngle around the centre over duration/10. With 1000 ms, that gives a 100 ms
     * wobble per 1000 ms pulse, both reversing forever. The scale has no pivot, so it grows from
     * the view's top-left corner. The view is only null-checked; startAnimations attaches the
     * stored set.
     */
    private void buildPhoneAnimation(View view, float from, float to, float rotateAngle, long duration) {
        if (view == null) return;
        ScaleAnimation scaleAnimation = new ScaleAnimation(from, to, from, to);
        RotateAnimation rotateAnimation = new RotateAnimation(-rotateAngle, rotateAngle, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(duration);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setDuration(duration / 10);
        rotateAnimation.setRepeatMode(Animation.REVERSE);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        // AnimationSet(false) lets each child keep its own interpolator, duration and repeat
        // settings.
        phoneAnimation = new AnimationSet(false);
        phoneAnimation.addAnimation(scaleAnimation);
        phoneAnimation.addAnimation(rotateAnimation);
    }

    /**
     * Rotates from -angle to +angle, restarting each cycle with a linear interpolator. With 360
     * and 1800 ms, that is a 720-degree sweep every 1.8 s. fillAfter keeps the last frame once
     * cancelled.
     */
    private void buildLoadingAnimation(View view, float angle, long duration) {
        if (view == null) return;
        loadingAnimation = new RotateAnimation(-angle, angle, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        loadingAnimation.setDuration(duration);
        loadingAnimation.setRepeatMode(Animation.RESTART);
        loadingAnimation.setRepeatCount(Animation.INFINITE);
        loadingAnimation.setFillAfter(true);
        loadingAnimation.setStartOffset(10);
        loadingAnimation.setInterpolator(new LinearInterpolator());
    }

    /**
     * Builds a set that scales 1.0 to 1.2 about the centre while sliding 1.3 view-widths left when
     * isLeft is true and right otherwise, both reversing forever. The result is always stored in
     * leftAnimation, whatever isLeft is.
     */
    private void buildLeftSlideAnimation(View view, long duration, boolean isLeft) {
        if (view == null) return;
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, ScaleAnimation.RELATIVE_TO_SELF,
                0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(duration);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        TranslateAnimation translateAnimation;
        if (isLeft)
            translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF,
                    -1.3f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        else
            translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF,
                    1.3f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setDuration(duration);
        translateAnimation.setRepeatCount(Animation.INFINITE);
        translateAnimation.setRepeatMode(Animation.REVERSE);

        leftAnimation = new AnimationSet(false);
        leftAnimation.addAnimation(scaleAnimation);
        leftAnimation.addAnimation(translateAnimation);
    }

    /**
     * The single entry point for a validated record; upload decides whether it is synced or only
     * saved locally.
     */
    private void onFatDataReceived(BodyFatData bodyFatData) {
        LogHelper.logErrorFormat(TAG, "onGetFatData2:" + bodyFatData.toString());
        uploadBodyFatData(bodyFatData);
    }

    /**
     * Saves locally with the sync flag. With "1" (offline or failed upload), this method also
     * opens the result screen and finishes. With "0" it only saves, and the upload success path
     * opens the screen itself.
     */
    private void saveWeightData(BodyFatData bodyFatData, String no_sync) {
        weightRecorder.saveBodyFat(bodyFatData, subId, no_sync);
        if (no_sync.equals("1")) {
            startActivity(new Intent(activity, WeightResultActivity_new.class));
            finish();
        }
    }

    /**
     * Same construction as buildPhoneAnimation, stored in deviceAnimation. initView gives it a
     * wider 0.9 to 1.1 pulse.
     */
    private void buildDeviceAnimation(View view, float from, float to, float rotateAngle, long duration) {
        if (view == null) return;
        ScaleAnimation scaleAnimation = new ScaleAnimation(from, to, from, to);
        RotateAnimation rotateAnimation = new RotateAnimation(-rotateAngle, rotateAngle, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(duration);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setDuration(duration / 10);
        rotateAnimation.setRepeatMode(Animation.REVERSE);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        deviceAnimation = new AnimationSet(false);
        deviceAnimation.addAnimation(scaleAnimation);
        deviceAnimation.addAnimation(rotateAnimation);
    }

    /**
     * Mirror of buildLeftSlideAnimation, stored in rightAnimation. initView passes false, so the
     * right image slides right.
     */
    private void buildRightSlideAnimation(View view, long duration, boolean isLeft) {
        if (view == null) return;
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, ScaleAnimation.RELATIVE_TO_SELF,
                0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(duration);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        TranslateAnimation translateAnimation;
        if (isLeft)
            translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF,
                    -1.3f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        else
            translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF,
                    1.3f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setDuration(duration);
        translateAnimation.setRepeatCount(Animation.INFINITE);
        translateAnimation.setRepeatMode(Animation.REVERSE);

        rightAnimation = new AnimationSet(false);
        rightAnimation.addAnimation(scaleAnimation);
        rightAnimation.addAnimation(translateAnimation);
    }

    @SuppressLint("CheckResult")
    private void uploadBodyFatData(final BodyFatData bodyFatData) {
        if (NetworkUtils.isNetworkAvailable(AppContext.context)) {
            Map<String, String> params = new HashMap<>();
            params.put("BMI", String.valueOf(bodyFatData.getBmi()));
            params.put("fatRate", String.valueOf(bodyFatData.getBfr()));
            params.put("muscle", String.valueOf(bodyFatData.getRom()));
            params.put("BMR", String.valueOf(bodyFatData.getBmr()));
            params.put("physicalAge", String.valueOf(bodyFatData.getBodyAge()));
            params.put("newAdc", String.valueOf(bodyFatData.getAdc()));
            params.put("proteinRate", String.valueOf(bodyFatData.getPp()));
            params.put("visceralFat", String.valueOf(bodyFatData.getUvi()));
            params.put("weight", String.valueOf(bodyFatData.getWeight()));
            params.put("subcutaneousFat", String.valueOf(bodyFatData.getSfr()));
            params.put("boneMass", String.valueOf(bodyFatData.getBm()));
            params.put("moisture", String.valueOf(bodyFatData.getVwc()));
            // The account id is always the visitor id, even when it is "0" and subId fell back to
            // the stored sub id.
            params.put("account_id", UserPrefs.getVisitorId());
            params.put("sex", String.valueOf(bodyFatData.getSex()));
            params.put("age", String.valueOf(bodyFatData.getAge()));
            params.put("height", String.valueOf(bodyFatData.getHeight()));
            // Phone model and OS release go along with every upload.
            params.put("phoneType", android.os.Build.MODEL);
            params.put("systemVersion", Build.VERSION.RELEASE);
            // Carries the MAC from the last code-200 message, or an empty string if none arrived.
            params.put("factory", deviceMac);
            ApiClientA.getInstance(AppContext.context).create(ApiService.class)
                    .uploadFatData(params)
                    .compose(RxSchedulers.ioMainTransformer())
                    .subscribe(new Consumer<BooleanResultInfo>() {
                        @Override
                        public void accept(BooleanResultInfo booleanResultInfo) {
                            if (booleanResultInfo.getCode() == 0) {
                                saveWeightData(bodyFatData, "0");
                                EventBus.getDefault().post(new WeightSecEvent());
                                startActivity(new Intent(activity, WeightResultActivity_new.class).putExtra("isShowDialog", true));
                                finish();
                            } else {
                                onError2(booleanResultInfo.getMessage());
                                saveWeightData(bodyFatData, "1");
                            }
                            // Runs after both result-code branches, but not on the error path.
                            onData(booleanResultInfo.toString());
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            // Saved before the error message here, while the non-zero-code branch
                            // shows the message first; either way the result screen is opened by
                            // saveWeightData.
                            saveWeightData(bodyFatData, "1");
                            onError2(ErrorHandler.INSTANCE.getErrorMessage(throwable, MyApplication.instance, SearchAndConnectDeviceActivity.this));
                        }
                    });
        } else {
            saveWeightData(bodyFatData, "1");
        }
    }

    /**
     * Must run before any layout, animation or state method, since they all use these fields
     * without null checks.
     */
    private void initViews() {
        titleText = findViewById(R.id.tv_title);

        backArrowLayout = findViewById(R.id.layout_arrow_back);
        searchLayout = findViewById(R.id.rlt_search_and_connect);
        searchFailureLayout = findViewById(R.id.rlt_search_and_connect_failure);
        bleClosedLayout = findViewById(R.id.rlt_ble_closed);
        measureFailureLayout = findViewById(R.id.rlt_measure_failure);

        tryAgainText = findViewById(R.id.tv_try_search_again);
        openServiceText = findViewById(R.id.tv_open_service);
        openBleText = findViewById(R.id.tv_open_ble);
        measureAgainText = findViewById(R.id.tv_measure_again);

        tipText = findViewById(R.id.tv_tip);
        loadingImage = findViewById(R.id.iv_search_loading);
        phoneImage = findViewById(R.id.iv_search_phone);
        deviceImage = findViewById(R.id.iv_search_device);
        leftLoadingImage = findViewById(R.id.iv_search_loading_left);
        rightLoadingImage = findViewById(R.id.iv_search_loading_right);

        flipper = findViewById(R.id.viewflipper);

        titleText.setText("上秤");

        weightRecorder = new BodyFatModelImpl();
    }

    /**
     * Order of steps: check Bluetooth and show the matching layout; on Android M and later,
     * require location; start BLE; reset and start the scan; re-arm the 20000 ms timeout. If
     * location is off, the dialog is shown and the animations keep running with no scan until
     * onActivityResult calls back here.
     */
    private void startSearch() {
        if (!isBluetoothEnabled()) {
            bleClosedLayout.setVisibility(View.VISIBLE);
            searchLayout.setVisibility(View.GONE);
            searchFailureLayout.setVisibility(View.GONE);
            measureFailureLayout.setVisibility(View.GONE);
            stopAnimations();
            return;
        } else {
            bleClosedLayout.setVisibility(View.GONE);
            searchLayout.setVisibility(View.VISIBLE);
            searchFailureLayout.setVisibility(View.GONE);
            measureFailureLayout.setVisibility(View.GONE);
            startAnimations();
        }
        // On Android M and later the dialog warns that no device will be found without location,
        // so the scan is not started.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !isLocationEnabled()) {
            showLocationDialog();
            return;
        }
        bleManager.startBle(this);
        // 创建一个扫描设备数组
        scanResults = new ArrayList<>();
        // 声明要搜索的设备类型
        scanResults.add(new VTModelIdentifier((byte) 0x01, (byte) 0x03, (byte) 0x0f, (byte) 0x35));
        // The scan is stopped before restarting, so pressing retry repeatedly runs a single scan.
        bleManager.stopScan();
        bleManager.startScan(20, scanResults);
        // Removing the old message first keeps exactly one timeout pending per search.
        timeoutHandler.removeMessages(searchTimeoutMessage);
        timeoutHandler.sendEmptyMessageDelayed(searchTimeoutMessage, 20000L);
    }

    /**
     * Needs all four animation sets and the loading animation to be built first, which initView
     * does before startSearch.
     */
    private void startAnimations() {
        phoneImage.startAnimation(phoneAnimation);
        deviceImage.startAnimation(deviceAnimation);
        leftLoadingImage.startAnimation(leftAnimation);
        rightLoadingImage.startAnimation(rightAnimation);
        loadingImage.startAnimation(loadingAnimation);
        flipper.startFlipping();
    }

    /**
     * Cancels the shared animation objects. Views keep them attached until onDestroy clears them.
     */
    private void stopAnimations() {
        phoneAnimation.cancel();
        deviceAnimation.cancel();
        leftAnimation.cancel();
        rightAnimation.cancel();
        loadingAnimation.cancel();
        flipper.stopFlipping();
    }

    /**
     * True when either the GPS or the network provider is enabled.
     */
    private boolean isLocationEnabled() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean isLocationEnabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNetworkEnabled = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return isLocationEnabled || isNetworkEnabled;
    }

    /**
     * The positive button opens location settings for a result. The negative button only closes
     * the dialog, leaving the search screen as it was.
     */
    private void showLocationDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("温馨提示");
        dialog.setMessage("你的定位服务未打开，将搜索不到设备,请前往设置!");
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openLocationSettings();
            }
        });
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        dialog.show();
    }

    /**
     * The return lands in onActivityResult under locationRequestCode.
     */
    private void openLocationSettings() {
        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), locationRequestCode);
    }

    /**
     * Configures the shared manager and makes this activity its listener. startBle is called again
     * on every startSearch.
     */
    private void initBleManager() {
        bleManager = VTDeviceManager.getInstance();
        bleManager.setKey("YOUR_VTBLE_APP_KEY");
        bleManager.setDebug(true);
        bleManager.setDeviceManagerListener(this);
        bleManager.startBle(this);
    }

    /**
     * The common failure path: it stops the scan if the manager exists, clears connected and shows
     * the measure-failure layout, where the user can press measure again.
     */
    private void onMeasureError() {
        ToastUtils.showShortToast("测量结果异常，请重新上秤");
        if (bleManager != null) {
            bleManager.stopScan();
        }
        connected = false;
        bleClosedLayout.setVisibility(View.GONE);
        searchLayout.setVisibility(View.GONE);
        searchFailureLayout.setVisibility(View.GONE);
        measureFailureLayout.setVisibility(View.VISIBLE);
        stopAnimations();
    }

    @Override
    protected void initView(ViewDataBinding binding, Bundle savedInstanceState) {
        initViews();
        buildPhoneAnimation(phoneImage, 0.95f, 1.05f, 1.0f, 1000);
        buildDeviceAnimation(deviceImage, 0.9f, 1.1f, 1.0f, 1000);
        buildLoadingAnimation(loadingImage, 360, 1800);
        buildLeftSlideAnimation(leftLoadingImage, 500, true);
        buildRightSlideAnimation(rightLoadingImage, 500, false);
        initBleManager();
        startSearch();
    }

    /**
     * The listed views are dispatched by id in onClick.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setClickListeners(new View[]{backArrowLayout, tryAgainText,
                openServiceText, openBleText, measureAgainText});
    }

    @Override
    public void onDeviceDiscovered(VTDevice vtDevice) {
        Log.d(TAG, "onDeviceDiscovered: " + vtDevice.getName() + ";;" + vtDevice.getAddress() + ";;" + vtDevice.getRssi());
    }

    /**
     * Cancelling the timeout keeps the search-failure layout from appearing after a connection.
     */
    @Override
    public void onDeviceConnected(VTDevice vtDevice) {
        Log.d(TAG, "onDeviceConnected: " + vtDevice.getName() + ";;" + vtDevice.getAddress() + ";;" + vtDevice.getRssi());
        connected = true;
        timeoutHandler.removeMessages(searchTimeoutMessage);
    }

    @Override
    public void onDeviceDisconnected(VTDevice vtDevice) {
        Log.d(TAG, "onDeviceDisconnected: " + vtDevice.getName() + ";;" + vtDevice.getAddress() + ";;" + vtDevice.getRssi());
        connected = false;

        bleClosedLayout.setVisibility(View.GONE);
        searchLayout.setVisibility(View.GONE);
        searchFailureLayout.setVisibility(View.GONE);
        measureFailureLayout.setVisibility(View.VISIBLE);
        stopAnimations();
    }

    @Override
    public void onDeviceServiceDiscovered(VTDevice vtDevice) {
        Log.d(TAG, "onDeviceServiceDiscovered: " + vtDevice.getName() + ";;" + vtDevice.getAddress() + ";;" + vtDevice.getRssi());
        scale = (VTDeviceScale) vtDevice;
        scale.setScaleDataListener(scaleListener);
    }

    @Override
    public void onDevicePaired(VTDevice vtDevice) {
        Log.d(TAG, "onDevicePaired: " + vtDevice.getName() + ";;" + vtDevice.getAddress() + ";;" + vtDevice.getRssi());
    }

    @Override
    public void onDeviceAdvDiscovered(VTDevice vtDevice) {
        Log.d(TAG, "onDeviceAdvDiscovered: " + vtDevice.getName() + ";;" + vtDevice.getAddress() + ";;" + vtDevice.getRssi());
        scale = (VTDeviceScale) vtDevice;
        scale.setScaleDataListener(scaleListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activitiy_search_and_connect_device;
    }

    @Override
    public void onDeviceAdvDisappeared(VTDevice vtDevice) {
        Log.d(TAG, "onDeviceAdvDisappeared: " + vtDevice.getName() + ";;" + vtDevice.getAddress() + ";;" + vtDevice.getRssi());
    }


    /**
     * Also caches the adapter in bluetoothAdapter. Returns false when the device has no adapter.
     */
    protected boolean isBluetoothEnabled() {
        BluetoothManager manager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = manager.getAdapter();
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    /**
     * Only button index 2 opens the system Bluetooth settings; any other index does nothing here.
     */
    protected void showBluetoothDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog();
        confirmDialog.showDialog(this, getSupportFragmentManager());
        confirmDialog.setContent(1, "温馨提示", "需要打开蓝牙功能,是否前往设置?", "取消", "确定");
        confirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onButtonClick(int index) {
                if (2 == index) {
                    Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onInited() {
        Log.d(TAG, "onInited: ");
    }

    @Override
    public void onScanStop() {
        Log.e(TAG, "onScanStop: ");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == locationRequestCode) {
            if (!isLocationEnabled()) {
                ToastUtils.showShortToast("不开启定位，将无法搜索到秤端");
            } else {
                startSearch();
            }
        }
    }

    @Override
    public void onClick(@NonNull View v) {
        super.onClick(v);
        Intent intent = null;
        switch (v.getId()) {
            case R.id.layout_arrow_back:
                finish();
                break;

            case R.id.tv_open_service:
                openLocationSettings();
                break;

            case R.id.tv_open_ble:
                intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                startActivity(intent);
                break;

            case R.id.tv_try_search_again:
                startSearch();
                break;

            case R.id.tv_measure_again:
                startSearch();
                break;

            default:
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerReceiver(bluetoothStateReceiver, createStateFilter());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // 取消注册广播
        unregisterReceiver(bluetoothStateReceiver);
        if (timeoutHandler != null) {
            // A null token removes every pending message and callback on this handler, not just
            // the search timeout.
            timeoutHandler.removeCallbacksAndMessages(null);
            timeoutHandler = null;
        }
        if (bleManager != null) {
            bleManager.releaseBleManager();
        }
        loadingImage.clearAnimation();
        phoneImage.clearAnimation();
        deviceImage.clearAnimation();
        leftLoadingImage.clearAnimation();
        rightLoadingImage.clearAnimation();
        flipper.stopFlipping();
    }
}
