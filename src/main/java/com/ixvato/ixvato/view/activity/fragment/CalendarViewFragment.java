/*
 * Shows a month calendar whose marked days and per-day records come from the API for the current
 * visitor, with a list of the selected day's records below it. setupRecyclerView (called from
 * initView) sets selectedDate to today and binds the adapter to dayRecords. initData reads
 * selectedDate, so initView must run first; initData then loads the month's marks and the day's
 * records. Day selection, month paging and the today button all reload through loadDayRecords or
 * loadMarks. In manage mode a record is deleted on the server, then removed locally, and the marks
 * are reloaded once the day has no records left.
 */
package com.ixvato.ixvato.view.activity.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.Calendar;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.HistoricRecordAdapter;
import com.ixvato.ixvato.base.BaseFragment;
import com.ixvato.ixvato.bean.BooleanResultInfo3;
import com.ixvato.ixvato.bean.HistoryRecordInfo;
import com.ixvato.ixvato.bean.HistoryRecordInfoMark;
import com.ixvato.ixvato.databinding.FragmentCalendarPatternNewBinding;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.listener.ItemSelectListener;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.LogHelper;
import com.ixvato.ixvato.utils.UserPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Consumer;

public class CalendarViewFragment extends BaseFragment<FragmentCalendarPatternNewBinding> implements CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener {

