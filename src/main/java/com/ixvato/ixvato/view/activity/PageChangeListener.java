package com.ixvato.ixvato.view.activity;

import com.ixvato.ixvato.widget.calender.MyCalendar;

import kotlin.Metadata;

@Metadata(
        mv = {1, 1, 11},
        bv = {1, 0, 2},
        k = 3,
        d1 = {"\0\b\n\0\n\u0002\u0010\u0002\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002"},
        d2 = {"<anonymous>", "", "onPageChange"}
)
final class PageChangeListener implements MyCalendar.OnPageChangeListener {
    @Override
    public final void onPageChange() {
    }

    public static final PageChangeListener INSTANCE = new PageChangeListener();
}
