/*
 * Shows a user's fat-loss progress: a header with nickname, avatar and start-versus-now weight and
 * fat-rate figures, and a three-line chart of weight, fat and fat rate with a row of date labels
 * under it. initListeners first requests the share summary and draws it through renderShareInfo
 * and renderShareCurve. The week, month and custom-range buttons then request curve data and
 * redraw through renderFatCurve. Two calendar popups feed dates into onCalendarSelect, which keeps
 * them as yyyyMMdd integers and reloads the custom range once both are set in order. Whichever
 * render ran last sets hasData, which together with shareUrl decides whether the share dialog may
 * open.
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
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.Calendar;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.XPointAdapter;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.DateForLine;
import com.ixvato.ixvato.bean.FatCurveInfo;
import com.ixvato.ixvato.bean.ShareReduceFatInfo2;
import com.ixvato.ixvato.databinding.ReducedFatCourseNewBinding;
import com.ixvato.ixvato.dialog.ShareDialog;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.StatusBarUtils;
import com.ixvato.ixvato.utils.ToastUtils;
import com.ixvato.ixvato.utils.UserPrefs;
import com.ixvato.ixvato.widget.GlideCircleTransform;
import com.ixvato.ixvato.widget.calender.LineChartBinder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Vector;

import io.reactivex.functions.Consumer;
import lecho.lib.hellocharts.listener.LineChartOnValueSelectListener;
import lecho.lib.hellocharts.model.PointValue;

/**
 * The activity registers itself as the select, month and year listener of both popup calendars.
 * Each callback therefore tells the two calendars apart by which popup is currently showing.
 */
public class ReducedFatCourseActivity extends BaseActivity<ReducedFatCourseNewBinding> implements CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener, CalendarView.OnYearChangeListener, ShareDialog.ShareFinishedListener {


    private TextView tvInitialDay, tvNowDay, tvEndDate, tvWeek, tvMonth, tvStyleSelf, tvStartBack;
    private TextView tvStartDate;
    private LinearLayout selfSelectLayout;
    private LinearLayout itemsSelectLayout;
    /**
     * True only when the most recently rendered data set had at least one record. renderShareInfo
     * and renderFatCurve both overwrite it, and the share button reads it.
     */
    private boolean hasData = false;
    private PopupWindow startPopup;
    private CalendarView startCalendarView;
    private String startTime;
    private TextView startTvNow;
    private TextView startTvDateShow;
    private View startMaskView;
    private ImageView startIvPreMonth;
    private ImageView startIvNextMonth;
    private ImageView imgTop;
    private ImageView imgTopTwo;
    private RecyclerView rlvXPoints;
    private RelativeLayout startPreMonthLayout;
    private RelativeLayout endPreMonthLayout;
    private RelativeLayout startNextMonthLayout;
    private RelativeLayout endNextMonthLayout;
    private PopupWindow endPopup;
    private CalendarView endCalendarView;
    private String endTime;
    private TextView endTvNow;
    private TextView endTvDateShow;
    private View endMaskView;
    private ImageView endIvPreMonth;
    private ImageView endIvNextMonth;
    /**
     * Chosen start and end dates as yyyyMMdd integers, where 0 means not chosen yet.
     * onCalendarSelect and the custom-range button test for that 0, and initView resets both to
     * it.
     */
    private int selectedStartDate = 0;
    private int selectedEndDate = 0;
    /**
     * Picture address passed to the share dialog under "pic". It is filled from the share summary,
     * and sharing is refused while it is empty.
     */
    private String shareUrl = "";
    /**
     * Avatar bitmaps built from headUrls in initView. It stays null when the user has no avatar
     * URL, and the share dialog then gets the app logo instead.
     */
    private Vector<Bitmap> headBitmaps;
    private List<String> headUrls = new ArrayList<>();