    /**
     * The list handed to the adapter in setupRecyclerView; it is only cleared, filled or trimmed
     * in place, so notifyDataSetChanged works on the same instance the adapter received.
     */
    private List<HistoryRecordInfo.DataBean.DayDataBean> dayRecords = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private HistoricRecordAdapter adapter;
    /**
     * Flipped by the manage button in onClick and pushed to the adapter through setDeleteMode.
     */
    private boolean manageMode = false;
    /**
     * Replaced by each successful marks response in loadMarks.
     */
    private List<HistoryRecordInfoMark.DataBean> markInfos = new ArrayList<>();
    /**
     * Rebuilt on each marks response from the raw day strings whose weight is not "0".
     */
    private List<String> markedDays;
    private Map<String, List<String>> monthMarks = new HashMap<>();
    /**
     * Zero-padded date sent to getHistoryCalendar; it holds today until the user picks a day.
     */
    private String selectedDate;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return View.inflate(getContext(), R.layout.fragment_calendar_pattern_new, null);
    }


    @Override
    public void onMonthChange(int year, int month) {
        // A zero year or month is ignored before the header or marks are touched.
        if (year == 0 || month == 0) {
            return;
        }
        getBinding().tvDateShow.setText(year + "-" + month);
        // The month is padded to two digits for the marks request: month 3 gives "yyyy-03", while
        // month 11 stays "yyyy-11".
        loadMarks(month > 9 ? year + "-" + month : year + "-0" + month);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setupRecyclerView();
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        if (isClick) {
            // The header shows the unpadded form, while selectedDate below is padded: month 3, day
            // 7 shows as "...-3-7" but is requested as "...-03-07". Programmatic selections
            // (isClick false) change nothing here.
            getBinding().tvDateShow.setText(calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay());
            // zero-pad month and day to yyyy-MM-dd
            selectedDate = calendar.getMonth() > 9 ? calendar.getDay() <= 9 ? calendar.getYear() + "-" + calendar.getMonth() + "-0" + calendar.getDay()
                    : calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay() : calendar.getDay() <= 9 ? calendar.getYear() + "-0" +
                    calendar.getMonth() + "-0" + calendar.getDay() : calendar.getYear() + "-0" + calendar.getMonth() + "-" + calendar.getDay();
            // Logs at error level whether the clicked day carries a scheme mark.
            LogHelper.logErrorFormat("onCalendarSelect:new==", "" + calendar.hasScheme());
            loadDayRecords();
        }
    }

    @Override
    protected void initData(View view, Bundle savedInstanceState) {
        // The first seven characters of selectedDate are its year-month part, the form loadMarks
        // sends.
        loadMarks(selectedDate.substring(0, 7));
        loadDayRecords();
    }

    public void setupRecyclerView() {
        // The default selection is today, so the first load in initData shows today's records.
        selectedDate = AppUtils.getTodayDate();
        getBinding().tvDateShow.setText(selectedDate);
        layoutManager = new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false);
        adapter = new HistoricRecordAdapter(getActivity());
        getBinding().rlvCalendarPattern.setLayoutManager(layoutManager);
        getBinding().rlvCalendarPattern.setAdapter(adapter);
        // The adapter receives the shared dayRecords list and the activity's fragment manager.
        adapter.setData(dayRecords, getActivity().getSupportFragmentManager());
    }

    @Override
    protected void initExtras(View view, Bundle savedInstanceState) {
        // Back, manage and today views are routed to onClick below.
        setClickListeners(getBinding().ivCalenderBack, getBinding().layoutHisRecCommonTop.tvManager, getBinding().tvDateToday);
        getBinding().calendarView.setOnCalendarSelectListener(this);
        getBinding().calendarView.setOnMonthChangeListener(this);
        // The adapter reports the row position, which deleteRecord uses as an index into
        // dayRecords.
        adapter.setDeleteListener(new ItemSelectListener() {
            @Override
            public void onItemSelected(final int position) {
                deleteRecord(position);
            }
        });
        getBinding().ivPreMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Paging only moves the calendar; any resulting month change reaches
                // onMonthChange, which reloads the marks.
                getBinding().calendarView.scrollToPre();

            }
        });
        getBinding().ivNextMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBinding().calendarView.scrollToNext();

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_calender_back:
                getActivity().finish();
                break;
            case R.id.tv_date_today:
                // Today resets both the calendar and selectedDate, then reloads that day's
                // records; the header uses the calendar's unpadded current date.
                getBinding().calendarView.scrollToCurrent();
                selectedDate = AppUtils.getTodayDate();
                getBinding().tvDateShow.setText(getBinding().calendarView.getCurYear() + "-" + getBinding().calendarView.getCurMonth() + "-" + getBinding().calendarView.getCurDay());
                loadDayRecords();
                break;
            case R.id.tv_manager:
                // Each tap flips the mode and swaps the button background between the two
                // drawables.
                if (!manageMode) {
                    getBinding().layoutHisRecCommonTop.tvManager.setText("");
                    getBinding().layoutHisRecCommonTop.tvManager.setBackgroundResource(R.drawable.shape_btn1);
                    manageMode = true;
                } else {
                    getBinding().layoutHisRecCommonTop.tvManager.setText("");
                    getBinding().layoutHisRecCommonTop.tvManager.setBackgroundResource(R.drawable.shape_btn_corner_gray);
                    manageMode = false;
                }
                // The adapter is told the new mode on either branch.
                adapter.setDeleteMode(manageMode);
                break;
        }
    }

    @SuppressLint("CheckResult")
    private void loadDayRecords() {
        // Both callbacks hide this loading indicator.
        showLoading();
        ApiService service = ApiClientA.getInstance(getContext()).create(ApiService.class);
        service.getHistoryCalendar(UserPrefs.getVisitorId(), selectedDate).compose(RxSchedulers.ioMainTransformer()).subscribe(new Consumer<HistoryRecordInfo>() {
                    @Override
                    public void accept(HistoryRecordInfo historyRecordInfo) {
                        hideLoading();
                        // Code 0 replaces the list wholesale; any other code shows the server
                        // message and keeps the previous records.
                        if (historyRecordInfo.getCode() == 0) {
                            dayRecords.clear();
                            dayRecords.addAll(historyRecordInfo.getData().getDayData());
                            adapter.notifyDataSetChanged();
                        } else {
                            onError2(historyRecordInfo.getMessage());
                        }
                        // Runs after success and error codes alike, so the empty view always
                        // matches dayRecords.
                        refreshEmptyState();
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        hideLoading();
                        // Network or parse failures go to the shared handler, and the current list
                        // is kept.
                        handleError(throwable, CalendarViewFragment.this);
                        refreshEmptyState();
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void deleteRecord(final int position) {
        showLoadingMessage("");
        ApiService service = ApiClientA.getInstance(getContext()).create(ApiService.class);
        // The record id is read before the request; on success the same index is removed from
        // dayRecords.
        HistoryRecordInfo.DataBean.DayDataBean dayDataBean = dayRecords.get(position);
        String recordId = dayDataBean.getId();
        service.deleteHistory(recordId).compose(RxSchedulers.ioMainTransformer()).subscribe(new Consumer<BooleanResultInfo3>() {
                    @Override
                    public void accept(BooleanResultInfo3 booleanResultInfo3) {
                        hideLoading();
                        if (booleanResultInfo3.getCode() == 0) {
                            dayRecords.remove(position);
                            adapter.notifyDataSetChanged();
                            // Once the day has no records left, the month's marks are fetched
                            // again so the day's mark can be refreshed.
                            if (dayRecords.size() == 0) {
                                loadMarks(selectedDate.substring(0, 7));
                            }
                        } else {
                            onError2(booleanResultInfo3.getMessage());
                        }
                        refreshEmptyState();
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        hideLoading();
                        // Here the empty state is refreshed before the error is handled, the
                        // reverse of the success path.
                        refreshEmptyState();
                        handleError(throwable, CalendarViewFragment.this);
                    }
                });

    }

    /**
     * Shows the no-data layout and hides the list when dayRecords is empty, otherwise the reverse.
     */
    private void refreshEmptyState() {
        if (dayRecords.size() == 0) {
            dayRecords.clear();
            getBinding().lltNoData.setVisibility(View.VISIBLE);
            getBinding().rlvCalendarPattern.setVisibility(View.GONE);
        } else {
            getBinding().lltNoData.setVisibility(View.GONE);
            getBinding().rlvCalendarPattern.setVisibility(View.VISIBLE);
        }
        // Notifies on both branches so the adapter redraws after the visibility switch.
        adapter.notifyDataSetChanged();
    }

    @SuppressLint("CheckResult")
    private void loadMarks(String selectTime) {
        // selectTime is a year-month string such as the ones built in onMonthChange and initData.
        showLoading();
        ApiService service = ApiClientA.getInstance(getContext()).create(ApiService.class);
        service.getHistoryCalendarMarks(UserPrefs.getVisitorId(), selectTime).compose(RxSchedulers.ioMainTransformer()).subscribe(new Consumer<HistoryRecordInfoMark>() {
                    @Override
                    public void accept(HistoryRecordInfoMark historyRecordInfoMark) {
                        hideLoading();
                        if (historyRecordInfoMark.getCode() == 0) {
                            markInfos = historyRecordInfoMark.getData();
                            markedDays = new ArrayList<>();
                            // An empty month clears every scheme mark with an empty map and
                            // returns before the loops.
                            if (markInfos.size() == 0) {
                                getBinding().calendarView.setSchemeDate(new HashMap<String, Calendar>());
                                return;
                            }
                            for (int i = 0; i < markInfos.size(); i++) {
                                // Only a weight of exactly "0" is skipped; any other value, null
                                // included, counts as marked.
                                if (!TextUtils.equals("0", markInfos.get(i).getWeight())) {
                                    String day = markInfos.get(i).getDay();
                                    markedDays.add(day);
                                }
                            }
                            if (markedDays == null) {
                                markedDays = new ArrayList<>();
                            }
                            // Each entry is keyed by the string form of a Calendar built from the
                            // same fields as its value, the form setSchemeDate takes.
                            Map<String, Calendar> map = new HashMap<>();
                            for (int i = 0; i < markedDays.size(); i++) {
                                // dates are yyyyMMd or yyyyMMdd
                                int day = Integer.parseInt((markedDays.get(i).length() == 7) ? markedDays.get(i).substring(6, 7) : markedDays.get(i).substring(6, 8));
                                // Year comes from characters 0–4 and month from 4–6, parsed so a
                                // leading zero drops. The day is one digit for a 7-character value
                                // ("yyyyMM7" gives 7) or two for an 8-character one ("yyyyMM15"
                                // gives 15).
                                map.put(newSchemeDay(Integer.parseInt(markedDays.get(i).substring(0, 4)), Integer.parseInt(markedDays.get(i).substring(4, 6)), day, Color.parseColor("#7fd6be"), "").toString(),
                                        newSchemeDay(Integer.parseInt(markedDays.get(i).substring(0, 4)), Integer.parseInt(markedDays.get(i).substring(4, 6)), day, Color.parseColor("#7fd6be"), ""));
                            }
                            // The new map replaces all marks, so days no longer in the response
                            // lose their mark.
                            getBinding().calendarView.setSchemeDate(map);
                        } else {
                            // The loading indicator was already hidden at the top of this
                            // callback.
                            onError2(historyRecordInfoMark.getMessage());
                        }
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        hideLoading();
                        handleError(throwable, CalendarViewFragment.this);
                        // A failed marks load also refreshes the empty state of the record list.
                        refreshEmptyState();
                    }
                });

    }

    /**
     * 新增加一个标记日期
     */
    private Calendar newSchemeDay(int year, int month, int day, int color, String text) {
        // Called twice per marked day, once for the map key and once for the value, so each builds
        // a separate instance with the given color and an empty scheme text.
        Calendar schemeDay = new Calendar();
        schemeDay.setYear(year);
        schemeDay.setMonth(month);
        schemeDay.setDay(day);
        schemeDay.setSchemeColor(color);
        schemeDay.setScheme(text);
        return schemeDay;
    }
}
