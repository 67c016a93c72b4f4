/*
 * Shows a history calendar built on the custom MyCalendar widget, with the selected day's records
 * listed below it. Marked days are cached in the static AppConstants.monthMarkedDays map, keyed by
 * the month number without a leading zero. setupRecyclerView shows loading, sets the mark option
 * "date_type" to "history" and binds the adapter to dayRecords; initData then loads today's
 * records. Paging to an uncached month fetches its marks and stores them in the cache. When a
 * deletion empties a day, that day is dropped from the cached month and the marks are applied
 * again. Day requests join the widget's getSelectTime value with "-" and the unpadded day number.
 */
package com.ixvato.ixvato.view.activity.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.HistoricRecordAdapter;
import com.ixvato.ixvato.base.BaseFragment;
import com.ixvato.ixvato.bean.BooleanResultInfo3;
import com.ixvato.ixvato.bean.HistoryRecordInfo;
import com.ixvato.ixvato.bean.HistoryRecordInfoMark;
import com.ixvato.ixvato.config.AppConstants;
import com.ixvato.ixvato.databinding.FragmentCalendarPatternBinding;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.listener.ItemSelectListener;
import com.ixvato.ixvato.utils.UserPrefs;
import com.ixvato.ixvato.widget.calender.CalendarCell;
import com.ixvato.ixvato.widget.calender.MyCalendar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Consumer;

public class HistoryCalendarFragment extends BaseFragment<FragmentCalendarPatternBinding> {