    /**
     * Draws the week, month or custom-range response. Each record becomes one point in each of
     * three series, the y-axis top is derived from the largest value, and the date labels under
     * the chart are rebuilt.
     */
    private void renderFatCurve(FatCurveInfo.DataBean info) {
        List<DateForLine> before_weight = new ArrayList<>();
        List<DateForLine> before_fat = new ArrayList<>();
        List<DateForLine> before_fat_rate = new ArrayList<>();
        // The sort_ lists hold the same points as the chart lists but are sorted descending, only
        // to find each series' maximum. The chart lists keep the server's order.
        List<DateForLine> sort_before_weight = new ArrayList<>();
        List<DateForLine> sort_before_fat = new ArrayList<>();
        List<DateForLine> sort_before_fat_rate = new ArrayList<>();
        // An empty list toasts the no-data message and clears hasData, which blocks sharing. The
        // chart is still rebound with empty series and the default top of 150.
        if (info.getList().size() == 0) {
            AppUtils.showToastNow(AppContext.application, "暂无数据");
            hasData = false;
        } else {
            hasData = true;
        }
        // With exactly one record, an extra point with the same values is added ahead of the
        // loop's point. Each series is then drawn from two points rather than one.
        if (info.getList().size() == 1) {
            before_weight.add(new DateForLine("000000000000", info.getList().get(0).getWeight()));
            before_fat.add(new DateForLine("000000000000", info.getList().get(0).getFat()));
            before_fat_rate.add(new DateForLine("000000000000", info.getList().get(0).getFatRate()));
            sort_before_weight.add(new DateForLine("000000000000", info.getList().get(0).getWeight()));
            sort_before_fat.add(new DateForLine("000000000000", info.getList().get(0).getFat()));
            sort_before_fat_rate.add(new DateForLine("000000000000", info.getList().get(0).getFatRate()));
        }
        for (FatCurveInfo.DataBean.ListBean bean : info.getList()) {
            // Each point's key is the record's day with "0000" appended.
            before_weight.add(new DateForLine(bean.getDay() + "0000", bean.getWeight()));
            before_fat.add(new DateForLine(bean.getDay() + "0000", bean.getFat()));
            before_fat_rate.add(new DateForLine(bean.getDay() + "0000", bean.getFatRate()));
            sort_before_weight.add(new DateForLine(bean.getDay() + "0000", bean.getWeight()));
            sort_before_fat.add(new DateForLine(bean.getDay() + "0000", bean.getFat()));
            sort_before_fat_rate.add(new DateForLine(bean.getDay() + "0000", bean.getFatRate()));
        }

        // Default top of the y-axis, kept when there are no records.
        float max_y = 150;
        sortByValueDesc(sort_before_weight);
        sortByValueDesc(sort_before_fat);
        sortByValueDesc(sort_before_fat_rate);
        if (sort_before_weight.size() > 0 && sort_before_fat.size() > 0 && sort_before_fat_rate.size() > 0) {
            // Largest of the three series maxima, read from index 0 of each descending list.
            float max_value = (Float.valueOf(sort_before_weight.get(0).getValue()) > Float.valueOf(sort_before_fat.get(0).getValue()) ? Float.valueOf(sort_before_weight.get(0).getValue()) : Float.valueOf(sort_before_fat.get(0).getValue()));
            max_value = max_value > Float.valueOf(sort_before_fat_rate.get(0).getValue()) ? max_value : Float.valueOf(sort_before_fat_rate.get(0).getValue());
            int int_max_y = (int) max_value;
            // Truncates to an integer, drops to a multiple of 10 and adds 10, so the top lies
            // above the maximum. For example, 68.4 becomes 68, giving 60 + 10 = 70; an exact 70
            // gives 80.
            max_y = int_max_y - int_max_y % 10 + 10;
        }
        LineChartBinder chartBinder = new LineChartBinder();
        String start_date = info.getTime().getStart_time();
        String end_date = info.getTime().getEnd_time();
        // Series order is weight, fat, fat rate. The value-touch listener in initData relies on
        // this order to pick the kg or % suffix by line index.
        chartBinder.bindThreeSeries(before_weight, before_fat, before_fat_rate, getBinding2().lineChartView, false, max_y);
        // The labels are picked from the list AppUtils.getDateRange returns for the response's
        // start and end time.
        List<String> rangeList = AppUtils.getDateRange(start_date, end_date);
        List<String> xPointList = new ArrayList<>();
        // Up to five entries get one label each. Longer ranges are reduced to five labels: start,
        // left middle, middle, right middle and end. substring(5, 10) keeps characters 5 to 9,
        // which is the month-day part when a date is written yyyy-MM-dd.
        if (rangeList.size() <= 5) {  //循环显示  没有间距
            String starDate;
            for (int i = 0; i < rangeList.size(); i++) {
                starDate = rangeList.get(i);
                xPointList.add(starDate.substring(5, 10));  //只取‘月-日’
            }
        } else {  //最多小于等于五个显示
            xPointList.add(start_date.substring(5, 10));
            String midDate = "";
            for (int i = 0; i < rangeList.size(); i++) {
                // The index does not depend on i, so midDate ends as the element at n / 2 for even
                // n and (n - 1) / 2 for odd n, with integer division. For example, n = 30 gives
                // index 15 and n = 7 gives index 3.
                midDate = rangeList.get((rangeList.size() % 2 == 0 ? rangeList.size() : rangeList.size() - 1) / 2);//总数取中间值
            }
            String leftMidDate;
            String rightMidDate;
            List<String> leftDateList = AppUtils.getDateRange(start_date, midDate);
            leftMidDate = "";
            for (int i = 0; i < leftDateList.size(); i++) {
                // The left half rounds the other way: even n uses (n - 1) / 2 and odd n uses n /
                // 2. This picks the lower middle element, so n = 8 gives index 3 and n = 5 gives
                // index 2.
                leftMidDate = leftDateList.get((leftDateList.size() % 2 == 0 ? leftDateList.size() - 1 : leftDateList.size()) / 2);     //左总数取中间值
            }
            List<String> rightDateList = AppUtils.getDateRange(midDate, end_date);
            rightMidDate = "";
            for (int i = 0; i < rightDateList.size(); i++) {
                // The right half uses the same index rule as midDate, so n = 8 gives index 4 and n
                // = 5 gives index 2.
                rightMidDate = rightDateList.get((rightDateList.size() % 2 == 0 ? rightDateList.size() : rightDateList.size() - 1) / 2);  //右总数取中间值
            }
            //定义x轴时间
            xPointList.add(leftMidDate.substring(5, 10));
            xPointList.add(midDate.substring(5, 10));
            xPointList.add(rightMidDate.substring(5, 10));
            xPointList.add(end_date.substring(5, 10));//结束日期
        }

        //设置x轴
        rlvXPoints.setLayoutManager(new GridLayoutManager(this, xPointList.size(), GridLayoutManager.VERTICAL, false));
        XPointAdapter adapter = new XPointAdapter(this, R.layout.rlv_item_x_point, xPointList);
        rlvXPoints.setAdapter(adapter);

    }

