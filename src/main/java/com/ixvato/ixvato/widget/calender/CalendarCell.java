package com.ixvato.ixvato.widget.calender;

/**
 * One day cell of MyCalendar: its date (month 1-based) and whether it is selected.
 */
public class CalendarCell {

    private final int year;
    private final int month;
    private final int day;
    private boolean selected;

    public CalendarCell(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