    /**
     * Shared with the adapter through setData and only changed in place.
     */
    private List<HistoryRecordInfo.DataBean.DayDataBean> dayRecords = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private HistoricRecordAdapter adapter;
    private boolean manageMode = false;
    private List<HistoryRecordInfoMark.DataBean> markInfos = new ArrayList<>();
    private List<String> markedDays;
    private Map<String, List<String>> monthMarks = new HashMap<>();
    /**
     * Day-of-month of the latest cell click or of today at startup; after a deletion empties the
     * day, its string form is removed from the cached month.
     */
    private int selectedDay;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return View.inflate(getContext(), R.layout.fragment_calendar_pattern, null);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setupRecyclerView();
    }

    @Override
    protected void initData(View view, Bundle savedInstanceState) {
        // Today's day-of-month is appended unpadded, so day 7 becomes "-7" after the selected
        // year-month.
        selectedDay = Calendar.getInstance().get(Calendar.DATE);
        String selectTime = getBinding().myCalendar.getSelectTime();
        loadDayRecords(selectTime + "-" + Calendar.getInstance().get(Calendar.DATE));
    }

    public void setupRecyclerView() {
        // loadDayRecords never shows loading itself; this indicator is hidden by the first
        // day-records callback.
        showLoading();
        // The option is written into the shared AppConstants map passed to every setMarkData call.
        AppConstants.calendarMarkOptions.put("date_type", "history");
        layoutManager = new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false);
        adapter = new HistoricRecordAdapter(getActivity());
        getBinding().rlvCalendarPattern.setLayoutManager(layoutManager);
        getBinding().rlvCalendarPattern.setAdapter(adapter);
        adapter.setData(dayRecords, getActivity().getSupportFragmentManager());
    }

    @Override
    protected void initExtras(View view, Bundle savedInstanceState) {
        getBinding().myCalendar.setOnCellClickListener(new MyCalendar.OnCellClickListener() {
            @Override
            public void onCellClick(int week, CalendarCell cell) {
                // The clicked cell's day is stored before its records are requested, so a later
                // deletion knows which day to unmark.
                selectedDay = cell.getDay();
                loadDayRecords(getBinding().myCalendar.getSelectTime() + "-" + cell.getDay());
            }
        });

        setClickListeners(getBinding().calendarBack, getBinding().commonTop.tvManager, getBinding().dateToday);
        // In this fragment an item click, not a delete listener, triggers deleteRecord with the
        // row position.
        adapter.setItemClickListener(new ItemSelectListener() {
            @Override
            public void onItemSelected(final int position) {
                deleteRecord(position);
            }
        });
        getBinding().myCalendar.setOnPageChangeListener(new MyCalendar.OnPageChangeListener() {
            @Override
            public void onPageChange() {
                // marks are cached per month, keyed by the month number without leading zero
                String selectTime = getBinding().myCalendar.getSelectTime();
                // Characters 5–7 of the selection are the two-digit month; parsing turns "03" into
                // "3" to match the cache keys.
                String substring = selectTime.substring(5, 7);
                String substring1 = "" + (Integer.parseInt(substring));
                // Cached months are not fetched again; their marks are already in the map passed
                // to setMarkData.
                if (!AppConstants.monthMarkedDays.containsKey(substring1)) {
                    loadMarkedDays(getBinding().myCalendar.getSelectTime());
                }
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
                // The widget jumps back to today and today's records are loaded; selectedDay is
                // not changed here.
                getBinding().myCalendar.backToToday();
                String selectTime = getBinding().myCalendar.getSelectTime();
                loadDayRecords(selectTime + "-" + Calendar.getInstance().get(Calendar.DATE));
                break;
            case R.id.tv_manager:
                // Each tap flips the mode and swaps the button background between the two
                // drawables.
                if (!manageMode) {
                    getBinding().commonTop.tvManager.setText("");
                    getBinding().commonTop.tvManager.setBackgroundResource(R.drawable.shape_btn1);
                    manageMode = true;
                } else {
                    getBinding().commonTop.tvManager.setText("");
                    getBinding().commonTop.tvManager.setBackgroundResource(R.drawable.shape_btn_corner_gray);
                    manageMode = false;
                }
                adapter.setDeleteMode(manageMode);
                break;
        }
    }

    @SuppressLint("CheckResult")
    private void loadDayRecords(String selectTime) {
        ApiService service = ApiClientA.getInstance(getContext()).create(ApiService.class);
        service.getHistoryCalendar(UserPrefs.getVisitorId(), selectTime).compose(RxSchedulers.ioMainTransformer()).subscribe(new Consumer<HistoryRecordInfo>() {
                    @Override
                    public void accept(HistoryRecordInfo historyRecordInfo) {
                        // Ends either the indicator from setupRecyclerView or none; code 0
                        // replaces the list, any other code shows the server message.
                        hideLoading();
                        if (historyRecordInfo.getCode() == 0) {
                            dayRecords.clear();
                            dayRecords.addAll(historyRecordInfo.getData().getDayData());
                            adapter.notifyDataSetChanged();
                        } else {
                            onError2(historyRecordInfo.getMessage());
                        }
                        refreshEmptyState();
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        hideLoading();
                        handleError(throwable, HistoryCalendarFragment.this);
                        refreshEmptyState();
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void deleteRecord(final int id) {
        showLoadingMessage("");
        ApiService service = ApiClientA.getInstance(getContext()).create(ApiService.class);
        // The position indexes dayRecords; on success the same index is removed.
        HistoryRecordInfo.DataBean.DayDataBean dayDataBean = dayRecords.get(id);
        String id2 = dayDataBean.getId();
        service.deleteHistory(id2).compose(RxSchedulers.ioMainTransformer()).subscribe(new Consumer<BooleanResultInfo3>() {
                    @Override
                    public void accept(BooleanResultInfo3 booleanResultInfo3) {
                        hideLoading();
                        if (booleanResultInfo3.getCode() == 0) {
                            dayRecords.remove(id);
                            adapter.notifyDataSetChanged();
                            // When the day has no records left, its day string is removed from the
                            // current month's cached list and all marks are reapplied.
                            if (dayRecords.size() == 0) {
                                String selectTime = getBinding().myCalendar.getSelectTime();
                                String substring1 = selectTime.substring(5, 7);
                                String substring = "" + (Integer.parseInt(substring1));
                                AppConstants.monthMarkedDays.get(substring).remove("" + selectedDay);
                                getBinding().myCalendar.setMarkData(AppConstants.monthMarkedDays, AppConstants.calendarMarkOptions);
                            }
                        } else {
                            onError2(booleanResultInfo3.getMessage());
                        }
                        // Runs after both success and error codes so the no-data view matches
                        // dayRecords.
                        refreshEmptyState();
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        hideLoading();
                        // The empty state is refreshed before the error is handled on this path.
                        refreshEmptyState();
                        handleError(throwable, HistoryCalendarFragment.this);
                    }
                });

    }

    /**
     * Only the no-data view is toggled; the list's visibility is left alone here.
     */
    private void refreshEmptyState() {
        if (dayRecords.size() == 0) {
            dayRecords.clear();
            getBinding().noData.setVisibility(View.VISIBLE);
        } else {
            getBinding().noData.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    @SuppressLint("CheckResult")
    private void loadMarkedDays(String selectTime) {
        // Unlike loadDayRecords, this request shows its own loading indicator.
        showLoading();
        ApiService service = ApiClientA.getInstance(getContext()).create(ApiService.class);
        service.getHistoryCalendarMarks(UserPrefs.getVisitorId(), selectTime).compose(RxSchedulers.ioMainTransformer()).subscribe(new Consumer<HistoryRecordInfoMark>() {
                    @Override
                    public void accept(HistoryRecordInfoMark historyRecordInfoMark) {
                        if (historyRecordInfoMark.getCode() == 0) {
                            markInfos = historyRecordInfoMark.getData();
                            markedDays = new ArrayList<>();
                            // An empty response leaves the month out of the cache, so paging to it
                            // again requests it again.
                            if (markInfos.size() != 0) {
                                for (int i = 0; i < markInfos.size(); i++) {
                                    if (!TextUtils.equals("0", markInfos.get(i).getWeight())) {
                                        // keep only the day part after yyyyMM
                                        String day = markInfos.get(i).getDay();
                                        // Characters from index 6 to the end are kept; a
                                        // 7-character value gives one digit, an 8-character value
                                        // two.
                                        String substring = markInfos.get(i).getDay().substring(6, day.length());
                                        markedDays.add(substring);
                                    }
                                }
                                // The cache key is taken from the widget's selection when the
                                // response arrives, not from the selectTime argument.
                                String selectTime = getBinding().myCalendar.getSelectTime();
                                String substring1 = selectTime.substring(5, 7);
                                String substring = "" + (Integer.parseInt(substring1));
                                AppConstants.monthMarkedDays.put(substring, markedDays);
                                getBinding().myCalendar.setMarkData(AppConstants.monthMarkedDays, AppConstants.calendarMarkOptions);
                            }
                            // On success, including an empty month, the indicator stays up for
                            // another 2000 ms before it is hidden.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    hideLoading();
                                }
                            }, 2000);
                        } else {
                            // An error code hides the indicator at once and shows the server
                            // message.
                            hideLoading();
                            onError2(historyRecordInfoMark.getMessage());
                        }
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        hideLoading();
                        handleError(throwable, HistoryCalendarFragment.this);
                        // A failed marks load also refreshes the record list's empty state.
                        refreshEmptyState();
                    }
                });

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
}
