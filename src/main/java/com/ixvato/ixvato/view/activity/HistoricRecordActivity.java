/*
 * Hosts two history views, a calendar fragment and a table fragment, in the
 * fragment_historic_record container, and switches between them with two tab headers. initView
 * creates both fragments once but adds only the calendar one, under tag "1". The table fragment,
 * tag "2", is added the first time its tab is tapped. Each tab tap restyles both headers, then
 * calls the base class's removeFragment and hideFragment helpers on the two fragments.
 */
package com.ixvato.ixvato.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.databinding.HistoricRecordBinding;
import com.ixvato.ixvato.view.activity.fragment.CalendarViewFragment;
import com.ixvato.ixvato.view.activity.fragment.HistoricRecordFragment;

public class HistoricRecordActivity extends BaseActivity<HistoricRecordBinding> {

    private CalendarViewFragment calendarFragment;
    private HistoricRecordFragment tableFragment;

    /**
     * The selected tab gets the #7fd6be background, white text and its normal icon. The other tab
     * gets a white background, #7fd6be text and its pressed icon. selectCalendarTab is the mirror
     * image, so a change to one should be copied to the other.
     */
    private void selectTableTab() {
        getBinding().rltTableMode.setBackgroundColor(Color.parseColor("#7fd6be"));
        getBinding().tvTable.setTextColor(Color.WHITE);
        // Clearing the image drawable leaves the background resource as the only visible icon.
        getBinding().ivTableMode.setImageDrawable(null);
        getBinding().ivTableMode.setBackgroundResource(R.mipmap.table_normal);
        getBinding().rltCalenderMode.setBackgroundColor(Color.WHITE);
        getBinding().tvCalendar.setTextColor(Color.parseColor("#7fd6be"));
        getBinding().ivCalenderMode.setImageDrawable(null);
        getBinding().ivCalenderMode.setBackgroundResource(R.mipmap.calendar_pressed);
    }

    private void selectCalendarTab() {
        getBinding().rltCalenderMode.setBackgroundColor(Color.parseColor("#7fd6be"));
        getBinding().tvCalendar.setTextColor(Color.WHITE);
        getBinding().ivCalenderMode.setImageDrawable(null);
        getBinding().ivCalenderMode.setBackgroundResource(R.mipmap.calendar_normal);
        getBinding().rltTableMode.setBackgroundColor(Color.WHITE);
        getBinding().tvTable.setTextColor(Color.parseColor("#7fd6be"));
        getBinding().ivTableMode.setImageDrawable(null);
        getBinding().ivTableMode.setBackgroundResource(R.mipmap.table_pressed);
    }

    @Override
    protected void initView(HistoricRecordBinding binding, Bundle savedInstanceState) {
        // Must run before the isAdded check below, which dereferences calendarFragment.
        initFragments();
        // The isAdded guard keeps the same calendar instance from being added a second time.
        if (!calendarFragment.isAdded()) {
            addFragment(R.id.fragment_historic_record, calendarFragment, "1");
        }
        setClickListeners(binding.rltCalenderMode, binding.rltTableMode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_historic_record;
    }

    /**
     * 初始化fragment
     */
    public void initFragments() {
        // The null checks let repeated calls reuse the existing instances instead of replacing
        // fragments that are already attached.
        if (calendarFragment == null) {
            calendarFragment = new CalendarViewFragment();
        }
        if (tableFragment == null) {
            tableFragment = new HistoricRecordFragment();
        }
    }

    @Override
    public void onClick(@NonNull View view) {
        int id = view.getId();
        switch (id) {
            case R.id.rlt_table_mode:
                selectTableTab();
                // The table fragment is added lazily on its first selection; later taps reuse the
                // instance that is already added.
                if (!tableFragment.isAdded()) {
                    addFragment(R.id.fragment_historic_record, tableFragment, "2");
                }
                removeFragment(calendarFragment);
                hideFragment(tableFragment);
                break;
            case R.id.rlt_calender_mode:
                selectCalendarTab();
                removeFragment(tableFragment);
                hideFragment(calendarFragment);
                break;
        }
    }
}
