/*
 * Turns CalendarAdapter's stored today index into the pixel offset of its row in a seven-column
 * grid, at 40dp per row.
 */
package com.ixvato.ixvato.widget.calender;

import android.content.Context;

import com.ixvato.ixvato.utils.AppUtils;

/**
 * @描述 计算选中日期所在行的滚动偏移
 */
public class CalendarPosition {
    public static int selectedIndex;

    public static int computeScrollOffset(Context context) {
        int numItems = selectedIndex + 1;
        int eachItemWidth = AppUtils.dp2px(context, 40);
        int result = 0;
        //每行7个日期
        if (numItems % 7 != 0) {
            result = ((int) Math.floor(numItems / 7)) * eachItemWidth;
        } else {
            result = ((int) Math.floor(numItems / 7) - 1) * eachItemWidth;
        }
        return result;
    }
}
