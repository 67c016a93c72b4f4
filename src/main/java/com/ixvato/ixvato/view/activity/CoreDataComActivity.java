/*
 * Compares two weigh-in records of the current visitor. On start it loads a default pair from the
 * server, fills two non-scrolling lists and their labels, and fetches this month's days with data
 * as calendar marks. Two calendar popups, built from one shared layout, let the user pick a new
 * "before" and "after" day. Picking one date opens the other popup while that date is still empty,
 * so reloadCoreData only runs once agoDate and laterDate are both set. The share button hands
 * shareUrl, a caption and an avatar or logo bitmap to ShareDialog.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.ixvato.ixvato.MyApplication;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.CoreDataAdapter;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.HistoryRecordInfoMark;
import com.ixvato.ixvato.bean.ShareCoreDataInfo;
import com.ixvato.ixvato.databinding.ActivityCoreDataBinding;
import com.ixvato.ixvato.dialog.ShareDialog;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.error.ErrorHandler;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.ToastUtils;
import com.ixvato.ixvato.utils.UserPrefs;
import com.ixvato.ixvato.widget.CustomLinearLayoutManager;
import com.ixvato.ixvato.widget.GlideCircleTransform;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * 减脂核心数据对比
 * */
public class CoreDataComActivity extends BaseActivity<ActivityCoreDataBinding>
        implements CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener
        , CalendarView.OnYearChangeListener, ShareDialog.ShareFinishedListener {

    /**
     * Views of the "before" popup, looked up in initAgoPopup; agoDateText is the popup header,
     * first showing today, then the shown month or the picked day.
     */
    private TextView agoDateText; //时间
    private RelativeLayout agoPreMonthLayout; //上个月
    private RelativeLayout agoNextMonthLayout; //下个月
    private ImageView agoPreMonthIcon, agoNextMonthIcon; //上下个月图标
    private TextView agoNowText; //今天
    private View agoConfirmView;
    private CalendarView agoCalendar; //日历
    /**
     * Root content view (android.R.id.content), set in initView; its bottom padding is raised to
     * 400 px while a popup is opened and set back to 0 by the close paths below.
     */
    private View contentView;
    private PopupWindow agoPopup;

    /**
     * The "after" popup mirrors the ago fields one for one; initLaterPopup inflates the same
     * layout again, so each id lookup returns a separate view instance.
     */
    private TextView laterDateText; //时间
    private RelativeLayout laterPreMonthLayout; //上个月
    private RelativeLayout laterNextMonthLayout; //下个月
    private ImageView laterPreMonthIcon, laterNextMonthIcon; //上下个月图标
    private TextView laterNowText; //今天
    private View laterConfirmView;
    private CalendarView laterCalendar; //日历
    private PopupWindow laterPopup;

    /**
     * Day strings from the last getMark response whose weight is not "0"; rebuilt from scratch on
     * each successful response.
     */
    private List<String> schemeDays;
    /**
     * Replaced, not appended to, by each successful getMark response.
     */
    private List<HistoryRecordInfoMark.DataBean> historyRecords = new ArrayList<>();
    /**
     * Backing list of worstAdapter, which is built with this same list object; responses clear and
     * refill it in place so the adapter sees the new rows.
     */
    private List<ShareCoreDataInfo.DataBean.ListDataBean> worstList = new ArrayList<>();
    private CoreDataAdapter worstAdapter;
    private List<ShareCoreDataInfo.DataBean.ListDataBean> bestList = new ArrayList<>();
    private CoreDataAdapter bestAdapter;
    private boolean unusedFlag = false;
    /**
     * share_url from the latest successful response; while it is empty, onClick refuses to open
     * the share dialog.
     */
    private String shareUrl = "";
    private ImageView headerImage;
    private RecyclerView recyclerView;
    private ImageView shareImage;
    private List<String> imagePaths = new ArrayList<>();
    /**
     * Avatar bitmaps downloaded in initView from the stored head URL, or null when there is none;
     * onClick uses the first one, else a logo.
     */
    private Vector<Bitmap> avatarBitmaps;

    /**
     * Set true whenever a popup is opened with the extra padding, and false in the selection and
     * later-confirm paths that remove it.
     */
    private boolean paddingApplied = false;
    /**
     * Request-form dates (yyyy-MM-dd) picked in the popups; empty or null until picked. When a
     * popup closes while its own date is empty and the other is set, the other date is cleared and
     * its label restored.
     */
    private String agoDate, laterDate;
    private String agoSelectedDate;
    /**
     * Labels of the last complete pair, seeded from createdAt in initListeners and replaced by
     * labelDate after a finished pick; used to restore a label when a half-made pick is dropped.
     */
    private String worstDate = "";  //日期字段
    private String bestDate = "";   //日期字段
    private String placeholderText;


    //设置marker标记
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        // setSchemeColor gives this day its own marker color; getMark passes an empty scheme text.
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }

    //获取有数据得日期
    @SuppressLint("CheckResult")
    private void getMark(String time) {
        // time is a month key such as "2024-03"; the loading indicator is hidden in both the
        // success and the error callback.
        showLoading();
        ApiClientA.getInstance(getApplicationContext()).create(ApiService.class)
                .getHistoryCalendarMarks(UserPrefs.getVisitorId(), time)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<HistoryRecordInfoMark>() {
                    @Override
                    public void accept(HistoryRecordInfoMark historyRecordInfo) {
                        hideLoading();
                        // A code other than 0 is an error message from the server and leaves both
                        // calendars' marks untouched.
                        if (historyRecordInfo.getCode() == 0) {
                            historyRecords = historyRecordInfo.getData();
                            schemeDays = new ArrayList<>();
                            // With an empty record list, schemeDays stays empty and setSchemeDate
                            // is not called on either calendar.
                            if (historyRecords.size() != 0) {
                                for (int i = 0; i < historyRecords.size(); i++) {
                                    // TextUtils.equals compares strings exactly, so a weight of
                                    // "0" is skipped but "0.0" or "" still gets a mark.
                                    if (!TextUtils.equals("0", historyRecords.get(i).getWeight())) {
                                        schemeDays.add(historyRecords.get(i).getDay());
                                    }
                                }
                                if (schemeDays == null) {
                                    schemeDays = new ArrayList<>();
                                }
                                Map<String, Calendar> map = new HashMap<>();
                                // Day strings are cut by fixed offsets: chars 0-3 give the year,
                                // 4-5 the month, and from 6 the day, which is one char for a
                                // 7-char string and two chars otherwise. For example "20240315"
                                // gives 2024, 3, 15 and "2024035" gives 2024, 3, 5.
                                for (int i = 0; i < schemeDays.size(); i++) {
                                    int day_end;
                                    if (schemeDays.get(i).length() == 7){
                                        day_end = 7;
                                    } else {
                                        day_end = 8;
                                    }
                                    // Each marker goes into the map under the string from its own
                                    // toString(), and an equal second marker becomes the value.
                                    map.put(getSchemeCalendar(Integer.parseInt(schemeDays.get(i).substring(0, 4)),
                                            Integer.parseInt(schemeDays.get(i).substring(4, 6)),
                                            Integer.parseInt(schemeDays.get(i).substring(6, day_end)),
                                            Color.parseColor("#7fd6be"), "").toString(), getSchemeCalendar(Integer.parseInt(schemeDays.get(i).substring(0, 4)),
                                            Integer.parseInt(schemeDays.get(i).substring(4, 6)),
                                            Integer.parseInt(schemeDays.get(i).substring(6, day_end)),
                                            Color.parseColor("#7fd6be"), ""));
                                }
                                // Both calendars get the same map, so they show identical marks
                                // whichever popup changed month.
                                agoCalendar.setSchemeDate(map);
                                laterCalendar.setSchemeDate(map);
                            }
                        } else {
                            onError2(historyRecordInfo.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        hideLoading();
                        handleError(throwable, CoreDataComActivity.this);
                    }
                });
    }

    /**
     * Builds the "before" popup full-screen with a transparent background; outside touches do not
     * dismiss it. This activity listens to both calendars, so the callbacks tell them apart by
     * which popup isShowing().
     */
    private void initAgoPopup() {
        View popupView = LayoutInflater.from(this)
                .inflate(R.layout.pop_layout_times_compare, null, false);
        agoCalendar = popupView.findViewById(R.id.calendarView);
        agoNowText = popupView.findViewById(R.id.tv_now);
        agoDateText = popupView.findViewById(R.id.tv_date_show);
        agoConfirmView = popupView.findViewById(R.id.view);
        agoPreMonthIcon = popupView.findViewById(R.id.iv_pre_month);
        agoPreMonthLayout = popupView.findViewById(R.id.layout_pre_month);
        agoNextMonthIcon = popupView.findViewById(R.id.iv_next_month);
        agoNextMonthLayout = popupView.findViewById(R.id.layout_next_month);
        agoPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        agoPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        agoPopup.setOutsideTouchable(false);
        agoPopup.setTouchable(true);
        // The header starts with today's date as the calendar reports it, for example "2024年3月5日"
        // with no zero padding.
        agoDateText.setText(agoCalendar.getCurYear() + "年" +
                agoCalendar.getCurMonth() + "月" + agoCalendar.getCurDay() + "日");
        agoCalendar.setOnCalendarSelectListener(this);
        agoCalendar.setOnYearChangeListener(this);
        agoCalendar.setOnMonthChangeListener(this);

        // The confirm view closes the popup without picking anything.
        agoConfirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (agoPopup != null) {
                    contentView.setPadding(0, 0, 0, 0);
                    agoPopup.dismiss();
                    // If an "after" day was picked while no "before" day exists, that half pick is
                    // dropped: the after label goes back to bestDate and laterDate is cleared, so
                    // the next reload still needs two fresh picks.
                    if (TextUtils.isEmpty(agoDate) && !TextUtils.isEmpty(laterDate)) { //选择了后日期，但前日期未选择
                        AppUtils.showToastNow(AppContext.application, "未选择减脂前日期，核心对比数据已还原");
                        getBinding().reducedFatLaterText.setText(bestDate);
                        laterDate = null;
                    }
                }
            }
        });
        // The arrow areas page this calendar back and forward; header and marks are refreshed in
        // onMonthChange.
        agoPreMonthLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agoCalendar.scrollToPre();
            }
        });
        agoNextMonthLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agoCalendar.scrollToNext();
            }
        });
    }


    /**
     * Mirrors initAgoPopup for the "after" date.
     */
    private void initLaterPopup() {
        View popupView = LayoutInflater.from(this)
                .inflate(R.layout.pop_layout_times_compare, null, false);
        laterCalendar = popupView.findViewById(R.id.calendarView);
        laterNowText = popupView.findViewById(R.id.tv_now);
        laterDateText = popupView.findViewById(R.id.tv_date_show);
        laterConfirmView = popupView.findViewById(R.id.view);
        laterPreMonthIcon = popupView.findViewById(R.id.iv_pre_month);
        laterPreMonthLayout = popupView.findViewById(R.id.layout_pre_month);
        laterNextMonthIcon = popupView.findViewById(R.id.iv_next_month);
        laterNextMonthLayout = popupView.findViewById(R.id.layout_next_month);
        laterPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        laterPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        laterPopup.setOutsideTouchable(false);
        laterPopup.setTouchable(true);
        laterDateText.setText(laterCalendar.getCurYear() + "年" +
                laterCalendar.getCurMonth() + "月" + laterCalendar.getCurDay() + "日");
        laterCalendar.setOnCalendarSelectListener(this);
        laterCalendar.setOnYearChangeListener(this);
        laterCalendar.setOnMonthChangeListener(this);

        // This confirm dismisses before clearing the padding and also resets paddingApplied.
        laterConfirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (laterPopup != null) {
                    laterPopup.dismiss();
                    contentView.setPadding(0, 0, 0, 0);
                    paddingApplied = false;
                    // A pending "before" pick without an "after" one is dropped: the before label
                    // returns to worstDate and agoDate is cleared.
                    if (TextUtils.isEmpty(laterDate) && !TextUtils.isEmpty(agoDate)) { //选择了前日期，但后日期未选择
                        AppUtils.showToastNow(AppContext.application, "未选择减脂后日期，核心对比数据已还原");
                        getBinding().reducedFatAgoText.setText(worstDate);
                        agoDate = null;
                    }
                }
            }
        });
        laterPreMonthLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                laterCalendar.scrollToPre();
            }
        });
        laterNextMonthLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                laterCalendar.scrollToNext();
            }
        });
    }


    /**
     * 年份改变事件
     *
     * @param year 年份
     */
    @Override
    public void onYearChange(int year) {

    }

    /**
     * 月份改变事件
     *
     * @param year  年份
     * @param month 月份
     */
    @Override
    public void onMonthChange(int year, int month) {
        // Both calendars report here, so the header of whichever popup is showing is updated; with
        // neither showing only the marks are refetched.
        if (agoPopup.isShowing()) {
            agoDateText.setText(year + "年" + month + "月");
        } else if (laterPopup.isShowing()) {
            laterDateText.setText(year + "年" + month + "月");
        }
        // The month is zero-padded into a yyyy-MM key, for example year 2024 with month 3 gives
        // "2024-03" and month 11 gives "2024-11".
        getMark(month > 9 ? year + "-" + month : year + "-0" + month);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // Back and share buttons, and the two date rows passed to setClickListeners, are handled
        // in onClick.
        getBinding().baseTitle.layoutArrowBack.setOnClickListener(this);
        getBinding().baseTitle.layoutShareTop.setOnClickListener(this);
        setClickListeners(new View[]{getBinding().reducedFatAgoLayout, getBinding().reducedFatLaterLayout});
    }


    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    //选中日期
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // A clicked day is refused with a toast unless calendar.hasScheme() is true. Non-click selections
        // pass this check but change nothing, because every branch below also requires isClick.
        if (!calendar.hasScheme() && isClick) {
            // Only marked days, meaning days with a non-"0" weight in getMark, can be picked by a
            // click.
            AppUtils.showToastNow(AppContext.application, "此日期暂无数据，请重新选择！");
            return;
        }
        // requestDate is the request form yyyy-MM-dd and labelDate the label form yyyy年MM月dd日, both
        // with month and day zero-padded. For example, month 3, day 7 gives "-03-07" and "03月07日";
        // month 11, day 12 gives "-11-12" and "11月12日".
        String requestDate = "", labelDate = "";
        if (calendar.getMonth() > 9) {
            if (calendar.getDay() <= 9) {
                requestDate = calendar.getYear() + "-" + calendar.getMonth() + "-0" + calendar.getDay();
                labelDate = calendar.getYear() + "年" + calendar.getMonth() + "月0" + calendar.getDay();
            } else {
                requestDate = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
                labelDate = calendar.getYear() + "年" + calendar.getMonth() + "月" + calendar.getDay();
            }
        } else {
            if (calendar.getDay() <= 9) {
                requestDate = calendar.getYear() + "-0" + calendar.getMonth() + "-0" + calendar.getDay();
                labelDate = calendar.getYear() + "年0" + calendar.getMonth() + "月0" + calendar.getDay();
            } else {
                requestDate = calendar.getYear() + "-0" + calendar.getMonth() + "-" + calendar.getDay();
                labelDate = calendar.getYear() + "年0" + calendar.getMonth() + "月" + calendar.getDay();
            }
        }
        // labelDate only gets its closing "日" here, so all four branches end as, for example,
        // "2024年03月07日".
        labelDate = labelDate + "日";
        // A click in the "before" popup stores the pick and closes that popup. If no "after" date
        // exists yet, the after popup is opened with a prompt and the method returns without a
        // request, so getFatContrasts is never called with one date missing.
        if (agoPopup.isShowing() && isClick) {
            agoDate = requestDate;
            getBinding().reducedFatAgoText.setText(labelDate);
            agoDateText.setText(labelDate);
            agoPopup.dismiss();
            if (TextUtils.isEmpty(laterDate) && !laterPopup.isShowing()) { //后日期为空
                contentView.setPadding(0, 0, 0, 400);
                laterPopup.showAsDropDown(getBinding().reducedFatLaterText);
                AppUtils.showToastNow(AppContext.application, "请选择减脂后日期！");
                paddingApplied = true;
                return;
            } else {
                contentView.setPadding(0, 0, 0, 0);
                paddingApplied = false;
                // The pair is complete, so this label becomes the restore value for the before
                // row.
                worstDate = labelDate;
            }
        } else if (laterPopup.isShowing() && isClick) {
            laterDate = requestDate;
            getBinding().reducedFatLaterText.setText(labelDate);
            laterDateText.setText(labelDate);
            laterPopup.dismiss();
            if (TextUtils.isEmpty(agoDate) && !agoPopup.isShowing()) { //前日期为空
                contentView.setPadding(0, 0, 0, 400);
                agoPopup.showAsDropDown(getBinding().reducedFatAgoText);
                AppUtils.showToastNow(AppContext.application, "请选择减脂前日期！");
                paddingApplied = true;
                return;
            } else {
                contentView.setPadding(0, 0, 0, 0);
                paddingApplied = false;
                bestDate = labelDate;
            }
        } else {
            // No popup showing, or a selection not made by a click: nothing is stored and nothing
            // is reloaded.
            return;
        }
        // Reached only after a click pick while the other date is already set, so both agoDate and
        // laterDate are sent.
        reloadCoreData();
    }

    @Override
    protected void initView(ActivityCoreDataBinding viewDataBinding, Bundle savedInstanceState) {
        // Only the top share button is shown; the other two share slots are hidden.
        viewDataBinding.baseTitle.layoutShareTop.setVisibility(View.VISIBLE);
        viewDataBinding.baseTitle.layoutShare.setVisibility(View.INVISIBLE);
        viewDataBinding.baseTitle.layoutShare1.setVisibility(View.GONE);
        // Each RecyclerView gets its own layout manager, since one LayoutManager cannot be
        // attached to two RecyclerViews; scrolling is turned off in both.
        CustomLinearLayoutManager agoLayoutManager = new CustomLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        CustomLinearLayoutManager laterLayoutManager = new CustomLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        agoLayoutManager.setScrollEnabled(false);
        laterLayoutManager.setScrollEnabled(false);
        // The adapters are built on worstList and bestList, which the responses later refill in
        // place.
        worstAdapter = new CoreDataAdapter(this, worstList);
        bestAdapter = new CoreDataAdapter(this, bestList);
        viewDataBinding.reducedFatAgoList.setLayoutManager(agoLayoutManager);
        viewDataBinding.reducedFatAgoList.setAdapter(worstAdapter);
        viewDataBinding.reducedFatLaterList.setLayoutManager(laterLayoutManager);
        viewDataBinding.reducedFatLaterList.setAdapter(bestAdapter);
        // One typeface loaded from assets is shared by the day, fat and weight number views.
        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/DINCond-Medium.otf");
        getBinding().reducedFatDayText.setTypeface(typeface);
        getBinding().reducedFatPromptNumText.setTypeface(typeface);
        getBinding().reducedWeightPromptNumText.setTypeface(typeface);
        // Must be set before any popup opens, since every open and close path pads this view.
        contentView = findViewById(android.R.id.content);
        // The single stored head URL is wrapped in a list for AppUtils.downloadBitmaps; with no
        // URL the bitmaps stay null and sharing falls back to the logo.
        if (!TextUtils.isEmpty(UserPrefs.getHeadUrl())) {
            //把地址封装成数组
            imagePaths.add(UserPrefs.getHeadUrl());
            avatarBitmaps = AppUtils.downloadBitmaps(imagePaths);
        } else {
            avatarBitmaps = null;
        }
        // onMonthChange, onCalendarSelect, onClick and onKeyDown call agoPopup and laterPopup
        // without null checks, so these two calls must run during initView.
        initAgoPopup();
        initLaterPopup();
    }

    @Override
    public void onShareFinished(boolean finished) {
        // ShareDialog calls back here, and a finished share also closes this screen.
        if (finished) {
            finish();
        }
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initListeners(Bundle savedInstanceState) {
        // Loads the default comparison for the visitor without any dates, then separately requests
        // this month's calendar marks.
        showLoadingMessage("请稍候...");
        ApiClientA.getInstance(getApplicationContext()).create(ApiService.class)
                .getFatContrastData(UserPrefs.getVisitorId())
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<ShareCoreDataInfo>() {
                    @Override
                    public void accept(ShareCoreDataInfo shareCoreDataInfo) {
                        // On success both lists, labels, numbers, avatar, nickname and ID are
                        // filled, and worstDate and bestDate are seeded from each record's
                        // createdAt for later label restores.
                        if (shareCoreDataInfo.getCode() == 0) {
                            getBinding().userInfoLayout.setVisibility(View.VISIBLE);
                            getBinding().shareDataLayout.setVisibility(View.VISIBLE);
                            getBinding().noDataLayout.setVisibility(View.GONE);
                            worstList.clear();
                            worstList.addAll(shareCoreDataInfo.getData().getWorstOne().getList());
                            worstAdapter.notifyDataSetChanged();
                            worstDate = shareCoreDataInfo.getData().getWorstOne().getCreatedAt();
                            getBinding().reducedFatAgoText.setText(shareCoreDataInfo.getData().getWorstOne().getCreatedAt());
                            bestList.clear();
                            bestList.addAll(shareCoreDataInfo.getData().getBestOne().getList());
                            bestAdapter.notifyDataSetChanged();
                            shareUrl = shareCoreDataInfo.getData().getShare_url();
                            bestDate = shareCoreDataInfo.getData().getBestOne().getCreatedAt();
                            getBinding().reducedFatLaterText.setText(shareCoreDataInfo.getData().getBestOne().getCreatedAt());
                            getBinding().reducedFatDayText.setText(shareCoreDataInfo.getData().getDateLen());
                            getBinding().reducedFatPromptNumText.setText(shareCoreDataInfo.getData().getFat());
                            getBinding().reducedWeightPromptNumText.setText(shareCoreDataInfo.getData().getWeight());
                            com.bumptech.glide.Glide.with(CoreDataComActivity.this)
                                    .load(shareCoreDataInfo.getData().getUserInfo().getHead_url())
                                    .transform(new BitmapTransformation[]{new GlideCircleTransform(CoreDataComActivity.this, .5f
                                            , Color.parseColor("#F7F2F2"))})
                                    .placeholder(R.mipmap.default_picture)
                                    .into(getBinding().headImage);
                            getBinding().nicknameText.setText(shareCoreDataInfo.getData().getUserInfo().getNick_name());
                            getBinding().userIdText.setText("ID:" + shareCoreDataInfo.getData().getUserInfo().getU_id());
                        } else {
                            onError2(shareCoreDataInfo.getMessage());
                            getBinding().userInfoLayout.setVisibility(View.GONE);
                            getBinding().shareDataLayout.setVisibility(View.GONE);
                            getBinding().noDataLayout.setVisibility(View.VISIBLE);
                        }
                        // The per-list "no data" hints are only hidden, when a list has rows;
                        // nothing in this class shows them again.
                        if (worstList.size() != 0) {
                            getBinding().noDataAgoText.setVisibility(View.GONE);
                        }
                        if (bestList.size() != 0) {
                            getBinding().noDataLaterText.setVisibility(View.GONE);
                        }
                        onData(shareCoreDataInfo.toString());
                        hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Network or parsing failures become a readable message through
                        // ErrorHandler; the lists and labels keep their previous content.
                        onError2(ErrorHandler.INSTANCE.getErrorMessage(throwable, MyApplication.instance, CoreDataComActivity.this));
                        hideLoading();
                    }
                });

        // The first seven characters of today's date are sent as the month key, the same length as
        // the yyyy-MM key built in onMonthChange.
        getMark(AppUtils.getTodayDate().substring(0, 7));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_core_data_com;
    }


    /**
     * Requests the comparison for the chosen agoDate and laterDate; called from onCalendarSelect
     * only once both are set.
     */
    @SuppressLint("CheckResult")
    protected void reloadCoreData() {

        showLoadingMessage("请稍候...");
        ApiClientA.getInstance(getApplicationContext()).create(ApiService.class)
                .getFatContrasts(UserPrefs.getVisitorId(), agoDate, laterDate)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<ShareCoreDataInfo>() {
                    @Override
                    public void accept(ShareCoreDataInfo shareCoreDataInfo) {
                        // Same handling as initListeners, except worstDate and bestDate are not
                        // touched here, since onCalendarSelect already stored the picked labels.
                        if (shareCoreDataInfo.getCode() == 0) {
                            getBinding().userInfoLayout.setVisibility(View.VISIBLE);
                            getBinding().shareDataLayout.setVisibility(View.VISIBLE);
                            getBinding().noDataLayout.setVisibility(View.GONE);
                            worstList.clear();
                            worstList.addAll(shareCoreDataInfo.getData().getWorstOne().getList());
                            worstAdapter.notifyDataSetChanged();
                            getBinding().reducedFatAgoText.setText(shareCoreDataInfo.getData().getWorstOne().getCreatedAt());
                            bestList.clear();
                            bestList.addAll(shareCoreDataInfo.getData().getBestOne().getList());
                            bestAdapter.notifyDataSetChanged();
                            // shareUrl now follows the chosen pair, so a later share uses this
                            // comparison.
                            shareUrl = shareCoreDataInfo.getData().getShare_url();
                            getBinding().reducedFatLaterText.setText(shareCoreDataInfo.getData().getBestOne().getCreatedAt());
                            getBinding().reducedFatDayText.setText(shareCoreDataInfo.getData().getDateLen());
                            getBinding().reducedFatPromptNumText.setText(shareCoreDataInfo.getData().getFat());
                            getBinding().reducedWeightPromptNumText.setText(shareCoreDataInfo.getData().getWeight());
                            com.bumptech.glide.Glide.with(CoreDataComActivity.this)
                                    .load(shareCoreDataInfo.getData().getUserInfo().getHead_url())
                                    .transform(new BitmapTransformation[]{new GlideCircleTransform(CoreDataComActivity.this, .5f, Color.parseColor("#F7F2F2"))})
                                    .placeholder(R.mipmap.default_picture)
                                    .into(getBinding().headImage);
                            getBinding().nicknameText.setText(shareCoreDataInfo.getData().getUserInfo().getNick_name());
                            getBinding().userIdText.setText("ID:" + shareCoreDataInfo.getData().getUserInfo().getU_id());
                        } else {
                            onError2(shareCoreDataInfo.getMessage());
                            getBinding().userInfoLayout.setVisibility(View.GONE);
                            getBinding().shareDataLayout.setVisibility(View.GONE);
                            getBinding().noDataLayout.setVisibility(View.VISIBLE);
                        }
                        if (worstList.size() != 0) {
                            getBinding().noDataAgoText.setVisibility(View.GONE);
                        }
                        if (bestList.size() != 0) {
                            getBinding().noDataLaterText.setVisibility(View.GONE);
                        }
                        // The loading message shown at the top of this method is hidden only after
                        // the views are updated.
                        onData(shareCoreDataInfo.toString());
                        hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // On failure the previously shown pair and shareUrl stay in place.
                        onError2(ErrorHandler.INSTANCE.getErrorMessage(throwable, MyApplication.instance, CoreDataComActivity.this));
                        hideLoading();
                    }
                });
    }

    @Override
    public void onClick(@NonNull View v) {
        switch (v.getId()) {
            case R.id.layout_arrow_back:
                finish();
                break;
            case R.id.layout_share_top:
                // Without a share URL from a successful response there is nothing to share, so
                // only a toast is shown.
                if (TextUtils.isEmpty(shareUrl)) {
                    ToastUtils.showShortToast("暂无上称数据,无法分享");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("pic", shareUrl);
                String name = "";
                // Type "1" captions the share with the student prefix, any other type with the
                // coach prefix; both add the nickname and, on a second line, the sub ID.
                if ("1".equals(UserPrefs.getType())) {
                    name = "学员：" + UserPrefs.getNickName();
                    name = name + "\n";
                    name = name + "ID：" + UserPrefs.getSubId();
                } else {
                    name = "体脂师：" + UserPrefs.getNickName();
                    name = name + "\n";
                    name = name + "ID：" + UserPrefs.getSubId();
                }
                bundle.putString("title", getString(R.string.activity_share_core_data_com));
                bundle.putString("content", name);
                // The first downloaded avatar is sent to the dialog; with none downloaded, the app
                // logo is decoded from resources instead.
                bundle.putParcelable("view", avatarBitmaps == null || avatarBitmaps.size() == 0 ? BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo_new) : avatarBitmaps.get(0));
                ShareDialog shareDialog = new ShareDialog();
                shareDialog.setArguments(bundle);
                shareDialog.showDialog(this, getSupportFragmentManager());
                break;
            // A second tap on a row closes its own popup and clears the padding; if the other
            // popup is open, it is closed first, skipping the restore step the confirm and back
            // paths run.
            case R.id.rlt_reduced_fat_ago:
                if (agoPopup.isShowing()) {
                    agoPopup.dismiss();
                    contentView.setPadding(0, 0, 0, 0);
                    return;
                } else if (laterPopup.isShowing()) {
                    laterPopup.dismiss();
                }
                agoPopup.showAsDropDown(getBinding().reducedFatAgoText);
                contentView.setPadding(0, 0, 0, 400);
                paddingApplied = true;
                break;
            // Mirrors the before row for the "after" popup.
            case R.id.rlt_reduced_fat_later:
                if (laterPopup.isShowing()) {
                    laterPopup.dismiss();
                    contentView.setPadding(0, 0, 0, 0);
                    return;
                } else if (agoPopup.isShowing()) {
                    agoPopup.dismiss();
                }
                laterPopup.showAsDropDown(getBinding().reducedFatLaterText);
                contentView.setPadding(0, 0, 0, 400);
                paddingApplied = true;
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes an open popup, runs the same half-pick restore as that popup's confirm view,
        // and consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (agoPopup.isShowing()) {
                agoPopup.dismiss();
                contentView.setPadding(0, 0, 0, 0);
                if (TextUtils.isEmpty(agoDate) && !TextUtils.isEmpty(laterDate)) {
                    AppUtils.showToastNow(AppContext.application, "未选择减脂前日期，核心对比数据已还原");
                    getBinding().reducedFatLaterText.setText(bestDate);
                    laterDate = null;
                }
                return true;
            } else if (laterPopup.isShowing()) {
                laterPopup.dismiss();
                contentView.setPadding(0, 0, 0, 0);
                if (TextUtils.isEmpty(laterDate) && !TextUtils.isEmpty(agoDate)) {
                    AppUtils.showToastNow(AppContext.application, "未选择减脂后日期，核心对比数据已还原");
                    getBinding().reducedFatAgoText.setText(worstDate);
                    agoDate = null;
                }
                return true;
            } else {
                // With no popup open, the screen is finished and the key still goes on to
                // super.onKeyDown.
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled here; other codes are left to the superclass call above.
        switch (requestCode) {
            case 1:
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        // 勾选了不在提示
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                            builder.setMessage("示例应用需要存储权限，您需要在设置中打开权限")
                                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent mIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            mIntent.setData(Uri.fromParts("package", getPackageName(), null));
                                            // Opens this app's system details page so the
                                            // permission can be granted by hand, using request
                                            // code 2.
                                            startActivityForResult(mIntent, 2);
                                        }
                                    })
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            builder.create().dismiss();
                                        }
                                    });
                            builder.create().show();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
}
