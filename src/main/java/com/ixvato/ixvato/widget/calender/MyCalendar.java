/*
 * Builds a month page entirely in code: a header with previous and next arrows around the title, a
 * row of seven week-day labels starting on Sunday, and a seven-column RecyclerView grid. The shown
 * month lives in the public static calendar field. The constructor resets it to now, and turnMonth
 * and backToToday change it and then call showMonth. showMonth rebuilds the 42 cells and a fresh
 * CalendarAdapter on every call. Mark data passed to setMarkData is kept in fields so that each
 * rebuilt adapter receives it again.
 */
package com.ixvato.ixvato.widget.calender;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Month calendar: a header with the month and arrows to the previous and next month, the week
 * days, and a grid of the month's days (six rows of seven, the neighbouring months' days greyed).
 * The shown month is the shared static calendar, which CalendarAdapter reads too.
 */
public class MyCalendar extends LinearLayout {

    public interface OnCellClickListener {
        void onCellClick(int row, CalendarCell cell);
    }

    public interface OnPageChangeListener {
        void onPageChange();
    }

    /**
     * Static, so every MyCalendar shares one shown month: constructing a second instance resets
     * the month of the first one as well.
     */
    public static Calendar calendar = Calendar.getInstance();

    private final TextView titleView;
    private final RecyclerView gridView;
    /**
     * The 42 cells of the current page in row-major order, so an adapter position is also an index
     * here. The list is cleared and refilled in place by showMonth.
     */
    private final List<CalendarCell> cells = new ArrayList<>();
    private CalendarAdapter adapter;
    private OnCellClickListener cellClickListener;
    private OnPageChangeListener pageChangeListener;
    private Map<String, List<String>> markData;
    private Map<String, String> markParams;

    public MyCalendar(Context context) {
        this(context, null);
    }

    public MyCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER);
        TextView previous = headerText(context, "<");
        titleView = headerText(context, "");
        TextView next = headerText(context, ">");
        previous.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calendar.add carries across years, so going back from January gives December of
                // the previous year.
                turnMonth(-1);
            }
        });
        next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                turnMonth(1);
            }
        });
        header.addView(previous);
        header.addView(titleView);
        header.addView(next);
        addView(header);
        LinearLayout weekRow = new LinearLayout(context);
        for (String name : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            TextView weekDay = new TextView(context);
            weekDay.setGravity(Gravity.CENTER);
            weekDay.setText(name);
            weekRow.addView(weekDay, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(weekRow);
        gridView = new RecyclerView(context);
        gridView.setLayoutManager(new GridLayoutManager(context, 7));
        addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Resets the shared calendar to the current time before the first page is built.
        calendar = Calendar.getInstance();
        showMonth();
    }

    private static TextView headerText(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(16);
        // 12 dp converted to pixels; the vertical padding is half of that.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad / 2, pad, pad / 2);
        return view;
    }

    private void turnMonth(int months) {
        // If the day of month does not exist in the target month, Calendar clamps it, e.g. the
        // 31st plus one month becomes the last day of the next month.
        calendar.add(Calendar.MONTH, months);
        showMonth();
        // Runs after showMonth, so a listener that calls getSelectTime already gets the new month.
        if (pageChangeListener != null) pageChangeListener.onPageChange();
    }

    private void showMonth() {
        // Calendar.MONTH is zero-based, so March is 2 and is shown as 03.
        titleView.setText(String.format(Locale.getDefault(), "%d年%02d月", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1));
        cells.clear();
        // Works on a clone so that stepping day by day does not move the shown month.
        Calendar day = (Calendar) calendar.clone();
        day.set(Calendar.DAY_OF_MONTH, 1);
        // Steps back to the Sunday on or before the 1st. DAY_OF_WEEK is 1 for Sunday through 7 for
        // Saturday, so if the 1st is a Wednesday (4) the start moves back 3 days, and if it is a
        // Sunday it stays on the 1st.
        day.add(Calendar.DAY_OF_MONTH, -(day.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY));
        // Six rows of seven cover every month: a 31-day month starting on a Saturday reaches into
        // the sixth row.
        for (int i = 0; i < 42; i++) {
            cells.add(new CalendarCell(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH)));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        adapter = new CalendarAdapter(getContext(), cells, 1);
        // A new adapter starts without marks, so the data kept by setMarkData is applied again
        // here.
        if (markData != null) adapter.setData(markData, markParams);
        adapter.setClickListener(new CalendarAdapter.DateClickListener() {
            @Override
            public void onDateSelected(int position) {
                // The row is position / 7, e.g. position 15 is row 2, the third row.
                if (cellClickListener != null) cellClickListener.onCellClick(position / 7, cells.get(position));
            }
        });
        gridView.setAdapter(adapter);
    }

    /**
     * The shown month as "yyyy-MM".
     */
    public String getSelectTime() {
        // Uses the same zero-based month correction as the title, so March gives a month part of
        // 03.
        return String.format(Locale.getDefault(), "%d-%02d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
    }

    public void setOnCellClickListener(OnCellClickListener listener) {
        this.cellClickListener = listener;
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    /**
     * Marks the days that have data (keyed by month number) and redraws.
     */
    public void setMarkData(Map<String, List<String>> data, Map<String, String> params) {
        this.markData = data;
        this.markParams = params;
        // The adapter is never null here, because the constructor already ran showMonth. The
        // fields set above keep the marks for later page turns.
        adapter.setData(data, params);
        adapter.notifyDataSetChanged();
    }

    public void backToToday() {
        // Unlike turnMonth, this does not notify the page-change listener.
        calendar = Calendar.getInstance();
        showMonth();
    }

    public void resetToToday() {
        backToToday();
    }
}
