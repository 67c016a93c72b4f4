/*
 * Shows a user's latest body-composition result: an animated weight dial and pointer, summary
 * figures, and a weight curve whose axis range is derived from the data. initView reads the intent
 * extras and works out which user key to use. refreshData then picks one of two server endpoints
 * by whether a history id was passed, or reads the newest local record when there is no network. A
 * successful response fills the views, starts animateArc and animateWeight, and hands the curve
 * points to bindCurve. Two calendar popups share this activity as their listener and set startDate
 * and endDate, which narrow later requests. An optional dialog loaded from the server links to a
 * coach chat and a dial action.
 */
package com.ixvato.ixvato.view.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.Calendar;
import com.ixvato.ixvato.MyApplication;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.XPointAdapter;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.DateForLine;
import com.ixvato.ixvato.bean.GetUserReduceFatSuccessBean;
import com.ixvato.ixvato.bean.LoginInfo2;
import com.ixvato.ixvato.bean.MainInfo;
import com.ixvato.ixvato.bean.ParamBean;
import com.ixvato.ixvato.db.Dao.HistoryDao;
import com.ixvato.ixvato.db.entity.BodyRecord;
import com.ixvato.ixvato.databinding.WeightResultNewBinding;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.error.ErrorHandler;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.BodyFatScorer;
import com.ixvato.ixvato.utils.DeviceInfo;
import com.ixvato.ixvato.utils.GsonUtils;
import com.ixvato.ixvato.utils.NetworkUtils;
import com.ixvato.ixvato.utils.UserPrefs;
import com.ixvato.ixvato.widget.calender.LineChartBinder;

import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;
import io.rong.imkit.RongIM;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import lecho.lib.hellocharts.listener.LineChartOnValueSelectListener;
import lecho.lib.hellocharts.model.PointValue;

public class WeightResultActivity_new extends BaseActivity<WeightResultNewBinding> implements CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener, CalendarView.OnYearChangeListener {
    private static final String TAG = "WeightResultActivity2";
    /**
     * Request code for the CALL_PHONE permission request in callPhone; onRequestPermissionsResult
     * matches on the same value.
     */
    public static final int REQUEST_CALL_PHONE = 10086;
    private Context context = null;
    /**
     * weightId and userId both become "0" in initView when no weight id arrives, and "0" then
     * means: query by userKey instead.
     */
    private String startDateText,weightId = "0", userId = "0",history_id,userKey;
    /**
     * Selected range bounds as yyyyMMdd integers built in onCalendarSelect; 0 means that bound has
     * not been picked yet.
     */
    private int startDate = 0, endDate = 0;
    /**
     * isDateFiltered decides whether startDate and endDate are sent with data requests;
     * isShowDialog comes from the intent and gates the reduce-fat dialog.
     */
    private boolean isDateFiltered = false,isShowDialog = false;

    private PopupWindow startPopupWindow,endPopupWindow;
    private CalendarView startCalendar,endCalendar;
    private TextView startNowText,startDateShowText,endNowText,endDateShowText;
    private View startOverlay,endOverlay;
    private ImageView startPreMonthIcon,startNextMonthIcon,endPreMonthIcon,endNextMonthIcon,ivSpare,ivHeader;
    private RelativeLayout startPreMonthLayout,endPreMonthLayout,startNextMonthLayout,endNextMonthLayout;
    private RecyclerView rlvHistory;
    private String selectedDate;
    /**
     * Created lazily by initParams the first time showLocalData runs, so it stays null while only
     * network data is used.
     */
    private BodyFatModelImpl fatModel;
    /**
     * defaultParamList holds ten placeholder entries at "0.0"; paramList is cleared and refilled
     * from the local record in showLocalData.
     */
    private List<ParamBean> paramList, defaultParamList;
    /**
     * Scratch list used by bindCurve only for sorting to find the highest and lowest weights; it
     * is cleared again before bindCurve returns.
     */
    private List<DateForLine> lineData = new ArrayList<>();

    /**
     * Built in showReduceDialog and shown or dismissed by loadReduceFat's callbacks, so
     * showReduceDialog must run first.
     */
    private AlertDialog reduceDialog;