    /**
     * Draws the curve from the share summary with the same one-record duplication, series order
     * and y-axis rule as renderFatCurve. renderShareInfo has already set hasData and shown the
     * empty toast before this runs.
     */
    private void renderShareCurve(ShareReduceFatInfo2.DataBean info) {
        List<DateForLine> before_weight = new ArrayList<>();
        List<DateForLine> before_fat = new ArrayList<>();
        List<DateForLine> before_fat_rate = new ArrayList<>();
        List<DateForLine> sort_before_weight = new ArrayList<>();
        List<DateForLine> sort_before_fat = new ArrayList<>();
        List<DateForLine> sort_before_fat_rate = new ArrayList<>();
        if (info.getCurve().size() == 1) {
            before_weight.add(new DateForLine("000000000000", info.getCurve().get(0).getWeight()));
            sort_before_weight.add(new DateForLine("000000000000", info.getCurve().get(0).getWeight()));
            before_fat.add(new DateForLine("000000000000", info.getCurve().get(0).getFat()));
            sort_before_fat.add(new DateForLine("000000000000", info.getCurve().get(0).getFat()));
            before_fat_rate.add(new DateForLine("000000000000", info.getCurve().get(0).getFatRate()));
            sort_before_fat_rate.add(new DateForLine("000000000000", info.getCurve().get(0).getFatRate()));
        }
        for (ShareReduceFatInfo2.DataBean.CurveBean bean : info.getCurve()) {
            before_weight.add(new DateForLine(bean.getDay() + "0000", bean.getWeight()));
            sort_before_weight.add(new DateForLine(bean.getDay() + "0000", bean.getWeight()));
            before_fat.add(new DateForLine(bean.getDay() + "0000", bean.getFat()));
            sort_before_fat.add(new DateForLine(bean.getDay() + "0000", bean.getFat()));
            before_fat_rate.add(new DateForLine(bean.getDay() + "0000", bean.getFatRate()));
            sort_before_fat_rate.add(new DateForLine(bean.getDay() + "0000", bean.getFatRate()));
        }

        float max_y = 150;
        sortByValueDesc(sort_before_weight);
        sortByValueDesc(sort_before_fat);
        sortByValueDesc(sort_before_fat_rate);
        if (sort_before_weight.size() > 0 && sort_before_fat.size() > 0 && sort_before_fat_rate.size() > 0) {
            float max_value = (Float.valueOf(sort_before_weight.get(0).getValue()) > Float.valueOf(sort_before_fat.get(0).getValue()) ? Float.valueOf(sort_before_weight.get(0).getValue()) : Float.valueOf(sort_before_fat.get(0).getValue()));
            max_value = max_value > Float.valueOf(sort_before_fat_rate.get(0).getValue()) ? max_value : Float.valueOf(sort_before_fat_rate.get(0).getValue());
            int int_max_y = (int) max_value;
            max_y = int_max_y - int_max_y % 10 + 10;
        }
        LineChartBinder chartBinder = new LineChartBinder();
        String start_date = info.getTime().getStart_time();
        String end_date = info.getTime().getEnd_time();
        chartBinder.bindThreeSeries(before_weight, before_fat,before_fat_rate, getBinding2().lineChartView, false, max_y);
        List<String> rangeList = AppUtils.getDateRange(start_date, end_date);
        List<String> xPointList = new ArrayList<>();
        if (rangeList.size() <= 5) {  //循环显示  没有间距
            String starDate;
            for (int i = 0; i < rangeList.size(); i++) {
                starDate = rangeList.get(i);
                // Unlike renderFatCurve, short ranges here are labelled with the whole date string
                // with every '-' removed. Longer ranges still use the month-day slice.
                xPointList.add(starDate.replaceAll("-", ""));  //去掉日期中的‘-’
            }
        } else {  //最多小于等于五个显示
            xPointList.add(start_date.substring(5, 10));
            String midDate = "";
            for (int i = 0; i < rangeList.size(); i++) {
                midDate = rangeList.get((rangeList.size() % 2 == 0 ? rangeList.size() : rangeList.size() - 1) / 2);//总数取中间值
            }
            String leftMidDate;
            String rightMidDate;
            List<String> leftDateList = AppUtils.getDateRange(start_date, midDate);
            leftMidDate = "";
            for (int i = 0; i < leftDateList.size(); i++) {
                leftMidDate = leftDateList.get((leftDateList.size() % 2 == 0 ? leftDateList.size() - 1 : leftDateList.size()) / 2);     //左总数取中间值
            }
            List<String> rightDateList = AppUtils.getDateRange(midDate, end_date);
            rightMidDate = "";
            for (int i = 0; i < rightDateList.size(); i++) {
                rightMidDate = rightDateList.get((rightDateList.size() % 2 == 0 ? rightDateList.size() : rightDateList.size() - 1) / 2);  //右总数取中间值
            }
            //定义x轴时间
            xPointList.add(leftMidDate.substring(5, 10));
            xPointList.add(midDate.substring(5, 10));
            xPointList.add(rightMidDate.substring(5, 10));
            xPointList.add(end_date.substring(5, 10));//结束日期
        }

        //设置x轴
        rlvXPoints.setLayoutManager(new GridLayoutManager(this, xPointList.size(), GridLayoutManager.VERTICAL, false));
        XPointAdapter adapter = new XPointAdapter(this, R.layout.rlv_item_x_point, xPointList);
        rlvXPoints.setAdapter(adapter);

    }

