/*
 * Runs a home screen that shows the current user's or selected visitor's latest weight, body-fat
 * rate and BMI, fat-loss progress, a course list, coach cards and a grid of tool entries, and
 * opens other screens on taps. Weight comes from the server when the network is up, or else from
 * the local body record after a 200 ms delay. loadHomeData fills the view and also caches coach
 * ids, the personal coach and purchase fields, which onClick later reads. EventBus events
 * (GetDbEvent, UpdataMineInfoEvent, WeightSecEvent) and returning course screens start reloads.
 * initView must build courseAdapter before either course loader delivers data, because both call
 * setData on it.
 */
package com.ixvato.ixvato.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.ixvato.ixvato.MainActivity2;
import com.ixvato.ixvato.MyApplication;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.OnlineCourseAdapter;
import com.ixvato.ixvato.adapter.UtilGridAdapter;
import com.ixvato.ixvato.base.BaseFragment;
import com.ixvato.ixvato.bean.GetHomeUtilInfo;
import com.ixvato.ixvato.bean.GetUtilOnlineCourse;
import com.ixvato.ixvato.bean.LoginInfo2;
import com.ixvato.ixvato.bean.MainInfo;
import com.ixvato.ixvato.bean.UpdataVisitorShowInfo;
import com.ixvato.ixvato.bean.VisitorListInfo;
import com.ixvato.ixvato.bean.eventbus.GetDbEvent;
import com.ixvato.ixvato.bean.eventbus.UpdataMineInfoEvent;
import com.ixvato.ixvato.bean.eventbus.WeightSecEvent;
import com.ixvato.ixvato.databinding.FragmentUtilBinding;
import com.ixvato.ixvato.db.Dao.UserDao;
import com.ixvato.ixvato.db.entity.BodyRecord;
import com.ixvato.ixvato.db.entity.UserInfo2;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.error.ErrorHandler;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.ImageUtil;
import com.ixvato.ixvato.utils.LogHelper;
import com.ixvato.ixvato.utils.NetworkUtils;
import com.ixvato.ixvato.utils.StatusBarUtils;
import com.ixvato.ixvato.utils.ToastUtils;
import com.ixvato.ixvato.utils.UserPrefs;
import com.ixvato.ixvato.view.activity.BodyFatModelImpl;
import com.ixvato.ixvato.view.activity.BuyBodyFatScaleActivity;
import com.ixvato.ixvato.view.activity.CoachDetailsActivity;
import com.ixvato.ixvato.view.activity.CoreDataAnalysisActivity;
import com.ixvato.ixvato.view.activity.CoreDataComActivity;
import com.ixvato.ixvato.view.activity.EdAllCourseDetailsActivity;
import com.ixvato.ixvato.view.activity.HistoricRecordActivity;
import com.ixvato.ixvato.view.activity.LookReducedFatRecipeDetailActivity;
import com.ixvato.ixvato.view.activity.OnlineCourseActivity_new;
import com.ixvato.ixvato.view.activity.ReducedFatOfficialActivity_new;
import com.ixvato.ixvato.view.activity.SearchAndConnectDeviceActivity;
import com.ixvato.ixvato.view.activity.VisitorsActivity;
import com.ixvato.ixvato.view.activity.WeightResultActivity_new;
import com.ixvato.ixvato.widget.MyGridLayoutManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Fragment bound to FragmentUtilBinding; the base class supplies getBinding, activity,
 * setClickListeners, loading and error helpers used throughout.
 */
public class UtilFragment extends BaseFragment<FragmentUtilBinding> {

    /**
     * Log tag passed to LogHelper by logUserInfo and loadUserInfo.
     */
    private static final String TAG = "ShouBa.UtilFragment";
    /**
     * Id used for the local weight lookup: the visitor id when it is not "0", otherwise the
     * account's sub id; initView, logUserInfo, loadUserInfo and getDb all resolve it this way.
     */
    private String subId;
    /**
     * Grid entries, each map holding an "img" drawable id and a "text" string id, built once by
     * initUtilItems and handed to utilAdapter.
     */
    private List<Map<String, Integer>> utilItems;
    private UtilGridAdapter utilAdapter;
    private BodyFatModelImpl helper;
    /**
     * True only after a real weight is shown; onClick checks it before opening the detail and
     * result screens, and shows a toast instead when false.
     */
    private boolean hasWeightData = false;
    /**
     * Text last shown for the local weight, either the parsed number or the "--.--" placeholder.
     */
    private String weightText = "";
    private OnlineCourseAdapter courseAdapter;
    /**
     * Course list shared with courseAdapter; both loaders clear and refill this same instance, and
     * the item click reads it by position, so it must not be replaced with a new list.
     */
    private List<GetUtilOnlineCourse.DataBean> courses = new ArrayList<GetUtilOnlineCourse.DataBean>();
    /**
     * Computed in initView from the stored coach id; loadHomeData uses it to show either the tip
     * card or the recommended-coach row.
     */
    private boolean isVisitorMode = false;
    /**
     * Activity id copied from the last successful home response.
     */
    private int activityId = 0;
    /**
     * Personal coach id as text; "0" or empty makes the coach row tap do nothing.
     */
    private String myCoachId;
    private String myCoachName;
    private String officialUrl;
    /**
     * Ids of the first three recommended coaches; 0 means not loaded yet, and onClick then shows a
     * network toast instead of opening the detail screen.
     */
    private int coach1Id = 0;
    private int coach2Id = 0;
    private int coach3Id = 0;
    private String coach1Name;
    private String coach2Name;
    private String coach3Name;
    /**
     * Purchase fields from the home response, passed unchanged as extras to the scale purchase
     * screen; they stay null until loadHomeData succeeds.
     */
    private String officialPrice;
    private String officialServiceId;
    private String officialCoachName;
    /**
     * Holds the weight request's subscription so onDestroyView can cancel it; clear rather than
     * dispose is used there so the container still accepts subscriptions when the view is
     * recreated.
     */
    private final CompositeDisposable weightDisposables = new CompositeDisposable();