    private TextView reduceContentText, reduceContentText2, reducePhoneText;
    private String[] callPermissions = {Manifest.permission.CALL_PHONE};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_weight_result_new;
    }

    /**
     * Reads the launch extras, chooses the user key, starts the first data load, and records the
     * dial's measured size once layout has happened.
     */
    @Override
    protected void initView(WeightResultNewBinding binding,Bundle savedInstanceState) {
        this.context = this;
        Intent mIntent = getIntent();
        weightId=mIntent.getStringExtra("wId");
        userId=mIntent.getStringExtra("userId");
        history_id=mIntent.getStringExtra("history_id");
        isShowDialog=mIntent.getBooleanExtra("isShowDialog", false);
        // With no weight id, userId is reset as well, so loadFatData and showLocalData fall back
        // to the visitor or sub-account key.
        if(TextUtils.isEmpty(weightId)){
            weightId = "0";
            userId = "0";
        }

        // The visitor id is preferred; when it is "0" the sub id is used instead.
        userKey =  UserPrefs.getVisitorId();
        if("0".equals(userKey)) {
            userKey = UserPrefs.getSubId();
        }
        if(UserPrefs.getVisitorId().equals("0")) {
            binding.tvName.setText(UserPrefs.getNickName());
        } else {
            binding.tvName.setText(UserPrefs.getVisitorNick());
        }
        // Runs before the calendars and the layout listener are set up; the response arrives later
        // on the main thread through RxSchedulers.
        refreshData();
        // The dialog views must exist before loadReduceFat's callback writes into them, so
        // showReduceDialog is called first.
        if(isShowDialog) {
            showReduceDialog();
            loadReduceFat();
        }
        binding.rltArrowBack.setOnClickListener(this);
        binding.lltBodyfatRateDetail.setOnClickListener(this);
        initStartCalendar();
        initEndCalendar();
        // The listener removes itself on its first call, so the size is taken once; the older
        // removal method covers platforms before Jelly Bean.
        getBinding().arcView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    getBinding().arcView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    getBinding().arcView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                viewHeight = getBinding().arcView.getMeasuredHeight();
                viewWidth = getBinding().arcView.getMeasuredWidth();
            }
        });
    }

    /**
     * Measured dial size, filled in by the layout listener; both stay 0 until layout has happened,
     * and animateArc uses them for the pointer pivot.
     */
    private int viewWidth=0;
    private int viewHeight=0;
    private boolean hasLoaded=false;

    /**
     * Rotates the pointer image from 0 to the given angle over 1.8 s. Callers pass 1.8 degrees per
     * kg, so 50 kg gives 90° and 150 kg gives the full 270°.
     */
    private void animateArc(float degrees) {
        float [] angles = {0F,degrees};
        ObjectAnimator animator = ObjectAnimator.ofFloat(getBinding().ivZhizhen,"rotation",angles).setDuration(1800);
        // The pivot is offset from the image by width/(2√2) plus 8 dp horizontally and by 12 dp
        // minus height/(2√2) vertically. For a 400 px wide dial that is about 141 px plus 8 dp;
        // with a size of 0 only the dp offsets remain.
        getBinding().ivZhizhen.setPivotX((int) (viewWidth / (Math.sqrt(2) * 2)) + AppUtils.dpToPx(AppContext.context, 8));
        getBinding().ivZhizhen.setPivotY(AppUtils.dpToPx(AppContext.context, 12) - (int) (viewHeight / (Math.sqrt(2) * 2)));
        // Angles of 250° or more, about 139 kg and above, use tension 1 instead of the default, so
        // the pointer overshoots less near the end of the arc.
        animator.setInterpolator(degrees < 250 ? new OvershootInterpolator() : new OvershootInterpolator(1));
        animator.start();
    }

    // tvWeight
    private void animateWeight(float endWeight) {
        // Counts the displayed weight up from 0 to the final value in step with the pointer, which
        // also runs for 1.8 s.
        ValueAnimator valueAnimator=ValueAnimator.ofFloat(0,endWeight);
        valueAnimator.setDuration(1800);
        // Threshold 138 kg matches the 250° switch in animateArc, so the number and the pointer
        // use the same overshoot style.
        valueAnimator.setInterpolator(endWeight > 138 ? new OvershootInterpolator(1) : new OvershootInterpolator());
        valueAnimator.addUpdateListener(animation -> {
            float animatedWeight=(float)animation.getAnimatedValue();
            // Each frame is rounded half-up to two places before display, so 65.4567 is shown as
            // 65.46.
            BigDecimal bigDecimal=new BigDecimal(animatedWeight);
            float roundedWeight=bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            getBinding().tvWeight.setText(""+roundedWeight);

        });
        valueAnimator.start();
    }

    /**
     * Feeds the curve points to the chart and picks up to five x-axis date labels. The vertical
     * range is derived from the highest and lowest weights.
     */
    private void bindCurve(List<MainInfo.DataBean.CurveFatBean> curve_fat) {
        List<DateForLine> list=new ArrayList<>();

        // With no points, a single zero point keeps the chart drawable; it is bound without a
        // fixed viewport and the label row is hidden.
        if(curve_fat==null||curve_fat.size()==0){
            list.add(new DateForLine("000000000000","0"));
            LineChartBinder binder = new LineChartBinder();
            binder.bindLabeledSeries(list, getBinding().chartViewUserInfo, false, -1);
            getBinding().rlvXPoints.setVisibility(View.INVISIBLE);
        }else {

            getBinding().rlvXPoints.setVisibility(View.VISIBLE);
            // A lone point is paired with a placeholder at the zero key carrying the same weight,
            // so the chart has two points to join.
            if(curve_fat.size()==1){
                list.add(new DateForLine("000000000000",curve_fat.get(0).getWeight()));
            }
            // Each day gets "0000" appended to form the x key; the points keep the server's order
            // in list, which is what the chart receives.
            for(MainInfo.DataBean.CurveFatBean curveBean : curve_fat) {
                list.add(new DateForLine(curveBean.getDay()+"0000", curveBean.getWeight()));
            }
            // Only the copy in lineData is sorted, so the order of list passed to the chart is
            // unchanged.
            lineData.addAll(list);

            // sortCurve orders by weight descending, so index 0 holds the highest weight and the
            // last index holds the lowest.
            sortCurve(lineData);

            // Defaults of 150 and 0 stay in use only if neither branch below replaces them.
            float maxValue = 150;
            float minValue = 0;
            if(lineData != null || lineData.size() > 0){
                // Extremes are rounded to whole kilograms with Math.rint, where halves go to the
                // even neighbour: 64.5 becomes 64 and 65.5 becomes 66.
                float tmpMax = (float) Math.rint(Float.valueOf(lineData.get(0).getValue()));
                float tmpMin = (float) Math.rint(Float.valueOf(lineData.get(lineData.size() - 1).getValue()));

                // A spread over 20 kg rounds the top up to the next multiple of ten and puts the
                // bottom 2 kg below the lowest point. For 92 and 65: max 100, min 63. An exact 90
                // still becomes 100, because 10 minus 0 is 10.
                if(tmpMax - tmpMin > 20) {
                    maxValue = tmpMax;
                    maxValue += (10 - maxValue % 10);
                    minValue = tmpMin - 2 ;
                } else {
                    // Top by last digit d: below 3 add 2 (62→64); 3 or 4 round up to the next 5
                    // (64→65); 5 adds 2 (65→67); 6 or 7 add 2 (66→68); 8 or 9 round up to the next
                    // ten (68→70).
                    if(tmpMax % 10 <= 5) {
                        if(tmpMax % 10 < 3) {
                            maxValue = tmpMax + 2;
                        } else {
                            if(5 - tmpMax % 10 != 0) {
                                maxValue = tmpMax + 5 - tmpMax % 10;
                            } else {
                                maxValue = tmpMax + 2;
                            }
                        }
                    } else {
                        if(tmpMax % 10 < 8) {
                            maxValue = tmpMax + 2;
                        } else {
                            maxValue = tmpMax + 10 - tmpMax % 10;
                        }
                    }
                    // Bottom by last digit d: below 3 go down to the ten and 2 more (61→58); 3 to
                    // 5 go down to the ten (64→60); 6 or 7 drop to the 5 and 2 more (66→63); 8 or
                    // 9 drop to the 5 (68→65).
                    if(tmpMin % 10 <= 5) {
                        if(tmpMin % 10 < 3) {
                            minValue = tmpMin - tmpMin % 10;
                            minValue -= 2;
                        } else {
                            minValue = tmpMin - tmpMin % 10;
                        }
                    } else {
                        if(tmpMin % 10 < 8) {
                            minValue = tmpMin - (tmpMin % 10 - 5) - 2;
                        } else {
                            minValue = tmpMin - (tmpMin % 10 - 5);
                        }
                    }
                    // A negative or collapsed range falls back to a zero floor. The top is then
                    // pushed to the next multiple of ten, e.g. 67→70, while 70 becomes 80.
                    if(minValue < 0 || minValue == maxValue || lineData.size() == 1)
                        minValue = 0;
                    if(minValue == 0)
                        maxValue += (10 - maxValue % 10);

                    // Keeps a visible span of at least 5 kg by lowering the floor; a top of 70
                    // with a floor of 67 becomes 70 and 65.
                    if(maxValue - minValue < 5) {
                        minValue -= (5 - (maxValue - minValue));
                    }
                }
            }

            // Cleared so the next response does not mix its extremes with this one's.
            lineData.clear();
            LineChartBinder binder = new LineChartBinder();
            binder.bindSeriesWithViewport(list, getBinding().chartViewUserInfo, false, maxValue, minValue, -1);

            // Up to five points label every day. Above five, exactly five labels are taken: first,
            // leftPos, pos01, pos02 and last. For 6 points the indices are 0,1,2,3,5; for 7 they
            // are 0,1,3,4,6; for 8 they are 0,1,3,5,7.
            List<String> xData=new ArrayList<>();
            if(curve_fat.size()<=5){
                for(int i=0;i<curve_fat.size();i++){
                    xData.add(curve_fat.get(i).getDay());
                }
            }else {
                xData.add(curve_fat.get(0).getDay());
                int pos01,leftPos,rightCount;
                if(curve_fat.size()%2==0){
                    pos01=curve_fat.size()/2-1;
                    if((curve_fat.size()/2)%2!=0){
                        leftPos=(curve_fat.size()/2-1)/2;
                        rightCount=curve_fat.size()-1-pos01-1;
                    }else {
                        leftPos=curve_fat.size()/2/2-1;
                        rightCount=curve_fat.size()-1-pos01;
                    }
                }else {
                    pos01=(curve_fat.size()-1)/2;
                    if(((curve_fat.size()-1)/2)%2!=0){
                        leftPos=((curve_fat.size()-1)/2-1)/2;
                        rightCount=curve_fat.size()-1-pos01-1;
                    }else {
                        leftPos=(curve_fat.size()-1)/2/2-1;
                        rightCount=curve_fat.size()-1-pos01;
                    }
                }
                // pos02 lies halfway through rightCount after pos01. For 8 points rightCount is 4
                // and pos01 is 3, giving 5.
                int pos02=rightCount/2+pos01;
                xData.add(curve_fat.get(leftPos).getDay());
                xData.add(curve_fat.get(pos01).getDay());
                xData.add(curve_fat.get(pos02).getDay());
                xData.add(curve_fat.get(curve_fat.size()-1).getDay());
            }
            // One grid column per label makes the labels spread evenly across the row's width.
            getBinding().rlvXPoints.setLayoutManager(new GridLayoutManager(this, xData.size(), GridLayoutManager.VERTICAL, false));
            getBinding().rlvXPoints.setAdapter(new XPointAdapter(this, R.layout.rlv_item_x_point, xData));
        }
    }

    /**
     * Loads one stored measurement, identified by history_id, and fills the same views as
     * loadFatData. Without a network it shows the newest local record instead.
     */
    @SuppressLint("CheckResult")
    private void loadFatRangeData(boolean isNetwork) {
        if (isNetwork) {
            Flowable<MainInfo> observable;
            String device_sn="";
            // The device serial is sent only when a visitor id is set; otherwise it is an empty
            // string.
            if (!UserPrefs.getVisitorId().equals("0")) {
                device_sn = UserPrefs.getVisitorId();
            }
            // Empty strings for both bounds request the unfiltered data; the stored bounds go out
            // only after a range has been confirmed.
            if(isDateFiltered){
                observable = ApiClientA.getService(getApplicationContext()).getFatInfoByAccountWeightRange(device_sn,history_id,startDate+"", endDate+"");
            }else {
                observable = ApiClientA.getService(getApplicationContext()).getFatInfoByAccountWeightRange(device_sn,history_id,"", "");
            }
            observable.compose(RxSchedulers.ioMainTransformer())
                    .subscribe(new Consumer<MainInfo>() {
                        @Override
                        public void accept(MainInfo mainInfo) {
                            // Code 0 marks success; any other code passes the server message to
                            // onError2, and onData receives the response text in both cases.
                            if (mainInfo.getCode() == 0) {
                                getBinding().tvBodyAgeShow.setText(String.format("%s岁",mainInfo.getData().getPhysicalAge()));
                                getBinding().tvBodyMetabolicShow01.setText(mainInfo.getData().getBmr());
                                getBinding().tvBodyMetabolicShow02.setText(String.valueOf(mainInfo.getData().getScore()));
                                getBinding().tvBestWeightShow.setText(mainInfo.getData().getWeight_best());
                                getBinding().tvHealthRangeShow01.setText(mainInfo.getData().getWeight_standard());
                                getBinding().tvBmiShow.setText(String.valueOf(mainInfo.getData().getBmi()));
                                try {
                                // A weight that does not parse as a float skips both animations,
                                // and the raw text is shown as is in the weight field.
                                float fWeight=Float.valueOf(mainInfo.getData().getWeight());
                                // The dial covers 0 to 150 kg; heavier readings pin the pointer at
                                // 270° and the arc at 150.
                                if (fWeight > 150) {
                                    animateArc(270);
                                    getBinding().arcView.setValue(0f,150f,150);
                                }else
                                {
                                    animateArc(27f * fWeight / 15);
                                    getBinding().arcView.setValue(0f,150f,fWeight);
                                }
                                animateWeight(fWeight);
                                }catch (Exception e){
                                    getBinding().tvWeight.setText(mainInfo.getData().getWeight());
                                }
                                getBinding().tvWeightCompany.setText(mainInfo.getData().getCompany());
                                getBinding().tvFatLevelCount.setText(mainInfo.getData().getFatRate());
                                getBinding().tvName.setText(mainInfo.getData().getNick_name());
                                // The time label stays hidden unless the response carries a
                                // non-empty add time.
                                if(!mainInfo.getData().getAddTime().isEmpty())
                                {
                                    getBinding().tvWeightStatus.setVisibility(View.VISIBLE);
                                    getBinding().tvWeightStatus.setText(mainInfo.getData().getAddTime());
                                }
                                bindCurve(mainInfo.getData().getCurve_fat());
                            } else {
                                onError2(mainInfo.getMessage());
                            }
                            onData(mainInfo.toString());
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            handleError(throwable,WeightResultActivity_new.this);
                        }
                    });
        } else {
            // Offline, the newest local record for the current user key is shown instead.
            showLocalData();
        }
    }

    /**
     * 私聊
     * @param targetId
     */
    @SuppressLint("CheckResult")
    private void startPrivateChat(String targetId) {
        // Looks up the target's profile first, then opens a RongIM private chat using the returned
        // id and nick name. A failed request shows a toast and reports the mapped error message.
        ApiClientA.getService(AppContext.context)
                .getUserInfo(targetId)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<LoginInfo2>() {
                    @Override
                    public void accept(LoginInfo2 loginInfo) {
                        if (loginInfo.getCode() == 0) {
                            RongIM.getInstance().startPrivateChat(activity, "" + loginInfo.getData().getId(), loginInfo.getData().getNick_name());
                        }else {
                            onError2(loginInfo.getMessage());
                        }
                        onData(loginInfo.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        AppUtils.showToastNow(AppContext.context, "咨询失败");
                        onError2(ErrorHandler.INSTANCE.getErrorMessage(throwable, MyApplication.context, WeightResultActivity_new.this));
                    }
                });
    }

    /**
     * Loads the user's synced local records, copies each string sub id into the numeric field,
     * tags each record with app and device details, and serialises the list with Gson. Nothing
     * happens offline or when no records come back.
     */
    private void updateHistoryRecords(boolean isNetwork) {
        if(isNetwork) {
            // A userId of "0" means no explicit user was passed, so the chosen userKey is used.
            String user_id = userId.equals("0") ? userKey : userId;
            HistoryDao dao = new HistoryDao(context);
            List<BodyRecord> results = dao.findSyncedBySubId(user_id);
            if (results == null) return;
            if (results.isEmpty()) return;
            String deviceId = DeviceInfo.getDeviceId();
            String deviceName = DeviceInfo.getDeviceName();
            String appId = AppUtils.getAppId(context);
            String deviceModel = DeviceInfo.getDeviceModel();

            for (BodyRecord result : results) {
                // Integer.parseInt throws NumberFormatException if a record's string sub id is not
                // a whole number.
                result.setSubId(Integer.parseInt(result.getSSubId()));
                result.extraText3 = appId;
                result.extraText4 = deviceId;
                result.extraText2 = deviceName;
                result.extraText1 = deviceModel;
            }

            GsonUtils.getGson().toJson(results);
        }
    }

    /**
     * Loads the current result from one of two endpoints: by account when weightId is "0",
     * otherwise by the given weight id and userId. Date bounds are sent only when isDateFiltered
     * is set.
     */
    @SuppressLint("CheckResult")
    private void loadFatData(boolean isNetwork) {
        if(isNetwork) {
            Flowable<MainInfo> observable;
            if(weightId.equals("0")) {
                String device_sn="";
                // When a visitor id is set, userKey equals that visitor id (see initView);
                // otherwise an empty serial is sent.
                if (!UserPrefs.getVisitorId().equals("0")) {
                    device_sn = userKey;
                }
                if(isDateFiltered){
                    observable = ApiClientA.getService(getApplicationContext()).getFatInfo(device_sn, startDate+"", endDate+"");
                }else {
                    observable = ApiClientA.getService(getApplicationContext()).getFatInfo(device_sn, "", "");
                }
            } else {
                if(isDateFiltered){
                    observable = ApiClientA.getService(getApplicationContext()).getFatInfoByWeight(weightId, userId, startDate+"", endDate+"");
                }else {
                    observable = ApiClientA.getService(getApplicationContext()).getFatInfoByWeight(weightId, userId, "", "");
                }
            }

            observable.compose(RxSchedulers.ioMainTransformer())
                    .subscribe(new Consumer<MainInfo>() {
                        @Override
                        public void accept(MainInfo mainInfo) {
                            if(mainInfo.getCode() == 0) {
                                getBinding().tvBodyAgeShow.setText(String.format("%s岁",mainInfo.getData().getPhysicalAge()));
                                getBinding().tvBodyMetabolicShow01.setText(mainInfo.getData().getBmr());
                                getBinding().tvBodyMetabolicShow02.setText(String.valueOf(mainInfo.getData().getScore()));
                                getBinding().tvBestWeightShow.setText(mainInfo.getData().getWeight_best());
                                getBinding().tvHealthRangeShow01.setText(mainInfo.getData().getWeight_standard());
                                getBinding().tvBmiShow.setText(String.valueOf(mainInfo.getData().getBmi()));

                                try {
                                // Same dial rules as in loadFatRangeData: above 150 kg the pointer
                                // is pinned at 270°, otherwise it turns 1.8° per kg.
                                float fWeight=Float.valueOf(mainInfo.getData().getWeight());
                                if (fWeight > 150) {
                                    animateArc(270);
                                    getBinding().arcView.setValue(0f,150f,150);
                                }else
                                {
                                    animateArc(27f * fWeight / 15);
                                    getBinding().arcView.setValue(0f,150f,fWeight);
                                }
                                    animateWeight(fWeight);
                                }catch (Exception e){
                                    getBinding().tvWeight.setText(mainInfo.getData().getWeight());
                                }
                                getBinding().tvWeightCompany.setText(mainInfo.getData().getCompany());
                                getBinding().tvFatLevelCount.setText(mainInfo.getData().getFatRate());
                                getBinding().tvName.setText(mainInfo.getData().getNick_name());
                                if(!mainInfo.getData().getAddTime().isEmpty())
                                {
                                    getBinding().tvWeightStatus.setVisibility(View.VISIBLE);
                                    getBinding().tvWeightStatus.setText(mainInfo.getData().getAddTime());
                                }

                                // bindCurve also rebuilds the x-axis label row, so each response
                                // replaces the previous curve and labels entirely.
                                bindCurve(mainInfo.getData().getCurve_fat());
                            }
                            else
                            {
                                onError2(mainInfo.getMessage());
                            }
                            onData(mainInfo.toString());
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            handleError(throwable, WeightResultActivity_new.this);
                        }
                    });
        } else {
            showLocalData();
        }
    }

    /**
     * Asks the server whether to show the weight-loss message for the current visitor id. The
     * prepared dialog is shown only when is_show is 1 and dismissed on every other outcome,
     * including request errors.
     */
    @SuppressLint("CheckResult")
    private void loadReduceFat(){
        // This local userId hides the field of the same name and always holds the visitor id, even
        // when that id is "0".
        String userId = UserPrefs.getVisitorId();
        ApiClientA.getService(AppContext.context)
                .getReduceFat(userId)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<GetUserReduceFatSuccessBean>() {
                    @Override
                    public void accept(GetUserReduceFatSuccessBean getUserReduceFatSuccessBean) {
                        if(getUserReduceFatSuccessBean.getCode() == 0) {
                            if(getUserReduceFatSuccessBean.getData().getIs_show() == 1) {
                                // Html.fromHtml renders the lost amount in its own colour between
                                // the fixed text around it.
                                reduceContentText.setText(Html.fromHtml("成功减肥瘦下<font color='#7fd6be'>" + getUserReduceFatSuccessBean.getData().getIsReduce() + "</font>kg"));
                                reduceContentText2.setText(getUserReduceFatSuccessBean.getData().getMessage());
                                reduceDialog.show();
                            } else {
                                reduceDialog.dismiss();
                            }
                        } else {
                            onError2(getUserReduceFatSuccessBean.getMessage());
                            reduceDialog.dismiss();
                        }
                        onData(getUserReduceFatSuccessBean.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        reduceDialog.dismiss();
                        onError2(ErrorHandler.INSTANCE.getErrorMessage(throwable, MyApplication.context, WeightResultActivity_new.this));
                    }
                });
    }

    /**
     * Inflates the dialog layout, keeps the three text views that loadReduceFat fills, sizes the
     * window, and wires the close, coach-chat and long-press-to-dial actions.
     */
    private void showReduceDialog() {

        reduceDialog = new AlertDialog.Builder(this).create();
        final View dialogView = View.inflate(this,R.layout.dialog_show_reduce_tips,null);
        reduceContentText = dialogView.findViewById(R.id.tv_content);
        reduceContentText2 = dialogView.findViewById(R.id.tv_content2);
        reducePhoneText = dialogView.findViewById(R.id.tv_phone);
        TextView tvContactCoach = dialogView.findViewById(R.id.tv_contact_coach);
        RelativeLayout rlt_close = dialogView.findViewById(R.id.rlt_close);
        ImageView ivBg = dialogView.findViewById(R.id.iv_bg);

        reduceDialog.setCanceledOnTouchOutside(true);
        reduceDialog.setView(dialogView);
        // The dialog is shown once here and dismissed a few lines below; loadReduceFat shows it
        // again only if the server asks for it.
        reduceDialog.show();


        WindowManager wm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        android.view.WindowManager.LayoutParams params = reduceDialog.getWindow().getAttributes();

        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        // The dialog is 80% of the screen width and as tall as its content, centred on a
        // transparent background.
        params.width = (int) (display.getWidth() * 0.8);
        reduceDialog.getWindow().setAttributes(params);
        reduceDialog.getWindow().setGravity(Gravity.CENTER);
        reduceDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        reduceDialog.dismiss();
        // Tapping the coach link opens a chat with the stored coach id and closes the dialog.
        tvContactCoach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startPrivateChat(UserPrefs.getCoachId());
                reduceDialog.dismiss();
            }
        });

        rlt_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reduceDialog.dismiss();
            }
        });

        // A long press, not a tap, on the phone text starts callPhone; returning true consumes the
        // event.
        reducePhoneText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                callPhone();
                return true;
            }
        });
    }


    /**
     * Builds the full-screen start-date popup from the shared calendar layout. This activity
     * listens to its calendar, and each callback tells the two popups apart by which one is
     * showing.
     */
    private void initStartCalendar() {
        View popWindowView = LayoutInflater.from(this).inflate(R.layout.pop_layout_times, null, false);

        startCalendar = popWindowView.findViewById(R.id.calendarView);
        startNowText = popWindowView.findViewById(R.id.tv_now);
        startDateShowText = popWindowView.findViewById(R.id.tv_date_show);

        startOverlay = popWindowView.findViewById(R.id.view);
        startPreMonthIcon = popWindowView.findViewById(R.id.iv_pre_month);
        startPreMonthLayout = popWindowView.findViewById(R.id.layout_pre_month);
        startNextMonthIcon = popWindowView.findViewById(R.id.iv_next_month);
        startNextMonthLayout = popWindowView.findViewById(R.id.layout_next_month);
        // The popup fills the screen; the overlay view inside it closes the popup, because outside
        // touches are turned off.
        startPopupWindow = new PopupWindow(popWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        startPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        startPopupWindow.setOutsideTouchable(false);
        startPopupWindow.setTouchable(true);
        // The header starts at today's year, month and day; onMonthChange later replaces it with
        // year and month only.
        startDateShowText.setText(startCalendar.getCurYear() + "年" + startCalendar.getCurMonth() + "月" + startCalendar.getCurDay() + "日");

        startCalendar.setOnCalendarSelectListener(this);
        startCalendar.setOnYearChangeListener(this);
        startCalendar.setOnMonthChangeListener(this);
        startOverlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(startPopupWindow != null) {
                    startPopupWindow.dismiss();
                }
            }
        });
        // The arrow areas page the calendar one month back or forward, which fires onMonthChange
        // and updates the header.
        startPreMonthLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startCalendar.scrollToPre();
            }
        });
        startNextMonthLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startCalendar.scrollToNext();
            }
        });
    }

    /**
     * Same construction as initStartCalendar, but for the end date; both popups inflate separate
     * copies of one layout, so their views are distinct.
     */
    private void initEndCalendar() {
        View popWindowView = LayoutInflater.from(this).inflate(R.layout.pop_layout_times, null, false);

        endCalendar = popWindowView.findViewById(R.id.calendarView);
        endNowText = popWindowView.findViewById(R.id.tv_now);
        endDateShowText = popWindowView.findViewById(R.id.tv_date_show);

        endOverlay = popWindowView.findViewById(R.id.view);
        endPreMonthIcon = popWindowView.findViewById(R.id.iv_pre_month);
        endPreMonthLayout = popWindowView.findViewById(R.id.layout_pre_month);
        endNextMonthIcon = popWindowView.findViewById(R.id.iv_next_month);
        endNextMonthLayout = popWindowView.findViewById(R.id.layout_next_month);
        endPopupWindow = new PopupWindow(popWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        endPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        endPopupWindow.setOutsideTouchable(false);
        endPopupWindow.setTouchable(true);
        endDateShowText.setText(endCalendar.getCurYear() + "年" + endCalendar.getCurMonth() + "月" + endCalendar.getCurDay() + "日");

        endCalendar.setOnCalendarSelectListener(this);
        endCalendar.setOnYearChangeListener(this);
        endCalendar.setOnMonthChangeListener(this);
        endOverlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(endPopupWindow != null) {
                    endPopupWindow.dismiss();
                }
            }
        });
        endPreMonthLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                endCalendar.scrollToPre();
            }
        });
        endNextMonthLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                endCalendar.scrollToNext();
            }
        });
    }

    /**
     * Creates the local data model and the ten default parameter entries, then updates the synced
     * history records when a network is available.
     */
    private void initParams() {
        fatModel = new BodyFatModelImpl();
        paramList = new ArrayList<>();
        defaultParamList = new ArrayList<>();
        defaultParamList.add(new ParamBean("内脏脂肪指数","VisceralFatIndex","0.0"));
        defaultParamList.add(new ParamBean("体脂率","BodyFatRate","0.0"));
        defaultParamList.add(new ParamBean("皮下脂肪","SubcutaneousFat","0.0"));
        defaultParamList.add(new ParamBean("生理年龄","PhysicalAge","0.0"));
        defaultParamList.add(new ParamBean("蛋白率","ProteinRate","0.0"));
        defaultParamList.add(new ParamBean("肌肉率","MuscleRate","0.0"));
        defaultParamList.add(new ParamBean("水分","BodyWater","0.0"));
        defaultParamList.add(new ParamBean("骨量","BoneMass","0.0"));
        defaultParamList.add(new ParamBean("体质指数","BMI","0.0"));
        defaultParamList.add(new ParamBean("体重","Weight","0.0"));
        paramList.clear();
        paramList.addAll(defaultParamList);
        // Runs at most once per activity, because showLocalData calls this only while fatModel is
        // null.
        updateHistoryRecords(NetworkUtils.isNetworkConnected(context));
    }

    /**
     * history_id selects the single-record endpoint; without it the latest result for the weight
     * id or the account is loaded. Offline, both paths end in showLocalData.
     */
    private void refreshData() {
        if(TextUtils.isEmpty(history_id)) {
            loadFatData(NetworkUtils.isNetworkConnected(context));
        } else {
            loadFatRangeData(NetworkUtils.isNetworkConnected(context));
        }
    }

    /**
     * Fills the views from the newest local record for the current user key; with no record, the
     * views are left unchanged.
     */
    private void showLocalData() {
        String user_id = userId.equals("0") ? userKey : userId;
        if(fatModel == null) initParams();
        BodyRecord record = fatModel.queryHistory(user_id);
        // Age and height must be numeric strings, because Integer.parseInt and Float.valueOf throw
        // on anything else.
        if(record == null) return;
        paramList.clear();
        int age = Integer.parseInt(record.getAge());
        float height = Float.valueOf(record.getHeight());
        String sex = record.getSex();
        paramList.add(new ParamBean("内脏脂肪指数", "VisceralFatIndex", "" + record.getVisceralFat(), record.getWeight(), height, age, sex));
        paramList.add(new ParamBean("体脂率", "BodyFatRate", "" + record.getFatRate(), record.getWeight(), height, age, sex));
        paramList.add(new ParamBean("皮下脂肪", "SubcutaneousFat", "" + record.getSubcutaneousFat(), record.getWeight(), height, age, sex));
        paramList.add(new ParamBean("生理年龄", "PhysicalAge", "" + record.getPhysicalAge(), record.getWeight(), height, age, sex));
        paramList.add(new ParamBean("蛋白率", "ProteinRate", "" + record.getProteinRate(), record.getWeight(), height, age, sex));
        paramList.add(new ParamBean("肌肉率", "MuscleRate", "" + record.getMuscleRate(), record.getWeight(), height, age, sex));
        paramList.add(new ParamBean("水分", "BodyWater", "" + record.getMoisture(), record.getWeight(), height, age, sex));
        paramList.add(new ParamBean("骨量", "BoneMass", "" + record.getBoneMass(), record.getWeight(), height, age, sex));
        paramList.add(new ParamBean("体质指数", "BMI", "" + record.getBmi(), record.getWeight(), height, age, sex));
        // A BMI that cannot be parsed falls back to 20 for the weight entry and the BMI label.
        double bmi = 20;
        try {
            bmi = Double.parseDouble(record.getBmi());
        } catch (Exception ex) {}
        paramList.add(new ParamBean("体重", "Weight",  "" + record.getWeight(),  bmi, height));
        paramList.get(paramList.size() -1).getStatus();

        // An unparsable weight is shown as 0.0, because setWeightText receives the double's string
        // form.
        double weight = 0;
        try {
            weight = Double.parseDouble(record.getWeight());
        } catch (Exception ex) {}
        setWeightText(String.valueOf(weight));

        // String.valueOf turns a null into the text "null", which isNotEmpty accepts, so these
        // checks only skip empty strings.
        String fatRate = String.valueOf(record.getFatRate());
        if(isNotEmpty(fatRate)) {
            getBinding().tvFatLevelCount.setText(String.format("%s%%", fatRate));
        }

        String physicalAge = String.valueOf(record.getPhysicalAge());
        if(isNotEmpty(physicalAge)) {
            getBinding().tvBodyAgeShow.setText(String.format("%s岁", physicalAge));
        }

        String healthNum = String.valueOf(record.getHealthNum());
        if(isNotEmpty(healthNum)) {
            getBinding().tvBodyMetabolicShow02.setText(healthNum);
        }
        String bmr = String.valueOf(record.getBmr());
        if(isNotEmpty(bmr)) {
            getBinding().tvBodyMetabolicShow01.setText(bmr);
        }
        getBinding().tvBodyMetabolicShow02.setText(record.getHealthNum());

        // 标准体重区间
        String heightText = String.valueOf(record.getHeight());
        if(isNotEmpty(heightText)) {
            // Any fractional part of the height is dropped, so "170.5" counts as 170. Best weight
            // is height − 105, e.g. 170 cm gives 65 kg.
            int heightMinusValue = (int) height - 105;
            getBinding().tvBestWeightShow.setText(String.format(Locale.getDefault(),"%dkg", heightMinusValue));
        }
        // 健康用重范围
        int heightMinusValue = (int) height - 105;

            // BodyFatScorer.idealWeightRange receives height minus 105, the same value used for
            // the best weight above.
            getBinding().tvHealthRangeShow01.setText(BodyFatScorer.idealWeightRange(heightMinusValue));
        String bmiValue = String.valueOf(bmi);
        if(isNotEmpty(bmiValue)) {
            getBinding().tvBmiShow.setText(bmiValue);
        }
    }


    /**
     * Year changes need no handling; month paging is handled in onMonthChange.
     */
    @Override
    public void onYearChange(int year) {
    }

    @Override
    public void onMonthChange(int year, int month) {
        //日期选择器显示月变化显示
        if(startPopupWindow.isShowing()) {
            // Only the popup that is showing gets its header updated; the start popup is checked
            // first.
            startDateShowText.setText(year + "年" + month + "月");
        } else if(endPopupWindow.isShowing()) {
            endDateShowText.setText(year + "年" + month + "月");
        }
    }

    /**
     * Registers the chart point listener and the click targets once the base class has prepared
     * its data.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Touching a chart point shows its weight in kg as a toast; deselection is ignored.
        getBinding().chartViewUserInfo.setOnValueTouchListener(new LineChartOnValueSelectListener() {
            @Override
            public void onValueDeselected() {}
            @Override
            public void onValueSelected(int lineIndex, int pointIndex, PointValue pointValue) {
                AppUtils.showToastNow(AppContext.context,pointValue.getY()+"kg");
            }
        });
        // These are the date-range controls and the detail button whose ids onClick switches on.
        setClickListeners(getBinding().tvMonth,
                getBinding().tvStyleSelf,
                getBinding().tvStartBack,
                getBinding().tvStartDate,
                getBinding().tvEndDate,
                getBinding().rltCheckDetail
        );
    }

    /**
     * Dates outside the calendar's allowed range are ignored.
     */
    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    /**
     * Builds a zero-padded yyyyMMdd integer and a yyyy-MM-dd label from the tapped day, then
     * applies it to whichever popup is open. A month of 3 and a day of 7 become "03" and "07".
     */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        String selectedDate = "";
        String startDateText;
        // Months from 10 up and days from 10 up already have two digits; smaller ones get a
        // leading "0", so every key has eight digits and compares in date order as an integer.
        if(calendar.getMonth() > 9) {
            if(calendar.getDay() <= 9) {
                selectedDate = selectedDate + calendar.getYear() + calendar.getMonth() + "0" + calendar.getDay();
                startDateText = calendar.getYear() + "-" + calendar.getMonth() + "-0" + calendar.getDay();

            } else {
                selectedDate = selectedDate + calendar.getYear() + calendar.getMonth() + calendar.getDay();
                startDateText = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
            }
        } else {
            if(calendar.getDay() <= 9) {
                selectedDate = selectedDate + calendar.getYear() + "0" + calendar.getMonth() + "0" + calendar.getDay();
                startDateText = calendar.getYear() + "-0" + calendar.getMonth() + "-0" + calendar.getDay();
            } else {
                selectedDate = selectedDate + calendar.getYear() + "0" + calendar.getMonth() + calendar.getDay();
                startDateText = calendar.getYear() + "-0" + calendar.getMonth() + "-" + calendar.getDay();
            }
        }

        // Only real taps count; selections the calendar reports for other reasons have isClick
        // false and change nothing.
        if(startPopupWindow.isShowing() && isClick) {
            getBinding().tvStartDate.setText(startDateText);
            startDateShowText.setText(startDateText);
            int tmpTime = Integer.parseInt(selectedDate);
            // With an end already chosen and the start not after it, the range is complete, so
            // filtering starts and data is reloaded.
            if(endDate != 0 && tmpTime <= endDate) {
                startDate = tmpTime;
                startPopupWindow.dismiss();
                isDateFiltered = true;
                refreshData();
            } else if(tmpTime != 0 && endDate != 0 && tmpTime > endDate) {
                AppUtils.showToastNow(this, "开始日期大于结束日期，请重新选择！");
            } else {
                // No end chosen yet: the start is stored and the popup closes without reloading.
                startDate = tmpTime;
                startPopupWindow.dismiss();
            }
        } else if(endPopupWindow.isShowing() && isClick) {
            // The end popup follows the same rules in mirror: it must not fall before a chosen
            // start, and it reloads only when both bounds are set.
            getBinding().tvEndDate.setText(startDateText);
            endDateShowText.setText(startDateText);
            int tmpTime = Integer.parseInt(selectedDate);
            if(startDate != 0 && tmpTime >= startDate) {
                endDate = tmpTime;
                endPopupWindow.dismiss();
                isDateFiltered = true;
                refreshData();
            } else if(startDate != 0 && tmpTime != 0 && tmpTime < startDate) {
                AppUtils.showToastNow(this, "结束日期小于开始日期，请重新选择！");
            } else {
                endDate = tmpTime;
                endPopupWindow.dismiss();
            }
        }
    }

    /**
     * Sorts in place by numeric value, highest first; Float.valueOf throws if a value is not a
     * number.
     */
    public void sortCurve(List<DateForLine> curve_fat) {
        Collections.sort(curve_fat, new Comparator<DateForLine>() {
            @Override
            public int compare(DateForLine o1, DateForLine o2) {
                if(Float.valueOf(o1.getValue()) > Float.valueOf(o2.getValue())) {
                    return -1;
                } else if(Float.valueOf(o1.getValue()).floatValue() == Float.valueOf(o2.getValue()).floatValue()) {
                    return 0;
                } else {
                    return 1;
                }
            }
        });
    }

    /**
     * An empty or null string shows the "--.--" placeholder instead of a number.
     */
    public void setWeightText(String data) {
        if(!TextUtils.isEmpty(data)) {
            getBinding().tvWeight.setText(data);
        } else {
            getBinding().tvWeight.setText("--.--");
        }
    }

    /**
     * True for any string that is neither null nor empty.
     */
    public boolean isNotEmpty(String data) {
        return TextUtils.isEmpty(data) ? false : true;
    }

    /**
     * 打开拨号界面
     */
    public void callPhone() {
        // Without the permission, the request is made and the method returns;
        // onRequestPermissionsResult calls callPhone again if it is granted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // 申请权限
            ActivityCompat.requestPermissions(this, callPermissions, REQUEST_CALL_PHONE);
            return;
        }

        // ACTION_DIAL opens the dialer with the number filled in and leaves the call to the user.
        Uri uri = Uri.parse("tel:" + "400-000-0000");
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        startActivity(intent);
    }

    /**
     * Dispatches clicks on the back arrow, both detail links, the two range modes, and the two
     * date fields.
     */
    @Override
    public void onClick(@NonNull View view) {
        switch (view.getId()) {
            case R.id.rlt_arrow_back:
                finish();
                break;
            // Both detail views open the analysis screen with history_id if one was given,
            // otherwise with the weight id.
            case R.id.llt_bodyfat_rate_detail:
            case R.id.rlt_check_detail:
                Intent intent = new Intent(this, CoreDataAnalysisActivity.class);
                String passId = TextUtils.isEmpty(history_id) ? weightId : history_id;
                startActivity(intent.putExtra("history_id", passId).putExtra("user_id", userId));
                break;
            // No break here: going back from the custom range falls into the tv_month case, which
            // resets the buttons, clears filtering and reloads.
            case R.id.tv_start_back:
                getBinding().lltSelectSelf.setVisibility(View.GONE);
                getBinding().lltSelectItems.setVisibility(View.VISIBLE);
            // Month mode styles the month button as selected and reloads the data without date
            // bounds.
            case R.id.tv_month:
                getBinding().tvMonth.setTextColor(Color.WHITE);
                getBinding().tvMonth.setBackgroundResource(R.drawable.shape_btn_95);
                getBinding().tvStyleSelf.setTextColor(Color.parseColor("#333333"));
                getBinding().tvStyleSelf.setBackgroundResource(R.drawable.shape_btn_94);
                isDateFiltered = false;
                refreshData();
                break;
            // Switching to the custom range only shows the date pickers; it reloads only when both
            // bounds were already picked earlier.
            case R.id.tv_style_self:
                getBinding().tvStyleSelf.setTextColor(Color.WHITE);
                getBinding().tvStyleSelf.setBackgroundResource(R.drawable.shape_btn_95);
                getBinding().tvMonth.setTextColor(Color.parseColor("#333333"));
                getBinding().tvMonth.setBackgroundResource(R.drawable.shape_btn_94);
                getBinding().lltSelectSelf.setVisibility(View.VISIBLE);
                getBinding().lltSelectItems.setVisibility(View.GONE);
                if(startDate != 0 && endDate != 0) {
                    isDateFiltered = true;
                    refreshData();
                }
                break;
            // Toggles the start popup and closes the end popup first, so at most one is open;
            // onMonthChange and onCalendarSelect rely on that to know which one is active.
            case R.id.tv_start_date:
                if(startPopupWindow.isShowing()) {
                    startPopupWindow.dismiss();
                } else {
                    if(endPopupWindow.isShowing()) {
                        endPopupWindow.dismiss();
                    }
                    startPopupWindow.showAsDropDown(getBinding().tvStartDate);
                }
                break;
            // Mirror of the start-date toggle for the end popup.
            case R.id.tv_end_date:
                if(endPopupWindow.isShowing()) {
                    endPopupWindow.dismiss();
                } else {
                    if(startPopupWindow.isShowing()) {
                        startPopupWindow.dismiss();
                    }
                    endPopupWindow.showAsDropDown(getBinding().tvEndDate);
                }
                break;
        }
    }

    /**
     * Adds nothing to the base class teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only REQUEST_CALL_PHONE is handled. If the first permission is granted, the dial is retried;
     * otherwise a toast points the user to the settings.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CALL_PHONE:
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callPhone();
                } else {
                    AppUtils.showToastNow(AppContext.context, "本应用需要拨打电话权限，请在设置中打开");
                }
                break;
        }
    }
}
