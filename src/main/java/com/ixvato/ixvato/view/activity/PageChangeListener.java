package com.ixvato.ixvato.view.activity;

import com.ixvato.ixvato.widget.calender.MyCalendar;

final class PageChangeListener implements MyCalendar.OnPageChangeListener {
    @Override
    public final void onPageChange() {
    }

    public static final PageChangeListener INSTANCE = new PageChangeListener();
}