    /**
     * Resolves subId with the visitor-first rule and logs the given profile values; age, sex and
     * height are used only in the log line.
     */
    private void logUserInfo(int age, int sex, int height) {
        subId = UserPrefs.getVisitorId();
        if ("0".equals(subId)) {
            subId = UserPrefs.getSubId();
        }
        LogHelper.logErrorFormat(TAG, "sex1=" + sex + "---------s_sub_id1=" + subId + "---------height1=" + height + "--------age1=" + age);
    }

    /**
     * With isOnNet true, asks the server for the account's latest measurement and fills the weight
     * header; otherwise shows the local record. Either way hasWeightData ends up saying whether a
     * real value is on screen.
     */
    @SuppressLint("CheckResult")
    private void loadWeightData(boolean isOnNet) {
        if (isOnNet) {
            // The visitor id is sent as is; "0" stands for the main account in every visitor check
            // in this class.
            String visitorId = UserPrefs.getVisitorId();
            if ("0".equals(visitorId)) {
                visitorId = "0";
            }

            // Only this request is added to weightDisposables, so leaving the view cancels it
            // before the callbacks touch the binding.
            weightDisposables.add(ApiClientA.getService(AppContext.context)
                    .getFatInfoByAccount(visitorId)
                    .compose(RxSchedulers.ioMainTransformer())
                    .subscribe(new Consumer<MainInfo>() {
                        @Override
                        public void accept(MainInfo mainInfo) throws Exception {
                            // Code 0 means success: weight, unit, fat rate and BMI are shown
                            // exactly as the server formats them, with no percent sign added to
                            // the fat rate, unlike the local path.
                            if (mainInfo.getCode() == 0) {
                                getBinding().tvWeight.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/DINCond-Medium.otf"));
                                getBinding().tvWeight.setText(mainInfo.getData().getWeight());
                                getBinding().tvWeightCompany.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/DINCond-Medium.otf"));
                                getBinding().tvWeightCompany.setText(mainInfo.getData().getCompany());

                                getBinding().tvBfr.setText(mainInfo.getData().getFatRate());
                                getBinding().tvBmi.setText(mainInfo.getData().getBmi());
                                hasWeightData = true;
                            } else {
                                // A non-zero code reports the server message and resets every
                                // field to the placeholder with a "kg" unit, so stale values from
                                // a previous load do not stay on screen.
                                onError2(mainInfo.getMessage());
                                getBinding().tvWeight.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/DINCond-Medium.otf"));
                                getBinding().tvWeight.setText("--.--");
                                getBinding().tvWeightCompany.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/DINCond-Medium.otf"));
                                getBinding().tvWeightCompany.setText("kg");

                                getBinding().tvBfr.setText("--.--%");
                                getBinding().tvBmi.setText("--.--");
                                hasWeightData = false;
                            }
                            // onData receives the response text for both the success and the
                            // non-zero code branches, but not for thrown errors.
                            onData(mainInfo.toString());
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Request or parse failure: the same placeholders as a non-zero code,
                            // then the error message converted by ErrorHandler.
                            getBinding().tvWeight.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/DINCond-Medium.otf"));
                            getBinding().tvWeight.setText("--.--");
                            getBinding().tvWeightCompany.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/DINCond-Medium.otf"));
                            getBinding().tvWeightCompany.setText("kg");

                            getBinding().tvBfr.setText("--.--%");
                            getBinding().tvBmi.setText("--.--");
                            hasWeightData = false;
                            onError2(ErrorHandler.INSTANCE.getErrorMessage(throwable, MyApplication.instance, UtilFragment.this));
                        }
                    }));
        } else {
            // Offline path: the local read is posted 200 ms later on the main thread, and it reads
            // helper and subId, which initView sets.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showLocalWeight();
                }
            }, 200);
        }
    }


    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler();

    /**
     * Builds the grid entries from two index-aligned arrays; the loop runs over imgs, so names
     * needs at least as many entries, and both currently hold ten.
     */
    private void initUtilItems() {

        int[] imgs = {R.mipmap.health_report, R.mipmap.ease_world, R.mipmap.reduce_fat, R.mipmap.historic_report,
                R.mipmap.fat_recipe, R.mipmap.food_bank, R.mipmap.booking_ticket, R.mipmap.inspection_report, R.mipmap.util_log_weight, R.mipmap.use_guide};
        int[] names = {R.string.util_health_report, R.string.util_reduce_fat_activity,
                R.string.util_reduce_fat_plan, R.string.util_reduce_fat_record, R.string.util_reduce_fat_recipe,
                R.string.util_food_bank, R.string.util_booking_ticket, R.string.util_inspection_report, R.string.util_log_weight,
                R.string.util_use_advice_guide};
        utilItems = new ArrayList<>();
        int length = imgs.length;
        for (int i = 0; i < length; i++) {
            // A fresh map per entry, so the adapter sees ten distinct items.
            Map<String, Integer> item = new HashMap<>();
            item.put("img", imgs[i]);
            item.put("text", names[i]);
            utilItems.add(item);
        }
    }

    /**
     * Loads the home summary for the current visitor id: fat-loss numbers and tip, course list,
     * activity image, personal coach, up to three recommended coaches and purchase fields. A
     * non-zero code reports the message; a thrown error goes to handleError.
     */
    @SuppressLint("CheckResult")
    private void loadHomeData() {
        ApiClientA.getInstance(AppContext.context).create(ApiService.class)
                .getFatInfoSupport(UserPrefs.getVisitorId())
                .compose(RxSchedulers.<GetHomeUtilInfo>ioMainTransformer())
                .subscribe(new Consumer<GetHomeUtilInfo>() {
                    @Override
                    public void accept(GetHomeUtilInfo getHomeUtilInfo) throws Exception {
                        if (getHomeUtilInfo.getCode() == 0) {
                            getBinding().tvInitialDetail.setText(getHomeUtilInfo.getData().getFat_loss().getInit_weight());
                            getBinding().tvNowDetail.setText(getHomeUtilInfo.getData().getFat_loss().getCurrent_weight());
                            getBinding().tvReduceFatTip.setText(getHomeUtilInfo.getData().getFat_loss_message());

                            // The course list is replaced only when the server sends at least one
                            // course; a null or empty list keeps what is already shown. Each item
                            // is converted to GetUtilOnlineCourse.DataBean so one adapter serves
                            // both this source and loadOnlineCourses.
                            if (getHomeUtilInfo.getData().getCourses() != null && getHomeUtilInfo.getData().getCourses().size() != 0) {
                                courses.clear();
                                for (int i = 0; i < getHomeUtilInfo.getData().getCourses().size(); i++) {
                                    courses.add(new GetUtilOnlineCourse.DataBean(
                                            getHomeUtilInfo.getData().getCourses().get(i).getId(),
                                            getHomeUtilInfo.getData().getCourses().get(i).getTitle(),
                                            getHomeUtilInfo.getData().getCourses().get(i).getImg_url(),
                                            getHomeUtilInfo.getData().getCourses().get(i).getLength_time()));
                                }
                                courseAdapter.setData(courses);
                            }

                            getBinding().tvTip.setText(getHomeUtilInfo.getData().getCourse_message());
                            // Loads the activity banner with all four corners rounded (radius 10,
                            // margin 0), and falls back to the free_activity image on failure.
                            Glide.with(getContext()).load(getHomeUtilInfo.getData().getActivity_image())
                                    .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new jp.wasabeef.glide.transformations.RoundedCornersTransformation(AppContext.context, 10, 0, jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType.ALL)}).error(R.mipmap.free_activity).into(getBinding().ivReduceFatContest);
                            ImageUtil.loadCircleImage(getBinding().ivCoachHeadurl, getHomeUtilInfo.getData().getMy_coach().getHead_url(), R.mipmap.default_head_bg);
                            getBinding().tvCoachName.setText(getHomeUtilInfo.getData().getMy_coach().getNick_name());


                            // Coach cards follow the list size: three or more fills the first
                            // three, two hides the third card with INVISIBLE (keeping its space)
                            // and disables its click, one shows only the first. Example: with two
                            // coaches coach3Id keeps its earlier value, but the disabled third
                            // card never reaches onClick.
                            if (getHomeUtilInfo.getData().getCoaches() != null && getHomeUtilInfo.getData().getCoaches().size() > 0) {
                                getBinding().lltRecommendCoach.setVisibility(View.VISIBLE);
                                if (getHomeUtilInfo.getData().getCoaches().size() > 2) {
                                    getBinding().shadowlayoutOne.setVisibility(View.VISIBLE);
                                    getBinding().shadowlayoutTwo.setVisibility(View.VISIBLE);
                                    getBinding().shadowlayoutThree.setVisibility(View.VISIBLE);
                                    getBinding().lltCoachTwo.setEnabled(true);
                                    getBinding().lltCoachThree.setEnabled(true);
                                    ImageUtil.loadCircleImage(getBinding().ivHeadUrlOne, getHomeUtilInfo.getData().getCoaches().get(0).getHead_url(), R.mipmap.default_head_bg);
                                    getBinding().tvNicknameOne.setText(getHomeUtilInfo.getData().getCoaches().get(0).getNick_name());
                                    // Card label: a fixed text prefix, the coach's help_fat value,
                                    // then "kg".
                                    getBinding().tvReduceFatInfoOne.setText("帮助学员减重" + getHomeUtilInfo.getData().getCoaches().get(0).getHelp_fat() + "kg");
                                    coach1Id = getHomeUtilInfo.getData().getCoaches().get(0).getId();
                                    coach1Name = getHomeUtilInfo.getData().getCoaches().get(0).getNick_name();

                                    ImageUtil.loadCircleImage(getBinding().ivHeadUrlTwo, getHomeUtilInfo.getData().getCoaches().get(1).getHead_url(), R.mipmap.default_head_bg);
                                    getBinding().tvNicknameTwo.setText(getHomeUtilInfo.getData().getCoaches().get(1).getNick_name());
                                    getBinding().tvReduceFatInfoTwo.setText("帮助学员减重" + getHomeUtilInfo.getData().getCoaches().get(1).getHelp_fat() + "kg");
                                    coach2Id = getHomeUtilInfo.getData().getCoaches().get(1).getId();
                                    coach2Name = getHomeUtilInfo.getData().getCoaches().get(1).getNick_name();

                                    ImageUtil.loadCircleImage(getBinding().ivHeadUrlThree, getHomeUtilInfo.getData().getCoaches().get(2).getHead_url(), R.mipmap.default_head_bg);
                                    getBinding().tvNicknameThree.setText(getHomeUtilInfo.getData().getCoaches().get(2).getNick_name());
                                    getBinding().tvReduceFatInfoThree.setText("帮助学员减重" + getHomeUtilInfo.getData().getCoaches().get(2).getHelp_fat() + "kg");
                                    coach3Id = getHomeUtilInfo.getData().getCoaches().get(2).getId();
                                    coach3Name = getHomeUtilInfo.getData().getCoaches().get(2).getNick_name();

                                } else if (getHomeUtilInfo.getData().getCoaches().size() == 2) {
                                    getBinding().shadowlayoutOne.setVisibility(View.VISIBLE);
                                    getBinding().shadowlayoutTwo.setVisibility(View.VISIBLE);
                                    getBinding().shadowlayoutThree.setVisibility(View.INVISIBLE);
                                    getBinding().lltCoachTwo.setEnabled(true);
                                    getBinding().lltCoachThree.setEnabled(false);
                                    ImageUtil.loadCircleImage(getBinding().ivHeadUrlOne, getHomeUtilInfo.getData().getCoaches().get(0).getHead_url(), R.mipmap.default_head_bg);
                                    getBinding().tvNicknameOne.setText(getHomeUtilInfo.getData().getCoaches().get(0).getNick_name());
                                    getBinding().tvReduceFatInfoOne.setText("帮助学员减重" + getHomeUtilInfo.getData().getCoaches().get(0).getHelp_fat() + "kg");
                                    coach1Id = getHomeUtilInfo.getData().getCoaches().get(0).getId();
                                    coach1Name = getHomeUtilInfo.getData().getCoaches().get(0).getNick_name();

                                    ImageUtil.loadCircleImage(getBinding().ivHeadUrlTwo, getHomeUtilInfo.getData().getCoaches().get(1).getHead_url(), R.mipmap.default_head_bg);
                                    getBinding().tvNicknameTwo.setText(getHomeUtilInfo.getData().getCoaches().get(1).getNick_name());
                                    getBinding().tvReduceFatInfoTwo.setText("帮助学员减重" + getHomeUtilInfo.getData().getCoaches().get(1).getHelp_fat() + "kg");
                                    coach2Id = getHomeUtilInfo.getData().getCoaches().get(1).getId();
                                    coach2Name = getHomeUtilInfo.getData().getCoaches().get(1).getNick_name();
                                } else if (getHomeUtilInfo.getData().getCoaches().size() == 1) {
                                    getBinding().shadowlayoutOne.setVisibility(View.VISIBLE);
                                    getBinding().shadowlayoutTwo.setVisibility(View.INVISIBLE);
                                    getBinding().shadowlayoutThree.setVisibility(View.INVISIBLE);
                                    getBinding().lltCoachTwo.setEnabled(false);
                                    getBinding().lltCoachThree.setEnabled(false);
                                    ImageUtil.loadCircleImage(getBinding().ivHeadUrlOne, getHomeUtilInfo.getData().getCoaches().get(0).getHead_url(), R.mipmap.default_head_bg);
                                    getBinding().tvNicknameOne.setText(getHomeUtilInfo.getData().getCoaches().get(0).getNick_name());
                                    getBinding().tvReduceFatInfoOne.setText("帮助学员减重" + getHomeUtilInfo.getData().getCoaches().get(0).getHelp_fat() + "kg");
                                    coach1Id = getHomeUtilInfo.getData().getCoaches().get(0).getId();
                                    coach1Name = getHomeUtilInfo.getData().getCoaches().get(0).getNick_name();
                                }
                            } else {
                                // A null or empty coach list hides the whole recommended-coach
                                // block.
                                getBinding().lltRecommendCoach.setVisibility(View.GONE);
                            }

                            // Values cached for onClick; the id fields are converted to text by
                            // concatenating with "".
                            activityId = getHomeUtilInfo.getData().getActivity_id();
                            myCoachId = getHomeUtilInfo.getData().getMy_coach().getId() + "";
                            myCoachName = getHomeUtilInfo.getData().getMy_coach().getNick_name();
                            officialUrl = getHomeUtilInfo.getData().getOfficial().getUrl();
                            officialPrice = getHomeUtilInfo.getData().getOfficial().getPrice();
                            officialServiceId = getHomeUtilInfo.getData().getOfficial().getCoach().getId() + "";
                            officialCoachName = getHomeUtilInfo.getData().getOfficial().getCoach().getNick_name();
                            // Visitor mode shows the tip card and hides the recommended-coach row;
                            // otherwise the reverse.
                            if (isVisitorMode) {
                                getBinding().shadowlayoutTip.setVisibility(View.VISIBLE);
                                getBinding().rltRecommendCoach.setVisibility(View.GONE);
                            } else {
                                getBinding().shadowlayoutTip.setVisibility(View.GONE);
                                getBinding().rltRecommendCoach.setVisibility(View.VISIBLE);
                            }
                        } else {
                            onError2(getHomeUtilInfo.getMessage());
                        }
                        onData(getHomeUtilInfo.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable, UtilFragment.this);
                    }
                });
    }

    /**
     * Shows the latest local record for subId. The weight string is parsed to a double; a missing
     * record, an unparsable string or a value of 0 shows "--.--" and clears hasWeightData.
     * Example: "65.5" shows 65.5, "65" shows 65.0 because of String.valueOf(double), and "abc"
     * leaves temp at 0 and shows "--.--".
     */
    private void showLocalWeight() {
        BodyRecord bodyRecord = helper.queryHistory(subId);
        double temp = 0;
        if (bodyRecord != null) {
            // A parse failure is swallowed and temp stays 0, which the check below treats as
            // having no data.
            try {
                temp = Double.parseDouble(bodyRecord.getWeight());
            } catch (Exception e) {

            }

            if (temp == 0) {
                weightText = "--.--";
                hasWeightData = false;
            } else {
                weightText = String.valueOf(temp);
                hasWeightData = true;
            }
            //缓存中取得value显示屏幕
            getBinding().tvWeight.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/DINCond-Medium.otf"));
            getBinding().tvWeight.setText(weightText);
            getBinding().tvWeightCompany.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/DINCond-Medium.otf"));
            getBinding().tvWeightCompany.setText("kg");

            String bfr = bodyRecord.getFatRate();
            if (!TextUtils.isEmpty(bfr)) {
                // The local fat rate is stored without a sign, so one is appended: "22.1" becomes
                // "22.1%".
                getBinding().tvBfr.setText(String.format("%s%%", bfr));
            } else {
                getBinding().tvBfr.setText("--.--%");
            }

            String bmi = bodyRecord.getBmi();
            if (!TextUtils.isEmpty(bmi)) {
                getBinding().tvBmi.setText(bmi);
            } else {
                getBinding().tvBmi.setText("--.--");
            }
        } else {
            // No record at all: every field falls back to its placeholder, with the unit still set
            // to "kg".
            weightText = "--.--";

            getBinding().tvWeight.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/DINCond-Medium.otf"));
            getBinding().tvWeight.setText(weightText);
            getBinding().tvWeightCompany.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/DINCond-Medium.otf"));
            getBinding().tvWeightCompany.setText("kg");
            getBinding().tvBfr.setText("--.--%");
            getBinding().tvBmi.setText("--.--");

            hasWeightData = false;
        }
    }

    /**
     * Fetches a random set of courses for the change button and after a course screen returns OK;
     * as in loadHomeData, an empty or null list keeps the current courses.
     */
    @SuppressLint("CheckResult")
    private void loadOnlineCourses() {
        ApiClientA.getService(AppContext.context)
                .getRandomCourse()
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<GetUtilOnlineCourse>() {
                    @Override
                    public void accept(GetUtilOnlineCourse getUtilOnlineCourse) throws Exception {
                        if (getUtilOnlineCourse.getCode() == 0) {
                            if (getUtilOnlineCourse.getData() != null && getUtilOnlineCourse.getData().size() != 0) {
                                courses.clear();
                                // Clears and refills the shared list in place so positions used by
                                // the item click stay in line with the adapter.
                                courses.addAll(getUtilOnlineCourse.getData());
                                courseAdapter.setData(courses);
                            }
                        } else {
                            onError2(getUtilOnlineCourse.getMessage());
                        }
                        onData(getUtilOnlineCourse.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onError2(ErrorHandler.INSTANCE.getErrorMessage(throwable, MyApplication.instance, UtilFragment.this));
                    }
                });

    }

    /**
     * Profile values for logging, plus the subId update. For a selected visitor they come from the
     * local user table and are parsed as integers; for the main account they come from UserPrefs
     * with defaults age 20, sex 1 and height 170, each kept when reading fails.
     */
    private void loadUserInfo() {
        if (!"0".equals(UserPrefs.getVisitorId())) {
            UserDao userDao = new UserDao(activity);
            UserInfo2 userInfo = userDao.findBySubId(UserPrefs.getVisitorId());
            if (userInfo != null) {
                logUserInfo(Integer.parseInt(userInfo.getAge()), Integer.parseInt(userInfo.getSex()), Integer.parseInt(userInfo.getHeight()));
            }
        } else {
            int age = 20;
            try {
                age = Integer.parseInt(UserPrefs.getAge());
            } catch (Exception e) {

            }
            int sex = 1;
            try {
                sex = UserPrefs.getSex();
            } catch (Exception e) {

            }

            // A stored sex of 0 is turned into 2 before logging.
            if (sex == 0) {
                sex = 2;
            }

            int height = 170;
            //未获取到身高时先用170代替
            try {
                // A stored height of 0 also keeps the default, so 0 never reaches the log line.
                int temp = (int) UserPrefs.getHeight();
                if (temp != 0) {
                    height = temp;
                }
            } catch (Exception e) {

            }

            // Same visitor-first rule as initView, so after getDb posts "0" subId is switched back
            // to the account's sub id.
            subId = UserPrefs.getVisitorId();
            if ("0".equals(subId)) {
                subId = UserPrefs.getSubId();
            }
            LogHelper.logErrorFormat(TAG, "sex=" + sex + "---------s_sub_id=" + subId + "---------height=" + height + "--------age=" + age);
        }
    }

    /**
     * Inflates the layout with no parent; the binding type is FragmentUtilBinding.
     */
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return View.inflate(getContext(), R.layout.fragment_util, null);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        subId = UserPrefs.getVisitorId();
        if ("0".equals(subId)) {
            subId = UserPrefs.getSubId();
        }
        helper = new BodyFatModelImpl();
        // Visitor mode means a stored coach id that is neither empty nor "0".
        isVisitorMode = (!UserPrefs.getCoachId().isEmpty()) && (!TextUtils.equals("0", UserPrefs.getCoachId()));
        initUtilItems();
        utilAdapter = new UtilGridAdapter(activity, R.layout.gv_item_util, utilItems);
        // Five-column grid with scrolling turned off, so the outer NestedScrollView does all the
        // scrolling.
        MyGridLayoutManager manager=new MyGridLayoutManager(getActivity(),5);
        manager.setScrollEnabled(false);
        getBinding().rlvUtilList.setLayoutManager(manager);
        getBinding().rlvUtilList.setAdapter(utilAdapter);
        // The adapter wraps the same courses instance that the loaders refill.
        courseAdapter = new OnlineCourseAdapter(getContext(), R.layout.rlv_util_online_course, courses);

        // Vertical scrolling is disabled for the course list for the same reason as the grid.
        getBinding().rlvExcellentCourseList.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        getBinding().rlvExcellentCourseList.setAdapter(courseAdapter);

    }

    @Override
    protected void initData(View view, Bundle savedInstanceState) {
        super.initData(view, savedInstanceState);
        loadWeightData(NetworkUtils.isNetworkConnected(AppContext.context));
        loadHomeData();
    }

    @SuppressLint("CheckResult")
    public void refreshLoginInfo() {
        ApiClientA.getService(AppContext.context)
                .getUserInfo(UserPrefs.getAccountId())
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<LoginInfo2>() {
                    @Override
                    public void accept(LoginInfo2 loginInfo2) throws Exception {
                        if (loginInfo2.getCode() == 0) {
                            UserDao userDao = new UserDao(getContext());
                            UserInfo2 userInfo = userDao.findBySubId(String.valueOf(loginInfo2.getData().getId()));
                            if (userInfo == null) {
                                userInfo = new UserInfo2();
                            }
                            userInfo.setSex(String.valueOf(loginInfo2.getData().getSex()));
                            userInfo.setAge(String.valueOf(loginInfo2.getData().getAge()));
                            userInfo.setHeight(String.valueOf(loginInfo2.getData().getHeight()));
                            userDao.save(userInfo);
                            UserPrefs.setSex(loginInfo2.getData().getSex());
                            UserPrefs.setAge(String.valueOf(loginInfo2.getData().getAge()));
                            UserPrefs.setHeight(loginInfo2.getData().getHeight());
                            loadUserInfo();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable, UtilFragment.this);
                    }
                });
    }

    @Override
    protected void initExtras(View view, Bundle savedInstanceState) {
        super.initExtras(view, savedInstanceState);
        setClickListeners(getBinding().ivUtilVisitors, getBinding().ivUtilShare,
                getBinding().ivWeightNow, getBinding().rltLookDetail,
                getBinding().rltBuyScales, getBinding().rltReducedFatRecord,
                getBinding().rltOnlineCourse, getBinding().tvChangeExcellentCourse,
                getBinding().rltReduceFatContest, getBinding().ivReduceFatContest,
                getBinding().rltCoachInfo, getBinding().rltRecommendCoach,
                getBinding().lltCoachOne, getBinding().lltCoachTwo, getBinding().lltCoachThree, getBinding().viewUtilTopBg, getBinding().tvReduceFatTip);
        courseAdapter.setOnItemClickListener(new com.zhy.adapter.recyclerview.MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                // Position indexes the shared courses list; request code 1029 makes
                // onActivityResult reload courses when the detail screen returns OK.
                startActivityForResult(new Intent(getContext(), EdAllCourseDetailsActivity.class).putExtra("course_id", courses.get(position).getId()), 1029);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }
        });


        getBinding().scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                LogHelper.logErrorFormat("UtilFragment:", "onScrollChange: " + scrollX + "---" + scrollY + "----" + oldScrollX + "---" + oldScrollY);
                // Once scrolled, the first title bar is hidden and the second fades in over the
                // first 300 px: scrollY 150 gives 1 - 150/300 = 0.5, and 300 or more gives 1.0.
                // Status bar icons turn dark while scrolled and light at the top.
                if (scrollY > 0) {
                    getBinding().rlTitle.setAlpha(0);
                    float title_to_alpa = 1.0f;
                    if (scrollY <= 300) {
                        title_to_alpa = 1.0f - (300 - scrollY) / 300.0f;
                    }
                    getBinding().rlTitles.setAlpha(title_to_alpa);
                    StatusBarUtils.setStatusBarDarkIcons(true, activity);
                } else {
                    getBinding().rlTitles.setAlpha(0);
                    getBinding().rlTitle.setAlpha(1.0f);
                    StatusBarUtils.setStatusBarDarkIcons(false, activity);
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    public void checkVisitors() {
        showLoading();
        ApiClientA.getInstance(AppContext.context).create(ApiService.class)
                .getVisitorList()
                .compose(RxSchedulers.<VisitorListInfo>ioMainTransformer())
                .subscribe(new Consumer<VisitorListInfo>() {
                    @Override
                    public void accept(VisitorListInfo visitorListInfo) throws Exception {
                        if (visitorListInfo.getCode() == 0) {
                            List<String> list = new ArrayList<>();
                            List<VisitorListInfo.DataBean> data = visitorListInfo.getData();
                            for (int i = 0; i < data.size(); i++) {
                                list.add(data.get(i).getAccountId());
                            }

                            // A missing visitor also covers an empty list, since contains then
                            // returns false.
                            if (list.contains(UserPrefs.getVisitorId())) {
                                updateVisitorShow();
                            } else {
                                getBinding().tvUserName.setText(UserPrefs.getNickName());
                                getBinding().tvUserId.setText(String.format("ID:%s", UserPrefs.getAccountId()));
                                getBinding().tvUserNames.setText(UserPrefs.getNickName());
                                getBinding().tvUserIds.setText(String.format("ID:%s", UserPrefs.getAccountId()));
                                UserPrefs.setVisitorId("0");
                                // Posting through EventBus sends the reset through the same getDb
                                // reload path as switching visitors.
                                EventBus.getDefault().post(new GetDbEvent("0", 0, 0, 0));
                            }
                        } else {
                            onError2(visitorListInfo.getMessage());
                        }
                        onData(visitorListInfo.toString());
                        hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable, UtilFragment.this);
                        hideLoading();
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void updateVisitorShow() {
        showLoading();
        ApiClientA.getInstance(AppContext.context).create(ApiService.class)
                .getVisitor(UserPrefs.getVisitorId())
                .compose(RxSchedulers.<UpdataVisitorShowInfo>ioMainTransformer())
                .subscribe(new Consumer<UpdataVisitorShowInfo>() {
                    @Override
                    public void accept(UpdataVisitorShowInfo updataVisitorShowInfo) throws Exception {
                        if (updataVisitorShowInfo.getCode() == 0) {
                            EventBus.getDefault().post(new GetDbEvent(String.valueOf(updataVisitorShowInfo.getData().getAccount_id()), Integer.parseInt(updataVisitorShowInfo.getData().getBirthday()), updataVisitorShowInfo.getData().getGender(), updataVisitorShowInfo.getData().getHeight()));
                        } else {
                            onError2(updataVisitorShowInfo.getMessage());
                        }
                        hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable, UtilFragment.this);
                        hideLoading();
                    }
                });

    }

    @Subscribe
    public void getDb(GetDbEvent event) {
        subId = event.getVisitorId();
        UserPrefs.setVisitorId(event.getVisitorId());
        loadUserInfo();
        loadWeightData(NetworkUtils.isNetworkConnected(AppContext.context));
        loadHomeData();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == 1029 || requestCode == 1028) && resultCode == Activity.RESULT_OK) {
            loadOnlineCourses();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Intent intent = null;
        switch (v.getId()) {
            case R.id.iv_util_visitors:
                intent = new Intent(getActivity(), VisitorsActivity.class);
                break;
            case R.id.iv_util_share:
                intent = new Intent(getActivity(), CoreDataComActivity.class);
                break;
            case R.id.iv_weight_now:
                intent = new Intent(getActivity(), SearchAndConnectDeviceActivity.class);
                break;
            case R.id.rlt_look_detail:
                // Without a real weight on screen the analysis screen is not opened and a short
                // toast is shown instead.
                if (!hasWeightData) {
                    ToastUtils.showShortToast("请先上秤获取数据");
                    return;
                }
                intent = new Intent(getActivity(), CoreDataAnalysisActivity.class);
                break;
            case R.id.rlt_buy_scales:
                // Carries the purchase fields cached by loadHomeData; before that request succeeds
                // the extras are null.
                intent = new Intent(getActivity(), BuyBodyFatScaleActivity.class)
                        .putExtra("url", officialUrl)
                        .putExtra("price", officialPrice)
                        .putExtra("serviceId", officialServiceId)
                        .putExtra("serviceName", officialCoachName);
                break;
            case R.id.iv_reduce_fat_contest:
                intent = new Intent(getActivity(), ReducedFatOfficialActivity_new.class);
                break;
            case R.id.rlt_reduce_fat_contest:
                intent = new Intent(getActivity(), ReducedFatOfficialActivity_new.class);
                break;
            case R.id.rlt_reduced_fat_record:
                intent = new Intent(getActivity(), HistoricRecordActivity.class);
                break;
            case R.id.rlt_online_course:
                intent = new Intent(getActivity(), OnlineCourseActivity_new.class);
                // Started for result with code 1028 so a RESULT_OK return refreshes the course
                // list.
                startActivityForResult(intent, 1028);
                return;
            case R.id.tv_change_excellent_course:
                loadOnlineCourses();
                return;
            case R.id.rlt_coach_info:
                // Opens a private chat only when the personal coach's id and name are both present
                // and the id is not "0"; otherwise the tap is ignored.
                if (!TextUtils.isEmpty(myCoachId) && !TextUtils.isEmpty(myCoachName) && !TextUtils.equals("0", myCoachId)) {
                    RongIM.getInstance().startPrivateChat(activity, myCoachId, myCoachName);
                }
                return;
            case R.id.view_util_top_bg:
                // Same gate as the detail row: the weight result screen needs a real value on
                // screen.
                if (!hasWeightData) {
                    ToastUtils.showShortToast("请先上秤获取数据");
                    return;
                }
                intent = new Intent(getActivity(), WeightResultActivity_new.class);
                break;
            case R.id.rlt_recommend_coach:
                // Opens the main activity with positions set to 1.
                intent = new Intent(getContext(), MainActivity2.class).putExtra("positions", 1);
                break;
            case R.id.llt_coach_one:
                // coach1Id is still 0 when the home summary has not loaded, so a toast replaces
                // the detail screen.
                if (coach1Id == 0) {
                    AppUtils.showToastNow(AppContext.context, "网络异常");
                    return;
                }
                intent = new Intent(getActivity(), CoachDetailsActivity.class).putExtra("coach_id", coach1Id + "").putExtra("name", coach1Name);
                break;
            case R.id.llt_coach_two:
                if (coach2Id == 0) {
                    AppUtils.showToastNow(AppContext.context, "网络异常");
                    return;
                }
                intent = new Intent(getActivity(), CoachDetailsActivity.class).putExtra("coach_id", coach2Id + "").putExtra("name", coach2Name);
                break;
            case R.id.llt_coach_three:
                if (coach3Id == 0) {
                    AppUtils.showToastNow(AppContext.context, "网络异常");
                    return;
                }
                intent = new Intent(getActivity(), CoachDetailsActivity.class).putExtra("coach_id", coach3Id + "").putExtra("name", coach3Name);
                break;
            case R.id.tv_reduce_fat_tip:
                // The recipe detail is always opened with the fixed id "1".
                intent = new Intent(getActivity(), LookReducedFatRecipeDetailActivity.class).putExtra("id", "1");
                break;
        }
        if (intent == null) {
            return;
        }

        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        if ("0".equals(UserPrefs.getVisitorId())) {
            if (TextUtils.isEmpty(UserPrefs.getNickName())) {
                return;
            }
            getBinding().tvUserName.setText(UserPrefs.getNickName());
            getBinding().tvUserId.setText(String.format("ID:%s", UserPrefs.getUid()));
            getBinding().tvUserNames.setText(UserPrefs.getNickName());
            getBinding().tvUserIds.setText(String.format("ID:%s", UserPrefs.getUid()));
        } else {
            if (TextUtils.isEmpty(UserPrefs.getVisitorNick())) {
                return;
            }
            getBinding().tvUserName.setText(UserPrefs.getVisitorNick());
            getBinding().tvUserId.setText(String.format("ID:%s", UserPrefs.getVisitorId()));
            getBinding().tvUserNames.setText(UserPrefs.getVisitorNick());
            getBinding().tvUserIds.setText(String.format("ID:%s", UserPrefs.getVisitorId()));
        }
    }

    @Override
    public void onDestroyView() {
        weightDisposables.clear();
        super.onDestroyView();
    }

    @Subscribe
    public void updataMineInfoEvent(UpdataMineInfoEvent event) {
        if (event == null) {
            return;
        }
        if ("0".equals(UserPrefs.getVisitorId())) {
            refreshLoginInfo();
        } else {
            checkVisitors();
        }
    }

    @Subscribe
    public void weightSecEvent(WeightSecEvent event) {
        if (event == null) {
            return;
        }
        loadWeightData(NetworkUtils.isNetworkConnected(AppContext.context));
        loadHomeData();
    }
}
