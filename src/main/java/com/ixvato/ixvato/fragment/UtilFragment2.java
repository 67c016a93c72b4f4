/*
 * Home screen for the scale: a dial and text show the latest weight and body-fat rate, a
 * four-column grid shows feature shortcuts, and taps open the measuring, sharing, visitor, history
 * and result screens. Weight data comes from the server through fetchMainInfo when the network is
 * up, or from the local history 200 ms later when it is not; pull-to-refresh and GetDbEvent run
 * the same fetch. s_sub_id and measureParams are shared state, rebuilt from UserPrefs, the local
 * user table or event values whenever the active user changes; visitor id "0" means the main
 * account. EventBus is registered in initView and unregistered in onDestroy, and initView must run
 * before onResume, which dismisses the dialog that initView creates.
 */
package com.ixvato.ixvato.fragment;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.OvershootInterpolator;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ixvato.ixvato.MyApplication;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.UtilGridReportAdapter;
import com.ixvato.ixvato.base.BaseFragment;
import com.ixvato.ixvato.bean.BodyFatData;
import com.ixvato.ixvato.bean.BooleanResultInfo;
import com.ixvato.ixvato.bean.LoginInfo2;
import com.ixvato.ixvato.bean.MainInfo;
import com.ixvato.ixvato.bean.UpdataVisitorShowInfo;
import com.ixvato.ixvato.bean.VisitorListInfo;
import com.ixvato.ixvato.bean.eventbus.EventBleConnectBean;
import com.ixvato.ixvato.bean.eventbus.GetDbEvent;
import com.ixvato.ixvato.bean.eventbus.UpdataMineInfoEvent;
import com.ixvato.ixvato.bean.eventbus.WeightSecEvent;
import com.ixvato.ixvato.config.AppConstants;
import com.ixvato.ixvato.databinding.FragmentUtilNewBinding;
import com.ixvato.ixvato.db.Dao.HistoryDao;
import com.ixvato.ixvato.db.Dao.UserDao;
import com.ixvato.ixvato.db.entity.BodyRecord;
import com.ixvato.ixvato.db.entity.UserInfo2;
import com.ixvato.ixvato.dialog.ConfirmDialog;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.error.ErrorHandler;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.DeviceInfo;
import com.ixvato.ixvato.utils.GsonUtils;
import com.ixvato.ixvato.utils.LogHelper;
import com.ixvato.ixvato.utils.NetworkUtils;
import com.ixvato.ixvato.utils.ToastUtils;
import com.ixvato.ixvato.utils.UserPrefs;
import com.ixvato.ixvato.view.activity.BodyFatModelImpl;
import com.ixvato.ixvato.view.activity.CoreDataAnalysisActivity;
import com.ixvato.ixvato.view.activity.LoggingWeightActivity;
import com.ixvato.ixvato.view.activity.SearchAndConnectDeviceActivity;
import com.ixvato.ixvato.view.activity.ShareActivity;
import com.ixvato.ixvato.view.activity.VisitorsActivity;
import com.ixvato.ixvato.view.activity.WeightResultActivity_new;
import com.ixvato.ixvato.widget.MyGridLayoutManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.quanolin.vtble.VTDeviceManager;
import com.quanolin.vtble.VTDeviceScale;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import io.reactivex.functions.Consumer;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class UtilFragment2 extends BaseFragment<FragmentUtilNewBinding> implements pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks {


    /**
     * Tag passed to every LogHelper call in this class.
     */
    private final static String TAG = "ShouBa.UtilFragment_old";

    private BluetoothAdapter bluetoothAdapter;

    private final String bluetoothSocketName = "Bluetooth_Socket";
    private final UUID serviceUuid = UUID.fromString("db764ac8-4b08-7f25-aafe-59d03c27bae3");

    /**
     * Semicolon-separated key_value string, for example "mac_<bound
     * device>;height_170;age_25;sex_1". updateMeasureParams and loadUserInfo rebuild it, and
     * reportConnectEvent sends it.
     */
    private String measureParams = "";
    private static final int REQUEST_CODE_LOCATION = 100;
    private static final int REQUEST_CODE_STORAGE = 101;
    /**
     * Created hidden by showWeightTipDialog during initView. onResume and the upload callbacks
     * call dismiss() on it without a null check, so it must exist before either runs.
     */
    private AlertDialog tipDialog;
    /**
     * Gates the weight-info and check-detail taps in onClick. A finished upload or a fetch with
     * code 0 sets it; a failed fetch or a non-zero code clears it.
     */
    private boolean hasWeightData = false;
    private int psot = 0;
    /**
     * Last weight text shown, written by showFatData and loadLocalData.
     */
    private String weightText = "";


    private static final int DEFAULT_WEIGHT_LIMIT = 100;

    private JSONObject json;
    private VTDeviceManager bleManager;
    private VTDeviceScale scale;
    /**
     * Read by the MSG_DEVICE_NOT_FOUND case, which only acts while it is false. uploadFatData
     * resets it after each measurement.
     */
    private boolean isFound = false;
    /**
     * Request code for the system location settings screen; onActivityResult checks location again
     * when that screen returns with it.
     */
    private static final int REQUEST_CODE_LOCATION_SETTINGS = 1003;

    private static final int REQUEST_CODE_UNUSED_1 = 1000;
    private static final int REQUEST_CODE_UNUSED_2 = 1002;

    /**
     * Grid rows built by initGridItems, each a map with "img" and "text" resource ids. It must be
     * filled before the adapter is created in initView.
     */
    private List<Map<String, Integer>> data_list;
    private UtilGridReportAdapter simAdapter;
    /**
     * what-codes handled by the handler below: dismiss the tip dialog, device not found,
     * connection timeout.
     */
    private static final int MSG_DISMISS_DIALOG = 998;
    private static final int MSG_DEVICE_NOT_FOUND = 999;
    private static final int MSG_CONNECT_TIMEOUT = 3;
    /**
     * Set by the pull-to-refresh listener so that both fetch callbacks stop the refresh animation
     * when they finish.
     */
    private boolean refresh;

    /**
     * 15 000 ms delay before MSG_CONNECT_TIMEOUT fires after an auto-connect attempt.
     */
    private static final int CONNECT_TIMEOUT_MS = 15 * 1000;
    private BodyFatModelImpl bodyFatModelHelper;
    private boolean hasUI;

    /**
     * Id under which records are saved and queried: the visitor id, or the sub id from prefs when
     * the visitor id is "0" (main account).
     */
    private String s_sub_id;

    /**
     * Rotates the pointer from 0 to finalAngle over 1800 ms. The pivot uses viewWidth and
     * viewHeight, which the global-layout listener in initView measures. Before layout both are 0,
     * so the pivot is only the dp offsets. With a width of 400 px the pivot X is 400/(2·√2) ≈ 141
     * px plus 8 dp.
     */
    private void animateDial(float finalAngle) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(getBinding().ivZhizhen, "rotation", 0f, finalAngle).setDuration(1800);
        getBinding().ivZhizhen.setPivotX((int) (viewWidth / (Math.sqrt(2) * 2)) + AppUtils.dpToPx(getContext(),8));
        getBinding().ivZhizhen.setPivotY(AppUtils.dpToPx(getContext(),12) - (int) (viewHeight / (Math.sqrt(2) * 2)));
        // Angles of 250° and above use tension 1 instead of the default 2, so the overshoot near
        // the end of the scale is smaller.
        objectAnimator.setInterpolator(finalAngle >= 250 ? new OvershootInterpolator(1) : new OvershootInterpolator());
        objectAnimator.start();
    }

    /**
     * Picks the record id (visitor, else the main sub id) and builds measureParams from the given
     * profile. Age 25, sex 1 and height 170 give ";height_170;age_25;sex_1" after the mac part.
     */
    private void updateMeasureParams(int age, int sex, int height) {
        s_sub_id = UserPrefs.getVisitorId();
        if ("0".equals(s_sub_id)){
            s_sub_id = UserPrefs.getSubId();
        }
        LogHelper.logErrorFormat(TAG, "sex1=" + sex +  "---------s_sub_id1=" + s_sub_id + "---------height1="
                + height + "--------age1=" + age);
        measureParams = "mac_" + UserPrefs.getBandedDevice() + ";height_" + height
                + ";age_" + age + ";sex_" + sex;
    }

    /**
     * Starts the upload before updating the on-screen values, so the save and the result screen
     * follow from the upload callbacks.
     */
    private void onFatDataReceived(BodyFatData fatData) {
        LogHelper.logErrorFormat(TAG, "onGetFatData2:" + fatData.toString());
        uploadFatData(fatData);
        showFatData(fatData);
    }

    /**
     * errorFlag is handed to the model's save. "1" marks a result that did not come back from the
     * server, and only in that case does this method open the result screen and hide the tip
     * dialog. With "0" the caller opens the screen itself, with isShowDialog set.
     */
    private void saveAndShowResult(BodyFatData fatData, String errorFlag) {
        bodyFatModelHelper.saveBodyFat(fatData, s_sub_id, errorFlag);
        if ("1".equals(errorFlag)) {
            Intent intent = new Intent(activity, WeightResultActivity_new.class);
            startActivity(intent);
            tipDialog.dismiss();
        }
    }
    /**
     * Does nothing offline or when no synced records exist for s_sub_id. Otherwise it copies each
     * record's string sub id into its int field, where a non-numeric id throws
     * NumberFormatException, and stamps channel, model, OS version and device id into the extra
     * text fields before serializing the list with the shared Gson.
     */
    private void updateHistoryRecords(boolean online) {
        if (!online) {
            return;
        }
        HistoryDao historyDao = new HistoryDao(AppContext.context);
        List<BodyRecord> records = historyDao.findSyncedBySubId(s_sub_id);
        if (records == null || records.isEmpty()) {
            return;
        }
        String model = DeviceInfo.getDeviceModel();
        String os = DeviceInfo.getOsVersion();
        String channel = AppUtils.getChannelName(AppContext.context);
        String device = DeviceInfo.getDeviceId();
        for (BodyRecord record : records) {
            record.setSubId(Integer.parseInt(record.getSSubId()));
            record.extraText3 = channel;
            record.extraText1 = model;
            record.extraText2 = os;
            record.extraText4 = device;
        }
        GsonUtils.getGson().toJson(records);
    }

    /**
     * Counts the weight text up from 0 to finalValue over the same 1800 ms as the dial, so the
     * text and the pointer move together.
     */
    private void animateWeightText(float finalValue) {
        final ValueAnimator animator = ValueAnimator.ofFloat(0, finalValue);
        animator.setDuration(1800);
        // The 138 cut-off for the lower-tension overshoot matches the dial's 250° threshold at
        // 1.8° per kg (138 × 1.8 ≈ 248).
        animator.setInterpolator(finalValue > 138 ? new OvershootInterpolator(1) : new OvershootInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame's float is rounded half-up to two places before display; for example
                // 72.346 shows as 72.35.
                BigDecimal bigDecimal = new BigDecimal((float) animation.getAnimatedValue());
                float origin = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();//保留两位小数
                getBinding().tvWeight.setText(origin + "");

            }
        });
        animator.start();
    }

    /**
     * Sends every body-composition field plus profile, phone model, OS release and bound device as
     * form parameters. Offline, the record is saved locally with flag "1" straight away. Online, a
     * reply with code 0 saves with "0" and opens the result screen with isShowDialog. A non-zero
     * code or a request error shows the message and saves with "1", which also opens the result
     * screen.
     */
    @SuppressLint("CheckResult")
    private void uploadFatData(BodyFatData bodyFatData) {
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
            params.put("account_id", UserPrefs.getVisitorId());
            params.put("sex", String.valueOf(bodyFatData.getSex()));
            params.put("age", String.valueOf(bodyFatData.getAge()));
            params.put("height", String.valueOf(bodyFatData.getHeight()));
            params.put("phoneType", Build.MODEL);
            params.put("systemVersion", Build.VERSION.RELEASE);
            params.put("factory", UserPrefs.getBandedDevice());


            ApiClientA.getInstance(AppContext.context)
                    .create(ApiService.class)
                    .uploadFatData(params)
                    .compose(RxSchedulers.ioMainTransformer())
                    .subscribe(new Consumer<BooleanResultInfo>() {
                        @Override
                        public void accept(BooleanResultInfo booleanResultInfo) {
                            if (booleanResultInfo.getCode() == 0) {
                                saveAndShowResult(bodyFatData, "0");
                                Intent intent = new Intent(activity, WeightResultActivity_new.class).putExtra("isShowDialog", true);
                                startActivity(intent);
                                tipDialog.dismiss();

                            } else {
                                onError2(booleanResultInfo.getMessage());
                                saveAndShowResult(bodyFatData, "1");
                            }

                            onData(booleanResultInfo.toString());
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            //请求失败，本地计算
                            saveAndShowResult(bodyFatData, "1");
                            String errorMessage = ErrorHandler.INSTANCE.getErrorMessage(throwable, MyApplication.instance, UtilFragment2.this);
                            onError2(errorMessage);
                        }
                    });
        } else {
            //网络不可用直接上传数据库
            saveAndShowResult(bodyFatData, "1");
        }

        // Runs right after the request is queued, not when it completes, so the info taps unlock
        // even if the upload later fails.
        hasWeightData = true;
        isFound = false;
    }

    /**
     * Online, loads the account's latest weight and fat rate, then drives the dial, arc and text.
     * Offline, it posts loadLocalData on the handler 200 ms later. Both callbacks end a
     * pull-to-refresh when refresh is set.
     */
    @SuppressLint("CheckResult")
    private void fetchMainInfo(boolean online) {
        if (online) {
            String accountId = UserPrefs.getVisitorId();
            if ("0".equals(accountId)) {//主账号状态为0
                accountId = "0";
            }
            ApiClientA.getService(AppContext.context)
                    .getFatInfoByAccount(accountId)
                    .compose(RxSchedulers.ioMainTransformer())
                    .subscribe(new Consumer<MainInfo>() {
                        @Override
                        public void accept(MainInfo mainInfo) {
                            if (refresh) {
                                getBinding().smartRefreshLayout.finishRefresh(true);
                            }
                            if (mainInfo.getCode() == 0) {
                                getBinding().tvFatLevelCount.setText(mainInfo.getData().getFatRate());
                                hasWeightData = true;
                                getBinding().btnWeight.setText("立即上秤");

                                try {
                                    float s = Float.valueOf(mainInfo.getData().getWeight());
                                    // Weights above 150 are clamped: the pointer stops at 270° and
                                    // the arc is drawn full.
                                    if (s > 150) {
                                        animateDial(270);
                                        getBinding().arcView.setValue(0, 150, 150);
                                    } else {
                                        // Maps 0–150 kg onto 0–270° at 1.8° per kg; for example 75
                                        // kg gives 27 × 75 / 15 = 135°.
                                        animateDial(27 * s / 15);
                                        getBinding().arcView.setValue(0, 150, s);
                                    }
                                    animateWeightText(s);

                                } catch (Exception e) {
                                    getBinding().tvWeight.setText(mainInfo.getData().getWeight());
                                }

                            } else {
                                // Any non-zero code resets the display to placeholders and locks
                                // the info taps.
                                getBinding().tvWeight.setText("--.--");
                                getBinding().tvFatLevelCount.setText("--.--%");
                                hasWeightData = false;
                                getBinding().btnWeight.setText("立即上秤");
                            }
                            onData(mainInfo.toString());

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            hasWeightData = false;
                            String errorMessage = ErrorHandler.INSTANCE.getErrorMessage(throwable, MyApplication.instance, UtilFragment2.this);
                            onError2(errorMessage);
                            if (refresh) {
                                getBinding().smartRefreshLayout.finishRefresh(true);
                            }
                        }
                    });

        } else {
            // The offline path goes through the handler, so it is dropped if onDestroy has already
            // cleared the handler's messages.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadLocalData();
                }
            }, 200);

        }
    }


    /**
     * Shows the measured weight as text and the fat rate with a percent sign; a fat rate of 22.5
     * shows as "22.5%". The weight falls back to "-.-" only if its string form is empty.
     */
    private void showFatData(BodyFatData bodyFatData) {
        String fatRate = String.valueOf(bodyFatData.getBfr());

        weightText = String.valueOf(bodyFatData.getWeight());

        if (TextUtils.isEmpty(weightText)) {
            weightText = "-.-";
        }
        getBinding().tvWeight.setText(weightText);

        if (!TextUtils.isEmpty(fatRate)) {

            getBinding().tvFatLevelCount.setText(String.format("%s%%", fatRate));
        }
    }

    /**
     * Builds the tip dialog with a custom layout that cannot be dismissed by an outside touch. The
     * content view is set on the dialog's window after show(), and the dialog is then dismissed at
     * once, so it exists but starts hidden. The close button refetches the latest data and
     * switches the header to the disconnected state.
     */
    private void showWeightTipDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View layout = LayoutInflater.from(activity).inflate(R.layout.dialog_weight_tip, null);
        RelativeLayout rlt_close = layout.findViewById(R.id.rlt_close);
        tipDialog = builder.create();
        tipDialog.setCanceledOnTouchOutside(false);
        tipDialog.show();
        tipDialog.getWindow().setContentView(layout);
        tipDialog.getWindow().setGravity(Gravity.CENTER);
        tipDialog.dismiss();//取消弹窗
        rlt_close.setOnClickListener(new View.OnClickListener() {//关闭弹窗，同时防止弹窗出现，显示数据
            @Override
            public void onClick(View v) {
                if (tipDialog != null && tipDialog.isShowing()) {
                    tipDialog.dismiss();
                }
                fetchMainInfo(NetworkUtils.isNetworkAvailable(AppContext.context));//   请求最后一次秤重数据
                getBinding().tvIsConnected.setText("秤未连接");
                getBinding().tvIsConnected.setTextColor(Color.parseColor("#cccccc"));
                getBinding().ivConnected.setImageResource(R.mipmap.no_connected);
            }
        });

    }

    private void refreshLatestData() {
        fetchMainInfo(NetworkUtils.isNetworkAvailable(AppContext.context));//   请求最后一次秤重数据
    }

    private int viewWidth = 0;
    private int viewHeight = 0;
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return View.inflate(getContext(), R.layout.fragment_util_new, null);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    @SuppressLint("CheckResult")
    protected void initView(View view, Bundle bundle) {
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
        s_sub_id = UserPrefs.getVisitorId();
        if ("0".equals(s_sub_id)) {
            s_sub_id = UserPrefs.getSubId();
        }
        bodyFatModelHelper = new BodyFatModelImpl();
        updateHistoryRecords(NetworkUtils.isNetworkAvailable(AppContext.context));
        showWeightTipDialog();
        refreshLatestData();
        initGridItems();
        getBinding().smartRefreshLayout.setEnableLoadMore(false);
        simAdapter = new UtilGridReportAdapter(getActivity(), R.layout.gv_item_util, data_list);
        // Four columns with scrolling turned off, so the twelve shortcuts sit as three fixed rows
        // inside the outer layout.
        MyGridLayoutManager manager = new MyGridLayoutManager(getActivity(), 4);
        manager.setScrollEnabled(false);
        getBinding().rvUtil.setLayoutManager(manager);
        getBinding().rvUtil.setAdapter(simAdapter);
        // measure the dial once it is laid out, for the pointer's pivot
        getBinding().arcView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call, so the dial is measured once.
                // Devices older than Jelly Bean only have the older removal method name.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    getBinding().arcView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    getBinding().arcView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                viewHeight = getBinding().arcView.getMeasuredHeight();
                viewWidth = getBinding().arcView.getMeasuredWidth();
                LogHelper.logError("util:h==" + viewHeight + " w==" + viewWidth);
            }
        });
    }

    /**
     * Loads the newest local record for s_sub_id. An unparsable weight is left at 0 and shows as
     * "0.0"; "65.4" shows as "65.4". Without a record, both values show placeholders.
     */
    private void loadLocalData() {
        BodyRecord record = bodyFatModelHelper.queryHistory(s_sub_id);
        if (record != null) {
            double weight = 0;
            try {
                weight = Double.parseDouble(record.getWeight());
            } catch (Exception ignore) {
            }

            weightText = String.valueOf(weight);
            if (!TextUtils.isEmpty(weightText) && getBinding().tvWeight != null) {
                getBinding().tvWeight.setText(weightText);
            }
            String fatRate = record.getFatRate();
            if (!TextUtils.isEmpty(fatRate) && getBinding().tvFatLevelCount != null) {
                getBinding().tvFatLevelCount.setText(String.format("%s%%", fatRate));
            }
        } else {//没有数据情况
            weightText = "--.--";
            getBinding().tvWeight.setText(weightText);
            getBinding().tvFatLevelCount.setText("--.--%");
        }
    }

    /**
     * Only acts when auto-connect is on and a device is bound. On Android M and later it first
     * requires location to be on, showing the settings prompt otherwise. It then arms a 15 s
     * MSG_CONNECT_TIMEOUT, which clears the bound device when it fires, and shows a loading
     * message.
     */
    private void autoConnectDevice() {
        if (UserPrefs.getAutoCon()) {  //判断自动连接的状态
            if (UserPrefs.getBandedDevice().equals("")) {
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!isLocationEnabled()) {
                    showLocationDialog();
                    return;
                }
            }
            handler.sendEmptyMessageDelayed(MSG_CONNECT_TIMEOUT, CONNECT_TIMEOUT_MS);
            showLoadingMessage("自动连接设备中");
        }
    }

    /**
     * For a visitor, it reads age, sex and height from the local user table; non-numeric values
     * throw NumberFormatException, and a missing user leaves measureParams unchanged. For the main
     * account, it reads prefs with defaults of age 20, sex 1 and height 170. Sex 0 is stored as 2,
     * and a height of 0 keeps 170, giving for example ";height_170;age_20;sex_2".
     */
    private void loadUserInfo() {
        if(!"0".equals(UserPrefs.getVisitorId())){
            UserDao userDao = new UserDao(activity);
            UserInfo2 userInfo =
                    userDao.findBySubId(UserPrefs.getVisitorId());
            if (userInfo != null) {
                updateMeasureParams(Integer.parseInt(userInfo.getAge()), Integer.parseInt(userInfo.getSex()), Integer.parseInt(userInfo.getHeight()));
            }
        }else {
            int mAge = 20;
            try {
                mAge = Integer.parseInt(UserPrefs.getAge());
            } catch (Exception ex) {
            }
            int mSex = 1;
            try {
                mSex = UserPrefs.getSex();
            } catch (Exception ex) {
            }
            if (mSex == 0) {
                mSex = 2;
            }
            int mHeight = 170;
            try {
                int height = (int) UserPrefs.getHeight();
                if (height != 0) {
                    mHeight = height;
                }
            } catch (Exception ex) {
            }
            s_sub_id = UserPrefs.getVisitorId();
            if ("0".equals(s_sub_id)){
                s_sub_id = UserPrefs.getSubId();
            }
            LogHelper.logErrorFormat(TAG, "sex=" + mSex +  "---------s_sub_id=" + s_sub_id + "---------height="
                    + mHeight + "--------age=" + mAge);
            measureParams = "mac_" + UserPrefs.getBandedDevice() + ";height_" + mHeight
                    + ";age_" + mAge + ";sex_" + mSex;
        }

    }

    /**
     * Pairs icons and labels by index into twelve grid rows. Both arrays must keep the same length
     * and order, because texts[i] is read for every icon index.
     */
    private void initGridItems() {
        int[] drawable_ids_down = {
                R.mipmap.health_report,
                R.mipmap.ease_world,
                R.mipmap.reduce_fat,
                R.mipmap.historic_report,
                R.mipmap.fat_recipe,
                R.mipmap.food_bank,
                R.mipmap.line_school,
                R.mipmap.booking_ticket,
                R.mipmap.health_test,
                R.mipmap.inspection_report,
                R.mipmap.feed_back,
                R.mipmap.use_guide};

        int[] texts = {
                R.string.util_health_report,
                R.string.util_reduce_fat_activity,
                R.string.util_reduce_fat_plan,
                R.string.util_reduce_fat_record,
                R.string.util_reduce_fat_recipe,
                R.string.util_food_bank,
                R.string.util_school_of_business,
                R.string.util_booking_ticket,
                R.string.util_health_test,
                R.string.util_inspection_report,
                R.string.main_tab_free_back,
                R.string.util_use_guide};
        data_list = new ArrayList<>();
        for (int i = 0; i < drawable_ids_down.length; i++) {
            Map<String, Integer> map = new HashMap<>();
            map.put("img", drawable_ids_down[i]);
            map.put("text", texts[i]);
            data_list.add(map);
        }
    }

    /**
     * Counts location as on when either the GPS or the network provider is enabled.
     */
    private boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        boolean isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return isGpsEnabled || isNetworkEnabled;
    }

    /**
     * The positive button opens the location settings screen; the negative button only closes the
     * dialog.
     */
    private void showLocationDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("温馨提示");
        builder.setMessage("你的定位服务未打开，将搜索不到设备,请前往设置!");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openLocationSettings();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }

    /**
     * Started for a result so that onActivityResult can check location again on return.
     */
    private void openLocationSettings() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, REQUEST_CODE_LOCATION_SETTINGS);
    }
    @SuppressLint("CheckResult")
    private void reportSearchEvent() {
        ApiClientA.getService(getContext()).reportDeviceInfo(Build.VERSION.RELEASE, Build.MODEL, "999", UserPrefs.getBandedDevice())
                .compose(RxSchedulers.<BooleanResultInfo>ioMainTransformer())
                .subscribe(new Consumer<BooleanResultInfo>() {
                    @Override
                    public void accept(BooleanResultInfo booleanResultInfo) {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void reportConnectEvent() {
        ApiClientA.getService(getContext()).reportDeviceInfo(Build.VERSION.RELEASE, Build.MODEL, "998", measureParams)
                .compose(RxSchedulers.<BooleanResultInfo>ioMainTransformer())
                .subscribe(new Consumer<BooleanResultInfo>() {
                    @Override
                    public void accept(BooleanResultInfo booleanResultInfo) {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                    }
                });

    }

    /**
     * Bluetooth is checked first; location is only checked once Bluetooth is on, and only on
     * Android M and later.
     */
    private void checkBluetoothAndLocation() {
        if(!isBluetoothEnabled()){
            showBluetoothDialog();
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!isLocationEnabled()) {
                showLocationDialog();
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == REQUEST_CODE_LOCATION) {
            AppUtils.showToastNow(AppContext.context, "权限被拒绝，请在设置里边开启定位权限");
        }
        if (requestCode == REQUEST_CODE_STORAGE) {
            AppUtils.showToastNow(AppContext.context, "权限被拒绝，请在设置里边开启外部存储权限");
        }
    }

    @SuppressLint("CheckResult")
    public void syncUserInfo() {
        ApiClientA.getService(AppContext.context)
                .getUserInfo(UserPrefs.getAccountId())
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<LoginInfo2>() {
                    @Override
                    public void accept(LoginInfo2 loginInfo) {
                        if (loginInfo.getCode() == 0) {
                            UserDao userDao = new UserDao(getContext());
                            UserInfo2 userInfo2 = userDao.findBySubId(String.valueOf(loginInfo.getData().getId()));
                            if (userInfo2 == null) {
                                userInfo2 = new UserInfo2();
                            }
                            userInfo2.setSex(String.valueOf(loginInfo.getData().getSex()));
                            userInfo2.setAge(String.valueOf(loginInfo.getData().getAge()));
                            userInfo2.setHeight(String.valueOf(loginInfo.getData().getHeight()));
                            userDao.save(userInfo2);
                            UserPrefs.setSex(loginInfo.getData().getSex());
                            UserPrefs.setAge(String.valueOf(loginInfo.getData().getAge()));
                            UserPrefs.setHeight(loginInfo.getData().getHeight());
                            loadUserInfo();//更新用户信息
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        handleError(throwable,UtilFragment2.this);
                    }
                });
    }

    @Override
    protected void initExtras(View view, Bundle bundle) {
        super.initExtras(view, bundle);
        setClickListeners(getBinding().tvUtilVisitors,
                getBinding().tvUtilShare,
                getBinding().rltWeightNow,
                getBinding().rltWeightInfo,
                getBinding().tvCheckDetail,
                getBinding().tvLogWeight);

        getBinding().smartRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh = true;
                fetchMainInfo(NetworkUtils.isNetworkAvailable(getContext()));//   请求最后一次秤重数据
            }


        });

    }

    @SuppressLint("CheckResult")
    public void checkVisitorList(){
        showLoading();
        ApiClientA.getInstance(AppContext.context)
                .create(ApiService.class)
                .getVisitorList()
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<VisitorListInfo>() {
                    @Override
                    public void accept(VisitorListInfo visitorListInfo) {
                        if (visitorListInfo.getCode() == 0) {
                            List<String> idList = new ArrayList();
                            List<VisitorListInfo.DataBean> data = visitorListInfo.getData();
                            for (int i = 0; i < data.size(); i++) {
                                idList.add(data.get(i).getAccountId());
                            }
                            if(idList.contains(UserPrefs.getVisitorId())){
                                loadVisitorShowInfo();
                            }else {
                                //该用户已经不属于访客用户，直接切主用户
                                getBinding().tvUserName.setText(UserPrefs.getNickName());
                                getBinding().tvUserId.setText(String.format("ID:%s", UserPrefs.getUid()));
                                UserPrefs.setVisitorId("0");
                                org.greenrobot.eventbus.EventBus.getDefault().post(new GetDbEvent("0",0, 0, 0));
                            }
                        } else {
                            onError2(visitorListInfo.getMessage());
                        }
                        onData(visitorListInfo.toString());
                        hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        handleError(throwable, UtilFragment2.this);
                        hideLoading();
                    }
                });
    }
    @SuppressLint("CheckResult")
    public void loadVisitorShowInfo(){
        showLoading();
        ApiClientA.getInstance(AppContext.context)
                .create(ApiService.class)
                .getVisitor(UserPrefs.getVisitorId())
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<UpdataVisitorShowInfo>() {
                    @Override
                    public void accept(UpdataVisitorShowInfo updataVisitorShowInfo) {
                        if (updataVisitorShowInfo.getCode() == 0) {
                            int birthday = Integer.parseInt(updataVisitorShowInfo.getData().getBirthday());
                            org.greenrobot.eventbus.EventBus.getDefault().post(new GetDbEvent(String.valueOf(updataVisitorShowInfo.getData().getAccount_id()), birthday, updataVisitorShowInfo.getData().getGender(),updataVisitorShowInfo.getData().getHeight()));
                        } else {
                            onError2(updataVisitorShowInfo.getMessage());
                        }
                        hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        handleError(throwable, UtilFragment2.this);
                        hideLoading();
                    }
                });
    }
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_CONNECT_TIMEOUT:
                    AppUtils.showToastNow(AppContext.context, "连接设备超时,请重新绑定");
                    getBinding().tvIsConnected.setText("秤未连接");
                    getBinding().tvIsConnected.setTextColor(Color.parseColor("#cccccc"));
                    getBinding().ivConnected.setImageResource(R.mipmap.no_connected);
                    UserPrefs.setBandedDevice("");
                    hideLoading();
                    break;
                case MSG_DEVICE_NOT_FOUND:
                    if(!isFound){
                        if (tipDialog != null && tipDialog.isShowing()) {
                            tipDialog.dismiss();
                            ToastUtils.showShortToast("未搜索到设备！");
                        }
                    }
                    break;
                case MSG_DISMISS_DIALOG:
                    if (tipDialog != null && tipDialog.isShowing()) {
                        tipDialog.dismiss();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Returns false when the device has no Bluetooth adapter as well as when Bluetooth is off.
     */
    protected boolean isBluetoothEnabled() {
        BluetoothManager bluetoothManager = (BluetoothManager) getActivity().getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }


    @Subscribe
    public void getDb(GetDbEvent event) {
        s_sub_id = event.getVisitorId();
        UserPrefs.setVisitorId(event.getVisitorId());
        if("0".equals(s_sub_id)){
            loadUserInfo();
        }else {
            updateMeasureParams(event.getAge(),event.getSex(),event.getHeight());
        }
        fetchMainInfo(NetworkUtils.isNetworkAvailable(AppContext.context));
    }
    /**
     * Button index 2 in the dialog's callback opens the system Bluetooth settings; the other
     * button does nothing.
     */
    protected void showBluetoothDialog(){
        ConfirmDialog confirmDialog = new ConfirmDialog();
        confirmDialog.showDialog(getContext(), getFragmentManager());
        confirmDialog.setContent(1,"温馨提示","需要打开蓝牙功能,是否前往设置?","取消","确定");
        confirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onButtonClick(int which) {
                if (2 == which){
                    startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
                }
            }
        });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AppConstants.REQUEST_CODE_BLUETOOTH) {
            Toast.makeText(getContext(), "蓝牙打开", Toast.LENGTH_SHORT).show();
        } else if (requestCode == REQUEST_CODE_LOCATION_SETTINGS) {
            if (!isLocationEnabled()) {
                ToastUtils.showShortToast("不开启定位，将无法搜索到秤端");
            }
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.tv_util_visitors:
                intent = new Intent(getActivity(), VisitorsActivity.class);
                break;
            case R.id.tv_util_share:
                intent = new Intent(getActivity(), ShareActivity.class);
                break;
            case R.id.rlt_weight_now:
                intent = new Intent(getActivity(), SearchAndConnectDeviceActivity.class);
                break;
            case R.id.rlt_weight_info:
                if (!hasWeightData) {
                    ToastUtils.showShortToast("请先上秤获取数据");
                    return;
                }
                intent = new Intent(activity, WeightResultActivity_new.class);
                break;
            case R.id.tv_check_detail:
                if (!hasWeightData) {
                    ToastUtils.showShortToast("请先上秤获取数据");
                    return;
                }
                intent = new Intent(getActivity(), CoreDataAnalysisActivity.class);
                break;
            case R.id.tv_log_weight:
                intent = new Intent(getContext(), LoggingWeightActivity.class);
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        pub.devrel.easypermissions.EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The name and id are only replaced when a nickname is stored. A visitor is shown with the
        // visitor's own id.
        if("0".equals(UserPrefs.getVisitorId())){
            if(!TextUtils.isEmpty(UserPrefs.getNickName())){
                getBinding().tvUserName.setText(UserPrefs.getNickName());
                getBinding().tvUserId.setText(String.format("ID:%s", UserPrefs.getUid()));
            }
        }else {
            if(!TextUtils.isEmpty(UserPrefs.getVisitorNick())){
                getBinding().tvUserName.setText(UserPrefs.getVisitorNick());
                getBinding().tvUserId.setText(String.format("ID:%s",UserPrefs.getVisitorId()));
            }
        }
        // Hides the tip dialog each time the screen returns; this relies on initView having
        // created it.
        tipDialog.dismiss();
    }

    @Subscribe
    public void updataMineInfoEvent(UpdataMineInfoEvent updataMineInfoEvent) {
        if (updataMineInfoEvent != null) {
            if("0".equals(UserPrefs.getVisitorId())){
            }else {
            }
        }
    }

    @Subscribe
    public void weightSecEvent(WeightSecEvent weightSecEvent) {
    }

    @Subscribe
    public void updateBle(EventBleConnectBean ble){
        if("sex".equals(ble.getBleName())){
            loadUserInfo();
        }
    }



}