    /**
     * 降序
     */
    public void sortByValueDesc(List<DateForLine> list) {
        //数据降序排序
        Collections.sort(list, new Comparator<DateForLine>() {
            @Override
            public int compare(DateForLine t1, DateForLine t2) {
                // Values are compared as floats. Returning -1 when t1 is larger puts the largest
                // value first, which is why index 0 holds each series' maximum.
                if (Float.valueOf(t1.getValue()) > Float.valueOf(t2.getValue())) {
                    return -1;
                } else if (Float.valueOf(t1.getValue()).floatValue() == Float.valueOf(t2.getValue()).floatValue()) {
                    return 0;
                } else {
                    return 1;
                }
            }
        });
    }


    /**
     * Builds the start-date popup from pop_layout_times as a transparent full-size window. Its
     * mask view closes it, its arrow areas page the calendar by month, and its header starts at
     * today's year, month and day.
     */
    private void initStartPopup() {
        View popupView = LayoutInflater.from(this).inflate(R.layout.pop_layout_times, null, false);
        startCalendarView = popupView.findViewById(R.id.calendarView);
        startTvNow = popupView.findViewById(R.id.tv_now);
        startTvDateShow = popupView.findViewById(R.id.tv_date_show);
        startMaskView = popupView.findViewById(R.id.view);
        startIvPreMonth = popupView.findViewById(R.id.iv_pre_month);
        startPreMonthLayout = popupView.findViewById(R.id.layout_pre_month);
        startIvNextMonth = popupView.findViewById(R.id.iv_next_month);
        startNextMonthLayout = popupView.findViewById(R.id.layout_next_month);
        startPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        startPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Outside touches do not close the popup; dismissal goes through the mask view's click
        // handler instead.
        startPopup.setOutsideTouchable(false);
        startPopup.setTouchable(true);
        startTvDateShow.setText(startCalendarView.getCurYear() + "年" + startCalendarView.getCurMonth() + "月" + startCalendarView.getCurDay() + "日");
        // Both calendars report to this activity, so onCalendarSelect and onMonthChange must check
        // which popup is showing.
        startCalendarView.setOnCalendarSelectListener(this);
        startCalendarView.setOnYearChangeListener(this);
        startCalendarView.setOnMonthChangeListener(this);
        startMaskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != startPopup) {
                    startPopup.dismiss();
                }
            }
        });
        startPreMonthLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCalendarView.scrollToPre();
            }
        });
        startNextMonthLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCalendarView.scrollToNext();
            }
        });
    }

    /**
     * Mirror of initStartPopup for the end date. It inflates its own copy of the same layout, so
     * each popup keeps separate views.
     */
    private void initEndPopup() {
        View popupView = LayoutInflater.from(this).inflate(R.layout.pop_layout_times, null, false);
        endCalendarView = popupView.findViewById(R.id.calendarView);
        endTvNow = popupView.findViewById(R.id.tv_now);
        endTvDateShow = popupView.findViewById(R.id.tv_date_show);
        endMaskView = popupView.findViewById(R.id.view);
        endIvPreMonth = popupView.findViewById(R.id.iv_pre_month);
        endPreMonthLayout = popupView.findViewById(R.id.layout_pre_month);
        endIvNextMonth = popupView.findViewById(R.id.iv_next_month);
        endNextMonthLayout = popupView.findViewById(R.id.layout_next_month);
        endPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        endPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        endPopup.setOutsideTouchable(false);
        endPopup.setTouchable(true);
        endTvDateShow.setText(endCalendarView.getCurYear() + "年" + endCalendarView.getCurMonth() + "月" + endCalendarView.getCurDay() + "日");
        endCalendarView.setOnCalendarSelectListener(this);
        endCalendarView.setOnYearChangeListener(this);
        endCalendarView.setOnMonthChangeListener(this);
        endMaskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != endPopup) {
                    endPopup.dismiss();
                }
            }
        });
        endPreMonthLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                endCalendarView.scrollToPre();
            }
        });
        endNextMonthLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                endCalendarView.scrollToNext();
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // These are the views whose ids onClick switches on.
        setClickListeners(getBinding2().layoutArrowBack, getBinding2().layoutShareTop, tvStartDate, tvEndDate, tvWeek, tvMonth, tvStyleSelf, tvStartBack);
        //处理Tag值
        getBinding2().lineChartView.setOnValueTouchListener(new LineChartOnValueSelectListener() {
            @Override
            public void onValueSelected(int lineIndex, int pointIndex, PointValue value) {
                if (lineIndex == 0) {
                    AppUtils.showToastNow(AppContext.application, value.getY() + "kg");
                } else if (lineIndex == 2) {
                    AppUtils.showToastNow(AppContext.application, value.getY() + "%");
                } else if (lineIndex == 1) {
                    AppUtils.showToastNow(AppContext.application, value.getY() + "kg");
                }
            }

            @Override
            public void onValueDeselected() {

            }
        });
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Acts only on a user click (isClick true) in whichever popup is open. The date is kept as
        // one integer of year, month and day, so start and end compare with plain integer
        // comparison.
        String month = "";
        String day = "";
        // Month and day are padded to two digits so that the year followed by both forms a
        // fixed-width number whose integer order matches calendar order. For example, month 3 and
        // day 7 become "03" and "07" after the year.
        if ((calendar.getMonth() > 9)) {
            month = "" + calendar.getMonth();
        } else {
            month = "0" + calendar.getMonth();
        }
        if (calendar.getDay() <= 9) {
            day = "0" + calendar.getDay();
        } else {
            day = "" + calendar.getDay();
        }
        // Start popup, end already set: an ordered pick is stored and reloads the custom range. A
        // pick after the end only toasts and leaves the popup open. With no end date yet, the pick
        // is stored and the popup closes without loading.
        if (startPopup.isShowing() && isClick) {
            String dateStr = calendar.getYear() + "-" + month + "-" + day;
            startTvDateShow.setText(dateStr);
            // Year followed by the two-digit month and day, parsed as one integer; this is eight
            // digits for a four-digit year.
            int startDate = Integer.parseInt(calendar.getYear() + month + day);
            if ((selectedEndDate != 0 && startDate <= selectedEndDate)) {
                selectedStartDate = startDate;
                tvStartDate.setText(dateStr);
                startPopup.dismiss();
                loadCustomRangeCurve();
            } else if (startDate != 0 && selectedEndDate != 0 && startDate > selectedEndDate) {
                AppUtils.showToastNow(AppContext.application, "开始日期大于结束日期，请重新选择！");
                return;
            } else {
                selectedStartDate = startDate;
                tvStartDate.setText(dateStr);
                startPopup.dismiss();
            }
        } else {
            if (endPopup.isShowing() && isClick) {
                String dateStr = calendar.getYear() + "-" + month + "-" + day;
                endTvDateShow.setText(dateStr);
                int endDate = Integer.parseInt(calendar.getYear() + month + day);
                // The end popup follows the same three cases, requiring the end to be on or after
                // the start. An equal date is accepted, giving a one-day range.
                if ((selectedStartDate != 0 && endDate >= selectedStartDate)) {
                    selectedEndDate = endDate;
                    tvEndDate.setText(dateStr);
                    endPopup.dismiss();
                    loadCustomRangeCurve();
                } else if (selectedStartDate != 0 && endDate != 0 && endDate < selectedStartDate) {
                    AppUtils.showToastNow(AppContext.application, "结束日期小于开始日期，请重新选择！");
                    return;
                } else {
                    selectedEndDate = endDate;
                    tvEndDate.setText(dateStr);
                    endPopup.dismiss();
                }
            }
        }
    }

    @Override
    public void onYearChange(int year) {

    }

    @Override
    public void onMonthChange(int year, int month) {
        // Sets the open popup's header to year and month as its calendar pages. The start popup is
        // checked first, and onClick keeps at most one popup open.
        if (startPopup.isShowing()) {
            startTvDateShow.setText(year + "年" + month + "月");
        } else if (endPopup.isShowing()) {
            endTvDateShow.setText(year + "年" + month + "月");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reduced_fat_course_new;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initListeners(Bundle savedInstanceState) {
        // Loads the share summary for the stored visitor id. Response code 0 draws the header and
        // curve; any other code passes the server message to onError2. onData receives the
        // response text in both cases, and loading is hidden on success and on failure.
        showLoading();
        ApiClientA.getInstance(getApplicationContext()).create(ApiService.class)
                .getShareReduceFat(UserPrefs.getVisitorId())//此处传入用户Id
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<ShareReduceFatInfo2>() {
                    @Override
                    public void accept(ShareReduceFatInfo2 info) {
                        hideLoading();
                        if (info.getCode() == 0) {
                            renderShareInfo(info.getData());
                        } else {
                            onError2(info.getMessage());
                        }
                        onData(info.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        handleError(throwable, ReducedFatCourseActivity.this);
                        hideLoading();
                    }
                });

    }

    /**
     * 加载图表数据
     *
     * @param type 1 为周, 其他为月
     */
    @SuppressLint("CheckResult")
    protected void loadCurve(int type) {
        // Type 1 requests with 7 as the last argument and any other type with 30, both with empty
        // start and end strings, and both draw through renderFatCurve. The visitor id must parse
        // as an integer, or Integer.parseInt throws after showLoading but before the request is
        // made.
        showLoading();
        if (type == 1) {  //周选择
            ApiClientA.getInstance(getApplicationContext()).create(ApiService.class)
                    .getFatCurve(
                            Integer.parseInt(UserPrefs.getVisitorId()),//此处传入用户Id
                            "",
                            "",
                            7
                    )//查询周
                    .compose(RxSchedulers.ioMainTransformer())
                    .subscribe(new Consumer<FatCurveInfo>() {
                        @Override
                        public void accept(FatCurveInfo info) {
                            hideLoading();
                            if (info.getCode() == 0) {
                                renderFatCurve(info.getData());
                            } else {
                                onError2(info.getMessage());
                            }
                            onData(info.toString());
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            hideLoading();
                            handleError(throwable, ReducedFatCourseActivity.this);
                        }
                    });

        } else { //月选择
            ApiClientA.getInstance(getApplicationContext()).create(ApiService.class)
                    .getFatCurve(
                            Integer.parseInt(UserPrefs.getVisitorId()),//此处传入用户Id
                            "",
                            "",
                            30
                    )//查询月
                    .compose(RxSchedulers.ioMainTransformer())
                    .subscribe(new Consumer<FatCurveInfo>() {
                        @Override
                        public void accept(FatCurveInfo info) {
                            hideLoading();
                            if (info.getCode() == 0) {
                                renderFatCurve(info.getData());
                            } else {
                                onError2(info.getMessage());
                            }
                            onData(info.toString());
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            hideLoading();
                            handleError(throwable, ReducedFatCourseActivity.this);
                        }
                    });
        }

    }

    @SuppressLint("CheckResult")
    protected void loadCustomRangeCurve() {
        // Sends selectedStartDate and selectedEndDate as their yyyyMMdd digits, with 0 as the last
        // argument where loadCurve passes 7 or 30. Both callers invoke it only once both dates are
        // non-zero.
        showLoading();
        ApiClientA.getInstance(getApplicationContext()).create(ApiService.class)
                .getFatCurve(
                        Integer.parseInt(UserPrefs.getVisitorId()),//此处传入用户Id
                        String.valueOf(selectedStartDate),
                        String.valueOf(selectedEndDate),
                        0
                )//查询自定义时间段
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<FatCurveInfo>() {
                    @Override
                    public void accept(FatCurveInfo info) {
                        hideLoading();
                        if (info.getCode() == 0) {
                            renderFatCurve(info.getData());
                        } else {
                            onError2(info.getMessage());
                        }
                        onData(info.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        handleError(throwable, ReducedFatCourseActivity.this);
                        hideLoading();
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_arrow_back:
                this.finish();
                break;
            case R.id.layout_share_top:
                // Sharing needs the summary's picture URL and a non-empty last rendered data set.
                // A week or month with no records therefore blocks sharing, even when the summary
                // had points.
                if (!TextUtils.isEmpty(shareUrl) && hasData) {
                    Bundle bundle = new Bundle();
                    bundle.putString("pic", shareUrl);
                    String content;
                    // User type "1" gets the first role label and any other type gets the second.
                    // The nickname follows the label, and the sub id goes on the next line.
                    if ("1".equals(UserPrefs.getType())) {
                        content = "学员：" + UserPrefs.getNickName() + "\n";
                    } else {
                        content = "体脂师：" + UserPrefs.getNickName() + "\n";
                    }

                    content += "ID：" + UserPrefs.getSubId();
                    bundle.putString("title", "减脂历程");
                    bundle.putString("content", content);
                    // First downloaded avatar if there is one, otherwise the app logo decoded from
                    // resources.
                    bundle.putParcelable("view", headBitmaps == null || headBitmaps.size() == 0 ? BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo_new) : headBitmaps.get(0));
                    ShareDialog shareDialog = new ShareDialog();
                    shareDialog.setArguments(bundle);
                    shareDialog.showDialog(this, getSupportFragmentManager());
                } else {
                    ToastUtils.showShortToast("暂无上秤数据,无法分享");
                }
                break;
            case R.id.tv_start_date:
                // Toggles the start popup and first closes the end popup, so at most one calendar
                // is open when its callbacks fire. The end-date case below does the reverse.
                if (startPopup.isShowing()) {
                    startPopup.dismiss();
                } else {
                    if (endPopup.isShowing()) {
                        endPopup.dismiss();
                    }
                    startPopup.showAsDropDown(tvStartDate);
                }
                break;
            case R.id.tv_end_date:
                if (endPopup.isShowing()) {
                    endPopup.dismiss();
                } else {
                    if (startPopup.isShowing()) {
                        startPopup.dismiss();
                    }
                    endPopup.showAsDropDown(tvEndDate);
                }
                break;
            // Highlights week, dims the other two range buttons, then loads with type 1.
            case R.id.tv_week:
                tvWeek.setTextColor(Color.WHITE);
                tvWeek.setBackgroundResource(R.drawable.shape_btn_95);
                tvMonth.setTextColor(Color.parseColor("#333333"));
                tvMonth.setBackgroundResource(R.drawable.shape_btn_94);
                tvStyleSelf.setTextColor(Color.parseColor("#333333"));
                tvStyleSelf.setBackgroundResource(R.drawable.shape_btn_94);
                loadCurve(1);
                break;
            // Same highlighting pattern for month, which also shows imgTop and hides imgTopTwo,
            // then loads with type 2.
            case R.id.tv_month:
                imgTop.setVisibility(View.VISIBLE);
                imgTopTwo.setVisibility(View.GONE);
                tvMonth.setTextColor(Color.WHITE);
                tvMonth.setBackgroundResource(R.drawable.shape_btn_95);
                tvWeek.setTextColor(Color.parseColor("#333333"));
                tvWeek.setBackgroundResource(R.drawable.shape_btn_94);
                tvStyleSelf.setTextColor(Color.parseColor("#333333"));
                tvStyleSelf.setBackgroundResource(R.drawable.shape_btn_94);
                loadCurve(2);
                break;
            // Switches to the date-picker row. The chart is reloaded only if both dates were
            // already chosen; otherwise it keeps its current contents.
            case R.id.tv_style_self:
                imgTop.setVisibility(View.GONE);
                tvStyleSelf.setTextColor(Color.WHITE);
                tvStyleSelf.setBackgroundResource(R.drawable.shape_btn_95);
                tvWeek.setTextColor(Color.parseColor("#333333"));
                tvWeek.setBackgroundResource(R.drawable.shape_btn_94);
                tvMonth.setTextColor(Color.parseColor("#333333"));
                tvMonth.setBackgroundResource(R.drawable.shape_btn_94);
                selfSelectLayout.setVisibility(View.VISIBLE);
                itemsSelectLayout.setVisibility(View.GONE);
                if (selectedStartDate != 0 && selectedEndDate != 0) {
                    loadCustomRangeCurve();
                }
                break;
            // Leaves the custom row and returns to the highlighted month view, reloading with type
            // 2.
            case R.id.tv_start_back:
                imgTop.setVisibility(View.VISIBLE);
                imgTopTwo.setVisibility(View.GONE);
                selfSelectLayout.setVisibility(View.GONE);
                itemsSelectLayout.setVisibility(View.VISIBLE);
                // 返回后切换到月视图
                tvMonth.setTextColor(Color.WHITE);
                tvMonth.setBackgroundResource(R.drawable.shape_btn_95);
                tvWeek.setTextColor(Color.parseColor("#333333"));
                tvWeek.setBackgroundResource(R.drawable.shape_btn_94);
                tvStyleSelf.setTextColor(Color.parseColor("#333333"));
                tvStyleSelf.setBackgroundResource(R.drawable.shape_btn_94);
                loadCurve(2);
                break;
            default:
                break;
        }
    }


    /**
     * Fills the header from the share summary: nickname, creation time, and the avatar drawn round
     * by GlideCircleTransform, with a fallback image on error. It also sets the fat-rate and
     * weight figures, the initial and now values from contrast, and their days.
     */
    public void renderShareInfo(ShareReduceFatInfo2.DataBean info) {
        getBinding2().userNameTv.setText(info.getUser_info().getNick_name());
        getBinding2().userDateTv.setText(info.getUser_info().getCreated_at());
        getBinding2().redFatTv.setText("减脂/" + info.getCompany());
        getBinding2().redWeightTv.setText("减重/" + info.getCompany());
        com.bumptech.glide.Glide.with(this).load(info.getUser_info().getHead_url()).
                transform(new BitmapTransformation[]{new GlideCircleTransform(this, .5f, Color.parseColor("#f7f2f2"))}).
                error(R.mipmap.nan_normal).into(getBinding2().userHeadImg);

        getBinding2().redFatNumTv.setText(info.getFat_rate());
        getBinding2().redWeightNumTv.setText(info.getWeight());
        getBinding2().redWeightStartTv.setText(String.valueOf(info.getContrast().getInitial_weight()));
        getBinding2().redWeightNowTv.setText(String.valueOf(info.getContrast().getNow_weight()));

        getBinding2().redFatStartTv.setText(String.valueOf(info.getContrast().getInitial_rate()));
        getBinding2().redFatNowTv.setText(String.valueOf(info.getContrast().getNow_rate()));
        tvInitialDay.setText(String.valueOf(info.getContrast().getInitial_day()));
        tvNowDay.setText(String.valueOf(info.getContrast().getNow_day()));
        // Sets hasData and shareUrl before drawing the curve, so the share button follows this
        // response until a later curve load overwrites hasData.
        if (info.getCurve().size() == 0) {
            AppUtils.showToastNow(AppContext.application, "暂无数据");
            hasData = false;
        } else {
            hasData = true;
        }
        shareUrl = info.getShare_url();
        renderShareCurve(info);
    }

    @Override
    protected void initView(ReducedFatCourseNewBinding mBinding, Bundle savedInstanceState) {
        // Looks up the views, prepares avatar bitmaps, applies the DIN font to the two large
        // numbers and builds both popups. onClick, onCalendarSelect and onMonthChange call
        // isShowing on the popups without null checks, so the popups must exist before any click.
        StatusBarUtils.setStatusBarDarkIcons(false, activity);
        tvInitialDay = findViewById(R.id.tv_initial_day);
        tvNowDay = findViewById(R.id.tv_now_day);
        tvStartDate = findViewById(R.id.tv_start_date);
        tvEndDate = findViewById(R.id.tv_end_date);
        tvWeek = findViewById(R.id.tv_week);
        tvMonth = findViewById(R.id.tv_month);
        tvStyleSelf = findViewById(R.id.tv_style_self);
        selfSelectLayout = findViewById(R.id.llt_select_self);
        itemsSelectLayout = findViewById(R.id.llt_select_items);
        tvStartBack = findViewById(R.id.tv_start_back);
        rlvXPoints = findViewById(R.id.rlv_x_points);
        imgTop = findViewById(R.id.img_top);
        imgTopTwo = findViewById(R.id.img_top_two);
        // Only a non-empty avatar URL is added to headUrls. Otherwise headBitmaps is null and the
        // share dialog falls back to the logo.
        if (!TextUtils.isEmpty(UserPrefs.getHeadUrl())) {
            headUrls.add(UserPrefs.getHeadUrl());
            headBitmaps = AppUtils.downloadBitmaps(headUrls);
        } else {
            headBitmaps = null;
        }
        //设置字体
        Typeface fontFace = Typeface.createFromAsset(activity.getAssets(), "fonts/DINCond-Medium.otf");
        getBinding2().redFatNumTv.setTypeface(fontFace);
        getBinding2().redWeightNumTv.setTypeface(fontFace);
        // 0 marks both dates as unset for onCalendarSelect and the custom-range button.
        selectedStartDate = 0;
        selectedEndDate = 0;
        //初始化弹窗View
        initStartPopup();
        initEndPopup();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request code 1, each permission that was denied with no rationale to show gets a
        // dialog whose confirm button opens this app's settings page. A false rationale after a
        // denial means the system will not ask again. The settings page is started with request
        // code 2, and several such denials build several dialogs.
        switch (requestCode) {
            case 1:
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) { //点击了已经暗灭的拒绝
                        boolean shouldShowRationale = android.support.v4.app.ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
                        if (!shouldShowRationale) { //前往设置界面手动开启权限
                            AlertDialog.Builder builder = new AlertDialog.Builder(this);
                            builder.setMessage("健轻需要存储和相机权限，您需要在设置中打开权限").setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    //启动app详情界面
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                                    startActivityForResult(intent, 2);
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    AlertDialog alertDialog = builder.create();
                                    alertDialog.dismiss();
                                }
                            });
                            builder.create().show();
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onShareFinished(boolean hasChoiceItem) {
        // Leaving the share dialog without choosing a target keeps this screen open.
        if (hasChoiceItem) { //是否选择了分享平台
            finish();
        }
    }
}
